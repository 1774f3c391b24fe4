/*
 * Provides a header item for the text prompt screen's lazy list: a spacer of defaultScrimHeight,
 * built the same way as the survey screen's header.
 */
package com.aa.swipe.v3.onboarding.presentation.textprompt

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.aa.swipe.v3.onboarding.presentation.components.defaultScrimHeight

object TextPromptComposables {

    val headerContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(defaultScrimHeight))
    }
}
