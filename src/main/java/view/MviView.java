package view;

import io.reactivex.subjects.PublishSubject;

/**
 * Source of the actions a view model subscribes to.
 */
public interface MviView<A> {
    /**
     * A PublishSubject gives subscribers only actions emitted after they subscribe.
     */
    PublishSubject<A> getActions();
}
