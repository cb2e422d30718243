/*
 * A SimpleQueue that redeclares poll, returning an element of type T.
 */
package f8;

public interface SimplePlainQueue<T> extends SimpleQueue<T> {
	@Override
	T poll();
}
