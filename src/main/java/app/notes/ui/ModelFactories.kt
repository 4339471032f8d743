/*
 * Kotlin factories that take the save lambdas' argument order and pass it on to the model
 * constructors, with the id left null. NoteModel moves isReset and isPin ahead of isLocked, so a
 * change to either parameter list must keep this mapping in step with the columns.
 */
package app.notes.ui

import app.notes.model.CheckListModel
import app.notes.model.NoteLabelModel
import app.notes.model.NoteModel

// The save lambdas build the models with named arguments, which the Java models cannot take.

/**
 * The named flags land in the columns the editor reads back: isCheckList is note_type,
 * isArchive is_check, isReset is_reminder, isPin is_delete, isLocked is_pinned, isPinned
 * is_stared and isEdit is_lock.
 */
fun NoteModel(
        noteTitle: String?,
        noteDescription: String?,
        isCheckList: Boolean?,
        isArchive: Boolean?,
        reminderDate: String?,
        isLocked: Boolean,
        color: Int?,
        isPinned: Boolean,
        isReset: Boolean,
        isPin: Boolean,
        isEdit: Boolean,
        isArchived: Boolean,
        dateTime: String?
) = NoteModel(null, noteTitle, noteDescription, isCheckList, isArchive, reminderDate, isReset, isPin, isLocked,
        color, isPinned, isEdit, isArchived, dateTime)

/**
 * The constructor takes labelId before noteId, the reverse of this function's order, and a fixed 1
 * last.
 */
fun NoteLabelModel(noteId: Long?, labelId: Long?) = NoteLabelModel(null, labelId, noteId, 1)

/**
 * The checklist name goes into the model's title slot; checklistName below reads it back from
 * there.
 */
fun CheckListModel(checklistName: String?, status: Boolean?, noteId: Long?) =
        CheckListModel(null, checklistName, status, noteId)

/**
 * Gives callers the name that CheckListModel(...) stored as title.
 */
val CheckListModel.checklistName: String?
    get() = title
