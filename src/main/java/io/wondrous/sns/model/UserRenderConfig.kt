/*
 * Flags choosing which user details render, and whether to hide when there is too little data.
 */
package io.wondrous.sns.model

data class UserRenderConfig(
        val showGender: Boolean = true,
        val showLocation: Boolean = true,
        val showAge: Boolean = true,
        val hideIfNotEnoughData: Boolean = true
) {
    /**
     * DEFAULT sets every flag false, unlike the constructor defaults, which are all true.
     */
    companion object {
        @JvmField
        val DEFAULT = UserRenderConfig(showGender = false, showLocation = false, showAge = false, hideIfNotEnoughData = false)

        @JvmStatic
        fun getDefault() = DEFAULT
    }

}
