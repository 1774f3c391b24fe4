package util

import android.view.View
import com.elvodex.util.DebouncedClickListener

object ViewUtils {
    /** Sets a click listener that ignores a second tap within the debounce interval. */
    fun setSafeOnClickListener(view: View, onClick: (View) -> Unit) {
        view.setOnClickListener(DebouncedClickListener({ onClick(it) }))
    }
}
