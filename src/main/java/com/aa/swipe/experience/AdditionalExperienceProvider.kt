/*
 * Contract for anything that can supply a further list of Experience objects.
 */
package com.aa.swipe.experience

import com.aa.swipe.experience.active.Experience

interface AdditionalExperienceProvider {

    fun additionalActiveExperiences(): List<Experience>
}
