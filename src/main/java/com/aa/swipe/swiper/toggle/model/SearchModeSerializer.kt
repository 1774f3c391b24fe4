/*
 * Serializes SearchMode by its value and decodes unknown values to the Dating default.
 */
package com.aa.swipe.swiper.toggle.model

import com.aa.swipe.network.domains.ApiEnumerationSerializer

object SearchModeSerializer : ApiEnumerationSerializer<SearchMode>(
    "SearchMode",
    { SearchMode.fromValue(it) ?: SearchMode.getDefault() },
)
