/*
 * Defines the actions a pin contract emits, which PinPresenter.handleAction applies to
 * PinScreenState. Payload-free cases are singletons compared by identity, while the data-carrying
 * cases compare and hash by every field, so two actions built from the same numbers are equal. A
 * few cases have an extra constructor whose int mask chooses which arguments are replaced by
 * defaults; the marker argument is passed as null and carries no value.
 */
package app.pin2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.action.MviAction;

import ru.s7.btoaintouch.R;

public abstract class PinAction implements MviAction {
   private PinAction() {
   }

   /**
    * Every nested case chains here with a null marker; the parameter only distinguishes this
    * constructor from the private no-arg one.
    */
   public PinAction(DefaultConstructorMarker $constructor_marker) {
      this();
   }

   /**
    * Carries no data; PinPresenter.handleAction has no branch for it, so applying it leaves the
    * screen state unchanged.
    */
   public static final class BackAction extends PinAction {
      public static final BackAction INSTANCE = new BackAction();

      private BackAction() {
         super((DefaultConstructorMarker)null);
      }
   }

   /**
    * Applied by the presenter as loading switched off and progress set to 4.
    */
   public static final class LoadingDoneAction extends PinAction {
      public static final LoadingDoneAction INSTANCE = new LoadingDoneAction();

      private LoadingDoneAction() {
         super((DefaultConstructorMarker)null);
      }
   }

   /**
    * Reports how many digits are entered; the presenter copies length into progress, copies
    * backspaceVisible, and clears the error LiveData to null.
    */
   public static final class InProgressAction extends PinAction {
      private final int length;
      private final boolean backspaceVisible;

      public final int getLength() {
         return this.length;
      }

      public final boolean getBackspaceVisible() {
         return this.backspaceVisible;
      }

      public InProgressAction(int length, boolean backspaceVisible) {
         super((DefaultConstructorMarker)null);
         this.length = length;
         this.backspaceVisible = backspaceVisible;
      }

      // Backspace defaults to visible once at least one digit is entered.
      public InProgressAction(int length, boolean backspaceVisible, int mask, DefaultConstructorMarker marker) {
         // Example: mask 2 with length 0 gives backspaceVisible false, with length 3 gives true;
         // without bit 2 the given flag is kept.
         this(length, (mask & 2) != 0 ? length > 0 : backspaceVisible);
      }

      @Override
      public boolean equals(Object other) {
         if(this != other) {
            if(other instanceof PinAction.InProgressAction) {
               PinAction.InProgressAction that = (PinAction.InProgressAction)other;
               if(this.length != that.length) {
                  return false;
               }

               if(this.backspaceVisible != that.backspaceVisible) {
                  return false;
               }

               return true;
            }

            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         // Example: length 3 with backspace visible hashes to 3 * 31 + 1 = 94.
         int hash = this.length;
         return hash * 31 + (this.backspaceVisible?1:0);
      }

      @Override
      public String toString() {
         return "InProgressAction(length=" + this.length + ", backspaceVisible=" + this.backspaceVisible + ")";
      }
   }

   /**
    * Carries an error value and remaining attempts; the presenter stops loading, resets progress
    * and backspace, and wraps both numbers in a new PinErrorData for errorPin.
    */
   public static final class PinErrorAction extends PinAction {
      private final int error;
      private final int attemptsLeft;

      public final int getError() {
         return this.error;
      }

      public final int getAttemptsLeft() {
         return this.attemptsLeft;
      }

      public PinErrorAction(int error, int attemptsLeft) {
         super((DefaultConstructorMarker)null);
         this.error = error;
         this.attemptsLeft = attemptsLeft;
      }

      @Override
      public boolean equals(Object other) {
         if(this != other) {
            if(other instanceof PinAction.PinErrorAction) {
               PinAction.PinErrorAction that = (PinAction.PinErrorAction)other;
               if(this.error != that.error) {
                  return false;
               }

               if(this.attemptsLeft != that.attemptsLeft) {
                  return false;
               }

               return true;
            }

            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         // Example: error 5 with 2 attempts left hashes to 5 * 31 + 2 = 157; large values simply
         // wrap in int arithmetic.
         int hash = this.error;
         return hash * 31 + this.attemptsLeft;
      }

      @Override
      public String toString() {
         return "PinErrorAction(error=" + this.error + ", attemptsLeft=" + this.attemptsLeft + ")";
      }
   }

   /**
    * Applied by zeroing progress, hiding backspace and writing error into the error LiveData;
    * unlike the pin and login errors it leaves loading untouched.
    */
   public static final class SetupErrorAction extends PinAction {
      private final int error;

      public final int getError() {
         return this.error;
      }

