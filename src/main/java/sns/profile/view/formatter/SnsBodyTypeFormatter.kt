/*
 * Contract for turning a body type, with an optional gender, into display text, or null.
 */
package sns.profile.view.formatter

import android.content.Context
import io.wondrous.sns.data.model.BodyType
import io.wondrous.sns.data.model.Gender

interface SnsBodyTypeFormatter {
    fun formatBodyType(context: Context, bodyType: BodyType, gender: Gender?): CharSequence?
}
