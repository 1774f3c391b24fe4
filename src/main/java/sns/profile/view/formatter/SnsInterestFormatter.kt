package sns.profile.view.formatter

import android.content.Context
import io.wondrous.sns.data.model.Interest

/**
 * Turns one Interest value into display text. Implementations may return null.
 */
interface SnsInterestFormatter {

    /**
     * Returns formatted interest
     * @param context context used to create the [CharSequence]
     * @param interest to be converted into [CharSequence]
     */
    fun formatInterest(context: Context, interest: Interest): CharSequence?

}
