package f8;

public interface b_2<T> extends c_2<T>, a8.b_2 {}
