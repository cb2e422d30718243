/*
 * Starts or resumes a coroutine through its dispatcher with cancellation support, and turns a
 * failure during that start into a failed result on the completion before rethrowing it.
 * startCancellable first builds the coroutine from block, receiver and completion, while
 * resumeCancellable resumes a continuation that already exists. Both send errors through
 * resumeWithException.
 */
package app.coroutines;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CancellableStarter {
   private static final void resumeWithException(Continuation<?> continuation, Throwable exception) {
      try {
         continuation.resumeWith(ResultKt.createFailure(exception));
         // Reporting the failure is not enough on its own: the throwable also escapes to the
         // caller. The catch passes it through rethrow so no checked exception has to be declared.
         throw exception;
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   public static final <R, T> void startCancellable(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> completion, Function1<? super Throwable, Unit> onCancellation) {
      try {
         // Interception wraps the new coroutine so that resuming it with Unit goes through the
         // context's dispatcher.
         Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
         DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, onCancellation);
      } catch (Throwable e) {
         resumeWithException(completion, e);
      }

   }

   public static final void resumeCancellable(Continuation<? super Unit> continuation, Continuation<?> completion) {
      try {
         Continuation intercepted = IntrinsicsKt.intercepted(continuation);
         // No cancellation handler is passed.
         DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, null);
      } catch (Throwable e) {
         resumeWithException(completion, e);
      }

   }

   // Default-argument variant: bit 4 of the mask leaves onCancellation unset.
   public static void startCancellable$default(Function2 block, Object receiver, Continuation completion, Function1 onCancellation, int mask, Object marker) {
      // Example: mask 4 passes null, and mask 0 passes the caller's onCancellation. The marker is
      // ignored.
      startCancellable(block, receiver, completion, (mask & 4) != 0 ? null : onCancellation);
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
