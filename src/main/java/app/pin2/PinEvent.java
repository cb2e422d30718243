/*
 * Input events from the pin screen that PinPresenter.handleEvent forwards to the resolved pin
 * contract, one contract call per event type. Cases without data are singletons compared by
 * identity; only DigitEnteredEvent carries a value and compares by it.
 */
package app.pin2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.event.MviEvent;

public abstract class PinEvent implements MviEvent {
   private PinEvent() {
   }

   /**
    * Subclasses chain here with a null marker, which carries no value.
    */
   public PinEvent(DefaultConstructorMarker $constructor_marker) {
      this();
   }

   /**
    * Forwarded to appendDigit; the digit is passed through without any range check here, and
    * equality and hash both use it directly.
    */
   public static final class DigitEnteredEvent extends PinEvent {
      private final int digit;

      public final int getDigit() {
         return this.digit;
      }

      public DigitEnteredEvent(int digit) {
         super((DefaultConstructorMarker)null);
         this.digit = digit;
      }

      @Override
      public boolean equals(Object other) {
         if(this != other) {
            if(other instanceof PinEvent.DigitEnteredEvent) {
               PinEvent.DigitEnteredEvent that = (PinEvent.DigitEnteredEvent)other;
               if(this.digit != that.digit) {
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
         return this.digit;
      }

      @Override
      public String toString() {
         return "DigitEnteredEvent(digit=" + this.digit + ")";
      }
   }

   /**
    * Forwarded to onForgotPin on the contract.
    */
   public static final class SkipEvent extends PinEvent {
      public static final SkipEvent INSTANCE = new SkipEvent();

      private SkipEvent() {
         super((DefaultConstructorMarker)null);
      }
   }

   /**
    * Sent by the toolbar back button and by system back; the presenter hands it to onSignOut on
    * the pin contract. Deleting one digit is ClearEvent.
    */
   public static final class BackEvent extends PinEvent {
      public static final BackEvent INSTANCE = new BackEvent();

      private BackEvent() {
         super((DefaultConstructorMarker)null);
      }
   }

   /**
    * Forwarded to the contract's clear method.
    */
   public static final class ClearEvent extends PinEvent {
      public static final ClearEvent INSTANCE = new ClearEvent();

      private ClearEvent() {
         super((DefaultConstructorMarker)null);
      }
   }

   /**
    * Forwarded to resetPin on the contract.
    */
   public static final class ResetPinEvent extends PinEvent {
      public static final ResetPinEvent INSTANCE = new ResetPinEvent();

      private ResetPinEvent() {
         super((DefaultConstructorMarker)null);
      }
   }
}
