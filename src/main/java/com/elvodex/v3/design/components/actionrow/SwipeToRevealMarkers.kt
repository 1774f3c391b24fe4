/*
 * Holds three stateless marker objects grouped under one object.
 */
package com.elvodex.v3.design.components.actionrow

object SwipeToRevealMarkers {
    object IdleMarker
    object StartMarker
    object EndMarker
}
