package app.notes;

import java.util.Set;

public class LabelTableObserver extends a.t.d_2.b_2 {

    public final LabelLiveData owner;

    public LabelTableObserver(LabelLiveData owner, String table, String...
            tables) {
        super(table, tables);
        this.owner = owner;
    }

    /**
     * Forwards every reported change to owner.b() without looking at which tables changed.
     */
    @Override
    public void a(Set<String> tables) {
        owner.b();
    }
}
