/*
 * Hosts the main screen: a bottom bar of five items, with content fragments swapped into the
 * container by a FragmentScreenSwitcher. Each tap on a bar item is throttled and becomes a
 * MainEvent.SelectItem pushed to the view model's event stream. Changes then come back through
 * renderState, which shows or hides the requests item and marks which item is selected. Views are
 * looked up through findViewCached and kept in viewCache. The switcher is built in the constructor
 * from a NavigationFactory resolved from Koin, and both the navigation context and back-press
 * handling use it.
 */
package ru.s7.btoaintouch.presentation.main;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import androidext.ComponentCallbacksKt;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;

import ui.BaseVmActivity;

import com.jakewharton.rxbinding2.internal.VoidToUnit;
import com.jakewharton.rxbinding2.view.RxView;

import me.aartikov.alligator.NavigationContext;

import me.aartikov.alligator.screenswitchers.FragmentScreenSwitcher;

import app.viewmodel.KoinViewModelDelegate;
import app.viewmodel.ViewModelDelegatesKt;

import app.ui.extensions.ViewExtensionsKt;

import io.reactivex.Observable;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import logging.ErrorLogger;

import navigation.BackPressHandler;
import app.navigation.BottomNavigationItem;
import main.MainEvent;
import main.MainState;
import main.MainViewModel;

import app.navigation.NavigationException;

import me.aartikov.alligator.navigationfactories.NavigationFactory;

import screens.MainComponent;

import androidext.ViewModelKt;

import ru.s7.btoaintouch.R;

import app.article.model.CategoryRoute;


public final class MainActivity extends BaseVmActivity<MainComponent, MainState> {
   /**
    * Holds the single reference to the "screen" property; getRoute passes entry 0 to
    * screenDelegate so the delegate knows which property it is serving.
    */
   static final KProperty<Object>[] propertyDelegates = new KProperty[]{Reflection.property1(new PropertyReference1Impl(MainActivity.class, "screen", "getScreen()Lru/s7/btoaintouch/domain/navigation/screens/activities/CategoryRoute;", 0))};
   private final int layoutId;
   private final KoinViewModelDelegate screenDelegate;
   /**
    * Resolves from Koin on the first getValue, but the constructor asks for it right away to build
    * navigationController, so resolution happens during construction.
    */
   private final Lazy navigationFactoryLazy;
   /**
    * Used by createNavigationContext, which installs it as the screen switcher, and by
    * onBackPressed, which asks it for the current fragment.
    */
   private final FragmentScreenSwitcher navigationController;
   /**
    * Maps view ids to views for findViewCached; the constructor assigns it before anything looks
    * up a view.
    */
   public Map<Integer, View> viewCache;

   /**
    * Only ever sets one item to selected and never clears the others, so callers deselect every
    * item first, as renderState does. An ArticlesItem subtype and the Articles singleton both
    * select the articles view, and the same holds for requests; an item that matches no branch
    * returns early and leaves every item unselected.
    */
   private final void updateSelectedItem(BottomNavigationItem item) {
      final int viewId;
      if (item instanceof BottomNavigationItem.ArticlesItem ? true : Intrinsics.areEqual(item, BottomNavigationItem.Articles.INSTANCE)) {
         viewId = R.id.ll_bottom_navigation_articles;
      } else if (item instanceof BottomNavigationItem.RequestsItem ? true : Intrinsics.areEqual(item, BottomNavigationItem.Requests.INSTANCE)) {
         viewId = R.id.ll_bottom_navigation_requests;
      } else if (Intrinsics.areEqual(item, BottomNavigationItem.Bookmarks.INSTANCE)) {
         viewId = R.id.ll_bottom_navigation_bookmarks;
      } else if (Intrinsics.areEqual(item, BottomNavigationItem.Notifications.INSTANCE)) {
         viewId = R.id.ll_bottom_navigation_notifications;
      } else if (Intrinsics.areEqual(item, BottomNavigationItem.Settings.INSTANCE)) {
         viewId = R.id.ll_bottom_navigation_settings;
      } else {
         return;
      }

      ((LinearLayout)this.findViewCached(viewId)).setSelected(true);
   }

   private final NavigationFactory getNavigationFactory() {
      return (NavigationFactory)this.navigationFactoryLazy.getValue();
   }

   private final CategoryRoute getRoute() {
      return (CategoryRoute)this.screenDelegate.getValue(this, propertyDelegates[0]);
   }

