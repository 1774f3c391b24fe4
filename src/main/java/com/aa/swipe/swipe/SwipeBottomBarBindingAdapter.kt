/*
 * Declares an empty class whose companion object has no members.
 */
package com.aa.swipe.swipe

class SwipeBottomBarBindingAdapter {

    companion object
}
