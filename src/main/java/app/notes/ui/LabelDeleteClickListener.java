/*
 * Handles the confirm button of a label delete dialog. It cancels the dialog, records the label's
 * id and starts LabelDeleteTask to remove the row from the database. It then removes the entry
 * from the activity list and the adapter at once.
 */
package app.notes.ui;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import app.notes.call.text.LabelAdapter;

import com.drarimex.dailynotes.LabelActivity;

public final class LabelDeleteClickListener implements DialogInterface.OnClickListener {
    public final LabelActivity activity;
    public final int position;
    /**
     * Written in onClick before the task starts, and read by LabelDeleteTask.
     */
    public Long labelId;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.cancel();
        }
        // Read before the list entry is removed, since removal shifts later rows down.
        this.labelId = this.activity.labels.get(this.position).id;
        app.async.AsyncLauncher.runAsync(this, null, new LabelDeleteTask(this), 1);
        LabelAdapter adapter = LabelActivity.getAdapter(this.activity);
        if (adapter != null) {
            adapter.selectedPosition = -1;
        }
        LabelActivity.getLabels(this.activity).remove(LabelActivity.getLabels(this.activity).get(this.position));
        RecyclerView.Adapter adapter2 = LabelActivity.getAdapter(this.activity);
        if (adapter2 != null) {
            int removedPosition = this.position;
            adapter2.notifyItemRemoved(removedPosition);
        }
    }

    public LabelDeleteClickListener(LabelActivity activity, int i) {
        this.activity = activity;
        this.position = i;
    }
}
