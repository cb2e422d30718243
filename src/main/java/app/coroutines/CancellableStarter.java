package app.coroutines;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CancellableStarter {
   /**
    * Reports the failure to the completion first, then throws the same exception so the caller
    * still sees it.
    */
   private static final void resumeWithException(Continuation<?> $this$resumeWithException, Throwable exception) {
      try {
         Result.Companion companion = Result.Companion;
         $this$resumeWithException.resumeWith(ResultKt.createFailure(exception));
         // Reached only after resumeWith returns, so the completion is always told before the
         // throw.
         throw exception;
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Creates the coroutine, intercepts it with its dispatcher, and resumes it with Unit so the
    * block starts running.
    */
   public static final <R, T> void startCancellable(Function2<? super R, ? super Continuation<? super T>, ? extends Object> $this$startCoroutine, R receiver, Continuation<? super T> completion, Function1<? super Throwable, Unit> onCancellation) {
      try {
         // Any failure while building or dispatching the coroutine goes to the completion, not to
         // the caller.
         Continuation it = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted($this$startCoroutine, receiver, completion));
         Result.Companion companion = Result.Companion;
         // onCancellation may be null, as the default-argument variant below passes.
         DispatchedContinuationKt.resumeCancellableWith(it, Unit.INSTANCE, onCancellation);
      } catch (Throwable e) {
         resumeWithException(completion, e);
      }

   }

   /**
    * Dispatches an already created continuation. Failures are reported to the separate completion
    * argument.
    */
   public static final void resumeCancellable(Continuation<? super Unit> $this$startCoroutine, Continuation<?> completion) {
      try {
         Continuation it = IntrinsicsKt.intercepted($this$startCoroutine);
         Result.Companion companion = Result.Companion;
         // No cancellation handler is passed; mask 2 leaves that argument at its default.
         DispatchedContinuationKt.resumeCancellableWith(it, Unit.INSTANCE, (Function1)null);
      } catch (Throwable e) {
         resumeWithException(completion, e);
      }

   }

   // Default-argument variant: bit 4 of the mask leaves onCancellation unset.
   public static void startCancellable$default(Function2 $this$startCoroutine, Object receiver, Continuation completion, Function1 onCancellation, int mask, Object marker) {
      startCancellable($this$startCoroutine, receiver, completion, (mask & 4) != 0 ? null : onCancellation);
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
