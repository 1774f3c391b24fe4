package com.aa.swipe.auth.sms

/** What a step of the SMS / onboarding capture flow asks its controller to do next. */
enum class SmsAction {
    NoAction,
    Continue,
    Skip,
    GoBack,
    Error,
}
