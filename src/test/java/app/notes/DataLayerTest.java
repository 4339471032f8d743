/*
 * Exercises the notes database end to end under Robolectric. Each test writes through the DAOs
 * taken from BaseApplication's database and reads back either with raw counts or through the
 * generated LiveData query classes, built here with the same SQL and bindings the screens use.
 * Reads are observed with await, which pumps the main looper until the LiveData holds the wanted
 * value, because Room computes on its query executor and delivers on the main thread. tearDown
 * closes the database and calls NoteRoomDataBase.destroyInstance after every test.
 */
package app.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import app.notes.model.CheckListModel;
import app.notes.model.LabelModel;
import app.notes.model.NoteLabelModel;
import app.notes.model.NoteModel;
import app.notes.model.NoteWithChecklist;

import com.drarimex.dailynotes.BaseApplication;
import com.shopifydemo.DB.NoteRoomDataBase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The data layer on real Room, reached the way the app reaches it: BaseApplication's database. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private NoteRoomDataBase db() {
        return BaseApplication.getInstance().getDatabase();
    }

    private NoteDaoImpl notes() {
        // The cast to the generated NoteDaoImpl gives access to its database field, whose query
        // executor the LiveData classes below need.
        return (NoteDaoImpl) db().noteDao();
    }

    private long insertNote(String title, boolean checkList) {
        return db().noteDao().insertNote(new NoteModel(null, title, "detail", checkList, false, null,
                false, false, false, -1, false, false, false, "2024-01-01"));
    }

    /** The notes list's query (NoteListLoader): not archived, not in the bin. */
    private LiveData<List<NoteWithChecklist>> activeNotes() {
        // acquire's second argument is the number of ? placeholders. The binds below use 1-based
        // indexes, and binding 0 to both flags selects notes that are neither archived nor
        // deleted.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from crawl_notes where is_archive=? and is_delete=?", 2);
        query.bindLong(1, 0);
        query.bindLong(2, 0);
        return live(new ActiveNotesLiveData(notes(), notes().database.getQueryExecutor(), query));
    }

    @SuppressWarnings("unchecked")
    private static LiveData<List<NoteWithChecklist>> live(ComputableLiveData<?> query) {
        // The cast is unchecked because ComputableLiveData is taken as a wildcard, which lets the
        // three query classes share this helper.
        return (LiveData<List<NoteWithChecklist>>) query.getLiveData();
    }

    /** Observes the LiveData and idles the main looper until the value satisfies the check. */
    @SuppressWarnings("unchecked")
    private static <T> T await(LiveData<T> liveData, Predicate<T> check) throws InterruptedException {
        // A one-slot array holds the latest value because the lambda cannot assign a local
        // variable.
        Object[] box = new Object[1];
        // observeForever needs no lifecycle owner and is never removed, so every await on the same
        // LiveData adds another observer.
        liveData.observeForever(value -> box[0] = value);
        // The loop runs at most 500 rounds of a 10 ms sleep plus a main-looper idle, about five
        // seconds, before the assertion below fails and reports the last value seen.
        for (int i = 0; i < 500 && (box[0] == null || !check.test((T) box[0])); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("LiveData never reached the expected value: " + box[0], box[0] != null && check.test((T) box[0]));
        return (T) box[0];
    }

    private long count(String table) {
        try (Cursor c = db().query("SELECT count(*) FROM " + table, null)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    @After
    public void tearDown() {
        db().close();
        NoteRoomDataBase.destroyInstance();
    }

    @Test
    public void applicationStartsAndOpensTheDatabase() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        assertSame(app, BaseApplication.getInstance());
        // Asking for the writable database makes Room open it, which creates the file checked on
        // the next line.
        db().getOpenHelper().getWritableDatabase();
        assertTrue(app.getDatabasePath("crawls_notes_db").exists());
    }

    @Test
    public void textNoteIsSavedAndListed() throws Exception {
        long id = insertNote("Shopping", false);
        List<NoteWithChecklist> list = await(activeNotes(), l -> l.size() == 1);
        assertEquals(Long.valueOf(id), list.get(0).note.id);
        assertEquals("Shopping", list.get(0).note.note_title);
    }

    @Test
    public void checkListRowsAreSavedAndAttached() throws Exception {
        long id = insertNote("Packing", true);
        db().checkListDao().insertAll(Arrays.asList(new CheckListModel(null, "Socks", true, id),
                new CheckListModel(null, "Boots", false, id)));
        NoteWithChecklist item = await(activeNotes(), l -> l.size() == 1).get(0);
        // Both checklist rows are found through their note id. The order checked is the order of
        // insertion: Socks, ticked, first and Boots, unticked, second.
        assertEquals(2, item.checklist.size());
        assertEquals("Socks", item.checklist.get(0).title);
        assertEquals(Boolean.FALSE, item.checklist.get(1).status);
    }

    @Test
    public void updateNoteRewritesTheNote() throws Exception {
        long id = insertNote("Old", false);
        // updateNote rewrites every column in one call. The test then reads back the pinned and
        // starred flags and colour 5 through the active notes list.
        db().noteDao().updateNote(id, "New", "text", false, false, null, false, false, true, 5,
                true, false, false, "2024-02-02");
        NoteModel note = await(activeNotes(), l -> l.size() == 1).get(0).note;
        assertEquals("New", note.note_title);
        assertTrue(note.is_pinned && note.is_stared);
        assertEquals(Integer.valueOf(5), note.color);
    }

    @Test
    public void labelsAreLinkedAndListTheirNotes() throws Exception {
        long id = insertNote("Tagged", false);
        // The join must leave out this second, unlabelled note, so a result of size 1 shows that
        // the label filter works.
        insertNote("Untagged", false);
        db().labelDao().insert(new LabelModel(null, "Work"));
        LabelModel label = await(db().labelDao().getAllLabels(), l -> l.size() == 1).get(0);
        db().noteLabelDao().insertLabelNotes(Collections.singletonList(new NoteLabelModel(null, label.id, id, 0)));
        // The label screen's query (NoteQueryRunnable) binds the label id as a string.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT n.* from crawl_notes as n inner join label_note as ln on ln.note_id=n.id and  ln.label_id=? where n.is_delete=? ", 2);
        query.bindString(1, String.valueOf(label.id));
        query.bindLong(2, 0);
        List<NoteWithChecklist> list = await(live(new LabelNotesLiveData(notes(), notes().database.getQueryExecutor(), query)), l -> l.size() == 1);
        assertEquals("Tagged", list.get(0).note.note_title);
    }

    @Test
    public void notesMoveToTheBinAndBack() throws Exception {
        long id = insertNote("Draft", false);
        // One LiveData is kept across the steps, so the same query is seen first with the note,
        // then empty, then with the note again.
        LiveData<List<NoteWithChecklist>> active = activeNotes();
        await(active, l -> l.size() == 1);
        db().noteDao().updateNotesDeleted(true, Collections.singletonList(id));
        await(active, List::isEmpty);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from crawl_notes where is_delete=?", 1);
        query.bindLong(1, 1);
        await(live(new DeletedNotesLiveData(notes(), notes().database.getQueryExecutor(), query)), l -> l.size() == 1);
        db().noteDao().updateNotesDeleted(false, Collections.singletonList(id));
        assertTrue(await(active, l -> l.size() == 1).get(0).note.id == id);
    }

    @Test
    public void deletingNotesCascadesToRowsAndLinks() {
        long id = insertNote("Gone", true);
        db().checkListDao().insertAll(Collections.singletonList(new CheckListModel(null, "Item", false, id)));
        // Giving the label a fixed id of 1 lets the link row refer to it without reading it back.
        db().labelDao().insert(new LabelModel(1L, "Home"));
        db().noteLabelDao().insertLabelNotes(Collections.singletonList(new NoteLabelModel(null, 1L, id, 0)));
        db().noteDao().deleteNotes(Collections.singletonList(id));
        // Removing the note also removes its checklist rows and label links, while the label
        // itself stays.
        assertEquals(0, count("crawl_notes"));
        assertEquals(0, count("check_list_table"));
        assertEquals(0, count("label_note"));
        assertEquals(1, count("label"));
    }
}
