/*
 * Immutable description of one filter: its selectable options, a cap on how many may be chosen,
 * and optional paid-feature requirements; the companion constants name three specific filters.
 */
package app.filter

data class AdvancedFilter(
        val id: Int,
        val type: String,
        val name: String,
        val optionLimit: Int,
        val options: List<FilterOption>,
        val filterType: FilterType2,
        val settingId: Int,
        val isPaidFilter: Boolean = false,
        val requiredFeature: Int? = null,
        val requiredFeatureName: String? = null
) {
    companion object {
        const val NEW_MEMBER_FILTER = "NewMemberFilter"
        const val RECENTLY_ACTIVE_FILTER = "RecentlyActiveFilter"
        const val SUBSCRIBER_FILTER = "SubscriberFilter"
    }
}
