/*
 * A single shared object serves as the pointerInput block for sheetSwipeGesture. Each gesture
 * starts its own counter, so nothing carries over between gestures or between sheets that use it.
 */
package com.elvodex.v3.design.components.sheet

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.util.fastAny
import androidx.compose.ui.util.fastForEach
import kotlin.math.abs

/**
 * [sheetSwipeGesture]의 pointer handler.
 *
 * 제스처마다 가로 이동의 절대값을 누적하고, 누적량이 터치 슬롭을 넘으면
 * 위치가 바뀐 change를 소비한다. 모든 pointer가 떼지면 제스처가 끝난다.
 */
internal object SheetDismissPointerHandler : suspend (PointerInputScope) -> Unit {
  override suspend fun invoke(p1: PointerInputScope) = with(p1) {
    awaitEachGesture {
      // Listening in the Initial pass with requireUnconsumed = false lets a gesture start even
      // when a child has already consumed the down.
      awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
      // 이 제스처에서 누적된 가로 이동의 절대값
      var totalDelta = 0f
      var event = awaitPointerEvent(pass = PointerEventPass.Main)
      while (true) {
        val changes = event.changes
        changes.fastForEach { change ->
          val posChange = change.positionChange()
          totalDelta += abs(posChange.x)
          // Only x counts, and all pointers add to one total. With a slop of 8, moves of 5 then 4
          // reach 9, so the second change and every later moved change are consumed.
          if (totalDelta > viewConfiguration.touchSlop && change.positionChanged()) {
            change.consume()
          }
        }
        // The loop runs at least once past the down, and it ends on the first event where no
        // pointer is still pressed.
        if (changes.fastAny { it.pressed }) {
          event = awaitPointerEvent(pass = PointerEventPass.Main)
        } else {
          break
        }
      }
    }
  }
}
