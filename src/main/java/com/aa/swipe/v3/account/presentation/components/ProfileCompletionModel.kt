package com.aa.swipe.v3.account.presentation.components

import cu.a_2
import cu.c_2

/**
 * Both fields have defaults, so a model can be built with no arguments.
 */
data class ProfileCompletionModel(
    val percentComplete: Int? = null,
    val tasks: c_2<ProfileCompletionTaskModel> = a_2.a(),
)
