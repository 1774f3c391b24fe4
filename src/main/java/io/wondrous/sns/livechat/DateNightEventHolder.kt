/*
 * Chat message holder that adds only a click listener on its root view, passing each clicked view
 * to the adapter callback.
 */
package io.wondrous.sns.livechat

import android.view.View
import io.wondrous.sns.data.model.broadcast.chat.ChatMessage
import io.wondrous.sns.ui.adapters.IAdapterCallback
import app.ui.res.ViewUtils

internal class DateNightEventHolder<in T : ChatMessage>(
    view: View,
    val callback: IAdapterCallback
) : MessageHolder<T>(view) {
    init {
        ViewUtils.setOnClickListener(view) { v -> callback.onItemClicked(v) }
    }
}
