/*
 * Click listener for the PIN screen: kind 0 opens PinBackUPActivity in forgot mode, passing
 * isForgot true and type "forgot", then finishes the PIN screen; kind 1 only finishes it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.drarimex.dailynotes.PinActivity;
import com.drarimex.dailynotes.PinBackUPActivity;

public final class PinScreenClickListener implements View.OnClickListener {
   public final int kind;
   public final Object owner;

   public PinScreenClickListener(int kind, Object owner) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         Activity activity = (PinActivity)this.owner;
         Class target = PinBackUPActivity.class;
         Intent intent = (new Intent(activity, target)).putExtra("isForgot", true).putExtra("type", "forgot");
         activity.startActivity(intent);
         ((PinActivity)this.owner).finish();
         return;
      case 1:
         ((PinActivity)this.owner).finish();
         return;
      default:
         throw null;
      }
   }
}
