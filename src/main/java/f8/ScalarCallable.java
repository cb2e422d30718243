/*
 * A Callable whose call declares no checked exceptions, so callers need no try block.
 */
package f8;

import java.util.concurrent.Callable;

public interface ScalarCallable<T> extends Callable<T> {
	@Override
	T call();
}
