/*
 * Holds the current user's name and age, both as display strings.
 */
package com.aa.swipe.events.domain

data class CurrentUserNameAge(
    val name: String,
    val age: String,
)
