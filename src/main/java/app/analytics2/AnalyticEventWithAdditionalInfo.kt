/*
 * Pairs one AnalyticEvent with its additional-info and extra-data key/value lists.
 */
package app.analytics2

data class AnalyticEventWithAdditionalInfo(
  val event: AnalyticEvent,
  val analyticsAdditionalInfoEntity: List<AdditionalInfoEntity>,
  val analyticsExtraDataEntity: List<ExtraDataEntity>
)
