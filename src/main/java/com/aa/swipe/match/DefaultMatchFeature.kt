/*
 * Empty MatchFeature implementation that adds no members of its own.
 */
package com.aa.swipe.match

class DefaultMatchFeature() : MatchFeature {

}
