/*
 * Holds one essay prompt with its id, texts, character limit and optional answer.
 */
package app.profile.onboarding

import androidx.compose.runtime.Stable

@Stable
data class OtherEssay(
    val essayId: Int,
    val title: String,
    val description: String,
    val characterLimit: Int,
    val essay: String? = null
)
