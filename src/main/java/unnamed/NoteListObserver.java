/*
 * Refreshes a LabelNotesFragment's note list each time the observed source delivers a new list.
 * All three handled actionIds run the same steps on the fragment reached through target's owner:
 * clear the fragment's notes, add every note from the delivered list, then call refreshNoteList.
 * The list is replaced, not merged, so notes missing from the new value drop out of the fragment's
 * list.
 */
package unnamed;

import androidx.lifecycle.Observer;

import app.notes.list.LabelNotesFragment;
import app.notes.list.NoteQueryRunnable;

import d.b.b.g;

import java.util.List;

public final class NoteListObserver<T> implements Observer {
    public final int actionId;
    /**
     * Cast to NoteQueryRunnable in every case; its owner.fragment is the LabelNotesFragment whose
     * list gets replaced.
     */
    public final Object target;

    public NoteListObserver(int i, Object obj) {
        this.actionId = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.actionId) {
            case 0:
                List allNotes = (List) value;
                // Clearing happens before the null check below, so a null value leaves the
                // fragment's list empty and then throws without a refresh.
                LabelNotesFragment.getNotes(((NoteQueryRunnable) this.target).owner.fragment).clear();
                List notes = LabelNotesFragment.getNotes(((NoteQueryRunnable) this.target).owner.fragment);
                if (allNotes != null) {
                    notes.addAll(allNotes);
                    LabelNotesFragment.refreshNoteList(((NoteQueryRunnable) this.target).owner.fragment);
                    return;
                }
                g.a();
                throw null;
            case 1:
                List allNotes2 = (List) value;
                // Identical to case 0, including the clear before the null check.
                LabelNotesFragment.getNotes(((NoteQueryRunnable) this.target).owner.fragment).clear();
                List notes2 = LabelNotesFragment.getNotes(((NoteQueryRunnable) this.target).owner.fragment);
                if (allNotes2 != null) {
                    notes2.addAll(allNotes2);
                    LabelNotesFragment.refreshNoteList(((NoteQueryRunnable) this.target).owner.fragment);
                    return;
                }
                g.a();
                throw null;
            case 2:
                List allNotes3 = (List) value;
                // Identical to case 0 as well; the actionId only selects among these copies.
                LabelNotesFragment.getNotes(((NoteQueryRunnable) this.target).owner.fragment).clear();
                List notes3 = LabelNotesFragment.getNotes(((NoteQueryRunnable) this.target).owner.fragment);
                if (allNotes3 != null) {
                    notes3.addAll(allNotes3);
                    LabelNotesFragment.refreshNoteList(((NoteQueryRunnable) this.target).owner.fragment);
                    return;
                }
                g.a();
                throw null;
            default:
                // Any actionId outside 0 to 2 throws a NullPointerException on the first delivered
                // value.
                throw null;
        }
    }
}
