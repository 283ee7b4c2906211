/*
 * Creates a ProductDetailBaseFragment from a ProductDetailSection, two BottomDrawerWidget
 * instances, a BottomDrawerListener and a boolean flag; how these are combined is left to each
 * implementation.
 */
package app.review;

import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BottomDrawerListener;
import com.evtetec.tdstoo.ui.wedgits.bottomdrawer.BottomDrawerWidget;

import app.fragments.args.ProductDetailSection;

public interface BottomDrawerFactory {

    ProductDetailBaseFragment createDrawer(
            ProductDetailSection productDetailSection,

            BottomDrawerWidget bottomDrawerWidget1,
            BottomDrawerWidget bottomDrawerWidget2,
            BottomDrawerListener bottomDrawerListener,
            boolean flag);
}
