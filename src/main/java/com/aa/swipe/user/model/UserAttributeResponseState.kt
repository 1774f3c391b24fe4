/*
 * Models a single attribute response as either loading or loaded, with text, text colour and an
 * optional background drawable.
 */
package com.aa.swipe.user.model

import android.graphics.drawable.Drawable

sealed class UserAttributeResponseState(
    val response: String = "",
    val textColor: Int = -1,
    val backgroundDrawable: Drawable? = null
) {
    /**
     * Loading takes all defaults: empty response, colour -1 and no drawable.
     */
    class Loading : UserAttributeResponseState()
    class UserAttributeResponseLoaded(
        response: String,
        textColor: Int,
        backgroundDrawable: Drawable?,
    ) : UserAttributeResponseState(
        response = response,
        textColor = textColor,
        backgroundDrawable = backgroundDrawable,
    )
}
