package f8;

public interface e_2<T> extends f_2<T> {
	@Override
	T poll();
}
