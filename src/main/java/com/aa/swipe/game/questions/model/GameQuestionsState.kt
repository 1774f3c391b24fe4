/*
 * Models each screen state of the game questions UI as a fixed set of Android visibility
 * constants, a share-enabled flag, questions and optional share text and link. Each subclass
 * passes constant values to the sealed base constructor, so an observer can bind a state's fields
 * to views without branching on its type. Only Loaded carries a game and questions, and only
 * ShareApp and ShareAppFailed carry share text and link.
 */
package com.aa.swipe.game.questions.model

import android.view.View
import com.aa.swipe.game.question.model.GameQuestion
import com.aa.swipe.model.game.Game

sealed class GameQuestionsState(
    val loadingVisibility: Int,
    val pagerVisibility: Int,
    val shareVisibility: Int,
    val closeVisibility: Int,
    val shareEnabled: Boolean,
    private val game: Game?,
    val gameQuestions: List<GameQuestion>,
    val shareText: String?,
    val shareLink: String?
) {
    class Loading : GameQuestionsState(
        View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE, false, null, emptyList(), null, null
    )

    class Loaded(game: Game?, gameQuestions: List<GameQuestion>) : GameQuestionsState(
        View.INVISIBLE,
        View.VISIBLE,
        View.INVISIBLE,
        View.VISIBLE,
        false,
        game,
        gameQuestions,
        null,
        null
    )

    /**
     * Same visibilities as Loaded but with an empty question list.
     */
    class Failure : GameQuestionsState(
        View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.VISIBLE, false, null, emptyList<GameQuestion>(), null, null
    )

    class ShareApp(shareText: String?, shareLink: String?) : GameQuestionsState(
        View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.GONE, true, null, emptyList<GameQuestion>(), shareText, shareLink
    )

    /**
     * Identical values to ShareApp, so only the type tells the two apart.
     */
    class ShareAppFailed(shareText: String?, shareLink: String?) : GameQuestionsState(
        View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.GONE, true, null, emptyList<GameQuestion>(), shareText, shareLink
    )

    /**
     * Share area is shown but disabled.
     */
    class Sharing : GameQuestionsState(
        View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.GONE, false, null, emptyList<GameQuestion>(), null, null
    )

    class Share : GameQuestionsState(
        View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.GONE, true, null, emptyList<GameQuestion>(), null, null
    )

    /**
     * GONE removes the close button from layout, unlike INVISIBLE, which keeps its space.
     */
    class Close : GameQuestionsState(
        View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.GONE, false, null, emptyList<GameQuestion>(), null, null
    )
}
