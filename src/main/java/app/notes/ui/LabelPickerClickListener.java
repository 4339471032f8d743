/*
 * Handles a click on the label icon: it hides the keyboard and the colour card, then opens a
 * dialog listing every label with the note's current selection. The dialog's list and its adapter
 * are stored on CreateNoteActivity through its static accessors, so other code reaches the same
 * instances. The adapter is given the activity's own labels and getSelectedLabelIds lists, the
 * dialog, and two callback objects built on the activity.
 */
package app.notes.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarimex.dailynotes.CreateNoteActivity;
import com.drarimex.dailynotes.R;

import app.util.AppHelpers;
import app.notes.call.text.SelectableLabelAdapter;
import d.b.b.g;
import unnamed.CreateNoteDialogListener;

/**
 * Opens the label picker dialog. Each click builds a new dialog, a new list and a new adapter
 * rather than reusing earlier ones.
 */
public final class LabelPickerClickListener implements View.OnClickListener {
    public final CreateNoteActivity activity;

    @Override
    public final void onClick(View view) {
        ImageView imageView = (ImageView) this.activity.getCachedView(ViewIds.imageViewLabel);
        g.a(imageView, "imageViewLabel");
        // The keyboard is hidden first so it does not stay over the dialog that opens below.
        AppHelpers.hideKeyboard(imageView);
        CardView cardView = (CardView) this.activity.getCachedView(ViewIds.cardViewColor);
        g.a(cardView, "cardViewColor");
        AppHelpers.hideView(cardView);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.activity);
        // Outside taps and the back key do not close the dialog, so only Save and Cancel do; each
        // button gets a CreateNoteDialogListener with its own code.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setTitle("Select Label");
        // The layout is inflated with a null parent, so its root layout parameters are dropped and
        // the dialog supplies the frame.
        View dialogView = this.activity.getLayoutInflater().inflate(R.layout.dialog_color, null);
        alertDialogBuilder.setView(dialogView);
        alertDialogBuilder.setPositiveButton(this.activity.getResources().getString(R.string.save), new CreateNoteDialogListener(0, this));
        alertDialogBuilder.setNegativeButton(this.activity.getResources().getString(R.string.cancel), new CreateNoteDialogListener(1, this));

        AlertDialog alertDialog = alertDialogBuilder.create();
        g.a(alertDialog, "alertDialogBuilder.create()");
        // The list view is stored on the activity and then read back through the getter. A null
        // result throws rather than opening a dialog with no list.
        CreateNoteActivity.setCheckListRecycler(this.activity, (RecyclerView) dialogView.findViewById(R.id.recyclerViewColor));
        RecyclerView recyclerView = CreateNoteActivity.getCheckListRecycler(this.activity);
        if (recyclerView == null) {
            g.a();
            throw null;
        } else {
            // LinearLayoutManager defaults to a vertical list, one label per row.
            recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
            CreateNoteActivity noteActivity = this.activity;
            // The adapter is built after create(), so it holds the same dialog instance that
            // show() opens below.
            CreateNoteActivity.setLabelAdapter(noteActivity, new SelectableLabelAdapter(noteActivity, CreateNoteActivity.getLabels(noteActivity), CreateNoteActivity.getSelectedLabelIds(this.activity), alertDialog, new LabelClickReference(this.activity), new LabelInsetReference(this.activity)));
            recyclerView = CreateNoteActivity.getCheckListRecycler(this.activity);
            if (recyclerView == null) {
                g.a();
                throw null;
            } else {
                // The adapter is attached before show(), so the list is filled when the dialog
                // first appears.
                recyclerView.setAdapter(CreateNoteActivity.getLabelAdapter(this.activity));
                alertDialog.show();
            }
        }
    }

    public LabelPickerClickListener(CreateNoteActivity activity) {
        this.activity = activity;
    }
}
