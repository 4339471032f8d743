/*
 * Room table observer that answers each invalidation by calling invalidate() on its
 * DeletedNotesLiveData, whichever of the watched tables changed; the set passed in is ignored.
 */
package app.notes;

import java.util.Set;

/**
 * Forwards every table-change callback to the owning DeletedNotesLiveData.
 */
public class CheckListObserver extends androidx.room.InvalidationTracker.Observer {
    public final DeletedNotesLiveData owner;


    public CheckListObserver(final DeletedNotesLiveData owner, final String firstTable, final String... rest) {
        super(firstTable, rest);
        this.owner = owner;
    }


    @Override
    public void onInvalidated(Set<String> tables) {
        this.owner.invalidate();
    }

}
