package screens;

import androidx.lifecycle.LifecycleObserver;
import security.setup.SettingsAction;
import view.MviView;

/**
 * Settings screen view, covering progress, empty, loading and enabled states.
 */
public interface SettingsView extends LifecycleObserver, MviView<SettingsAction> {
    void showProgress();

    void hideProgress();

    void showEmpty();

    void setLoading(boolean loading);

    void onRefresh();

    void setEnabled(boolean enabled);
}
