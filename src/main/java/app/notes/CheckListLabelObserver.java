package app.notes;

import java.util.Set;

/**
 * Forwards every reported change to the owning LabelNotesLiveData; the set of table names is
 * ignored.
 */
public class CheckListLabelObserver extends androidx.room.InvalidationTracker.Observer {

    public final LabelNotesLiveData owner;

    public CheckListLabelObserver(LabelNotesLiveData notesWithLabelsBean, String firstTable, String... rest) {
        super(firstTable, rest);
        this.owner = notesWithLabelsBean;
    }

    @Override
    public void onInvalidated(Set<String> tables) {
        owner.invalidate();
    }

}
