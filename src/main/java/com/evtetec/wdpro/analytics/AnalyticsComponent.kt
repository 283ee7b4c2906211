/*
 * Groups the analytics helper, crash helper and product formatting utility into one component.
 */
package com.evtetec.wdpro.analytics

import com.evtetec.wdpro.analytics.products.ProductsCustomFormattingUtil

interface AnalyticsComponent {
    val analyticsHelper: AnalyticsHelper
    val crashHelper: CrashHelper
    val productsCustomFormattingUtil: ProductsCustomFormattingUtil
}
