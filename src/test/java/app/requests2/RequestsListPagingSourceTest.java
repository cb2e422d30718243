/*
 * Checks how RequestsListPagingSource handles a repository that fails. A proxy repository throws
 * the given exception from every method, and load runs one refresh load of twenty items through
 * runBlocking. An ordinary exception must come back as LoadResult.Error, while a
 * CancellationException must propagate out of load.
 */
package app.requests2;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.paging.PagingSource;
import app.requests.RequestsRepository;
import app.requestsource.RequestsSource;
import java.lang.reflect.Proxy;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;

public class RequestsListPagingSourceTest {

    // A page the back end fails to give is an error that paging can retry, not the list's empty end;
    // a cancelled load stays cancelled.
    @Test
    public void failedLoadIsAnErrorAndCancellationGoesOn() throws Exception {
        assertTrue(load(new IllegalStateException("offline")) instanceof PagingSource.LoadResult.Error);
        assertThrows(CancellationException.class, () -> load(new CancellationException()));
    }

    private static Object load(RuntimeException failure) throws InterruptedException {
        // Every method call on the proxy throws, so the first repository call that the source
        // makes fails.
        RequestsRepository repository = (RequestsRepository) Proxy.newProxyInstance(RequestsRepository.class.getClassLoader(), new Class<?>[] {RequestsRepository.class}, (proxy, method, args) -> {
            throw failure;
        });
        RequestsListPagingSource source = new RequestsListPagingSource(new RequestsSource(repository));
        // A Refresh with a null key and placeholders disabled asks for the first page.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> source.load(new PagingSource.LoadParams.Refresh<>(null, 20, false), continuation));
    }
}
