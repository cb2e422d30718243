package articles;

import io.reactivex.Observable;
/**
 * Предоставляет состояние авторизации в приложении
 */
public interface LoginStateProvider {

    /**
     * Обеспечивает реагирование на изменение состояния авторизации в приложении.
     */
    Observable<Boolean> observeLoginState();
}
