/*
 * Reuses the video card label view with a default style attribute for the broadcaster-offline
 * look.
 */
package io.wondrous.sns.ui.views

import android.content.Context
import android.util.AttributeSet
import com.aa.swipe.R

class SnsOfflineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                               defStyleAttr: Int = R.attr.snsBroadcasterOfflineStyle) : SnsVideoCardLabelView(context, attrs, defStyleAttr)
