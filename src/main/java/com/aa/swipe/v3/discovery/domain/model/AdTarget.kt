package com.aa.swipe.v3.discovery.domain.model

/** Where a click on a discovery ad points: the url handed on to the click handling. */
data class AdTarget(val url: String)
