/*
 * Declares two suspending queries for the welcome flow, one answering with a Boolean and one with
 * a String.
 */
package com.aa.swipe.evvetra.feature.presentation.welcome.usecases

interface WelcomeUseCase {
    suspend fun isAppNameMissing(): Boolean
    suspend fun getAppName(): String
}
