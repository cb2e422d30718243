/*
 * Unlocks the app either by a four-digit PIN checked through PinService or by a fingerprint
 * callback registered in onStart. Both paths end in completeAuthentication, which marks the app
 * unlocked. It then navigates to the supplied target, or to a category route when none is given,
 * or, if login is not completed, to an unauthorized-error target. Wrong PINs are counted, and when
 * no attempts remain resetPin wipes the PIN and login state. The digit buffer is shared with the
 * fingerprint callback, which empties it on every failure.
 */
package app.pin;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import app.articles.SessionStorage;

import app.notification2.NotificationHandler;

import app.pin2.PinAction;

import app.ui.extensions.Dispatcher;

import contract.PinContract;

import app.errors.ErrorCode;

import app.article.model.CategoryRoute;

import navigation.NavigatorInterface;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import navigation.screen.NavigationEvent;

import navigation.screen.NavigationWithTarget;

import navigation.screen.NavigationWrapper;

import kotlin.text.StringsKt;

import presenter.BasePresenter;

import app.fingerprint2.FingerprintService;

import app.fingerprint2.FingerprintErrorType;

import app.fingerprint2.PinService;

import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;

import ru.s7.btoaintouch.R;

public final class PinPresenter extends BasePresenter<PinAction> implements PinContract {
   private final SessionStorage authRepository;
   private final PinService pinService;
   private final FingerprintService fingerprintService;
   private final NotificationHandler notificationsRenderer;
   private final NavigationWrapper navigator;
   private final NavigatorInterface navigatorFlow;
   /**
    * Holds 0 to 4 typed digits.
    */
   private StringBuilder pinBuffer;
   /**
    * Built once in the constructor and passed to FingerprintService in onStart; every non-success
    * result clears the buffer and emits a LoginErrorAction.
    */
   private final FingerprintManagerCompat.AuthenticationCallback fingerprintCallback;

