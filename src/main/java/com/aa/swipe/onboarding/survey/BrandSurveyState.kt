/*
 * Lists each survey screen state with whether the selection error shows and the continue button's
 * visibility as an Android View constant. Only Error shows the error; Default, Loading and
 * Processing hide continue.
 */
package com.aa.swipe.onboarding.survey

import android.view.View

enum class BrandSurveyState(val selectErrorVisible: Boolean, val continueVisibility: Int) {
    Default(
        selectErrorVisible = false,
        continueVisibility = View.GONE
    ),
    Loading(selectErrorVisible = false, continueVisibility = View.GONE),
    Disabled(selectErrorVisible = false, continueVisibility = View.VISIBLE),
    Error(selectErrorVisible = true, View.VISIBLE),
    InputError(selectErrorVisible = false, continueVisibility = View.VISIBLE),
    Enabled(selectErrorVisible = false, continueVisibility = View.VISIBLE),
    Processing(
        selectErrorVisible = false,
        continueVisibility = View.GONE
    )
}
