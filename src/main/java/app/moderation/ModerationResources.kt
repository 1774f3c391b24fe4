package app.moderation

/**
 * The resources of the home screen's moderation texts (report and ban), as the home view state
 * carries them; implementations expose their resource ids as fields.
 */
interface ModerationResources
