/*
 * Opens a time picker on the host's activity, preset to the time currently shown in timeView, and
 * passes the chosen time to a CallNoteTimeSetListener that holds this listener.
 */
package app.notes.ui

import app.util.AppHelpers
import android.view.View
import android.widget.TextView
import app.notes.dialog.showTimePicker

class CallNoteTimeClickListener(

        val host: ReminderDialogClickListener,
        val timeView: TextView

) : View.OnClickListener {

    override fun onClick(view: View) {

        AppHelpers.hideKeyboard(timeView)

        // The picker call below splits this text on ":" and needs its first two parts to be whole
        // numbers, or toInt() or the [1] index throws.
        val time = AppHelpers.to24HourTime(timeView.text.toString().trim())

        // hour and minute of the shown time
        showTimePicker(
                host.activity,
                time.split(":")[0].toInt(),
                time.split(":")[1].toInt(), CallNoteTimeSetListener(this)
        )

    }

}
