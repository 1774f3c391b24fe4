// Part of the app's backend stand-in (AppStubServer): the in-house interstitials and the members' activity events.
// The survey campaigns a test adds are served at api/v2/interstitials (InterstitialsDto: internalAds, each in
// SurveyInterstitialDto's names, and their time to live); the activity events a member's app posts
// (api/useractivityevents, UserActivityEventsPostRequestItem: a survey shown, answered or dismissed) are kept per member.
package stubs.app

class AppSurveys {

    /**
     * One posted activity event: who sent it, its name (sourceDescription), its metadata (a survey's SurveyId ...) and
     * the post that carried it (the app sends its stored events a batch per post), numbered from 1.
     */
    class ActivityEvent(val userId: String, val name: String?, val metaData: Map<String, String>, val post: Int)

    private val surveys = mutableListOf<Map<String, Any?>>()
    private val activity = mutableListOf<ActivityEvent>()
    private var posts = 0

    /** A survey campaign: its template (SurveyTemplate: default, full, medium) and its call to action (CtaAction's type). */
    @Synchronized
    fun addSurvey(id: String, header: String, subText: String, ctaText: String, ctaUrl: String?,
                  template: String = "default", ctaType: String = "externalurl") {
        surveys += mapOf("id" to id, "name" to "survey", "header" to header, "subText" to subText, "ctaText" to ctaText,
            "ctaurl" to ctaUrl, "ctaType" to ctaType, "templateType" to template)
    }

    /** The activity events a member has posted, in order. */
    @Synchronized
    fun activity(userId: String): List<ActivityEvent> = activity.filter { it.userId == userId }

    /** The answer (status, body) to an interstitial or activity request, or null when the route is none of them. */
    @Synchronized
    fun answer(method: String, route: String, userId: String, body: () -> List<*>?): Pair<Int, Any?>? =
        when {
            route == "api/v2/interstitials" && method == "GET" ->
                200 to mapOf("internalAds" to surveys.toList(), "timeToLiveInMinutes" to 60)
            route == "api/useractivityevents" && method == "POST" -> {
                val post = ++posts
                body().orEmpty().filterIsInstance<Map<*, *>>().forEach { item ->
                    val meta = (item["metaData"] as? Map<*, *>).orEmpty().entries.associate { "${it.key}" to "${it.value}" }
                    activity += ActivityEvent(userId, item["sourceDescription"] as? String, meta, post)
                }
                200 to null
            }
            else -> null
        }
}
