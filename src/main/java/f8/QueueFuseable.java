/*
 * A SimpleQueue that also answers an int fusion-mode request with an int.
 */
package f8;

public interface QueueFuseable<T> extends SimpleQueue<T> {
	public int requestFusion(int mode);
}
