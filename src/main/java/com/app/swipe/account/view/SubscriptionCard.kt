/*
 * Renders a subscription offer card in Compose from one SubscriptionCardData. SubscriptionCard
 * reads the screen height once and picks one of three bodies: the more-sites banner when a display
 * location is set, otherwise a discount countdown with a title when isDiscount is true, otherwise
 * a title with a subtitle. Only the two non-banner bodies get a pill-shaped call-to-action button,
 * which hands clicks to cardData.onClick. Screens shorter than 720dp get tighter gaps and a
 * shorter button.
 */
package com.app.swipe.account.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.aa.swipe.alcdiscounts.interstitial.view.compose.AlcDiscountsCountdown
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals
import com.aa.swipe.ui.compose.theme.ThemeColors
import mercury.ui.MercuryMoreSitesBanner
import account.model.SubscriptionCardData
import design.tokens.ModeColor

/**
 * Shows the title and subtitle stacked and centred. The screen height comes from the caller so
 * that this gap uses the same 720dp cutoff as the button spacing.
 */
@Composable
fun DefaultCardMetaData(
    cardData: SubscriptionCardData,
    screenHeightDp: Int
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title colour is a resource ID, resolved here through colorResource.
        Text(
            text = cardData.title,
            modifier = Modifier.padding(horizontal = 16.dp),
            style = MaterialTheme.typography.titleMedium.copy(
                fontWeight = FontWeight.Bold,
                fontSize = SwipeThemeV1Locals.fontSize.xLarge,
                color = colorResource(cardData.titleColor)
            )
        )
        // Short screens get no gap between title and subtitle
        Spacer(modifier = Modifier.height(if (screenHeightDp < 720) 0.dp else 8.dp))
        // The subtitle is inset 24dp, wider than the title's 16dp, and its lines are centred.
        Text(
            text = cardData.subtitle,
            modifier = Modifier.padding(horizontal = 24.dp),
            color = ThemeColors.textPrimary,
            fontSize = SwipeThemeV1Locals.fontSize.medium,
            style = MaterialTheme.typography.bodyMedium.copy(textAlign = TextAlign.Center)
        )
    }
}

/**
 * Shows a countdown above the title. It has no subtitle and no height-based spacing, so the 12dp
 * gap is fixed on every screen.
 */
@Composable
fun DiscountMetaData(cardData: SubscriptionCardData) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The countdown starts from discountRemainingInMilli, and its text and border share the
        // secondary mode colour.
        AlcDiscountsCountdown(
            initialMillis = cardData.discountRemainingInMilli,
            textColor = ModeColor.secondary.color,
            borderColor = ModeColor.secondary.color,
            fontSize = 18.sp,
            fontWeight = FontWeight.Normal,
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 3.dp)
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = cardData.title,
            modifier = Modifier.padding(horizontal = 16.dp),
            style = MaterialTheme.typography.titleMedium.copy(
                color = colorResource(cardData.titleColor),
                fontSize = SwipeThemeV1Locals.fontSize.xLargeLevel1,
                fontWeight = FontWeight.Bold
            )
        )
    }
}

@Composable
fun SubscriptionCard(
    modifier: Modifier = Modifier,
    cardData: SubscriptionCardData
) {
    // This value is read once here and used for every height-dependent size on the card.
    val screenHeightDp = LocalConfiguration.current.screenHeightDp

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        when {
            // Branch order decides precedence, so a card with both a display location and
            // isDiscount set shows only the banner.
            cardData.mercuryMoreSitesDisplayLocation != null ->
                MercuryMoreSitesBanner(
                    displayLocation = cardData.mercuryMoreSitesDisplayLocation
                )

            cardData.isDiscount ->
                DiscountMetaData(cardData = cardData)

            else ->
                DefaultCardMetaData(cardData = cardData, screenHeightDp = screenHeightDp)
        }
        // This repeats the banner test from the when above, so the button appears exactly when the
        // discount or default body was drawn.
        if (cardData.mercuryMoreSitesDisplayLocation == null) {
            // For example, at 700dp the gap is 0dp and the button 38dp, while at 720dp or more
            // they are 16dp and 48dp.
            Spacer(modifier = Modifier.height(if (screenHeightDp < 720) 0.dp else 16.dp))
            // The button spans 80% of the card width, and a 50 percent corner radius makes its
            // ends fully round.
            Button(
                onClick = cardData.onClick,
                modifier = Modifier
                    .fillMaxWidth(.80f)
                    .height(if (screenHeightDp < 720) 38.dp else 48.dp),
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.buttonColors(containerColor = colorResource(cardData.buttonColor)),
            ) {
                // includeFontPadding = false drops the platform's extra font padding, so the
                // label's height follows the font size alone inside the button.
                Text(
                    text = cardData.buttonText,
                    style = TextStyle(
                        fontSize = SwipeThemeV1Locals.fontSize.mediumLarge,
                        color = colorResource(cardData.buttonTextColor),
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = SwipeThemeV1Locals.fontFamily.value,
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    )
                )
            }
        }
    }
}
