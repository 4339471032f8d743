/*
 * Joins the hour and minute from a TimePickerDialog into text, passes it through
 * AppHelpers.to12HourTime and shows the result in the view that the CallNoteTimeClickListener
 * holder returns. The holder is asked for that view each time a time is set.
 */
package app.notes.ui;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import kotlin.jvm.internal.Intrinsics;

public final class CallNoteTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final CallNoteTimeClickListener holder;

    public CallNoteTimeSetListener(CallNoteTimeClickListener holder) {
        this.holder = holder;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        // Hour and minute are joined without padding, so 9 and 5 give "9:5" before the text is
        // passed through app.util.AppHelpers.e.
        String text = hourOfDay + ":" + minute;
        TextView textViewTime = this.holder.getTimeView();
        Intrinsics.checkExpressionValueIsNotNull(textViewTime, "textViewTime");
        textViewTime.setText(app.util.AppHelpers.to12HourTime(text));
    }
}
