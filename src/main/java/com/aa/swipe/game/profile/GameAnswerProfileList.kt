/*
 * Base view for a game profile list. It inflates its own layout into itself and leaves the yes and
 * no drawable choice to subclasses through a provider.
 */
package com.aa.swipe.game.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.aa.swipe.R
import databinding.ViewGameProfileListBinding
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@FlowPreview
@ExperimentalCoroutinesApi
abstract class GameAnswerProfileList: FrameLayout {
    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        // Both shorter constructors delegate here, so binding is set on every construction path.
        // Attaching to root makes the inflated layout a child of this FrameLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.view_game_profile_list, this, true)
    }

    /**
     * Each subclass picks the drawable set for its list.
     */
    abstract val provider: GameProfileDrawableProvider

    var binding: ViewGameProfileListBinding

}
