package reactive;

/**
 * Получатель сигналов от {@link Publisher}.
 */
public interface Subscriber<T> {
    /**
     * Получает подписку.
     *
     * @param s {@link Subscription}, через которую можно обратиться к {@link Publisher}
     */
    void onSubscribe(Subscription s);

    /**
     * @param t следующий элемент
     */
    void onNext(T t);

    /**
     * @param t возникшая ошибка
     */
    void onError(Throwable t);

    /**
     * Signals that the publisher has no more elements and will not call onNext again.
     */
    void onComplete();
}
