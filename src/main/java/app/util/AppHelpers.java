/*
 * Static helpers with no state of their own; each call works only on its arguments. The alarm
 * cancel must build the same PendingIntent identity that
 * CreateNoteActivity.scheduleReminderFromActivity schedules. reminderMillis parses the same stored
 * reminder text that method schedules from.
 */
package app.util;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.notes.dialog.SelectionManager;
import app.notes.dialog.UtilsKt;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The app's own helpers: reminder alarms, keyboard and view visibility, time and date text, the banner ad.
 */
public final class AppHelpers {

    /**
     * Cancels the reminder alarm of the note with this id. The PendingIntent matches the one
     * CallNoteDialogActivity.scheduleReminder sets: the same receiver and the note id as request code.
     */
    public static void cancelReminderAlarm(AlarmManager alarmManager, Context context, int id) {
        Intent intent = new Intent().setClassName(context, "com.drarimex.dailynotes.Receiver.ReminderReceiver");
        // PendingIntent matching ignores extras and flags, so this bare intent still finds the
        // alarm set with FLAG_CANCEL_CURRENT and the note extras. It matches because the receiver
        // component and the request code are the same.
        alarmManager.cancel(PendingIntent.getBroadcast(context, id, intent, 0));
    }

    /** Hides the soft keyboard. */
    public static void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Hides the view. */
    public static void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    /** Focuses the view and shows the soft keyboard for it. */
    public static void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /** "hh:mm aa" to "HH:mm". */
    public static String to24HourTime(String time) {
        return UtilsKt.convertDateFormat(time, "hh:mm aa", "HH:mm");
    }

    /** "H:m" to "hh:mm aa". */
    public static String to12HourTime(String time) {
        return UtilsKt.convertDateFormat(time, "HH:mm", "hh:mm aa");
    }

    /** A stored reminder ("dd/MM/yyyy HH:mm") to epoch millis. */
    public static long reminderMillis(String reminder) throws ParseException {
        // The text is parsed in the default locale and time zone. The empty string
        // CreateNoteActivity uses for no reminder throws ParseException, so only a set reminder
        // can be converted.
        return new SimpleDateFormat(SelectionManager.getStorageDateFormat(), Locale.getDefault()).parse(reminder).getTime();
    }

    /** Loads the banner ad. */
    public static void loadBannerAd(AdView adView, Activity activity) {
        adView.loadAd(new AdRequest.Builder().build());
    }
}
