/*
 * Tests CreateNoteActivity by starting it with the extras the note lists send and by typing into
 * and clicking its views. Each test then checks, through SQL on BaseApplication's database, the
 * rows the editor wrote, and checks the alarms it left with AlarmManager. Work the editor hands to
 * TaskExecutor.executor is waited out by settle, which runs after every click and dialog press,
 * and await repeats settle until a condition holds. tearDown closes the database and calls
 * NoteRoomDataBase.destroyInstance after each test.
 */
package com.drarimex.dailynotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.async.TaskExecutor;
import app.notes.model.CheckListModel;
import app.notes.model.LabelModel;
import app.notes.model.NoteModel;

import com.drarimex.dailynotes.Receiver.ReminderReceiver;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.shopifydemo.DB.NoteRoomDataBase;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The note editor's jobs, started with the extras the lists send and driven through its views. */
@RunWith(RobolectricTestRunner.class)
public class CreateNoteActivityTest {
    private CreateNoteActivity activity;

    @After
    public void tearDown() {
        db().close();
        NoteRoomDataBase.destroyInstance();
    }

    private static NoteRoomDataBase db() {
        return BaseApplication.getInstance().getDatabase();
    }

    private static String sql(String query, Object... args) {
        // The args are bound to the query's ? placeholders. The result is the first column of the
        // first row as a string, or null when no row matches.
        try (Cursor c = db().query(query, args)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private static long note(String title, boolean isNote, String reminder) {
        // reminder must not be null. An empty reminder gives a note whose reminder flag is false.
        return db().noteDao().insertNote(new NoteModel(null, title, "old text", isNote, false, reminder, !reminder.isEmpty(),
                false, false, -1, false, false, false, "01/01/2024 10:00 AM"));
    }

    /** Starts the editor as the lists do: "isNote", plus "id" for a saved note. */
    private void open(long id, boolean isNote) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateNoteActivity.class).putExtra("isNote", isNote);
        // An id of -1 means a new note, which gets no id extra.
        if (id != -1) {
            intent.putExtra("id", id);
        }
        activity = Robolectric.buildActivity(CreateNoteActivity.class, intent).setup().get();
        settle();
    }

