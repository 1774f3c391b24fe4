/*
 * Backs a subscription rate-card screen: it loads the rate card through SubscribeRepo, runs
 * purchases through BillingManager, and reports back through the rateCard, billingResult and event
 * LiveData. init must run first, because it stores the source, origin, card type and impression id
 * that every request and analytics event reads. The first initialize call starts two collectors:
 * billing updates go to onBillingResult, and member balance changes go to fetchRateCard, which
 * either posts SUCCESS for members who already have the plan or loads and posts the card. When the
 * user continues, location checks run first, then maybeContinue, handleTransaction and the
 * purchase or upgrade launch, whose outcome returns through the billing updates flow.
 */
package com.aa.swipe.ratecard2

import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import analytics.AnalyticsKeys
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.core.app.ActivityCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aa.swipe.billing.BillingErrorCode
import com.aa.swipe.billing.BillingManager
import com.aa.swipe.billing.PurchaseRequest
import com.aa.swipe.billing.SkuDetailsResult
import com.aa.swipe.billing.SwipeBillingResult
import com.aa.swipe.channel.events.BasicDialogEvent
import com.aa.swipe.channel.events.ComplexDialogEvent
import com.aa.swipe.channel.events.DialogEventCallback
import com.aa.swipe.channel.events.EventAction
import com.aa.swipe.data.request.RateCardRequest
import com.aa.swipe.lifecycle.DefaultMutableLiveData
import com.aa.swipe.main.MemberManager
import com.aa.swipe.main.abtest.ABTest
import com.aa.swipe.main.abtest.TestCohort
import com.aa.swipe.model.MemberInfo
import com.aa.swipe.model.Payment
import com.aa.swipe.model.RateCard
import com.aa.swipe.model.RateCardPackageType
import com.aa.swipe.rate_card.PackageType
import com.aa.swipe.rate_card.RateCardDrawables
import com.aa.swipe.rate_card.RateCardType
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.ratecard2.options.PackageViewModel2
import com.aa.swipe.retrofit.RetrofitResult
import com.aa.swipe.swipe.UsersManager
import com.aa.swipe.util.AnalyticsUtil
import com.aa.swipe.util.LocationHelper
import com.aa.swipe.util.putIfNotNull
import com.aa.swipe.util.safeCollect
import com.aa.swipe.util.safeCollectNotNull
import com.aa.swipe.util.setValueOnMain
import com.aa.swipe.R
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.Logger
import com.aa.swipe.analytics.domain.EventTrackingManager

/**
 * repo supplies rate cards and manager runs the billing client; manager's flows are bound to
 * viewModelScope in the init block, and its billing is disposed in onCleared.
 */
