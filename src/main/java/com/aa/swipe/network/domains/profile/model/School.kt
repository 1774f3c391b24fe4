/*
 * Holds one user's school entry, serializable with both kotlinx.serialization and Java
 * serialization.
 */
package com.aa.swipe.network.domains.profile.model

import kotlinx.serialization.Serializable

@Serializable
data class School(
    val id: Int,
    val userId: String,
    val schoolId: Int,
    val schoolName: String,
    val educationLevel: Int,
) : java.io.Serializable
