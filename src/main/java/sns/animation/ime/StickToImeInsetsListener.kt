/*
 * Pads the held view's bottom by the keyboard (IME) inset each time window insets are dispatched.
 */
package sns.animation.ime

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import io.wondrous.sns.util.extensions.updatePadding

internal class StickToImeInsetsListener(val view: View): OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
        view.updatePadding(bottom = imeInsets.bottom)
        // Returns insets unconsumed, so further listeners and children still see them.
        return insets
    }
}
