/*
 * Fills every value of the RateCardResources base with Boost styling, and lets callers override
 * only the selected and unselected package text colors and the legal text style resource. Colors,
 * modifiers and text styles are passed as composable lambdas, so they read SwipeThemeV1Locals only
 * when invoked inside composition. isEnabled and askIconRes are different: they read
 * AppBehaviorAccessor once, when the object is built. policyTextStyle calls the packageTextColor
 * parameter, so overriding that color also tints the policy text. The selected-package border and
 * fill share 10dp corners, and the header background rounds only its top corners.
 */
package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.ui.compose.theme.ColorToken
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals
import com.aa.swipe.ui.compose.theme.ThemeColors
import design.tokens.SemanticBodyTypographyTokens

/**
 * Boost-specific implementation of RateCardResources
 */
class BoostRateCardResources(
    selectedPackageTextColor: @Composable () -> Color = { SwipeThemeV1Locals.colorScheme.modalBillingTextEliteSelected },
    packageTextColor: @Composable () -> Color = { SwipeThemeV1Locals.colorScheme.modalBillingTextPrimary },
    legalTextStyleResId: Int = R.style.TextStyle_Billing_Boost_Legal_ModalBilling,
) : RateCardResources(
        isEnabled = AppBehaviorAccessor.appBehavior.isBoostEnabled,
        containerColor = { SwipeThemeV1Locals.colorScheme.iconBoost },
        backgroundColor = { SwipeThemeV1Locals.colorScheme.borderBoost },
        iconColor = { SwipeThemeV1Locals.colorScheme.textBoost },
        accentColor = { SwipeThemeV1Locals.colorScheme.backgroundBoost },
        iconRes = R.drawable.ic_modal_billing_boost,
        askIconRes =
            if (AppBehaviorAccessor.appBehavior.useAltIcon) {
                // Used when useAltIcon is true at construction. The flag is read only once, so a
                // later change to app behavior does not swap the icon of an instance that already
                // exists; a new BoostRateCardResources must be built to pick up the other
                // drawable.
                R.drawable.ic_boost_diamond_active_32dp
            } else {
                // Default ask icon when useAltIcon is false. Like the branch above, it is fixed
                // for the lifetime of this instance.
                R.drawable.ic_boost_diamond_32dp
            },
        borderModifier =
            {
                Modifier
                    .border(
                        width = 2.dp,
                        color = SwipeThemeV1Locals.colorScheme.backgroundBoost,
                        shape =
                        RoundedCornerShape(10.dp),
                    ).background(
                        color = SwipeThemeV1Locals.colorScheme.modalBillingBackgroundSelected,
                        shape =
                        RoundedCornerShape(10.dp),
                    )
            },
        backgroundModifier =
            {
                Modifier
                    .background(
                        color = SwipeThemeV1Locals.colorScheme.backgroundBoost,
                        shape =
                        RoundedCornerShape(
                            topStart = 10.dp,
                            topEnd = 10.dp,
                        ),
                    )
            },
        infoTextFontWeight = FontWeight.Normal,
        selectedPackageTextColor = selectedPackageTextColor,
        packageTextColor = packageTextColor,
        legalTextStyleResId = legalTextStyleResId,
        borderStrokeColor = {
            ColorToken(
                inactiveColor = SwipeThemeV1Locals.colorScheme.backgroundBoost,
            )
        },
        legalTextStyle = {
            TextStyle(
                color = ThemeColors.textOnBoost,
                fontSize = SwipeThemeV1Locals.fontSize.value,
                fontWeight = FontWeight.Medium,
                fontFamily = SwipeThemeV1Locals.fontFamily.value,
                platformStyle = PlatformTextStyle(includeFontPadding = false),
            )
        },
        policyTextStyle = {
            SemanticBodyTypographyTokens.mediumProminent.textStyle.copy(
                color = packageTextColor(),
                fontWeight = FontWeight.Medium,
            )
        },
        titleTextColor = ThemeColors.textOnBoost,
    )
