/*
 * Saves a new note built from CreateNoteActivity's current form when invoked; the WeakHolder
 * argument is not used. It inserts the note row first, then uses the returned id for the label
 * links and checklist rows, and schedules a reminder last. Every value is read from the activity's
 * views and properties at call time, so the form has to be intact when this runs.
 */
package app.notes.ui

import android.widget.EditText
import android.widget.TextView
import app.notes.model.CheckListModel
import app.notes.model.NoteLabelModel
import app.notes.model.NoteModel
import com.drarimex.dailynotes.BaseApplication
import com.drarimex.dailynotes.CreateNoteActivity
import com.google.android.material.textfield.TextInputEditText
import app.async.WeakHolder as AnkoAsyncContext

class InsertNoteLambda(val activity: CreateNoteActivity) : (AnkoAsyncContext<CreateNoteActivity>) -> Unit {

    override fun invoke(it: AnkoAsyncContext<CreateNoteActivity>) {

        // The id returned here is the noteId of every label and checklist row below; if database
        // is null the chain yields null. reminderDate stores getDescriptionText, and isReset is
        // true only when that text is non-empty.
        val uid = BaseApplication.instance.database?.noteDao()?.insertNote(

                NoteModel(
                        noteTitle = activity.findViewById<TextInputEditText>(ViewIds.editTextTitle).text.toString().trim(),
                        noteDescription = activity.findViewById<EditText>(ViewIds.editTextDescription).text.toString().trim(),
                        isCheckList = false,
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

        // Label links are written only when at least one label id is selected: one NoteLabelModel
        // per id, all inserted in a single call.
        if (activity.getSelectedLabelIds.isNotEmpty()) {

            val labelData = ArrayList<NoteLabelModel>()

            activity.getSelectedLabelIds.forEach { id ->

                labelData.add(NoteLabelModel(noteId = uid, labelId = id))
            }

            BaseApplication.instance.database?.noteLabelDao()?.insertLabelNotes(labelData)

        }

        // Each checklist item is copied with only its name and status plus the new note id;
        // insertAll runs even when the list is empty.
        val data = ArrayList<CheckListModel>()

        activity.getCheckListItems.forEach { cl ->

            data.add(
                CheckListModel(
                    checklistName = cl.checklistName,
                    status = cl.status,
                    noteId = uid
                )
            )

        }

        BaseApplication.instance.database?.checkListDao()?.insertAll(data)

        // A non-empty getDescriptionText schedules a reminder under the new id as an Int, so this
        // needs insertNote to have returned an id, or uid!! throws.
        if (activity.getDescriptionText != "") {

            activity.scheduleReminderFromActivity(
                uid!!.toInt(),
                activity.findViewById<TextInputEditText>(ViewIds.editTextTitle).text.toString().trim()
            )
        }

    }

}
