/*
 * Marker interface with no members of its own.
 */
package com.aa.swipe.v3.navigation

interface NavigationTag
