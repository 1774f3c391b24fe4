/*
 * Empty marker interface; CaptureCompleteNeedsOnboarding is one type that implements it.
 */
package com.aa.swipe.auth.sms

interface CaptureComplete
