/*
 * Settings screen for the phone-call and note PIN options and for backup and restore of the notes
 * database. onCreateView registers two local broadcast receivers with this fragment as host and
 * inflates the layout. onViewCreated sets the checkboxes from stored preferences and wires four
 * click targets to BackupRestoreClickListener cases 0 to 3, and onDestroyView unregisters the
 * receivers and empties the view cache. Storage permission results resume the action that
 * pendingAction names, and phone permission results flip the phone preference; all view access
 * goes through findCachedView.
 */
package app.notes.list;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.notes.dialog.SelectionManager;
import app.notes.dialog.SettingsBroadcastReceiver;
import app.notes.dialog.UtilsKt;
import app.notes.ui.ViewIds;
import app.util.ResourceStrings;

import com.drarimex.dailynotes.BaseApplication;
import com.drarimex.dailynotes.PinActivity;
import com.drarimex.dailynotes.R;

import java.io.File;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import unnamed.BackupRestoreClickListener;

public final class SettingsFragment extends Fragment implements SettingsBroadcastReceiver.Host {
  
    /**
     * Maps a view id to the View found under getView(). findCachedView builds it lazily and
     * onDestroyView empties it, so the next view hierarchy is searched afresh.
     */
    public HashMap viewCache;
  
    /**
     * Name passed to getDatabasePath; the -shm and -wal companion names are formed by appending a
     * suffix to it.
     */
    public final String dbName;
  
    public final String[] backupPermissions;
  
    public final String[] permissions;
  
    /**
     * Set through setPendingAction before a storage permission request. After a grant, "backup"
     * runs backupDatabase, "restore" opens the restore dialog, and any other value does nothing.
     */
    public String pendingAction;

    // The two receivers registered while the view exists; onDestroyView unregisters them.
    public SettingsBroadcastReceiver updateReceiver;
    public SettingsBroadcastReceiver secondaryReceiver;

