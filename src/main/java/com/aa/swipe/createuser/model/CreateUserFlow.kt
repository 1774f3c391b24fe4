package com.aa.swipe.createuser.model

/** The account creation flow an app behavior uses; the BLK flow is the default. */
enum class CreateUserFlow {
    BLK,
}
