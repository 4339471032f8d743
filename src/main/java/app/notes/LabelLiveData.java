/*
 * Keeps a live list of all labels. compute() runs on the given executor: the first run registers a
 * table observer on label, and each run reads every row of the shared query into LabelModel
 * objects. A reported change calls invalidate(), which schedules compute() again.
 */
package app.notes;

import android.database.Cursor;

import app.notes.model.LabelModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class LabelLiveData extends androidx.lifecycle.ComputableLiveData {
    public final LabelDaoImpl2 labelDao;

    /**
     * Null until the first compute(). The tracker holds the observer only weakly, so this field
     * keeps it reachable.
     */
    public androidx.room.InvalidationTracker.Observer observer;
    public final androidx.room.RoomSQLiteQuery query;

    public LabelLiveData(LabelDaoImpl2 labelDao, Executor executor, androidx.room.RoomSQLiteQuery query) {
        super(executor);
        this.labelDao = labelDao;
        this.query = query;
    }


    @Override
    public Object compute() {

        // The observer is created and passed to addWeakObserver only on the first call. Later calls reuse
        // it, so each instance hands it over once.
        if (observer == null) {
            observer = new LabelTableObserver(this, "label");
            LabelDaoImpl2.getDatabase(labelDao).getInvalidationTracker().addWeakObserver(observer);
        }
        List<LabelModel> labelList;
        Cursor cursor = LabelDaoImpl2.getDatabase(labelDao).query(query);
        try {
            final int labelIdIndex = cursor.getColumnIndexOrThrow("id");
            final int titleIndex = cursor.getColumnIndexOrThrow("title");
            // Sized to the row count: 3 rows yield 3 labels in cursor order, and no rows yield an
            // empty list.
            labelList = new ArrayList<LabelModel>(cursor.getCount());

            while (cursor.moveToNext()) {
                final Long _tmpId;
                // A NULL id is kept as null in the model.
                if (cursor.isNull(labelIdIndex)) {
                    _tmpId = null;
                } else {
                    _tmpId = cursor.getLong(labelIdIndex);
                }
                final String _tmpTitle;
                _tmpTitle = cursor.getString(titleIndex);
                LabelModel _item = new LabelModel(_tmpId, _tmpTitle);

                labelList.add(_item);

            }
        } finally
        {
            // Closed in finally, so the cursor is freed even when getColumnIndexOrThrow throws on
            // a missing column.
            cursor.close();
        }
        return labelList;
    }

    /**
     * query.release() runs only when this instance is finalized.
     */
    @Override
    public void finalize() {
        query.release();
    }
}
