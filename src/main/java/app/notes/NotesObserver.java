package app.notes;

import java.util.Set;

/**
 * Passes any reported change, whatever tables are named, to the owning CheckListNotesLiveData.
 */
public class NotesObserver extends a.t.d_2.b_2 {
   public final CheckListNotesLiveData owner;
   public NotesObserver(CheckListNotesLiveData checkListNotesBean, String firstTable, String... rest) {
     super(firstTable, rest);
     this.owner = checkListNotesBean;
   }

     @Override
     public void a(Set<String> tables) {
        owner.b();
     }

}
