package app.notes;

public class NoteUpdater extends a.t.h {

    public NoteUpdater(NoteDaoImpl __db, a.t.e_2 roomDatabase) {
        super(roomDatabase);

    }

    @Override
    public String c() {
        // The thirteen values follow this column order and id is the fourteenth, last placeholder,
        // whereas the insert binds id first.
        String query = "Update crawl_notes set note_title=?,note_detail=?,note_type=?,is_check=?,reminder=?,is_reminder=?,is_delete=?,is_pinned=?,color=?,is_stared=?,is_lock=?,is_archive=?,create_at=? where id=?";
        return query;
    }
}
