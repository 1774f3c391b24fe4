/*
 * Declares an object with no members, so it holds no state.
 */
package com.aa.swipe.v3.design.components.profile.dordaria

object DordaRiaHolder
