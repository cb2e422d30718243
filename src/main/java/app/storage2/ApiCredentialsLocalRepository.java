package app.storage2;

import credentials.Credentials;

import kotlinx.coroutines.flow.Flow;

/**
 * Хранилище ключей
 */
public interface ApiCredentialsLocalRepository {
    /**
     * Пусто ли хранилище
     * @return true: пусто
     */
    boolean isEmpty();
    /**
     * Кэш как объект
     * @return Сredentials
     */
    Credentials getCached();
    /**
     * Сохранить
     * @param  credentials - Сredentials
     */
    void save(Credentials credentials);
    /**
     * Очистить
     */
    void clear();
    /**
     * Поток признака «хранилище пусто»; что и когда он выдаёт, определяет реализация.
     */
    Flow<Boolean> observeEmpty();

}
