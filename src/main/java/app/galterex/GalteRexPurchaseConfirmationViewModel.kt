/*
 * Builds the state for a purchase confirmation screen. The purchase count from the saved
 * navigation arguments seeds the Compose-observable state. When a recipient user id is present,
 * each non-null summary emitted for that user replaces the header with a named header carrying the
 * first name and pronouns.
 */
package app.galterex

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@HiltViewModel
class GalteRexPurchaseConfirmationViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val stateChangeRouter: StateChangeRouter,
    private val userSummaryRepository: UserSummaryRepository,
    private val trackingUtils: TrackingUtils
) : ViewModel() {
    /**
     * checkNotNull throws IllegalStateException during construction if "purchaseCount" is missing,
     * so the screen must be opened with it.
     */
    private val purchaseCount: Int =
        checkNotNull(savedStateHandle.get<Int>("purchaseCount"))
    private val recipientUserId: String? =
        savedStateHandle.get<String>("recipientUserId")

    var state: GalteRexPurchaseConfirmationViewState by mutableStateOf(
        GalteRexPurchaseConfirmationViewState(purchaseCount = purchaseCount),
    )

    init {
        viewModelScope.launch {
            // With no recipient the coroutine ends and the state keeps the default header.
            val userId = recipientUserId ?: return@launch
            userSummaryRepository
                .get(userId = userId)
                .filterNotNull()
                .collect { userSummary ->
                    val header = GalteRexHeaderType.NamedHeader(
                        firstName = userSummary.firstName,
                        pronouns = userSummary.pronouns,
                    )
                    // copy keeps purchaseCount and swaps only the header, so each later emission
                    // overwrites the previous header.
                    state = state.copy(headerType = header)
                }
        }
    }
}
