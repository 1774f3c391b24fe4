/*
 * Shows the signed-in user's avatar and gender in a circular thumbnail, loading them from
 * AffinityProfileRepo on the IO scope. A load starts whenever the view becomes visible and, while
 * the view is attached, whenever the repository's refresh flow emits after its first value.
 * loadCurrentUser ignores calls while a fetch is still running. The border follows both showBorder
 * and the selected state, each of which writes to the binding directly.
 */
package com.aa.swipe.ui.user

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.aa.swipe.databinding.GenderThumbnailBinding
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import app.coroutine.scope.CoroutineScopeProvider

@AndroidEntryPoint
class UserCircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : UserCircleImageViewBase(context, attrs, defStyleAttr) {
    @Inject
    lateinit var scopeManager: CoroutineScopeProvider

    @Inject
    lateinit var affinityProfileRepo: AffinityProfileRepo

    /**
     * Pushes to the binding only when the value changes; setSelected also writes the binding
     * without updating this field, so whichever of the two runs last decides what is shown.
     */
    var showBorder = true
        set(value) {
            if (field != value) {
                field = value
                binding.showBorder = value
            }
        }

    /**
     * Inflated without attaching, so that init can add the root view itself.
     */
    private val binding: GenderThumbnailBinding = GenderThumbnailBinding.inflate(LayoutInflater.from(context), this, false)
    private var currentGender = Gender.UNDEFINED
    private var currentAvatarUrl: String? = null
    private var refreshSignalJob: Job? = null
    private var currentUserJob: Job? = null

    init {
        addView(binding.root)
        binding.showBorder = showBorder
    }

    private fun setCurrentGender(gender: Gender) {
        if (gender != this.currentGender) {
            this.currentGender = gender
            binding.gender = gender
        }
    }

    private fun setCurrentAvatarUrl(url: String?) {
        if (url != this.currentAvatarUrl) {
            this.currentAvatarUrl = url
            binding.thumbnail = url
        }
    }

    @Synchronized
    fun loadCurrentUser() {
        // A fetch already in flight is kept rather than restarted, so repeated visibility and
        // refresh triggers collapse into one request.
        if (currentUserJob?.isActive == true) {
            return
        }

        currentUserJob?.cancel()
        currentUserJob =
            scopeManager.ioScope.launch {
                // A null data result leaves the current gender and avatar as they are.
                affinityProfileRepo.fetchSelfUser().data?.let { user ->
                    setCurrentGender(user.gender)
                    setCurrentAvatarUrl(user.getThumbnail())
                }
            }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reload the user whenever the repository signals a refresh
        refreshSignalJob =
            scopeManager.ioScope.launch {
                // drop(1) skips the first emission, so attaching alone does not trigger a load;
                // only later refresh signals do.
                affinityProfileRepo.selfUserRefreshed.drop(1)
                    .collect {
                        loadCurrentUser()
                    }
            }
    }

    override fun onDetachedFromWindow() {
        refreshSignalJob?.cancel()
        refreshSignalJob = null
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(
        changedView: View,
        visibility: Int,
    ) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            loadCurrentUser()
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        binding.showBorder = selected
    }
}
