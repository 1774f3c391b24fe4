/*
 * Holds composable lambdas: a fixed-width horizontal spacer and three sample renderings of
 * ItsAMatchRoute. Each sample builds an ItsAMatchState by hand and pairs it with a dispatcher that
 * ignores every action. Together the samples cover a populated match, a match with an empty
 * core-values list, and the loading state. Each branch of the route's state can therefore be
 * rendered without a live data source or real action handling.
 */
package com.aa.swipe.v3.itsamatch.presentation

import app.ui.action.UiAction
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.aa.swipe.v3.itsamatch.domain.ItsAMatchState
import dispatch.ActionDispatcher
import kotlinx.collections.immutable.persistentListOf
import profile.model.CoreValueModel
import profile.model.CoreValuesModel
import profile.model.MatchPhotosModel

// Composables for the ItsAMatchScreen

internal val spacerLambda: @Composable () -> Unit =
    @Composable { Spacer(modifier = Modifier.width(MessageInputTextEndPadding)) }

/**
 * Fully populated sample: not loading, both photo URLs set, and one core-values group of three
 * entries, two marked isMatch = true and one that omits isMatch, so matched and unmatched values
 * appear side by side.
 */
private val matchPreviewContent: @Composable () -> Unit =
    @Composable {
        // The state is built once inside the lambda, so each recomposition gets an equal
        // ItsAMatchState with the same photo URLs and values.
        ItsAMatchRoute(
            state = ItsAMatchState(
                isLoading = false,
                matchName = "John Doe",
                matchPhotosModel = MatchPhotosModel(
                    matchPhotoUrl = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcR8K3whkrafa0aD6tTz3pVoMXT3GaAZo4ql0jKNUdF6AA&s=10",
                    myPhotoUrl = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcSoTiIjm7rjQTPSAmEJsXWqFdR1MERvSqj9kqmkMewMjvwdVxAz6B6vgxc&s=10",
                ),
                matchCoreValues = persistentListOf(
                    CoreValuesModel(
                        header = "John Doe's values",
                        matchingCoreValues = persistentListOf(
                            CoreValueModel(value = "Family", isMatch = true),
                            CoreValueModel(value = "Hard Work"),
                            CoreValueModel(value = "Friendship", isMatch = true),
                        ),
                    ),
                ),
            ),
            handler = object : ActionDispatcher {
                // Actions raised by the route are dropped here, so taps in this sample change
                // nothing.
                override fun dispatch(action: UiAction) {
                    // no-op
                }
            },
        )
    }

/**
 * Same name and photos as the populated sample, but with an empty persistentListOf for core
 * values, showing how the route renders a match with no values.
 */
private val noCoreValuesPreviewContent: @Composable () -> Unit =
    @Composable {
        ItsAMatchRoute(
            state = ItsAMatchState(
                isLoading = false,
                matchName = "John Doe",
                matchPhotosModel = MatchPhotosModel(
                    matchPhotoUrl = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcR8K3whkrafa0aD6tTz3pVoMXT3GaAZo4ql0jKNUdF6AA&s=10",
                    myPhotoUrl = "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcSoTiIjm7rjQTPSAmEJsXWqFdR1MERvSqj9kqmkMewMjvwdVxAz6B6vgxc&s=10",
                ),
                matchCoreValues = persistentListOf(),
            ),
            handler = object : ActionDispatcher {
                // Dispatched actions are ignored, as in the other samples.
                override fun dispatch(action: UiAction) {
                    // no-op
                }
            },
        )
    }

/**
 * Only isLoading is set; every other ItsAMatchState field takes its constructor default, so this
 * sample shows the route with no match data at all.
 */
private val loadingPreviewContent: @Composable () -> Unit =
    @Composable {
        ItsAMatchRoute(
            state = ItsAMatchState(
                isLoading = true,
            ),
            handler = object : ActionDispatcher {
                override fun dispatch(action: UiAction) {
                    // no-op
                }
            },
        )
    }
