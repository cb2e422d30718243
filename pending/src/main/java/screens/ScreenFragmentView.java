package screens;

import androidx.lifecycle.u_2;
import security.setup.SettingsAction;
import view.MviView;

/**
 * Settings screen view, covering progress, empty, loading and enabled states.
 */
public interface ScreenFragmentView extends u_2, MviView<SettingsAction> {
    void showProgress();

    void hideProgress();

    void showEmpty();

    void setLoading(boolean z);

    void onRefresh();

    void setEnabled(boolean z);
}
