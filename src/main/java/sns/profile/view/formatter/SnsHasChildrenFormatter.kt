package sns.profile.view.formatter

import android.content.Context
import io.wondrous.sns.data.model.HasChildren

/**
 * Turns a HasChildren value into display text. Implementations may return null.
 */
interface SnsHasChildrenFormatter {

    /**
     * Returns formatted hasChildren
     * @param context context used to create the [CharSequence]
     * @param hasChildren value to be converted into [CharSequence]
     */
    fun formatHasChildren(context: Context, hasChildren: HasChildren): CharSequence?

}
