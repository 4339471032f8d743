/*
 * Clears the entered digits of the PIN pad on the owner's activity, finding it through the
 * activity's cached views. Kinds 0 to 3 all do the same reset, so kind only matters in that other
 * values are rejected.
 */
package unnamed;

import app.notes.ui.PinEntryListener;
import app.notes.ui.ViewIds;

import com.andrognito.pinlockview.PinLockView;

public final class PinLockResetRunnable implements Runnable {
   public final int kind;
   /**
    * Must be a PinEntryListener whose activity holds the pinLockView.
    */
   public final Object owner;

   public PinLockResetRunnable(int kind, Object owner) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         ((PinLockView)((PinEntryListener)this.owner).activity.findCachedView(ViewIds.pinLockView)).resetPinLockView();
         return;
      case 1:
         ((PinLockView)((PinEntryListener)this.owner).activity.findCachedView(ViewIds.pinLockView)).resetPinLockView();
         return;
      case 2:
         ((PinLockView)((PinEntryListener)this.owner).activity.findCachedView(ViewIds.pinLockView)).resetPinLockView();
         return;
      case 3:
         ((PinLockView)((PinEntryListener)this.owner).activity.findCachedView(ViewIds.pinLockView)).resetPinLockView();
         return;
      default:
         // Any kind outside 0 to 3 throws NullPointerException when run.
         throw null;
      }
   }

}
