/*
 * Closes the dialog without touching any note or selection state. The button index n is ignored,
 * so any button it is attached to only closes the dialog.
 */
package app.notes.list;

import android.content.DialogInterface;

/**
 * Stateless shared instance that only cancels the dialog, which may be null.
 */
public final class ReminderDeleteCancelListener implements DialogInterface.OnClickListener {
    public static final ReminderDeleteCancelListener INSTANCE=new ReminderDeleteCancelListener();

    @Override
    public final void onClick(DialogInterface dialog, int n) {
        if (dialog != null) {
            dialog.cancel();
        }
    }
}
