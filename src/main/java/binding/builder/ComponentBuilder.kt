package binding.builder

import com.aa.swipe.di.binding.SwipeBindingComponent

interface ComponentBuilder {
    /**
     * Each call returns a SwipeBindingComponent; whether it is new depends on implementers.
     */
    fun build(): SwipeBindingComponent
}
