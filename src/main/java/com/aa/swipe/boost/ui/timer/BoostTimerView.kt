/*
 * Hosts the boost timer composable inside a classic Android View so that view-based layouts can
 * show it. The three public fields are Compose snapshot states read by Content. Writing them,
 * directly or through updateTimerState, recomposes BoostTimer with the new values.
 */
package com.aa.swipe.boost.ui.timer

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView

class BoostTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Defaults of 1 ms and inactive show the inactive image with no ring until real values arrive.
     */
    val remainingTime: MutableLongState = mutableLongStateOf(1L)
    val duration: MutableLongState = mutableLongStateOf(1L)
    val isActive: MutableState<Boolean> = mutableStateOf(false)

    public override val shouldCreateCompositionOnAttachedToWindow: Boolean = true

    @Composable
    override fun Content() {
        BoostTimer(
            remainingTime = remainingTime.longValue,
            duration = duration.longValue,
            isActive = isActive.value,
            modifier = Modifier.fillMaxSize()
        )
    }

    override fun getAccessibilityClassName(): String {
        return BoostTimerView::class.java.name
    }
}
