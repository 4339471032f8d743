/*
 * Default error handler for runAsync: one shared function that prints a caught throwable's stack
 * trace to standard error and returns Unit, and that rejects a null argument by throwing.
 */
package app.async;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StackTracePrinter extends Lambda implements Function1 {
   public static final StackTracePrinter INSTANCE = new StackTracePrinter();

   public StackTracePrinter() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      Throwable throwable = (Throwable)value;
      if(throwable != null) {
         throwable.printStackTrace();
      } else {
         // throws for the null argument
         Intrinsics.checkParameterIsNotNull(throwable, "throwable");
         throw null;
      }
      return Unit.INSTANCE;
   }
}
