/*
 * Deletes one label row from the database, using the id that LabelDeleteClickListener stored when
 * the delete was confirmed. It runs LabelDaoImpl2's prepared delete statement inside a
 * transaction. The list and adapter are not touched here, because the listener has already updated
 * them.
 */
package app.notes.ui;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.notes.LabelDao2;
import app.notes.LabelDaoImpl2;
import app.notes.model.LabelModel;

import com.drarimex.dailynotes.BaseApplication;
import com.drarimex.dailynotes.LabelActivity;
import com.shopifydemo.DB.NoteRoomDataBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LabelDeleteTask extends Lambda implements Function1 {
    public final LabelDeleteClickListener owner;

    @Override
    public Object invoke(Object receiver) {
        // A null receiver throws before any database work.
        if ((app.async.WeakHolder) receiver == null) {
            Intrinsics.checkParameterIsNotNull(null, "$receiver");
            throw null;
        }
        NoteRoomDataBase db = BaseApplication.getInstance().getDatabase();
        // With no database or DAO, nothing is deleted and Unit is returned.
        if (db != null) {
            LabelDao2 labelDao = db.labelDao();
            if (labelDao != null) {
                // The id was taken when the delete was confirmed, before the row left the list. A
                // null id, such as the add row at index 0 has, throws NullPointerException.
                Long id = owner.labelId;
                if (id == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                long longValue = id;
                LabelDaoImpl2 daoImpl = (LabelDaoImpl2) labelDao;
                // The statement comes from a pool held by the DAO; the id is bound to its first
                // parameter.
                SupportSQLiteStatement statement = daoImpl.deleteStatement.acquire();
                daoImpl.database.beginTransaction();
                try {
                    statement.bindLong(1, longValue);
                    statement.executeUpdateDelete();
                    daoImpl.database.setTransactionSuccessful();
                } finally {
                    // Runs even when the update throws, so a failed delete is rolled back and the
                    // statement always goes back to the pool.
                    daoImpl.database.endTransaction();
                    daoImpl.deleteStatement.release(statement);
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }

    public LabelDeleteTask(LabelDeleteClickListener onClickListener) {
        super(1);
        this.owner = onClickListener;
    }
}
