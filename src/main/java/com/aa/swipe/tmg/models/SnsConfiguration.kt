/*
 * Holds the network name, client credentials, provider number and endpoint URLs for the SNS setup.
 * clientID and provider are not exposed.
 */
package com.aa.swipe.tmg.models

class SnsConfiguration(
    val networkName: String,
    private val clientID: String,
    val clientSecret: String,
    private val provider: Int,
    val providerUrl: String,
    val parseApiUrl: String,
    val parseRealTimeUrl: String,
    val tmgRealTimeUrl: String,
    val tmgApiUrl: String,
    val oAuthUrl: String,
    val rewardsUrl: String,
    val giftAssetUrl: String,
)
