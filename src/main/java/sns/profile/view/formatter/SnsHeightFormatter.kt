package sns.profile.view.formatter

import android.content.Context

/**
 * The height arrives in millimeters. The implementation chooses the display units.
 */
interface SnsHeightFormatter {

    /**
     * Returns formatted height
     * @param context context used to create the [CharSequence]
     * @param heightMm height, in millimeters
     */
    fun formatHeight(context: Context, heightMm: Int): CharSequence?

}
