/*
 * Declares one empty singleton object that has no members or state.
 */
package com.aa.swipe.v3.design.components.profile.stability

object ProfileStability
