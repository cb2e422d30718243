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

/**
 * Pin login confirmation dialog. Confirming goes to the view model and cancelling goes back.
 */
public final class PinLoginDialog extends BaseDialogFragment {
   public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();
   private final Lazy viewModel$delegate;

   public PinLoginDialog() {
      // Parameters are built once at construction; the lookup itself is deferred.
      Function0<Arguments> parameters = ArgumentsKt.factory();
      // resolved lazily under the "PIN_LOGIN_NAME" binding
      this.viewModel$delegate = LazyKt.lazy(new Function0<Object>() {
         @Override
         public Object invoke() {
            return ComponentCallbacksKt.getKoin(PinLoginDialog.this).getInstanceResolver().resolve(new InstanceRequest("PIN_LOGIN_NAME", Reflection.getOrCreateKotlinClass(PinContract.class), null, parameters));
         }
      });
   }

   private final PinContract getViewModel() {
      return (PinContract)this.viewModel$delegate.getValue();
   }

   private static final void onConfirmClick$lambda$4(PinLoginDialog this$0, DialogInterface dialog, int which) {
      // The dialog does not navigate on confirm; the view model decides what comes next.
      this$0.getViewModel().resetPin();
   }

   private static final void onCancelClick$lambda$5(PinLoginDialog this$0, DialogInterface dialog, int which) {
      this$0.getNavigator().goBack();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this._$_clearFindViewByIdCache();
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      // Title, message and buttons all come from string resources.
      AlertDialog dialog = (new AlertDialog.Builder(this.requireContext())).setTitle(2131886184).setMessage(2131886183)
            .setPositiveButton(2131886137, (di, which) -> onConfirmClick$lambda$4(this, di, which))
            .setNegativeButton(2131886132, (di, which) -> onCancelClick$lambda$5(this, di, which)).create();
      return dialog;
   }

   @Override
   public void _$_clearFindViewByIdCache() {
      this._$_findViewCache.clear();
   }
}
