package profile.format

/**
 * A piece of one profile row's text: either a single resolved attribute or several attributes
 * combined by a template.
 */
sealed interface AttributeSegment
