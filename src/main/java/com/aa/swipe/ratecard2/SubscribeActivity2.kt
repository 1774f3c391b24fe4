/*
 * Shows a subscription rate card and returns RESULT_OK to its caller once a purchase succeeds.
 * onCreate inflates the data-bound layout and registers LiveData observers before initializing the
 * view model from the launch extras. Only a remote rate card result reaches bindRateCard, which
 * fills the binding, the auto-rotating feature pager, the legal text with its terms link and the
 * package options. Billing results and view model events drive the progress indicator, finishing
 * or other actions. A location permission flow sends a refusal that will not be re-prompted to the
 * app settings, and asks again through the view model on return.
 */
package com.aa.swipe.ratecard2

import analytics.events.AnalyticsEvent
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import com.aa.swipe.WebViewActivity
import com.aa.swipe.billing.SwipeBillingResult
import com.aa.swipe.image.PicassoImageLoader
import com.aa.swipe.model.PremiumFeature
import com.aa.swipe.model.RateCard
import com.aa.swipe.model.User
import com.aa.swipe.rate_card.PackageType
import com.aa.swipe.rate_card.RateCardType
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.retrofit.RetrofitResult
import com.aa.swipe.util.AnalyticsUtil
import com.aa.swipe.viewmodel.LegacyViewModelFactory
import com.elvodex.util.CarePageUrls
import com.aa.swipe.R
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import com.aa.swipe.databinding.ActivitySubscribe2Binding
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@ExperimentalCoroutinesApi
@FlowPreview
@AndroidEntryPoint
class SubscribeActivity2 : Hilt_SubscribeActivity2(), SubscribeInterpreter {

    companion object {
        const val EXTRA_TYPE = "extraType"
        const val EXTRA_ORIGIN = "extraOrigin"
        const val EXTRA_IMPRESSION_ID = "extraImpressionId"
        const val EXTRA_SOURCE_EVENT = "extraSourceEvent"
        const val EXTRA_THUMB_URL = "extraThumbUrl"
        const val EXTRA_NAME = "extraName"
        const val EXTRA_USER_ID = "extraUserId"
        const val EXTRA_GENDER = "extraGender"
        /**
         * Request code for the app settings screen; onActivityResult re-requests location
         * permission when it comes back.
         */
        const val DEVICE_SETTINGS_CODE = 555

        /**
         * When a result with this code returns RESULT_OK, the activity finishes with RESULT_OK,
         * just as on billing success.
         */
        const val PAYMENT_REQUEST_CODE = 1234

        /**
         * Only permission results with this code are handled in onRequestPermissionsResult.
         */
        const val MY_PERMISSIONS_REQUEST_FINE_LOCATION = 422
        const val IS_PREFERENCE_CREDIT_CARD = "isPreferenceCreditCard"

        /**
         * Delay in milliseconds between automatic feature page changes and after the last touch on
         * the pager.
         */
        const val TIME_FOR_AUTO_UPDATE = 4000L

        /**
         * Builds the launch intent. observeViewModel casts the type, origin and source event
         * extras to non-null types, so all three must be present. User extras are only added when
         * a user is given; the thumbnail URL is later passed to the feature adapter.
         */
        fun createIntent(
            context: Context,
            type: RateCardType,
            origin: SourceOrigin,
            sourceEvent: SourceEvent,
            sourceImpressionId: String? = null,
            user: User? = null
        ): Intent {
            return Intent(context, SubscribeActivity2::class.java).apply {
                putExtra(EXTRA_TYPE, type)
                putExtra(EXTRA_ORIGIN, origin)
                putExtra(EXTRA_SOURCE_EVENT, sourceEvent)
                putExtra(EXTRA_IMPRESSION_ID, sourceImpressionId)
                user?.let {
                    putExtra(EXTRA_THUMB_URL, user.getThumbnail())
                    putExtra(EXTRA_NAME, user.name)
                    putExtra(EXTRA_USER_ID, user.id)
                    putExtra(EXTRA_GENDER, user.gender)
                }
            }
        }
    }

    private val TAG = "SubscribeActivity2"
    /**
     * Used as the screen name for analytics events logged here.
     */
    override val screenName: String = TAG

