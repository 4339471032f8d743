/*
 * Drives MainActivity under Robolectric, starting it from the app's launch intent and seeding
 * notes straight into BaseApplication's database. Tests act through drawer items, cards,
 * selection-mode menus and confirm dialogs, then check the rows shown and the stored flags. setUp
 * routes Room's disk work to the test's own pool, so settle can wait until that pool, the app's
 * TaskExecutor and AsyncTask pools and the main looper are all idle before any assertion.
 * Selection state lives in SelectionManager's static fields, which tearDown resets together with
 * the executor delegate so nothing carries into the next test.
 */
package app.notes.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SimpleSQLiteQuery;

import app.async.TaskExecutor;
import app.notes.dialog.SelectionManager;
import app.notes.model.LabelModel;
import app.notes.model.NoteLabelModel;
import app.notes.model.NoteModel;

import com.drarimex.dailynotes.BaseApplication;
import com.drarimex.dailynotes.CreateNoteActivity;
import com.drarimex.dailynotes.LabelActivity;
import com.drarimex.dailynotes.MainActivity;
import com.drarimex.dailynotes.PinActivity;
import com.drarimex.dailynotes.R;
import com.google.android.material.navigation.NavigationView;
import com.shopifydemo.DB.NoteRoomDataBase;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen, its drawer and the note lists, driven from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * Two fixed threads share an unbounded queue. Both are core threads, so the one-second
     * keep-alive never retires them, and shutdownNow in tearDown stops them.
     */
    private final ThreadPoolExecutor roomIo = new ThreadPoolExecutor(2, 2, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private NoteRoomDataBase db;

    @Before
    public void setUp() {
        // Room's background work runs on a pool the test can watch.
        ArchTaskExecutor.getInstance().setDelegate(new androidx.arch.core.executor.TaskExecutor() {
            // Disk IO goes to roomIo, the pool that settle checks for idleness.
            @Override public void executeOnDiskIO(Runnable runnable) { roomIo.execute(runnable); }
            // Posts to the main looper, which Robolectric runs only when the test idles it, as
            // settle does.
            @Override public void postToMainThread(Runnable runnable) { new Handler(Looper.getMainLooper()).post(runnable); }
            @Override public boolean isMainThread() { return Looper.getMainLooper().isCurrentThread(); }
        });
        db = BaseApplication.getInstance().getDatabase();
    }

    @After
    public void tearDown() {
        // Tests that never call start leave controller null. Otherwise the activity is walked
        // through pause, stop and destroy before the next test.
        if (controller != null) controller.pause().stop().destroy();
        SelectionManager.setActionMode(null);
        SelectionManager.setSelectedIds(new ArrayList<>());
        // A null delegate puts ArchTaskExecutor back on its default executors.
        ArchTaskExecutor.getInstance().setDelegate(null);
        roomIo.shutdownNow();
    }

    // --- the jobs ---

    @Test
    public void startShowsNotesTitleTodayAndLabelsInDrawer() throws Exception {
        // The label is inserted before start, so the drawer is built with it as a menu item.
        db.labelDao().insert(new LabelModel(null, "Work"));
        start();
        assertEquals("Notes", text(activity.findViewById(R.id.textViewToolBarTitle)));
        NavigationView nav = activity.findViewById(R.id.navigationView);
        // The header shows today with the default locale's month names, so the expected text is
        // formatted the same way.
        assertEquals(new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault()).format(new Date()),
                text(nav.getHeaderView(0).findViewById(R.id.textViewTodayDate)));
        assertTrue(menuTitles(nav).containsAll(List.of("Notes", "Archive", "Starred", "Work", "Labels", "Settings")));
    }

    @Test
    public void notesListGroupsOpensAddsAndDeletesToBin() throws Exception {
        long pinned = note("Pinned note", true, false, false, false, null, false);
        long other = note("Other note", false, false, false, false, null, false);
        note("Locked note", false, false, false, false, null, true);
        start();
        // Pinned notes come under a Pinned header and the rest under Others, each header being a
        // row of its own.
        assertEquals(List.of("Pinned", "Pinned note", "Others", "Other note", "Locked note"), rows());
        GridLayoutManager grid = (GridLayoutManager) list().getLayoutManager();
        // A header row takes span 2 and a note card span 1.
        assertEquals(2, grid.getSpanSizeLookup().getSpanSize(0));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(1));

        card("Other note").performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateNoteActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(other, open.getLongExtra("id", 0));
        assertTrue(open.getBooleanExtra("isNote", false));
        // No note PIN is set in this test, so the locked note does not open, and a toast asks for
        // a PIN first.
        card("Locked note").performClick();
        assertEquals(activity.getString(R.string.first_set_pin), ShadowToast.getTextOfLatestToast());
        // The next started activity is the editor for a new checklist: isNote is false, and the
        // default of true would fail the check.
        visible(R.id.actionCheckList).performClick();
        assertFalse(shadowOf(activity).getNextStartedActivity().getBooleanExtra("isNote", true));

        // A long click starts selection mode, and the delete item is then run through the action
        // mode's own menu.
        card("Pinned note").performLongClick();
        SelectionManager.getActionMode().getMenu().performIdentifierAction(R.id.action_delete, 0);
        confirm();
        // Deleting from a list moves the note to the bin: the row stays in the table and its
        // is_delete flag becomes 1.
        assertTrue(deleted(pinned));
        // rows leaves out blank and hidden headers, so with no pinned note left neither header is
        // listed.
        assertEquals(List.of("Other note", "Locked note"), rows());
    }

    @Test
    public void archiveStarredAndLabelListsShowTheirNotesAndDeleteToBin() throws Exception {
        note("Archived", false, true, false, false, null, false);
        note("Starred", false, false, true, false, null, false);
        long labelled = note("Labelled", false, false, false, false, null, false);
        db.labelDao().insert(new LabelModel(null, "Work"));
        // The new label's id is read as the largest id in the table, and the drawer uses it as the
        // label's menu item id.
        long label = count("SELECT max(id) FROM label");
        db.noteLabelDao().insertLabelNotes(List.of(new NoteLabelModel(null, label, labelled, 0)));
        start();
        drawer(R.id.actionArchive);
        assertEquals(List.of("Archived"), rows());
        // actionStarted is the drawer item for the starred list.
        drawer(R.id.actionStarted);
        assertEquals(List.of("Starred"), rows());
        drawer((int) label);
        assertEquals("Work", text(activity.findViewById(R.id.textViewToolBarTitle)));
        assertEquals(List.of("Labelled"), rows());

        card("Labelled").performLongClick();
        SelectionManager.getActionMode().getMenu().performIdentifierAction(R.id.action_delete, 0);
        confirm();
        assertTrue(deleted(labelled));
        assertEquals(Collections.emptyList(), rows());
        // An empty list shows the no-notes message in the visible fragment.
        assertTrue(visible(R.id.textViewNoNoteMsg).isShown());
    }

    @Test
    public void recycleBinRestoresSelectedAndEmptiesTheRest() throws Exception {
        long first = note("Binned one", false, false, false, true, null, false);
        long second = note("Binned two", false, false, false, true, null, false);
        start();
        drawer(R.id.actionRecyclerBin);
        assertEquals(List.of("Binned one", "Binned two"), rows());

        card("Binned one").performLongClick();
        // Restore acts only on the selected card and clears its is_delete flag.
        SelectionManager.getActionMode().getMenu().performIdentifierAction(R.id.action_restore, 0);
        confirm();
        assertFalse(deleted(first));
        assertEquals(List.of("Binned two"), rows());

        // In the bin, the toolbar delete item removes every note still there for good, so only the
        // restored note remains in the table.
        shadowOf(activity).clickMenuItem(R.id.action_delete);
        confirm();
        assertEquals(0, count("SELECT count(*) FROM crawl_notes WHERE id=" + second));
        assertEquals(1, count("SELECT count(*) FROM crawl_notes"));
    }

    @Test
    public void remindersShowTheReminderOnTheCardAndDeleteToBin() throws Exception {
        // The reminder is stored as day/month/year followed by a 24-hour time.
        long reminder = note("Call mum", false, false, false, false, "25/12/2026 18:30", false);
        note("No reminder", false, false, false, false, null, false);
        start();
        drawer(R.id.actionReminders);
        assertEquals(List.of("Call mum"), rows());
        // The card turns the stored 24-hour reminder into 12-hour time with AM or PM, followed by
        // the day, the short month and the year.
        assertEquals("06:30 PM 25 Dec, 2026", text(((View) card("Call mum").getParent()).findViewById(R.id.textViewReminder)));

        card("Call mum").performLongClick();
        SelectionManager.getActionMode().getMenu().performIdentifierAction(R.id.action_delete, 0);
        confirm();
        assertTrue(deleted(reminder));
    }

    @Test
    public void settingsTogglesPhoneNotesAndNotePinAndRestoreFindsNoBackup() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        long kept = note("Passport renewal", false, false, false, false, null, false);
        start();
        drawer(R.id.actionSettings);
        // Tapping the row, not the checkbox, turns phone notes on, both in the preference and in
        // the checkbox.
        visible(R.id.linearLayoutPhoneCall).performClick();
        assertTrue(BaseApplication.getInstance().getPhonePreference().isPhone());
        assertTrue(((CheckBox) visible(R.id.checkBoxPhoneCall)).isChecked());

        visible(R.id.linearLayoutNoteLock).performClick();
        // With no note PIN yet, the lock row starts PinActivity to set one.
        Intent pin = shadowOf(activity).getNextStartedActivity();
        assertEquals(PinActivity.class.getName(), pin.getComponent().getClassName());
        assertEquals("new", pin.getStringExtra("type"));
        // PinActivity then saves the note PIN, and its security-question step sends this broadcast.
        BaseApplication.getInstance().getPinPreference().setNotePin("1234");
        // The broadcast, with isUpdate true and type note, makes the settings screen take up the
        // new PIN state, which ticks its checkbox.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(SelectionManager.getUpdateAction())
                .putExtra("isUpdate", true).putExtra("type", "note"));
        settle();
        assertTrue(((CheckBox) visible(R.id.checkBoxNotePIN)).isChecked());

        // With a PIN set, the same row asks for confirmation and then clears the PIN to an empty
        // string.
        visible(R.id.linearLayoutNoteLock).performClick();
        confirm();
        assertFalse(((CheckBox) visible(R.id.checkBoxNotePIN)).isChecked());
        assertEquals("", BaseApplication.getInstance().getPinPreference().getNotePin());

        visible(R.id.textViewRestore).performClick();
        confirm();
        // With no backup folder written, restore shows a toast and leaves the notes as they were.
        assertEquals("No backup available", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count("SELECT COUNT(*) FROM crawl_notes WHERE id=" + kept));
    }

    @Test
    public void settingsBacksUpTheDatabaseAndRestoresIt() throws Exception {
        // The app names this folder itself; the test removes what it wrote there.
        java.io.File top = new java.io.File("/sdcard"), folder = new java.io.File(top, "drarimex");
        // top is deleted in finally only when this test created it, so a folder that was already
        // there is left alone.
        boolean existed = top.exists();
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        note("Kept", false, false, false, false, null, false);
        // The second note carries a reminder that is still ahead, which restore must schedule
        // again.
        long due = note("Dentist", false, false, false, false, "15/12/2099 09:30", false);
        start();
        drawer(R.id.actionSettings);
        try {
            visible(R.id.textViewBackUp).performClick();
            settle();
            assertEquals("Backup store successfully.", ShadowToast.getTextOfLatestToast());
            java.io.File backup = new java.io.File(folder, "backup/crawls_notes_db");
            // The backup copies the database file together with its -wal file.
            assertTrue(backup.length() > 0 && new java.io.File(folder, "backup/crawls_notes_db-wal").exists());

            // A backup that lacks one of its files is not restored, and nothing is cleared.
            java.io.File wal = new java.io.File(folder, "backup/crawls_notes_db-wal"), aside = new java.io.File(folder, "wal");
            assertTrue(wal.renameTo(aside));
            visible(R.id.textViewRestore).performClick();
            confirm();
            assertEquals("No backup available", ShadowToast.getTextOfLatestToast());
            assertEquals(2, count("SELECT COUNT(*) FROM crawl_notes"));
            assertTrue(aside.renameTo(wal));

            visible(R.id.textViewRestore).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Restore backup successfully.", ShadowToast.getTextOfLatestToast());
            // After restore, the live database file matches the backup byte for byte.
            assertTrue(org.apache.commons.io.FileUtils.contentEquals(backup, app().getDatabasePath("crawls_notes_db")));
            // The restored reminder that is still due gets its alarm.
            Intent alarm = shadowOf(shadowOf(app().getSystemService(android.app.AlarmManager.class)).getNextScheduledAlarm().operation).getSavedIntent();
            // The alarm's notification_id is the note's id, read as an int.
            assertEquals(due, alarm.getIntExtra("notification_id", -1));
        } finally {
            // Background work is allowed to finish before the folder is removed.
            settle();
            if (!existed) org.apache.commons.io.FileUtils.deleteDirectory(top);
        }
    }

    @Test
    public void drawerOpensLabelsAndMarketReselectClosesAndClosingEndsSelection() throws Exception {
        note("A note", false, false, false, false, null, false);
        start();
        drawer(R.id.actionLabel);
        assertEquals(LabelActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Choosing Labels a second time opens LabelActivity again, and the toolbar title is still
        // Notes afterwards.
        drawer(R.id.actionLabel);
        assertEquals(LabelActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Notes", text(activity.findViewById(R.id.textViewToolBarTitle)));
        drawer(R.id.actionRateUs);
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.drarimex.dailynotes", market.getDataString());

        // Choosing the current Notes item again closes the drawer.
        drawer(R.id.actionNote);
        drawer(R.id.actionNote);
        DrawerLayout layout = activity.findViewById(R.id.drawer_layout);
        assertFalse(layout.isDrawerOpen(GravityCompat.START));
        card("A note").performLongClick();
        assertEquals(1, SelectionManager.getSelectedIds().size());
        // Opening and then closing the drawer ends selection mode and empties the selected ids.
        layout.openDrawer(GravityCompat.START);
        settle();
        layout.closeDrawers();
        settle();
        assertNull(SelectionManager.getActionMode());
        assertTrue(SelectionManager.getSelectedIds().isEmpty());
    }

    // --- helpers ---

    private static android.app.Application app() {
        return BaseApplication.getInstance();
    }

    private long note(String title, boolean pinned, boolean archived, boolean starred, boolean deleted, String reminder, boolean locked) {
        // The reminder flag is passed as reminder != null, so only notes given a reminder text
        // have it set.
        return db.noteDao().insertNote(new NoteModel(null, title, "Text of " + title, true, false, reminder, reminder != null,
                deleted, pinned, -1, starred, locked, archived, "15/12/2026"));
    }

    private void start() throws InterruptedException {
        // The package's launch intent starts MainActivity as the launcher would. setup runs it
        // through create, start and resume until it is visible.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        activity = controller.get();
        settle();
    }

    /** Taps a drawer item as NavigationView does, then waits for the screen to settle. */
    private void drawer(int itemId) throws InterruptedException {
        DrawerLayout layout = activity.findViewById(R.id.drawer_layout);
        // Passing false opens the drawer without animation before the item is chosen.
        layout.openDrawer(GravityCompat.START, false);
        ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(itemId, 0);
        settle();
    }

    /**
     * Presses the positive button of the most recently shown dialog, then settles.
     */
    private void confirm() throws InterruptedException {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Runs the main looper (and its delayed posts) until the app's background pools are idle. */
    private void settle() throws InterruptedException {
        // The loop stops after three quiet rounds in a row or 300 rounds in all. Any busy round
        // resets the quiet count, so busy, quiet, quiet, busy needs three more quiet rounds.
        for (int quiet = 0, i = 0; quiet < 3 && i < 300; i++) {
            // Each round moves the main looper's clock on by 100 ms, so posts delayed by that much
            // run, and the sleep below gives the pools real time to work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (activity != null) {
                // No frames are drawn here, so the drawer's slide is stepped as a draw would.
                ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).computeScroll();
            }
            Thread.sleep(5);
            boolean idle = idle((ThreadPoolExecutor) TaskExecutor.executor) && idle((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR)
                    && idle(roomIo) && shadowOf(Looper.getMainLooper()).isIdle();
            quiet = idle ? quiet + 1 : 0;
        }
    }

    private static boolean idle(ThreadPoolExecutor pool) {
        // A pool counts as idle when no thread is running a task and no task is waiting.
        return pool.getActiveCount() == 0 && pool.getQueue().isEmpty();
    }

    private View visible(int id) {
        // The first visible fragment is taken as the current screen.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment.getView().findViewById(id);
            }
        }
        throw new AssertionError("no fragment shown");
    }

    private RecyclerView list() {
        return (RecyclerView) visible(R.id.commonRecyclerView);
    }

    /** Header titles and note titles of the rows on screen, in order; blank headers left out. */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        RecyclerView list = list();
        // Only the children the RecyclerView has attached are read, so rows beyond the laid-out
        // area are not listed.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.textViewNoteTitle);
            // A row without a note title is taken to be a header.
            String text = text(title != null ? title : row.findViewById(R.id.textViewHeader));
            if (row.getVisibility() == View.VISIBLE && !text.isEmpty()) rows.add(text);
        }
        return rows;
    }

    private View card(String title) {
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView titleView = row.findViewById(R.id.textViewNoteTitle);
            // Returns the cardViewNote inside the row, which is the view the tests click and
            // long-click.
            if (titleView != null && title.equals(text(titleView))) return row.findViewById(R.id.cardViewNote);
        }
        throw new AssertionError("no card " + title + " in " + rows());
    }

    private static String text(View view) {
        // A missing view reads as an empty string.
        return view == null ? "" : ((TextView) view).getText().toString();
    }

    private static List<String> menuTitles(NavigationView nav) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < nav.getMenu().size(); i++) titles.add(nav.getMenu().getItem(i).getTitle().toString());
        return titles;
    }

    private long count(String sql) {
        // Returns the first column of the first row as a long. It is used for counts, for max(id)
        // and for the is_delete flag.
        try (Cursor cursor = db.query(new SimpleSQLiteQuery(sql))) {
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }

    private boolean deleted(long id) {
        // Returns true only when is_delete is stored as 1.
        return count("SELECT is_delete FROM crawl_notes WHERE id=" + id) == 1;
    }
}
