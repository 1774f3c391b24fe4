package io.wondrous.sns.nextdate

/**
 * What the viewer's next-date screen is asked to do next (written from its caller, ViewerNextDateHelper.handleState).
 */
enum class NextDateState {
    /** The game filters by location and the viewer's location is wanted. */
    USER_LOCATION_REQUEST,
    /** Nothing is asked. */
    NONE
}
