package app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import app.systemview.CategoriesScreen;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Confirmation dialog that opens the categories screen on confirm.
 */
public final class ConfirmDialog extends BaseDialogFragment {
   public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

   public ConfirmDialog() {
   }

   private static final void onConfirmClick$lambda$4(ConfirmDialog this$0, DialogInterface dialog, int which) {
      // Confirming goes forward to CategoriesScreen.
      this$0.getNavigator().goForward(CategoriesScreen.instance);
   }

   private static final void onCancelClick$lambda$5(ConfirmDialog this$0, DialogInterface dialog, int which) {
      // Cancelling only goes back from the dialog.
      this$0.getNavigator().goBack();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this._$_clearFindViewByIdCache();
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      AlertDialog dialog = (new AlertDialog.Builder(this.requireContext())).setTitle(2131886190).setMessage(2131886189)
            .setPositiveButton(2131886137, (di, which) -> onConfirmClick$lambda$4(this, di, which))
            .setNegativeButton(2131886132, (di, which) -> onCancelClick$lambda$5(this, di, which)).create();
      return dialog;
   }

   @Override
   public void _$_clearFindViewByIdCache() {
      this._$_findViewCache.clear();
   }
}
