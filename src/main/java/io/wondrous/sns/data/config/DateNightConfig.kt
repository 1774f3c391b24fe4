package io.wondrous.sns.data.config

/**
 * Date night, the next-date event: "active" needs enabled and not paused (both are read apart).
 * The parts below are its sections in the live config ("live.nextDate.dateNight.*").
 */
data class DateNightConfig(
    val enabled: Boolean,
    val paused: Boolean,
    val statusCheckIntervalInMinutes: Int,
    val safetyPracticesUrl: String,
    val moreDetailsUrl: String?,
    val promotionalDialog: DateNightPromotionDialog,
    val privateChatLimitation: DateNightPrivateChatLimitation,
    val liveTabAnimation: DateNightTabAnimation,
    val dateTabAnimation: DateNightTabAnimation,
    val ursafe: DateNightUrsafe,
    val coffeeReward: DateNightCoffeeReward,
    val faceVerification: DateNightFaceVerification,
    val extensionNote: DateNightExtensionNote
)

data class DateNightPromotionDialog(val enabled: Boolean)

data class DateNightPrivateChatLimitation(
    val enabled: Boolean,
    val renewalPeriodInDays: Int,
    val maxDaysToShowExpDate: Int
)

data class DateNightTabAnimation(val enabled: Boolean, val repeatCount: Int)

data class DateNightUrsafe(val enabled: Boolean, val safetyPracticesUrl: String)

data class DateNightCoffeeReward(val cardName: String, val placesToVisit: List<String>)

data class DateNightFaceVerification(val checkIntervalInMillis: Int, val repeatCount: Int)

data class DateNightExtensionNote(val enabled: Boolean, val copy: String?)
