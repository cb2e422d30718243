/*
 * Handles the screen offering fingerprint unlock. Accepting enables it only when fingerprints are
 * enrolled, and declining disables it. The pending-setup flag decides whether to reset to the
 * category route or go back. onStart sends HideAction while setup is pending and ShowAction
 * otherwise.
 */
package app.pin;

import app.article.model.CategoryRoute;

import contract.FingerprintContract;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.FingerprintEnrollScreen;

import presenter.BasePresenter;

import me.aartikov.alligator.Navigator;

import app.fingerprint2.FingerprintService;

import io.reactivex.subjects.PublishSubject;

import app.fingerprint.FingerprintAction;

public final class FingerprintPresenter extends BasePresenter<FingerprintAction> implements FingerprintContract {
   private final FingerprintService fingerprintService;
   private final Navigator navigator;

   public FingerprintPresenter(FingerprintService fingerprintService, Navigator navigator) {
      super();
      Intrinsics.checkNotNullParameter(fingerprintService, "fingerprintService");
      Intrinsics.checkNotNullParameter(navigator, "navigator");
      this.fingerprintService = fingerprintService;
      this.navigator = navigator;
   }

   @Override
   public void onToggle() {

      // Read before the flag is cleared below, since afterwards the setup case could not be told
      // apart.
      final boolean wasSetupPending = this.fingerprintService.isSetupPending();
      // Fingerprint unlock is only enabled when the device has an enrolled fingerprint; otherwise
      // the user is offered the system enrolment settings and the setup step stays pending.
      if (this.fingerprintService.hasEnrolledFingerprints()) {
         this.fingerprintService.setSetupPending(false);
         this.fingerprintService.setEnabled(true);
         // During pending setup the stack is reset to the category route; otherwise the previous
         // screen is restored.
         if (wasSetupPending) {
            this.navigator.reset(new CategoryRoute(null, 1, null));
         } else {
            this.navigator.goBack();
         }
      } else {
         // The pending flag and enabled state are left unchanged here.
         this.navigator.goForward(FingerprintEnrollScreen.INSTANCE);
      }

   }

   @Override
   public void onCancel() {
      // Declining always turns fingerprint unlock off; the pending flag is cleared before the
      // stack is reset.
      this.fingerprintService.setEnabled(false);
      if (this.fingerprintService.isSetupPending()) {
         this.fingerprintService.setSetupPending(false);
         this.navigator.reset(new CategoryRoute(null, 1, null));
      } else {
         this.navigator.goBack();
      }

   }

   @Override
   public void onStart() {
      PublishSubject<FingerprintAction> actions;
      FingerprintAction action;
      if (this.fingerprintService.isSetupPending()) {
         actions = this.actions();
         action = FingerprintAction.HideAction.INSTANCE;
      } else {
         actions = this.actions();
         action = FingerprintAction.ShowAction.INSTANCE;
      }

      actions.onNext(action);
   }
}
