/*
 * Saves a label title typed on the label screen. At position 0 it inserts a new row and appends
 * the label to the activity list. At any other position it updates the stored title by id and
 * replaces that list entry. Each path first asks isLabelNameTaken; when the name is taken, it
 * changes nothing and shows a snackbar instead. Adapter notifications are posted to the UI thread.
 */
package app.notes.ui;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.notes.LabelDao2;
import app.notes.LabelDaoImpl2;
import app.notes.dialog.UtilsKt;
import app.notes.model.LabelModel;

import com.drarimex.dailynotes.BaseApplication;
import com.drarimex.dailynotes.LabelActivity;
import com.drarimex.dailynotes.R;
import com.shopifydemo.DB.NoteRoomDataBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Adds a label when position is 0, otherwise renames the one at that position in the activity
 * list.
 */
public final class LabelSaveTask extends Lambda implements Function1 {
    public final LabelActivity activity;
    /**
     * Index into the activity list, where 0 is the add row.
     */
    public final int position;
    public final String label;

    @Override
    public Object invoke(Object receiver) {
        if ((app.async.WeakHolder) receiver == null) {
            Intrinsics.checkParameterIsNotNull(null, "$receiver");
            throw null;
        }
        int i2 = this.position;
        // Position 0 is the row for adding a new label
        if (i2 == 0) {
            // A taken name skips the insert and falls through to the snackbar at the end.
            if (!LabelActivity.isLabelNameTaken(this.activity, i2, this.label)) {
                Long newId = null;
                NoteRoomDataBase db2 = BaseApplication.getInstance().getDatabase();
                if (db2 != null) {
                    LabelDao2 dao2 = db2.labelDao();
                    if (dao2 != null) {
                        // The database gets this model. The list below gets the label with the new
                        // row id.
                        LabelModel newLabel = new LabelModel(null, this.label, 1);
                        // insert returns the new row id, which goes into the list entry so that
                        // later renames and deletes can find the row.
                        newId = ((LabelDaoImpl2) dao2).insert(newLabel);
                    }
                }
                // The list and adapter are updated even when the database or DAO is null; then the
                // id stays null.
                LabelActivity.getLabels(this.activity).add(new LabelModel(newId, this.label));
                RecyclerView.Adapter adapter2 = LabelActivity.getAdapter(this.activity);
                if (adapter2 != null) {
                    // The new entry is the last one; for example, with the add row and three
                    // labels the size is 4 and index 3 is notified.
                    this.activity.runOnUiThread(() -> adapter2.notifyItemInserted(LabelActivity.getLabels(this.activity).size() - 1));
                }
                return Unit.INSTANCE;
            }
        } else if (!LabelActivity.isLabelNameTaken(this.activity, i2, this.label)) {
            // The id comes from the current list entry; a null id skips the database update, but
            // the list entry is still replaced below.
            Long id = ((LabelModel) LabelActivity.getLabels(this.activity).get(this.position)).id;
            if (id != null) {
                long longValue = id;
                NoteRoomDataBase db = BaseApplication.getInstance().getDatabase();
                if (db != null) {
                    LabelDao2 dao = db.labelDao();
                    if (dao != null) {
                        String label = this.label;
                        LabelDaoImpl2 daoImpl = (LabelDaoImpl2) dao;
                        // The title binds to the first parameter and the id to the second; a null
                        // title binds SQL NULL.
                        SupportSQLiteStatement statement = daoImpl.updateStatement.acquire();
                        daoImpl.database.beginTransaction();
                        try {
                            if (label == null) {
                                statement.bindNull(1);
                            } else {
                                statement.bindString(1, label);
                            }
                            statement.bindLong(2, longValue);
                            statement.executeUpdateDelete();
                            daoImpl.database.setTransactionSuccessful();
                        } finally {
                            // Runs even on failure, rolling back an unfinished update and
                            // returning the statement to the pool.
                            daoImpl.database.endTransaction();
                            daoImpl.updateStatement.release(statement);
                        }
                    }
                }
            }
            // A new model keeps the old id with the new title, built with the two-argument
            // constructor.
            LabelActivity.getLabels(this.activity).set(this.position, new LabelModel(((LabelModel) LabelActivity.getLabels(this.activity).get(this.position)).id, this.label));
            RecyclerView.Adapter adapter = LabelActivity.getAdapter(this.activity);
            if (adapter != null) {
                this.activity.runOnUiThread(() -> adapter.notifyItemChanged(this.position));
            }
            return Unit.INSTANCE;
        }
        // Reached only when the name is taken, from either branch.
        CoordinatorLayout coordinatorLabel = (CoordinatorLayout) this.activity.findCachedView(ViewIds.coordinatorLabel);
        Intrinsics.checkExpressionValueIsNotNull(coordinatorLabel, "coordinatorLabel");
        String message = this.activity.getResources().getString(R.string.label_exits);
        Intrinsics.checkExpressionValueIsNotNull(message, "resources.getString(R.string.label_exits)");
        UtilsKt.showSnackbar(coordinatorLabel, message, 0, "", null);
        return Unit.INSTANCE;
    }

    public LabelSaveTask(LabelActivity labelActivity, int i, String str) {
        super(1);
        this.activity = labelActivity;
        this.position = i;
        this.label = str;
    }
}
