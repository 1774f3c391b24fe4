/*
 * Keeps Compose content lambdas as stored values in one object, so each getter returns the same
 * lambda instance on every call rather than a new one created during recomposition. Two take a
 * RowScope receiver, which matches the content slot of Material 3 buttons, and show the continue
 * and profile labels. One shows the matching algorithm title, and two render PhoenixIntroContent
 * with fixed states.
 */
package com.aa.swipe.v3.phoenixintro.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.aa.swipe.R
import core.CoreValue
import kotlinx.collections.immutable.toPersistentList
import app.pageitem.createPageItems

object PhoenixIntroScreenSingletons {
    /**
     * Resolves the string inside composition, so the label follows the current locale and
     * configuration.
     */
    private val lambda1: @Composable RowScope.() -> Unit =
        {
            Text(stringResource(R.string.title_continue))
        }

    fun getLambda1(): @Composable RowScope.() -> Unit = lambda1

    private val lambda2: @Composable RowScope.() -> Unit =
        {
            Text(stringResource(R.string.profile))
        }

    fun getLambda2(): @Composable RowScope.() -> Unit = lambda2

    private val lambda3: @Composable () -> Unit =
        {
            Text(stringResource(R.string.compact_matching_algorithm_title))
        }

    fun getLambda3(): @Composable () -> Unit = lambda3

    /**
     * Uses a fixed state with the social network image shown and talkback on, and both page item
     * flags set to true.
     */
    private val lambda4: @Composable () -> Unit =
        {
            PhoenixIntroContent(
                CoreValue(null),
                state =
                    PhoenixIntroViewModel.PhoenixIntroState(
                        isSocialNetworkImageAvailable = true,
                        isProfileButtonFocused = false,
                        isTalkbackEnabled = true,
                        pageItems = createPageItems(showStandouts = true, showNewLikesYou = true).toPersistentList(),
                    ),
            )
        }

    /**
     * Differs from the state above: no social network image, the continue button is focused, and
     * talkback is left at its default.
     */
    private val lambda5: @Composable () -> Unit =
        {
            PhoenixIntroContent(
                CoreValue(null),
                state =
                    PhoenixIntroViewModel.PhoenixIntroState(
                        isSocialNetworkImageAvailable = false,
                        isContinueButtonFocused = true,
                        isProfileButtonFocused = false,
                        pageItems = createPageItems(showStandouts = true, showNewLikesYou = true).toPersistentList(),
                    ),
            )
        }
}
