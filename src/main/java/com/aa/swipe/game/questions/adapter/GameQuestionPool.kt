/*
 * Keeps a reusable supply of question binding wrappers in two lists, one for available wrappers
 * and one for wrappers handed out. fillPool tops up the available list through the provider.
 * checkOut moves the first available wrapper into the checked-out list, and checkIn moves it back.
 */
package com.aa.swipe.game.questions.adapter

import android.content.Context
import android.view.ViewGroup
import com.aa.swipe.game.question.view.GameQuestionBindingWrapper
import com.aa.swipe.game.questions.provider.GameQuestionBindingWrapperProvider
import com.aa.swipe.swipe.SwipePager
import logging.Logger

class GameQuestionPool {
    companion object {
        private val TAG = GameQuestionPool::class.java.name
    }

    private var gameQuestionBindings = mutableListOf<GameQuestionBindingWrapper>()
    private val checkedOut = mutableListOf<GameQuestionBindingWrapper>()

    fun checkIn(gameQuestionBindingWrapper: GameQuestionBindingWrapper) {
        // Removing a wrapper that was never checked out does nothing.
        checkedOut.remove(gameQuestionBindingWrapper)
        // A duplicate check-in only logs a warning, so the available list never holds the same
        // wrapper twice.
        if (!gameQuestionBindings.contains(gameQuestionBindingWrapper)) {
            gameQuestionBindings.add(gameQuestionBindingWrapper)
        } else {
            Logger.warn("Already checked in")
        }
    }

    fun checkOut(): GameQuestionBindingWrapper {
        // Throws when no wrapper is available, so fillPool must run before the first checkOut.
        val gameQuestionBinding = gameQuestionBindings.removeAt(0)
        checkedOut.add(gameQuestionBinding)
        return gameQuestionBinding
    }

    fun clearPool() {
        resetAll()
        gameQuestionBindings.clear()
        gameQuestionBindings = mutableListOf()
    }

    fun fillPool(
        context: Context,
        viewGroup: ViewGroup,
        gameQuestionBindingWrapperProvider: GameQuestionBindingWrapperProvider
    ) {
        // Because the check is <=, the pool fills to one more than maxItemsCount; with a max of 3
        // it holds 4 wrappers.
        while (gameQuestionBindings.size <= SwipePager.maxItemsCount) {
            gameQuestionBindings.add(
                gameQuestionBindingWrapperProvider.initGameQuestionBindingWrapper(
                    context,
                    viewGroup
                )
            )
        }
    }

    fun resetAll() {
        // Resets only the wrappers that are still available; wrappers that are checked out are
        // left as they are.
        gameQuestionBindings.forEach { queue -> queue.reset() }
    }
}
