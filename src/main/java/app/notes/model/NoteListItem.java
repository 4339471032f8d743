/*
 * List row wrapping a note with its checklist, reported with view type 1.
 */
package app.notes.model;

public class NoteListItem extends ListItem {

    public NoteWithChecklist note;

    public void setNote(NoteWithChecklist note) {
        this.note = note;
    }

    @Override
    public int getViewType() {
        return getNoteType();
    }

}
