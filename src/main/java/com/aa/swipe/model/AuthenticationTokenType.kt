package com.aa.swipe.model

import kotlinx.serialization.Serializable

/**
 * The provider of the token an account link carries (LinkAccountRequestDTO). No file held it;
 * the callers name only Facebook, sent by name.
 */
@Serializable
enum class AuthenticationTokenType {
    Facebook,
}
