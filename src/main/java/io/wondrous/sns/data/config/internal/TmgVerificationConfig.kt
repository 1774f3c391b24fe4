/*
 * Exposes identity-verification settings by resolving companion experiment keys against the
 * injected container on every property read. Liveness options live under "verification.liveness".
 * badgeConfig wraps the same container, not a sub-container, in a new TmgVerificationBadgeConfig
 * on each access, so badge keys are looked up by their full path.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.VerificationBadgeConfig
import io.wondrous.sns.data.config.VerificationConfig
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.IntegerExperiment
import io.wondrous.sns.data.experiment.StringExperiment
import io.wondrous.sns.data.experiment.variant.BooleanVariant

class TmgVerificationConfig(private val config: ConfigContainer = EmptyConfigContainer()) : VerificationConfig {

    /**
     * termsUrl is declared without a default and forced non-null with !!, so callers need the key
     * to resolve to a value or this read throws NullPointerException.
     */
    override val termsUrl: String
        get() = Companion.termsUrl.resolveValue(config)!!

    /**
     * Nullable: the key is read with no default and passed through as is.
     */
    override val licenseKey: String?
        get() = Companion.licenseKey.resolveValue(config)

    override val licenseText: String?
        get() = Companion.licenseText.resolveValue(config)

    override val enrollEnbled: Boolean
        get() = enrollEnabled.isEnabled(config)

    override val ageEstimationEnabled: Boolean
        get() = Companion.ageEstimationEnabled.isEnabled(config)

    override val faceMapEncryptionKey: String?
        get() = Companion.faceMapEncryptionKey.resolveValue(config)

    /**
     * Defaults to 100 when the container does not override it.
     */
    override val rewardAmount: Int
        get() = Companion.rewardAmount.resolveValue(config)

    /**
     * A fresh wrapper per read; holding on to one instance does not freeze its values, since it
     * also re-reads the shared container.
     */
    override val badgeConfig: VerificationBadgeConfig
        get() = TmgVerificationBadgeConfig(config)

    companion object {
        val termsUrl = StringExperiment.ofString("verification.termsUrl")
        val rewardAmount = IntegerExperiment.ofInt("verification.rewardAmount", 100)
        val faceMapEncryptionKey = StringExperiment.ofString("verification.faceMapEncryptionKey")

        // The age and enroll flags are both liveness parameters and both start off.
        val ageEstimationEnabled =
            BooleanExperiment.create("verification.liveness.parameters.age", BooleanVariant.OFF)
        val enrollEnabled = BooleanExperiment.create("verification.liveness.parameters.enroll", BooleanVariant.OFF)
        val licenseText = StringExperiment.ofString("verification.liveness.licenseText")
        val licenseKey = StringExperiment.ofString("verification.liveness.licenseKey")
    }
}
