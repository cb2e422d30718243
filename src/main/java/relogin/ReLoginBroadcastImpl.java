package relogin;

import broadcast.ReLoginBroadcast;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;

/**
 * In-process re-login broadcast: each send() reaches whoever observes getEvents() at that moment.
 */
public final class ReLoginBroadcastImpl implements ReLoginBroadcast {
    private final PublishSubject<Unit> events = PublishSubject.create();

    @Override
    public void send() {
        // A send with no current observer is dropped. Nothing is replayed to observers who
        // subscribe later.
        events.onNext(Unit.INSTANCE);
    }

    public Observable<Unit> getEvents() {
        return events;
    }
}
