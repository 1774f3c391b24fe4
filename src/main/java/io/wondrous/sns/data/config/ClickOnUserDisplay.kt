package io.wondrous.sns.data.config

/** What a tap on a user in the bouncers list opens: the mini profile or the full profile. */
enum class ClickOnUserDisplay { OPEN_MINI_PROFILE, OPEN_PROFILE }
