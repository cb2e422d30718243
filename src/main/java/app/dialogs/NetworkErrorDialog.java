/*
 * Shows an alert for a failed network call. Both buttons act only through the fragment's
 * navigator: the positive one goes forward to ModulesScreen.instance and the negative one goes
 * back. Each button lambda passes the fragment into a static handler, which ignores the dialog and
 * the button index. viewCache is a map the fragment empties when its view is destroyed.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import app.systemview.ModulesScreen;

import java.util.LinkedHashMap;
import java.util.Map;
import ru.s7.btoaintouch.R;

/**
 * Network error dialog. Its settings button opens the modules screen (the system settings) and OK
 * goes back.
 */
public final class NetworkErrorDialog extends BaseDialogFragment {
   public Map<Integer, View> viewCache = new LinkedHashMap<>();

   public NetworkErrorDialog() {
   }

   private static final void onConfirmClick(NetworkErrorDialog dialogFragment, DialogInterface dialog, int which) {
      dialogFragment.getNavigator().goForward(ModulesScreen.instance);
   }

   private static final void onCancelClick(NetworkErrorDialog dialogFragment, DialogInterface dialog, int which) {
      dialogFragment.getNavigator().goBack();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // The cache is emptied after the parent's teardown, so no view from the destroyed hierarchy
      // stays referenced by this fragment.
      this.clearViewCache();
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      return (new AlertDialog.Builder(this.requireContext())).setTitle(R.string.error_title).setMessage(R.string.error_network)
            .setPositiveButton(R.string.open_settings, (di, which) -> onConfirmClick(this, di, which))
            .setNegativeButton(R.string.ok, (di, which) -> onCancelClick(this, di, which)).create();
   }

   @Override
   public void clearViewCache() {
      this.viewCache.clear();
   }
}
