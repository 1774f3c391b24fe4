/*
 * Chat holder for level-up messages that sets the message text and adjusts the layers of the row's
 * background. It resets the tagged level-list layer to level 0 and gives the gradient layer a
 * start color from the viewer level's group, or transparent when there is no viewer level.
 */
package io.wondrous.sns.livechat

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.LevelListDrawable
import android.view.View
import android.widget.ImageView
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.broadcast.chat.ParticipantChatMessage
import io.wondrous.sns.ui.adapters.IAdapterCallback
import com.aa.swipe.R

internal class ViewerLevelUpHolder<in T : ParticipantChatMessage>(
    view: View,
    loader: SnsImageLoader,
    callback: IAdapterCallback?
) : LevelMessageHolder<T>(view, callback, loader) {
    /**
     * The background must be a LayerDrawable with these two layer ids, holding a level list and a
     * gradient; otherwise construction throws.
     */
    private val layerDrawable: LayerDrawable = (view.findViewById<View>(R.id.sns_chat_message_bg) as ImageView).drawable as LayerDrawable
    private val botwLevels: LevelListDrawable = layerDrawable.findDrawableByLayerId(R.id.layer_botw) as LevelListDrawable
    private val viewerLevelsDrawable: GradientDrawable = layerDrawable.findDrawableByLayerId(R.id.layer_viewer_levels) as GradientDrawable

    override fun bind(msg: T) {
        super.bind(msg)
        message.text = msg.message
        // This is reset on every bind, so a recycled holder never keeps an earlier level.
        botwLevels.level = 0
        val viewerLevel = msg.viewerLevel()
        // Without a viewer level the gradient is cleared to transparent.
        viewerLevel?.run {
            setGradientStartColor(group.gradientStartColor)
        } ?: setGradientStartColor(Color.TRANSPARENT)
    }

    private fun setGradientStartColor(gradientStartColor: Int) {
        // Need to call mutate since drawable will be shared amongst all message holders,
        // every change we make affects every holder
        viewerLevelsDrawable.mutate()
        // The gradient fades from the group's color to transparent. With no viewer level both ends
        // are transparent, so the layer disappears.
        viewerLevelsDrawable.colors = intArrayOf(gradientStartColor, Color.TRANSPARENT)
    }
}
