/*
 * Rows report an integer view type; ClickableItem, for example, answers 2407.
 */
package app.adapter;

public interface ViewTypeProvider {
    int getViewType();
}
