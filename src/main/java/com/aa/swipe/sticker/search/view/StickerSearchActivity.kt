/*
 * Ties a sticker list screen and an add-to-profile sheet to one StickerSearchViewModel. onCreate
 * binds both layouts to that view model, feeds search bar text into the adapter's filter, and then
 * asks the view model to load stickers for the source origin read back from the launching intent.
 * From then on the view model drives the screen. States open and close the sheet and refill the
 * list, and commands start the next screen, usually finishing this one. Because the sheet's
 * dismiss listener reports every close as a cancelled confirmation, each dismissBottomSheet call
 * before navigating also tells the view model.
 */
package com.aa.swipe.sticker.search.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.aa.swipe.R
import com.aa.swipe.databinding.StickerBottomSheetBinding
import com.aa.swipe.databinding.StickerSearchBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.sticker.bottomsheet.model.StickerBottomSheetAction
import com.aa.swipe.sticker.bottomsheet.model.StickerBottomSheetCommand
import com.aa.swipe.sticker.bottomsheet.model.StickerSearchCommand
import com.aa.swipe.sticker.bottomsheet.model.StickerSearchState
import com.aa.swipe.sticker.details.view.StickerDetailsActivity
import com.aa.swipe.sticker.search.adapter.StickerSearchAdapter
import com.aa.swipe.sticker.search.viewmodel.StickerSearchViewModel
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.aa.swipe.swiper.view.single.SingleUserActivity
import com.aa.swipe.v25.wrapper.profile.ProfileWrapperActivity
import com.app.swipe.main.MainActivity
import com.app.swipe.nav.option.NavItemBase
import app.featureflags.PhoenixFeatureProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import viewmodel.lazy.LazyViewModelDelegate

/**
 * Lists the stickers by category with a search bar; the user picks one and adds it to the profile,
 * confirming a replacement in the add-to-profile sheet shared with sticker details.
 */
@AndroidEntryPoint
class StickerSearchActivity : BaseStickerSearchActivity() {

    override val TAG: String = "StickerSearchActivity"

    @Inject
    lateinit var phoenixFeatureProvider: PhoenixFeatureProvider

    companion object {
        const val SOURCE = "SOURCE"

        /**
         * A null sourceOrigin is still put as the extra, so sourceOrigin later reads null and null
         * is what the view model and the details screen receive.
         */
        fun newIntent(context: Context, sourceOrigin: SourceOrigin? = null): Intent {
            val intent = Intent(context, StickerSearchActivity::class.java)
            intent.putExtra(SOURCE, sourceOrigin)
            return intent
        }
    }

    /**
     * Created on first use. Both layouts and onRegisterViewModels get this same instance.
     */
    private val stickerSearchViewModel by LazyViewModelDelegate(TAG, viewModels<StickerSearchViewModel>())