   /**
    * GONE takes the item out of layout entirely rather than leaving an empty gap as INVISIBLE
    * would.
    */
   private final void setRequestsVisibility(boolean visible) {
      LinearLayout requestsItem = (LinearLayout)this.findViewCached(R.id.ll_bottom_navigation_requests);
      requestsItem.setVisibility(visible ? View.VISIBLE : View.GONE);
   }

   /**
    * Looks up the bar views, so the content view must already be set; setupContentView calls this
    * after super for that reason.
    */
   private final void bindNavigationClicks() {
      final LinearLayout ll_bottom_navigation_articles = (LinearLayout)this.findViewCached(R.id.ll_bottom_navigation_articles);
      // VoidToUnit turns each click into Unit so throttleClicks receives an Observable<Unit>;
      // repeated fast taps are filtered before any event is sent.
      Observable<Unit> clicks = RxView.clicks(ll_bottom_navigation_articles).map(VoidToUnit.INSTANCE);
      ViewExtensionsKt.throttleClicks(clicks).subscribe(unit -> onArticlesClicked(this, unit));
      final LinearLayout ll_bottom_navigation_bookmarks = (LinearLayout)this.findViewCached(R.id.ll_bottom_navigation_bookmarks);
      clicks = RxView.clicks(ll_bottom_navigation_bookmarks).map(VoidToUnit.INSTANCE);
      ViewExtensionsKt.throttleClicks(clicks).subscribe(unit -> onBookmarksClicked(this, unit));
      final LinearLayout ll_bottom_navigation_requests = (LinearLayout)this.findViewCached(R.id.ll_bottom_navigation_requests);
      clicks = RxView.clicks(ll_bottom_navigation_requests).map(VoidToUnit.INSTANCE);
      ViewExtensionsKt.throttleClicks(clicks).subscribe(unit -> onRequestsClicked(this, unit));
      final LinearLayout ll_bottom_navigation_notifications = (LinearLayout)this.findViewCached(R.id.ll_bottom_navigation_notifications);
      clicks = RxView.clicks(ll_bottom_navigation_notifications).map(VoidToUnit.INSTANCE);
      ViewExtensionsKt.throttleClicks(clicks).subscribe(unit -> onNotificationsClicked(this, unit));
      final LinearLayout ll_bottom_navigation_settings = (LinearLayout)this.findViewCached(R.id.ll_bottom_navigation_settings);
      clicks = RxView.clicks(ll_bottom_navigation_settings).map(VoidToUnit.INSTANCE);
      ViewExtensionsKt.throttleClicks(clicks).subscribe(unit -> onSettingsClicked(this, unit));
   }

   /**
    * Each click handler ignores the emitted Unit and only sends its own fixed item.
    */
   private static final void onArticlesClicked(MainActivity activity, Unit unit) {
      activity.dispatchNavigationItem(BottomNavigationItem.Articles.INSTANCE);
   }

   private static final void onBookmarksClicked(MainActivity activity, Unit unit) {
      activity.dispatchNavigationItem(BottomNavigationItem.Bookmarks.INSTANCE);
   }

   private static final void onRequestsClicked(MainActivity activity, Unit unit) {
      activity.dispatchNavigationItem(BottomNavigationItem.Requests.INSTANCE);
   }

   private static final void onNotificationsClicked(MainActivity activity, Unit unit) {
      activity.dispatchNavigationItem(BottomNavigationItem.Notifications.INSTANCE);
   }

   private static final void onSettingsClicked(MainActivity activity, Unit unit) {
      activity.dispatchNavigationItem(BottomNavigationItem.Settings.INSTANCE);
   }

   private static final void logNavigationException(NavigationException exception) {
      ErrorLogger.log("NavigationException: " + exception.getMessage());
   }

   /**
    * Only emits an event; the bar's selection changes later, when renderState sees the new
    * selected item in the state.
    */
   public final void dispatchNavigationItem(BottomNavigationItem bottomNavigationItem) {
      this.getViewModel().getEvents().onNext(new MainEvent.SelectItem(bottomNavigationItem));
   }

