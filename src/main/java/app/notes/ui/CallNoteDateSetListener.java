/*
 * Writes the date picked in a DatePickerDialog into the call note's date view as day/month/year
 * text. The host CallNoteDateClickListener supplies the TextView through getDateView on every
 * call, so the view is looked up when the date is set, not when the listener is built.
 */
package app.notes.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class CallNoteDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final CallNoteDateClickListener host;

    public CallNoteDateSetListener(CallNoteDateClickListener host) {
        this.host = host;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // DatePicker months count from zero, hence +1. Parts are not padded: day 5, month 2 gives
        // "5/3/" followed by the year.
        String text = dayOfMonth + "/" + (month + 1) + "/" + year;
        TextView textViewDate = this.host.getDateView();
        Intrinsics.checkExpressionValueIsNotNull(textViewDate, "textViewDate");
        textViewDate.setText(text);
    }
}
