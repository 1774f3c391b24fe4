/*
 * Reads empty-state attributes from the theme style named by styleAttribute and applies each one
 * it finds to an EmptyView: message, image, button text and style, title, and the message and
 * title text appearances.
 */
package com.meetme.util.android.ui

import io.wondrous.sns.theme.getThemeValue

object EmptyViewHelper {

    @JvmStatic
    fun applyStyle(emptyView: EmptyView, styleAttribute: Int, appName: String?) {
        // A style that lacks an attribute yields null here, which skips that setter, so the view
        // keeps whatever it already showed for that part.
        getThemeValue(emptyView.context, styleAttribute, R.attr.ev_message)?.let {
            // When appName is given, the string resource is formatted with appName as its format
            // argument; otherwise the resource itself is passed to the view unformatted.
            if (appName != null) {
                emptyView.setMessage(emptyView.context.getString(it, appName))
            } else {
                emptyView.setMessage(it)
            }
        }

        getThemeValue(emptyView.context, styleAttribute, R.attr.ev_message_text_appearance)?.let {
            emptyView.setMessageTextAppearance(it)
        }

        getThemeValue(emptyView.context, styleAttribute, R.attr.ev_image)?.let {
            emptyView.setImage(it)
        }

        getThemeValue(emptyView.context, styleAttribute, R.attr.ev_button_text)?.let {
            if (appName != null) {
                emptyView.setButtonText(emptyView.context.getString(it, appName))
            } else {
                emptyView.setButtonText(it)
            }
        }

        getThemeValue(emptyView.context, styleAttribute, R.attr.ev_button_style)?.let {
            emptyView.setButtonStyle(it)
        }

        getThemeValue(emptyView.context, styleAttribute, R.attr.ev_title)?.let {
            emptyView.setTitle(it)
        }

        getThemeValue(emptyView.context, styleAttribute, R.attr.ev_title_text_appearance)?.let {
            emptyView.setTitleTextAppearance(it)
        }
    }
}
