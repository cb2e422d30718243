/*
 * Tracks the chain of bean definitions being resolved so that nested resolution can detect cycles.
 * resolve checks the stack for the definition, pushes it, runs the execution, then pops and
 * verifies that the popped entry is the same one, so calls must nest strictly. describe renders
 * the current depth as indentation, and clear resets the chain.
 */
package resolution;

import errors.StateException;
import app.definition.BeanDefinition;

import java.util.EmptyStackException;
import java.util.Iterator;
import java.util.Stack;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.ranges.IntRange;

public final class BeanResolutionStack {
   private final Stack<BeanDefinition<?>> stack = new Stack<>();

   public final void clear() {
      this.stack.clear();
   }

   public final String describe() {
      return this.describeFrom(this.stack.size() - 1);
   }

   /**
    * Joins the indices 0 through index, each rendered by Separator as one indent, with no
    * separator between them. A stack of three gives three indents; an empty stack gives the range
    * 0..-1 and so an empty string. A limit of -1 means no truncation.
    */
   private final String describeFrom(int index) {
      return CollectionsKt.joinToString((Iterable)(new IntRange(0, index)), (CharSequence)"", (CharSequence)"", (CharSequence)"", -1, (CharSequence)"...", Separator.INSTANCE);
   }

   public final boolean isEmpty() {
      return this.stack.isEmpty();
   }

   /**
    * Returns null on an empty stack instead of letting Stack.peek throw EmptyStackException.
    */
   public final BeanDefinition<?> peek() {
      return this.stack.size() > 0 ? this.stack.peek() : null;
   }

   /**
    * If execution throws, popAndVerify is skipped and the definition stays on the stack until
    * clear is called. A later resolve of it would then be reported as cyclic.
    */
   public final <T> T resolve(BeanDefinition<?> beanDefinition, Function0<? extends T> execution) {
      Intrinsics.checkParameterIsNotNull(beanDefinition, "beanDefinition");
      Intrinsics.checkParameterIsNotNull(execution, "execution");
      this.checkNotCyclic(beanDefinition);
      this.stack.add(beanDefinition);
      T result = execution.invoke();
      this.popAndVerify(beanDefinition);
      return result;
   }

   private final void checkNotCyclic(BeanDefinition<?> beanDefinition) {
      boolean contains = false;
      Iterator<BeanDefinition<?>> iterator = this.stack.iterator();

      while(iterator.hasNext()) {
         BeanDefinition<?> it = iterator.next();
         if (Intrinsics.areEqual(it, beanDefinition)) {
            contains = true;
            break;
         }
      }

      if (contains) {
         // The message lists the stack from bottom to top, one definition per line.
         throw rethrow(new StateException("Cyclic call while resolving " + beanDefinition + ". Definition is already in resolution in current call:\n\t" + CollectionsKt.joinToString((Iterable)this.stack, (CharSequence)"\n\t", (CharSequence)"", (CharSequence)"", -1, (CharSequence)"...", (Function1)null)));
      }
   }

   private final void popAndVerify(BeanDefinition<?> beanDefinition) {
      try {
         Object rescued = this.stack.pop();
         Intrinsics.checkExpressionValueIsNotNull(rescued, "stack.pop()");
         BeanDefinition<?> rescuedDefinition = (BeanDefinition<?>)rescued;
         // A mismatch means the nesting broke, so the whole stack is cleared before throwing.
         if (!Intrinsics.areEqual(rescuedDefinition, beanDefinition)) {
            this.stack.clear();
            throw rethrow(new StateException("Stack resolution error : was " + rescuedDefinition + " but should be " + beanDefinition));
         }
      } catch (EmptyStackException e) {
         throw rethrow(new StateException("Stack resolution error while resolving " + beanDefinition));
      }
   }

   // Throws the given exception, checked or not, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Never returns; the RuntimeException return type only lets callers write throw
      // rethrow(...).
      throw (T) thrown;
   }

   // Indentation written for each level of the stack.
   static final class Separator extends Lambda implements Function1 {
      public static final BeanResolutionStack.Separator INSTANCE = new BeanResolutionStack.Separator();

      Separator() {
         super(1);
      }

      /**
       * The index is ignored, so every level gets the same indent.
       */
      public final String indexSeparator(int index) {
         return "|\t";
      }

      @Override
      public Object invoke(Object index) {
         return this.indexSeparator(((Number)index).intValue());
      }
   }
}