    public SettingsFragment() {
      dbName = "crawls_notes_db";
      backupPermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
      permissions = new String[]{"android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE",
              "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};
      pendingAction = "";
   }
  
    public static final SettingsFragment newInstance() {
      return new SettingsFragment();
   }

    // Static entry points used by the click and dialog listeners.
    public static final void triggerBackup(SettingsFragment fragment) {
      fragment.backupDatabase();
   }
  
    public static final void setPendingAction(SettingsFragment fragment, String type) {
      fragment.pendingAction = type;
   }
  
    public static final void triggerRestore(SettingsFragment fragment) {
      fragment.showRestoreDialog();
   }
  
    /**
     * Delegates to togglePin, so it offers PIN removal only when the PIN box is checked and
     * otherwise opens PIN setup.
     */
    public static final void triggerPinRemoval(SettingsFragment fragment) {
      fragment.togglePin();
   }
  
    // Copies the database and its -shm/-wal companions to external storage.
    public final void backupDatabase() {
      Activity activity = this.getActivity();
      if(activity == null) {
         Intrinsics.throwNpe();
      }
  
      // SQLite in WAL mode keeps recent writes in the -wal file beside the main file, so all three
      // files are copied, each under its source name inside the fixed backup folder.
      File db = activity.getDatabasePath(dbName);
      File dbshm = new File(db.getParent(), dbName + "-shm");
      File dbwal = new File(db.getParent(), dbName + "-wal");
      File backupDB = new File("/sdcard/drarimex/backup", dbName);
      File backupDBshm = new File(backupDB.getParent(), dbName + "-shm");
      File backupDBwal = new File(backupDB.getParent(), dbName + "-wal");
  
      // The copies run in order. If one throws, the later ones are skipped, the exception is
      // logged and a toast tells of the failure.
      try {
         org.apache.commons.io.FileUtils.copyFile(db, backupDB);
         // copyFile throws for a missing source, so an absent -shm or -wal file sends control to
         // the catch after the earlier files have already been copied.
         org.apache.commons.io.FileUtils.copyFile(dbshm, backupDBshm);
         org.apache.commons.io.FileUtils.copyFile(dbwal, backupDBwal);
         FragmentActivity context = this.getActivity();
         if(context == null) {
            Intrinsics.throwNpe();
         }
         // 0 is Toast.LENGTH_SHORT.
         Toast.makeText(context, "Backup store successfully.", 0).show();
      } catch (Exception exception) {
         Log.e("SAVEDB", exception.toString());
         Toast.makeText(this.getActivity(), "Backup failed.", 0).show();
      }
   }
  
    public final void showRestoreDialog() {
      FragmentActivity activity = this.getActivity();
      if(activity == null) {
         Intrinsics.throwNpe();
      }
  
      Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
      String ok = this.getResources().getString(android.R.string.ok);
      Intrinsics.checkExpressionValueIsNotNull(ok, "resources.getString(android.R.string.ok)");
      String cancel = ResourceStrings.getString(this, R.string.cancel, "resources.getString(R.string.cancel)");
      // This method only shows the confirmation; the restore itself is left to
      // RestoreBackupListener, which receives this fragment.
      UtilsKt.showAlertDialog(activity, true, "Backup Restore", "Are you sure you want to restore old backup?\nNote: Your current data will be erased from last backup", ok, cancel, "", new RestoreBackupListener(this), DialogCancelListener.INSTANCE, null);
   }
  
    public final void togglePin() {
      CheckBox checkBox = (CheckBox)this.findCachedView(ViewIds.checkBoxNotePIN);
      Intrinsics.checkExpressionValueIsNotNull(checkBox, "checkBoxNotePIN");
      // The box is checked when a PIN is stored (see onViewCreated), so a click then asks whether
      // to remove it. An unchecked box opens PinActivity with type "new".
      if(checkBox.isChecked()) {
         FragmentActivity activity = this.getActivity();
         if(activity == null) {
            Intrinsics.throwNpe();
         }
  
         Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
         String message = this.getResources().getString(R.string.remove_pin_msg);
         Intrinsics.checkExpressionValueIsNotNull(message, "resources.getString(R.string.remove_pin_msg)");
         String yes = ResourceStrings.getString(this, android.R.string.yes, "resources.getString(android.R.string.yes)");
         String cancel = ResourceStrings.getString(this, R.string.cancel, "resources.getString(R.string.cancel)");
         UtilsKt.showAlertDialog(activity, true, "", message, yes, cancel, "", new PinResetListener(this), PinResetCancelListener.INSTANCE, null);
      } else {
         FragmentActivity activity = this.getActivity();
         if(activity == null) {
            Intrinsics.throwNpe();
         }
  
         // The box is left as it is here; setNotePinChecked or the next onViewCreated changes it.
         Intent intent = (new Intent(activity, PinActivity.class)).putExtra("inMaster", true).putExtra("type", "new").putExtra("unlock", "");
         this.startActivity(intent);
      }
   }
  
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      Activity activity = this.getActivity();
      if(activity == null) {
         Intrinsics.throwNpe();
      }
  
      File db = activity.getDatabasePath(dbName);
      Intrinsics.checkExpressionValueIsNotNull(db, "activity!!.getDatabasePath(dbName)");
      db.getPath();
      // Boxes are only ever set to true here, from the stored phone flag and from whether the
      // saved PIN differs from "".
      if(BaseApplication.getInstance().getPhonePreference().isPhone()) {
         CheckBox phoneCallBox = (CheckBox)this.findCachedView(ViewIds.checkBoxPhoneCall);
         Intrinsics.checkExpressionValueIsNotNull(phoneCallBox, "checkBoxPhoneCall");
         phoneCallBox.setChecked(true);
      }
  
      if(!Intrinsics.areEqual(BaseApplication.getInstance().getPinPreference().getNotePin(), "")) {
         CheckBox pinBox = (CheckBox)this.findCachedView(ViewIds.checkBoxNotePIN);
         Intrinsics.checkExpressionValueIsNotNull(pinBox, "checkBoxNotePIN");
         pinBox.setChecked(true);
      }
  
      ((LinearLayout)this.findCachedView(ViewIds.linearLayoutNoteLock)).setOnClickListener(new BackupRestoreClickListener(0, this));
      ((TextView)this.findCachedView(ViewIds.textViewBackUp)).setOnClickListener(new BackupRestoreClickListener(1, this));
      ((LinearLayout)this.findCachedView(ViewIds.linearLayoutPhoneCall)).setOnClickListener(new BackupRestoreClickListener(2, this));
      ((TextView)this.findCachedView(ViewIds.textViewRestore)).setOnClickListener(new BackupRestoreClickListener(3, this));
   }
  
