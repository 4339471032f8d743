/*
 * Declares bulk insertion and per-note deletion of check list items.
 */
package app.notes;

import app.notes.model.CheckListModel;

import java.util.List;

public interface CheckListDao {
    void insertAll(List<CheckListModel> checkList);

    void deleteByNoteId(long noteId);
}
