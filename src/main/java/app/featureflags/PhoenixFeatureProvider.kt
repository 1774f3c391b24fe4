package app.featureflags

import attribute.value.SettingKey
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.app.swipe.main.AppConfiguration
import kotlinx.coroutines.flow.StateFlow

class PhoenixFeatureProvider(
    private val userSettingsManager: UserSettingsManager,
    private val appConfiguration: AppConfiguration
) {

    /**
     * Built on first read; resetPhaseFlags installs a fresh Lazy so the next read rebuilds all
     * three flags together.
     */
    private var cachedPhaseFlags: Lazy<PhaseFlags> = createPhaseFlagsLazy()
    private var isResetRequested = false

    private fun buildPhaseFlags(): PhaseFlags {
        // The reset request is used up by the one build that follows it; later builds return
        // persisted settings again.
        val forceEvaluate = isResetRequested
        isResetRequested = false

        return PhaseFlags(
            phase0 = resolvePhaseFlag(
                flag = FeatureFlags.PhoenixPhase0Enabled,
                settingType = SettingKey.PHOENIX_PHASE_0_ENABLED,
                configFlow = appConfiguration.phoenixPhase0Config(),
                forceEvaluate = forceEvaluate
            ),
            phase1 = resolvePhaseFlag(
                flag = FeatureFlags.PhoenixPhase1Enabled,
                settingType = SettingKey.PHOENIX_PHASE_1_ENABLED,
                configFlow = appConfiguration.phoenixPhase1Config(),
                forceEvaluate = forceEvaluate
            ),
            dynamic = resolvePhaseFlag(
                flag = FeatureFlags.DynamicOnboardingEnabled,
                settingType = SettingKey.PHOENIX_DYNAMIC_ENABLED,
                configFlow = appConfiguration.dynamicOnboardingConfig(),
                forceEvaluate = forceEvaluate
            )
        )
    }

    /**
     * Resolves a single Phoenix phase flag.
     * Unless evaluation is forced, an existing persisted setting is returned as is.
     * Otherwise the flag is evaluated against the app configuration and the
     * result is persisted.
     */
    internal fun resolvePhaseFlag(
        flag: FeatureFlags,
        settingType: SettingKey,
        configFlow: StateFlow<Boolean>,
        forceEvaluate: Boolean
    ): Boolean {
        // A persisted setting wins over the current flag and config until a reset forces
        // re-evaluation.
        if (!forceEvaluate) {
            userSettingsManager.getSetting(settingType.key)?.let { persisted ->
                return persisted.value.toBoolean()
            }
        }

        val newValue = if (FeatureFlags.PhoenixIgnoreFeatureConfig.isEnabled()) {
            // Use the feature flag alone, ignoring the app configuration
            flag.isEnabled()
        } else {
            // Both the flag and the config must be on; either one off gives false.
            flag.isEnabled() && configFlow.value
        }

        // Saved on every evaluation, false included, so later reads without a reset return this
        // value instead of evaluating again.
        userSettingsManager.saveSetting(settingType.key, newValue)
        return newValue
    }

    /**
     * Phoenix enabled in either phase
     */
    fun isPhoenixEnabled(): Boolean {
        return isPhase0Enabled() || isPhase1Enabled()
    }

    /** The form most callers use for [isPhoenixEnabled]. */
    fun isEnabled(): Boolean = isPhoenixEnabled()

    /** Phoenix fully rolled out: its later phase (phase 1) is on, not just the first. */
    fun isPhoenixFullyEnabled(): Boolean = isPhase1Enabled()

    /** The v25 profile wrapper screen is the Phoenix profile, so it follows [isPhoenixEnabled]. */
    fun isProfileWrapperEnabled(): Boolean = isPhoenixEnabled()

    fun isDynamicOnboardingEnabled(): Boolean = cachedPhaseFlags.value.dynamic

    fun isPhase0Enabled(): Boolean = cachedPhaseFlags.value.phase0

    fun isPhase1Enabled(): Boolean = cachedPhaseFlags.value.phase1

    /** Discounted and introductory rate card offers are requested with Phoenix (SubscriptionFeaturesRepository). */
    val isDiscountAndIntroOfferEnabled: Boolean
        get() = isPhoenixEnabled()

    private fun createPhaseFlagsLazy(): Lazy<PhaseFlags> {
        return lazy { buildPhaseFlags() }
    }

    /**
     * Forces the next read path to re-evaluate Phoenix feature flags
     * instead of returning the persisted values.
     */
    @Synchronized
    fun resetPhaseFlags() {
        isResetRequested = true
        // Setting the request flag alone would not help, because the old Lazy keeps its value; a
        // new Lazy makes the next read rebuild.
        cachedPhaseFlags = createPhaseFlagsLazy()
    }

    private data class PhaseFlags(
        val phase0: Boolean,
        val phase1: Boolean,
        val dynamic: Boolean
    )
}
