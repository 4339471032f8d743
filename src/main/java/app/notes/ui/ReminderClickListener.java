/*
 * Opens the reminder dialog for the note being edited. It hides the keyboard and the colour card,
 * then inflates a date field and a time field. Those fields show today's values, or the reminder
 * already stored in the activity and read through getDescriptionText. Taps on the fields are
 * handled by NoteDateClickListener and NoteTimeClickListener, and Save hands both fields to
 * ReminderSaveListener. A delete button is added only when a reminder exists, and the nested
 * listeners reach the activity through this object's activity field.
 */
package app.notes.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.drarimex.dailynotes.CreateNoteActivity;
import com.drarimex.dailynotes.R;

import app.util.AppHelpers;
import app.notes.dialog.SelectionManager;
import app.notes.dialog.UtilsKt;
import d.b.b.g;

public final class ReminderClickListener implements View.OnClickListener {
    public final CreateNoteActivity activity;

    @Override
    public final void onClick(View view) {
        ImageView imageView = (ImageView) this.activity.getCachedView(ViewIds.imageViewReminder);
        g.a(imageView, "imageViewReminder");
        AppHelpers.hideKeyboard(imageView);
        CardView cardView = (CardView) this.activity.getCachedView(ViewIds.cardViewColor);
        g.a(cardView, "cardViewColor");
        AppHelpers.hideView(cardView);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.activity);
        // Cancelable, so a back press or an outside tap closes the dialog without running any
        // button handler.
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setTitle("Reminder");

        View dialogView = this.activity.getLayoutInflater().inflate(R.layout.diaog_reminder, null);
        alertDialogBuilder.setView(dialogView);

        TextView dateView = (TextView) dialogView.findViewById(R.id.textViewDate);
        TextView timeView = (TextView) dialogView.findViewById(R.id.textViewTime);
        String timeText;
        // An empty stored value means no reminder is set, so both fields get today's date and time
        // in the selection formats.
        if (g.a((Object) CreateNoteActivity.getDescriptionText(this.activity), (Object) "")) {
            g.a(dateView, "textViewDate");
            dateView.setText(UtilsKt.getTodayDate(SelectionManager.instance.getDateFormat()));
            g.a(timeView, "textViewTime");
            timeText = UtilsKt.getTodayDate(SelectionManager.instance.getTimeFormat());
        } else {
            // the saved reminder holds the date and the time separated by a space
            g.a(dateView, "textViewDate");
            dateView.setText((CharSequence) kotlin.text.StringsKt.split(CreateNoteActivity.getDescriptionText(this.activity), new String[]{" "}, false, 0).get(0));
            g.a(timeView, "textViewTime");
            // The stored time part is converted from 24-hour HH:mm to hh:mm aa, for example
            // "14:30" becomes "02:30 PM".
            timeText = UtilsKt.convertDateFormat((String) kotlin.text.StringsKt.split(CreateNoteActivity.getDescriptionText(this.activity), new String[]{" "}, false, 0).get(1), "HH:mm", "hh:mm aa");
        }

        timeView.setText(timeText);
        dateView.setOnClickListener(new NoteDateClickListener(this, dateView));
        timeView.setOnClickListener(new NoteTimeClickListener(this, timeView));
        // ReminderSaveListener keeps the two field views, so it reads whatever the pickers wrote
        // into them when Save is pressed.
        alertDialogBuilder.setPositiveButton(this.activity.getResources().getString(R.string.save), new ReminderSaveListener(this, dateView, timeView));
        alertDialogBuilder.setNegativeButton(this.activity.getResources().getString(R.string.cancel), CancelClickListener.instance);
        // Delete is offered only when a reminder exists, using the same empty-string test as
        // above.
        if (!g.a((Object) CreateNoteActivity.getDescriptionText(this.activity), (Object) "")) {
            String deleteText = this.activity.getResources().getString(R.string.delete);
            DeleteReminderListener deleteListener = new DeleteReminderListener(this);
            alertDialogBuilder.setNeutralButton(deleteText, deleteListener);
        }

        Dialog dialog = alertDialogBuilder.create();
        g.a(dialog, "alertDialogBuilder.create()");
        dialog.show();
    }

    public ReminderClickListener(CreateNoteActivity activity) {
        this.activity = activity;
    }
}
