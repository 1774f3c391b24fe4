package com.elvodex.v3.design.components.sheet

import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource

/**
 * bottom sheet 하나의 dismiss 가드 상태를 추적한다.
 *
 * 손가락이 닿아 있는 동안과, 손가락을 뗀 뒤 [releaseGrace] 이내에는
 * 가드가 활성 상태이다.
 */
class DismissGuard(
  private val timeSource: TimeSource = TimeSource.Monotonic,
  private val releaseGrace: Duration = DEFAULT_RELEASE_GRACE,
) {
  private var isTouching: Boolean = false
  /**
   * Stays null until the first release, so the guard is inactive before any touch has happened.
   */
  private var releasedAt: TimeMark? = null

  /** 이 sheet의 dismiss를 막아야 하면 true. */
  val isGuardActive: Boolean
    get() {
      // Local copy lets the nullable mutable property be smart-cast for the check below.
      val releasedAt = releasedAt
      return isTouching || (releasedAt != null && releasedAt.elapsedNow() < releaseGrace)
    }

  fun onTouch() {
    isTouching = true
  }

  fun onRelease() {
    isTouching = false
    releasedAt = timeSource.markNow()
  }
}
