/*
 * Runs the streamer's side of a next-date game during a broadcast. The constructor wires the menu
 * buttons and subscribes to the view model's LiveData streams, and each emission updates the menu,
 * shows a toast or dialog, or animates the prompts list. A game starts through activate, which
 * shows an info dialog once (remembered in a preference) before asking the view model to start.
 * Dialog results come back through onActivityResult by request code and become view model calls.
 * release closes the open dialogs and clears the prompts, and runs when the game ends or restarts.
 */
package io.wondrous.sns.nextdate.streamer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import com.aa.swipe.R
import com.meetme.util.android.FragmentUtils
import com.meetme.util.android.PreferenceUtils
import com.meetme.util.android.ToastUtils
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.model.nextdate.NextDateContestantEndReason
import io.wondrous.sns.fragment.SnsModalDialogFragment
import io.wondrous.sns.fragment.modalDialog
import io.wondrous.sns.nextdate.BaseNextDateHelper
import io.wondrous.sns.nextdate.NextDateListener
import io.wondrous.sns.nextdate.datenight.DateNightModalDialogUtils
import io.wondrous.sns.preference.BooleanPreference
import io.wondrous.sns.ui.views.SnsStreamerMenuView
import io.wondrous.sns.util.TooltipHelper
import io.wondrous.sns.util.extensions.orFalse
import it.sephiroth.android.library.tooltip.Tooltip
import app.ui.res.ViewUtils

