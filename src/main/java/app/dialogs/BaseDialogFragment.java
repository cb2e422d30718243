/*
 * Base for dialog fragments that need navigation. It lazily resolves a ScreenResolver and a
 * Navigator from Koin on first use, lets subclasses read the screen this fragment was opened for,
 * and empties a view cache when the view is destroyed. Subclasses call getNavigator and getScreen
 * from their callbacks.
 */
package app.dialogs;

import androidext.ComponentCallbacksKt;
import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.instance.InstanceRequest;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyKt;

import me.aartikov.alligator.Navigator;
import me.aartikov.alligator.Screen;
import me.aartikov.alligator.ScreenResolver;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseDialogFragment extends DialogFragment {
   public Map<Integer, View> viewCache = new LinkedHashMap<>();
   private final Lazy screenResolver;
   private final Lazy navigator;

   public BaseDialogFragment() {
      // both dependencies are looked up lazily on first access
      Function0<Arguments> screenResolverParameters = ArgumentsKt.factory();
      // Each lazy value calls the instance resolver only on its first getValue and returns the
      // cached object after that.
      this.screenResolver = LazyKt.lazy(new Function0<Object>() {
         @Override
         public Object invoke() {
            return ComponentCallbacksKt.getKoin(BaseDialogFragment.this).getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(ScreenResolver.class), null, screenResolverParameters));
         }
      });
      Function0<Arguments> navigatorParameters = ArgumentsKt.factory();
      this.navigator = LazyKt.lazy(new Function0<Object>() {
         @Override
         public Object invoke() {
            return ComponentCallbacksKt.getKoin(BaseDialogFragment.this).getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Navigator.class), null, navigatorParameters));
         }
      });
   }

   private final ScreenResolver getScreenResolver() {
      return (ScreenResolver)this.screenResolver.getValue();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // clearViewCache can be overridden, and this call runs the subclass version.
      this.clearViewCache();
   }

   public void clearViewCache() {
      this.viewCache.clear();
   }

   protected final Navigator getNavigator() {
      return (Navigator)this.navigator.getValue();
   }

   @SuppressWarnings("unchecked")
   protected final <T extends Screen> T getScreen() {
      // The cast is unchecked: asking for a Screen type other than the resolved one fails with
      // ClassCastException where the caller stores the result.
      return (T)this.getScreenResolver().getScreen(this);
   }
}
