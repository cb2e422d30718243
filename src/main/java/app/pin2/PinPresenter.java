/*
 * Bridges the pin screen to a PinContract resolved from the dependency container: screen events
 * become contract calls, and actions coming back are written into the LiveData of a
 * PinScreenState. Construction builds the state, resolves the contract under the screen's pin name
 * with its redirect target as argument, subscribes to its actions and then calls onStart. All
 * state mutation happens in handleAction, and most actions write only some fields, leaving the
 * rest as earlier actions set them.
 */
package app.pin2;

import app.arguments.Arguments;
import app.container.AppScope;
import app.instance.InstanceRequest;
import app.scope2.Scope;
import androidx.lifecycle.MutableLiveData;

import app.article.model.PinScreen;
import contract.PinContract;
import contract.PinInputController;
import app.mvi.MviPresenter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PinPresenter extends MviPresenter<PinScreenState, PinEvent, PinAction> implements PinInputController {
   /**
    * Resolved during field initialization, before the constructor body runs.
    */
   private final Scope scope = this.getKoin().requireScope("PIN_SCOPE");
   /**
    * Holds the contract lookup; the first getPresenter call, made inside the constructor, performs
    * it, and later calls reuse the same instance.
    */
   private final Lazy presenterLazy;
   private final PinScreenState state;

   private final PinContract getPresenter() {
      return (PinContract)this.presenterLazy.getValue();
   }

   @Override
   public PinScreenState getState() {
      return this.state;
   }

   @Override
   protected void handleAction(PinAction action) {
      Intrinsics.checkNotNullParameter(action, "action");
      MutableLiveData liveData;
      Object value;
      // Each branch picks the LiveData and value for the shared setValue at the end; branches that
      // write their last field themselves return early.
      if(action instanceof PinAction.InProgressAction) {
         this.getState().getProgress().setValue(Integer.valueOf(((PinAction.InProgressAction)action).getLength()));
         this.getState().getBackspaceVisible().setValue(Boolean.valueOf(((PinAction.InProgressAction)action).getBackspaceVisible()));
         // InProgressAction clears any previous error message by writing null.
         value = null;
         liveData = this.getState().getError();
      } else if(action instanceof PinAction.LoginInitAction) {
         this.getState().getLabel().setValue(Integer.valueOf(((PinAction.LoginInitAction)action).getLabel()));
         this.getState().getSecondLabel().setValue(Integer.valueOf(((PinAction.LoginInitAction)action).getSecondLabel()));
         this.getState().getBackspaceVisible().setValue(Boolean.valueOf(false));
         this.getState().getBackButtonIsVisible().setValue(Boolean.valueOf(false));
         liveData = this.getState().getResetButtonIsVisible();
         value = Boolean.valueOf(true);
      } else if(action instanceof PinAction.LoadingDoneAction) {
         this.getState().getLoading().setValue(Boolean.valueOf(false));
         liveData = this.getState().getProgress();
         value = Integer.valueOf(4);
      } else if(action instanceof PinAction.LoginErrorAction) {
         this.getState().getLoading().setValue(Boolean.valueOf(false));
         this.getState().getProgress().setValue(Integer.valueOf(0));
         this.getState().getBackspaceVisible().setValue(Boolean.valueOf(false));
         // Writes the nullable error as given, so a LoginErrorAction without an error clears the
         // message.
         this.getState().getError().setValue(((PinAction.LoginErrorAction)action).getError());
         return;
      } else if(action instanceof PinAction.PinErrorAction) {
         this.getState().getLoading().setValue(Boolean.valueOf(false));
         this.getState().getProgress().setValue(Integer.valueOf(0));
         this.getState().getBackspaceVisible().setValue(Boolean.valueOf(false));
         // Pin errors go to errorPin instead of error, packed into a new PinErrorData each time.
         this.getState().getErrorPin().setValue(new PinErrorData(((PinAction.PinErrorAction)action).getError(), ((PinAction.PinErrorAction)action).getAttemptsLeft()));
         return;
      } else if(action instanceof PinAction.SetupInitAction) {
         this.getState().getLabel().setValue(Integer.valueOf(((PinAction.SetupInitAction)action).getLabel()));
         this.getState().getSecondLabel().setValue(Integer.valueOf(((PinAction.SetupInitAction)action).getSecondLabel()));
         this.getState().getProgress().setValue(Integer.valueOf(0));
         this.getState().getBackspaceVisible().setValue(Boolean.valueOf(false));
         value = Boolean.valueOf(false);
         liveData = this.getState().getBackButtonIsVisible();
      } else if(action instanceof PinAction.ResetAction) {
         // ResetAction touches only progress; labels, loading and button visibility keep their
         // earlier values.
         liveData = this.getState().getProgress();
         value = Integer.valueOf(4);
      } else {
         // Any other action, BackAction among them, falls out here without changing the state.
         if(!(action instanceof PinAction.SetupErrorAction)) {
            return;
         }

         this.getState().getProgress().setValue(Integer.valueOf(0));
         this.getState().getBackspaceVisible().setValue(Boolean.valueOf(false));
         liveData = this.getState().getError();
         value = ((PinAction.SetupErrorAction)action).getError();
      }

      // Single write for the branches that did not return early.
      liveData.setValue(value);
   }

   @Override
   protected void handleEvent(PinEvent event) {
      Intrinsics.checkNotNullParameter(event, "event");
      // Each event type maps to one contract call; an event of any other type is ignored.
      if(event instanceof PinEvent.ResetPinEvent) {
         this.getPresenter().resetPin();
      } else if(event instanceof PinEvent.DigitEnteredEvent) {
         this.getPresenter().appendDigit(((PinEvent.DigitEnteredEvent)event).getDigit());
      } else if(event instanceof PinEvent.ClearEvent) {
         this.getPresenter().clear();
      } else if(event instanceof PinEvent.SkipEvent) {
         this.getPresenter().onForgotPin();
      } else if(event instanceof PinEvent.BackEvent) {
         this.getPresenter().onSignOut();
      }
   }

   @Override
   protected Scope getScope() {
      return this.scope;
   }

   public PinPresenter(final PinScreen pinScreen) {
      Intrinsics.checkNotNullParameter(pinScreen, "pinScreen");
      // Read once here, so the lookup qualifier is fixed at construction.
      final String pinName = pinScreen.getPinName();
      // Mask 511 sets all nine bits, so every LiveData in the state is freshly created and starts
      // without a value.
      this.state = new PinScreenState((MutableLiveData)null, (MutableLiveData)null, (MutableLiveData)null, (MutableLiveData)null, (MutableLiveData)null, (MutableLiveData)null, (MutableLiveData)null, (MutableLiveData)null, (MutableLiveData)null, 511, (DefaultConstructorMarker)null);
      // Resolves the PinContract instance from Koin, qualified by the pin screen's name.
      this.presenterLazy = LazyKt.lazy((Function0)(new Function0() {
         public final Object invoke() {
            AppScope koin = PinPresenter.this.getKoin();
            Function0 parametersDefinition = (Function0)(new Function0() {
               // Built only when the lookup runs, passing the screen's redirect target as the
               // contract's construction argument.
               public final Arguments invoke() {
                  return new Arguments(pinScreen.getRedirectTo());
               }
            });
            return koin.getInstanceResolver().resolve(new InstanceRequest(pinName, Reflection.getOrCreateKotlinClass(PinContract.class), null, parametersDefinition));
         }
      }));
      // The first getPresenter call here triggers the lookup, and subscription to the contract's
      // actions is set up before onStart is invoked.
      this.subscribeToActions(this.getPresenter().getActions());
      this.getPresenter().onStart();
   }
}
