package requests.list.viewmodel;

import androidx.paging.PagingData;

import app.requests.ServiceRequest;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.Flow;

import navigation.screen.NavigationEvent;

/**
 * What the request list screen reads from and sends to its view model.
 */
public interface RequestsListContract {
    void refresh();

    Flow<Boolean> observeIsLoading();

    Flow<PagingData<ServiceRequest>> observePagerFlow();

    /**
     * A Channel delivers each event to a single receiver, so every navigation event is consumed
     * once.
     */
    Channel<NavigationEvent> getEvents();

    Flow<Boolean> getShowError();

    Flow<Integer> getTotalCount();

    void onItemClick(ServiceRequest request);
}
