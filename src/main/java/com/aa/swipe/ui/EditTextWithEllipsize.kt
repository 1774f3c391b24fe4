package com.aa.swipe.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The email settings' address field (notification_email, NotificationEmailBinding.emailEdit). No file held it; its
 * users call only the text field's own members.
 */
class EditTextWithEllipsize @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs)
