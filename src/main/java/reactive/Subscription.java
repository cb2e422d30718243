package reactive;

public interface Subscription {

    /**
     * @param n запрашиваемое количество элементов
     */
    void request(long n);

    /**
     * Tells the publisher to stop sending signals for this subscription.
     */
    void cancel();
}
