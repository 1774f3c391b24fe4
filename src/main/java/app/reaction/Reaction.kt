/*
 * Describes one reaction type. The bitmap is @Transient, so it is left out of Java serialization.
 */
package app.reaction

import android.graphics.Bitmap

data class Reaction(
    val reactionTypeId: Int,
    val imageUrl: String,
    private val desc: String,
    @Transient
    var bitmap: Bitmap? = null
)
