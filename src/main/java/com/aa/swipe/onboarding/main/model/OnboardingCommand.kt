/*
 * Defines three onboarding commands with no attached data or behavior.
 */
package com.aa.swipe.onboarding.main.model

enum class OnboardingCommand { DEFAULT, END, LOGOUT }
