package fa;

public interface d_2 {
	<R> R a(e_2<R> visitor) throws aa.a_2, aa.c_2, aa.f_2;
}
