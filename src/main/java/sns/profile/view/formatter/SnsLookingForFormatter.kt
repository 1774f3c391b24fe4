package sns.profile.view.formatter

import android.content.Context
import io.wondrous.sns.data.model.LookingFor

/**
 * Turns a LookingFor value into display text. Implementations may return null.
 */
interface SnsLookingForFormatter {

    /**
     * Returns formatted looking for value
     * @param context context used to create the [CharSequence]
     * @param lookingFor value to be converted into [CharSequence]
     */
    fun formatLookingFor(context: Context, lookingFor: LookingFor): CharSequence?

}
