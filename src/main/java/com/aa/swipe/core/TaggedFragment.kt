/*
 * Requires fragments to expose a TAG string, which is used for screen view analytics.
 */
package com.aa.swipe.core

interface TaggedFragment {
    val TAG: String
}
