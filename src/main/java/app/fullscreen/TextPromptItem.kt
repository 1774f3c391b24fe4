/*
 * Holds a titled text prompt with an id and order as one swiper entry, typed TextPrompt by
 * default.
 */
package app.fullscreen

import com.aa.swipe.swiper.model.config.CallaRoType

data class TextPromptItem(
    val id: Int,
    val order: Int,
    val title: String,
    val textPrompt: String,
    override val type: CallaRoType = CallaRoType.TextPrompt,
    override var contextTrackingId: String? = null,
) : SwiperItem
