package app.welveto

/**
 * The performance traces the app records. [traceKey] is the Firebase Performance trace name;
 * traces with [mirrorToAnalytics] are also sent as a perf_trace analytics event, with their
 * flow and step when they have one.
 */
enum class TraceName(
    private val key: String,
    private val mirrored: Boolean,
    private val flowStep: FlowStep? = null,
) {
    AppColdLaunchToInteractable("app_cold_launch_to_interactable", true, FlowStep(Flow.AppLaunch, "cold")),
    AppWarmLaunchToInteractable("app_warm_launch_to_interactable", true, FlowStep(Flow.AppLaunch, "warm")),
    AppColdStartToHome("app_cold_start_to_home", true, FlowStep(Flow.AppLaunch, "home")),
    MainActivityOnCreate("main_activity_on_create", false),
    SplashSecurityProvider("splash_security_provider", true, FlowStep(Flow.Splash, "security_provider")),
    SplashSessionTokenRefresh("splash_session_token_refresh", true, FlowStep(Flow.Splash, "session_token_refresh")),
    SplashAppConfigLoad("splash_app_config_load", true, FlowStep(Flow.Splash, "app_config_load")),
    SplashFeatureStatusRefresh("splash_feature_status_refresh", true, FlowStep(Flow.Splash, "feature_status_refresh")),
    SplashProfileFetch("splash_profile_fetch", true, FlowStep(Flow.Splash, "profile_fetch")),
    SwiperFirstCards("swiper_first_cards", true),
    InboxLoad("inbox_load", true),
    EventsLoad("events_load", true),
    PhotoUpload("photo_upload", true),
    PhotoUploadReplace("photo_upload_replace", true),
    // One trace per network call: too many to mirror.
    ApiCall("api_call", false),
    ApiError("api_error", false);

    fun traceKey(): String = key

    fun mirrorToAnalytics(): Boolean = mirrored

    fun flowStep(): FlowStep? = flowStep

    /** The user flow a trace belongs to and its step in that flow. */
    class FlowStep(val flowType: Flow, val step: String)

    enum class Flow(val key: String) {
        AppLaunch("app_launch"),
        Splash("splash"),
    }
}