   @Override
   protected void renderState(final MainState state) {
      // Each emitted Boolean shows (true) or hides (false) the requests item.
      this.observeWith(state.getRequestsVisible(), new Function1() {
         @Override
         public Object invoke(Object value) {
            this.apply(((Boolean)value).booleanValue());
            return Unit.INSTANCE;
         }

         public final void apply(boolean it) {
            MainActivity.this.setRequestsVisibility(it);
         }
      });
      // For each selected item, all five views are deselected before updateSelectedItem marks one,
      // so at most one item ends up selected.
      this.observeWith(state.getSelectedItem(), new Function1() {
         @Override
         public Object invoke(Object value) {
            this.apply((BottomNavigationItem)value);
            return Unit.INSTANCE;
         }

         public final void apply(BottomNavigationItem it) {
            ((LinearLayout)MainActivity.this.findViewCached(R.id.ll_bottom_navigation_articles)).setSelected(false);
            ((LinearLayout)MainActivity.this.findViewCached(R.id.ll_bottom_navigation_bookmarks)).setSelected(false);
            ((LinearLayout)MainActivity.this.findViewCached(R.id.ll_bottom_navigation_notifications)).setSelected(false);
            ((LinearLayout)MainActivity.this.findViewCached(R.id.ll_bottom_navigation_settings)).setSelected(false);
            ((LinearLayout)MainActivity.this.findViewCached(R.id.ll_bottom_navigation_requests)).setSelected(false);
            MainActivity.this.updateSelectedItem(it);
         }
      });
   }

   @Override
   protected int getLayoutId() {
      return this.layoutId;
   }

   @Override
   protected NavigationContext createNavigationContext() {
      // Navigation failures are logged with a "NavigationException: " prefix instead of being
      // thrown.
      return (new NavigationContext.Builder(this)).screenSwitcher(this.navigationController).navigationErrorListener(exception -> logNavigationException(exception)).build();
   }

   @Override
   protected void setupContentView() {
      // super must run first so the layout exists before bindNavigationClicks looks up its views.
      super.setupContentView();
      this.bindNavigationClicks();
   }

   @Override
   public void onBackPressed() {
      // Back goes only to a current fragment that implements BackPressHandler; if there is none,
      // nothing happens and super.onBackPressed is never called.
      Fragment currentFragment = this.navigationController.getCurrentFragment();
      BackPressHandler backPressHandler = currentFragment instanceof BackPressHandler ? (BackPressHandler)currentFragment : null;
      if (backPressHandler != null) {
         backPressHandler.onBackPressed();
      }

   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      // Setting the theme before super.onCreate puts it in effect before any view is created.
      this.setTheme(R.style.AppTheme);
      super.onCreate(savedInstanceState);
      ViewExtensionsKt.setupSharedElementCallback(this);
   }

   @Override
   protected void initViewModel() {
      // A recreated activity keeps the scope of its retained view model, which closes it when cleared.
      ComponentCallbacksKt.getKoin(this).getScope("MAIN_SCOPE");
      // Built lazily: it gives the route's screen, or null when there is no route, as the single
      // argument to MainViewModel.
      Function0<Arguments> parameters = new Function0<Arguments>() {
         @Override
         public final Arguments invoke() {
            Object[] values = new Object[1];
            CategoryRoute screen = MainActivity.this.getRoute();
            values[0] = screen != null ? screen.getScreen() : null;
            return ArgumentsKt.of(values);
         }
      };
      // Cast to MainComponent, the view-model type the base activity is declared with.
      MainComponent viewModel = (MainComponent) ViewModelKt.getViewModel(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), null, null, null, parameters);
      setViewModel(viewModel);
   }

   // Looks up a view by id once and keeps it in the cache.
   public View findViewCached(int id) {
      Map<Integer, View> cache = this.viewCache;
      View view = cache.get(id);
      // A missing view is not cached, so an id absent from the layout is searched again on every
      // call.
      if (view == null) {
         view = this.findViewById(id);
         if (view != null) {
            cache.put(id, view);
         } else {
            view = null;
         }
      }

      return view;
   }

   /**
    * Field order matters: navigationFactoryLazy must be assigned before navigationController,
    * whose construction calls getNavigationFactory.
    */
   public MainActivity() {
      this.viewCache = new LinkedHashMap<>();
      this.layoutId = R.layout.activity_main;
      this.screenDelegate = ViewModelDelegatesKt.viewModelLazy(this);
      // Asks for the factory with an empty qualifier, no scope and default parameters.
      this.navigationFactoryLazy = LazyKt.lazy(new NavigationFactoryProvider(this, "", null, ArgumentsKt.factory()));
      this.navigationController = new FragmentScreenSwitcher(this.getNavigationFactory(), this.getSupportFragmentManager(), R.id.container);
   }
}
