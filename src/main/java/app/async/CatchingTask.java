/*
 * Runs a body with a WeakHolder as its argument, catching any Throwable it throws and handing it
 * to onError; invoke returns Unit whether or not the body failed, unless onError itself throws.
 */
package app.async;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CatchingTask extends Lambda<Unit> implements Function0<Unit> {
   public final Function1 body;
   public final Function1 onError;
   public final WeakHolder weakRef;

   public CatchingTask(Function1 body, WeakHolder weakRef, Function1 onError) {
      super(0);
      this.body = body;
      this.weakRef = weakRef;
      this.onError = onError;
   }

   @Override
   public Unit invoke() {
      try {
         Unit result = (Unit)this.body.invoke(this.weakRef);
      } catch (Throwable error) {
         Function1 handler = this.onError;
         // With a null handler the caught error is dropped without a trace.
         if(handler != null) {
            Unit handled = (Unit)handler.invoke(error);
         }
      }

      return Unit.INSTANCE;
   }
}
