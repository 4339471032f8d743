/*
 * Wraps a context and a phone number as a Runnable that, when run, starts the call-note dialog
 * activity and hands it the number under the "phone_no" extra.
 */
package app.call;

import android.content.Context;
import android.content.Intent;

import com.drarimex.dailynotes.CallNoteDialogActivity;

public final class CallNoteDialogLauncher implements Runnable {

    public final String phoneNumber;
    public final Context context;

    public CallNoteDialogLauncher(Context context, String phoneNumber) {
        this.context = context;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final void run() {
        // NEW_TASK lets the start succeed from a non-activity context, CLEAR_TOP reuses a running
        // dialog by closing activities above it, and EXCLUDE_FROM_RECENTS keeps the dialog out of
        // recents.
        context.startActivity(new Intent(this.context, CallNoteDialogActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("phone_no", this.phoneNumber));
    }
}
