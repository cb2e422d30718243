/*
 * Joins a fusion-capable queue and Disposable, so one object serves as both.
 */
package f8;

import io.reactivex.disposables.Disposable;
public interface QueueDisposable<T> extends QueueFuseable<T>, Disposable {}
