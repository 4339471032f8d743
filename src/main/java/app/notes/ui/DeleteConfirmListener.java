/*
 * Runs when the deletion is confirmed. It closes the dialog, cancels the note's reminder alarm,
 * starts NoteDeleter in the background and finishes the activity. NoteDeleter reads the note id
 * itself through deleteClick.activity.
 */
package app.notes.ui;

import android.app.AlarmManager;
import android.content.DialogInterface;

import com.drarimex.dailynotes.CreateNoteActivity;

// Cancels the note's alarm, deletes the note in the background and closes the screen.
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
   public final DeleteClickListener deleteClick;

   public DeleteConfirmListener(DeleteClickListener deleteClick) {
      this.deleteClick = deleteClick;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      if(dialog != null) {
         dialog.cancel();
         AlarmManager alarmManager = CreateNoteActivity.getAlarmManager(this.deleteClick.activity);
         if(alarmManager != null) {
            CreateNoteActivity activity = this.deleteClick.activity;
            // The long note id is cast to int, which keeps its low 32 bits, to identify the alarm.
            app.util.AppHelpers.cancelReminderAlarm(alarmManager, activity, (int)CreateNoteActivity.getNoteId(activity));
            // Deletion runs asynchronously, so finish() below does not wait for it.
            app.async.AsyncLauncher.runAsync(this, null, new NoteDeleter(this), 1);
            this.deleteClick.activity.finish();
         } else {
            // With no alarm manager this branch throws, and no deletion is started.
            d.b.b.g.a();
            throw null;
         }
      } else {
         d.b.b.g.a();
         throw null;
      }
   }
}
