/*
 * Fills CreateNoteActivity's screen from one NoteModel. It sets the title, detail and creation
 * text, and turns on an activity flag and icon for each true flag. It then restores the color
 * selection, shows the reminder in display format and refreshes the label chips. Flags that are
 * false leave the activity state and icons as they were.
 */
package app.notes.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.notes.dialog.SelectionManager;
import app.notes.dialog.UtilsKt;
import app.notes.model.NoteModel;

import com.drarimex.dailynotes.CreateNoteActivity;
import com.drarimex.dailynotes.R;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;

public final class NoteViewUpdater implements Runnable {
    public final CreateNoteActivity activity;
    public final NoteModel note;

    @Override
    public final void run() {
        ((EditText) activity._$_findCachedViewById(ViewIds.editTextDescription)).setText(note.note_detail);
        ((TextInputEditText) activity._$_findCachedViewById(ViewIds.editTextTitle)).setText(note.note_title);
        // checkExpressionValueIsNotNull throws if the view lookup returned null.
        TextView textViewCreateAt = (TextView) activity._$_findCachedViewById(ViewIds.textViewCreateAt);
        Intrinsics.checkExpressionValueIsNotNull(textViewCreateAt, "textViewCreateAt");
        textViewCreateAt.setText(note.create_at);
        if (note.is_lock) {
            CreateNoteActivity.setEditing(activity, true);
            ((ImageView) activity._$_findCachedViewById(ViewIds.imageViewLock)).setImageResource(R.drawable.lock_open);
        }
        // A null color throws before any color state is changed.
        Integer color = note.color;
        if (color == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The raw color value is stored first, then the index indexOfColor returns for it;
        // refreshColors redraws once both are in place.
        CreateNoteActivity.setSelectedColor(activity, color.intValue());
        Integer noteColor = note.color;
        if (noteColor == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        CreateNoteActivity.setColorIndex(activity, CreateNoteActivity.indexOfColor(activity, noteColor.intValue()));
        CreateNoteActivity.refreshColors(activity);
        // This block stores the raw reminder string and shows it; the block below shows it again
        // converted, so the converted text is what remains.
        if (note.is_reminder) {
            CreateNoteActivity.setDescriptionText(activity, String.valueOf(note.reminder));
            TextView textViewReminder = (TextView) activity._$_findCachedViewById(ViewIds.textViewReminder);
            Intrinsics.checkExpressionValueIsNotNull(textViewReminder, "textViewReminder");
            textViewReminder.setText(CreateNoteActivity.getDescriptionText(activity));
        }
        if (note.is_pinned) {
            CreateNoteActivity.setLocked(activity, true);
            ((ImageView) activity._$_findCachedViewById(ViewIds.imageViewPin)).setImageResource(R.drawable.ic_un_pin_24dp);
        }
        if (note.is_stared) {
            CreateNoteActivity.setPinned(activity, true);
            ((ImageView) activity._$_findCachedViewById(ViewIds.imageViewStared)).setImageResource(R.drawable.star);
        }
        if (note.is_archive) {
            CreateNoteActivity.setArchived(activity, true);
            ((ImageView) activity._$_findCachedViewById(ViewIds.imageViewArchive)).setImageResource(R.drawable.ic_unarchive);
        }
        NoteModel noteModel = note;
        if (noteModel.is_reminder) {
            CreateNoteActivity.setDescriptionText(activity, String.valueOf(noteModel.reminder));
            TextView textViewReminder2 = (TextView) activity._$_findCachedViewById(ViewIds.textViewReminder);
            Intrinsics.checkExpressionValueIsNotNull(textViewReminder2, "textViewReminder");
            String reminderText = CreateNoteActivity.getDescriptionText(activity);
            // Converts from storage format to display format, the reverse of what
            // ReminderConfirmListener does when storing.
            String storageFormat = SelectionManager.getStorageDateFormat();
            // Shows the stored reminder in the display format
            textViewReminder2.setText(UtilsKt.convertDateFormat(reminderText, storageFormat, SelectionManager.getDisplayDateFormat()));
            TextView textViewReminder3 = (TextView) activity._$_findCachedViewById(ViewIds.textViewReminder);
            Intrinsics.checkExpressionValueIsNotNull(textViewReminder3, "textViewReminder");
            // The reminder view is made visible only in this second block.
            textViewReminder3.setVisibility(View.VISIBLE);
        }
        // Label chips are refreshed last, after all note fields are applied.
        CreateNoteActivity.refreshLabelChips(activity);
    }

    public NoteViewUpdater(CreateNoteActivity activity, NoteModel note) {
        this.activity = activity;
        this.note = note;
    }
}
