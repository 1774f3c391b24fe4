/*
 * Zero-argument callback that closes the fragment's write-blocked dialog when invoked.
 */
package com.aa.swipe.evvetra.home.view

class DismissWriteBlockedDialogAction(
    private val fragment: EvveTraHomeContainerFragment,
) : Function0<Unit> {
    override fun invoke() {
        this.fragment.dismissWriteBlockedDialog()
    }
}
