/*
 * Callback reporting changes to two independent flags, expanded and selected.
 */
package app.callbacks;

public interface ExpansionCallback {
    void onExpandedChanged(boolean expanded);

    void onSelectedChanged(boolean selected);
}
