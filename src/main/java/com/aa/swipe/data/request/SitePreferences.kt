/*
 * Serializable site settings kept as strings and read as booleans.
 */
package com.aa.swipe.data.request

import kotlinx.serialization.Serializable

@Serializable
class SitePreferences(
    var disableAds:String?=null,
    var showGenderIdentity:String?=null,) {
    /**
     * Only "on", in any letter case, gives true; null or any other text gives false.
     */
    fun getAdsDisabled():Boolean = (disableAds?.equals("on",true)==true)
    fun getAdsEnabled():Boolean = (getAdsDisabled().not())
    fun getShowMyGenderIdentity():Boolean = showGenderIdentity?.equals("on",true)==true
}
