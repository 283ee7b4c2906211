/*
 * Defines one My Plans deep link derived by child from ROOT, plus the PLAN_ID_KEY constant.
 */
package com.evtetec.wdpro.commons.deeplink

private const val ROOT = "my_plans"

enum class DeepLinkMyPlans : DeepLink {

    EEC_DETAIL_SCREEN {
        override val link = child(ROOT, "eec_detail_screen")
    };

    companion object {
        const val PLAN_ID_KEY = "id"
    }
}
