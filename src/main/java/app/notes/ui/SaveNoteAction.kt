/*
 * Saves the note typed in CallNoteDialogActivity and, for a call note, schedules its reminder. It
 * is invoked with the async holder, which it does not read. It takes the trimmed number and note
 * text from the activity's views and inserts them as a NoteModel through NoteDaoImpl. The returned
 * row id then becomes the reminder's id.
 */
package app.notes.ui

import android.widget.EditText
import android.widget.TextView
import app.notes.NoteDaoImpl
import app.notes.dialog.getTodayDate
import app.notes.model.NoteModel
import com.drarimex.dailynotes.CallNoteDialogActivity
import com.shopifydemo.DB.NoteRoomDataBase
import app.async.WeakHolder as AnkoAsyncContext

class SaveNoteAction(val activity: CallNoteDialogActivity) : (AnkoAsyncContext<CallNoteDialogActivity>) -> Unit {

    override fun invoke(holder: AnkoAsyncContext<CallNoteDialogActivity>) {
        val database: NoteRoomDataBase? = activity.noteDatabase
        var id: Long? = null
        // If the database or its DAO is null, nothing is inserted and id stays null.
        database?.noteDao()?.let { dao ->
            val phoneNumber = activity.findViewById<TextView>(ViewIds.textViewNumber).text.toString().trim()
            val note = activity.findViewById<EditText>(ViewIds.editTextNote).text.toString().trim()
            // The DAO is cast to NoteDaoImpl to reach insertNote.
            id = (dao as NoteDaoImpl).insertNote(
                NoteModel(
                    null,
                    phoneNumber,
                    note,
                    true,
                    false,
                    activity.phoneNumber,
                    activity.phoneNumber != "",
                    false,
                    activity.pinned,
                    activity.selectedColor,
                    false,
                    false,
                    false,
                    getTodayDate("dd/MM/yyyy hh:mm aa")
                )
            )
        }
        // This is the same non-empty phoneNumber test passed into the model. The !! needs the
        // insert above to have run, and the row id is narrowed to Int for the reminder.
        if (activity.phoneNumber != "") {
            activity.scheduleReminder(id!!.toInt(), activity.findViewById<EditText>(ViewIds.editTextNote).text.toString().trim())
        }
    }
}
