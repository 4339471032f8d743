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

/**
 * Deletes from the database the label at the owner's list position. The owner updates the list and
 * adapter itself.
 */
public final class LabelDeleteTask extends Lambda implements Function1 {
    public final LabelDeleteClickListener owner;

    @Override
    public Object invoke(Object receiver) {
        if ((e.b.a.a_2) receiver == null) {
            Intrinsics.throwParameterIsNullException("$receiver");
            throw null;
        }
        NoteRoomDataBase db = BaseApplication.getInstance().getDatabase();
        if (db != null) {
            LabelDao2 labelDao = db.labelDao();
            if (labelDao != null) {
                // The list must still hold that label at owner.position when this runs. A null id,
                // such as the add row at index 0 has, throws NullPointerException.
                Long id = ((LabelModel) LabelActivity.getLabels(owner.activity).get(owner.position)).id;
                if (id == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                long longValue = id;
                LabelDaoImpl2 daoImpl = (LabelDaoImpl2) labelDao;
                // The pooled statement is released and the transaction ended in finally. If
                // execution throws, no success flag is set, so the delete rolls back.
                SupportSQLiteStatement statement = daoImpl.deleteStatement.acquire();
                daoImpl.database.beginTransaction();
                try {
                    statement.bindLong(1, longValue);
                    statement.executeUpdateDelete();
                    daoImpl.database.setTransactionSuccessful();
                } finally {
                    daoImpl.database.endTransaction();
                    daoImpl.deleteStatement.release(statement);
                }
                return Unit.INSTANCE;
            }
        }
        // With a null database or DAO nothing is deleted, and no error is raised.
        return Unit.INSTANCE;
    }

    public LabelDeleteTask(LabelDeleteClickListener onClickListener) {
        super(1);
        this.owner = onClickListener;
    }
}
