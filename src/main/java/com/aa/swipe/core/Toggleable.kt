/*
 * Lets a type report whether it is currently enabled.
 */
package com.aa.swipe.core

interface Toggleable {
    fun isEnabled(): Boolean
}