    /**
     * Scoped to this activity through viewModels, so it outlives configuration changes and is
     * shared by every observer registered below.
     */
    private val viewModel: SubscribeViewModel by viewModels { LegacyViewModelFactory(this) }
    private lateinit var binding: ActivitySubscribe2Binding

    @Inject
    lateinit var countDownListener: RateCardCountDownListener

    @Inject
    lateinit var imageLoader: PicassoImageLoader
    /**
     * Lazy, so the adapter is built on first use, after Hilt has injected imageLoader during
     * super.onCreate.
     */
    private val featureAdapter: SubscriptionFeaturesAdapter2 by lazy {
        SubscriptionFeaturesAdapter2(imageLoader)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before observeViewModel, whose observers write to its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_subscribe2)
        observeViewModel()

        binding.apply {
            lifecycleOwner = this@SubscribeActivity2
            // Drawables are only set when the view model already has them; otherwise the layout
            // keeps its defaults.
            this@SubscribeActivity2.viewModel.rateCardDrawable?.let {
                rateCardDrawables = it
            }
            countDownListener = this@SubscribeActivity2.countDownListener
            // Hands the activity lifecycle to the countdown view so it gets start and stop
            // callbacks.
            this@SubscribeActivity2.lifecycle.addObserver(tvCountdown)
        }
    }

    private fun observeViewModel() {
        // Only SUCCESS_REMOTE with non-null data binds the card; SUCCESS_LOCAL and CANCELLED just
        // hide the spinner, and other statuses change nothing.
        viewModel.rateCard.observe(this) {
            when (it.status) {
                RetrofitResult.Status.LOADING -> {
                    binding.activitySubscribe2ProgressIndicator.visibility = View.VISIBLE
                }
                RetrofitResult.Status.CANCELLED -> {
                    binding.activitySubscribe2ProgressIndicator.visibility = View.GONE
                }
                RetrofitResult.Status.SUCCESS_LOCAL -> {
                    binding.activitySubscribe2ProgressIndicator.visibility = View.GONE
                }
                RetrofitResult.Status.SUCCESS_REMOTE -> {
                    binding.activitySubscribe2ProgressIndicator.visibility = View.GONE
                    it.data?.let {
                        bindRateCard(it)
                    }
                }
                else -> {
                }
            }
        }
        // Runs after the rate card observer is registered, so loading started by init is shown by
        // that observer.
        viewModel.init(
            PackageType.SUBSCRIPTION,
            intent.getSerializableExtra(EXTRA_SOURCE_EVENT) as SourceEvent,
            intent.getSerializableExtra(EXTRA_ORIGIN) as SourceOrigin,
            intent.getSerializableExtra(EXTRA_TYPE) as RateCardType,
            intent.getStringExtra(EXTRA_IMPRESSION_ID)
        )

        // Each billing outcome except PROCESSING hides the spinner; SUCCESS instead reports
        // RESULT_OK to the caller and closes the screen.
        viewModel.billingResult.observe(this) { result ->
            when (result) {
                SwipeBillingResult.USER_CANCELED -> binding.activitySubscribe2ProgressIndicator.visibility =
                    View.GONE

                SwipeBillingResult.PROCESSING -> binding.activitySubscribe2ProgressIndicator.visibility =
                    View.VISIBLE

                SwipeBillingResult.NO_PURCHASES,
                SwipeBillingResult.UNKNOWN,
                SwipeBillingResult.FAILED -> binding.activitySubscribe2ProgressIndicator.visibility =
                    View.GONE

                SwipeBillingResult.SUCCESS -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                else -> {}
            }
        }

        // Each event hides the spinner and then acts on this activity as its interpreter.
        viewModel.event.observe(this) {
            binding.activitySubscribe2ProgressIndicator.visibility = View.GONE
            it.performAction(this)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showPremiumFeatures(premiumFeatures: List<PremiumFeature>) {
        // The cooldown and thumbnail can be null when there is no member info or no user was
        // passed in createIntent.
        featureAdapter.updateFeatures(
            premiumFeatures,
            viewModel.rateCardType,
            viewModel.sourceEvent,
            viewModel.currentMemberInfo?.cooldownRemaining,
            intent.getStringExtra(EXTRA_THUMB_URL)
        )
        binding.activitySubscribe2FeaturesPager.adapter = featureAdapter
        binding.activitySubscribe2Tablayout.setupWithViewPager(binding.activitySubscribe2FeaturesPager, true)
        // Returning false leaves the pager free to handle the swipe itself. Removing first keeps
        // only one pending autoSwipe, so rapid touches do not queue extra page changes.
        binding.activitySubscribe2FeaturesPager.setOnTouchListener { _, _ ->
            // Any touch restarts the auto-swipe timer
            binding.activitySubscribe2FeaturesPager.removeCallbacks(autoSwipe)
            binding.activitySubscribe2FeaturesPager.postDelayed(
                autoSwipe,
                TIME_FOR_AUTO_UPDATE
            )
            false
        }

        // Returning true consumes every touch, so tabs act only as page indicators.
        binding.activitySubscribe2Tablayout.setOnTouchListener { _, _ ->
            // Disables touch events on TabLayout
            true
        }

        // Starts the rotation loop that showNextFeature keeps alive.
        binding.activitySubscribe2FeaturesPager.postDelayed(
            autoSwipe,
            TIME_FOR_AUTO_UPDATE
        )
    }

    /**
     * Held in one field so the same instance can be both posted and removed from the pager's
     * queue.
     */
    private val autoSwipe: Runnable = Runnable { showNextFeature() }

    private fun showNextFeature() {
        // Wraps to the first page after the last, e.g. with 3 features and current item 2 the next
        // index is 0. With no features the rotation stops here.
        if (featureAdapter.count == 0) return
        val nextIdx =
            (binding.activitySubscribe2FeaturesPager.currentItem + 1) % featureAdapter.count
        binding.activitySubscribe2FeaturesPager.setCurrentItem(nextIdx, true)
        // Reposts itself, so pages keep advancing every TIME_FOR_AUTO_UPDATE ms, e.g. 0, 1, 2, 0
        // with three features.
        binding.activitySubscribe2FeaturesPager.postDelayed(autoSwipe, TIME_FOR_AUTO_UPDATE)
    }

    /**
     * Called for each remote success; the data-bound layout reads rateCard and viewModel from the
     * binding.
     */
    private fun bindRateCard(rateCard: RateCard) {
        binding.rateCard = rateCard
        binding.viewModel = viewModel
        rateCard.premiumFeatures?.let { showPremiumFeatures(it.toList()) }
        setupLegalText(rateCard.rateCardLegal?.header, rateCard.rateCardLegal?.text)

        // With no rate card type on the view model, ELITE is passed as the fallback.
        binding.activitySubscribe2OptionsContainer.setPackages(
            rateCard.type,
            viewModel.rateCardType ?: RateCardType.ELITE,
            rateCard.packages
        )

        // The bottom shade is only shown for a single package; otherwise it keeps its layout
        // visibility.
        if (rateCard.packages.size == 1) {
            binding.activitySubscribe2BottomShade.visibility = View.VISIBLE
        }

        // Fades the content in from fully transparent, then stretches it to at least the
        // background's current height.
        ObjectAnimator.ofFloat(binding.activitySubscribe2ContentContainer, "alpha", 0f, 1f).start()
        binding.activitySubscribe2ContentContainer.minHeight =
            binding.activitySubscribe2Background.height
    }

    /**
     * Chooses between a fixed test disclaimer and the server's legal text; in both, one
     * ClickableSpan opens the terms page.
     */
    private fun setupLegalText(legalHeader: String?, legalText: String?) {
        // Set up a ClickableSpan for the terms link
        val termsClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(v: View) {
                onTermsLinkClicked()
            }
        }

        // The span covers the first match of the terms string inside the test disclaimer.
        if (viewModel.isAutoRenewalLanguageTest()) {
            val termPart1 = getString(R.string.terms)
            val spannableString =
                SpannableString(getString(R.string.auto_renewal_test_text))

            spannableString.setSpan(
                termsClickableSpan,
                spannableString.indexOf(termPart1),
                spannableString.indexOf(termPart1) + termPart1.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The test text view needs LinkMovementMethod, or the span never gets clicks.
            binding.autoRenewalLanguage.legalDisclaimerTestText.apply {
                text = spannableString
                // Hyperlink text triggers onClick
                movementMethod = LinkMovementMethod.getInstance()
            }
        } else {
            // When either the header or the text is null or empty, nothing is changed and no link
            // is set.
            if (!legalHeader.isNullOrEmpty() && !legalText.isNullOrEmpty()) {
                // The span runs from beginIndex up to lastIndex, which is exclusive, so the last
                // character is never linked. For a text of 100 characters, lastIndex is 99, giving
                // the range 87 to 99 in English or 84 to 99 in Spanish. The text must have at
                // least 13 characters (16 in Spanish) for beginIndex to stay non-negative.
                val lastIndex: Int = legalText.length - 1

                // Spanish text is longer, so the link covers more trailing characters
                val beginIndex =
                    if (Locale.getDefault().language == "es") {
                        lastIndex - 15
                    } else {
                        lastIndex - 12
                    }

                // Create a SpannableString from the input text
                val spannableString = SpannableString(legalText)

                // Apply the clickable span to the specified range of characters
                spannableString.setSpan(
                    termsClickableSpan,
                    beginIndex,
                    lastIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Set the text of the TextView
                binding.autoRenewalLanguage.apply {
                    activitySubscribe2LegalDisclaimerHeader.text = legalHeader
                    legalDisclaimerText.text = spannableString
                    legalDisclaimerText.movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }
    }

    private fun onTermsLinkClicked() {
        termsOfUseClicked()
    }

    /**
     * Opens the terms of use in WebViewActivity, titled from resources, with the URL built from
     * the terms path.
     */
    fun termsOfUseClicked() {
        startActivity(
            WebViewActivity.createIntent(
                this,
                getString(R.string.terms_of_use),
                CarePageUrls.getUrl(this, R.string.url_path_terms)
            )
        )
    }

    /**
     * Opens this app's system details page, where the user can grant location manually; the return
     * is caught with DEVICE_SETTINGS_CODE.
     */
    private fun openAppSettings() {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", packageName, null)
        )
        startActivityForResult(intent, DEVICE_SETTINGS_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A payment screen that returns RESULT_OK ends this screen the same way as billing
        // SUCCESS.
        if (requestCode == PAYMENT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        } else if (requestCode == DEVICE_SETTINGS_CODE) {
            // Check if location permission got granted
            viewModel.requestLocationPermission(this)
        }
    }

    /**
     * The dismissal is reported after the default back handling has started finishing the
     * activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.onRateCardDismissed()
    }

    /**
     * Reports the dismissal before finishing, the same report made on back press.
     */
    override fun onCloseClicked() {
        viewModel.onRateCardDismissed()
        finish()
    }

    override fun onContinueSelected() {
        // Passes whichever package the options container currently has selected.
        viewModel.onContinueSelected(this, binding.activitySubscribe2OptionsContainer.selectedPackage)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == MY_PERMISSIONS_REQUEST_FINE_LOCATION) {
            if (grantResults.isNotEmpty()) {
                // A single granted entry is enough to log the grant and continue loading the user.
                if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
                    AnalyticsUtil.logEvent(screenName, AnalyticsEvent.LOCATION_GRANTED)
                    viewModel.loadUserWhenLocated(this)
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                    AlertDialog.Builder(this).apply {
                        setPositiveButton(R.string.location_settings) { di, _ ->
                            onSettingsDialogConfirmed(di)
                        }
                        setNegativeButton(R.string.location_cancel) { di, _ ->
                            onDialogDismissed(di)
                        }
                        create().apply {
                            setView(
                                this@SubscribeActivity2.layoutInflater.inflate(R.layout.location_prompt, null)
                            )
                            // The negative button only exists after show(), so its text colour is
                            // set afterwards.
                            show()
                            getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                                ContextCompat.getColor(
                                    this@SubscribeActivity2,
                                    R.color.textGrey
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the app settings; the returning result leads back through onActivityResult.
     */
    private fun onSettingsDialogConfirmed(dialog: DialogInterface) {
        openAppSettings()
    }

    /**
     * Cancel only closes the dialog and leaves the permission denied.
     */
    private fun onDialogDismissed(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
