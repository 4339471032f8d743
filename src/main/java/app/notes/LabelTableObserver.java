package app.notes;

import java.util.Set;

public class LabelTableObserver extends androidx.room.InvalidationTracker.Observer {

    public final LabelLiveData owner;

    public LabelTableObserver(LabelLiveData owner, String table, String...
            tables) {
        super(table, tables);
        this.owner = owner;
    }

    /**
     * Forwards every reported change to owner.invalidate() without looking at which tables changed.
     */
    @Override
    public void onInvalidated(Set<String> tables) {
        owner.invalidate();
    }
}
