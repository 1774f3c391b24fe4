/*
 * Drives the gesture picker by loading the user's gesture products, grouping them into rows by
 * type for display and tracking which gesture of each type is equipped. Product requests follow
 * each inventory emission, and failures become ContentState values. Equipping records the pick in
 * selectedGestures and downloads the source if there is no local path. It then toggles the gesture
 * in ownedGestures, which emits on selectedGesture and saves the owned ids. restoreSavedGestures
 * replays those saved ids once the first list arrives.
 */
package io.wondrous.sns.economy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.aa.swipe.R
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import com.meetme.utils.rxjava.error
import io.reactivex.rxkotlin.plusAssign
import com.meetme.utils.rxjava.success
import com.meetme.utils.rxjava.toResult
import io.reactivex.functions.BiFunction
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.bonus.ContentState
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.data.InventoryRepository
import io.wondrous.sns.data.config.MagicMenuConfig
import io.wondrous.sns.data.exception.ConnectionFailedException
import io.wondrous.sns.data.model.GestureProduct
import io.wondrous.sns.data.model.GestureType
import io.wondrous.sns.data.model.UserInventory
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.util.extensions.isNetworkException
import javax.inject.Inject
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class GesturesViewModel @Inject constructor(
    private val downloadManager: UnlockablesDownloadManager,
    private val gesturesPreferenceHelper: GesturesPreferenceHelper,
    giftsRepository: GiftsRepository,
    inventoryRepository: InventoryRepository,
    configRepository: ConfigRepository
) : RxViewModel() {

    /**
     * Pending picks, one per type; a later pick of the same type replaces an earlier one, so a
     * finished download for a replaced gesture changes nothing.
     */
    private val selectedGestures: MutableMap<GestureType, GestureProduct> = LinkedHashMap()

    /**
     * Emits (gesture, true) when its download starts and (gesture, false) when it ends, on success
     * or failure.
     */
    private val downloadStatusData = MutableLiveData<Pair<GestureProduct, Boolean>>()
    val downloadStatus: LiveData<Pair<GestureProduct, Boolean>>
        get() = downloadStatusData

    /**
     * Emits (type, gesture) on equip and (type, null) when that type is cleared.
     */
    private val selectedGestureData = MutableLiveData<Pair<GestureType, GestureProduct?>>()
    val selectedGesture: LiveData<Pair<GestureType, GestureProduct?>>
        get() = selectedGestureData

    /**
     * Equipped gestures, at most one per type; their ids, in list order, are what gets saved.
     */
    private val ownedGestures = ArrayList<GestureProduct>()

    /**
     * An inventory error completes this stream with no value, so no gesture request is made.
     */
    private val userInventory: Observable<UserInventory?> = inventoryRepository.getUserInventory()
        .onErrorResumeNext(Observable.empty())
        .subscribeOn(Schedulers.io())

    private val gestures: Observable<Result<List<GestureProduct>>> = userInventory
        .switchMap {
            // Each new inventory cancels the previous request; failures arrive as Result values
            // instead of ending the stream.
            giftsRepository.getGesturesProducts(it!!)
                .subscribeOn(Schedulers.io())
                .toObservable()
                .toResult()
                .replay(1)
                .refCount()
        }

    private val gesturesErrorState: Observable<ContentState> = gestures.error().map { error ->
        if (error.isNetworkException() || error is ConnectionFailedException) {
            ContentState.ERROR_NO_CONNECTION
        } else {
            ContentState.ERROR
        }
    }

    private val gesturesOrder: Observable<List<GestureType>> = configRepository.magicMenuConfig
        .map(MagicMenuConfig::gesturesOrder)
        .subscribeOn(Schedulers.io())

    /**
     * One row per configured type, in config order, with products sorted unlocked first and then
     * by ascending sortWeight. For example, order [HEART, PALM] with HEART products locked weight
     * 1 and unlocked weight 5 gives one HEART row [unlocked 5, locked 1]. PALM, having no
     * products, gets no row, and neither do types missing from the order.
     */
    val gesturesItems: Observable<List<GestureRowItem>> = Observable
        .combineLatest(
            gestures.success(),
            gesturesOrder,
            BiFunction { list: List<GestureProduct>, orderedGestures: List<GestureType> ->
                orderedGestures.mapNotNull { type ->
                    list.filter { it.type == type }
                        .sortedWith(compareBy({ !it.isUnlocked }, { it.sortWeight }))
                        .takeIf(List<GestureProduct>::isNotEmpty)?.let {
                            GestureRowItem(type, getIconRes(type), it)
                        }
                }
            })
        .replay(1)
        .refCount()

    /**
     * Product-request errors are merged in, so consumers see whichever state came last.
     */
    val contentState: Observable<ContentState> = gesturesItems
        .map { items -> if (items.isEmpty()) ContentState.EMPTY_DATA else ContentState.CONTENT }
        .mergeWith(gesturesErrorState)

    /**
     * No else branch, so a new GestureType value needs an icon here for this expression to
     * compile.
     */
    private fun getIconRes(type: GestureType) = when (type) {
        GestureType.CLOSED -> R.drawable.sns_ic_gesture_closed
        GestureType.HANG -> R.drawable.sns_ic_gesture_hang
        GestureType.HEART -> R.drawable.sns_ic_gesture_heart
        GestureType.MEOW -> R.drawable.sns_ic_gesture_meow
        GestureType.POINT -> R.drawable.sns_ic_gesture_point
        GestureType.PRAY -> R.drawable.sns_ic_gesture_pray
        GestureType.THUMBS -> R.drawable.sns_ic_gesture_thumbs
        GestureType.PALM -> R.drawable.sns_ic_gesture_palm
    }

    /**
     * Removing before putting moves the type to the end of the LinkedHashMap and replaces any
     * pending pick of that type.
     */
    fun equipGesture(gesture: GestureProduct) {
        selectedGestures.remove(gesture.type)
        selectedGestures[gesture.type] = gesture
        if (gesture.pathToDownloadedSource.isNullOrEmpty()) {
            // retry(2) allows up to three attempts; errors are swallowed, leaving the gesture
            // unequipped and its path unset.
            disposables += downloadManager.downloadUnlockable(gesture.productUrl)
                .retry(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { downloadStatusData.value = gesture to true }
                .doFinally { downloadStatusData.value = gesture to false }
                .subscribe({ file ->
                    gesture.pathToDownloadedSource = file.absolutePath
                    removeGesture(gesture)
                }, {})
        } else {
            removeGesture(gesture)
        }
    }

    private fun removeGesture(gesture: GestureProduct) {
        if (selectedGestures.containsValue(gesture)) {
            toggleGesture(gesture)
            selectedGestures.remove(gesture.type)
        }
    }

    fun equipGestureIfPresent(gesture: GestureProduct?) {
        gesture?.let { equipGesture(gesture) }
    }

    /**
     * Restoring waits for the first available gesture list. Saved ids missing from that
     * list are skipped, and the rest are equipped in saved order.
     */
    fun restoreSavedGestures() {
        // A view model kept over a recreated dialog holds them already; equipping again unequips.
        if (ownedGestures.isNotEmpty()) return
        // Read before subscribing because each equip below rewrites the saved ids through
        // toggleGesture.
        val savedGestureIds = gesturesPreferenceHelper.getSelectedGestureIds()
        disposables += gestures.success()
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { availableGestures: List<GestureProduct> ->
                availableGestures.run {
                    for (id in savedGestureIds) {
                        val gesture = this.find { it.id == id }
                        // Gestures with no local source are downloaded first and join
                        // ownedGestures only when their download succeeds.
                        equipGestureIfPresent(gesture)
                    }
                }
            }
    }

    /**
     * Example: with owned [HEART a], toggling HEART a emits (HEART, null), while toggling HEART b
     * swaps a for b at the list end and emits (HEART, b).
     */
    private fun toggleGesture(gesture: GestureProduct) {
        val ownedGesture = ownedGestures.find { it.type == gesture.type }
        if (ownedGesture != null) {
            ownedGestures.remove(ownedGesture)
            if (ownedGesture.id == gesture.id) {
                selectedGestureData.value = gesture.type to null
            } else {
                ownedGestures.add(gesture)
                selectedGestureData.value = gesture.type to gesture
            }
        } else {
            ownedGestures.add(gesture)
            selectedGestureData.value = gesture.type to gesture
        }
        // Runs after every change, so the stored ids match ownedGestures.
        gesturesPreferenceHelper.setSelectedGestureIds(ownedGestures.map { it.id })
    }
}
