/*
 * Lets each filter item view update its selected look from the current set of selected ids.
 */
package app.articles.filter;

import java.util.Set;

public interface SelectableFilterItem {

   void updateSelection(Set<Integer> selectedIds);
}
