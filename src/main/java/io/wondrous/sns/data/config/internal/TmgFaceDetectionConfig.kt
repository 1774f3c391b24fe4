/*
 * Supplies profile-photo face detection settings: face count and prominence criteria, per-flow
 * enabled and blocking flags selected by feature name, and the registration-date cutoff and
 * non-blocking interval for the facebookReg flow. Each getter resolves its experiment from the
 * ConfigContainer on every read. Feature names are matched against the INFO_ constants. The cutoff
 * date is parsed with one SimpleDateFormat shared by all instances through the companion object,
 * and it falls back to a fixed calendar date when the value is absent or unparseable.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.FaceDetectionConfig
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.FloatExperiment
import io.wondrous.sns.data.experiment.IntegerExperiment
import io.wondrous.sns.data.experiment.StringExperiment
import io.wondrous.sns.data.experiment.variant.BooleanVariant
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class TmgFaceDetectionConfig(
    private val config: ConfigContainer = EmptyConfigContainer()
) : FaceDetectionConfig {

    /**
     * Returns the single lazily built formatter from the companion, so every instance and thread
     * shares it, and parsing must hold a lock on it.
     */
    private val dateFormat: SimpleDateFormat
        get() = fbRegDateFormat.value

    override val profilePhotoMinFaces: Int
        get() = minFacesExperiment.resolveValue(config)

    /**
     * Seeded with Integer.MAX_VALUE, which leaves the upper face count effectively unbounded until
     * it is configured.
     */
    override val profilePhotoMaxFaces: Int
        get() = maxFacesExperiment.resolveValue(config)

    override val profilePhotoMinProminence: Float
        get() = minAreaExperiment.getFloat(config)

    /**
     * Each known feature name maps to its own enabled experiment. "none" is always enabled, and
     * any unrecognised name, including one that differs only in case, is disabled.
     */
    override fun isFeatureEnabled(feature: String): Boolean = when (feature) {
        INFO_FACEBOOK_REG -> facebookRegEnabledExperiment.isEnabled(config)
        INFO_POST_REG -> postRegEnabledExperiment.isEnabled(config)
        INFO_ROADBLOCK -> roadblockEnabledExperiment.isEnabled(config)
        INFO_FIRST_PHOTO -> firstPhotoEnabledExperiment.isEnabled(config)
        INFO_EXISTING_PROFILE_PHOTOS -> existingPhotoEnabledExperiment.isEnabled(config)
        INFO_MIN_PHOTO_BLOCKER -> minPhotoBlockerEnabledExperiment.isEnabled(config)
        INFO_NONE -> true // "none"
        else -> false
    }

    /**
     * The fallbacks are the reverse of isFeatureEnabled: "none" never blocks, while an
     * unrecognised name counts as blocking, so a misspelt feature blocks rather than passing
     * through.
     */
    override fun isFeatureBlocking(feature: String): Boolean = when (feature) {
        INFO_FACEBOOK_REG -> facebookRegBlockingExperiment.isEnabled(config)
        INFO_POST_REG -> postRegBlockingExperiment.isEnabled(config)
        INFO_ROADBLOCK -> roadblockBlockingExperiment.isEnabled(config)
        INFO_FIRST_PHOTO -> firstPhotoBlockingExperiment.isEnabled(config)
        INFO_EXISTING_PROFILE_PHOTOS -> existingPhotoBlockingExperiment.isEnabled(config)
        INFO_MIN_PHOTO_BLOCKER -> minPhotoBlockerBlockingExperiment.isEnabled(config)
        INFO_NONE -> false // "none"
        else -> true
    }

    override val facebookRegMinRegistrationDate: Date
        get() {
            // Parses the configured string as yyyy-MM-dd while holding a lock on the shared
            // formatter, because SimpleDateFormat keeps mutable parse state. A null value, or any
            // exception caught by runCatching, ends the chain as null and control falls through to
            // the default date; only a successful parse returns early. The formatter is lenient by
            // default, so out-of-range fields roll over instead of failing, and text after a valid
            // date is ignored.
            facebookRegDateExperiment.resolveValue(config)
                ?.let { value -> runCatching { dateFormat.let { f -> synchronized(f) { f.parse(value) } } }.getOrNull() }
                ?.let { date -> return date }
            return facebookRegDefaultDate
        }

    override val facebookRegNonBlockingMillis: Long
        get() {
            // The experiment holds seconds. The seeded 24 hours is 86,400 seconds, which converts
            // to 86,400,000 ms.
            val nonBlockingMillis = facebookRegNonBlockingFrequencyExperiment.resolveValue(config).toLong()
            return TimeUnit.SECONDS.toMillis(nonBlockingMillis)
        }

    override val isProfilePhotoDetectionEnabled: Boolean
        get() = profilePhotoDetectionExperiment.isEnabled(config)

    private companion object {

        const val INFO_EXISTING_PROFILE_PHOTOS = "existingProfilePhotos"
        const val INFO_ROADBLOCK = "roadblock"
        const val INFO_POST_REG = "postReg"
        const val INFO_FIRST_PHOTO = "firstPhoto"
        const val INFO_FACEBOOK_REG = "facebookReg"
        const val INFO_MIN_PHOTO_BLOCKER = "minPhotoBlocker"
        const val INFO_NONE = "none"
        // lazy uses synchronised initialisation by default, so only one formatter is ever built.
        // Locale.US keeps parsing independent of the device locale.
        val fbRegDateFormat = lazy { SimpleDateFormat("yyyy-MM-dd", Locale.US) }

        val profilePhotoDetectionExperiment = BooleanExperiment.create("faceDetection.profilePhoto.enabled", BooleanVariant.OFF)

        val minFacesExperiment = IntegerExperiment.ofInt("faceDetection.profilePhoto.criteria.minFaces", 1)
        val maxFacesExperiment = IntegerExperiment.ofInt("faceDetection.profilePhoto.criteria.maxFaces", Integer.MAX_VALUE)
        val minAreaExperiment = FloatExperiment.ofFloat("faceDetection.profilePhoto.criteria.minArea", 0.15f)

        val existingPhotoEnabledExperiment = BooleanExperiment.create("faceDetection.profilePhoto.existingPhoto.enabled", BooleanVariant.OFF)
        val existingPhotoBlockingExperiment = BooleanExperiment.create("faceDetection.profilePhoto.existingPhoto.blocking", BooleanVariant.OFF)

        val roadblockEnabledExperiment = BooleanExperiment.create("faceDetection.profilePhoto.roadblock.enabled", BooleanVariant.OFF)
        val roadblockBlockingExperiment = BooleanExperiment.create("faceDetection.profilePhoto.roadblock.blocking", BooleanVariant.OFF)

        val postRegEnabledExperiment = BooleanExperiment.create("faceDetection.profilePhoto.postReg.enabled", BooleanVariant.OFF)
        val postRegBlockingExperiment = BooleanExperiment.create("faceDetection.profilePhoto.postReg.blocking", BooleanVariant.OFF)

        val minPhotoBlockerEnabledExperiment = BooleanExperiment.create("faceDetection.profilePhoto.minPhotoBlocker.enabled", BooleanVariant.OFF)
        val minPhotoBlockerBlockingExperiment = BooleanExperiment.create("faceDetection.profilePhoto.minPhotoBlocker.blocking", BooleanVariant.OFF)

        val firstPhotoEnabledExperiment = BooleanExperiment.create("faceDetection.profilePhoto.firstPhoto.enabled", BooleanVariant.OFF)
        val firstPhotoBlockingExperiment = BooleanExperiment.create("faceDetection.profilePhoto.firstPhoto.blocking", BooleanVariant.OFF)

        val facebookRegEnabledExperiment = BooleanExperiment.create("faceDetection.profilePhoto.facebookReg.enabled", BooleanVariant.OFF)
        val facebookRegBlockingExperiment = BooleanExperiment.create("faceDetection.profilePhoto.facebookReg.blocking", BooleanVariant.OFF)
        val facebookRegDateExperiment = StringExperiment.ofString("faceDetection.profilePhoto.facebookReg.registrationDate")
        val facebookRegNonBlockingFrequencyExperiment =
            IntegerExperiment.ofInt("faceDetection.profilePhoto.facebookReg.nonBlockingFrequencySeconds",
                TimeUnit.HOURS.toSeconds(24).toInt())

        // clear() resets every field, including the time of day, before the date is set, so the
        // result is midnight of that day in the device's default time zone. It is computed once,
        // when the companion loads, and is shared by all instances.
        val facebookRegDefaultDate = Calendar.getInstance(Locale.US)
            .apply {
                clear()
                set(2020, Calendar.APRIL, 15)
            }
            .time

    }
}