@ExperimentalCoroutinesApi
@FlowPreview
class SubscribeViewModel(
    private val repo: SubscribeRepo,
    private val manager: BillingManager,
) : ViewModel() {

    /**
     * Holds the member whose subscription level was last loaded, so balance emissions at an
     * unchanged level do not reload the card.
     */
    var currentMemberInfo: MemberInfo? = null
        private set
    var rateCardDrawable: RateCardDrawables? = null
        private set
    var rateCardType: RateCardType? = null
        private set
    var sourceEvent: SourceEvent? = null
        private set
    var sourceOrigin: SourceOrigin? = null
        private set

    var impressionId: String? = null
        private set

    /**
     * Makes sure the billing and balances collectors are started only once per ViewModel instance,
     * however many times initialize runs.
     */
    private var initialized = false

    private var payment: Payment? = null

    /**
     * Starts in loading and is set back to loading by init; only handleRateCardResult posts a
     * success, and failures surface as dialogs on mEvent instead.
     */
    private val mRateCard =
        DefaultMutableLiveData<RetrofitResult<RateCard>>(RetrofitResult.loading())
    /**
     * Starts as UNKNOWN and is set to UNKNOWN again after each purchase launch, so a later result
     * is seen as a new value.
     */
    private val mBillingResult = DefaultMutableLiveData(SwipeBillingResult.UNKNOWN)
    private val mEvent = MutableLiveData<EventAction>()

    // Public (But access with care!)
    val rateCard: LiveData<RetrofitResult<RateCard>> = mRateCard
    val billingResult: LiveData<SwipeBillingResult> = mBillingResult
    val event: LiveData<EventAction> = mEvent

    /**
     * Plain fields rather than LiveData; handleRateCardResult sets them before posting the card,
     * so observers reacting to rateCard can read them.
     */
    var titleVisibility = View.GONE
        private set

    var eliteVisibility = View.GONE
        private set

    init {
        // Lets the billing manager launch its flows in this ViewModel's scope, so they are
        // cancelled when the ViewModel is cleared.
        manager.flowScope = viewModelScope
    }

    /**
     * Only starts a location request when none is known and both the permission and location
     * services are available; it does not wait for the location to arrive.
     */
    fun loadUserWhenLocated(activity: Activity) {
        // If we don't know the user's location:
        if (UsersManager.currentLocation == null &&
            LocationHelper.hasLocationPermission(activity) &&
            LocationHelper.isLocationServicesEnabled(activity)
        ) {
            // and we have permission to determine their location, fetch the user's location.
            UsersManager.requestCurrentLocation()
        }
    }

    /**
     * Members who already hold the plan skip the load: an elite member, or a premium member on a
     * PREMIUM card, gets SUCCESS at once, while a premium member on an ELITE card goes on to load
     * it.
     */
    suspend fun fetchRateCard(member: MemberInfo) {
        if (MemberManager.isElite ||
            MemberManager.isPremium && rateCardType == RateCardType.PREMIUM
        ) {
            mBillingResult.setValueOnMain(SwipeBillingResult.SUCCESS)
            return
        }

        // initialize sets currentMemberInfo to null before its reload, so that reload does not
        // stop here.
        if (currentMemberInfo?.subscriptionLevel == member.subscriptionLevel) {
            // There was no change in membership so we will not load a new card at this time.
            return
        }
        // Stored before the request, so a load that fails still counts as done for this level.
        currentMemberInfo = member

        // Fetch our rate card to populate the view.
        val request =
            RateCardRequest(
                sourceEvent?.value ?: "",
                sourceOrigin?.value ?: -1,
                rateCardType?.value ?: -1,
                impressionId
            )

        // Exceptions are logged and swallowed, so rateCard stays in loading and no dialog is
        // shown.
        try {
            handleRateCardResult(repo.loadRateCard(request))
        } catch (e: Throwable) {
            Logger.error(e)
        }
    }

    /**
     * Tracks PURCHASE_FAILED with the error text formatted by the source code, shows a dialog, and
     * finally posts FAILED.
     */
    fun onPurchaseError(
        error: Throwable,
        source: BillingErrorCode,
    ) {
        // Fire that an error occurred
        trackEvent(
            AnalyticsEvent.PURCHASE_FAILED,
            impressionId,
            source.format(error.message ?: "")
        )
        // An unsupported operation gets a dialog with no title, a message naming the premium
        // product and an OK button whose callback does nothing.
        if (error is UnsupportedOperationException) {
            val purchaseFailedTitle = { _: Context -> null }
            val purchaseFailedMessage = { context: Context ->
                context.getString(R.string.unsupported_purchase_error_message, context.getString(R.string.premium_product_name))
            }
            val purchaseFailedCallback = object : DialogEventCallback {
                override fun onButtonPressed(type: DialogEventCallback.ButtonType, dialog: DialogInterface, which: Int) {}
            }
            mEvent.setValueOnMain(
                ComplexDialogEvent(
                    true,
                    purchaseFailedTitle,
                    purchaseFailedMessage,
                    purchaseFailedCallback,
                    android.R.string.ok
                )
            )
        } else {
            // Else we can just show a generic purchase failed dialog.
            showLoadFailedDialog()
        }
        // Posted after the dialog event on both branches.
        mBillingResult.setValueOnMain(SwipeBillingResult.FAILED)
    }

    /**
     * Buys only the first SKU in the result; a non-OK response or an empty list shows the generic
     * dialog and does not post FAILED.
     */
    fun startPurchase(
        activity: Activity,
        result: SkuDetailsResult,
    ) {
        val skuDetailsList = result.skuDetailsList
        if (result.responseCode == BillingResponseCode.OK && skuDetailsList != null &&
            skuDetailsList.isNotEmpty()
        ) {
            trackEvent(AnalyticsEvent.PURCHASE_INITIATED, impressionId)
            val details = skuDetailsList.first()
            val request =
                PurchaseRequest(details.sku, details.priceAmountMicros, details.priceCurrencyCode, impressionId)
            manager.launchSubscriptionPurchase(activity, request, details)
        } else {
            showLoadFailedDialog()
        }
    }

    /**
     * Only SUCCESS_REMOTE counts as loaded; any other status shows a dialog that finishes the
     * screen on dismiss. A SUCCESS_REMOTE without data changes nothing. For example, an ELITE card
     * makes both views visible, a PREMIUM card only the title, and other types leave both as they
     * were.
     */
    fun handleRateCardResult(result: RetrofitResult<RateCard>) {
        if (result.status == RetrofitResult.Status.SUCCESS_REMOTE) {
            result.data?.let {
                if (rateCardType == RateCardType.ELITE || rateCardType == RateCardType.PREMIUM) {
                    titleVisibility = View.VISIBLE
                    if (rateCardType == RateCardType.ELITE) {
                        eliteVisibility = View.VISIBLE
                    }
                }
                mRateCard.setValueOnMain(RetrofitResult.successRemote(it))
            }
        } else {
            showLoadFailedDialog(true)
        }
    }

    /**
     * The flag is passed as the first argument of BasicDialogEvent; it defaults to false, so the
     * screen stays open after dismissal.
     */
    fun showLoadFailedDialog(finishOnDismiss: Boolean = false) {
        mEvent.setValueOnMain(BasicDialogEvent(finishOnDismiss, R.string.load_failed_title, R.string.load_failed_message))
    }

    /**
     * Keys with a null value are left out, so a missing impression id or error message is simply
     * not sent; the purchase type is always subscription and the origin is this class name.
     */
    fun trackEvent(
        type: AnalyticsEvent,
        impressionId: String?,
        errorMessage: String? = null,
    ) {
        val map = HashMap<String, String>()
        map.putIfNotNull(AnalyticsKeys.RATE_CARD_IMPRESSION_ID, impressionId)
        map.putIfNotNull(AnalyticsKeys.ERROR_MESSAGE, errorMessage)
        map.putIfNotNull(AnalyticsKeys.PURCHASE_TYPE, AnalyticsKeys.VALUE_SUBSCRIPTION)
        map.putIfNotNull(AnalyticsKeys.ORIGIN, TAG)
        EventTrackingManager.getInstance().track(AnalyticsEventBuilder().setEvent(type).setParams(map).build())
    }

    /**
     * Checks the SKU result the same way as startPurchase, but also passes the first existing
     * subscription to the billing manager along with the new SKU.
     */
    suspend fun startUpgradePurchase(
        activity: Activity,
        result: SkuDetailsResult,
    ) {
        val skuDetails = result.skuDetailsList
        if (result.responseCode == BillingResponseCode.OK && skuDetails != null &&
            skuDetails.isNotEmpty()
        ) {
            trackEvent(AnalyticsEvent.PURCHASE_INITIATED, impressionId)
            val details = skuDetails.first()
            val request =
                PurchaseRequest(details.sku, details.priceAmountMicros, details.priceCurrencyCode, impressionId)
            val purchase = manager.getFirstSubscription()
            manager.launchSubscriptionUpgrade(
                activity,
                request,
                purchase,
                details
            )
        } else {
            showLoadFailedDialog()
        }
    }

    /**
     * Requests the location permissions from the user via this activity.
     */
    fun requestLocationPermission(activity: Activity?) {
        // A null activity is ignored without logging the prompt.
        activity ?: return
        AnalyticsUtil.logEvent(TAG, AnalyticsEvent.LOCATION_PROMPT)
        // The user's answer goes to the activity's permission callback under this request code,
        // not to this ViewModel.
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            ),
            422
        )
    }

    /**
     * Callback for post billing result. On success the balances are refreshed.
     * We will send the result through without modification.
     */
    fun onBillingResult(billingResult: SwipeBillingResult) {
        // SUCCESS and USER_CANCELED are tracked and forwarded, PROCESSING is forwarded without
        // tracking, and anything else, UNKNOWN and FAILED included, goes through onPurchaseError,
        // which posts FAILED.
        Logger.debug("Billing Result: $billingResult")
        when (billingResult) {
            SwipeBillingResult.SUCCESS -> {
                MemberManager.refreshBalances()
                trackEvent(AnalyticsEvent.PURCHASE_COMPLETED, impressionId)
                // Push the event and let the activity handle it.
                mBillingResult.setValueOnMain(billingResult)
            }
            SwipeBillingResult.USER_CANCELED -> {
                trackEvent(AnalyticsEvent.PURCHASE_CANCELED, impressionId)
                // Push the cancellation and let the activity handle it.
                mBillingResult.setValueOnMain(billingResult)
            }
            SwipeBillingResult.PROCESSING -> {
                mBillingResult.setValueOnMain(billingResult)
            }
            else -> {
                // Any other result is treated as a failed purchase.
                onPurchaseError(
                    Exception("Purchase resulted in an unsuccessful result: $billingResult"),
                    BillingErrorCode.PurchaseFailed
                )
            }
        }
    }

    /**
     * Unlike trackEvent, a missing impression id is sent as an empty string, and no purchase type
     * or origin is added.
     */
    fun onRateCardDismissed() {
        val map = mutableMapOf<String, String>()
        map[AnalyticsKeys.RATE_CARD_IMPRESSION_ID] = impressionId ?: ""
        EventTrackingManager.getInstance().track(AnalyticsEventBuilder().setEvent(AnalyticsEvent.RATE_CARD_DISMISSED).setParams(map).build())
    }

    /**
     * The purchase goes ahead only when the location permission is granted and location services
     * are on. If services are off, the user is prompted to enable them; if only the permission is
     * missing, it is requested. Neither of those paths continues the purchase, so the user has to
     * press continue again.
     */
    fun onContinueSelected(
        activity: Activity?,
        selectedPackage: PackageViewModel2?,
    ) {
        activity ?: return
        val isLocationServicesEnabled = LocationHelper.isLocationServicesEnabled(activity)
        if (LocationHelper.hasLocationPermission(activity) && isLocationServicesEnabled) {
            loadUserWhenLocated(activity)
            // Location services are on and we have access, if we have a package then we will continue.
            maybeContinue(activity, selectedPackage)
        } else {
            // Either location services not active or no access
            if (!isLocationServicesEnabled) {
                // If location services not active, prompt for them and handle the outcome.
                AnalyticsUtil.logEvent(TAG, AnalyticsEvent.LOCATION_SERVICE_PROMPT)
                // The prompt suspends until the user answers, so it runs in viewModelScope and its
                // result goes to onLocationPermissionResult.
                viewModelScope.launch {
                    onLocationPermissionResult(
                        activity,
                        LocationHelper.promptEnableLocationServices(activity)
                    )
                }
            } else {
                // Request the location permission from the user
                requestLocationPermission(activity)
            }
        }
    }

    suspend fun initialize(packageType: PackageType) {
        manager.packageType = packageType
        // Later calls refresh balances and load the card again, since init has reset it to
        // loading. The collectors from the first call are not started again, which avoids
        // duplicate fetchRateCard and onBillingResult handling.
        if (initialized) {
            // Invalidate the membership balances cache to get the latest isPremium() and isElite()
            // values.
            MemberManager.refreshBalances()
            // The loaded level is forgotten, so an unchanged membership does not skip the load.
            currentMemberInfo = null
            fetchRateCard(MemberManager.getBalances())
        } else {
            initialized = true

            // catch comes before collection, so an upstream billing error is reported as a failed
            // purchase and ends this collector.
            manager.getBillingUpdatesFlow()
                .catch { onPurchaseError(it, BillingErrorCode.PurchaseFailed) }
                .safeCollectNotNull(viewModelScope) {
                    onBillingResult(it)
                }

            // Load the rate card from the server whenever the member info changes.
            MemberManager.balancesSubjectFlow.safeCollect(viewModelScope) {
                fetchRateCard(it)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the billing connection together with the ViewModel.
        manager.disposeBilling()
    }

    fun isAutoRenewalLanguageTest(): Boolean {
        // True only when the active AutoRenewalLanguage cohort is the test cohort.
        return ABTest.AutoRenewalLanguage.findActiveCohort() == TestCohort.AutoRenewalLanguage
    }

    @VisibleForTesting
    suspend fun handleTransaction(
        activity: Activity?,
        pack: PackageViewModel2,
    ) {
        // Waits for the first non-null SKU details for this package; an exception reports
        // ProductRequestFailed and stops, and a result that is not a SkuDetailsResult ends the
        // call silently.
        val result =
            try {
                manager.getSubscriptionSkuDetailsFlow(listOf(pack.sku))
                    .first { it != null } as SkuDetailsResult?
            } catch (t: Throwable) {
                onPurchaseError(t, BillingErrorCode.ProductRequestFailed)
                return
            } ?: return

        // Checked before any launch, so a subscription held by another account blocks the purchase
        // and shows a dialog that finishes the screen.
        if (hasWrongAccountPurchase()) {
            mEvent.setValueOnMain(BasicDialogEvent(
                true,
                R.string.billing_error_sub_wrong_account_title,
                R.string.billing_error_sub_wrong_account_message)
            )
        } else {
            if (activity != null) {
                if (pack.type == RateCardPackageType.Upgrade) {
                    startUpgradePurchase(activity, result)
                } else {
                    startPurchase(activity, result)
                }
                // Reset to UNKNOWN after launching, so the result that later arrives through the
                // billing updates flow shows up as a change.
                mBillingResult.setValueOnMain(SwipeBillingResult.UNKNOWN)
            } else {
                showLoadFailedDialog()
            }
        }
    }

    /**
     * For example, a subscription that is auto-renewing and PURCHASED, for a member not flagged as
     * a Google IAB subscriber, returns true; with no subscription it returns false.
     */
    suspend fun hasWrongAccountPurchase(): Boolean {
        val firstSubscription = manager.getFirstSubscription() ?: return false
        return firstSubscription.isAutoRenewing && firstSubscription.purchaseState ==
            Purchase.PurchaseState.PURCHASED &&
            !MemberManager.isGoogleIabSubscriber
    }

    /**
     * Must be called before the other methods. Each call stores the arguments and launches a
     * coroutine that sets the card back to loading and calls initialize, so a repeat call reloads
     * the card.
     */
    fun init(
        packageType: PackageType,
        sourceEvent: SourceEvent,
        sourceOrigin: SourceOrigin,
        rateCardType: RateCardType,
        impressionId: String?,
    ) {
        this.sourceEvent = sourceEvent
        this.sourceOrigin = sourceOrigin
        this.rateCardType = rateCardType
        this.impressionId = impressionId
        rateCardDrawable = RateCardDrawables(rateCardType)

        // On create - Load the rate card from the server.
        viewModelScope.launch {
            mRateCard.setValueOnMain(RetrofitResult.loading())
            initialize(packageType)
        }
    }

    /**
     * A null or false result is ignored; location is loaded only after an explicit grant.
     */
    fun onLocationPermissionResult(activity: Activity, satisfied: Boolean?) {
        // If satisfied is true, update the viewmodel with the user's location.
        if (satisfied == true) {
            AnalyticsUtil.logEvent(TAG, AnalyticsEvent.LOCATION_SERVICE_GRANTED)
            loadUserWhenLocated(activity)
        }
    }

    /**
     * Without a selected package there is nothing to buy, so the generic dialog is shown with the
     * screen left open.
     */
    fun maybeContinue(
        activity: Activity,
        selectedPackage: PackageViewModel2?,
    ) {
        if (selectedPackage != null) {
            viewModelScope.launch {
                handleTransaction(activity, selectedPackage)
            }
        } else {
            // There is nothing to fall back on here, show the load failed
            // Dialog and let the user try again.
            showLoadFailedDialog()
        }
    }

    companion object {
        /**
         * Used as the origin in analytics events and as the tag for location prompt logging.
         */
        private val TAG = SubscribeViewModel::class.java.name
    }
}
