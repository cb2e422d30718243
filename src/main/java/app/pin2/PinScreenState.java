/*
 * Holds the pin screen's state as nine final MutableLiveData fields that PinPresenter writes. The
 * holders never change after construction, only their values do, and the getters hand out the
 * mutable holders, so whoever has the state can set values. The mask constructor and the no-arg
 * constructor fill any field with a fresh, empty MutableLiveData.
 */
package app.pin2;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.state.MviState;

public final class PinScreenState implements MviState {
   private final MutableLiveData<Boolean> loading;
   private final MutableLiveData<Integer> label;
   private final MutableLiveData<Integer> secondLabel;
   /**
    * PinPresenter writes digit counts here, 0 after errors and setup, and 4 on loading done and
    * reset.
    */
   private final MutableLiveData<Integer> progress;
   private final MutableLiveData<Boolean> backspaceVisible;
   /**
    * Nullable: PinPresenter writes null on InProgressAction and may write null from
    * LoginErrorAction.
    */
   private final MutableLiveData<Integer> error;
   /**
    * Separate from error: receives the error value plus attempts left from PinErrorAction.
    */
   private final MutableLiveData<PinErrorData> errorPin;
   /**
    * PinPresenter sets it false on both init actions and never sets it true.
    */
   private final MutableLiveData<Boolean> backButtonIsVisible;
   /**
    * PinPresenter only ever sets it to true, on LoginInitAction.
    */
   private final MutableLiveData<Boolean> resetButtonIsVisible;

   public final MutableLiveData<Boolean> getLoading() {
      return this.loading;
   }

   public final MutableLiveData<Integer> getLabel() {
      return this.label;
   }

   public final MutableLiveData<Integer> getSecondLabel() {
      return this.secondLabel;
   }

   public final MutableLiveData<Integer> getProgress() {
      return this.progress;
   }

   public final MutableLiveData<Boolean> getBackspaceVisible() {
      return this.backspaceVisible;
   }

   public final MutableLiveData<Integer> getError() {
      return this.error;
   }

   public final MutableLiveData<PinErrorData> getErrorPin() {
      return this.errorPin;
   }

   public final MutableLiveData<Boolean> getBackButtonIsVisible() {
      return this.backButtonIsVisible;
   }

   public final MutableLiveData<Boolean> getResetButtonIsVisible() {
      return this.resetButtonIsVisible;
   }

   /**
    * Every argument must be non-null; a null holder is rejected before any field is assigned.
    */
   public PinScreenState(MutableLiveData<Boolean> loading, MutableLiveData<Integer> label, MutableLiveData<Integer> secondLabel, MutableLiveData<Integer> progress, MutableLiveData<Boolean> backspaceVisible, MutableLiveData<Integer> error, MutableLiveData<PinErrorData> errorPin, MutableLiveData<Boolean> backButtonIsVisible, MutableLiveData<Boolean> resetButtonIsVisible) {
      Intrinsics.checkNotNullParameter(loading, "loading");
      Intrinsics.checkNotNullParameter(label, "label");
      Intrinsics.checkNotNullParameter(secondLabel, "secondLabel");
      Intrinsics.checkNotNullParameter(progress, "progress");
      Intrinsics.checkNotNullParameter(backspaceVisible, "backspaceVisible");
      Intrinsics.checkNotNullParameter(error, "error");
      Intrinsics.checkNotNullParameter(errorPin, "errorPin");
      Intrinsics.checkNotNullParameter(backButtonIsVisible, "backButtonIsVisible");
      Intrinsics.checkNotNullParameter(resetButtonIsVisible, "resetButtonIsVisible");
      this.loading = loading;
      this.label = label;
      this.secondLabel = secondLabel;
      this.progress = progress;
      this.backspaceVisible = backspaceVisible;
      this.error = error;
      this.errorPin = errorPin;
      this.backButtonIsVisible = backButtonIsVisible;
      this.resetButtonIsVisible = resetButtonIsVisible;
   }

   // Each bit of the mask replaces the matching argument with a fresh MutableLiveData.
   public PinScreenState(MutableLiveData loading, MutableLiveData label, MutableLiveData secondLabel, MutableLiveData progress, MutableLiveData backspaceVisible, MutableLiveData error, MutableLiveData errorPin, MutableLiveData backButtonIsVisible, MutableLiveData resetButtonIsVisible, int mask, DefaultConstructorMarker marker) {
      // Example: mask 8 builds only progress fresh, so the other eight arguments must be real
      // holders or the primary constructor rejects them; mask 511 replaces all nine.
      this((mask & 1) != 0 ? new MutableLiveData() : loading, (mask & 2) != 0 ? new MutableLiveData() : label,
            (mask & 4) != 0 ? new MutableLiveData() : secondLabel, (mask & 8) != 0 ? new MutableLiveData() : progress,
            (mask & 16) != 0 ? new MutableLiveData() : backspaceVisible, (mask & 32) != 0 ? new MutableLiveData() : error,
            (mask & 64) != 0 ? new MutableLiveData() : errorPin, (mask & 128) != 0 ? new MutableLiveData() : backButtonIsVisible,
            (mask & 256) != 0 ? new MutableLiveData() : resetButtonIsVisible);
   }

   public PinScreenState() {
      // Same as PinPresenter's own construction: all nine holders new and empty.
      this((MutableLiveData)null, (MutableLiveData)null, (MutableLiveData)null, (MutableLiveData)null, (MutableLiveData)null, (MutableLiveData)null, (MutableLiveData)null, (MutableLiveData)null, (MutableLiveData)null, 511, (DefaultConstructorMarker)null);
   }
}
