package com.aa.swipe.v3.account.presentation.components

/** Where a profile-completion task leads when tapped (the backend's `linksTo` slug, mapped). */
enum class LinkDestination {
    ProfileEdit,
    Stickers,
    Discovery,
    Swly,
    Inbox,
    Dimensions
}
