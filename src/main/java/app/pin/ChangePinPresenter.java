/*
 * Drives a three-step PIN change: the current PIN is verified, a new one is entered, then it is
 * repeated. Digits accumulate in a buffer of at most four characters through appendDigit and
 * clear. When the fourth digit arrives, the outcome for the current step is scheduled through
 * Dispatcher.runDelayed. Each outcome method resets the buffer, moves the step and emits a
 * SetupInitAction so the view shows that step's title. Wrong current PINs are counted by
 * PinService, and running out of attempts wipes the PIN and login state through resetPin.
 */
package app.pin;

import app.articles.SessionStorage;

import app.pin2.PinAction;

import app.ui.extensions.Dispatcher;

import contract.PinContract;

import app.errors.ErrorCode;

import navigation.NavigatorInterface;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import navigation.screen.NavigationWithTarget;

import kotlin.text.StringsKt;

import presenter.BasePresenter;

import me.aartikov.alligator.Navigator;

import app.fingerprint2.FingerprintService;

import app.fingerprint2.PinService;

import kotlin.Unit;

import ru.s7.btoaintouch.R;

public final class ChangePinPresenter extends BasePresenter<PinAction> implements PinContract {
   /**
    * Current stage; starts at ENTER_OLD, advances to ENTER_NEW and then REENTER_NEW, and falls
    * back to ENTER_OLD when the repeated PIN differs.
    */
   private ChangePinPresenter.ChangePinStep step;
   /**
    * First entry made in the ENTER_NEW step; empty until then and emptied again on a mismatch.
    */
   private String newPin;
   /**
    * Digits typed in the current step, 0 to 4 characters; the view only ever receives its length.
    */
   private StringBuilder pinBuffer;
   private final SessionStorage authRepository;
   private final PinService pinService;
   private final FingerprintService fingerprintService;
   private final Navigator navigator;
   private final NavigatorInterface iNavigator;

   public ChangePinPresenter(SessionStorage authRepository, PinService pinService, FingerprintService fingerprintService, Navigator navigator, NavigatorInterface iNavigator) {
      super();
      Intrinsics.checkNotNullParameter(authRepository, "authRepository");
      Intrinsics.checkNotNullParameter(pinService, "pinService");
      Intrinsics.checkNotNullParameter(fingerprintService, "fingerprintService");
      Intrinsics.checkNotNullParameter(navigator, "navigator");
      Intrinsics.checkNotNullParameter(iNavigator, "iNavigator");
      this.authRepository = authRepository;
      this.pinService = pinService;
      this.fingerprintService = fingerprintService;
      this.navigator = navigator;
      this.iNavigator = iNavigator;
      this.step = ChangePinPresenter.ChangePinStep.ENTER_OLD;
      this.newPin = "";
      this.pinBuffer = new StringBuilder("");
   }

   /**
    * Keeps the first new PIN and asks for it again; the buffer is emptied so the repeat starts
    * from zero digits.
    */
   private final void storeNewPin(String pin) {
      StringsKt.clear(this.pinBuffer);
      this.newPin = pin;
      this.step = ChangePinPresenter.ChangePinStep.REENTER_NEW;
      this.actions().onNext(new PinAction.SetupInitAction(this.step.getResId(), 0, 2, null));
   }

   /**
    * Runs for a wrong current PIN. The failure is recorded first, so getRemainingAttempts already
    * counts it. Example: if 2 remained, recording this failure leaves 1 and the last-attempt
    * message is scheduled; at 0 the whole PIN is reset instead.
    */
   private final void handleWrongOldPin() {
      StringsKt.clear(this.pinBuffer);
      this.pinService.recordFailedAttempt();
      switch (this.pinService.getRemainingAttempts()) {
         case 0:
            this.resetPin();
            break;
         case 1:
            final class LockedPinErrorAction extends Lambda implements Function0 {
               LockedPinErrorAction() {
                  super(0);
               }

               @Override
               public Object invoke() {
                  perform();
                  return Unit.INSTANCE;
               }

               public final void perform() {
                  StringsKt.clear(ChangePinPresenter.this.pinBuffer);
                  ChangePinPresenter.this.actions().onNext(new PinAction.PinErrorAction(R.string.pin_wrong_last_attempt, ChangePinPresenter.this.pinService.getRemainingAttempts()));
               }
            }

            // The error is emitted later through the dispatcher; when it runs it clears the buffer
            // again and carries the remaining count read at that moment.
            Dispatcher.runDelayed$default(new LockedPinErrorAction(), 0L, null, 6, null);
            break;
         default:
            final class OtherPinErrorAction extends Lambda implements Function0 {
               OtherPinErrorAction() {
                  super(0);
               }

               @Override
               public Object invoke() {
                  perform();
                  return Unit.INSTANCE;
               }

               public final void perform() {
                  StringsKt.clear(ChangePinPresenter.this.pinBuffer);
                  ChangePinPresenter.this.actions().onNext(new PinAction.PinErrorAction(R.string.pin_wrong, ChangePinPresenter.this.pinService.getRemainingAttempts()));
               }
            }

            Dispatcher.runDelayed$default(new OtherPinErrorAction(), 0L, null, 6, null);
      }

      // Emitted on every branch, including after resetPin, and re-shows the ENTER_OLD title.
      this.actions().onNext(new PinAction.SetupInitAction(this.step.getResId(), 0, 2, null));
   }

