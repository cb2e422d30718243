package f8;

import java.util.concurrent.Callable;

public interface d_2<T> extends Callable<T> {
	@Override
	T call();
}
