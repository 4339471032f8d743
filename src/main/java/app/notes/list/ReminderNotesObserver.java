/*
 * Receives each emitted list of NoteWithChecklist and copies it into the fragment's notes, which
 * it reaches through loader.owner.fragment, then rebuilds the view through refreshNotes. Clearing
 * and refilling keep the same list object, which getNotes returns on both calls.
 */
package app.notes.list;

import androidx.lifecycle.Observer;

import app.notes.model.NoteWithChecklist;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Replaces the fragment's notes with each emitted list and rebuilds the list view. A null emission
 * throws after the old notes are already cleared.
 */
public final class ReminderNotesObserver<T> implements Observer<List<NoteWithChecklist>> {
    public final ReminderLoader loader;

    public ReminderNotesObserver(ReminderLoader reminderLoader) {
        this.loader = reminderLoader;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(List<NoteWithChecklist> list) {
        ReminderNotesFragment.getNotes(this.loader.owner.fragment).clear();
        List<NoteWithChecklist> notes = ReminderNotesFragment.getNotes(this.loader.owner.fragment);
        if (list != null) {
            notes.addAll(list);
            // refreshNotes builds a new NoteAdapter each time, so every emission resets the list
            // view.
            ReminderNotesFragment.refreshNotes(this.loader.owner.fragment);
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
