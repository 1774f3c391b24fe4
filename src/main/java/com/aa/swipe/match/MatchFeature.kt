/*
 * Marker interface with no members, implemented by DefaultMatchFeature.
 */
package com.aa.swipe.match

interface MatchFeature
