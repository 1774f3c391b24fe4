package bindingadapters

import android.view.View
import android.widget.CompoundButton
import com.elvodex.util.DebouncedClickListener

/**
 * Click adapters that set a view's listener together with its enabled state.
 */
object ViewBindingAdapters {

    @JvmStatic
    fun setEnabledAndListener(view: View, clickListener: View.OnClickListener?, enabled: Boolean) {
        view.isEnabled = enabled
        view.setOnClickListener(clickListener)
    }

    /**
     * The checked state is bound separately; this only decides whether the switch can be toggled.
     */
    @JvmStatic
    fun setCheckedAndListener(view: CompoundButton, clickListener: View.OnClickListener?, enabled: Boolean) {
        view.isEnabled = enabled
        view.setOnClickListener(clickListener)
    }

    /**
     * The long-press listener is set on its own, so only the click listener follows [enabled]: a
     * debounced one while enabled, none otherwise.
     */
    @JvmStatic
    fun setLongPressDebounceClickListener(view: View, clickListener: View.OnClickListener?, enabled: Boolean) {
        if (enabled && clickListener != null) {
            view.setOnClickListener(DebouncedClickListener(clickListener))
        } else {
            view.setOnClickListener(null)
        }
    }
}
