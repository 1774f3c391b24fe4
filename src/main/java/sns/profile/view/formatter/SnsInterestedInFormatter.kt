package sns.profile.view.formatter

import android.content.Context
import io.wondrous.sns.data.model.InterestedIn

/**
 * Turns an InterestedIn value into display text. Implementations may return null.
 */
interface SnsInterestedInFormatter {

    /**
     * Returns formatted interested in value
     * @param context context used to create the [CharSequence]
     * @param interestedIn to be converted into [CharSequence]
     */
    fun formatInterestedIn(context: Context, interestedIn: InterestedIn): CharSequence?

}
