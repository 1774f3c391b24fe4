/*
 * Wraps failures from the marquee broadcast request, keeping the original as cause.
 */
package com.aa.swipe.tmg.domain

class FailedToRetrieveMarqueeException(throwable: Throwable) : Exception(throwable)
