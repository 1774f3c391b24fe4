/*
 * Holds a shared string constant naming the live-stream container fragment.
 */
package com.aa.swipe.tmg.util

internal object Constants {
    const val LIVE_STREAM_CONTAINER_FRAGMENT = "LiveStreamContainerFragment"
}
