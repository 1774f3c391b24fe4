/*
 * Contract for fetching the user's gender-seeking story from a suspending call.
 */
package com.aa.swipe.v3.sentencebuilder.domain.usecase

import app.sentencebuilder.GenderSeekStory

interface GenderMatchUseCase{
    suspend fun getGenderMatch(): GenderSeekStory
}
