/*
 * Holds the divisor that showInter uses to space interstitial calls.
 */
package com.weldatia.meyesisudername

object CONSTANT {
    //..........................................Applovin Ads................................
    const val Show_IntersitialAd_After_ItemsButtons=2

}
