package app.notes;

import java.util.Set;

public class CheckListTableObserver2 extends androidx.room.InvalidationTracker.Observer {

    public final ActiveNotesLiveData owner;

    public CheckListTableObserver2(ActiveNotesLiveData owner, String table, String... tables) {
        super(table, tables);
        this.owner = owner;
    }

    /**
     * Any change to check_list_table or crawl_notes is passed on as owner.invalidate().
     */
    @Override
    public void onInvalidated(Set<String> tables) {
        owner.invalidate();
    }
}
