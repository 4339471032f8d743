/*
 * LiveData observer created with a LoadNotesTask. Each emitted list replaces the notes held by the
 * store reached through task.postTask, and the adapter is then refreshed.
 */
package app.notes.list;

import java.util.List;

public final class BinNotesObserver<T> implements androidx.lifecycle.Observer {

    @Override
    public void onChanged(Object o) {

        // Replaces the stored list's contents in place with the newest result, then refreshes the
        // adapter.
        List notes = (List) o;
        // Clearing and refilling keeps the same list object, so anything already holding that list
        // sees the new contents.
        NotesFragment.getNotes(task.postTask.store).clear();
        List storedNotes = NotesFragment.getNotes(task.postTask.store);

        storedNotes.addAll(notes);
        NotesFragment.refreshAdapter(task.postTask.store);
    }

    public final LoadNotesTask task;

    public BinNotesObserver(LoadNotesTask task) {
        this.task = task;
    }
}
