package f8;

import w7.g_2;

public interface a_2<T> {
	g_2<T> a();
}
