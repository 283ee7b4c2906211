package app.options;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One row of a bag product's options menu (gift, shipping truck, expiry title): its title, an
 * optional icon and title style, and the action run when the row is tapped.
 */
public interface ProductOptionConfig {

    String getTitle();

    Integer getIcon();

    Function0<Unit> getAction();

    /** A text appearance for the title; null keeps the row's default style. */
    default Integer getTitleStyle() {
        return null;
    }
}
