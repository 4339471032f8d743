/*
 * Relays each received broadcast to the Host given at construction, reading two intent extras and
 * passing them to setNotePinChecked.
 */
package app.notes.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands the PIN state sent after a PIN is set ("isUpdate" and "type") on to its host.
 */
public final class SettingsBroadcastReceiver extends BroadcastReceiver {
    public interface Host {
        void setNotePinChecked(Boolean isChecked, String type);
    }

    public final Host host;

    public SettingsBroadcastReceiver(Host host) {
        this.host = host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing "isUpdate" extra arrives as false and a missing "type" as null, since
        // getBooleanExtra and getStringExtra return those defaults.
        this.host.setNotePinChecked(intent.getBooleanExtra("isUpdate", false), intent.getStringExtra("type"));
    }
}
