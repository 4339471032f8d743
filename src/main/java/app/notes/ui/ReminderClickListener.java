package app.notes.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.cardview.widget.CardView;

import com.drarimex.dailynotes.CreateNoteActivity;
import com.drarimex.dailynotes.R;

import a.b.a.D;
import a.b.a.m;
import app.notes.dialog.SelectionManager;
import app.notes.dialog.UtilsKt;
import d.b.b.g;

/**
 * Opens the reminder dialog. An empty stored reminder means none is set, so the fields start at
 * today's date and time and no delete button is added.
 */
public final class ReminderClickListener implements View.OnClickListener {
    public final CreateNoteActivity activity;

    @Override
    public final void onClick(View view) {
        ImageView imageView = (ImageView) this.activity.getCachedView(ViewIds.imageViewReminder);
        g.a(imageView, "imageViewReminder");
        D.a(imageView);
        CardView cardView = (CardView) this.activity.getCachedView(ViewIds.cardViewColor);
        g.a(cardView, "cardViewColor");
        D.b(cardView);

        m.a_2 alertDialogBuilder = new m.a_2(this.activity);
        AlertController.a_2 params = alertDialogBuilder.a_5;
        params.r = true;
        params.f = "Reminder";

        View dialogView = this.activity.getLayoutInflater().inflate(R.layout.diaog_reminder, null);
        AlertController.a_2 params2 = alertDialogBuilder.a_5;
        params2.z = dialogView;
        params2.y = 0;
        params2.E = false;

        TextView dateView = (TextView) dialogView.findViewById(R.id.textViewDate);
        TextView timeView = (TextView) dialogView.findViewById(R.id.textViewTime);
        String timeText;
        if (g.a((Object) CreateNoteActivity.getDescriptionText(this.activity), (Object) "")) {
            g.a(dateView, "textViewDate");
            dateView.setText(UtilsKt.getTodayDate(SelectionManager.instance.getDateFormat()));
            g.a(timeView, "textViewTime");
            timeText = UtilsKt.getTodayDate(SelectionManager.instance.getTimeFormat());
        } else {
            // the saved reminder holds the date and the time separated by a space
            g.a(dateView, "textViewDate");
            dateView.setText((CharSequence) d.f.g.a(CreateNoteActivity.getDescriptionText(this.activity), new String[]{" "}, false, 0, 6).get(0));
            g.a(timeView, "textViewTime");
            // Only the time part is reformatted, from 24-hour to 12-hour with a marker: "14:30"
            // becomes "02:30 PM". Stored text without a space has no second part, so get(1)
            // throws.
            timeText = UtilsKt.convertDateFormat((String) d.f.g.a(CreateNoteActivity.getDescriptionText(this.activity), new String[]{" "}, false, 0, 6).get(1), "HH:mm", "hh:mm aa");
        }

        timeView.setText(timeText);
        dateView.setOnClickListener(new NoteDateClickListener(this, dateView));
        timeView.setOnClickListener(new NoteTimeClickListener(this, timeView));
        // The save listener gets these two views, so it reads whatever the date and time pickers
        // last wrote into them.
        alertDialogBuilder.b(this.activity.getResources().getString(R.string.save), new ReminderSaveListener(this, dateView, timeView));
        alertDialogBuilder.a(this.activity.getResources().getString(R.string.cancel), CancelClickListener.instance);
        // The delete button is offered only when a reminder is already stored.
        if (!g.a((Object) CreateNoteActivity.getDescriptionText(this.activity), (Object) "")) {
            String deleteText = this.activity.getResources().getString(R.string.delete);
            DeleteReminderListener deleteListener = new DeleteReminderListener(this);
            AlertController.a_2 params3 = alertDialogBuilder.a_5;
            params3.o = deleteText;
            params3.q = deleteListener;
        }

        Dialog dialog = alertDialogBuilder.a();
        g.a(dialog, "alertDialogBuilder.create()");
        dialog.show();
    }

    public ReminderClickListener(CreateNoteActivity activity) {
        this.activity = activity;
    }
}