   /**
    * Correct current PIN: the failure counter is reset so later attempts start fresh, and the flow
    * moves on to entering the new PIN.
    */
   private final void startNewPinEntry() {
      StringsKt.clear(this.pinBuffer);
      this.pinService.resetAttempts();
      this.step = ChangePinPresenter.ChangePinStep.ENTER_NEW;
      this.actions().onNext(new PinAction.SetupInitAction(this.step.getResId(), 0, 2, null));
   }

   /**
    * The repeat did not match: the first entry is dropped and the flow restarts at verifying the
    * current PIN, with a mismatch error emitted before the new title.
    */
   private final void resetPinChange() {
      StringsKt.clear(this.pinBuffer);
      this.newPin = "";
      this.step = ChangePinPresenter.ChangePinStep.ENTER_OLD;
      this.actions().onNext(new PinAction.SetupErrorAction(R.string.pin_mismatch));
      this.actions().onNext(new PinAction.SetupInitAction(this.step.getResId(), 0, 2, null));
   }

   /**
    * Persists the confirmed PIN through PinService, tells the view to reset and leaves the screen.
    */
   private final void commitNewPin() {
      this.pinService.savePin(this.newPin);
      this.actions().onNext(PinAction.ResetAction.INSTANCE);
      this.navigator.goBack();
   }

   /**
    * Reports only the buffer's length, never the digits, to the view.
    */
   private final void emitPinLength() {
      this.actions().onNext(new PinAction.InProgressAction(this.pinBuffer.length(), false, 2, null));
   }

