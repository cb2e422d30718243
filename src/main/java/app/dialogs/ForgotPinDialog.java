/*
 * Shows an AlertDialog for a forgotten PIN. Its OK button calls resetPin() on a PinContract, and
 * its Cancel button navigates back through the inherited navigator. The PinContract is resolved
 * from Koin lazily, so the lookup happens on the first confirm click rather than when the fragment
 * is constructed. Later clicks reuse the cached instance.
 */
package app.dialogs;

import androidext.ComponentCallbacksKt;
import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.instance.InstanceRequest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;

import contract.PinContract;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.LinkedHashMap;
import java.util.Map;
import ru.s7.btoaintouch.R;

/**
 * Forgotten-PIN dialog of the PIN login. Confirming goes to the view model and cancelling goes back.
 */
public final class ForgotPinDialog extends BaseDialogFragment {
   public Map<Integer, View> viewCache = new LinkedHashMap<>();
   /**
    * Kotlin Lazy holding the PinContract. getViewModel is its only reader and onConfirmClick is
    * that method's only caller, so cancelling never triggers the lookup.
    */
   private final Lazy viewModel;

   public ForgotPinDialog() {
      // The parameter supplier is created once here and captured by the lazy initializer.
      Function0<Arguments> parameters = ArgumentsKt.factory();
      // resolved lazily under the "PIN_LOGIN_NAME" binding
      this.viewModel = LazyKt.lazy(new Function0<Object>() {
         @Override
         public Object invoke() {
            // getKoin(this) runs only inside the initializer, so the container is reached through
            // the fragment at the moment the value is first read.
            return ComponentCallbacksKt.getKoin(ForgotPinDialog.this).getInstanceResolver().resolve(new InstanceRequest("PIN_LOGIN_NAME", Reflection.getOrCreateKotlinClass(PinContract.class), null, parameters));
         }
      });
   }

   private final PinContract getViewModel() {
      return (PinContract)this.viewModel.getValue();
   }

   private static final void onConfirmClick(ForgotPinDialog dialogFragment, DialogInterface dialog, int which) {
      dialogFragment.getViewModel().resetPin();
   }

   private static final void onCancelClick(ForgotPinDialog dialogFragment, DialogInterface dialog, int which) {
      dialogFragment.getNavigator().goBack();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      return (new AlertDialog.Builder(this.requireContext())).setTitle(R.string.pin_forgot_title).setMessage(R.string.pin_forgot_message)
            .setPositiveButton(R.string.ok, (di, which) -> onConfirmClick(this, di, which))
            .setNegativeButton(R.string.cancel, (di, which) -> onCancelClick(this, di, which)).create();
   }

   @Override
   public void clearViewCache() {
      this.viewCache.clear();
   }
}
