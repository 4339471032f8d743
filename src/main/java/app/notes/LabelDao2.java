/*
 * Offers all labels as LiveData and inserts one label, returning a Long.
 */
package app.notes;

import androidx.lifecycle.LiveData;

import app.notes.model.LabelModel;

import java.util.List;

public interface LabelDao2 {
    LiveData<List<LabelModel>> getAllLabels();

    Long insert(LabelModel labelModel);
}
