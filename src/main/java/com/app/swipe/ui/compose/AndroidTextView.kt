/*
 * Hosts a platform AppCompatTextView inside Compose so disclaimer text with link spans can be
 * shown and tapped. The factory builds the view once, and the update block reapplies styling and
 * text on later recompositions. For text size, text color and link color, a direct value beats its
 * resource id, and zero means unset. A zero argument skips its setter, so a value set in an
 * earlier update stays on the view.
 */
package com.app.swipe.ui.compose

import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import legal.Disclaimer

@Composable
fun AndroidTextView(
    modifier: Modifier = Modifier,
    disclaimer: Disclaimer,
    textAppearance: Int = 0,
    textAlignment: Int = View.TEXT_ALIGNMENT_TEXT_START,
    textSizeRes: Int = 0,
    textSize: Float = 0f,
    linkTextColorRes: Int = 0,
    lineHeight: Float = 0f,
    textColor: Int = 0,
    linkTextColor: Int = 0,
    maxLines: Int = Int.MAX_VALUE,
    lineSpacingRes: Int = 0,
    textColorRes: Int = 0,
) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            AppCompatTextView(context).apply {
                // Set once here because the same view is reused across updates; it lets clickable
                // spans in the text react to taps.
                movementMethod = LinkMovementMethod.getInstance()
            }
        },
        update = { textView ->
            textView.textAlignment = textAlignment
            if (textAppearance > 0) {
                // Applied before the explicit color and size below, because a text appearance can
                // set those too and would otherwise overwrite them.
                textView.setTextAppearance(textAppearance)
            }
            if (textColor != 0) {
                textView.setTextColor(textColor)
            } else if (textColorRes > 0) {
                textView.setTextColor(textView.context.getColor(textColorRes))
            }
            textView.maxLines = maxLines
            if (lineSpacingRes > 0) {
                // The dimension is extra pixel spacing added to each line, and the multiplier of 1
                // keeps the font's normal spacing.
                textView.setLineSpacing(textView.context.resources.getDimension(lineSpacingRes), 1f)
            }
            if (textSize > 0) {
                // 使用 setTextSize(px)，不受系统 fontScale 影响
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            } else if (textSizeRes > 0) {
                // 如果传入的是 dimen 资源，这里按 px 维度转换（而不是 sp）
                val px = textView.context.resources.getDimensionPixelSize(textSizeRes)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px.toFloat())
            }
            if (linkTextColor != 0) {
                textView.setLinkTextColor(linkTextColor)
            } else if (linkTextColorRes > 0) {
                textView.setLinkTextColor(textView.context.getColor(linkTextColorRes))
            }
            textView.setText(disclaimer.text, TextView.BufferType.SPANNABLE)
            if (lineHeight > 0f) {
                // This size is in sp, so it follows the system font scale, unlike the text size:
                // 20f becomes 20sp. It runs after the text size because the platform derives line
                // spacing from the current font metrics, which replaces any lineSpacingRes
                // spacing.
                textView.setLineHeight(TypedValue.COMPLEX_UNIT_SP, lineHeight)
            }
        }
    )
}