class StreamerNextDateHelper(
  activity: AppCompatActivity,
  nextDateListener: NextDateListener,
  broadcastId: String,
  viewModel: StreamerNextDateViewModel,
  streamerMenu: SnsStreamerMenuView,
  appSpecifics: SnsAppSpecifics
) : BaseNextDateHelper(activity, nextDateListener, viewModel) {

  private val streamerNextDateViewModel: StreamerNextDateViewModel = viewModel
  private val streamerMenu: SnsStreamerMenuView = streamerMenu
  private val appSpecifics: SnsAppSpecifics = appSpecifics

  private val broadcastId: String = broadcastId

  /**
   * Looked up once at construction, so the activity's layout must already contain this view; the
   * !! throws if it is missing.
   */
  private val promptsView: RecyclerView =
    activity.findViewById(R.id.sns_next_date_prompts)!!

  private val seenInfoDialogPreference =
    BooleanPreference(PreferenceUtils.getPreferences(activity), PREF_KEY_SEEN_NEXT_DATE_INFO_DIALOG)

  /**
   * Built on first use, so the slide distance is the screen width read at the first show.
   */
  private val showPromptsAnimator: Animator by lazy { createShowPromptsAnimator() }

  /**
   * Built on first use, so the drop distance is the prompts view's height at the first hide, not
   * its later height.
   */
  private val hidePromptsAnimator: Animator by lazy { createHidePromptsAnimator() }

  init {

    ViewUtils.setOnClickListener(streamerMenu.nextDateSettingsView, View.OnClickListener {
      streamerNextDateViewModel.onSettingsClicked()
    })

    // Each emission installs the click listener again; the listener checks the prompts' visibility
    // when clicked, so one button both opens and closes them.
    LiveDataUtils.observe(streamerNextDateViewModel.promptsEnabled, activity) { available ->
      streamerMenu.setPromptsAvailable(available)
      ViewUtils.setOnClickListener(streamerMenu.nextDatePromptView, View.OnClickListener {
        if (promptsView.visibility == View.VISIBLE) {
          streamerNextDateViewModel.setClosedByExitIcon()
        } else {
          streamerNextDateViewModel.emitPromptsEnabled()
        }
      })
    }

    // Visible prompts dim the broadcast chat to half opacity, and hiding them restores full
    // opacity.
    LiveDataUtils.observe(streamerNextDateViewModel.promptsStream, activity) { visible ->
      if (visible) {
        showPrompts()
        nextDateListener.setBroadcastChatAlpha(0.5f)
      } else {
        startHidePrompts()
        nextDateListener.setBroadcastChatAlpha(1f)
      }
    }

    // activate() disables the menu entry while a start is pending, and a gameId re-enables it;
    // super.activate() skips this class's override, so the info dialog check is not repeated.
    streamerNextDateViewModel.gameId.observe(activity,
      Observer { gameId ->
        streamerMenu.nextDateView.isEnabled = true
        super.activate()
      })
    streamerNextDateViewModel.showFilters.observe(activity, Observer { gameId ->
      StreamerNextDateFilterDialogFragment.show(activity.supportFragmentManager, gameId)
    })
    streamerNextDateViewModel.gameEnded.observe(activity, Observer { release() })
    streamerNextDateViewModel.acceptError.observe(activity, Observer {
      nextDateListener.hideNextDateContestantDateLoading()
      showBlockedUsersError()
    })
    streamerNextDateViewModel.duplicateDate.observe(activity, Observer { nickname ->
      nextDateListener.hideNextDateContestantDateLoading()
      ToastUtils.showText(
        activity,
        activity.getString(R.string.sns_next_date_streamer_date_duplicates_error, nickname)
      )
    })

    streamerNextDateViewModel.nextContestant.observe(activity, Observer {
      // Loading stays shown while the queue count is 1.
      if (queueCount != 1) {
        nextDateListener.hideNextDateContestantNextLoading()
      }
    })
    // A start failure re-enables the menu entry and marks the game inactive, through
    // showStartError.
    streamerNextDateViewModel.error.observe(activity, Observer { showStartError(activity) })
    streamerNextDateViewModel.errorLiveData.observe(activity, Observer { showBlockedUsersError() })

    streamerNextDateViewModel.queueCountLiveData.observe(activity, Observer { queueCount ->
      nextDateListener.onQueueUpdated(queueCount)
    })

    streamerNextDateViewModel.featureLiveData.observe(activity, Observer { feature ->
      nextDateListener.onNextDateFeatureUpdated(feature)
    })
    streamerNextDateViewModel.contestantDataLiveData.observe(
      activity,
      Observer { contestantConnection ->
        nextDateListener.onChangeActiveGameContestantConnection(
          contestantConnection
        )
      })

    // A restart signal tears the helper down with release(), the same path a game end takes.
    streamerNextDateViewModel.gameStart.observe(activity, Observer { restartGame(activity) })

    LiveDataUtils.observe(streamerNextDateViewModel.promptsList, activity) { result ->
      if (result.isSuccess) {
        setPrompts(result.data)
      } else {
        showBlockedUsersError()
      }
    }

    // The settings tooltip appears only when the emitted value is true; false emissions do
    // nothing.
    streamerNextDateViewModel.blindDateEnabled.observe(activity, Observer { enabled ->
      if (enabled) {
        showSettingsTooltip()
      }
    })

    setupPrompts()
  }

  /**
   * Fetches the game status only when the broadcaster's network user id is non-null, and passes
   * the current active flag so the view model knows whether a game was running.
   */
  override fun onSetup() {
    if (appSpecifics.isDebugging()) {
      Log.v("StreamerNextDateHelper", "fetchNextDateStatusOnResumeBroadcast - broadcastId: $broadcastId")
    }
    nextDateListener.getBroadcasterNetworkUserId()?.let { userId ->
      streamerNextDateViewModel.fetchNextDateGameStatus(
        broadcastId,
        userId,
        active,
        nextDateListener.getUserId()
      )
    }
  }

  /**
   * The tooltip anchors above the settings button with no arrow and closes after 3000 ms at the
   * latest, or on touches as the inside and outside policies allow.
   */
  private fun showSettingsTooltip() {
    val builder= TooltipHelper().createBuilderWithId(1)
      .withStyleId(R.style.Sns_TooltipLayout_NextDate_BlindMode)
      .anchor(streamerMenu.nextDateSettingsView, Tooltip.Gravity.TOP).withArrow(false)
      .text(activity.resources, R.string.sns_blind_date_settings_tooltip)
      .closePolicy(
        Tooltip.ClosePolicy().insidePolicy(true, false)
          .outsidePolicy(true, false)
        , 3000)
      .build()
    Tooltip.make(activity, builder).show()
  }

  /**
   * A new broadcast id goes to acceptRound; the stored broadcastId field is not changed.
   */
  fun updateBroadcastId(broadcastId: String) {
    streamerNextDateViewModel.acceptRound(broadcastId)
  }

  /**
   * The prompts drop by their own height, fade out and shrink to 20% together.
   */
  private fun createHidePromptsAnimator(): Animator {
    val hideAnimatorSet = AnimatorSet()
    hideAnimatorSet.playTogether(
      ObjectAnimator.ofFloat(promptsView, View.TRANSLATION_Y, 0f, promptsView.height.toFloat()),
      ObjectAnimator.ofFloat(promptsView, View.ALPHA, 1f, 0f),
      ObjectAnimator.ofFloat(promptsView, View.SCALE_X, 1f, .2f),
      ObjectAnimator.ofFloat(promptsView, View.SCALE_Y, 1f, .2f)
    )
    // When the animation ends, the view is set to GONE and every animated property goes back to
    // its resting value. The show animation only moves translationX, so without this reset the
    // next show would appear faded and shrunk.
    hideAnimatorSet.addListener(object : AnimatorListenerAdapter() {
      override fun onAnimationEnd(animation: Animator) {
        promptsView.visibility = View.GONE
        promptsView.translationY = 0f
        promptsView.alpha = 1f
        promptsView.scaleX = 1f
        promptsView.scaleY = 1f
      }
    })
    return hideAnimatorSet
  }

  private fun createShowPromptsAnimator(): Animator {
    val width = activity.resources.displayMetrics.widthPixels.toFloat()
    // Starts one screen width to the right and slides to 0; an overshoot tension of 1 makes it
    // pass 0 slightly and settle back.
    return ObjectAnimator.ofFloat(promptsView, View.TRANSLATION_X, width, 0f)
      .apply {
        this.interpolator = OvershootInterpolator(1f)
      }
  }

  /**
   * Disables the menu entry before release() so the streamer cannot start another game while the
   * restart runs.
   */
  private fun restartGame(activity: AppCompatActivity) {
    streamerMenu.nextDateView.isEnabled = false
    ToastUtils.showWithDuration(activity, R.string.sns_next_date_restart_game_in_progress, 0)
    release()
  }

  private fun showStartError(activity: AppCompatActivity) {
    streamerMenu.nextDateView.isEnabled = true
    setActivated(false)
    ToastUtils.show(activity, R.string.sns_next_date_start_error)
  }

  /**
   * Returns true while a game is active, and in that case also opens the end-game confirmation
   * through isNextDateEnabled.
   */
  fun isBackHandled(): Boolean {
    return isNextDateEnabled()
  }

  private fun startHidePrompts() {
    hidePromptsAnimator.start()
  }

  private fun setupPrompts() {
    // Removing the item animator stops change animations when the prompts adapter is swapped. The
    // snap helper settles scrolling on a single prompt.
    promptsView.itemAnimator = null
    LinearSnapHelper().attachToRecyclerView(promptsView)

  }

  fun endContestantGame(reason: NextDateContestantEndReason) {
    streamerNextDateViewModel.requestNextContestant(reason)
  }

  fun endGame() {
    streamerNextDateViewModel.refreshPrompts()
  }


  private fun clearPromptsAdapter() {
    promptsView.setAdapter(null)
  }

  /**
   * The base release runs first, then the info, filter and end-game dialogs are dismissed and the
   * adapter is cleared so no old prompts stay on screen.
   */
  override fun release() {
    super.release()
    StreamerNextDateInfoDialog.dismissExisting(activity)
    StreamerNextDateFilterDialogFragment.dismiss(activity)
    FragmentUtils.dismissDialogByTag(activity.supportFragmentManager, TAG_END_GAME_DIALOG)
    clearPromptsAdapter()
  }

  private fun setPrompts(prompts: List<String>) {
    // A close tap inside a prompt passes true to setClosedByExitIcon; the menu toggle calls it
    // with no argument.
    val itemsAdapter: RecyclerView.Adapter<*> = StreamerPromptsAdapter(prompts, object : OnItemClickListener {
      override fun onCloseClicked(item: View) {
        streamerNextDateViewModel.setClosedByExitIcon(true)
      }
    })

    promptsView.setAdapter(itemsAdapter)
  }

  /**
   * The choice returns through onActivityResult under sns_request_end_next_date_game_dialog, where
   * only RESULT_OK ends the game.
   */
  private fun showEndGameDialog() {
    val startGameDialog: SnsModalDialogFragment = activity.modalDialog {
      title = activity.getString(R.string.sns_next_date_streamer_end_dialog_title)
      body = activity.getString(R.string.sns_next_date_streamer_end_dialog_body)
      primaryButtonText = activity.getString(R.string.sns_next_date_streamer_end_dialog_pos_btn)
      secondaryButtonText = activity.getString(R.string.sns_cancel)
    }

    startGameDialog.showForResult(activity.supportFragmentManager, TAG_END_GAME_DIALOG, R.id.sns_request_end_next_date_game_dialog)
  }

  private fun showBlockedUsersError() {
    ToastUtils.show(activity, R.string.sns_blocked_users_snack_bar_error)
  }


  private fun showPrompts() {
    promptsView.visibility = View.VISIBLE
    showPromptsAnimator.start()
  }

  override fun isNextDateEnabled(): Boolean {
    // While a game is active this always opens the end-game confirmation and reports true, instead
    // of asking the base class.
    if (active) {
      showEndGameDialog()
      return true
    }
    return super.isNextDateEnabled()
  }

  override fun setActivated(isActivated: Boolean) {
    super.setActivated(isActivated)
    streamerMenu.setNextDateActive(isActivated)
  }

  override fun activate() {

    // The first call only shows the info dialog and records that it was seen. The game starts on a
    // later call, such as the play-game result handled in onActivityResult. Starting disables the
    // menu entry until a gameId or a start error re-enables it.
    if (seenInfoDialogPreference.get()) {
      streamerMenu.nextDateView.isEnabled = false
      streamerNextDateViewModel.startGameFromConfig(broadcastId)
    } else {
      StreamerNextDateInfoDialog.show(activity.supportFragmentManager)
      seenInfoDialogPreference.set(true)
    }
  }

  fun cancelNextDate() {
    streamerNextDateViewModel.acceptCurrentDate()
  }

  /**
   * Results are matched by request code after the base class handles them; codes that match no
   * branch are ignored here.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == R.id.sns_request_next_date_play_game && resultCode == Activity.RESULT_OK) {
      activate()
    } else if (requestCode == R.id.sns_request_end_next_date_game_dialog) {
      if (resultCode == Activity.RESULT_OK) {
        streamerNextDateViewModel.endGameAndNotify(broadcastId)
      }
    } else if (requestCode == R.id.sns_request_success_date_animation_finished) {
      // The success-date result hides the date loading whatever the result code is, then reports
      // the success date.
      nextDateListener.hideNextDateContestantDateLoading()
      nextDateListener.onNextDateSuccessDate()
    } else if (requestCode == R.id.sns_request_next_date_filter_dialog &&
      resultCode == Activity.RESULT_OK
    ) {

      // The filter dialog returns OK in both cases. A null intent or a missing extra counts as
      // false, so only an explicit restart flag restarts the game; otherwise the blind-date state
      // is posted again.
      if (data?.getBooleanExtra(
          "filters_restart_game",
          false
        ).orFalse()) {
        val isDebugging = appSpecifics.isDebugging()
        if (isDebugging) {
          Log.v("StreamerNextDateHelper", "call restarting of a game")
        }
        streamerNextDateViewModel.restartGame(broadcastId)
      } else {
        streamerNextDateViewModel.postBlindDateState()

      }
    } else if (requestCode == R.id.sns_request_date_night_learn_more_dialog && resultCode == Activity.RESULT_OK) {
      // A confirmed date-night dialog opens the learn-more dialog under its own fragment tag.
      val dialog = DateNightModalDialogUtils.createLearnMoreDialog(activity)
      dialog.show(activity.supportFragmentManager, "leave_stream_confirmation")
    }
  }

  companion object {
    /**
     * The same tag is used to show the end-game dialog and to dismiss it in release.
     */
    private const val TAG_END_GAME_DIALOG = "end_game_dialog"
    /**
     * Holds whether the info dialog was already shown; once true, activate starts games directly.
     */
    private const val PREF_KEY_SEEN_NEXT_DATE_INFO_DIALOG = "key_next_date_has_seen_info_dialog"
  }
}
