package com.evtetec.tdstoo.ui.wedgits;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * ScrollView that keeps a private listener list with no add method here, so on every scroll only
 * the base handling below runs.
 */
public class ObservableScrollView extends ScrollView {

    // constructors

    public ObservableScrollView(final Context _context, final AttributeSet _attrs) {
        super(_context, _attrs);
    }

    // observers

    private final ArrayList listeners = new ArrayList();

    // ui observers

    @Override
    protected void onScrollChanged(int /* l */_xNew, final int /* t */_yNew, final int _xOld, final int /* _yOld */_oldT) {
        // The base call comes first on every scroll, whatever the list holds.
        super.onScrollChanged(_xNew, _yNew, _xOld, _oldT);

        // nothing registers here in this app; any registered listener hears every scroll
        final Iterator i = this.listeners.iterator();
        while (i.hasNext()) {
            ((OnScrollListener) i.next()).onScrollChanged(this, _xNew, _yNew, _xOld, _oldT);
        }
    }

    /** Told of each scroll of the view: the new and the old scroll position. */
    public interface OnScrollListener {
        void onScrollChanged(ObservableScrollView view, int x, int y, int oldX, int oldY);
    }

    // ui style

    @Override
    public int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }

}
