package app.notes;

import java.util.Set;

/**
 * Passes any reported change, whatever tables are named, to the owning CheckListNotesLiveData.
 */
public class NotesObserver extends androidx.room.InvalidationTracker.Observer {
   public final CheckListNotesLiveData owner;
   public NotesObserver(CheckListNotesLiveData checkListNotesBean, String firstTable, String... rest) {
     super(firstTable, rest);
     this.owner = checkListNotesBean;
   }

     @Override
     public void onInvalidated(Set<String> tables) {
        owner.invalidate();
     }

}
