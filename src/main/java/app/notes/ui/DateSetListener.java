/*
 * Receives the date picked in a date picker and writes it as day/month/year text into the date
 * view held by the parent NoteDateClickListener.
 */
package app.notes.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import d.b.b.g;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final NoteDateClickListener parent;

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        // the picker's month is zero-based
        String date = String.valueOf(dayOfMonth) + "/" + String.valueOf(month + 1) + "/" + year;
        // Example: day 5 with month index 2 gives "5/3/" followed by the year; parts are not
        // zero-padded.
        TextView dateView = this.parent.getDateView();
        g.a(dateView, "textViewDate");
        dateView.setText(date);
    }

    public DateSetListener(NoteDateClickListener parent) {
        this.parent = parent;
    }
}
