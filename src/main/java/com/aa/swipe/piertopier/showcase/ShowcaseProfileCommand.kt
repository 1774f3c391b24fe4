/*
 * The only showcase command opens a profile by user id under a given search mode.
 */
package com.aa.swipe.piertopier.showcase

import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.swiper.toggle.model.SearchMode

sealed class ShowcaseProfileCommand : MviCommand() {
    data class OpenProfile(val userId: String, val searchMode: SearchMode) : ShowcaseProfileCommand()
}
