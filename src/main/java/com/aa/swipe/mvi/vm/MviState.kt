/*
 * Declares an empty open class for other types to extend.
 */
package com.aa.swipe.mvi.vm

open class MviState
