/*
 * Closed set of two stateless commands, so a when over them can be exhaustive.
 */
package com.aa.swipe.swly.popularlikes.model

sealed class PopularLikesCommand {
    object NavigateToEliteCard : PopularLikesCommand()
    object Dismiss : PopularLikesCommand()
}
