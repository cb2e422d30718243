package ui.state;

import app.paging.PagingResult;

/**
 * Supplies the paged data and loading state of a list.
 */
public interface StateProvider {
    /**
     * Returns the list's paging result, holding its data and load state.
     */
    PagingResult getState();
}
