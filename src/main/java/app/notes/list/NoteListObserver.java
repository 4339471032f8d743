/*
 * Observer that rebuilds the fragment's note state on each LiveData emission. The display, grouped
 * and full lists are emptied, the new notes are copied into the full list, and NoteListFragment
 * then sorts and groups them.
 */
package app.notes.list;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NoteListObserver<T> implements Observer {
    public final NoteListLoader owner;


    @Override
    public void onChanged(Object value) {
      List notes = (List) value;
      NoteListFragment.getDisplayItems(this.owner.owner.fragment).clear();
      NoteListFragment.getGroupedNotes(this.owner.owner.fragment).clear();
      NoteListFragment.getAllNotes(this.owner.owner.fragment).clear();
      List allNotes = NoteListFragment.getAllNotes(this.owner.owner.fragment);
      // A null emission throws only after the clears above, which leaves all three lists empty.
      if(notes == null) {
         Intrinsics.throwNpe();
      }

      allNotes.addAll(notes);
      NoteListFragment.sortAndGroupNotes(this.owner.owner.fragment);
   }

    public NoteListObserver(NoteListLoader owner) {
      this.owner = owner;
   }
}
