package f8;

import io.reactivex.Observable;

public interface a_2<T> {
	Observable<T> a();
}
