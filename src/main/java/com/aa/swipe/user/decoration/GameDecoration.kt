/*
 * A frame-layout view that inflates item_user_game_decoration into itself and is typed as a
 * ProfileDecoration.
 */
package com.aa.swipe.user.decoration

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.aa.swipe.R

class GameDecoration @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ProfileDecoration {

    init {
        // Passing this as the root attaches the inflated views as children of this layout.
        LayoutInflater.from(context).inflate(R.layout.item_user_game_decoration, this)
    }
}
