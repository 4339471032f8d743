/*
 * Handles clicks inside a checklist row, with actionId choosing between flipping the row's status
 * (0) and deleting the row (1). holder is cast to CheckListAdapter.CheckListViewHolder, and each
 * case reaches the row's data through that holder's adapter and its checkList, indexed by
 * getAdapterPosition.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.notes.call.text.CheckListAdapter;
import app.notes.model.CheckListModel;

import d.b.b.g;

public final class NoteItemClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object holder;

    public NoteItemClickListener(int i, Object obj) {
        this.actionId = i;
        this.holder = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View checkBox) {
        switch (this.actionId) {
            case 0:
                CheckListAdapter.CheckListViewHolder checkListViewHolder = (CheckListAdapter.CheckListViewHolder) this.holder;
                // The model is fetched here and fetched again on the next lines to read its
                // status; both reads use the same position, so they refer to the same entry.
                CheckListModel checkListModel = checkListViewHolder.adapter.checkList.get(checkListViewHolder.getAdapterPosition());
                CheckListAdapter.CheckListViewHolder checkListViewHolder2 = (CheckListAdapter.CheckListViewHolder) this.holder;
                Boolean currentStatus = checkListViewHolder2.adapter.checkList.get(checkListViewHolder2.getAdapterPosition()).status;
                // A null status is not treated as false: it falls to the throw below instead of
                // being flipped. A true status becomes false, and notifyItemChanged then redraws
                // just that row.
                if (currentStatus != null) {
                    checkListModel.status = Boolean.valueOf(!currentStatus.booleanValue());
                    CheckListAdapter.CheckListViewHolder checkListViewHolder3 = (CheckListAdapter.CheckListViewHolder) this.holder;
                    checkListViewHolder3.adapter.notifyItemChanged(checkListViewHolder3.getAdapterPosition());
                    return;
                }
                g.a();
                throw null;
            case 1:
                CheckListAdapter.CheckListViewHolder checkListViewHolder4 = (CheckListAdapter.CheckListViewHolder) this.holder;
                // remove(int) deletes by index, so a position of 2 removes the third row. The
                // later lines pass the position read from the holder to the adapter and to
                // onRemove.
                checkListViewHolder4.adapter.checkList.remove(checkListViewHolder4.getAdapterPosition());
                CheckListAdapter.CheckListViewHolder checkListViewHolder5 = (CheckListAdapter.CheckListViewHolder) this.holder;
                RecyclerView.Adapter listAdapter = checkListViewHolder5.adapter;
                int position = checkListViewHolder5.getAdapterPosition();
                // Announces one removed item at that index, so RecyclerView can shift the later
                // rows up instead of redrawing the whole list.
                listAdapter.notifyItemRangeRemoved(position, 1);
                CheckListAdapter.CheckListViewHolder checkListViewHolder6 = (CheckListAdapter.CheckListViewHolder) this.holder;
                // onRemove runs last, after the list and adapter are updated, with the position
                // read before the removal was announced.
                checkListViewHolder6.adapter.onRemove.invoke(position);
                return;
            default:
                // Any actionId other than 0 or 1 ends in a NullPointerException.
                throw null;
        }
    }
}