    public void setNotePinChecked(Boolean isChecked, String type) {
      Intrinsics.checkParameterIsNotNull(type, "type");
      // Only type "note" is handled and other types are ignored. With that type a null isChecked
      // throws, and a missing view is skipped because findCachedView returns null when there is no
      // root view.
      if(Intrinsics.areEqual(type, "note")) {
         if(isChecked == null) {
            Intrinsics.throwNpe();
         }
         CheckBox checkBox;
         if(isChecked.booleanValue()) {
            checkBox = (CheckBox)this.findCachedView(ViewIds.checkBoxNotePIN);
            if(checkBox != null) {
               checkBox.setChecked(true);
            }
         } else {
            checkBox = (CheckBox)this.findCachedView(ViewIds.checkBoxNotePIN);
            if(checkBox != null) {
               checkBox.setChecked(false);
            }
         }
      }
   }
  
  
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
      if(resultCode == -1) {
         SelectionManager.getPermissionRequestCode();
      }
   }
  
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      Intrinsics.checkParameterIsNotNull(permissions, "permissions");
      Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
      if(requestCode == SelectionManager.getPermissionRequestCode()) {
         // "length == 0 ^ true" parses as length != 0, so an empty result array, which Android
         // delivers for an interrupted request, counts as a denial. Only the first result is
         // tested against 0, PERMISSION_GRANTED.
         if(grantResults.length == 0 ^ true && grantResults[0] == 0) {
            if(Intrinsics.areEqual(this.pendingAction, "backup")) {
               this.backupDatabase();
            } else if(Intrinsics.areEqual(this.pendingAction, "restore")) {
               this.showRestoreDialog();
            }
         } else {
            FragmentActivity activity = this.getActivity();
            if(activity == null) {
               Intrinsics.throwNpe();
            }
  
            Toast.makeText(activity, "Not Granted", 0).show();
         }
      } else if(requestCode == SelectionManager.getPhoneRequestCode()) {
         // A grant flips the stored phone flag and sets the box to match; for example, a stored
         // true becomes false with the box unchecked. A denial leaves both unchanged.
         if(grantResults.length == 0 ^ true && grantResults[0] == 0) {
            if(BaseApplication.getInstance().getPhonePreference().isPhone()) {
               BaseApplication.getInstance().getPhonePreference().setPhone(false);
               CheckBox checkBox = (CheckBox)this.findCachedView(ViewIds.checkBoxPhoneCall);
               Intrinsics.checkExpressionValueIsNotNull(checkBox, "checkBoxPhoneCall");
               checkBox.setChecked(false);
            } else {
               BaseApplication.getInstance().getPhonePreference().setPhone(true);
               CheckBox checkBox = (CheckBox)this.findCachedView(ViewIds.checkBoxPhoneCall);
               Intrinsics.checkExpressionValueIsNotNull(checkBox, "checkBoxPhoneCall");
               checkBox.setChecked(true);
            }
         } else {
            FragmentActivity activity = this.getActivity();
            if(activity == null) {
               Intrinsics.throwNpe();
            }
  
            Toast.makeText(activity, "Not Granted", 0).show();
         }
      }
   }
  
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      // Receivers are registered each time a view is created and unregistered in onDestroyView,
      // which keeps one pair live per view.
      FragmentActivity activity = this.getActivity();
      if(activity == null) {
         Intrinsics.throwNpe();
      }

      // Both broadcast actions are delivered to this fragment as host.
      LocalBroadcastManager.getInstance(activity).registerReceiver(this.updateReceiver = new SettingsBroadcastReceiver(this),
              new IntentFilter(SelectionManager.getUpdateAction()));
      FragmentActivity activityForSecond = this.getActivity();
      if(activityForSecond == null) {
         Intrinsics.throwNpe();
      }

      LocalBroadcastManager.getInstance(activityForSecond).registerReceiver(this.secondaryReceiver = new SettingsBroadcastReceiver(this),
              new IntentFilter(SelectionManager.getSecondaryBroadcastAction()));
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      return inflater.inflate(R.layout.fragment_setting, container, false);
   }
  
    @Override
    public void onDestroyView() {
      super.onDestroyView();
      // requireActivity throws if the fragment is already detached. Unregistering here stops the
      // host methods from being called once the views are gone.
      LocalBroadcastManager.getInstance(this.requireActivity()).unregisterReceiver(this.updateReceiver);
      LocalBroadcastManager.getInstance(this.requireActivity()).unregisterReceiver(this.secondaryReceiver);
      // The cached views belong to the destroyed hierarchy, so clearing the cache lets
      // findCachedView look up the new one.
      HashMap cache = this.viewCache;
      if(cache != null) {
         cache.clear();
      }
  
   }
  
    /**
     * Caches each lookup by id and returns null when there is no root view. An id that is not
     * found is stored as null; because get then returns null, it is searched again on the next
     * call.
     */
    public View findCachedView(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }
  
      View view = (View)this.viewCache.get(Integer.valueOf(id));
      if(view == null) {
         View root = this.getView();
         if(root == null) {
            return null;
         }
  
         view = root.findViewById(id);
         this.viewCache.put(Integer.valueOf(id), view);
      }
  
      return view;
   }
}
