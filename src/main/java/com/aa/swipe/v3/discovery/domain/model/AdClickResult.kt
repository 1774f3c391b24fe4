package com.aa.swipe.v3.discovery.domain.model

/** Where an ad click leads: a valid http(s) click-through URL, or nowhere. */
sealed interface AdClickResult {
    data class Url(val url: String) : AdClickResult

    data object NoUrl : AdClickResult
}
