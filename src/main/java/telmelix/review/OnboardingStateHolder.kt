/*
 * Keeps the add-photos screen state in one MutableStateFlow exposed read-only; stop, start and
 * setRemainingSlots each swap in a copy through update that changes only their own banner or
 * picker fields, and clear changes nothing.
 */
package telmelix.review

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

public open class OnboardingStateHolder :
  PhotoSlotController {

  private val stateFlow = MutableStateFlow(ReviewAddPhotosState())

  public override val state: StateFlow<ReviewAddPhotosState> = stateFlow.asStateFlow()

  public override fun stop() {
    stateFlow.update { state ->
      state.copy(
        showInstructionBanner = false,
        instructionBannerPhotoCount = 0
      )
    }
  }

  public override fun start() {
    stateFlow.update { state ->
      state.copy(
        showPhotoPicker = false,
        photoPickerMaxSelectable = 1
      )
    }
  }

  override fun setRemainingSlots(remainingSlots: Int) {
    // One count drives both the banner text and the picker limit; for example 3 shows both and
    // lets up to 3 photos be picked.
    stateFlow.update { state ->
      state.copy(
        showInstructionBanner = true,
        instructionBannerPhotoCount = remainingSlots,
        showPhotoPicker = true,
        photoPickerMaxSelectable = remainingSlots
      )
    }
  }

  override fun clear() = Unit
}
