/*
 * Bundles a list of welcome cards with a single aspect ratio, marked @Stable for Compose.
 */
package app.profile.onboarding

import androidx.compose.runtime.Stable
import app.addphotos.TelmeLixWelcomeCard
import app.telmelix.AspectRatio2
import kotlinx.collections.immutable.ImmutableList

@Stable
data class FutureBoardingPhotoExamplesModel(
    val cards: ImmutableList<TelmeLixWelcomeCard>,
    val aspectRatio: AspectRatio2
)
