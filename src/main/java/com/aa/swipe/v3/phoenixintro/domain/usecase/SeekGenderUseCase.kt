/*
 * Declares a suspending operation that submits a seek-gender selection and reports success.
 */
package com.aa.swipe.v3.phoenixintro.domain.usecase

interface SeekGenderUseCase {
    suspend fun execute(genderSeek: Int): Boolean
}
