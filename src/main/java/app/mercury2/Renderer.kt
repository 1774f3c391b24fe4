/*
 * A closed set of render outputs: either a DialogFragment or a plain View.
 */
package app.mercury2

import android.view.View
import androidx.fragment.app.DialogFragment

sealed interface Renderer {
    data class DialogFragmentRenderer(val dialogFragment: DialogFragment) : Renderer

    data class ViewRenderer(val view: View) : Renderer
}
