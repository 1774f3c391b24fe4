/*
 * Function-like interface: instances are invoked with no arguments, returning nothing.
 */
package com.aa.swipe.piertopier.domain

interface VoidAction {
    operator fun invoke()
}
