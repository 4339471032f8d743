/*
 * Serves several SettingsFragment buttons from one class, with kind picking the action: 0 removes
 * the PIN, 1 backs up, 2 toggles the phone call setting, 3 restores. The backup, restore and phone
 * cases share a pattern: check the needed permissions against the fragment's activity, act at once
 * if they are held, otherwise ask for them with a request code. Backup and restore record a
 * pending action string before that check, so it is set in both branches.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;

import app.common.AdsUtils;
import app.notes.ui.ViewIds;
import app.notes.dialog.SelectionManager;
import app.notes.list.SettingsFragment;
import app.notes.PhonePrefs;

import com.drarimex.dailynotes.BaseApplication;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class BackupRestoreClickListener implements View.OnClickListener {
   /**
    * Selects the case in onClick; values outside 0 to 3 make onClick throw NullPointerException.
    */
   public final int kind;
   /**
    * Must be a SettingsFragment for every kind, since each case casts it.
    */
   public final Object owner;

   public BackupRestoreClickListener(int kind, Object owner) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         SettingsFragment.triggerPinRemoval((SettingsFragment)this.owner);
         return;
      case 1:
         SettingsFragment.setPendingAction((SettingsFragment)this.owner, "backup");
         FragmentActivity backupActivity = ((SettingsFragment)this.owner).getActivity();
         if(backupActivity != null) {
            String[] backupList = ((SettingsFragment)this.owner).backupPermissions;
            // Arrays.copyOf passes a copy of the permission array as the varargs argument.
            if(AdsUtils.hasPermissions(backupActivity, Arrays.copyOf(backupList, backupList.length))) {
               SettingsFragment.triggerBackup((SettingsFragment)this.owner);
            } else {
               SettingsFragment backupFragment = (SettingsFragment)this.owner;
               // Backup and restore both use this request code; only the pending action set above
               // differs between them.
               int backupCode = SelectionManager.getPermissionRequestCode();
               backupList = ((SettingsFragment)this.owner).backupPermissions;
               AdsUtils.requestPermissions(backupFragment, backupCode, Arrays.copyOf(backupList, backupList.length));
            }

            return;
         } else {
            // A fragment with no activity reaches this branch, and the click throws
            // NullPointerException.
            Intrinsics.throwNpe();
            throw null;
         }
      case 2:
         FragmentActivity callActivity = ((SettingsFragment)this.owner).getActivity();
         if(callActivity != null) {
            String[] callList = ((SettingsFragment)this.owner).permissions;
            if(AdsUtils.hasPermissions(callActivity, Arrays.copyOf(callList, callList.length))) {
               // toggle the phone call setting and mirror it in the check box
               PhonePrefs prefs;
               // The stored value becomes the opposite of the current one: enabled starts true and
               // is set to false when the phone setting is already on.
               boolean enabled = true;
               if(BaseApplication.getInstance().getPhonePreference().isPhone()) {
                  prefs = BaseApplication.getInstance().getPhonePreference();
                  enabled = false;
               } else {
                  prefs = BaseApplication.getInstance().getPhonePreference();
               }

               prefs.setPhone(enabled);
               // The check box gets the same new value, so the UI matches the stored preference.
               CheckBox box = (CheckBox)((SettingsFragment)this.owner).findCachedView(ViewIds.checkBoxPhoneCall);
               Intrinsics.checkExpressionValueIsNotNull(box, "checkBoxPhoneCall");
               box.setChecked(enabled);
            } else {
               SettingsFragment callFragment = (SettingsFragment)this.owner;
               // Phone permissions use their own request code, separate from backup and restore.
               int callCode = SelectionManager.getPhoneRequestCode();
               callList = ((SettingsFragment)this.owner).permissions;
               AdsUtils.requestPermissions(callFragment, callCode, Arrays.copyOf(callList, callList.length));
            }

            return;
         } else {
            Intrinsics.throwNpe();
            throw null;
         }
      case 3:
         SettingsFragment.setPendingAction((SettingsFragment)this.owner, "restore");
         FragmentActivity restoreActivity = ((SettingsFragment)this.owner).getActivity();
         if(restoreActivity != null) {
            String[] restoreList = ((SettingsFragment)this.owner).backupPermissions;
            if(AdsUtils.hasPermissions(restoreActivity, Arrays.copyOf(restoreList, restoreList.length))) {
               // Same pattern as backup, with "restore" as the pending action and triggerRestore
               // once the permissions are held.
               SettingsFragment.triggerRestore((SettingsFragment)this.owner);
            } else {
               SettingsFragment restoreFragment = (SettingsFragment)this.owner;
               int restoreCode = SelectionManager.getPermissionRequestCode();
               restoreList = ((SettingsFragment)this.owner).backupPermissions;
               AdsUtils.requestPermissions(restoreFragment, restoreCode, Arrays.copyOf(restoreList, restoreList.length));
            }

            return;
         } else {
            Intrinsics.throwNpe();
            throw null;
         }
      default:
         throw null;
      }
   }
}
