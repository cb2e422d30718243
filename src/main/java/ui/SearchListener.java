/*
 * Single-method callback that receives a search text string.
 */
package ui;

public interface SearchListener {
    void onSearchTextChanged(String searchText);
}
