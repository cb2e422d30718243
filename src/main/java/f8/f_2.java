package f8;

import java.io.IOException;

public interface f_2<T> {
	public boolean offer(T task);
	public T poll() throws IOException;
	public boolean isEmpty();
	public void clear();
}
