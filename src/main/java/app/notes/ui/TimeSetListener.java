/*
 * Receives the time chosen in a time picker and writes it, passed through AppHelpers.to12HourTime,
 * into the time view held by the owning NoteTimeClickListener.
 */
package app.notes.ui;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import app.util.AppHelpers;
import d.b.b.g;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final NoteTimeClickListener owner;

    @Override
    public final void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
        // Hours and minutes are not zero-padded, so 9 and 5 give "9:5" before the 12-hour
        // conversion.
        String time = new StringBuilder(String.valueOf(hourOfDay)).append(":").append(String.valueOf(minute)).toString();
        TextView timeView = this.owner.getTimeView();
        g.a(timeView, "textViewTime");
        timeView.setText(AppHelpers.to12HourTime(time));
    }

    public TimeSetListener(NoteTimeClickListener owner) {
        this.owner = owner;
    }
}
