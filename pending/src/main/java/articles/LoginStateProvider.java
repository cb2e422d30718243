package articles;

/**
 * Предоставляет состояние авторизации в приложении
 */
public interface LoginStateProvider {

    /**
     * Обеспечивает реагирование на изменение состояния авторизации в приложении.
     */
    w7.g_2<Boolean> observeLoginState();
}
