/*
 * Wraps a layout in a CardView that acts as a Flippable, with the card itself as both the shown
 * view and the click target. The layout-id constructor inflates that layout and attaches it as the
 * card's child; the attribute constructors leave the content to XML.
 */
package com.evtetec.wdpro.support.views.flipcard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.evtetec.wdpro.support.views.flipcard.interfaces.Flippable;

public class BaseCard extends CardView implements Flippable {

    public BaseCard(final Context context, final int layoutId) {
        super(context);
        inflate(context, layoutId, this);
    }

    public BaseCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getRotationView() {
        return this;
    }

    @Override
    public View getView() {
        return this;
    }
}
