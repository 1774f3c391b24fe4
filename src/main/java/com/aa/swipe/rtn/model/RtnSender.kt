package com.aa.swipe.rtn.model

import kotlinx.serialization.Serializable

/**
 * Model class to be serialized for use by RTN messages
 */
@Serializable
data class RtnSender(
    var senderId: String? = null,
    var gender: String? = null,
    var genderId: Int? = null,
    var username: String? = null,
    var photoUrl: String? = null
)
