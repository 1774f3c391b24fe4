package com.elvodex.v3.design.components.sheet

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.util.fastAny
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * 손가락을 뗀 뒤에도 dismiss를 계속 막는 기본 시간.
 */
internal val DEFAULT_RELEASE_GRACE: Duration = 200.milliseconds

/**
 * 모든 pointer가 떼질 때까지, 가로 이동 누적량이 터치 슬롭을 넘은 뒤의
 * 이동을 소비한다.
 */
public fun Modifier.sheetSwipeGesture(): Modifier = pointerInput(Unit, SheetDismissPointerHandler)

/**
 * 손가락이 닿으면 [DismissGuard.onTouch]를, 모든 pointer가 떼지거나
 * 제스처가 취소되면 [DismissGuard.onRelease]를 호출한다.
 */
public fun Modifier.guardedSheetSwipeGesture(guard: DismissGuard): Modifier =
  pointerInput(guard) {
    awaitEachGesture {
      // Initial pass with requireUnconsumed = false arms the guard even when a child consumes the
      // down first.
      awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
      guard.onTouch()
      try {
        var event = awaitPointerEvent(pass = PointerEventPass.Main)
        while (event.changes.fastAny { it.pressed }) {
          event = awaitPointerEvent(pass = PointerEventPass.Main)
        }
      } catch (error: Throwable) {
        guard.onRelease()
        throw error
      }
      guard.onRelease()
    }
  }

/**
 * [guard]가 활성인 동안에는 Hidden으로의 변경을 거부하는
 * sheet 상태를 기억한다.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun rememberGuardedSheetState(
  guard: DismissGuard,
  skipPartiallyExpanded: Boolean = true,
): SheetState {
  // Only Hidden is vetoed. Expanding or partially expanding is always allowed, even while guarded.
  val confirmValueChange: (SheetValue) -> Boolean = { newValue ->
    newValue != SheetValue.Hidden || !guard.isGuardActive
  }
  return rememberModalBottomSheetState(
    skipPartiallyExpanded = skipPartiallyExpanded,
    confirmValueChange = confirmValueChange,
  )
}
