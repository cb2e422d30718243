/*
 * Builds an alert dialog from the InfoDialogScreen it was opened with, taking the title, message
 * and button label from text or from resource ids. Pressing the button pops the dialog and, if the
 * screen asks to be closed, pops one more entry. Such screens are also made non-cancelable, so a
 * back press or an outside tap does not dismiss them.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import app.dialog.InfoDialogScreen;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ScreenDialog extends BaseDialogFragment {
   public Map<Integer, View> viewCache = new LinkedHashMap<>();

   public ScreenDialog() {
   }

   private static final void onPositiveClick(ScreenDialog dialogFragment, InfoDialogScreen screen, DialogInterface dialog, int which) {
      // Both click handlers do the same thing; they differ only in which button variant registered
      // them.
      dialogFragment.dispatchDismiss(screen.isScreenNeedToBeClosed());
   }

   private static final void onPositiveResClick(ScreenDialog dialogFragment, InfoDialogScreen screen, DialogInterface dialog, int which) {
      dialogFragment.dispatchDismiss(screen.isScreenNeedToBeClosed());
   }

   // Always leaves the dialog; when asked, also leaves the screen beneath it.
   private final void dispatchDismiss(boolean dismiss) {
      this.getNavigator().goBack();
      if (dismiss) {
         this.getNavigator().goBack();
      }

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      InfoDialogScreen screen = (InfoDialogScreen)this.getScreen();
      AlertDialog.Builder builder = new AlertDialog.Builder(this.requireContext());
      String title = screen.getTitle();
      if (title != null) {
         builder.setTitle(title);
      }

      // A resource id is applied after the plain string, so when a screen supplies both, the
      // resource title wins. The message and the button follow the same order.
      Integer titleRes = screen.getTitleRes();
      if (titleRes != null) {
         builder.setTitle(titleRes.intValue());
      }

      String message = screen.getMessage();
      if (message != null) {
         builder.setMessage(message);
      }

      Integer messageRes = screen.getMessageRes();
      if (messageRes != null) {
         builder.setMessage(messageRes.intValue());
      }

      String positiveText = screen.getButtonText();
      if (positiveText != null) {
         builder.setPositiveButton(positiveText, (di, which) -> onPositiveClick(this, screen, di, which));
      }

      Integer positiveTextRes = screen.getButtonTextRes();
      if (positiveTextRes != null) {
         builder.setPositiveButton(positiveTextRes.intValue(), (di, which) -> onPositiveResClick(this, screen, di, which));
      }

      // Example: isScreenNeedToBeClosed true gives setCancelable(false), and a button click calls
      // goBack twice. False keeps the dialog cancelable and calls goBack once.
      this.setCancelable(!screen.isScreenNeedToBeClosed());
      return builder.create();
   }

   @Override
   public void clearViewCache() {
      this.viewCache.clear();
   }
}
