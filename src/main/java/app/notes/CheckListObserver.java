package app.notes;

import java.util.Set;

/**
 * Forwards every table-change callback to the owning CheckListLiveData.
 */
public class CheckListObserver extends a.t.d_2.b_2 {
    public final CheckListLiveData owner;


    public CheckListObserver(final CheckListLiveData owner, final String firstTable, final String... rest) {
        super(firstTable, rest);
        this.owner = owner;
    }


    @Override
    public void a(Set<String> tables) {
        // The changed-table set is never inspected, so every callback reaches the owner.
        this.owner.b();
    }

}
