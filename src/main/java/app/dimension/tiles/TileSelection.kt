/*
 * Parcelable tile selection, either all questions or one question identified by its dimension id.
 */
package app.dimension.tiles

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class TileSelection : Parcelable {
    @Parcelize
    object AllQuestions : TileSelection() {
        /**
         * Equality checks the type rather than identity, and the fixed hashCode keeps hashing
         * consistent with that.
         */
        override fun equals(other: Any?) = other is AllQuestions
        override fun hashCode() = -1453242359
        override fun toString() = "AllQuestions"
    }

    @Parcelize
    data class SingleQuestion(val dimensionId: String) : TileSelection()
}
