/*
 * Reloads the label screen. It clears LabelActivity's list, reads every row of the label table
 * through LabelDaoImpl2's database and appends them. It then puts the add-label row at index 0 and
 * builds a new LabelAdapter wired to the click, delete and save callbacks. Last, it attaches that
 * adapter to the RecyclerView on the UI thread.
 */
package app.notes.ui;

import android.database.Cursor;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;

import app.notes.LabelDao2;
import app.notes.LabelDaoImpl2;
import app.notes.call.text.LabelAdapter;
import app.notes.model.LabelModel;

import com.drarimex.dailynotes.BaseApplication;
import com.drarimex.dailynotes.LabelActivity;
import com.shopifydemo.DB.NoteRoomDataBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class LabelLoadTask extends Lambda implements Function1 {
    public final LabelActivity activity;

    @Override
    public Object invoke(Object receiver) {
        if ((app.async.WeakHolder) receiver == null) {
            Intrinsics.checkParameterIsNotNull(null, "$receiver");
            throw null;
        }
        // Cleared first so that loading again does not duplicate rows; if the database or DAO is
        // null, the list ends up holding only the add row.
        LabelActivity.getLabels(this.activity).clear();
        NoteRoomDataBase db = BaseApplication.getInstance().getDatabase();
        if (db != null) {
            LabelDao2 labelDao = db.labelDao();
            if (labelDao != null) {
                LabelDaoImpl2 daoImpl = (LabelDaoImpl2) labelDao;
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from label", 0);
                Cursor cursor = daoImpl.database.query(query);
                List<LabelModel> labels;
                try {
                    int idColumn = cursor.getColumnIndexOrThrow("id");
                    int titleColumn = cursor.getColumnIndexOrThrow("title");
                    // Sized from the row count so the list does not grow while it fills.
                    labels = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A NULL id column stays a null id rather than becoming 0.
                        Long id = cursor.isNull(idColumn) ? null
                                : Long.valueOf(cursor.getLong(idColumn));
                        String title = cursor.getString(titleColumn);
                        labels.add(new LabelModel(id, title));
                    }
                } finally {
                    // Runs even if reading throws, closing the cursor and returning the query to
                    // Room's pool.
                    cursor.close();
                    query.release();
                }
                LabelActivity.getLabels(this.activity).addAll(labels);
            }
        }
        // The first row is the entry for adding a new label
        LabelActivity.getLabels(this.activity).add(0, new LabelModel(null, "", 1));
        LabelActivity activity = this.activity;
        // The three callbacks route row clicks to setSelectedPosition, deletes to
        // confirmDeleteLabel and saves to saveLabelOf.
        LabelActivity.setAdapter(activity, new LabelAdapter(activity, LabelActivity.getLabels(activity), new LabelClickFunction(this.activity), new LabelDeleteFunction(this.activity), new LabelSaveFunction(this.activity)));
        RecyclerView commonRecyclerView = (RecyclerView) this.activity.findCachedView(ViewIds.commonRecyclerView);
        Intrinsics.checkExpressionValueIsNotNull(commonRecyclerView, "commonRecyclerView");
        // The view change is posted to the UI thread because a RecyclerView may only be changed
        // there; the adapter is read again when the post runs.
        this.activity.runOnUiThread(() -> commonRecyclerView.setAdapter(LabelActivity.getAdapter(this.activity)));
        return Unit.INSTANCE;
    }

    public LabelLoadTask(LabelActivity labelActivity) {
        super(1);
        this.activity = labelActivity;
    }
}
