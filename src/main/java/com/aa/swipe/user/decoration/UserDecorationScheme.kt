/*
 * An enum built on a private, ordered list of decoration types.
 */
package com.aa.swipe.user.decoration

enum class UserDecorationScheme(private val schemeOrder: List<UserDecorationType>)
