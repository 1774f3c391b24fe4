/*
 * Names the provider in failure analytics; Facebook is sent as "FAN".
 */
package com.aa.swipe.ads

enum class AdProvider(val value: String) {
    DFP("DFP"),
    FACEBOOK("FAN")
}
