/*
 * Rewrites an existing note, identified by activity.getNoteId, from the current form; the
 * WeakHolder argument is not used. Its label links and checklist rows are deleted and inserted
 * again from the current selection. The reminder alarm is then cancelled and rescheduled only if
 * the reminder lies ahead of now. The note row is updated last.
 */
package app.notes.ui

import app.util.AppHelpers
import android.widget.EditText
import android.widget.TextView
import app.notes.dialog.getTodayDate
import app.notes.model.CheckListModel
import app.notes.model.NoteLabelModel
import com.drarimex.dailynotes.BaseApplication
import com.drarimex.dailynotes.CreateNoteActivity
import com.google.android.material.textfield.TextInputEditText
import app.async.WeakHolder as AnkoAsyncContext

class ReplaceNoteLambda(val activity: CreateNoteActivity) : (AnkoAsyncContext<CreateNoteActivity>) -> Unit {

    override fun invoke(it: AnkoAsyncContext<CreateNoteActivity>) {

        // Deleting first means the inserts below replace the stored links and checklist rows
        // rather than adding to them; an empty selection leaves the note with none.
        BaseApplication.instance.database?.noteLabelDao()?.deleteLabelNotesByNoteId(activity.getNoteId)

        BaseApplication.instance.database?.checkListDao()?.deleteByNoteId(activity.getNoteId)


        if (activity.getSelectedLabelIds.isNotEmpty()) {

            val labelData = ArrayList<NoteLabelModel>()

            activity.getSelectedLabelIds.forEach { id ->

                labelData.add(NoteLabelModel(noteId = activity.getNoteId, labelId = id))
            }

            BaseApplication.instance.database?.noteLabelDao()?.insertLabelNotes(labelData)

        }

        // The checklist is rebuilt from getCheckListItems under the existing note id; insertAll
        // runs even for an empty list.
        val data = ArrayList<CheckListModel>()

        activity.getCheckListItems.forEach { cl ->

            data.add(
                CheckListModel(
                    checklistName = cl.checklistName,
                    status = cl.status,
                    noteId = activity.getNoteId
                )
            )

        }

        BaseApplication.instance.database?.checkListDao()?.insertAll(data)


        // a reminder still ahead of the current time gets scheduled again
        if (activity.getDescriptionText != "" && AppHelpers.reminderMillis(activity.getDescriptionText) > AppHelpers.reminderMillis(
                getTodayDate(
                    "dd/MM/yyyy HH:mm:ss"
                )
            )
        ) {

            // Any alarm under this note id is cancelled before the new one is scheduled;
            // getAlarmManager must be non-null here and in the else branch.
            AppHelpers.cancelReminderAlarm(activity.getAlarmManager!!, activity, activity.getNoteId.toInt())

            activity.scheduleReminderFromActivity(
                uid = activity.getNoteId.toInt(),
                reminderText = activity.findViewById<TextInputEditText>(ViewIds.editTextTitle).text.toString().trim()
            )
        } else {

            // Reached for an empty reminder text or one not later than now; the alarm is only
            // cancelled, while reminderDate below still stores the text.
            AppHelpers.cancelReminderAlarm(activity.getAlarmManager!!, activity, activity.getNoteId.toInt())

        }


        // Written after the labels, checklist and alarm are handled; isReminder is true only for a
        // non-empty getDescriptionText, and isDelete and isCheck are always false.
        BaseApplication.instance.database?.noteDao()?.updateNote(

                uid = activity.getNoteId,
                title = activity.findViewById<TextInputEditText>(ViewIds.editTextTitle).text.toString().trim(),
                note = activity.findViewById<EditText>(ViewIds.editTextDescription).text.toString().trim(),
                checkList = activity.isNoteMode,
                isCheck = false,
                reminderDate = activity.getDescriptionText,
                isReminder = activity.getDescriptionText != "",
                isDelete = false,
                isPinned = activity.isLocked,
                bgColor = activity.getSelectedColor,
                isStared = activity.isPinned,
                isLock = activity.isEditing,
                isArchived = activity.isArchived,
                noteTime = activity.findViewById<TextView>(ViewIds.textViewCreateAt).text.toString()
        )

    }


}