    /**
     * Inflating through setContentView also makes this layout the screen's content, so the first
     * access, in onCreate, is what puts the screen on display.
     */
    val binding: StickerSearchBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_sticker_search)
    }

    val bottomSheetBinding: StickerBottomSheetBinding by lazy {
        DataBindingUtil.inflate(layoutInflater, R.layout.fragment_sticker_details_bottom_sheet, null, false)
    }

    /**
     * Both are assigned in onCreate. handleState and handleCommand read them, and reading a
     * lateinit before it is assigned throws.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var stickerSearchAdapter: StickerSearchAdapter

    /**
     * Read from the intent on every access. The safe cast yields null when the extra is missing or
     * is not a SourceOrigin.
     */
    private val sourceOrigin: SourceOrigin?
        get() = intent.getSerializableExtra(SOURCE) as? SourceOrigin

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.setViewModel(stickerSearchViewModel)

        stickerSearchAdapter = StickerSearchAdapter(stickerSearchViewModel)
        binding.stickersRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.stickersRecyclerView.adapter = stickerSearchAdapter
        // Runs after every edit with the full text. A null Editable becomes "", which is also what
        // ClearSearchCommand's setText("") leads to, so clearing gives the adapter an empty query.
        binding.searchBar.doAfterTextChanged { stickerSearchAdapter.filterStickers(it?.toString().orEmpty()) }

        bottomSheetDialog = BottomSheetDialog(this)
        // Every dismissal, including the ones before navigating away, cancels the confirmation.
        bottomSheetDialog.setOnDismissListener {
            stickerSearchViewModel.dispatchAction(StickerBottomSheetAction.CancelStickerConfirmationAction)
        }
        bottomSheetBinding.lifecycleOwner = this
        bottomSheetBinding.setViewModel(stickerSearchViewModel)
        bottomSheetDialog.setContentView(bottomSheetBinding.root)

        stickerSearchViewModel.loadStickers(resources, sourceOrigin)
    }

    /**
     * Only a showing sheet is dismissed. Each real dismissal fires the listener set in onCreate
     * and so dispatches CancelStickerConfirmationAction.
     */
    private fun dismissBottomSheet() {
        if (bottomSheetDialog.isShowing) {
            bottomSheetDialog.dismiss()
        }
    }

    /**
     * A loaded list first closes any open sheet and then replaces the items. While saving, show
     * runs only when the sheet is hidden, so repeated saving states do not call it again.
     */
    override fun handleState(state: MviState) {
        when (state) {
            is StickerSearchState.StickersLoaded -> {
                dismissBottomSheet()
                stickerSearchAdapter.setItems(state.stickerItems)
            }

            is StickerSearchState.StickersSaving -> {
                if (!bottomSheetDialog.isShowing) {
                    bottomSheetDialog.show()
                }
            }

            is StickerSearchState.StickersSavedSuccess -> {
                // Only marks the result. The screen stays open until a command finishes it.
                setResult(Activity.RESULT_OK)
            }

            else -> Unit
        }
    }

    /**
     * Commands from both the search family and the bottom-sheet family arrive here. Any other
     * command matches no branch and does nothing.
     */
    override fun handleCommand(command: MviCommand) {
        when (command) {
            is StickerSearchCommand.CloseCommand -> finish()

            is StickerSearchCommand.ClearSearchCommand -> binding.searchBar.setText("")

            is StickerSearchCommand.GoToStickerDetailsCommand -> {
                startActivity(
                    StickerDetailsActivity.buildIntent(
                        this,
                        command.sticker,
                        isMySticker = command.hadInitiallySelected,
                        hasAnyStickers = command.isStillSelected,
                        isFromSwiper = false,
                        sourceOrigin = sourceOrigin,
                    ),
                )
            }

            is StickerBottomSheetCommand.AddToProfileCommand -> bottomSheetDialog.show()

            is StickerBottomSheetCommand.PreviewProfileCommand -> {
                dismissBottomSheet()
                // With Phoenix enabled, the preview opens ProfileWrapperActivity with 0 and
                // PHOENIX_STICKER_SEARCH. Otherwise it opens SingleUserActivity with
                // STICKER_SEARCH and the search mode read from this screen's own intent. Either
                // way, this screen finishes.
                val intent = if (phoenixFeatureProvider.isPhoenixEnabled()) {
                    ProfileWrapperActivity.createIntent(this, command.userId, 0, SourceOrigin.PHOENIX_STICKER_SEARCH)
                } else {
                    SingleUserActivity.createUserIdIntent(this, command.userId, SourceOrigin.STICKER_SEARCH, searchMode = SearchMode.fromIntent(this.intent))
                }
                startActivity(intent)
                finish()
            }

            is StickerBottomSheetCommand.StartSwipingCommand -> {
                // RESULT_OK is set before finish so the caller receives it. NEW_TASK with
                // CLEAR_TOP brings MainActivity's swiper tab forward and closes the activities
                // above an existing MainActivity.
                dismissBottomSheet()
                setResult(Activity.RESULT_OK)
                startActivity(
                    MainActivity.createLaunchIntent(
                        this,
                        NavItemBase.SwiperNavItem,
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP,
                    ),
                )
                finish()
            }

            is StickerBottomSheetCommand.GoToSpotlightCommand -> {
                // The same route as starting to swipe, but to the spotlight tab and with no
                // setResult here. The caller gets RESULT_OK only if a saved success already set
                // it.
                dismissBottomSheet()
                startActivity(
                    MainActivity.createLaunchIntent(
                        this,
                        NavItemBase.SpotlightNavItem,
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP,
                    ),
                )
                finish()
            }
        }
    }

    override fun onRegisterViewModels(): List<MviViewModel<*>> {
        return listOf(stickerSearchViewModel)
    }
}