   @Override
   public void appendDigit(int digit) {
      // Digits past the fourth are ignored. While an outcome is pending the buffer stays full, so
      // taps in that gap have no effect. append(int) adds the digit's decimal text, so callers
      // pass 0 to 9.
      if (this.pinBuffer.length() < 4) {
         this.pinBuffer.append(digit);
         this.emitPinLength();
         if (this.pinBuffer.length() == 4) {
            String pin = this.pinBuffer.toString();
            Intrinsics.checkNotNullExpressionValue(pin, "pin.toString()");
            final Function0 action;
            // Picks the outcome for the step. Example: in ENTER_NEW, typing 1,2,3,4 stores "1234"
            // and moves to REENTER_NEW. Typing 1,2,3,4 again commits it, while 1,2,3,5 restarts at
            // ENTER_OLD.
            switch (this.step) {
               case ENTER_OLD:
                  // Compared with Intrinsics.areEqual, which treats a null stored PIN as unequal
                  // to the typed one.
                  if (Intrinsics.areEqual(pin, this.pinService.getStoredPin())) {
                     final class AcceptOldPinAction extends Lambda implements Function0 {
                        AcceptOldPinAction() {
                           super(0);
                        }

                        @Override
                        public Object invoke() {
                           perform();
                           return Unit.INSTANCE;
                        }

                        public final void perform() {
                           ChangePinPresenter.this.startNewPinEntry();
                        }
                     }

                     action = new AcceptOldPinAction();
                  } else {
                     final class HandleOldPinMismatchAction extends Lambda implements Function0 {
                        HandleOldPinMismatchAction() {
                           super(0);
                        }

                        @Override
                        public Object invoke() {
                           perform();
                           return Unit.INSTANCE;
                        }

                        public final void perform() {
                           ChangePinPresenter.this.handleWrongOldPin();
                        }
                     }

                     action = new HandleOldPinMismatchAction();
                  }
                  break;
               case ENTER_NEW:
                  final class StoreNewPinAction extends Lambda implements Function0 {
                     StoreNewPinAction() {
                        super(0);
                     }

                     @Override
                     public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                     }

                     public final void perform() {
                        ChangePinPresenter.this.storeNewPin(pin);
                     }
                  }

                  action = new StoreNewPinAction();
                  break;
               case REENTER_NEW:
                  if (Intrinsics.areEqual(pin, this.newPin)) {
                     final class AcceptNewPinAction extends Lambda implements Function0 {
                        AcceptNewPinAction() {
                           super(0);
                        }

                        @Override
                        public Object invoke() {
                           perform();
                           return Unit.INSTANCE;
                        }

                        public final void perform() {
                           ChangePinPresenter.this.commitNewPin();
                        }
                     }

                     action = new AcceptNewPinAction();
                  } else {
                     final class RejectNewPinMismatchAction extends Lambda implements Function0 {
                        RejectNewPinMismatchAction() {
                           super(0);
                        }

                        @Override
                        public Object invoke() {
                           perform();
                           return Unit.INSTANCE;
                        }

                        public final void perform() {
                           ChangePinPresenter.this.resetPinChange();
                        }
                     }

                     action = new RejectNewPinMismatchAction();
                  }
                  break;
               // The three steps are all handled above; this branch schedules nothing.
               default:
                  return;
            }

            // The outcome runs through the dispatcher rather than inline, after the fourth digit's
            // length has already been emitted.
            Dispatcher.runDelayed$default(action, 0L, null, 6, null);
         }
      }

   }

   /**
    * Clears login completion, empties the stored PIN, resets attempts, flags that no PIN exists
    * and marks fingerprint setup pending, then navigates to the CLEAR_PIN target.
    */
   @Override
   public void resetPin() {
      this.authRepository.setLoginCompleted(false);
      this.pinService.savePin("");
      this.pinService.resetAttempts();
      this.pinService.setNeverHadPin(true);
      this.fingerprintService.setSetupPending(true);
      this.iNavigator.navigate(new NavigationWithTarget(ErrorCode.CLEAR_PIN, null, true, 2, null));
   }

   /**
    * Both forgot-PIN and sign-out only return to the previous screen from here.
    */
   @Override
   public void onForgotPin() {
      this.navigator.goBack();
   }

   /**
    * Re-sends the current step's title, so a restarted view shows where the flow stands.
    */
   @Override
   public void onStart() {
      this.actions().onNext(new PinAction.SetupInitAction(this.step.getResId(), 0, 2, null));
   }

   /**
    * Deletes only the last digit; an empty buffer is left alone and nothing is emitted.
    */
   @Override
   public void clear() {
      if (!(this.pinBuffer.length() == 0)) {
         this.pinBuffer.delete(this.pinBuffer.length() - 1, this.pinBuffer.length());
         this.emitPinLength();
      }

   }

   @Override
   public void onSignOut() {
      this.navigator.goBack();
   }

   /**
    * Static accessors and wrappers that reach the private state and steps of a given presenter.
    */
   public static final StringBuilder pinBufferOf(ChangePinPresenter presenter) {
      return presenter.pinBuffer;
   }

   public static final PinService pinServiceOf(ChangePinPresenter presenter) {
      return presenter.pinService;
   }

   public static final void storeNewPinStatic(ChangePinPresenter presenter, String pin) {
      presenter.storeNewPin(pin);
   }

   public static final void handleOldPinMismatch(ChangePinPresenter presenter) {
      presenter.handleWrongOldPin();
   }

   public static final void acceptOldPin(ChangePinPresenter presenter) {
      presenter.startNewPinEntry();
   }

   public static final void rejectNewPinMismatch(ChangePinPresenter presenter) {
      presenter.resetPinChange();
   }

   public static final void acceptNewPin(ChangePinPresenter presenter) {
      presenter.commitNewPin();
   }

   /**
    * Each step carries the string resource sent as the title in SetupInitAction.
    */
   public static enum ChangePinStep {
      ENTER_OLD(R.string.pin_change_old),
      ENTER_NEW(R.string.pin_change_new),
      REENTER_NEW(R.string.pin_change_repeat);

      private final int resId;

      private ChangePinStep(int resId) {
         this.resId = resId;
      }

      public final int getResId() {
         return this.resId;
      }
   }
}
