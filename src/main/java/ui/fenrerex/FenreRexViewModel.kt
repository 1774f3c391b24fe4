/*
 * Turns the repository's profile stream into list items in the screen state. init collects
 * profilesFlow in viewModelScope, so collection stops when the ViewModel is cleared. Each emission
 * is mapped, indexed, given a trailing Footer and written to mutableState.
 */
package ui.fenrerex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fenrerex.ui.ProfilesViewUserMapper
import com.e2p.features.seewholikesyoualc.domain.ProfileUser
import data.seewholikesyou.SeeWhoLikesYouRepository
import data.tracking.TrackingRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ui.fenrerex.modal.FenreRexModalStateChangeRouter
import ui.fenrerex.model.ProfileIndex
import ui.fenrerex.model.FenreRexItem
import ui.fenrerex.model.FenreRexState

class FenreRexViewModel(
    private val repository: SeeWhoLikesYouRepository,
    private val router: FenreRexModalStateChangeRouter,
    private val profilesViewUserMapper: ProfilesViewUserMapper,
    private val trackingRepository: TrackingRepository,
) : ViewModel() {

    private val mutableState = MutableStateFlow(FenreRexState())
    val state: StateFlow<FenreRexState> = mutableState

    init {
        viewModelScope.launch {
            repository.profilesFlow().collect { profileUsers ->
                onProfilesEmitted(profileUsers)
            }
        }
    }

    private suspend fun onProfilesEmitted(profileUsers: List<ProfileUser>) {
        val items = profileUsers
            .map(profilesViewUserMapper::toUserItem)
            .toMutableList()

        // Profile positions are numbered from 1 and built only once.
        val index = state.value.index ?: run {
            // A repeated userId overwrites its earlier position, so the size can be below the
            // profile count: A, B, A gives A=3, B=2 and size 2.
            val positions = LinkedHashMap<String, Int>()
            items
                .filterIsInstance<FenreRexItem.Profile>()
                .mapIndexed { idx, item -> positions.put(item.userId, idx + 1) }
            ProfileIndex(positions.size, positions)
        }

        // The Footer is added after indexing, so it never gets a position and is always the last
        // item.
        items.add(FenreRexItem.Footer)

        // With no profiles, the first item passed is the Footer.
        mutableState.value = state.value.withItems(items, index, items.firstOrNull())
    }

}
