/*
 * Lets a paging source be written with RxJava: subclasses implement loadSingle, and load suspends
 * on that Single, returning its result or rethrowing its error.
 */
package rxpaging

import androidx.paging.PagingSource
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

abstract class RxPagingSource<Key : Any, Value : Any> : PagingSource<Key, Value>() {

    // Suspends until the Rx loader emits its result.
    override suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value> =
        loadSingle(params).await()

    abstract fun loadSingle(params: LoadParams<Key>): Single<LoadResult<Key, Value>>
}