   public PinPresenter(SessionStorage authRepository, PinService pinService, FingerprintService fingerprintService, NotificationHandler notificationsRenderer, NavigationWrapper navigator, NavigatorInterface navigatorFlow) {
      super();
      Intrinsics.checkNotNullParameter(authRepository, "authRepository");
      Intrinsics.checkNotNullParameter(pinService, "pinService");
      Intrinsics.checkNotNullParameter(fingerprintService, "fingerprintService");
      Intrinsics.checkNotNullParameter(notificationsRenderer, "notificationsRenderer");
      // navigator itself is not checked and may be null; completeAuthentication handles that case.
      Intrinsics.checkNotNullParameter(navigatorFlow, "navigator");
      this.authRepository = authRepository;
      this.pinService = pinService;
      this.fingerprintService = fingerprintService;
      this.notificationsRenderer = notificationsRenderer;
      this.navigator = navigator;
      this.navigatorFlow = navigatorFlow;
      this.pinBuffer = new StringBuilder("");
      this.fingerprintCallback = new FingerprintManagerCompat.AuthenticationCallback() {
         @Override
         public void onAuthenticationError(int error, CharSequence errString) {
            super.onAuthenticationError(error, errString);
            StringsKt.clear(pinBufferOf(PinPresenter.this));
            PublishSubject<PinAction> actions = PinPresenter.this.actions();
            // Linear search over the FingerprintErrorType values for the first one whose code
            // equals error. Example: a code matching no type leaves type null, and the generic
            // fingerprint_failed message is used.
            FingerprintErrorType[] types = FingerprintErrorType.values();
            int index = 0;
            int count = types.length;

            FingerprintErrorType type;
            while(true) {
               if (index >= count) {
                  type = null;
                  break;
               }

               boolean matches;
               type = types[index];
               matches = false;
               if (error == type.getCode()) {
                  matches = true;
               }

               if (matches) {
                  break;
               }

               ++index;
            }

            Integer messageRes = type != null ? type.getMessageRes() : R.string.fingerprint_failed;
            actions.onNext(new PinAction.LoginErrorAction(messageRes));
         }

         @Override
         public void onAuthenticationFailed() {
            super.onAuthenticationFailed();
            StringsKt.clear(pinBufferOf(PinPresenter.this));
            PinPresenter.this.actions().onNext(new PinAction.LoginErrorAction(R.string.fingerprint_failed));
         }

         @Override
         public void onAuthenticationHelp(int helpMessageId, CharSequence helpString) {
            super.onAuthenticationHelp(helpMessageId, helpString);
            StringsKt.clear(pinBufferOf(PinPresenter.this));
            PinPresenter.this.actions().onNext(new PinAction.LoginErrorAction(R.string.fingerprint_failed));
         }

         @Override
         public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);
            // A LoadingDoneAction is emitted here and again by finishAuthentication, so the view
            // receives two on fingerprint success.
            PinPresenter.this.actions().onNext(PinAction.LoadingDoneAction.INSTANCE);
            PinPresenter.this.finishAuthentication();
         }
      };
   }

   private final void finishAuthentication() {
      this.actions().onNext(this.completeAuthentication());
   }

   /**
    * Unlocks first, then navigates; the returned LoadingDoneAction is emitted by
    * finishAuthentication.
    */
   private final PinAction completeAuthentication() {
      this.pinService.setUnlocked(true);
      // A null navigator falls back to a result navigation to a new CategoryRoute.
      NavigationEvent navigation = this.navigator != null ? this.navigator : new NavigationEvent.ResultNavigation(new CategoryRoute(), false, 2, null);
      if (this.authRepository.isLoginCompleted()) {
         this.navigatorFlow.navigate(navigation);
      } else {
         // Without completed login, the unauthorized target carries the raw navigator, which can
         // be null, rather than the fallback above.
         this.navigatorFlow.navigate(new NavigationWithTarget(ErrorCode.UNAUTHORIZED_EXCEPTION, this.navigator, true));
      }

      return PinAction.LoadingDoneAction.INSTANCE;
   }

   private final void emitPinLength() {
      this.actions().onNext(new PinAction.InProgressAction(this.pinBuffer.length(), false, 2, null));
   }

   /**
    * Called with isEnabled; true selects pin_login_subtitle_fingerprint.
    */
   private final int messageResFor(boolean locked) {
      return locked ? R.string.pin_login_subtitle_fingerprint : R.string.pin_login_subtitle;
   }

   @Override
   public void appendDigit(int digit) {
      // Digits beyond four are ignored. After a wrong PIN the buffer stays full until the deferred
      // error clears it, so taps in between do nothing.
      if (this.pinBuffer.length() < 4) {
         this.pinBuffer.append(digit);
         this.emitPinLength();
         if (this.pinBuffer.length() == 4) {
            String pin = this.pinBuffer.toString();
            Intrinsics.checkNotNullExpressionValue(pin, "pin.toString()");
            // On success, navigation happens before the attempt counter is reset; the buffer is
            // not cleared on this path.
            if (this.pinService.checkPin(pin)) {
               this.finishAuthentication();
               this.pinService.resetAttempts();
            } else {
               // The failure is counted before the remaining attempts are read. Example: if 2
               // remained, a wrong PIN leaves 1 and the last-attempt message is scheduled;
               // reaching 0 resets the PIN instead.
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
                           StringsKt.clear(PinPresenter.this.pinBuffer);
                           PinPresenter.this.actions().onNext(new PinAction.PinErrorAction(R.string.pin_wrong_last_attempt, pinServiceOf(PinPresenter.this).getRemainingAttempts()));
                        }
                     }

                     // Deferred through the dispatcher; when it runs it empties the buffer and
                     // sends the remaining count read at that moment.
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
                           StringsKt.clear(PinPresenter.this.pinBuffer);
                           PinPresenter.this.actions().onNext(new PinAction.PinErrorAction(R.string.pin_wrong, pinServiceOf(PinPresenter.this).getRemainingAttempts()));
                        }
                     }

                     Dispatcher.runDelayed$default(new OtherPinErrorAction(), 0L, null, 6, null);
               }
            }
         }
      }

   }

   /**
    * Clears login completion, empties the stored PIN, resets attempts, marks that no PIN exists
    * and sets fingerprint setup pending before navigating to the CLEAR_PIN target.
    */
   @Override
   public void resetPin() {
      this.authRepository.setLoginCompleted(false);
      this.pinService.savePin("");
      this.pinService.resetAttempts();
      this.pinService.setNeverHadPin(true);
      this.fingerprintService.setSetupPending(true);
      this.navigatorFlow.navigate(new NavigationWithTarget(ErrorCode.CLEAR_PIN, null, true, 2, null));
   }

   /**
    * Clears the never-had-PIN flag and leaves navigation to the view through BackAction.
    */
   @Override
   public void onForgotPin() {
      this.pinService.setNeverHadPin(false);
      this.actions().onNext(PinAction.BackAction.INSTANCE);
   }

   @Override
   public void onStart() {
      // The callback is set before authenticate so that results reach this presenter; with
      // fingerprint off, only the PIN prompt is shown.
      if (this.fingerprintService.isEnabled()) {
         this.fingerprintService.setCallback(this.fingerprintCallback);
         this.fingerprintService.authenticate();
      }

      this.actions().onNext(new PinAction.LoginInitAction(R.string.pin_login_title, this.messageResFor(this.fingerprintService.isEnabled())));
   }

   @Override
   public void clear() {
      if (!(this.pinBuffer.length() == 0)) {
         this.pinBuffer.delete(this.pinBuffer.length() - 1, this.pinBuffer.length());
         this.emitPinLength();
      }

   }

   /**
    * Clears the never-had-PIN flag and the shown notifications, then navigates with a
    * ResultNavigation that has no explicit target.
    */
   @Override
   public void onSignOut() {
      this.pinService.setNeverHadPin(false);
      this.notificationsRenderer.clear();
      this.navigatorFlow.navigate(new NavigationEvent.ResultNavigation(null, false, 3, null));
   }

   /**
    * Static accessors used by the fingerprint callback and the deferred error actions.
    */
   public static final StringBuilder pinBufferOf(PinPresenter presenter) {
      return presenter.pinBuffer;
   }

   public static final PinService pinServiceOf(PinPresenter presenter) {
      return presenter.pinService;
   }
}
