/*
 * Runs first-time PIN setup: four digits are captured, then the same four must be typed again.
 * onStart wipes any stored PIN and disables fingerprint unlock before the first prompt. A matching
 * repeat unlocks, saves the PIN and resets navigation to a screen chosen by fingerprint hardware.
 * A different repeat discards the first entry and starts over with an error. The confirming flag
 * switches both the prompt texts and what the fourth digit does.
 */
package app.pin;

import app.article.model.ArticlesRootScreen;

import app.article.model.CategoryRoute;

import app.pin2.PinAction;

import app.ui.extensions.Dispatcher;

import contract.PinContract;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

import presenter.BasePresenter;

import me.aartikov.alligator.Navigator;

import app.fingerprint2.FingerprintService;

import app.fingerprint2.PinService;

import kotlin.Unit;

import ru.s7.btoaintouch.R;

public final class ConfirmPinPresenter extends BasePresenter<PinAction> implements PinContract {
   private final PinService pinService;
   private final FingerprintService fingerprintService;
   private final Navigator navigator;
   /**
    * First four-digit entry, kept while confirming; empty otherwise.
    */
   private String savedPin;
   private StringBuilder pinBuffer;
   /**
    * False while the first entry is typed and true while it is repeated; Java's default false
    * makes setup start at the first entry.
    */
   private boolean confirming;

   public ConfirmPinPresenter(PinService pinService, FingerprintService fingerprintService, Navigator navigator) {
      super();
      Intrinsics.checkNotNullParameter(pinService, "pinService");
      Intrinsics.checkNotNullParameter(fingerprintService, "fingerprintService");
      Intrinsics.checkNotNullParameter(navigator, "navigator");
      this.pinService = pinService;
      this.fingerprintService = fingerprintService;
      this.navigator = navigator;
      this.savedPin = "";
      this.pinBuffer = new StringBuilder("");
   }

   /**
    * Title and subtitle both follow confirming, so it must be set before a SetupInitAction is
    * emitted.
    */
   private final int getTitleRes() {
      return this.confirming ? R.string.pin_setup_repeat_title : R.string.pin_setup_title;
   }

   private final int getSubtitleRes() {
      return this.confirming ? R.string.pin_enter_digits : R.string.pin_setup_subtitle;
   }

   /**
    * Clears confirming before emitting, so the restarted prompt shows the first-entry texts after
    * the mismatch error.
    */
   private final void resetEntry() {
      this.savedPin = "";
      StringsKt.clear(this.pinBuffer);
      this.confirming = false;
      this.actions().onNext(new PinAction.SetupErrorAction(R.string.pin_mismatch));
      this.actions().onNext(new PinAction.SetupInitAction(this.getTitleRes(), this.getSubtitleRes()));
   }

   /**
    * The PIN is saved and the view reset before navigation replaces the stack.
    */
   private final void completeConfirmation() {
      this.pinService.setUnlocked(true);
      this.pinService.savePin(this.savedPin);
      this.actions().onNext(PinAction.ResetAction.INSTANCE);
      // With fingerprint hardware, the setup step is marked pending so the offer leads on to the
      // category screen; without it, the step is cleared so it is not offered.
      if (this.fingerprintService.isHardwareAvailable()) {
         this.fingerprintService.setSetupPending(true);
         this.navigator.reset(ArticlesRootScreen.INSTANCE);
      } else {
         this.fingerprintService.setSetupPending(false);
         this.navigator.reset(new CategoryRoute(null, 1, null));
      }

   }

   /**
    * Moves the buffer into savedPin and empties it, then flips to confirming before the new prompt
    * is sent.
    */
   private final void capturePin() {
      String pin = this.pinBuffer.toString();
      Intrinsics.checkNotNullExpressionValue(pin, "pin.toString()");
      this.savedPin = pin;
      StringsKt.clear(this.pinBuffer);
      this.confirming = true;
      this.actions().onNext(new PinAction.SetupInitAction(this.getTitleRes(), this.getSubtitleRes()));
   }

   private final void emitPinLength() {
      this.actions().onNext(new PinAction.InProgressAction(this.pinBuffer.length(), false, 2, null));
   }

   @Override
   public void appendDigit(int digit) {
      // Digits past four are ignored, including while a deferred step is pending and the buffer is
      // still full.
      if (this.pinBuffer.length() < 4) {
         this.pinBuffer.append(digit);
         this.emitPinLength();
         if (this.pinBuffer.length() == 4) {
            final Function0 action;
            if (this.confirming) {
               // A match completes at once, without the dispatcher; both other outcomes are
               // deferred through it. Example: first 1234 then 1234 finishes setup, while first
               // 1234 then 4321 restarts.
               if (Intrinsics.areEqual(this.savedPin, this.pinBuffer.toString())) {
                  this.completeConfirmation();
               } else {
                  final class RestartEntryAction extends Lambda implements Function0 {
                     RestartEntryAction() {
                        super(0);
                     }

                     @Override
                     public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                     }

                     public final void perform() {
                        ConfirmPinPresenter.this.resetEntry();
                     }
                  }

                  action = new RestartEntryAction();
                  Dispatcher.runDelayed$default(action, 0L, null, 6, null);
               }
            } else {
               final class FirstPinCapturedAction extends Lambda implements Function0 {
                  FirstPinCapturedAction() {
                     super(0);
                  }

                  @Override
                  public Object invoke() {
                     perform();
                     return Unit.INSTANCE;
                  }

                  public final void perform() {
                     ConfirmPinPresenter.this.capturePin();
                  }
               }

               action = new FirstPinCapturedAction();
               Dispatcher.runDelayed$default(action, 0L, null, 6, null);
            }
         }
      }

   }

   @Override
   public void resetPin() {
   }

   @Override
   public void onForgotPin() {
      // With no PIN ever set, forgetting skips setup: the flag and fingerprint setup are cleared
      // and navigation resets to the category route. Otherwise it just goes back.
      if (this.pinService.hasNeverHadPin()) {
         this.pinService.setNeverHadPin(false);
         this.fingerprintService.setSetupPending(false);
         this.navigator.reset(new CategoryRoute(null, 1, null));
      } else {
         this.navigator.goBack();
      }

   }

   @Override
   public void onStart() {
      // Each start empties the stored PIN and turns fingerprint unlock off before prompting.
      this.pinService.savePin("");
      this.fingerprintService.setEnabled(false);
      this.actions().onNext(new PinAction.SetupInitAction(this.getTitleRes(), this.getSubtitleRes()));
   }

   @Override
   public void clear() {
      // Removes one trailing digit; an empty buffer emits nothing.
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
    * Static wrappers that run the private restart and capture steps on a given presenter.
    */
   public static final void restartEntry(ConfirmPinPresenter presenter) {
      presenter.resetEntry();
   }

   public static final void onFirstPinCaptured(ConfirmPinPresenter presenter) {
      presenter.capturePin();
   }
}
