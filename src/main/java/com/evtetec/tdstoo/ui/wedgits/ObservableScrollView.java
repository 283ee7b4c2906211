package com.evtetec.tdstoo.ui.wedgits;

import android.content.Context;
import android.support.v4.media.a_2;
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

        // nothing ever registers here; any entry fails
        final Iterator i = this.listeners.iterator();
        if (i.hasNext()) {
            a_2.a(i.next());
            throw null;
        }
    }

    // ui style

    @Override
    public int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }

}
