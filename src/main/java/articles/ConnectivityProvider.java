package articles;

import io.reactivex.Observable;
/**
 * Предоставляет состояние сетевого подключения устройства
 */
public interface ConnectivityProvider {

    /**
     * Обеспечивает реагирование на появление и потерю сетевого подключения.
     */
    Observable<Boolean> observeConnectivity();
}
