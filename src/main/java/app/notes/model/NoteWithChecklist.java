/*
 * Pairs a note with its checklist entries; both fields stay null until assigned.
 */
package app.notes.model;

import java.util.List;

public final class NoteWithChecklist {
    public NoteModel note;

    public List<CheckListModel> checklist;

}