    /** Waits for the background executor, running the main looper (and its layout frames) meanwhile. */
    private static void settle() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) TaskExecutor.executor;
        // The loop ends after two idle checks in a row or 500 rounds. Each round moves the main
        // looper on by 20 ms and sleeps 10 ms so the pool's threads get time to run.
        for (int idle = 0, i = 0; idle < 2 && i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            idle = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() ? idle + 1 : 0;
            sleep();
        }
        // One more looper step runs whatever the last background task posted back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static void await(BooleanSupplier done) {
        // Up to 300 settle calls, each of up to 500 rounds, run before the assertion fails.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            settle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
        settle();
    }

    /**
     * Sets the text without settling, so any work the change triggers waits for the next click or
     * settle.
     */
    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // position must already be on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        settle();
    }

    private static int icon(ImageView view) {
        // Robolectric records the resource id each drawable was loaded from, which identifies the
        // icon shown.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void newTextNoteIsSavedWithTheSaveCard() {
        open(-1, true);
        type(R.id.editTextTitle, "Groceries");
        type(R.id.editTextDescription, "milk and bread");
        click(R.id.cardViewSave);

        assertTrue(activity.isFinishing());
        // note_type is 1 for a text note, the kind opened with isNote true.
        assertEquals("milk and bread", sql("SELECT note_detail FROM crawl_notes WHERE note_title=? AND note_type=1", "Groceries"));
    }

    @Test
    public void newChecklistKeepsItsTickedAndRemainingRows() {
        open(-1, false);
        RecyclerView list = view(R.id.recyclerViewCheckList);
        for (String item : new String[]{"eggs", "jam", "tea"}) {
            click(R.id.linearLayoutAddItem);
            // While the new row is empty, the add-item button is hidden, and typing into the row
            // brings it back.
            assertEquals(View.GONE, view(R.id.linearLayoutAddItem).getVisibility());
            ((EditText) row(list, list.getAdapter().getItemCount() - 1).findViewById(R.id.editTextAddItem)).setText(item);
            assertEquals(View.VISIBLE, view(R.id.linearLayoutAddItem).getVisibility());
        }
        // Ticking row 0 and closing row 1 leaves eggs ticked, jam gone and tea unticked, which is
        // stored as eggs:1,tea:0.
        row(list, 0).findViewById(R.id.checkboxCheckList).performClick();
        row(list, 1).findViewById(R.id.imageViewClose).performClick();
        type(R.id.editTextTitle, "Shop");
        click(R.id.cardViewSave);

        assertEquals("eggs:1,tea:0", sql("SELECT group_concat(c.title || ':' || c.status) FROM check_list_table c"
                + " JOIN crawl_notes n ON n.id=c.note_id WHERE n.note_title='Shop' AND n.note_type=0"));
    }

    @Test
    public void savedChecklistOpensFilledAndSavesItsRowsAgain() {
        long id = note("Trip", false, "");
        db().checkListDao().insertAll(Arrays.asList(new CheckListModel(null, "passport", false, id),
                new CheckListModel(null, "tickets", true, id)));
        open(id, false);
        RecyclerView list = view(R.id.recyclerViewCheckList);
        assertEquals("Trip", ((EditText) view(R.id.editTextTitle)).getText().toString());
        assertEquals("01/01/2024 10:00 AM", ((TextView) view(R.id.textViewCreateAt)).getText().toString());
        // Row 1 is the ticked second item, so its saved status reaches the checkbox when the note
        // opens.
        assertTrue(((CheckBox) row(list, 1).findViewById(R.id.checkboxCheckList)).isChecked());
        // Rows with titles take no focus as they attach, so they show no close button.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.imageViewClose).getVisibility());

        type(R.id.editTextTitle, "Trip to Rome");
        ((EditText) row(list, 0).findViewById(R.id.editTextAddItem)).setText("passports");
        click(R.id.cardViewSave);

        assertEquals("Trip to Rome", sql("SELECT note_title FROM crawl_notes WHERE id=?", id));
        // The renamed first item and the untouched second one are both saved, in the same order.
        assertEquals("passports:0,tickets:1", sql("SELECT group_concat(title || ':' || status) FROM check_list_table WHERE note_id=?", id));
    }

    @Test
    public void colourPickedFromTheGridIsShownAndStored() {
        open(-1, true);
        type(R.id.editTextTitle, "Colourful");
        click(R.id.imageViewColor);
        assertEquals(View.VISIBLE, view(R.id.cardViewColor).getVisibility());
        // Position 3 of the colour grid maps to entry 3 of R.array.colorArray, which becomes the
        // editor's background.
        row(view(R.id.recyclerViewColor), 3).findViewById(R.id.cardViewColor).performClick();
        int colour = activity.getResources().getIntArray(R.array.colorArray)[3];
        assertEquals(colour, ((ColorDrawable) view(R.id.linearLayoutCreateNote).getBackground()).getColor());
        click(R.id.cardViewSave);

        // The colour is stored as that int, so its text form is what gets compared.
        assertEquals(String.valueOf(colour), sql("SELECT color FROM crawl_notes WHERE note_title='Colourful'"));
    }

    @Test
    public void pinAndStarFlipTheirIconsAndAreStored() {
        long id = note("Plans", true, "");
        open(id, true);
        click(R.id.imageViewPin);
        click(R.id.imageViewStared);
        // Both icons change as soon as the flags flip, and the stored values are read back later
        // as is_pinned:is_stared.
        assertEquals(R.drawable.ic_un_pin_24dp, icon(view(R.id.imageViewPin)));
        assertEquals(R.drawable.star, icon(view(R.id.imageViewStared)));
        click(R.id.cardViewSave);

        assertEquals("1:1", sql("SELECT is_pinned || ':' || is_stared FROM crawl_notes WHERE id=?", id));
    }

    @Test
    public void lockNeedsANotePinFirst() {
        open(-1, true);
        type(R.id.editTextTitle, "Secret");
        click(R.id.imageViewLock);
        // Without a note PIN, the lock is refused with a toast and the icon stays on lock.
        assertEquals(activity.getString(R.string.first_set_pin), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.lock, icon(view(R.id.imageViewLock)));

        BaseApplication.getInstance().getPinPreference().setNotePin("1234");
        click(R.id.imageViewLock);
        // Once the PIN is set, the same click locks the note, shown by the lock_open icon.
        assertEquals(R.drawable.lock_open, icon(view(R.id.imageViewLock)));
        click(R.id.cardViewSave);

        assertEquals("1", sql("SELECT is_lock FROM crawl_notes WHERE note_title='Secret'"));
    }

    @Test
    public void archiveIsConfirmedStoredAndCloses() {
        long id = note("Old news", true, "");
        open(id, true);
        click(R.id.imageViewArchive);
        // Archiving takes effect only after the dialog's positive button, and the editor then
        // finishes.
        press(dialog(), DialogInterface.BUTTON_POSITIVE);

        assertTrue(activity.isFinishing());
        assertEquals("1", sql("SELECT is_archive FROM crawl_notes WHERE id=?", id));
    }

    @Test
    public void labelsAreAddedTickedShownAsChipsAndStored() {
        db().labelDao().insert(new LabelModel(null, "Home"));
        open(-1, true);
        type(R.id.editTextTitle, "Meeting");
        click(R.id.imageViewLabel);
        AlertDialog labelDialog = dialog();
        RecyclerView list = labelDialog.findViewById(R.id.recyclerViewColor);
        // The dialog's list holds an add row at position 0 and the existing Home label after it,
        // two items in all.
        await(() -> list.getAdapter().getItemCount() == 2);
        ((EditText) row(list, 0).findViewById(R.id.editTextLabel)).setText("Work");
        row(list, 0).findViewById(R.id.imageViewDone).performClick();
        // Adding Work appends a third row. The wait also needs that row's view holder, because row
        // reads it next.
        await(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(2) != null);
        // Rows 1 and 2 are Home and Work, and both are ticked, so two chips appear after OK.
        row(list, 1).findViewById(R.id.checkBoxLabel).performClick();
        row(list, 2).findViewById(R.id.checkBoxLabel).performClick();
        press(labelDialog, DialogInterface.BUTTON_POSITIVE);

        ChipGroup chips = view(R.id.chipGroupLabel);
        assertEquals(2, chips.getChildCount());
        ((Chip) chips.getChildAt(0)).performCloseIconClick();
        // Closing the first chip, Home, removes that label, leaving only Work, which is the one
        // saved.
        assertEquals(1, chips.getChildCount());
        assertEquals("Work", ((Chip) chips.getChildAt(0)).getText().toString());
        click(R.id.cardViewSave);

        assertEquals("Work", sql("SELECT group_concat(l.title) FROM label l JOIN label_note ln ON ln.label_id=l.id"
                + " JOIN crawl_notes n ON n.id=ln.note_id WHERE n.note_title='Meeting'"));
    }

    @Test
    public void reminderIsPickedScheduledAndCleared() {
        // Using next year keeps the picked reminder in the future whatever today is.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        open(-1, true);
        type(R.id.editTextTitle, "Dentist");
        click(R.id.imageViewReminder);
        AlertDialog reminderDialog = dialog();
        reminderDialog.findViewById(R.id.textViewDate).performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are 0-based, so 0 is January.
        datePicker.updateDate(year, 0, 15);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        reminderDialog.findViewById(R.id.textViewTime).performClick();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(9, 30);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        press(reminderDialog, DialogInterface.BUTTON_POSITIVE);
        // The picker is given 15, 0 and 9:30. The editor shows this as 15/1/year 09:30 AM, with
        // the month unpadded, but stores it as 15/01/year 09:30 in 24-hour form.
        assertEquals("15/1/" + year + " 09:30 AM", ((TextView) view(R.id.textViewReminder)).getText().toString());
        click(R.id.cardViewSave);

        String id = sql("SELECT id FROM crawl_notes WHERE note_title='Dentist' AND reminder=? AND is_reminder=1", "15/01/" + year + " 09:30");
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        Intent fired = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(ReminderReceiver.class.getName(), fired.getComponent().getClassName());
        // The alarm's notification id is the new note's id.
        assertEquals(Integer.parseInt(id), fired.getIntExtra(ReminderReceiver.Companion.getNotificationIdKey(), 0));

        open(Long.parseLong(id), true);
        assertEquals(View.VISIBLE, view(R.id.textViewReminder).getVisibility());
        click(R.id.imageViewReminder);
        // The neutral button clears the reminder: its text is hidden, and after saving the flag is
        // 0 and no alarm is left.
        press(dialog(), DialogInterface.BUTTON_NEUTRAL);
        assertEquals(View.GONE, view(R.id.textViewReminder).getVisibility());
        click(R.id.cardViewSave);

        assertEquals("0", sql("SELECT is_reminder FROM crawl_notes WHERE id=?", id));
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void deleteRemovesTheNoteItsRowsAndItsAlarm() {
        long id = note("Doomed", false, "");
        db().checkListDao().insertAll(Arrays.asList(new CheckListModel(null, "item", false, id)));
        Context app = RuntimeEnvironment.getApplication();
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // An alarm for ReminderReceiver, with the note id as its request code, is set up first so
        // that the test can see the delete cancel it.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 60000,
                PendingIntent.getBroadcast(app, (int) id, new Intent(app, ReminderReceiver.class), PendingIntent.FLAG_CANCEL_CURRENT));
        open(id, false);
        click(R.id.imageViewDeleteNote);
        press(dialog(), DialogInterface.BUTTON_POSITIVE);

        assertTrue(activity.isFinishing());
        // The note row and its checklist rows are both gone once the delete is confirmed.
        assertEquals("0", sql("SELECT count(*) FROM crawl_notes WHERE id=?", id));
        assertEquals("0", sql("SELECT count(*) FROM check_list_table WHERE note_id=?", id));
        assertNull(shadowOf(alarmManager).getNextScheduledAlarm());
    }

    @Test
    public void backSavesLikeTheSaveCard() {
        open(-1, true);
        type(R.id.editTextTitle, "Left by back");
        // The back icon saves the new note and finishes, the same as the save card.
        click(R.id.imageViewBack);

        assertTrue(activity.isFinishing());
        assertEquals("1", sql("SELECT count(*) FROM crawl_notes WHERE note_title='Left by back'"));
    }
}
