/*
 * Checks under Robolectric that the articles filter screen turns a toolbar click into a new
 * selected-category state and drops its subscriptions once the activity is destroyed. The test
 * builds the launch intent through the container's NavigationFactory, starts the activity, and
 * fetches its view model and the interactor held in the filter scope. It then records every
 * selected-category set and idles the main looper after each step, so that queued work has run
 * before the assertions.
 */
package app.articles.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidext.ComponentCallbacksKt;
import androidx.lifecycle.ViewModelProvider;
import app.article.model.ArticlesFilterScreen;
import app.arguments.ArgumentsKt;
import app.container.AppScope;
import app.views.ArticlesFilterView;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Reflection;
import me.aartikov.alligator.navigationfactories.NavigationFactory;
import me.aartikov.alligator.screenimplementations.ActivityScreenImplementation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import presenter.BasePresenter;
import ru.s7.btoaintouch.R;
import ru.s7.btoaintouch.presentation.articles.filter.ArticlesFilterActivity;
import testing.AppRunner;

@RunWith(AppRunner.class)
public class ArticlesFilterViewModelTest {
    @Test
    public void eventBecomesStateUntilTheScreenIsDestroyed() {
        Application app = RuntimeEnvironment.getApplication();
        AppScope koin = ComponentCallbacksKt.getKoin(app);
        // The third argument becomes the initial category selection, as the first recorded value,
        // Set.of(1), shows.
        ArticlesFilterScreen screen = new ArticlesFilterScreen(List.of(), List.of(), Set.of(1), Set.of(2));
        NavigationFactory factory = koin.resolveInstance("", Reflection.getOrCreateKotlinClass(NavigationFactory.class), null, ArgumentsKt.factory());
        Intent intent = ((ActivityScreenImplementation) factory.getScreenImplementation(ArticlesFilterScreen.class)).createIntent(app, screen);
        ActivityController<ArticlesFilterActivity> controller = Robolectric.buildActivity(ArticlesFilterActivity.class, intent).setup();
        ArticlesFilterActivity activity = controller.get();
        ArticlesFilterViewModel viewModel = new ViewModelProvider(activity).get(ArticlesFilterViewModel.class);
        // The interactor is resolved inside ARTICLE_FILTER_SCOPE so that the final check can tell
        // whether the screen still subscribes to its actions.
        BasePresenter<?> interactor = (BasePresenter<?>) koin.resolveInstance("", Reflection.getOrCreateKotlinClass(ArticlesFilterView.class), koin.requireScope("ARTICLE_FILTER_SCOPE"), ArgumentsKt.factory());
        List<Set<Integer>> received = new ArrayList<>();
        // Each emission is copied, so the list holds a snapshot of every state and not a live
        // collection.
        viewModel.getState().getSelectedCategoryIds().observe(activity, ids -> received.add(Set.copyOf(ids)));
        shadowOf(Looper.getMainLooper()).idle();

        // The toolbar action sends ResetEvent; the interactor answers with ResetFiltersAction.
        activity.findViewById(R.id.tv_toolbar_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly two emissions are expected: the initial Set.of(1), then the empty set after the
        // reset. Any extra or repeated emission fails this equality check.
        assertEquals(List.of(Set.of(1), Set.of()), received);

        // After the lifecycle is driven through to destroy, neither the view model's events nor
        // the interactor's actions may still have observers.
        controller.pause().stop().destroy();
        assertFalse(viewModel.getEvents().hasObservers());
        assertFalse(interactor.getActions().hasObservers());
    }
}
