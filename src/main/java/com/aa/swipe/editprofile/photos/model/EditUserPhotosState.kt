package com.aa.swipe.editprofile.photos.model

import com.aa.swipe.mvi.vm.MviState

/** closeDisabled: the slots' close marks are off while a delete runs. */
data class EditUserPhotosState(val closeDisabled: Boolean = false) : MviState()
