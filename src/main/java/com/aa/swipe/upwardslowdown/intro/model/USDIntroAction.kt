/*
 * The USD intro's one action: its CTA was selected.
 */
package com.aa.swipe.upwardslowdown.intro.model

import com.aa.swipe.mvi.vm.MviAction

sealed class USDIntroAction : MviAction() {
    data object CTASelected : USDIntroAction()
}
