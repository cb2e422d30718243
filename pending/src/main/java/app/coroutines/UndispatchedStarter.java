package app.coroutines;

import a9.h_2;

import g9.Function2;

import h9.TypeIntrinsics;

import kotlinx.coroutines.internal.e0_2;
import kotlinx.coroutines.internal.y_2;

import p9.CompletedExceptionally;
import p9.z1_2;

import v8.Result;
import v8.ResultKt;

import y8.Continuation;
import y8.CoroutineContext;

import z8.IntrinsicsKt;

/**
 * Runs a suspending block in the caller's thread instead of dispatching it.
 */
public final class UndispatchedStarter {
   /**
    * The completion is resumed at most once here: on failure, or when the block returns without
    * suspending.
    */
   public static final <R, T> void startUndispatched(Function2<? super R, ? super Continuation<? super T>, ? extends Object> $this$startUndispatched, R receiver, Continuation<? super T> completion) {
      Continuation actualCompletion = h_2.a(completion);

      Object result;
      try {
         // the block runs in the current thread with the completion's context installed
         CoroutineContext context = completion.getContext();
         // The old value is kept so the finally block can restore the thread's state even if the
         // block throws.
         Object oldValue = e0_2.c(context, (Object)null);

         try {
            result = ((Function2)TypeIntrinsics.beforeCheckcastToFunctionOfArity($this$startUndispatched, 2)).invoke(receiver, actualCompletion);
         } finally {
            e0_2.a(context, oldValue);
         }
      } catch (Throwable e) {
         Result.Companion companion = Result.Companion;
         result = ResultKt.createFailure(e);
         // The return skips the suspension check below, so a failure is never reported twice.
         actualCompletion.resumeWith(Result.a(result));
         return;
      }

      // A suspended block resumes the completion itself later, so only a direct result is reported
      // here.
      if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         actualCompletion.resumeWith(Result.a(result));
      }

   }

   /**
    * Runs the block in the current thread. Returns its value, rethrows its failure, or returns the
    * suspension marker.
    */
   public static final <T, R> Object callUndispatched(y_2<? super T> $this$callUndispatched, R receiver, Function2<? super R, ? super Continuation<? super T>, ? extends Object> block) {
      try {
         Object result;
         try {
            result = ((Function2)TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(receiver, $this$callUndispatched);
         } catch (Throwable e) {
            // An exception is wrapped as a completed state so it goes through the same s0 path as
            // a normal result.
            result = new CompletedExceptionally(e, false, 2, null);
         }

         if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            Object state = $this$callUndispatched.s0(result);
            // Equal to z1_2.b means no final state yet, so the call reports suspension.
            if (state != z1_2.b) {
               if (state instanceof CompletedExceptionally) {
                  throw ((CompletedExceptionally)state).cause;
               }

               return z1_2.h(state);
            }
         }

         return IntrinsicsKt.getCOROUTINE_SUSPENDED();
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
