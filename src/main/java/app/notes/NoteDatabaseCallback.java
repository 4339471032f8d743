/*
 * Acts as Room's open-helper delegate for the notes database. createAllTables builds crawl_notes,
 * check_list_table, label, label_note and the master table. dropAllTables removes the four note
 * tables. validateMigration reads each note table back with TableInfo.read and compares it with a
 * hand-built expected description, throwing on the first mismatch. The version given to the
 * constructor goes to the Delegate superclass.
 */
package app.notes;

import androidx.room.util.TableInfo;

import com.shopifydemo.DB.NoteRoomDataBase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates, drops and checks the four note tables. The CREATE statements in createAllTables() and the
 * columns and keys expected in validateMigration() must describe the same schema, or it throws on a
 * database that createAllTables() has just created.
 */
public abstract class NoteDatabaseCallback extends androidx.room.RoomOpenHelper.Delegate {
    @Override
    public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes each CREATE a no-op for a table that is already there, so an
        // existing table keeps its old shape until validateMigration checks it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `crawl_notes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `note_title` TEXT, `note_detail` TEXT, `note_type` INTEGER, `is_check` INTEGER, `reminder` TEXT, `is_reminder` INTEGER NOT NULL, `is_delete` INTEGER NOT NULL, `is_pinned` INTEGER NOT NULL, `color` INTEGER, `is_stared` INTEGER NOT NULL, `is_lock` INTEGER NOT NULL, `is_archive` INTEGER NOT NULL, `create_at` TEXT NOT NULL)");
        // Parent tables come before the tables whose foreign keys name them. Where SQLite enforces
        // foreign keys, ON DELETE CASCADE means that deleting note 7 also removes its check list
        // rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `check_list_table` (`check_list_id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `status` INTEGER, `note_id` INTEGER, FOREIGN KEY(`note_id`) REFERENCES `crawl_notes`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `label` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT)");
        // label_note carries two cascading keys, so removing either its note or its label removes
        // the link row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `label_note` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `label_id` INTEGER, `note_id` INTEGER, FOREIGN KEY(`note_id`) REFERENCES `crawl_notes`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`label_id`) REFERENCES `label`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Holds one row with the schema identity hash that the next statement writes.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"9252b17f0215c005b4baafcb5b3d02ac\")");
    }

    @Override
    public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Drops only the four note tables; room_master_table is left in place.
        db.execSQL("DROP TABLE IF EXISTS `crawl_notes`");
        db.execSQL("DROP TABLE IF EXISTS `check_list_table`");
        db.execSQL("DROP TABLE IF EXISTS `label`");
        db.execSQL("DROP TABLE IF EXISTS `label_note`");
    }

    public final NoteRoomDataBase_Impl database;

    public NoteDatabaseCallback(NoteRoomDataBase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void validateMigration(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // TableInfo.Column takes the name, the type, a not-null flag and the primary-key position.
        // id is position 1 of the key and is nullable because its CREATE has no NOT NULL.
        // is_reminder is declared NOT NULL, so it gets true, with position 0.
        HashMap<String, TableInfo.Column> _columnsCrawlNotes = new HashMap<String, TableInfo.Column>(14);
        _columnsCrawlNotes.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsCrawlNotes.put("note_title", new TableInfo.Column("note_title", "TEXT", false, 0));
        _columnsCrawlNotes.put("note_detail", new TableInfo.Column("note_detail", "TEXT", false, 0));
        _columnsCrawlNotes.put("note_type", new TableInfo.Column("note_type", "INTEGER", false, 0));
        _columnsCrawlNotes.put("is_check", new TableInfo.Column("is_check", "INTEGER", false, 0));
        _columnsCrawlNotes.put("reminder", new TableInfo.Column("reminder", "TEXT", false, 0));
        _columnsCrawlNotes.put("is_reminder", new TableInfo.Column("is_reminder", "INTEGER", true, 0));
        _columnsCrawlNotes.put("is_delete", new TableInfo.Column("is_delete", "INTEGER", true, 0));
        _columnsCrawlNotes.put("is_pinned", new TableInfo.Column("is_pinned", "INTEGER", true, 0));
        _columnsCrawlNotes.put("color", new TableInfo.Column("color", "INTEGER", false, 0));
        _columnsCrawlNotes.put("is_stared", new TableInfo.Column("is_stared", "INTEGER", true, 0));
        _columnsCrawlNotes.put("is_lock", new TableInfo.Column("is_lock", "INTEGER", true, 0));
        _columnsCrawlNotes.put("is_archive", new TableInfo.Column("is_archive", "INTEGER", true, 0));
        _columnsCrawlNotes.put("create_at", new TableInfo.Column("create_at", "TEXT", true, 0));
        // An empty foreign key set is part of the expectation, so any foreign key found on
        // crawl_notes fails the comparison.
        HashSet<TableInfo.ForeignKey> _foreignKeysCrawlNotes = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> _indicesCrawlNotes = new HashSet<TableInfo.Index>(0);
        TableInfo _infoCrawlNotes = new TableInfo("crawl_notes", _columnsCrawlNotes, _foreignKeysCrawlNotes, _indicesCrawlNotes);
        TableInfo _existingCrawlNotes = TableInfo.read(db, "crawl_notes");
        // equals compares the expected and read tables. On a mismatch, both are printed in the
        // exception so the differing column can be seen.
        if (!_infoCrawlNotes.equals(_existingCrawlNotes)) {
            throw new IllegalStateException("Migration didn't properly handle crawl_notes(com.drarimex.dailynotes.Model.NoteModel).\n"
                    + " Expected:\n" + _infoCrawlNotes + "\n"
                    + " Found:\n" + _existingCrawlNotes);
        }
        // Sized to four columns. check_list_id is the only primary key column, and status is
        // INTEGER because the insertion adapter stores booleans as 1 or 0.
        HashMap<String, TableInfo.Column> _columnsCheckListTable = new HashMap<String, TableInfo.Column>(4);
        _columnsCheckListTable.put("check_list_id", new TableInfo.Column("check_list_id", "INTEGER", false, 1));
        _columnsCheckListTable.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsCheckListTable.put("status", new TableInfo.Column("status", "INTEGER", false, 0));
        _columnsCheckListTable.put("note_id", new TableInfo.Column("note_id", "INTEGER", false, 0));
        HashSet<TableInfo.ForeignKey> _foreignKeysCheckListTable = new HashSet<TableInfo.ForeignKey>(1);
        // The ForeignKey arguments run table, on-delete, on-update, local columns, referenced
        // columns. This matches ON DELETE CASCADE ON UPDATE NO ACTION in the CREATE, so swapping
        // the two actions would fail validation.
        _foreignKeysCheckListTable.add(new TableInfo.ForeignKey("crawl_notes", "CASCADE", "NO ACTION",Arrays.asList("note_id"), Arrays.asList("id")));
        HashSet<TableInfo.Index> _indicesCheckListTable = new HashSet<TableInfo.Index>(0);
        TableInfo _infoCheckListTable = new TableInfo("check_list_table", _columnsCheckListTable, _foreignKeysCheckListTable, _indicesCheckListTable);
        TableInfo _existingCheckListTable = TableInfo.read(db, "check_list_table");
        if (!_infoCheckListTable.equals(_existingCheckListTable)) {
            throw new IllegalStateException("Migration didn't properly handle check_list_table(com.drarimex.dailynotes.Model.CheckListModel).\n"
                    + " Expected:\n" + _infoCheckListTable + "\n"
                    + " Found:\n" + _existingCheckListTable);
        }
        // label is checked before label_note, the same order as creation. Each check throws on its
        // own table, so later tables are not read after a failure.
        HashMap<String, TableInfo.Column> _columnsLabel = new HashMap<String, TableInfo.Column>(2);
        _columnsLabel.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsLabel.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        HashSet<TableInfo.ForeignKey> _foreignKeysLabel = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> _indicesLabel = new HashSet<TableInfo.Index>(0);
        TableInfo _infoLabel = new TableInfo("label", _columnsLabel, _foreignKeysLabel, _indicesLabel);
        TableInfo _existingLabel = TableInfo.read(db, "label");
        if (!_infoLabel.equals(_existingLabel)) {
            throw new IllegalStateException("Migration didn't properly handle label(com.drarimex.dailynotes.Model.LabelModel).\n"
                    + " Expected:\n" + _infoLabel + "\n"
                    + " Found:\n" + _existingLabel);
        }
        HashMap<String, TableInfo.Column> _columnsLabelNote = new HashMap<String, TableInfo.Column>(3);
        _columnsLabelNote.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsLabelNote.put("label_id", new TableInfo.Column("label_id", "INTEGER", false, 0));
        _columnsLabelNote.put("note_id", new TableInfo.Column("note_id", "INTEGER", false, 0));
        // Both of label_note's keys must be present. A set missing one, or with a different
        // action, no longer equals the table that createAllTables builds.
        HashSet<TableInfo.ForeignKey> _foreignKeysLabelNote = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysLabelNote.add(new TableInfo.ForeignKey("crawl_notes", "CASCADE", "NO ACTION", Arrays.asList("note_id"), Arrays.asList("id")));
        _foreignKeysLabelNote.add(new TableInfo.ForeignKey("label", "CASCADE", "NO ACTION", Arrays.asList("label_id"), Arrays.asList("id")));
        HashSet<TableInfo.Index> _indicesLabelNote = new HashSet<TableInfo.Index>(0);
        TableInfo _infoLabelNote = new TableInfo("label_note", _columnsLabelNote, _foreignKeysLabelNote, _indicesLabelNote);
        TableInfo _existingLabelNote = TableInfo.read(db, "label_note");
        if (!_infoLabelNote.equals(_existingLabelNote)) {
            throw new IllegalStateException("Migration didn't properly handle label_note(com.drarimex.dailynotes.Model.NoteLabelModel).\n"
                    + " Expected:\n" + _infoLabelNote + "\n"
                    + " Found:\n" + _existingLabelNote);
        }
    }
}
