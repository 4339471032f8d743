package app.notes;

import java.util.Set;

/**
 * Hands every reported change to the owning StarredNotesLiveData without looking at the table
 * set.
 */
public class CheckListNotesObserver extends androidx.room.InvalidationTracker.Observer {

  public final StarredNotesLiveData owner;

  public CheckListNotesObserver(StarredNotesLiveData checkListNotesBean, String firstTable, 
      String... rest) {
     super(firstTable, rest);
     this.owner = checkListNotesBean;
  }

    @Override
    public void onInvalidated(Set<String> tables) {
        owner.invalidate();
    }

}
