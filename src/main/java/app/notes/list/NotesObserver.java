package app.notes.list;

import androidx.lifecycle.Observer;

import app.notes.model.NoteWithChecklist;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Replaces the fragment's notes with each emitted list and rebuilds the list view. A null emission
 * throws after the old notes are already cleared.
 */
public final class NotesObserver<T> implements Observer<List<NoteWithChecklist>> {
    public final ReminderLoader loader;

    public NotesObserver(ReminderLoader reminderLoader) {
        this.loader = reminderLoader;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(List<NoteWithChecklist> list) {
        NotesFragment2.getNotes(this.loader.owner.fragment).clear();
        List<NoteWithChecklist> notes = NotesFragment2.getNotes(this.loader.owner.fragment);
        if (list != null) {
            notes.addAll(list);
            NotesFragment2.refreshNotes(this.loader.owner.fragment);
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
