/*
 * Shows an AlertDialog with the fingerprint enrolment title and message. Its OK button navigates
 * forward to CategoriesScreen.instance and its Cancel button navigates back, both through the
 * navigator inherited from BaseDialogFragment. The button lambdas capture this fragment and pass
 * it to static handlers, which ignore the dialog and the button index.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import app.systemview.CategoriesScreen;

import java.util.LinkedHashMap;
import java.util.Map;
import ru.s7.btoaintouch.R;

/**
 * Asks to enroll a fingerprint; confirming opens the categories screen (the enrolment settings).
 */
public final class FingerprintEnrollDialog extends BaseDialogFragment {
   /**
    * Emptied in onDestroyView through clearViewCache, so any cached View references are dropped
    * along with the view.
    */
   public Map<Integer, View> viewCache = new LinkedHashMap<>();

   public FingerprintEnrollDialog() {
   }

   private static final void onConfirmClick(FingerprintEnrollDialog dialogFragment, DialogInterface dialog, int which) {
      dialogFragment.getNavigator().goForward(CategoriesScreen.instance);
   }

   private static final void onCancelClick(FingerprintEnrollDialog dialogFragment, DialogInterface dialog, int which) {
      dialogFragment.getNavigator().goBack();
   }

   @Override
   public void onDestroyView() {
      // The superclass teardown runs first, then the cache is cleared.
      super.onDestroyView();
      this.clearViewCache();
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      return (new AlertDialog.Builder(this.requireContext())).setTitle(R.string.fingerprint_enroll_title).setMessage(R.string.fingerprint_enroll_message)
            .setPositiveButton(R.string.ok, (di, which) -> onConfirmClick(this, di, which))
            .setNegativeButton(R.string.cancel, (di, which) -> onCancelClick(this, di, which)).create();
   }

   @Override
   public void clearViewCache() {
      this.viewCache.clear();
   }
}
