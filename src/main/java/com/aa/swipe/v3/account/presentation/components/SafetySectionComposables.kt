/*
 * Holds ready-made composable lambdas for the safety section. Four of them draw ActionCardIcon:
 * three leading row icons on an opaque quinary background and one chevron that keeps the default
 * background. The other three render SafetySectionContent fixed to the Unverified, Pending and
 * Verified states. Each content lambda passes a SelfieVerificationActions built with null, so
 * callers get a fixed rendering of one state.
 */
package com.aa.swipe.v3.account.presentation.components

import actions.SelfieVerificationActions
import androidx.compose.runtime.Composable
import com.aa.swipe.R
import app.design.tokens.DesignTokens

/**
 * Each property is a val on an object. It is initialized once, so every caller shares the same
 * lambda instance.
 */
internal object SafetySectionComposables {
    /**
     * The three row icons share the same background and tint and differ only in the drawable.
     */
    val leadingIconRowLambda: @Composable () -> Unit = {
        ActionCardIcon(
            iconResId = R.drawable.ic_inbox,
            backgroundColor = DesignTokens.Color.OnBackground.quinaryOpaque,
            iconTint = DesignTokens.Color.OnBackground.primary,
        )
    }

    // Background color is left at the icon's default
    val trailingIconLambda: @Composable () -> Unit = {
        ActionCardIcon(
            iconResId = R.drawable.ic_chevron_right,
            iconTint = DesignTokens.Color.OnBackground.quaternary,
        )
    }

    val secondaryIconRowLambda: @Composable () -> Unit = {
        ActionCardIcon(
            iconResId = R.drawable.ic_shield,
            backgroundColor = DesignTokens.Color.OnBackground.quinaryOpaque,
            iconTint = DesignTokens.Color.OnBackground.primary,
        )
    }

    val thirdIconRowLambda: @Composable () -> Unit = {
        ActionCardIcon(
            iconResId = R.drawable.ic_image,
            backgroundColor = DesignTokens.Color.OnBackground.quinaryOpaque,
            iconTint = DesignTokens.Color.OnBackground.primary,
        )
    }

    /**
     * The three badge lambdas differ only in photoVerificationStatus. No lambda is given here for
     * VerificationRowState.Unavailable.
     */
    val unverifiedBadgeLambda: @Composable () -> Unit = {
        SafetySectionContent(
            SelfieVerificationActions(null),
            photoVerificationStatus = VerificationRowState.Unverified,
        )
    }

    val pendingBadgeLambda: @Composable () -> Unit = {
        SafetySectionContent(
            SelfieVerificationActions(null),
            photoVerificationStatus = VerificationRowState.Pending,
        )
    }

    val verifiedBadgeLambda: @Composable () -> Unit = {
        SafetySectionContent(
            SelfieVerificationActions(null),
            photoVerificationStatus = VerificationRowState.Verified,
        )
    }
}
