/*
 * Adapts a task to Callable for TaskExecutor; call casts the task to CatchingTask and runs it.
 */
package app.async;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

public final class CallableTask implements Callable {
   public final Function0 task;

   public CallableTask(Function0 task) {
      this.task = task;
   }

   @Override
   public final Object call() {
      return ((CatchingTask)this.task).invoke();
   }
}
