package com.aa.swipe.createuser.model

/** The account creation flow an app behavior uses; the BLK flow is the default. */
enum class CreateUserFlow {
    BLK;

    /**
     * The flow's steps in order, built new on each call (states carry a mutable direction). No file
     * gives the list; it follows OnboardingFlow.BLK's fragment tags, with gender, show-my-profile and
     * seeking grouped as GenderFlow, after the phone sign-in's steps (SmsAuthFlow: shown only to a
     * visitor not yet signed in, who comes from the sign-in screen's phone button).
     */
    fun steps(): List<CreateUserState> = when (this) {
        BLK -> listOf(
            CreateUserState.SmsAuthFlow(),
            CreateUserState.TermsUpdateState(),
            CreateUserState.ShowCmpState(),
            CreateUserState.EmailState(),
            CreateUserState.NameState(),
            CreateUserState.GenderFlow(),
            CreateUserState.BirthdayState(),
            CreateUserState.BrandSurveyState(),
            CreateUserState.PhotoState(),
            CreateUserState.LocationState(),
        )
    }

    /** The single steps of the flow, each grouped flow expanded into its sub-steps. */
    fun getStates(): List<CreateUserState> =
        steps().flatMap { if (it.flowStates.isEmpty()) listOf(it) else it.flowStates }
}
