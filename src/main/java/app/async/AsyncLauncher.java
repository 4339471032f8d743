package app.async;

import java.lang.ref.WeakReference;
import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AsyncLauncher {
   public static final Function1<Throwable, Unit> DEFAULT_ERROR_HANDLER = StackTracePrinter.INSTANCE;

   /**
    * The receiver is held only weakly, so the task does not keep it alive.
    */
   public static Future runAsync(Object receiver, Function1 onError, Function1 task, int defaults) {
      // bit 0 set: no error handler was given, use the default one
      if((defaults & 1) != 0) {
         // This overrides any onError passed in, even a non-null one.
         onError = DEFAULT_ERROR_HANDLER;
      }

      if(task != null) {
         return TaskExecutor.INSTANCE.submit(new CatchingTask(task, new WeakHolder(new WeakReference(receiver)), onError));
      } else {
         // throws for the null argument
         Intrinsics.checkParameterIsNotNull(task, "task");
         throw null;
      }
   }
}
