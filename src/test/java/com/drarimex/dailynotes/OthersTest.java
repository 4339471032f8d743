/*
 * Drives several app screens under Robolectric through the same intents their callers use, then
 * checks the results in the Room database, the PIN preferences, started-activity queues, and the
 * notification and alarm shadows. Work the app hands to TaskExecutor's pool is awaited by settle,
 * which then drains the main looper, so every click that writes to the database must be followed
 * by settle before tables or list rows are read. The label and PIN helpers find rows and keypad
 * buttons in the live view hierarchy, and the database instance is destroyed after each test.
 */
package com.drarimex.dailynotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.async.TaskExecutor;
import app.notes.LabelDaoImpl2;
import app.notes.PinPrefs;
import app.notes.dialog.SelectionManager;
import app.notes.model.LabelModel;

import com.drarimex.dailynotes.Receiver.ReminderReceiver;
import com.shopifydemo.DB.NoteRoomDataBase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Labels screen, PIN screens, call-note dialog and reminder notification, each from its entry. */
@RunWith(RobolectricTestRunner.class)
public class OthersTest {
    /**
     * The Robolectric application of the current test; intents are built against it, and its
     * shadow holds activities started from non-activity contexts such as broadcast receivers.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() {
        // Runs after every test, including failed ones, so each test begins after destroyInstance
        // has cleared the shared database instance.
        NoteRoomDataBase.destroyInstance();
    }

    /** Waits for the app's background executor, then runs what it posted to the main looper. */
    private static void settle() throws InterruptedException {
        // The cast assumes TaskExecutor.executor is a ThreadPoolExecutor; if it is not, a
        // ClassCastException fails the test here.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) TaskExecutor.executor;
        // Three quiet looks in a row: a worker that has just taken a task is not yet counted active.
        for (int quiet = 0, i = 0; quiet < 3 && i < 500; i++) {
            // A busy look resets the count to zero, so the sequence idle, idle, busy, idle still
            // needs two more idle looks. The i bound caps the wait at 500 looks of about 10 ms,
            // after which the method goes on even if work is still running.
            quiet = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() ? quiet + 1 : 0;
            Thread.sleep(10);
        }
        // Results posted back only run when the paused main looper is advanced, and 500 ms of
        // simulated time also fires delayed posts due in that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Collects the text of every TextView depth-first, parents before children. EditText and
     * Button count because they extend TextView, and hidden views are included.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        // The instanceof test in the condition ends the loop at once for leaf views, so the cast
        // only runs on view groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static View row(RecyclerView list, int position) {
        // Works only for positions that are currently bound; a row scrolled away or not yet laid
        // out has no holder, and this throws a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private List<String> labelTitles() {
        List<String> titles = new ArrayList<>();
        // Reads the label table with raw SQL rather than through the screen, in id order, which is
        // insertion order; the cursor closes when the loop ends or throws.
        try (Cursor c = BaseApplication.getInstance().getDatabase().query("SELECT title FROM label ORDER BY id", null)) {
            while (c.moveToNext()) {
                titles.add(c.getString(0));
            }
        }
        return titles;
    }

    private LabelActivity openLabels(String... titles) throws InterruptedException {
        // Labels are inserted before the activity starts so that its first load includes them; the
        // DAO is cast to LabelDaoImpl2 to reach its insert method.
        for (String title : titles) {
            ((LabelDaoImpl2) BaseApplication.getInstance().getDatabase().labelDao()).insert(new LabelModel(null, title));
        }
        // MainActivity's drawer item Labels starts the screen with a plain intent.
        LabelActivity activity = Robolectric.buildActivity(LabelActivity.class, new Intent(app, LabelActivity.class)).setup().get();
        // settle lets the screen's load on the executor finish and be posted back, so the list
        // rows exist before row() is called.
        settle();
        return activity;
    }

