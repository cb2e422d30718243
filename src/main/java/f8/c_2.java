package f8;

public interface c_2<T> extends f_2<T> {
	public int i(int value);
}
