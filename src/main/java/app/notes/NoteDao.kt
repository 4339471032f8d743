/*
 * Declares the note writes: one insert of a NoteModel returning a Long, an update keyed by uid
 * with thirteen further values, deletes by one id or a list of ids, and a bulk boolean status
 * change for a list of ids.
 */
package app.notes

import app.notes.model.NoteModel

/**
 * The note queries. Kotlin callers pass updateNote's values by these parameter names.
 */
interface NoteDao {
    fun insertNote(note: NoteModel): Long

    fun updateNote(uid: Long, title: String?, note: String?, checkList: Boolean, isCheck: Boolean,
                   reminderDate: String?, isReminder: Boolean, isDelete: Boolean, isPinned: Boolean, bgColor: Int,
                   isStared: Boolean, isLock: Boolean, isArchived: Boolean, noteTime: String?)

    fun deleteNoteById(id: Long)

    fun deleteNotes(noteIds: List<Long>)

    fun updateNotesDeleted(status: Boolean, noteIds: List<Long>)
}
