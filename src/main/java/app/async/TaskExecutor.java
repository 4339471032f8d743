/*
 * Holds one shared thread pool, created when the class loads, and submits function tasks to it
 * wrapped as CallableTask.
 */
package app.async;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TaskExecutor {
   public static ExecutorService executor;
   public static TaskExecutor INSTANCE = null;

   static {
      // The constructor stores itself in INSTANCE, so creating it here is what sets the singleton
      // and the executor.
      new TaskExecutor();
   }

   public TaskExecutor() {
      INSTANCE = this;
      // Pool size is twice the processor count, e.g. 8 threads on a 4-core device.
      ScheduledExecutorService service = Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors() * 2);
      Intrinsics.checkExpressionValueIsNotNull(service, "Executors.newScheduledTh…().availableProcessors())");
      executor = service;
   }

   public final <T> Future<T> submit(Function0<? extends T> task) {
      if(task != null) {
         // The returned future yields the task's result, which for a CatchingTask is Unit.
         Future future = executor.submit(new CallableTask(task));
         Intrinsics.checkExpressionValueIsNotNull(future, "executor.submit(task)");
         return future;
      } else {
         // throws for the null argument
         Intrinsics.checkParameterIsNotNull(task, "task");
         throw null;
      }
   }
}
