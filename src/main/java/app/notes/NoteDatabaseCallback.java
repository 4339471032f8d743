package app.notes;

import a.t.b.b_2;

import com.shopifydemo.DB.NoteRoomDataBase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates, drops and checks the four note tables. The CREATE statements in a() and the expected
 * columns and keys in c() have to describe the same schema, or c() throws on a database that a()
 * has just created.
 */
public class NoteDatabaseCallback extends a.t.f.a_2 {
    /**
     * Every table is created with IF NOT EXISTS, so running this on a database that already has
     * them changes nothing. crawl_notes and label are created before the two tables whose foreign
     * keys point at them.
     */
    @Override
    public void a(a.v.a.b_2 db) {
        ((a.v.a.a.b_2) db).b.execSQL("CREATE TABLE IF NOT EXISTS `crawl_notes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `note_title` TEXT, `note_detail` TEXT, `note_type` INTEGER, `is_check` INTEGER, `reminder` TEXT, `is_reminder` INTEGER NOT NULL, `is_delete` INTEGER NOT NULL, `is_pinned` INTEGER NOT NULL, `color` INTEGER, `is_stared` INTEGER NOT NULL, `is_lock` INTEGER NOT NULL, `is_archive` INTEGER NOT NULL, `create_at` TEXT NOT NULL)");
        ((a.v.a.a.b_2) db).b.execSQL("CREATE TABLE IF NOT EXISTS `check_list_table` (`check_list_id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `status` INTEGER, `note_id` INTEGER, FOREIGN KEY(`note_id`) REFERENCES `crawl_notes`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        ((a.v.a.a.b_2) db).b.execSQL("CREATE TABLE IF NOT EXISTS `label` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT)");
        ((a.v.a.a.b_2) db).b.execSQL("CREATE TABLE IF NOT EXISTS `label_note` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `label_id` INTEGER, `note_id` INTEGER, FOREIGN KEY(`note_id`) REFERENCES `crawl_notes`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`label_id`) REFERENCES `label`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        ((a.v.a.a.b_2) db).b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((a.v.a.a.b_2) db).b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"9252b17f0215c005b4baafcb5b3d02ac\")");
    }

    /**
     * Drops only the four note tables. room_master_table and its row are left in place.
     */
    @Override
    public void b(a.v.a.b_2 db) {
        ((a.v.a.a.b_2) db).b.execSQL("DROP TABLE IF EXISTS `crawl_notes`");
        ((a.v.a.a.b_2) db).b.execSQL("DROP TABLE IF EXISTS `check_list_table`");
        ((a.v.a.a.b_2) db).b.execSQL("DROP TABLE IF EXISTS `label`");
        ((a.v.a.a.b_2) db).b.execSQL("DROP TABLE IF EXISTS `label_note`");
    }

    public final NoteRoomDataBase_Impl database;

