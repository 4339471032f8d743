package app.notes;

import java.util.Set;

/**
 * Passes any reported change, whatever tables are named, to the owning ArchivedNotesLiveData.
 */
public class NotesObserver extends androidx.room.InvalidationTracker.Observer {
   public final ArchivedNotesLiveData owner;
   public NotesObserver(ArchivedNotesLiveData checkListNotesBean, String firstTable, String... rest) {
     super(firstTable, rest);
     this.owner = checkListNotesBean;
   }

     @Override
     public void onInvalidated(Set<String> tables) {
        owner.invalidate();
     }

}
