package io.wondrous.sns.data.model

/** A profile's preference about meeting in person. */
enum class MeetPreference {
    NOT_CONCERNED,
    OPEN_TO_DISCUSSION,
    VIRTUAL_DATE,
    SOCIAL_DISTANCING,
    MEET_IN_PERSON
}
