/*
 * Callback contract for the negative, positive and close clicks of an experience.
 */
package com.aa.swipe.experience

interface ExperienceInterpretor {
    fun onNegativeClicked()
    fun onPositiveClicked()
    fun onCloseClicked()
}
