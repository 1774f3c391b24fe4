package app.designtokens2

import timber.log.Timber

/**
 * This is a plain class, so two tokens with equal fields are still not equal.
 */
class BoxShadowToken(
    /**
     * The box shadow type.
     */
    val type: BoxShadowType,
    /**
     * The box shadow color.
     */
    val color: ColorToken,
    /**
     * The box shadow offset x.
     */
    val offsetX: Float,
    /**
     * The box shadow offset y.
     */
    val offsetY: Float,
    /**
     * The box shadow blur radius.
     */
    val blurRadius: Float,
    /**
     * The box shadow spread radius.
     */
    val spreadRadius: Float
) {
    companion object BoxShadowTokenFactory {
        /**
         * A unspecified box shadow.
         */
        fun unspecified(): BoxShadowToken {
            Timber.w("attempted usage of BoxShadowToken.Unspecified")
            return BoxShadowToken(
                type = BoxShadowType.Unspecified,
                color = ColorToken.unspecified(),
                offsetX = 0f,
                offsetY = 0f,
                blurRadius = 0f,
                spreadRadius = 0f
            )
        }
    }
}
