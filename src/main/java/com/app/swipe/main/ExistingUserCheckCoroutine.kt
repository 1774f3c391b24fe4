package com.app.swipe.main

import drameren.DramerenEntryPoint

private class ExistingUserCheckCoroutine(private val activity: MainActivity) {
    /**
     * Eligibility is checked for the existing-user drameren entry point only.
     */
    suspend operator fun invoke(): Boolean {
        return activity.shouldShowDramerenInterstitialUseCase.shouldShowDramerenEntry(DramerenEntryPoint.ExistingUser)
    }
}
