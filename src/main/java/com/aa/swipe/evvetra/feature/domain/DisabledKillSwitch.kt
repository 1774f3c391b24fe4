/*
 * Flag implementation whose isSet always returns false.
 */
package com.aa.swipe.evvetra.feature.domain

public class DisabledKillSwitch : Flag {
    override fun isSet(): Boolean = false
}
