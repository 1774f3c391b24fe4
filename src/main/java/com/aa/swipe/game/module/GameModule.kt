/*
 * Supplies the two game-question interactors to injection inside the activity-retained component.
 * Each takes the same repository, Moshi instance and coroutine scope manager. Neither provider has
 * a scope annotation, so Dagger builds a fresh interactor for every request.
 */
package com.aa.swipe.game.module

import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.game.GameRepo
import com.aa.swipe.game.question.interactor.AnswerQuestion
import com.aa.swipe.game.questions.interactor.SnoozeGame
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent

@Module
@InstallIn(ActivityRetainedComponent::class)
object GameModule {

    @Provides
    fun provideAnswerQuestion(
        gameRepo: GameRepo,
        moshi: Moshi,
        scopeManager: CoroutineScopeManager
    ) = AnswerQuestion(gameRepo, moshi, scopeManager)

    @Provides
    fun provideSnoozeGame(
        gameRepo: GameRepo,
        moshi: Moshi,
        scopeManager: CoroutineScopeManager
    ) = SnoozeGame(gameRepo, moshi, scopeManager)
}
