/*
 * Maps payment methods to numeric codes compared with MemberInfo.paymentType.
 */
package com.aa.swipe.main

enum class MemberPaymentType(val value: Int) {
    NONE(0),
    CREDIT_CARD(1),
    APPLE_APP_STORE(8),
    GOOGLE_IAB(9);
}
