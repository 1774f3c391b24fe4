/*
 * Ad unit and string targeting pairs describing one ad load request.
 */
package app.ads.core

data class AdRequestParams(
    val adUnit: String = "",
    val targeting: Map<String, String> = mapOf()
)
