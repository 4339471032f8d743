package app.notes;

public class CheckStateUpdater extends a.t.h {


    public CheckStateUpdater(NoteDaoImpl __db, a.t.e_2 roomDatabase) {
        super(roomDatabase);

    }

    @Override
    public String c() {
        // The first placeholder is the new is_check value and the second is the note id. If no id
        // matches, no row changes.
        String query = "UPDATE crawl_notes SET is_check = ? WHERE id =?";
        return query;
    }
}
