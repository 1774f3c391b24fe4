package com.aa.swipe.model

/**
 * The display mode of a system notification, matched by SystemNotificationDeserializer against the
 * configuration's mode string (getValue()). No file held it and nothing in the tree names its
 * modes, so it has no entries yet: every notification decodes with a null type.
 */
enum class SystemNotificationType(val value: String) {
    ;
}
