/*
 * Each constant carries a string value equal to its own name.
 */
package com.aa.swipe.model

enum class SubscriptionLevel(val value: String) {
    None("None"),
    Premium("Premium"),
    Elite("Elite")
}
