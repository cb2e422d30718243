/*
 * Runs a coroutine block directly in the caller's thread instead of dispatching it, then routes
 * its outcome to the completion. startUndispatched installs the completion's thread context around
 * the call and resumes the completion with an immediate value or failure. callUndispatched feeds
 * the outcome into a ScopeCoroutine's completion, then returns the final value, throws its cause
 * or reports suspension. A block that suspends later resumes its continuation itself.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.DebugProbesKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.TypeIntrinsics;

import kotlinx.coroutines.internal.ThreadContextKt;
import kotlinx.coroutines.internal.ScopeCoroutine;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobSupportKt;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class UndispatchedStarter {
   public static final <R, T> void startUndispatched(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> completion) {
      // The probed continuation, not completion, is what the block receives and what gets resumed,
      // so debug tooling sees the coroutine.
      Continuation actualCompletion = DebugProbesKt.probeCoroutineCreated(completion);

      Object result;
      try {
         // the block runs in the current thread with the completion's context installed
         CoroutineContext context = completion.getContext();
         Object oldValue = ThreadContextKt.updateThreadContext(context, null);

         try {
            result = ((Function2)TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(receiver, actualCompletion);
         } finally {
            // Restoring in finally puts the thread's previous context values back even when the
            // block throws.
            ThreadContextKt.restoreThreadContext(context, oldValue);
         }
      } catch (Throwable e) {
         result = ResultKt.createFailure(e);
         actualCompletion.resumeWith(result);
         return;
      }

      // On suspension the block is responsible for resuming the continuation later; resuming here
      // as well would complete it twice.
      if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         actualCompletion.resumeWith(result);
      }

   }

   public static final <T, R> Object callUndispatched(ScopeCoroutine<? super T> coroutine, R receiver, Function2<? super R, ? super Continuation<? super T>, ? extends Object> block) {
      try {
         Object result;
         try {
            result = ((Function2)TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(receiver, coroutine);
         } catch (Throwable e) {
            // An exception is wrapped as a completed state so it goes through the same completion path as
            // a normal result.
            result = new CompletedExceptionally(e, false);
         }

         if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            // Example: a block that returns 5 with no pending children gives a final state that
            // unboxes to 5. If children are still running, the call returns COROUTINE_SUSPENDED
            // instead.
            Object state = coroutine.makeCompletingOnce$kotlinx_coroutines_core(result);
            // Equal to JobSupportKt.COMPLETING_WAITING_CHILDREN means no final state yet, so the call reports suspension.
            if (state != JobSupportKt.COMPLETING_WAITING_CHILDREN) {
               if (state instanceof CompletedExceptionally) {
                  throw ((CompletedExceptionally)state).cause;
               }

               return JobSupportKt.unboxState(state);
            }
         }

         return IntrinsicsKt.getCOROUTINE_SUSPENDED();
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
