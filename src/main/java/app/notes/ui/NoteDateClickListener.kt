package app.notes.ui

import android.view.View
import android.widget.TextView
import app.notes.dialog.SelectionManager
import app.notes.dialog.getTodayDate
import app.notes.dialog.showDatePicker

class NoteDateClickListener(

        val host: ReminderClickListener,
        val dateView: TextView

) : View.OnClickListener {

    override fun onClick(view: View) {

        // Opens the picker at the trimmed date in dateView, with today's date in
        // SelectionManager.getDateFormat(); DateSetListener receives the chosen date.
        showDatePicker(
                host.activity,
                dateView.text.toString().trim(),
                getTodayDate(SelectionManager.getDateFormat()),
                "/",
                true, "", DateSetListener(this)

        )

    }

}
