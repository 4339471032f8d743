/*
 * Room table observer for ReminderNotesLiveData: when any table named at construction changes, it
 * calls invalidate() on the owner and ignores the set of changed tables.
 */
package app.notes;

import java.util.Set;

/**
 * Forwards every table-change callback to the owning ReminderNotesLiveData.
 */
public   class  CheckListTableObserver extends androidx.room.InvalidationTracker.Observer {

    public final ReminderNotesLiveData owner;


    public CheckListTableObserver(final ReminderNotesLiveData owner, final String firstTable,
                 final String... rest) {
        super(firstTable, rest);
        this.owner = owner;
    }

    @Override
    public void onInvalidated(Set<String> tables) {
        owner.invalidate();
    }
}
