/*
 * Two kinds of consent, push and email, as enum constants.
 */
package com.aa.swipe.settings.notifications.model

enum class ConsentType {
    PUSH, EMAIL
}
