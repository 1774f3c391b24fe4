/*
 * Treats a metro as the nearby entry by its id alone and ignores both names.
 */
package com.aa.swipe.events.domain

fun Metro.isNearby(): Boolean = id == Metro.NEARBY_ID
