package app.notes

import app.notes.model.NoteModel

/**
 * The note queries. Kotlin callers pass insertNoteRow's values by these parameter names.
 */
interface NoteDao {
    fun insertNote(note: NoteModel): Long

    fun insertNoteRow(uid: Long, title: String?, note: String?, checkList: Boolean, isComplete: Boolean,
                      reminderDate: String?, isReset: Boolean, isPin: Boolean, isLock: Boolean, bgColor: Int,
                      isSelected: Boolean, isEditing: Boolean, isArchived: Boolean, noteTime: String?)

    fun deleteNoteById(id: Long)

    fun deleteNotes(noteIds: List<Long>)

    fun updateNotesDeleted(status: Boolean, noteIds: List<Long>)
}
