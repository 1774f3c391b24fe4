/*
 * Renders the matched screen with a fixed sample state and empty callbacks. Its arguments match
 * the other sample card except that isExpanded is passed as false here, so the two differ only
 * when the state's default for that flag is not false.
 */
package com.aa.swipe.v3.discovery.presentation.view

import androidx.compose.runtime.Composable
import com.aa.swipe.R
import discovery.deck.DiscoveryMatchedScreenState
import image.ImageSource

internal object MatchedCardAltComposable {

    /**
     * Because every callback is an empty lambda, typing or pressing either button changes nothing.
     * The screen shows exactly the state built below on each recomposition.
     */
    @Composable
    fun renderCardAlt() {
        // Same sample state, with the last flag passed explicitly
        DiscoveryMatchedScreen(
            state = DiscoveryMatchedScreenState(
                isLoading = false,
                primaryButtonRes = R.drawable.ic_message,
                titleBadgeRes = R.drawable.ic_link,
                photoUrl = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcTADwmFhdf8S74-NQxi9vvLdzRwfw7nONq4L72Q7e8I-9XrRePfzqtdTFE&s=10",
                photoPlaceholderRes = 2131231855,
                backgroundColorRes = 2131101453,
                description = "You both liked from",
                descriptionIcon = ImageSource.Drawable(2131231544),
                descriptionBold = "Dating",
                starIconVisible = true,
                starText = "You matched on vibes",
                delayedLabelText = "Hey!",
                delayedMessageVisible = true,
                delayedIconRes = 2131231025,
                delayedTintRes = 2131101432,
                isExpanded = false,
            ),
            onTextChange = { },
            onPrimaryClick = { },
            onSecondaryClick = { }
        )
    }
}
