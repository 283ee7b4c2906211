/*
 * Gives a card's shown view and the view whose click flips it.
 */
package com.evtetec.wdpro.support.views.flipcard.interfaces;

import android.view.View;

public interface Flippable {
    View getView();
    View getRotationView();
}
