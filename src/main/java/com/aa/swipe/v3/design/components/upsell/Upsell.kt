/*
 * Declares an empty singleton object with no members.
 */
package com.aa.swipe.v3.design.components.upsell

object Upsell
