/*
 * Holds a core value's display name and an optional icon URL.
 */
package com.aa.swipe.v3.corevalues.presentation.swipe

data class CoreValueDisplay(val name: String, val iconUrl: String?)
