package app.notes;

public class NoteDeleter extends a.t.h {


    public NoteDeleter(NoteDaoImpl __db, a.t.e_2 roomDatabase) {
        super(roomDatabase);

    }

    @Override
    public String c() {
        // Removes every row whose id equals the single placeholder; if none match, nothing is
        // removed.
        String query = "DELETE From crawl_notes WHERE id =?";
        return query;
    }

}
