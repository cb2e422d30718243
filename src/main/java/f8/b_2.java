package f8;

import io.reactivex.disposables.Disposable;
public interface b_2<T> extends c_2<T>, Disposable {}
