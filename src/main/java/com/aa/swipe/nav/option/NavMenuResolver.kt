/*
 * Contract for a default option order and an id-to-option lookup.
 */
package com.aa.swipe.nav.option

interface NavMenuResolver {

    val defaultOrder: List<SwipeNavMenuOption>

    fun getFor(id: Int): SwipeNavMenuOption?
}
