package decoration;

/**
 * Gives access to the page view a pager adapter created for a position (null once the page is
 * destroyed).
 */
public interface InputWatcher {
    Object getViewAt(int position);
}
