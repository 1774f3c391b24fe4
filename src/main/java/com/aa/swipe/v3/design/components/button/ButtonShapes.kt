/*
 * Declares ButtonShapes as a singleton object with no members.
 */
package com.aa.swipe.v3.design.components.button

object ButtonShapes
