/*
 * Dagger subcomponent with one method that fills in the first-gift dialog's injected fields.
 */
package io.wondrous.sns.liveonboarding.streamer

import dagger.Subcomponent

@Subcomponent
interface StreamerFirstGift {

    fun inject(fragment: StreamerFirstGiftDialog)
}
