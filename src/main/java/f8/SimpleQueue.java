/*
 * Minimal queue contract in which offer reports acceptance and poll may throw IOException.
 */
package f8;

import java.io.IOException;

public interface SimpleQueue<T> {
	public boolean offer(T value);
	public T poll() throws IOException;
	public boolean isEmpty();
	public void clear();
}
