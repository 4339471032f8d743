/*
 * Passes a task's receiver as a weak reference, so a running task does not keep it alive.
 */
package app.async;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class WeakHolder<T> {
   public final WeakReference<T> weakRef;

   public WeakHolder(WeakReference<T> weakRef) {
      Intrinsics.checkParameterIsNotNull(weakRef, "weakRef");
      this.weakRef = weakRef;
   }
}
