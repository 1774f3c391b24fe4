/*
 * Declares ChipShapes as a singleton object with no members.
 */
package com.aa.swipe.v3.design.components.chip

object ChipShapes
