/*
 * Enumerates the four states a TermsOfService status field can hold.
 */
package com.aa.swipe.termsofservice.adapter

enum class TermsOfServiceStatus {
    ACCEPTED,

    REVOKED,

    UNDEFINED,

    PERMANENT_OPT_OUT,
}
