package presenter;

import io.reactivex.subjects.PublishSubject;
import view.MviView;

/**
 * Interactor base: subclasses emit actions through actions(), and the view model reads them from
 * getActions().
 */
public abstract class BasePresenter<A> implements MviView<A> {
    /**
     * A PublishSubject gives each action only to observers subscribed at that moment. Actions sent
     * before subscribing are lost.
     */
    private final PublishSubject<A> actions = PublishSubject.create();

    @Override
    public final PublishSubject<A> getActions() {
        return actions;
    }

    protected final PublishSubject<A> actions() {
        return actions;
    }
}