    @Test
    public void labelsScreenAddsRenamesAndRefusesATakenName() throws Exception {
        // Row 0 is the entry for a new label and the rows after it follow the table's id order, so
        // after adding Home the list reads entry, Work, Home.
        LabelActivity activity = openLabels("Work");
        RecyclerView list = activity.findViewById(R.id.commonRecyclerView);
        ((EditText) row(list, 0).findViewById(R.id.editTextLabel)).setText("Home");
        row(list, 0).findViewById(R.id.imageViewDone).performClick();
        settle();
        assertEquals(Arrays.asList("Work", "Home"), labelTitles());
        assertEquals("Home", ((TextView) row(list, 2).findViewById(R.id.editTextLabel)).getText().toString());

        ((EditText) row(list, 0).findViewById(R.id.editTextLabel)).setText("Work");
        // Typing a name that already exists into the entry is refused: the label_exits text
        // appears in the window and the table still has two rows.
        row(list, 0).findViewById(R.id.imageViewDone).performClick();
        settle();
        assertTrue(texts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.label_exits)));
        assertEquals(2, labelTitles().size());

        // The first click on a row's done icon puts it into edit mode, and the second click after
        // the text change saves the rename, so Work becomes Office in place and keeps its
        // position.
        row(list, 1).findViewById(R.id.imageViewDone).performClick();
        settle();
        ((EditText) row(list, 1).findViewById(R.id.editTextLabel)).setText("Office");
        row(list, 1).findViewById(R.id.imageViewDone).performClick();
        settle();
        assertEquals(Arrays.asList("Office", "Home"), labelTitles());

        // The label just added is renamed and deleted in the table on the same screen.
        row(list, 2).findViewById(R.id.imageViewDone).performClick();
        settle();
        ((EditText) row(list, 2).findViewById(R.id.editTextLabel)).setText("House");
        row(list, 2).findViewById(R.id.imageViewDone).performClick();
        settle();
        assertEquals(Arrays.asList("Office", "House"), labelTitles());
        // Clicking done once more selects the row so its delete icon acts on it, and the confirm
        // dialog's positive button carries out the deletion.
        row(list, 2).findViewById(R.id.imageViewDone).performClick();
        settle();
        row(list, 2).findViewById(R.id.imageViewDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(Arrays.asList("Office"), labelTitles());
    }

    @Test
    public void deleteIconOfTheSelectedRowDeletesThatLabelAfterTheConfirm() throws Exception {
        LabelActivity activity = openLabels("Work", "Home");
        RecyclerView list = activity.findViewById(R.id.commonRecyclerView);
        // Row 1 is Work; selecting it through done and then confirming the delete removes Work and
        // leaves Home.
        row(list, 1).findViewById(R.id.imageViewDone).performClick();
        settle();
        row(list, 1).findViewById(R.id.imageViewDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(Arrays.asList("Home"), labelTitles());
        // A count of 2 is the entry row plus Home, so the adapter dropped the deleted row as well
        // as the table.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void labelBeingEditedTakesFocusAgainWhenScrolledBackIntoView() throws Exception {
        String[] titles = new String[30];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = "Label " + i;
        }
        LabelActivity activity = openLabels(titles);
        RecyclerView list = activity.findViewById(R.id.commonRecyclerView);
        row(list, 1).findViewById(R.id.imageViewDone).performClick();
        settle();
        // Scrolling to position titles.length, the last one because the entry row shifts labels by
        // one, moves row 1 out of view. Scrolling back rebinds it, and the assertion checks that
        // binding restores its enabled, focused edit state.
        list.scrollToPosition(titles.length);
        settle();
        list.scrollToPosition(0);
        settle();
        EditText field = row(list, 1).findViewById(R.id.editTextLabel);
        assertTrue(field.isEnabled() && field.isFocused());
    }

    private static void typePin(PinActivity activity, String pin) {
        ViewGroup keypad = activity.findViewById(R.id.pinLockView);
        // Each digit is entered by clicking the keypad child whose text equals it. Every child is
        // cast to Button, and a digit with no matching button is skipped without error.
        for (char digit : pin.toCharArray()) {
            for (int i = 0; i < keypad.getChildCount(); i++) {
                if (((Button) keypad.getChildAt(i)).getText().toString().equals(String.valueOf(digit))) {
                    keypad.getChildAt(i).performClick();
                }
            }
        }
        // Idling lets any delayed handling of the full PIN run before the caller reads the prompt
        // or the latest toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static String prompt(PinActivity activity) {
        return ((TextView) activity.findViewById(R.id.textViewEnterPin)).getText().toString();
    }

    @Test
    public void pinIsSetAndConfirmedThenUnlocksALockedNote() {
        // Settings' note-PIN row starts the screen with these extras.
        PinActivity set = Robolectric.buildActivity(PinActivity.class, new Intent(app, PinActivity.class)
                .putExtra("inMaster", true).putExtra("type", "new").putExtra("unlock", "")).setup().get();
        // The first four digits are taken as the new PIN and the prompt switches to asking for
        // confirmation.
        typePin(set, "1234");
        assertEquals(set.getString(R.string.confirm_pin), prompt(set));
        // A confirmation that differs shows the wrong_pin toast.
        typePin(set, "1111");
        assertEquals(set.getString(R.string.wrong_pin), ShadowToast.getTextOfLatestToast());
        // Back during confirmation returns to entering a fresh PIN rather than finishing the
        // screen.
        set.onBackPressed();
        assertEquals(set.getString(R.string.enter_pin), prompt(set));
        assertFalse(set.isFinishing());
        // A matching pair stores the PIN, starts PinBackUPActivity with type new for the security
        // question, and finishes the screen.
        typePin(set, "1234");
        typePin(set, "1234");
        assertEquals("1234", BaseApplication.getInstance().getPinPreference().getNotePin());
        Intent backup = shadowOf(set).getNextStartedActivity();
        assertEquals(PinBackUPActivity.class.getName(), backup.getComponent().getClassName());
        assertEquals("new", backup.getStringExtra("type"));
        assertTrue(set.isFinishing());

        // The notes list opens a locked note through the PIN screen.
        Intent unlockIntent = new Intent(app, PinActivity.class).putExtra("id", 5L).putExtra("isMaster", false)
                .putExtra("unlock", "note").putExtra("isNote", true);
        // Unlock mode for note id 5: a wrong PIN keeps the screen open and shows a toast, while
        // the stored 1234 opens CreateNoteActivity with that id.
        PinActivity unlock = Robolectric.buildActivity(PinActivity.class, unlockIntent).setup().get();
        typePin(unlock, "9999");
        assertEquals(unlock.getString(R.string.wrong_pin), ShadowToast.getTextOfLatestToast());
        assertFalse(unlock.isFinishing());
        typePin(unlock, "1234");
        Intent note = shadowOf(unlock).getNextStartedActivity();
        assertEquals("com.drarimex.dailynotes.CreateNoteActivity", note.getComponent().getClassName());
        assertEquals(5L, note.getLongExtra("id", -1));

        // A fresh screen from the same intent checks the forgot link, which starts the backup
        // screen with isForgot set.
        PinActivity forgot = Robolectric.buildActivity(PinActivity.class, unlockIntent).setup().get();
        forgot.findViewById(R.id.textViewForgotPin).performClick();
        Intent question = shadowOf(forgot).getNextStartedActivity();
        assertEquals(PinBackUPActivity.class.getName(), question.getComponent().getClassName());
        assertTrue(question.getBooleanExtra("isForgot", false));
    }

    private static void pickQuestion(PinBackUPActivity activity, int position) {
        EditText question = activity.findViewById(R.id.editTextQuestion);
        // A single ACTION_UP at x = getRight(), y = 1 lands on the field's right edge, and in this
        // test that is enough to make the field open its question list as the latest dialog.
        question.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, question.getRight(), 1, 0));
        RecyclerView questions = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerViewBottomSheet);
        // The dialog's list gets its rows only after the looper runs, so the row is clicked after
        // idling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        row(questions, position).performClick();
    }

    private static void submit(PinBackUPActivity activity, String answer) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.editTextAnswer)).setText(answer);
        activity.findViewById(R.id.buttonSave).performClick();
        // Saving and its follow-up work pass through the executor, so settle runs before the
        // caller checks preferences, broadcasts or error text.
        settle();
    }

    @Test
    public void securityQuestionIsSavedAndThenAnswersAForgottenPin() throws Exception {
        // A PIN has to exist already so that the forgot flow at the end has one to clear.
        PinPrefs prefs = BaseApplication.getInstance().getPinPreference();
        prefs.setNotePin("1234");
        List<Intent> updates = new ArrayList<>();
        // The receiver records local broadcasts on SelectionManager's update action, so the test
        // can check that a save announces type note.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updates.add(intent);
            }
        }, new IntentFilter(SelectionManager.getUpdateAction()));
        String[] questions = app.getResources().getStringArray(R.array.security_question);
        // PinEntryListener opens this screen once a new PIN is confirmed.
        PinBackUPActivity backup = Robolectric.buildActivity(PinBackUPActivity.class, new Intent(app, PinBackUPActivity.class)
                .putExtra("type", "new").putExtra("isMaster", false).putExtra("isForgot", false).putExtra("unlock", "")).setup().get();
        EditText question = backup.findViewById(R.id.editTextQuestion);
        pickQuestion(backup, 1);
        assertEquals(questions[1], question.getText().toString());
        // The Custom entry is found by its text in the array, and choosing it clears the field so
        // the user can type a question.
        pickQuestion(backup, Arrays.asList(questions).indexOf("Custom"));
        assertEquals("", question.getText().toString());
        question.setText("Name of my street?");
        // An empty answer is rejected with the security_answer_error text shown in the window, and
        // nothing is saved yet.
        submit(backup, "");
        assertTrue(texts(backup.getWindow().getDecorView()).contains(backup.getString(R.string.security_answer_error)));
        submit(backup, "Elm");
        // The question is read directly through the prefs object and its key, and the answer
        // through its getter.
        assertEquals("Name of my street?", prefs.prefs.getString(prefs.notePinQuestionKey, null));
        assertEquals("Elm", prefs.getNotePinAnswer());
        assertEquals("note", updates.get(0).getStringExtra("type"));
        assertTrue(backup.isFinishing());

        // "Forgot PIN" on the PIN screen opens this screen in forgot mode.
        PinBackUPActivity forgot = Robolectric.buildActivity(PinBackUPActivity.class, new Intent(app, PinBackUPActivity.class)
                .putExtra("isForgot", true).putExtra("type", "forgot")).setup().get();
        assertEquals("Name of my street?", ((EditText) forgot.findViewById(R.id.editTextQuestion)).getText().toString());
        // In forgot mode the saved question is prefilled. A wrong answer shows wrong_answer; the
        // saved answer clears the note PIN and starts PinActivity with isForgot so a new PIN can
        // be set.
        submit(forgot, "Oak");
        assertTrue(texts(forgot.getWindow().getDecorView()).contains(forgot.getString(R.string.wrong_answer)));
        submit(forgot, "Elm");
        assertEquals("", prefs.getNotePin());
        Intent pin = shadowOf(forgot).getNextStartedActivity();
        assertEquals(PinActivity.class.getName(), pin.getComponent().getClassName());
        assertTrue(pin.getBooleanExtra("isForgot", false));
    }

    /**
     * Pops started activities off the application's queue until one of the given class appears,
     * discarding the others on the way. It returns null when the queue runs out, and anything it
     * skipped is gone for later calls.
     */
    private Intent nextStarted(Class<?> type) {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && !intent.getComponent().getClassName().equals(type.getName()));
        return intent;
    }

    @Test
    public void endedCallOpensTheCallNoteWhichSavesANoteWithItsAlarm() throws Exception {
        // The phone preference must be on before the broadcasts. The ringing state carries the
        // number, and the idle state that follows marks the end of the call.
        BaseApplication.getInstance().getPhonePreference().setPhone(true);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "5550100"));
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        // Receivers run on the main looper, so idling delivers both broadcasts before the started
        // activities are read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = nextStarted(CallNoteDialogActivity.class);
        assertEquals("5550100", opened.getStringExtra("phone_no"));

        CallNoteDialogActivity dialog = Robolectric.buildActivity(CallNoteDialogActivity.class, opened).setup().get();
        ((EditText) dialog.findViewById(R.id.editTextNote)).setText("Call back about the invoice");
        // Opening the color picker and idling 100 ms lets its list lay out. Card 2 is then picked,
        // which the database check below matches against colorArray[2].
        dialog.findViewById(R.id.imageViewColor).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        row(dialog.findViewById(R.id.recyclerViewColor), 2).findViewById(R.id.cardViewColor).performClick();
        dialog.findViewById(R.id.imageViewPin).performClick();
        // The reminder text opens an alert dialog, and accepting its default leaves the reminder
        // text visible and schedules the alarm checked below.
        dialog.findViewById(R.id.textViewReminder).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.textViewReminder).getVisibility());
        // Back ends the dialog, and the note is written through the executor, so settle runs
        // before crawl_notes is queried.
        dialog.onBackPressed();
        settle();

        try (Cursor c = BaseApplication.getInstance().getDatabase().query(
                "SELECT id, note_title, note_detail, is_pinned, color, is_reminder FROM crawl_notes", null)) {
            // Columns follow the SELECT: the title is the caller's number, is_pinned and
            // is_reminder are 1, and color is the third colorArray entry.
            assertTrue(c.moveToFirst());
            assertEquals("5550100", c.getString(1));
            assertEquals("Call back about the invoice", c.getString(2));
            assertEquals(1, c.getInt(3));
            assertEquals(app.getResources().getIntArray(R.array.colorArray)[2], c.getInt(4));
            assertEquals(1, c.getInt(5));
            // The alarm's notification_id equals the new row's id, which is what links the
            // reminder to the note.
            Intent alarm = shadowOf(shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm().operation).getSavedIntent();
            assertEquals(c.getInt(0), alarm.getIntExtra("notification_id", -1));
        }

        // A dialog left empty closes itself after 30 s.
        Robolectric.buildActivity(CallNoteDialogActivity.class, opened).setup();
        // Advancing 30 s of simulated time fires the dialog's timeout, which starts the dummy
        // activity that ends it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertNotNull(nextStarted(CallNoteDialogActivity.ExitAndRemoveFromRecentAppsDummyActivity.class));
    }

    @Test
    public void reminderAlarmPostsTheNotificationThatOpensTheNoteAndCancelsTheAlarm() throws Exception {
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        // Builds the intent a reminder alarm carries: notification id 7, the text to show, and
        // isNote.
        Intent reminder = new Intent(app, ReminderReceiver.class).putExtra("notification_id", 7)
                .putExtra("notification", "Buy milk").putExtra("isNote", true);
        alarms.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
                PendingIntent.getBroadcast(app, 7, reminder, PendingIntent.FLAG_CANCEL_CURRENT));
        // send() delivers the broadcast to ReminderReceiver at once instead of waiting for the
        // alarm time to arrive.
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        // The notification is posted under the notification_id value, and its tap intent opens
        // CreateNoteActivity with that id as a long.
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(7);
        assertEquals("Buy milk", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("com.drarimex.dailynotes.CreateNoteActivity", open.getComponent().getClassName());
        assertEquals(7L, open.getLongExtra("id", -1));
        // The empty alarm list shows that handling the reminder also cancelled its own alarm.
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }
}
