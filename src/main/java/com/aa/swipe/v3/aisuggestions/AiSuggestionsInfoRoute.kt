package com.aa.swipe.v3.aisuggestions

import com.aa.swipe.v3.navigation.NavigationTag
import kotlinx.serialization.Serializable

/**
 * Destination for the AI suggestions information screen.
 */
@Serializable
data object AiSuggestionsInfoRoute : NavigationTag
