/*
 * Switch2 implementation whose isOn always returns true.
 */
package com.aa.swipe.evvetra.feature.domain

public class EnabledFlag : Switch2 {
    override fun isOn(): Boolean = true
}
