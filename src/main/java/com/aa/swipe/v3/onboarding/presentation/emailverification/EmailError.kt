package com.aa.swipe.v3.onboarding.presentation.emailverification

/**
 * Why an email typed into the "Change Email" sheet was refused; the sheet shows one message for
 * each.
 */
enum class EmailError {
    Invalid,
    AlreadyExists,
}
