package app.notes.ui

import android.view.View
import android.widget.TextView
import app.notes.dialog.SelectionManager
import app.notes.dialog.getTodayDate
import app.notes.dialog.showDatePicker

class CallNoteDateClickListener(

        val host: ReminderDialogClickListener,
        val dateView: TextView

) : View.OnClickListener {

    override fun onClick(view: View) {

        // Same picker setup as NoteDateClickListener, but the host is a
        // ReminderDialogClickListener and CallNoteDateSetListener receives the result.
        showDatePicker(
                host.activity,
                dateView.text.toString().trim(),
                getTodayDate(SelectionManager.getDateFormat()),
                "/",
                true, "", CallNoteDateSetListener(this)

        )

    }

}
