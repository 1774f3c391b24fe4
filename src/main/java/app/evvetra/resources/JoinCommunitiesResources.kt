package app.evvetra.resources

/**
 * Interface for providing string resources for Join Communities step.
 */
interface JoinCommunitiesResources {
    /** Resource ID for the title text */
    val title: Int

    /** Resource ID for the subtitle text */
    val subtitle: Int

    /** Resource ID for the CTA button text */
    val ctaText: Int

    /** Resource ID for the Skip text */
    val skipText: Int
}
