/*
 * Supplies the view model that ChoicesExperienceActivity reads when constructed.
 */
package com.aa.swipe.experience.choices

interface ChoicesExperienceProvider {

    fun getViewModel() : ChoicesExperienceViewModel
}
