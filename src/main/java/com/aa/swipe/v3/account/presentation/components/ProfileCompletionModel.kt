/*
 * Holds profile completion state: an optional percentage and a task list, which start as null and
 * empty.
 */
package com.aa.swipe.v3.account.presentation.components

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList

data class ProfileCompletionModel(
    val percentComplete: Int? = null,
    val tasks: ImmutableList<ProfileCompletionTaskModel> = persistentListOf(),
)
