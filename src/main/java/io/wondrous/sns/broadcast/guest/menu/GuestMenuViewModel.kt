/*
 * Decides which guest menu entries to show and turns the ids of selected entries into typed event
 * streams. Live config, the guest's mini profile and the current guest display are combined into
 * an ordered list of menu ids, which is emitted only when it changes. The view passes each tapped
 * id to selectItem. Every public stream filters those ids: the profile-based entries replay the
 * single cached profile fetch, and the display entries are mapped to a GuestDisplay.
 */
package io.wondrous.sns.broadcast.guest.menu

import androidx.lifecycle.ViewModel
import com.aa.swipe.R
import com.meetme.utils.rxjava.success
import com.meetme.utils.rxjava.toResult
import io.reactivex.functions.Function3
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.MetadataRepository
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.model.broadcast.guest.GuestDisplay
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.profileresult.UserProfileResult
import javax.inject.Inject
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import follow.FollowState

class GuestMenuViewModel @Inject constructor(
   private val args: GuestMenuArgs,
   private val configRepository: ConfigRepository,
   private val profileRepository: ProfileRepository,
   private val metadataRepository: MetadataRepository
) : ViewModel() {

   /**
    * As a PublishSubject, it does not deliver ids selected before a stream subscribes.
    */
   private val itemSelected = PublishSubject.create<Int>()

   /**
    * Shares one upstream config subscription and replays the latest value to each new subscriber
    * while at least one subscriber remains.
    */
   private val liveConfig = this.configRepository.liveConfig
      .subscribeOn(Schedulers.io())
      .replay(1)
      .refCount()

   /**
    * cache() runs the fetch once and replays its outcome to the menu list and to every later
    * selection.
    */
   private val profile = profileRepository.getMiniProfile(
         args.userParseId,
         args.broadcastId
      )
      .map { UserProfileResult(it, args.userParseId, FollowState.NOT_FOLLOWING, "guest_favorite") }
      .toObservable()
      .toResult()
      .subscribeOn(Schedulers.io())
      .cache()

   private val guestDisplay = metadataRepository.getGuestDisplay(args.broadcastId)

   private val displaySizesEnabled: Boolean = args.isBroadcaster && args.isSingleGuestMode

   /**
    * Emits nothing until all three sources have emitted at least once. The ids come in this order:
    * follow, profile, gift, then display sizes in the config's order.
    */
   private val menuItemsState = Observable.combineLatest(
      liveConfig,
      profile,
      guestDisplay,
      Function3<LiveConfig, Result<UserProfileResult>, GuestDisplay, List<Int>> { liveConfig, profile, guestDisplay ->
         buildList {
            // The follow entry appears only when the profile loaded and its selected flag is
            // false, so a failed load leaves it out.
            if (profile.isSuccess && !profile.data.selected) {
               add(R.id.menu_follow_unfollow)
            }
            add(R.id.menu_profile)
            val guestStreamingConfig = liveConfig.guestStreamingConfig
            // Gifting needs the config flag plus either the broadcaster or multi-guest turned off;
            // for example, a viewer in an enabled multi-guest session gets no gift entry.
            if (guestStreamingConfig.isGiftingEnabled && (args.isBroadcaster || !liveConfig.multiGuestConfig.enabled)) {
               add(R.id.menu_gift)
            }
            if (displaySizesEnabled) {
               // The display already in use is skipped; for example, with SMALL, MEDIUM and LARGE
               // available and MEDIUM current, only the small and large entries are added.
               guestStreamingConfig.getAvailableDisplays().forEach { display ->
                  if (display == guestDisplay) return@forEach
                  when (display) {
                     GuestDisplay.SMALL -> add(R.id.menu_guest_display_small)
                     GuestDisplay.MEDIUM -> add(R.id.menu_guest_display_medium)
                     GuestDisplay.LARGE -> add(R.id.menu_guest_display_large)
                     else -> {}
                  }
               }
            }
         }
      }
   )
   val menuItems: Observable<List<Int>> = menuItemsState.distinctUntilChanged().subscribeOn(Schedulers.io())

   val followedResult = itemSelected.filter {
      it == R.id.menu_follow_unfollow
   }.flatMap { profile.success() }

   val profileResult = itemSelected.filter {
      it == R.id.menu_profile
   }.flatMap { profile.success() }

   val giftsResult = itemSelected.filter {
      it == R.id.menu_gift
   }.flatMap { profile.success() }

   val displayChanges = itemSelected.filter {
      it == R.id.menu_guest_display_small
         || it == R.id.menu_guest_display_medium
         || it == R.id.menu_guest_display_large
   }.map {
      when (it) {
         R.id.menu_guest_display_small -> GuestDisplay.SMALL
         R.id.menu_guest_display_medium -> GuestDisplay.MEDIUM
         R.id.menu_guest_display_large -> GuestDisplay.LARGE
         else -> error("Unsupported display size")
      }
   }

   fun selectItem(menuItemId: Int) {
      itemSelected.onNext(menuItemId)
   }
}
