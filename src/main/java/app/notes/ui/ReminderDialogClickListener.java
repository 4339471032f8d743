/*
 * Click listener on the call-note dialog screen that opens the reminder dialog. It hides the
 * keyboard and the color list, then fills the date and time fields either with the present moment
 * or with the reminder held in the activity's getPhoneNumber value. It wires the picker listeners
 * and the Save and Cancel buttons, plus Delete when a reminder exists. The listeners it creates
 * receive this object so they can reach the activity.
 */
package app.notes.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarimex.dailynotes.CallNoteDialogActivity;
import com.drarimex.dailynotes.R;

import app.notes.dialog.SelectionManager;
import app.notes.dialog.UtilsKt;
import d.b.b.Intrinsics;

public final class ReminderDialogClickListener implements View.OnClickListener {
    public final CallNoteDialogActivity activity;

    public ReminderDialogClickListener(CallNoteDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EditText noteText = (EditText) this.activity.findViewById(ViewIds.editTextNote);
        Intrinsics.a(noteText, "editTextNote");
        // The keyboard and the color list are hidden before the dialog is built, so neither stays
        // open behind it.
        app.util.AppHelpers.hideKeyboard((View) noteText);
        RecyclerView colorList = (RecyclerView) this.activity.findViewById(ViewIds.recyclerViewColor);
        Intrinsics.a(colorList, "recyclerViewColor");
        app.util.AppHelpers.hideView(colorList);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setCancelable(true);
        builder.setTitle("Reminder");
        View dialogView = this.activity.getLayoutInflater().inflate(R.layout.diaog_reminder, null);
        builder.setView(dialogView);
        TextView dateView = (TextView) dialogView.findViewById(R.id.textViewDate);
        TextView timeView = (TextView) dialogView.findViewById(R.id.textViewTime);
        String timeText;
        // An empty stored value means no reminder yet, so both fields start at the current date
        // and time in the formats from SelectionManager.
        if (Intrinsics.areEqual((Object) this.activity.getPhoneNumber(), (Object) "")) {
            Intrinsics.a(dateView, "textViewDate");
            dateView.setText(UtilsKt.getTodayDate(SelectionManager.getDateFormat()));
            Intrinsics.a(timeView, "textViewTime");
            timeText = UtilsKt.getTodayDate(SelectionManager.getTimeFormat());
        } else {
            // The stored value holds the date and the time separated by a space.
            Intrinsics.a(dateView, "textViewDate");
            // The first part of the split fills the date. For time "14:30" the conversion from
            // HH:mm to hh:mm aa gives "02:30 PM". A value without a space has no index 1, so
            // get(1) throws.
            dateView.setText((CharSequence) kotlin.text.StringsKt.split(this.activity.getPhoneNumber(), new String[]{" "}, false, 0).get(0));
            Intrinsics.a(timeView, "textViewTime");
            timeText = UtilsKt.convertDateFormat((String) kotlin.text.StringsKt.split(this.activity.getPhoneNumber(), new String[]{" "}, false, 0).get(1),
                    "HH:mm", "hh:mm aa");
        }
        timeView.setText(timeText);

        // The picker listeners receive the TextViews so a pick writes straight into them; Save
        // receives the same two views, so it reads whatever the pickers last set.
        dateView.setOnClickListener(new CallNoteDateClickListener(this, dateView));
        timeView.setOnClickListener(new CallNoteTimeClickListener(this, timeView));
        builder.setPositiveButton(this.activity.getResources().getString(R.string.save), new ReminderConfirmListener(this, dateView, timeView));
        builder.setNegativeButton(this.activity.getResources().getString(R.string.cancel), NullSafeDismissListener.instance);
        // Delete is offered only when a reminder is already stored.
        if (!Intrinsics.areEqual((Object) this.activity.getPhoneNumber(), (Object) "")) {
            builder.setNeutralButton(this.activity.getResources().getString(R.string.delete), new ReminderClearListener(this));
        }

        AlertDialog dialog = builder.create();
        Intrinsics.a(dialog, "alertDialogBuilder.create()");
        dialog.show();
    }
}
