package com.aa.swipe.experience.active

/**
 * Experience type, indicates the type of thing the experience is on the app.
 */
enum class ExperienceType {
    /**
     * Only SWIPE entries are returned by getAvailableExperiences; LAUNCH entries are skipped
     * there.
     */
    SWIPE,
    LAUNCH;
}
