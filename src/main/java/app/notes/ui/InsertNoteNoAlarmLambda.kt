/*
 * Saves a new note from CreateNoteActivity with isCheckList set to true and no checklist rows; the
 * WeakHolder argument is not used. The note row is inserted first, a reminder is scheduled under
 * the returned id when getDescriptionText is non-empty, and label links are written last.
 */
package app.notes.ui

import android.widget.EditText
import android.widget.TextView
import app.notes.model.NoteLabelModel
import app.notes.model.NoteModel
import com.drarimex.dailynotes.BaseApplication
import com.drarimex.dailynotes.CreateNoteActivity
import com.google.android.material.textfield.TextInputEditText
import app.async.WeakHolder as AnkoAsyncContext

class InsertNoteNoAlarmLambda(val activity: CreateNoteActivity) : (AnkoAsyncContext<CreateNoteActivity>) -> Unit {

    override fun invoke(it: AnkoAsyncContext<CreateNoteActivity>) {

        // reminderDate holds getDescriptionText, and isReset is true only when it is non-empty. If
        // database is null, uid is null.
        val uid = BaseApplication.instance.database?.noteDao()?.insertNote(

                NoteModel(
                        noteTitle = activity.findViewById<TextInputEditText>(ViewIds.editTextTitle).text.toString().trim(),
                        noteDescription = activity.findViewById<EditText>(ViewIds.editTextDescription).text.toString().trim(),
                        isCheckList = true,
                        isArchive = false,
                        reminderDate = activity.getDescriptionText,
                        isLocked = activity.isLocked,
                        color = activity.getSelectedColor,
                        isPinned = activity.isPinned,
                        isReset = activity.getDescriptionText != "",
                        isPin = false,
                        isEdit = activity.isEditing,
                        isArchived = activity.isArchived,
                        dateTime = activity.findViewById<TextView>(ViewIds.textViewCreateAt).text.toString()
                )
        )

        // Runs before the label links are written, so if scheduling throws, for example through
        // uid!! on a null id, no label rows are saved for this note.
        if (activity.getDescriptionText != "") {

            activity.scheduleReminderFromActivity(
                uid!!.toInt(),
                activity.findViewById<TextInputEditText>(ViewIds.editTextTitle).text.toString().trim()
            )
        }


        // With no selected labels nothing is inserted; otherwise there is one NoteLabelModel per
        // id, all in one call.
        if (activity.getSelectedLabelIds.isNotEmpty()) {

            val data = ArrayList<NoteLabelModel>()

            activity.getSelectedLabelIds.forEach { id ->

                data.add(NoteLabelModel(noteId = uid, labelId = id))
            }

            BaseApplication.instance.database?.noteLabelDao()?.insertLabelNotes(data)

        }


    }

}