    public NoteDatabaseCallback(NoteRoomDataBase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    /**
     * Checks each table in turn against its expected columns, foreign keys and indices. The first
     * mismatch throws IllegalStateException naming the model class and printing both descriptions,
     * and tables after it are not checked.
     */
    @Override
    public void c(a.v.a.b_2 db) {
        HashMap<String, b_2.a_2> _columnsCrawlNotes = new HashMap<String, b_2.a_2>(14);
        // In each column entry the boolean matches NOT NULL in the CREATE statement, and the
        // number is 1 only for the primary key column. id is therefore false, 1, because the
        // CREATE statement does not declare it NOT NULL.
        _columnsCrawlNotes.put("id", new b_2.a_2("id", "INTEGER", false, 1));
        _columnsCrawlNotes.put("note_title", new b_2.a_2("note_title", "TEXT", false, 0));
        _columnsCrawlNotes.put("note_detail", new b_2.a_2("note_detail", "TEXT", false, 0));
        _columnsCrawlNotes.put("note_type", new b_2.a_2("note_type", "INTEGER", false, 0));
        _columnsCrawlNotes.put("is_check", new b_2.a_2("is_check", "INTEGER", false, 0));
        _columnsCrawlNotes.put("reminder", new b_2.a_2("reminder", "TEXT", false, 0));
        _columnsCrawlNotes.put("is_reminder", new b_2.a_2("is_reminder", "INTEGER", true, 0));
        _columnsCrawlNotes.put("is_delete", new b_2.a_2("is_delete", "INTEGER", true, 0));
        _columnsCrawlNotes.put("is_pinned", new b_2.a_2("is_pinned", "INTEGER", true, 0));
        _columnsCrawlNotes.put("color", new b_2.a_2("color", "INTEGER", false, 0));
        _columnsCrawlNotes.put("is_stared", new b_2.a_2("is_stared", "INTEGER", true, 0));
        _columnsCrawlNotes.put("is_lock", new b_2.a_2("is_lock", "INTEGER", true, 0));
        _columnsCrawlNotes.put("is_archive", new b_2.a_2("is_archive", "INTEGER", true, 0));
        _columnsCrawlNotes.put("create_at", new b_2.a_2("create_at", "TEXT", true, 0));
        // crawl_notes declares no foreign keys and no indices, so both sets stay empty. A key or
        // index added here but not to the CREATE statement makes this check throw.
        HashSet<b_2.b_3> _foreignKeysCrawlNotes = new HashSet<b_2.b_3>(0);
        HashSet<b_2.d_2> _indicesCrawlNotes = new HashSet<b_2.d_2>(0);
        b_2 _infoCrawlNotes = new b_2("crawl_notes", _columnsCrawlNotes, _foreignKeysCrawlNotes, _indicesCrawlNotes);
        b_2 _existingCrawlNotes = b_2.a(db, "crawl_notes");
        if (!_infoCrawlNotes.equals(_existingCrawlNotes)) {
            throw new IllegalStateException("Migration didn't properly handle crawl_notes(com.drarimex.dailynotes.Model.NoteModel).\n"
                    + " Expected:\n" + _infoCrawlNotes + "\n"
                    + " Found:\n" + _existingCrawlNotes);
        }
        HashMap<String, b_2.a_2> _columnsCheckListTable = new HashMap<String, b_2.a_2>(4);
        _columnsCheckListTable.put("check_list_id", new b_2.a_2("check_list_id", "INTEGER", false, 1));
        _columnsCheckListTable.put("title", new b_2.a_2("title", "TEXT", false, 0));
        _columnsCheckListTable.put("status", new b_2.a_2("status", "INTEGER", false, 0));
        _columnsCheckListTable.put("note_id", new b_2.a_2("note_id", "INTEGER", false, 0));
        HashSet<b_2.b_3> _foreignKeysCheckListTable = new HashSet<b_2.b_3>(1);
        // The arguments mirror the CREATE clause: the referenced table, ON DELETE CASCADE, ON
        // UPDATE NO ACTION, then the local columns and the referenced columns.
        _foreignKeysCheckListTable.add(new b_2.b_3("crawl_notes", "CASCADE", "NO ACTION",Arrays.asList("note_id"), Arrays.asList("id")));
        HashSet<b_2.d_2> _indicesCheckListTable = new HashSet<b_2.d_2>(0);
        b_2 _infoCheckListTable = new b_2("check_list_table", _columnsCheckListTable, _foreignKeysCheckListTable, _indicesCheckListTable);
        b_2 _existingCheckListTable = b_2.a(db, "check_list_table");
        if (!_infoCheckListTable.equals(_existingCheckListTable)) {
            throw new IllegalStateException("Migration didn't properly handle check_list_table(com.drarimex.dailynotes.Model.CheckListModel).\n"
                    + " Expected:\n" + _infoCheckListTable + "\n"
                    + " Found:\n" + _existingCheckListTable);
        }
        HashMap<String, b_2.a_2> _columnsLabel = new HashMap<String, b_2.a_2>(2);
        _columnsLabel.put("id", new b_2.a_2("id", "INTEGER", false, 1));
        _columnsLabel.put("title", new b_2.a_2("title", "TEXT", false, 0));
        HashSet<b_2.b_3> _foreignKeysLabel = new HashSet<b_2.b_3>(0);
        HashSet<b_2.d_2> _indicesLabel = new HashSet<b_2.d_2>(0);
        b_2 _infoLabel = new b_2("label", _columnsLabel, _foreignKeysLabel, _indicesLabel);
        b_2 _existingLabel = b_2.a(db, "label");
        if (!_infoLabel.equals(_existingLabel)) {
            throw new IllegalStateException("Migration didn't properly handle label(com.drarimex.dailynotes.Model.LabelModel).\n"
                    + " Expected:\n" + _infoLabel + "\n"
                    + " Found:\n" + _existingLabel);
        }
        HashMap<String, b_2.a_2> _columnsLabelNote = new HashMap<String, b_2.a_2>(3);
        _columnsLabelNote.put("id", new b_2.a_2("id", "INTEGER", false, 1));
        _columnsLabelNote.put("label_id", new b_2.a_2("label_id", "INTEGER", false, 0));
        _columnsLabelNote.put("note_id", new b_2.a_2("note_id", "INTEGER", false, 0));
        // There are two keys, one per parent table, and both are declared ON DELETE CASCADE,
        // exactly as in the CREATE statement.
        HashSet<b_2.b_3> _foreignKeysLabelNote = new HashSet<b_2.b_3>(2);
        _foreignKeysLabelNote.add(new b_2.b_3("crawl_notes", "CASCADE", "NO ACTION", Arrays.asList("note_id"), Arrays.asList("id")));
        _foreignKeysLabelNote.add(new b_2.b_3("label", "CASCADE", "NO ACTION", Arrays.asList("label_id"), Arrays.asList("id")));
        HashSet<b_2.d_2> _indicesLabelNote = new HashSet<b_2.d_2>(0);
        b_2 _infoLabelNote = new b_2("label_note", _columnsLabelNote, _foreignKeysLabelNote, _indicesLabelNote);
        b_2 _existingLabelNote = b_2.a(db, "label_note");
        if (!_infoLabelNote.equals(_existingLabelNote)) {
            throw new IllegalStateException("Migration didn't properly handle label_note(com.drarimex.dailynotes.Model.NoteLabelModel).\n"
                    + " Expected:\n" + _infoLabelNote + "\n"
                    + " Found:\n" + _existingLabelNote);
        }
    }
}
