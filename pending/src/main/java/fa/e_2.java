package fa;

public interface e_2<R> {
	R a(b_2 element);
	R b(a_2 element) throws aa.a_2;
	R c(c_2 element) throws aa.c_2, aa.f_2;
}
