/*
 * Declares an empty singleton object with no members or behavior.
 */
package com.aa.swipe.v3.home.presentation

object HomeEmptyHolder
