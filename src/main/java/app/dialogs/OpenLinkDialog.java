package app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.systemview.SystemViewScreen;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Dialog that either closes or opens a link from a string resource in an external viewer.
 */
public final class OpenLinkDialog extends BaseDialogFragment {
   public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

   public OpenLinkDialog() {
   }

   private static final void onConfirmClick$lambda$2(OpenLinkDialog this$0, DialogInterface dialog, int which) {
      // The positive button only closes the dialog.
      this$0.getNavigator().goBack();
   }

   private static final void onOpenLinkClick$lambda$3(OpenLinkDialog this$0, DialogInterface dialog, int which) {
      // The URL is read from resources when clicked and sent as an ACTION_VIEW intent through a
      // system screen.
      this$0.getNavigator().goForward(new SystemViewScreen(new Intent("android.intent.action.VIEW", Uri.parse(this$0.getString(2131886223)))));
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this._$_clearFindViewByIdCache();
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      AlertDialog dialog = (new AlertDialog.Builder(this.requireContext())).setTitle(2131886119).setMessage(2131886118)
            .setPositiveButton(2131886137, (di, which) -> onConfirmClick$lambda$2(this, di, which))
            .setNegativeButton(2131886141, (di, which) -> onOpenLinkClick$lambda$3(this, di, which)).create();
      return dialog;
   }

   @Override
   public void _$_clearFindViewByIdCache() {
      this._$_findViewCache.clear();
   }
}
