/*
 * Implemented by types that can supply their values as an Observable of T.
 */
package f8;

import io.reactivex.Observable;

public interface FuseToObservable<T> {
	Observable<T> fuseToObservable();
}
