package reactive;

/**
 * Источник элементов для {@link Subscriber}.
 */
public interface Publisher<T> {
    /**
     * @param s {@link Subscriber}, который будет получать сигналы от {@link Publisher}
     */
    void subscribe(Subscriber<? super T> s);
}
