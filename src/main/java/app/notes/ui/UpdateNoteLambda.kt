/*
 * Updates an existing note, identified by activity.getNoteId, from the current form; the
 * WeakHolder argument is not used. Label links are deleted and inserted again, the note row is
 * updated, and the reminder alarm is then cancelled, and rescheduled if the reminder lies ahead of
 * now. Checklist rows are not touched.
 */
package app.notes.ui

import app.util.AppHelpers
import android.widget.EditText
import android.widget.TextView
import app.notes.dialog.getTodayDate
import app.notes.model.NoteLabelModel
import com.drarimex.dailynotes.BaseApplication
import com.drarimex.dailynotes.CreateNoteActivity
import com.google.android.material.textfield.TextInputEditText
import app.async.WeakHolder as AnkoAsyncContext

class UpdateNoteLambda(val activity: CreateNoteActivity) : (AnkoAsyncContext<CreateNoteActivity>) -> Unit {

    override fun invoke(it: AnkoAsyncContext<CreateNoteActivity>) {

        // All links for this note are removed first, so the current selection fully replaces them;
        // with no labels selected the note ends up with none.
        BaseApplication.instance.database?.noteLabelDao()?.deleteLabelNotesByNoteId(activity.getNoteId)

        if (activity.getSelectedLabelIds.isNotEmpty()) {

            val data = ArrayList<NoteLabelModel>()

            activity.getSelectedLabelIds.forEach { id ->

                data.add(NoteLabelModel(noteId = activity.getNoteId, labelId = id))
            }

            BaseApplication.instance.database?.noteLabelDao()?.insertLabelNotes(data)

        }

        // isReminder is true only when getDescriptionText is non-empty; checkList comes from
        // isNoteMode, and isCheck and isDelete are always false.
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


        // a reminder still ahead of the current time gets scheduled again
        if (activity.getDescriptionText != "" && AppHelpers.reminderMillis(activity.getDescriptionText) > AppHelpers.reminderMillis(
                getTodayDate(
                    "dd/MM/yyyy HH:mm:ss"
                )
            )
        ) {

            // The old alarm for this note id is cancelled before scheduling; getAlarmManager must
            // be non-null.
            AppHelpers.cancelReminderAlarm(activity.getAlarmManager!!, activity, activity.getNoteId.toInt())

            activity.scheduleReminderFromActivity(
                uid = activity.getNoteId.toInt(),
                reminderText = activity.findViewById<TextInputEditText>(ViewIds.editTextTitle).text.toString().trim()
            )
        } else {

            // Covers an empty reminder text and a reminder time not later than now: the alarm is
            // cancelled and nothing new is scheduled.
            AppHelpers.cancelReminderAlarm(activity.getAlarmManager!!, activity, activity.getNoteId.toInt())

        }

    }

}
