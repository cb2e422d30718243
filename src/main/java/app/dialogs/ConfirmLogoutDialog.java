package app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import app.systemview.ModulesScreen;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Logout confirmation. Confirming opens the modules screen and cancelling goes back.
 */
public final class ConfirmLogoutDialog extends BaseDialogFragment {
   public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

   public ConfirmLogoutDialog() {
   }

   private static final void onConfirmClick$lambda$4(ConfirmLogoutDialog this$0, DialogInterface dialog, int which) {
      // Confirming goes forward to ModulesScreen; the dialog does not go back first.
      this$0.getNavigator().goForward(ModulesScreen.instance);
   }

   private static final void onCancelClick$lambda$5(ConfirmLogoutDialog this$0, DialogInterface dialog, int which) {
      this$0.getNavigator().goBack();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this._$_clearFindViewByIdCache();
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      // Both buttons and their texts come from string resources.
      AlertDialog dialog = (new AlertDialog.Builder(this.requireContext())).setTitle(2131886186).setMessage(2131886188)
            .setPositiveButton(2131886139, (di, which) -> onConfirmClick$lambda$4(this, di, which))
            .setNegativeButton(2131886137, (di, which) -> onCancelClick$lambda$5(this, di, which)).create();
      return dialog;
   }

   @Override
   public void _$_clearFindViewByIdCache() {
      this._$_findViewCache.clear();
   }
}
