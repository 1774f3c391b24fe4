package com.aa.swipe.api

/**
 * The kind of a legacy API failure, with the reason code the server gives for it (UNKNOWN: none).
 */
enum class ApiErrorType(val reasonCode: Int) {
    UNKNOWN(-1),
    UNAUTHORIZED(401),
    PAYMENT_REQUIRED(402),
    INVALID_BIRTHDAY(1001),
    INAPPROPRIATE_BIRTHDAY(1002),
}