      public SetupErrorAction(int error) {
         super((DefaultConstructorMarker)null);
         this.error = error;
      }

      @Override
      public boolean equals(Object other) {
         if(this != other) {
            if(other instanceof PinAction.SetupErrorAction) {
               PinAction.SetupErrorAction that = (PinAction.SetupErrorAction)other;
               if(this.error != that.error) {
                  return false;
               }

               return true;
            }

            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         return this.error;
      }

      @Override
      public String toString() {
         return "SetupErrorAction(error=" + this.error + ")";
      }
   }

   /**
    * The error is optional and is written into the error LiveData as given, null included; the
    * presenter also stops loading, zeroes progress and hides backspace.
    */
   public static final class LoginErrorAction extends PinAction {
      private final Integer error;

      public final Integer getError() {
         return this.error;
      }

      public LoginErrorAction(Integer error) {
         super((DefaultConstructorMarker)null);
         this.error = error;
      }

      public LoginErrorAction(Integer error, int mask, DefaultConstructorMarker marker) {
         // Mask bit 1 replaces the argument with null, the same result as the no-arg constructor.
         this((mask & 1) != 0 ? null : error);
      }

      public LoginErrorAction() {
         this((Integer) null);
      }

      @Override
      public boolean equals(Object other) {
         if(this != other) {
            if(other instanceof PinAction.LoginErrorAction) {
               PinAction.LoginErrorAction that = (PinAction.LoginErrorAction)other;
               // Null-safe comparison, so two actions with null errors are equal.
               if(!Intrinsics.areEqual(this.error, that.error)) {
                  return false;
               }

               return true;
            }

            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         Integer error = this.error;
         // A null error hashes to 0, consistent with its equality to other null-error actions.
         return error != null?error.hashCode():0;
      }

      @Override
      public String toString() {
         return "LoginErrorAction(error=" + this.error + ")";
      }
   }

   /**
    * When applied, sets both labels, hides backspace and the back button, and shows the reset
    * button.
    */
   public static final class LoginInitAction extends PinAction {
      private final int label;
      private final int secondLabel;

      public final int getLabel() {
         return this.label;
      }

      public final int getSecondLabel() {
         return this.secondLabel;
      }

      public LoginInitAction(int label, int secondLabel) {
         super((DefaultConstructorMarker)null);
         this.label = label;
         this.secondLabel = secondLabel;
      }

      @Override
      public boolean equals(Object other) {
         if(this != other) {
            if(other instanceof PinAction.LoginInitAction) {
               PinAction.LoginInitAction that = (PinAction.LoginInitAction)other;
               if(this.label != that.label) {
                  return false;
               }

               if(this.secondLabel != that.secondLabel) {
                  return false;
               }

               return true;
            }

            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         int hash = this.label;
         return hash * 31 + this.secondLabel;
      }

      @Override
      public String toString() {
         return "LoginInitAction(label=" + this.label + ", secondLabel=" + this.secondLabel + ")";
      }
   }

   /**
    * When applied, sets both labels, zeroes progress, hides backspace and the back button; the
    * reset button keeps whatever value it had.
    */
   public static final class SetupInitAction extends PinAction {
      private final int label;
      private final int secondLabel;

      public final int getLabel() {
         return this.label;
      }

      public final int getSecondLabel() {
         return this.secondLabel;
      }

      public SetupInitAction(int label, int secondLabel) {
         super((DefaultConstructorMarker)null);
         this.label = label;
         this.secondLabel = secondLabel;
      }

      public SetupInitAction(int label, int secondLabel, int mask, DefaultConstructorMarker marker) {
         // Mask bit 2 swaps secondLabel for the pin_enter_digits string resource id; bit 1 is not
         // read, so label always comes from the argument.
         this(label, (mask & 2) != 0 ? R.string.pin_enter_digits : secondLabel);
      }

      @Override
      public boolean equals(Object other) {
         if(this != other) {
            if(other instanceof PinAction.SetupInitAction) {
               PinAction.SetupInitAction that = (PinAction.SetupInitAction)other;
               if(this.label != that.label) {
                  return false;
               }

               if(this.secondLabel != that.secondLabel) {
                  return false;
               }

               return true;
            }

            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         int hash = this.label;
         return hash * 31 + this.secondLabel;
      }

      @Override
      public String toString() {
         return "SetupInitAction(label=" + this.label + ", secondLabel=" + this.secondLabel + ")";
      }
   }

   /**
    * Applied by setting progress to 4 and changing nothing else.
    */
   public static final class ResetAction extends PinAction {
      public static final ResetAction INSTANCE = new ResetAction();

      private ResetAction() {
         super((DefaultConstructorMarker)null);
      }
   }
}
