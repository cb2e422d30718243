package app.paging;

/**
 * Reloads a paged list for a query; a null query is the default.
 */
public interface PagingInteractor {
    void reload(String query);

    final class DefaultImpls {
        /**
         * Bit 1 of mask means the caller left query out, so the default null is used.
         */
        public static void reload$default(PagingInteractor interactor, String query, int mask, Object marker) {
            if ((mask & 1) != 0) {
                query = null;
            }
            interactor.reload(query);
        }
    }
}
