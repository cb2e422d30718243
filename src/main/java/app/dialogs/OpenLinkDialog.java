/*
 * Shows an alert that offers to open a fixed link. The positive button just pops this dialog off
 * the navigation stack, while the negative button navigates forward to a system screen that views
 * the URL stored in resources.
 */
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
import ru.s7.btoaintouch.R;

public final class OpenLinkDialog extends BaseDialogFragment {
   /**
    * This field hides the inherited viewCache, and the clearViewCache override below empties this
    * map.
    */
   public Map<Integer, View> viewCache = new LinkedHashMap<>();

   public OpenLinkDialog() {
   }

   private static final void onConfirmClick(OpenLinkDialog dialogFragment, DialogInterface dialog, int which) {
      dialogFragment.getNavigator().goBack();
   }

   private static final void onOpenLinkClick(OpenLinkDialog dialogFragment, DialogInterface dialog, int which) {
      // The URL comes from the open_link_url string resource and is wrapped in an ACTION_VIEW
      // intent; the dialog itself is not popped here.
      dialogFragment.getNavigator().goForward(new SystemViewScreen(new Intent("android.intent.action.VIEW", Uri.parse(dialogFragment.getString(R.string.open_link_url)))));
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      return (new AlertDialog.Builder(this.requireContext())).setTitle(R.string.open_link_title).setMessage(R.string.open_link_message)
            .setPositiveButton(R.string.ok, (di, which) -> onConfirmClick(this, di, which))
            .setNegativeButton(R.string.open_link, (di, which) -> onOpenLinkClick(this, di, which)).create();
   }

   @Override
   public void clearViewCache() {
      this.viewCache.clear();
   }
}
