// Stand-in for the app's own backend (the swipe / affinity API), which can't be had: a small HTTP
// server on this machine with in-memory state (members, phone sign-in codes, Google sign-ins, sessions, feature
// flags, client configurations, A/B tests, terms, swipe decisions, user settings, the live-streaming
// configuration and session, messages between members, unmatches, blocks and reports of members), serving only the endpoints the app's
// start and the swiper call and computing each answer from that state, in the JSON names of the app's models (User,
// ABTestItem, ProfileAffinityProfileResponse, UserSettingsV2GetResponse, DalroMexGetResponseItem, FeatureConfig,
// CollectionResponseOfGetResponseItem, TermsAndConditionsUpdate, ConfigurationSettingsResultDto (the profile layouts),
// TermsOfService, AuthAnonymousResponse, AuthPhoneNumberPutResponseDto, GenericApiError,
// SearchTelraNexPostTelraNexResponse, SpotlightSearchGetAffinitySpotlightSearchResponse (the spotlight), UserLikesV2PostResponse, LikesPlusPostResponse, UserDislikesPostResponse,
// AffinityMatchesHistoryAffinityMatchesHistoryGetResponse, SelleRexPostRequest (a block), MemberComplaintsPostRequest
// (a report), SelfEssaysPostRequest (an essay saved from the edit profile: its about-me, or a prompt's answer), ProfilePromptResponse (the prompts),
// SaveVoicePromptRequest (a voice prompt's answer: its recording kept and served back at its URL), the live-streaming configuration and session DTOs, the connections list's GetResponse, the legacy
// Conversation and Message, the likes list's SWLYResponse, the member's features status FeaturesStatus, the search filters
// SearchFilterOptionsGetSearchFilterOptionsResponse,
// UserNotificationSettingsGetResponse). The in-person events are AppEvents' (api/irl/...), the communities AppCommunities' (services/...); the
// interstitials' surveys and the members' activity events are AppSurveys'.
// The member's photos (UserPhotosV2GetResponse; uploads as UserPhotosV2PostRequestItem, the image in base64 data, or as
// the older upload's multipart form, cut to its crop) are kept
// in order; each uploaded image is served back at its photo URL.
// SMS delivery is a stand-in too: the code "sent" is read with sentCode(). Photo URLs made with photoUrl() are served
// here, each as the same small solid-colour PNG. The app reaches the server through AppBackendConfig (system property app.baseUrl).
package stubs.app

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.util.Base64
import java.util.UUID
import javax.imageio.ImageIO

class AppStubServer {

    private class Member(
        val userId: String,
        var firstName: String,
        var age: Int,
        var gender: Int,
        var genderSeeking: Int,
        var email: String?,
        photoUrls: List<String>,
        var shouldPresentCmp: Boolean = false,
        val latitude: Double,
        val longitude: Double,
        essay: String?,
        val popular: Boolean = false,
    ) {
        /** The member's essays by attribute type (SelfEssaysPostRequest's codes; a prompt's answer under its id), as last saved, in the order first saved. */
        val essays = LinkedHashMap<Int, String>().apply { essay?.let { put(ABOUT_ME, it) } }
        /** The "about me" their profile shows. */
        val essay: String? get() = essays[ABOUT_ME]
        /** The member's photos in their order: (photo id, URL). */
        val photos = photoUrls.mapIndexed { i, url -> "$userId-$i" to url }.toMutableList()
        val photoUrls: List<String> get() = photos.map { it.second }
        /** The gender identities (GENDER_IDENTITIES' ids) the member said more with, as last saved. */
        var genderIdentities: List<Int> = emptyList()
        /** The member's marketing email answers: notification type id -> agreed, as last sent. */
        val emailConsents = HashMap<Int, Boolean>()
        /** The member's voice prompt answers by prompt id, one to a place on the profile. */
        val voicePrompts = LinkedHashMap<Int, VoiceAnswer>()
    }

    /** A voice prompt's answer: its recording's id (served at its URL), length, waveform and place on the profile. */
    private class VoiceAnswer(val recordingId: String, val durationInSeconds: Double?, val waveform: List<Double>, val displayOrder: Int)

    /** A member's report of another: the reason's code (ComplaintReason; null when none was sent) and the text typed. */
    class Complaint(val from: String, val about: String, val reasonId: Int?, val text: String?)

    private class Message(val id: Int, val from: String, val to: String, val text: String, val sentAt: Instant, val read: Boolean)

    private val members = LinkedHashMap<String, Member>()
    private val accounts = HashMap<String, String>()          // phone (country code + number) -> userId
    private val sentCodes = HashMap<String, String>()         // phone -> code sent by SMS
    private val sessions = HashMap<String, String?>()         // token -> userId (null: anonymous)
    private val registrations = HashMap<String, String>()     // token -> phone of a new registration (no account yet)
    private val registrationEmails = HashMap<String, String>() // phone of a new registration -> email it gave

    /** The written prompts a member can answer (the profile's prompts configuration): prompt id -> its text. */
    val prompts = LinkedHashMap<Int, String>()
    /** The profile attributes a member answers (the attributes configuration): id -> its text and options (value -> name). */
    val profileAttributes = LinkedHashMap<Int, Pair<String, Map<Int, String>>>()
    /** The seek preferences the server offers (the attributes configuration for usage Seek): id -> its text and options (value -> name). */
    val seekPreferences = LinkedHashMap<Int, Pair<String, Map<Int, String>>>()
    /** The onboarding configuration's profile attribute steps: the attribute ids, in order; none until a test sets them. */
    val onboardingAttributes = mutableListOf<Int>()
    /** The profile-quality steps the server asks of every member (ProfileQualityType's id -> skippable); none until set. */
    val profileQualitySteps = LinkedHashMap<Int, Boolean>()
    private val selfAttributes = HashMap<String, MutableMap<Int, List<Int>>>()  // userId -> attribute id -> the option values answered
    private val seekAttributes = HashMap<String, MutableMap<Int, List<Int>>>()  // userId -> seek preference id -> the option values chosen
    /** The app features (AppFeatures: liveMarqueeEnabled, showPermanentOptOut), empty until a test sets one. */
    val appFeatures = LinkedHashMap<String, Any>()
    /** Feature flags and settings, served under the names FeatureConfig reads. */
    val featureConfig = LinkedHashMap<String, Any>(
        mapOf("search:Size" to 40, "search:Prefetch" to 10, "termsOfServiceEnabled" to true),
    )
    /** The status the feature flags are answered with: 200, or an error status while the server refuses them. */
    @Volatile var featureConfigStatus = 200
    /** How many times the feature flags were asked for, refused or not. */
    @Volatile var featureConfigRequests = 0
        private set
    /**
     * The advanced search filters the server offers (StackSearchFilter's value -> display name), in order: toggles that
     * need the AdvancedFiltering feature; none until a test adds one.
     */
    val searchFilters = LinkedHashMap<Int, String>()
    /** Client configurations (app settings, ad units ...): name -> content (JSON text). */
    val clientConfigurations = LinkedHashMap<String, String>()
    /**
     * The profile layouts (CallaRoDto: layout id -> its rows' type names, in order), served in the configuration settings;
     * none until a test sets one (the app then keeps its built-in layouts).
     */
    val profileLayouts = LinkedHashMap<Int, List<String>>()
    /**
     * The countries a phone number can be entered for (PhoneCountriesPhoneCountriesGetResponseItem's names): the phone
     * sign-in's country picker. The US, the app's default country, to start.
     */
    val phoneCountries = mutableListOf<Map<String, Any?>>(
        mapOf("countryName" to "United States", "iso2Code" to "US", "phoneCountryCode" to 1,
            "phoneValidationDetails" to mapOf("explicitLengths" to listOf(10)), "icon" to "\uD83C\uDDFA\uD83C\uDDF8"),
    )
    /** The videos (url, still image url) and images of the signed-out first screen (LaunchMedia), in order. */
    val launchVideos = mutableListOf<Pair<String, String>>()
    val launchImages = mutableListOf<String>()
    private val abTests = LinkedHashMap<String, Pair<Int, List<String>>>()   // name -> (id, cohorts)
    private val terms = LinkedHashMap<String, Pair<String, String>>()        // category -> (version, summary)
    private val acceptedTerms = HashMap<String, MutableMap<String, String>>() // userId -> category -> version
    private val termsOfService = LinkedHashMap<String, String>()              // type -> current hash
    private val tosResponses = HashMap<String, MutableMap<String, Pair<String, String>>>() // userId -> type -> (status, hash)
    private val decisions = HashMap<String, MutableMap<String, String>>()      // userId -> other userId -> like, superlike or dislike
    private val userSettings = HashMap<String, MutableMap<String, Any?>>()     // userId -> settings, under UserSettingsV2GetResponse's names
    private val profileVisibilities = listOf("Hidden", "Visible", "PrivateMode")  // the profile visibility's names, by value
    /** The account deletion survey's questions (questionId, text, items of answerId and text, showForAnswerIds), as set. */
    val deletionSurvey = mutableListOf<Map<String, Any?>>()
    private val legalConsents = HashMap<String, MutableList<Map<String, Any?>>>()  // userId -> legal consents given (document type, version)
    /** The registration's brand survey answers (answerId, answer, isTextInput), as set; none: the app skips the survey. */
    val registrationSurvey = mutableListOf<Map<String, Any?>>()
    private val registrationSurveyData = HashMap<String, List<Map<String, Any?>>>()  // userId -> the brand survey's answers sent
    private val deletionSurveyAnswers = HashMap<String, List<Pair<Int, Int>>>()  // userId -> (question, answer) given, kept after the account goes
    private val suggestionsOptedOut = HashSet<String>()  // members who turned the AI message suggestions off
    private val suggestionFeedback = HashMap<String, MutableList<Map<String, Any?>>>()  // userId -> AI suggestion feedback surveys sent
    private val notificationSettings = HashMap<String, MutableMap<String, Boolean>>() // userId -> "channel/type" -> on (unset: on)
    private val consentChoices = HashMap<String, MutableMap<String, Boolean>>() // userId -> consent category or partner id -> allowed (unset: its default)
    private val messages = mutableListOf<Message>()                           // every message sent, oldest first
    private val viewedProfiles = HashMap<String, MutableMap<String, String>>() // userId -> matched member's id -> when marked viewed
    private var liveBackend: String? = null                                  // base URL of the live module's backend
    private val liveSessions = HashMap<String, String>()                     // userId -> live session id
    private val feedback = mutableListOf<Triple<String, String, String>>()    // (userId, source, feedback) as sent
    private val blocks = HashMap<String, MutableSet<String>>()                // userId -> the members they blocked
    private val unmatches = mutableSetOf<Set<String>>()                       // the pairs of members whose match one of them ended
    private val complaints = mutableListOf<Complaint>()                      // every report, oldest first
    /** A note one member sent another (AffinityNotesPostRequest): its text, kept with the sender's like. */
    class Note(val from: String, val to: String, val content: String)
    private val notes = mutableListOf<Note>()                                 // every note sent, oldest first
    /** A member's paid features: super likes, notes and boosts left, the subscription (FeaturesStatusSubscriptionType's id), the last boost's run. */
    private class Features(var superLikes: Int = 0, var notes: Int = 0, var boosts: Int = 0, var rewinds: Int = 0, var subscriptionType: Int = 0,
                           var boostStart: Instant? = null, var boostEnd: Instant? = null) {
        /** The features the member is entitled to (the status's userFeatures names, e.g. AdvancedFilters). */
        val entitled = mutableSetOf<String>()
    }
    private val features = HashMap<String, Features>()                       // userId -> paid features
    /** The stickers a member can put on their profile (StickerResponse's catalogue): id -> category and title; none until a test adds one. */
    val stickers = LinkedHashMap<Int, Pair<String, String>>()
    private val profileStickers = HashMap<String, Map<Int, Int>>()           // userId -> sticker id -> its position on the profile
    private val standoutsSince = HashMap<String, MutableMap<String, Instant>>() // userId -> standout's userId -> first shown in their spotlight
    /** The in-app-purchase rate cards (AppRateCards): a test adds the packages of a type. */
    val rateCards = AppRateCards()
    /** The in-person events, their markets and the members' interest in them (AppEvents): a test adds events. */
    val events = AppEvents()
    /** The survey campaigns served as interstitials and the members' activity events (AppSurveys): a test adds surveys. */
    val surveys = AppSurveys()
    /** The communities: groups, their members, posts and comments (AppCommunities): a test adds groups and posts. */
    val communities = AppCommunities()
    /** Selfie verification: liveness sessions, the face scans submitted and their review (AppSelfieChecks). */
    val selfieChecks = AppSelfieChecks()
    /** Drameren mode: who is in it; their eligibility follows their profile (AppDrameren). */
    val drameren = AppDrameren()
    /** The streaks service's challenges and each member's run of them (AppChallenges): a test offers them. */
    val challenges = AppChallenges()
    /** The currently-into service's categories and interests (a test adds them) and each member's currently-into (AppDordaRia). */
    val dordaRia = AppDordaRia()
    /** The streaks service's daily streak: the days each member opened the app (AppStreaks): a test records earlier days. */
    val streaks = AppStreaks()
    /** The cross-promo (mercury) messages a test offers, and the impressions members send (AppMercury). */
    val mercury = AppMercury()
    /** The realtime notifications' WebSync server (AppWebSync): a message sent to a member is published on their channel. */
    val webSync = AppWebSync()

    private val gson = Gson()
    /** The one photo every photo URL serves: a small solid-colour PNG. */
    private val photo: ByteArray by lazy {
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 64) for (y in 0 until 64) image.setRGB(x, y, 0x8899AA)
        ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
    /** The images members uploaded (the bytes sent), by photo id: served at their photo URL. */
    private val uploads = HashMap<String, ByteArray>()
    /** The voice prompt recordings members uploaded (the audio sent), by recording id: served at their URL. */
    private val recordings = HashMap<String, ByteArray>()
    private var server: HttpServer? = null
    private var nextId = 1

    val baseUrl: String
        get() = "http://127.0.0.1:${server!!.address.port}"

    /** Port 0 picks a free port; AppBackendConfig.DEFAULT_PORT is where the app looks by default. */
    fun start(port: Int = 0): AppStubServer {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            // A WebSync connect waits for what is published, so it is answered on a thread of its own, outside the lock
            createContext("/websync.ashx") { exchange -> try { webSync.answer(exchange) } finally { exchange.close() } }
            executor = java.util.concurrent.Executors.newCachedThreadPool()
            createContext("/") { exchange ->
                try {
                    synchronized(this@AppStubServer) { answer(exchange) }
                } catch (e: Exception) {
                    reply(exchange, 500, error(exchange, 500, e.toString()))
                } finally {
                    exchange.close()
                }
            }
            start()
        }
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /**
     * A member with a complete profile, who signs in with this phone number. Returns the user id. The profile holds what
     * the app checks of a finished one (User: name, age, gender and the gender sought as the API's codes, photos, email,
     * consents); a test sets any of them, e.g. no photos or shouldPresentCmp for a member whose start goes to onboarding.
     * The location gives the distance the swiper's cards show; the essay is the "about me" their profile shows.
     */
    @Synchronized
    fun addMember(
        phoneNumber: String, countryCode: String = "1", firstName: String = "Alex", age: Int = 29,
        gender: Int = 1, genderSeeking: Int = 2, email: String? = "member$countryCode$phoneNumber@example.com",
        photoUrls: List<String> = listOf("https://img.example/$countryCode$phoneNumber/1.jpg"),
        shouldPresentCmp: Boolean = false, latitude: Double = 40.7128, longitude: Double = -74.0060,
        essay: String? = null, popular: Boolean = false,
    ): String {
        val id = (nextId++).toString()
        members[id] = Member(id, firstName, age, gender, genderSeeking, email, photoUrls, shouldPresentCmp, latitude, longitude, essay, popular)
        accounts[countryCode + phoneNumber] = id
        return id
    }

    /** The member's selfie verification as the profile gives it (SelfieVerificationStatus' code: 1 verified, 2 pending). */
    @Synchronized
    fun setSelfieStatus(userId: String, status: Int) {
        selfieChecks.setStatus(userId, status)
    }

    /** A photo URL on this server (started): every one is served as the same small solid-colour PNG. */
    fun photoUrl(name: String): String = "$baseUrl/photos/$name.png"

    /** The URLs of the member's photos, in their order. */
    @Synchronized
    fun photoUrls(userId: String): List<String> = members.getValue(userId).photoUrls

    /** The member's first name, the gender they seek (the API's code) and their age, as last saved. */
    @Synchronized
    fun nameSeekingAndAge(userId: String): Triple<String, Int, Int> = members.getValue(userId).let { Triple(it.firstName, it.genderSeeking, it.age) }

    /** The member's gender (the API's code), as last saved. */
    @Synchronized
    fun genderOf(userId: String): Int = members.getValue(userId).gender
    fun genderIdentitiesOf(userId: String): List<Int> = members.getValue(userId).genderIdentities

    /** The member's email, as last saved. */
    @Synchronized
    fun emailOf(userId: String): String? = members.getValue(userId).email

    /** The member's last marketing email answer for notification type [id] (null: none sent). */
    @Synchronized
    fun emailConsentOf(userId: String, id: Int): Boolean? = members.getValue(userId).emailConsents[id]

    /** Whether the member's profile still asks the app to present the consent prompt (until they answer it). */
    @Synchronized
    fun presentsCmp(userId: String): Boolean = members.getValue(userId).shouldPresentCmp

    /** The image a member uploaded, as this server serves it at its photo URL (null for other URLs). */
    @Synchronized
    fun uploadedPhoto(url: String): ByteArray? = uploads[url.substringAfterLast('/').substringBefore('.')]

    /** A session for the member, as a completed phone sign-in gives: the token to send as Authorization. */
    @Synchronized
    fun signIn(userId: String): String = newSession(userId)

    /** A message one member sent another, unread until the recipient reads it. Returns its interaction id. */
    @Synchronized
    fun sendMessage(fromUserId: String, toUserId: String, text: String): Int {
        val id = messages.size + 1
        messages += Message(id, fromUserId, toUserId, text, Instant.now(), read = false)
        webSync.publish(webSync.channelOf(toUserId), mapOf("MessageType" to "Message", "MessageId" to id.toString(),
            "Sender" to mapOf("SenderId" to fromUserId, "Username" to members[fromUserId]?.firstName), "Body" to text))
        return id
    }

    /** When a member marked a match's profile viewed (`/api/matches/markasviewed`), null when they did not. */
    @Synchronized
    fun viewedAt(userId: String, otherUserId: String): String? = viewedProfiles[userId]?.get(otherUserId)

    /** The messages one member sent another, oldest first. */
    @Synchronized
    fun messagesFrom(fromUserId: String, toUserId: String): List<String> =
        messages.filter { it.from == fromUserId && it.to == toUserId }.map { it.text }

    /** A member's decision on another, as the deck's buttons send it: "like", "superlike" or "dislike". */
    @Synchronized
    fun decide(userId: String, otherUserId: String, decision: String) {
        decisions.getOrPut(userId) { HashMap() }[otherUserId] = decision
    }

    /** The member's decision on another ("like", "superlike" or "dislike"), null when none was made. */
    @Synchronized
    fun decision(userId: String, otherUserId: String): String? = decisions[userId]?.get(otherUserId)

    /** A member's like of another, as their swipe sends it: two likes make a match. */
    @Synchronized
    fun like(fromUserId: String, toUserId: String) {
        decisions.getOrPut(fromUserId) { HashMap() }[toUserId] = "like"
    }

    /** The code the SMS stand-in "sent" to this phone number, null when none is pending. */
    @Synchronized
    fun sentCode(phoneNumber: String, countryCode: String = "1"): String? = sentCodes[countryCode + phoneNumber]

    /** The email a new registration on this phone number gave, null when none was sent. */
    @Synchronized
    fun registrationEmail(phoneNumber: String, countryCode: String = "1"): String? = registrationEmails[countryCode + phoneNumber]

    /** The user id of the account a phone number has (a registration's too), if any. */
    fun accountOf(phoneNumber: String, countryCode: String = "1"): String? = accounts[countryCode + phoneNumber]

    /** An A/B test with its cohorts, under the id the app knows it by (by default the next number). */
    @Synchronized
    fun addAbTest(name: String, vararg cohorts: String, id: Int = abTests.size + 1) {
        abTests[name] = Pair(id, cohorts.toList())
    }

    @Synchronized
    fun publishTerms(category: String, version: String, summary: String) {
        terms[category] = Pair(version, summary)
    }

    @Synchronized
    fun publishTermsOfService(type: String, hash: String) {
        termsOfService[type] = hash
    }

    /** The member's answer to the terms of service of [type] (ACCEPTED, REVOKED, PERMANENT_OPT_OUT), if any. */
    @Synchronized
    fun termsOfServiceStatus(userId: String, type: String): String? = tosResponses[userId]?.get(type)?.first

    /** Whether the member allows the consent category or partner [id] (CONSENT_CATEGORIES, CONSENT_PARTNERS), as last saved or by default. */
    @Synchronized
    fun consentChoice(userId: String, id: String): Boolean =
        consentChoices[userId]?.get(id) ?: CONSENT_CATEGORIES.firstOrNull { it.first == id }?.third ?: CONSENT_PARTNERS.getValue(id).third

    /** The member's setting [name] (under UserSettingsV2GetResponse's names), as last saved. */
    @Synchronized
    fun userSetting(userId: String, name: String): Any? = userSettings[userId]?.get(name)

    /** Sets the member's setting [name] (e.g. displayAds), as the settings screen's save sets it. */
    @Synchronized
    fun setUserSetting(userId: String, name: String, value: Any?) { settingsOf(members.getValue(userId))[name] = value }

    /** The stickers on the member's profile (sticker id -> position), as last saved (`PUT api/user/profile/stickers`). */
    @Synchronized
    fun profileStickers(userId: String): Map<Int, Int> = profileStickers[userId].orEmpty()
    /** Puts the sticker [stickerId] first on the member's profile, as a save from the sticker screen does. */
    @Synchronized
    fun setProfileSticker(userId: String, stickerId: Int) { profileStickers[userId] = mapOf(stickerId to 1) }
    /** The member's essay of this attribute type (38: about me), as last saved. */
    @Synchronized
    fun essay(userId: String, attributeType: Int = ABOUT_ME): String? = members.getValue(userId).essays[attributeType]
    /** The option values a member answered for each profile attribute (`PUT api/affinity/profile/selfattributes`). */
    @Synchronized
    fun selfAttributes(userId: String): Map<Int, List<Int>> = selfAttributes[userId].orEmpty()
    /** The option values a member chose for each seek preference (`PUT api/affinity/profile/seekattributes`). */
    @Synchronized
    fun seekAttributes(userId: String): Map<Int, List<Int>> = seekAttributes[userId].orEmpty()
    /** The member's answer to a prompt (saved as the editor saves one: an essay under the prompt's id). */
    @Synchronized
    fun answerPrompt(userId: String, promptId: Int, text: String) {
        members.getValue(userId).essays[promptId] = text
    }

    /** The URL the member's voice answer to a prompt is served at, as uploaded (none: null). */
    @Synchronized
    fun voicePromptUrl(userId: String, promptId: Int): String? = members.getValue(userId).voicePrompts[promptId]?.let { recordingUrl(it) }

    private fun recordingUrl(answer: VoiceAnswer) = "$baseUrl/recordings/${answer.recordingId}.m4a"

    /** The member's super likes left (none unless granted: only the server adds them, e.g. for a paid purchase). */
    @Synchronized
    fun superLikes(userId: String): Int = features[userId]?.superLikes ?: 0

    /** Super likes the server grants the member (as for a paid purchase or a gift). */
    @Synchronized
    fun grantSuperLikes(userId: String, count: Int) {
        features.getOrPut(userId) { Features() }.superLikes += count
    }

    /** A feature the server entitles the member to (the features status's userFeatures name, e.g. AdvancedFilters). */
    @Synchronized
    fun entitle(userId: String, feature: String) {
        features.getOrPut(userId) { Features() }.entitled += feature
    }

    /** Rewinds the server grants the member (as for a paid purchase or a gift). */
    @Synchronized
    fun grantRewinds(userId: String, count: Int) {
        features.getOrPut(userId) { Features() }.rewinds += count
    }

    /** Notes the server grants the member (as for a paid purchase or a gift). */
    @Synchronized
    fun grantNotes(userId: String, count: Int) {
        features.getOrPut(userId) { Features() }.notes += count
    }

    /** The member's notes left. */
    @Synchronized
    fun notes(userId: String): Int = features[userId]?.notes ?: 0

    /** The notes a member received, oldest first. */
    @Synchronized
    fun notesTo(userId: String): List<Note> = notes.filter { it.to == userId }

    /** The member's subscription (FeaturesStatusSubscriptionType's id; 0 is none). */
    @Synchronized
    fun subscriptionType(userId: String): Int = features[userId]?.subscriptionType ?: 0

    /** A subscription the server holds for the member (FeaturesStatusSubscriptionType's id), as one bought elsewhere. */
    @Synchronized
    fun subscribe(userId: String, type: Int) {
        features.getOrPut(userId) { Features() }.subscriptionType = type
    }

    /** The member's boosts left. */
    @Synchronized
    fun boosts(userId: String): Int = features[userId]?.boosts ?: 0

    /** Boosts the server grants the member to start later (as for a paid purchase or a gift). */
    @Synchronized
    fun grantBoosts(userId: String, count: Int) {
        features.getOrPut(userId) { Features() }.boosts += count
    }

    /** A boost the server grants the member (as the host does for a paid one or a gift): it runs from now for [minutes]. */
    @Synchronized
    fun grantBoost(userId: String, minutes: Long) {
        val f = features.getOrPut(userId) { Features() }
        f.boostStart = Instant.now()
        f.boostEnd = f.boostStart!!.plusSeconds(minutes * 60)
    }

    /** The legal documents' consents [userId] gave (document type, version). */
    fun legalConsents(userId: String): List<Map<String, Any?>> = legalConsents[userId].orEmpty()

    /** The brand survey data a new member sent (RegistrationSurveyPostRequest's surveyData: questionId, answers). */
    fun registrationSurveyData(userId: String): List<Map<String, Any?>> = registrationSurveyData[userId].orEmpty()
    /** Whether the member gets notifications of a type (NotificationSettingType's name) on a channel (Email, PushNotification). */
    @Synchronized
    /** The (question id, answer id) pairs [userId] gave the deletion survey. */
    fun deletionSurveyAnswers(userId: String): List<Pair<Int, Int>> = deletionSurveyAnswers[userId].orEmpty()

    /** Whether the member has turned the AI message suggestions off (the suggestion service's opt-out). */
    @Synchronized
    fun suggestionsOptedOut(userId: String): Boolean = userId in suggestionsOptedOut

    /** The feedback surveys the member sent on AI message suggestions, as sent (recipientUserId, contentReferenceId, responses ...). */
    @Synchronized
    fun suggestionFeedback(userId: String): List<Map<String, Any?>> = suggestionFeedback[userId].orEmpty()

    fun notificationSetting(userId: String, channel: String, type: String): Boolean = notificationSettings[userId]?.get("$channel/$type") ?: true

    /** Whether the member's account stands (deleting it on the app removes it). */
    @Synchronized
    fun hasMember(userId: String): Boolean = userId in members

    /** The reports of this member, oldest first. */
    @Synchronized
    fun complaintsAbout(userId: String): List<Complaint> = complaints.filter { it.about == userId }

    /** The members this member has blocked. */
    @Synchronized
    fun blockedBy(userId: String): Set<String> = blocks[userId].orEmpty().toSet()

    /** The members [userId] is matched with (the connections list's members, with messages or not). */
    @Synchronized
    fun matchesOf(userId: String): List<String> = members.keys.filter { it != userId && matched(userId, it) }

    /** The user ids of the members the swiper's deck deals this member (the first page's order, from the start). */
    @Synchronized
    fun deckOf(userId: String): List<String> = deck(members.getValue(userId), -1).map { it.userId }

    /** The feedback the member has sent, as (source, text), oldest first. */
    @Synchronized
    fun feedbackFrom(userId: String): List<Pair<String, String>> =
        feedback.filter { it.first == userId }.map { it.second to it.third }

    /**
     * Live streaming served from the live module's backend at [baseUrl] (the stub stubs.live.LiveStubServer): the
     * configuration the app reads (LiveStreamingApi) names its URLs.
     */
    @Synchronized
    fun connectLive(baseUrl: String) {
        liveBackend = baseUrl
    }

    private fun newSession(userId: String?): String =
        UUID.randomUUID().toString().also { sessions[it] = userId }

    private fun answer(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path.trim('/').split('/')
        val params = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .map { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val query = params.toMap()
        // The app sends its token as the Authorization value, alone or joined with app info
        val token = exchange.requestHeaders.getFirst("Authorization").orEmpty()
            .split(',', ' ').firstOrNull { it in sessions }
        val member = token?.let { sessions[it] }?.let { members[it] }
        val route = path.joinToString("/")

        when {
            route == "api/auth/anonymous" && method == "POST" -> {
                val anonymous = newSession(null)
                reply(exchange, 200, mapOf("token" to anonymous, "sid" to anonymous))
            }
            route == "api/auth/phoneNumber" && method == "POST" -> {
                val body = body(exchange)
                val phone = "${body["countryCode"] ?: ""}${body["phoneNumber"] ?: ""}"
                if (body["phoneNumber"] == null) return reply(exchange, 400, error(exchange, 400, "phoneNumber is required"))
                val code = (100000 + (phone.hashCode() and 0x7fffffff) % 900000).toString()
                sentCodes[phone] = code
                // The app sends the code back with this token as its Authorization
                reply(exchange, 200, mapOf("token" to newSession(null), "secondsToExpire" to 300, "verificationCodeLength" to code.length))
            }
            route == "api/auth/phoneNumber" && method == "PUT" -> {
                val body = body(exchange)
                val phone = "${body["countryCode"] ?: ""}${body["phoneNumber"] ?: ""}"
                if (sentCodes[phone] == null || sentCodes[phone] != body["code"]) {
                    return reply(exchange, 401, error(exchange, 401, "The code is not valid"))
                }
                // A phone with no account gets a session without a user id: a new registration
                sentCodes.remove(phone)
                val userId = accounts[phone]
                val session = newSession(userId)
                if (userId == null) registrations[session] = phone
                reply(exchange, 200, mapOf("encryptedUserId" to userId, "token" to session))
            }
            route == "api/auth/google" && method == "POST" -> {
                // A Google ID token the Credential Manager stand-in issued for the client id sent: a member with its email signs in
                val body = body(exchange)
                val claims = runCatching {
                    gson.fromJson(String(Base64.getUrlDecoder().decode(body["idToken"].toString().split('.')[1])), Map::class.java)
                }.getOrNull()
                val userId = members.values.firstOrNull {
                    claims != null && claims["iss"] == GOOGLE_TOKEN_ISSUER && claims["aud"] == body["clientId"] && it.email == claims["email"]
                }?.userId ?: return reply(exchange, 401, error(exchange, 401, "The Google account is not valid"))
                reply(exchange, 200, mapOf("encryptedUserId" to userId, "token" to newSession(userId), "loginDisabled" to 0))
            }
            route == "api/phoneCountries" && method == "GET" -> {
                val max = query["MaxResults"]?.toIntOrNull() ?: phoneCountries.size
                reply(exchange, 200, mapOf("maxResults" to max, "totalItems" to phoneCountries.size, "items" to phoneCountries.take(max)))
            }
            route == "api/auth/refresh" && method == "POST" -> {
                if (token == null) return reply(exchange, 401, error(exchange, 401, "Not signed in"))
                // The new token is given beside the old one, which stays valid (the registration's liveness check refreshes
                // and keeps its token)
                val userId = sessions[token]
                val session = newSession(userId)
                registrations[token]?.let { registrations[session] = it }
                reply(exchange, 200, mapOf("encryptedUserId" to userId, "token" to session))
            }
            route == "api/authenticate" && method == "DELETE" -> {
                sessions.remove(token)
                reply(exchange, 204, null)
            }
            // Flags, client configurations and A/B tests answer any caller (the app may send its client
            // key rather than a session); the rest need a signed-in member
            (route == "api/features/configurable" || route == "api/affinity/features/configurable") && method == "GET" -> {
                featureConfigRequests++
                if (featureConfigStatus != 200) return reply(exchange, featureConfigStatus, error(exchange, featureConfigStatus, "Feature flags unavailable"))
                reply(exchange, 200, featureConfig)
            }
            route == "api/appfeatureconfiguration/features" && method == "GET" -> reply(exchange, 200, mapOf("features" to appFeatures))
            // The configuration settings (ConfigurationSettingsResultDto): the profile layouts' rows, numbered across the layouts
            route == "api/affinity/configurations/settings" && method == "GET" -> {
                var id = 0
                reply(exchange, 200, mapOf("profileLayouts" to profileLayouts.map { (layoutId, rows) ->
                    mapOf("layoutId" to layoutId, "config" to rows.mapIndexed { order, name -> mapOf("order" to order, "id" to id++, "name" to name) })
                }))
            }
            route == "api/clientconfigurations" && method == "GET" -> {
                val names = params.filter { it.first == "Name" }.map { it.second }
                val found = clientConfigurations.filterKeys { names.isEmpty() || it in names }
                    .map { (name, content) -> mapOf("name" to name, "content" to content) }
                val max = query["MaxResults"]?.toIntOrNull() ?: found.size
                reply(exchange, 200, mapOf("totalItems" to found.size, "items" to found.take(max)))
            }
            // The A/B tests of the generated-API path (DalromexApi: GET /api/dalromex), for anonymous sessions too (no session: 401): the cohort follows the member or the session
            route == "api/dalromex" && method == "GET" && token == null -> reply(exchange, 401, error(exchange, 401, "No session"))
            route == "api/dalromex" && method == "GET" -> reply(exchange, 200, abTests.map { (name, test) ->
                mapOf("name" to name, "isInTest" to true, "variantName" to cohort(member?.userId ?: token.orEmpty(), test.second), "log" to true)
            })
            route == "api/application/launchmedia" && method == "GET" -> reply(exchange, 200, mapOf(
                "videos" to launchVideos.mapIndexed { i, (url, still) -> mapOf("launchMediaId" to i + 1, "url" to url, "imageUrl" to still, "imageResource" to 0) },
                "images" to launchImages.mapIndexed { i, url -> mapOf("launchMediaId" to launchVideos.size + i + 1, "url" to url) },
            ))
            // Before sign-in the A/B tests follow the device (AnonymousApi.getABTestList)
            route == "api/features/transient" && method == "GET" && member == null && query["deviceId"] != null ->
                reply(exchange, 200, abTests.map { (name, test) ->
                    mapOf("testId" to test.first, "testName" to name, "cohortName" to cohort(query["deviceId"]!!, test.second))
                })
            path.size == 2 && path[0] == "photos" && method == "GET" -> {
                val image = uploads[path[1].substringBefore('.')]
                exchange.responseHeaders.add("Content-Type", if (image != null) "image/jpeg" else "image/png")
                exchange.sendResponseHeaders(200, (image ?: photo).size.toLong())
                exchange.responseBody.write(image ?: photo)
            }
            path.size == 2 && path[0] == "recordings" && method == "GET" && path[1].substringBefore('.') in recordings -> {
                val audio = recordings.getValue(path[1].substringBefore('.'))
                exchange.responseHeaders.add("Content-Type", "audio/mp4")
                exchange.sendResponseHeaders(200, audio.size.toLong())
                exchange.responseBody.write(audio)
            }
            // A new registration's email step (CaptureEmailRequest), before the account exists
            route == "api/user/email" && method == "POST" && member == null && token in registrations -> {
                registrationEmails[registrations[token]!!] = body(exchange)["email"] as String
                reply(exchange, 204, null)
            }
            // A new registration's name step (UsersValidateFirstNamePostRequest): letters, spaces, hyphens and apostrophes only
            route == "api/users/validateFirstName" && method == "POST" && token in registrations -> {
                val name = body(exchange)["firstName"] as String?
                if (name.isNullOrBlank() || !name.all { it.isLetter() || it in " -'" }) {
                    return reply(exchange, 400, error(exchange, 400, "The first name is not valid"))
                }
                reply(exchange, 204, null)
            }
            // A new registration's account (AccountsPostRequest): the member as the flow gave them, signed in; under 18 refused
            route == "api/accounts" && method == "POST" && member == null && token in registrations -> {
                val body = body(exchange)
                val age = java.time.Period.between(Instant.parse(body["birthDate"] as String).atZone(java.time.ZoneOffset.UTC).toLocalDate(),
                    java.time.LocalDate.now(java.time.ZoneOffset.UTC)).years
                if (age < 18) return reply(exchange, 400, error(exchange, 400, "The member is under the minimum age"))
                val id = addMember(body["phoneNumber"] as String, body["phoneNumberCountryCode"] as String, body["firstName"] as String, age,
                    (body["gender"] as Number).toInt(), (body["seeking"] as Number).toInt(), body["email"] as String?, emptyList())
                registrations.remove(token)
                reply(exchange, 200, mapOf("userId" to id, "authToken" to newSession(id)))
            }
            member == null -> reply(exchange, 401, error(exchange, 401, "Not signed in"))
            // A member's agreement to a legal document (LegalConsentTrackingPostRequest), kept
            route == "api/legalconsents" && method == "POST" -> {
                legalConsents.getOrPut(member.userId) { ArrayList() } += body(exchange)
                reply(exchange, 204, null)
            }
            // The registration's brand survey: its answers (RegistrationSurveyConfigGetResponse), and a member's answer kept
            route == "api/registrationsurveyconfig" && method == "GET" -> {
                val max = query["MaxResults"]?.toIntOrNull() ?: registrationSurvey.size
                reply(exchange, 200, mapOf("maxResults" to max, "totalItems" to registrationSurvey.size, "items" to registrationSurvey.take(max)))
            }
            route == "api/registrationsurvey" && method == "POST" -> {
                @Suppress("UNCHECKED_CAST")
                registrationSurveyData[member.userId] = body(exchange)["surveyData"] as? List<Map<String, Any?>> ?: emptyList()
                reply(exchange, 204, null)
            }
            // The privacy center's consent categories, with the member's choice in each and in each of its partners
            route == "api/application/config/datacollection/v2/privacy/consent" && method == "GET" -> reply(exchange, 200, mapOf(
                "categories" to CONSENT_CATEGORIES.map { (id, name, _) ->
                    mapOf("id" to id, "name" to name, "description" to name, "required" to (id == "strictly_necessary"),
                        "editable" to (id != "strictly_necessary"), "userConsent" to consentChoice(member.userId, id),
                        "apps" to CONSENT_PARTNERS.filterValues { it.first == id }.map { (partnerId, partner) ->
                            mapOf("id" to partnerId, "name" to partner.second, "categoryId" to id, "required" to false, "editable" to true,
                                "userConsent" to consentChoice(member.userId, partnerId))
                        })
                },
            ))
            // Allow all / refuse all: every editable category and every partner takes the answer (DataCollectionPolicy)
            (route == "api/application/config/datacollection/v2/privacy/consent/all/accept" ||
                route == "api/application/config/datacollection/v2/privacy/consent/all/reject") && method == "POST" -> {
                val allowed = route.endsWith("accept")
                val choices = consentChoices.getOrPut(member.userId) { HashMap() }
                (CONSENT_CATEGORIES.map { it.first }.filter { it != "strictly_necessary" } + CONSENT_PARTNERS.keys).forEach { choices[it] = allowed }
                member.shouldPresentCmp = false
                reply(exchange, 200, mapOf("appsFlyer" to allowed, "facebook" to allowed))
            }
            // A consent save (PrivacyConsentsPostRequest): each known category's choice travels as its defaultValue; the
            // answer is the member's categories as PrivacyConsentsGetResponse reads them
            route == "api/marketing/privacyConsents" && method == "POST" -> {
                @Suppress("UNCHECKED_CAST")
                val items = body(exchange)["items"] as? List<Map<String, Any?>> ?: emptyList()
                val choices = consentChoices.getOrPut(member.userId) { HashMap() }
                items.filter { item -> CONSENT_CATEGORIES.any { it.first == item["categoryId"] } && item["defaultValue"] is Boolean }
                    .forEach { choices[it["categoryId"] as String] = it["defaultValue"] as Boolean }
                // A partner's choice travels in its category's consents as its selectedValue
                items.flatMap { it["consents"] as? List<Map<String, Any?>> ?: emptyList() }
                    .filter { it["consentId"] in CONSENT_PARTNERS && it["selectedValue"] is Boolean }
                    .forEach { choices[it["consentId"] as String] = it["selectedValue"] as Boolean }
                reply(exchange, 200, mapOf("requiresInput" to false, "totalItems" to CONSENT_CATEGORIES.size,
                    "items" to CONSENT_CATEGORIES.map { (id, name, _) ->
                        val required = id == "strictly_necessary"
                        mapOf("categoryId" to id, "title" to name, "description" to name, "defaultValue" to consentChoice(member.userId, id),
                            "isEditable" to !required, "requiresInput" to required, "isDefaultValueEditable" to !required,
                            "consents" to CONSENT_PARTNERS.filterValues { it.first == id }.map { (partnerId, partner) ->
                                mapOf("consentId" to partnerId, "title" to partner.second, "defaultValue" to partner.third,
                                    "enabled" to consentChoice(member.userId, partnerId), "isEditable" to true, "requiresInput" to false,
                                    "metadata" to listOf(listOf(mapOf("key" to "Name", "value" to partner.second),
                                        mapOf("key" to "URL", "value" to "https://example.com/$partnerId/privacy"))))
                            })
                    }))
            }
            // The interstitials' surveys and the member's activity events (AppSurveys)
            route == "api/v2/interstitials" || route == "api/useractivityevents" -> {
                val (code, answer) = surveys.answer(method, route, member.userId) {
                    gson.fromJson(exchange.requestBody.reader().readText(), List::class.java)
                } ?: (404 to null)
                reply(exchange, code, answer ?: if (code >= 400) error(exchange, code, "No such endpoint") else null)
            }
            // Selfie verification (AppSelfieChecks): a liveness session, the scan made in it, the certifications
            path.take(2) == listOf("api", "selfieverification") || route == "api/usercertifications" -> {
                val (code, answer) = selfieChecks.answer(method, route, member.userId, params) { body(exchange) } ?: (404 to "No such endpoint")
                reply(exchange, code, if (code >= 400) error(exchange, code, answer as String) else answer)
            }
            // Drameren mode (AppDrameren), judged on the member's photos, selfie and prompts answered
            route.startsWith("services/behaviorregistry/api/v1/drameren/") -> {
                val profile = AppDrameren.Profile(member.photos.size, selfieChecks.status(member.userId), member.essays.keys.count { it in prompts })
                val (code, answer) = drameren.answer(method, route, member.userId, profile) ?: (404 to "No such endpoint")
                reply(exchange, code, if (code >= 400) error(exchange, code, answer as String) else answer)
            }
            // The streaks service's challenges (AppChallenges)
            route.startsWith("services/streaks/challenge") -> {
                val (code, answer) = challenges.answer(method, route, member.userId) { body(exchange) } ?: (404 to "No such endpoint")
                reply(exchange, code, if (code >= 400) error(exchange, code, answer as String) else answer)
            }
            // The currently-into service (AppDordaRia)
            route.startsWith("services/dordaria/api/") -> {
                val (code, answer) = dordaRia.answer(method, route, member.userId, params, ::photoUrl) { body(exchange) } ?: (404 to "No such endpoint")
                reply(exchange, code, if (code >= 400) error(exchange, code, answer as String) else answer)
            }
            // The cross-promo transfer token the mercury engine sends as its bearer token: a session of the member's own
            route == "api/crosssell/token" && method == "GET" -> reply(exchange, 200, mapOf("token" to newSession(member.userId)))
            // The cross-promo engine's events, a list of them a post (AppMercury)
            route == "mercury/events" && method == "POST" -> {
                @Suppress("UNCHECKED_CAST")
                mercury.record(member.userId, gson.fromJson(exchange.requestBody.reader().readText(), List::class.java) as List<Map<String, Any?>>)
                reply(exchange, 204, null)
            }
            // The cross-promo (mercury) messages service (AppMercury)
            route.startsWith("mercury/") -> {
                val (code, answer) = mercury.answer(method, route, member.userId) { body(exchange) } ?: (404 to "No such endpoint")
                reply(exchange, code, if (code >= 400) error(exchange, code, answer as String) else answer)
            }
            // The streaks service's daily streak (AppStreaks)
            route == "services/streaks/status" || route == "services/streaks/event" || route == "services/streaks/status/markasviewed" -> {
                val (code, answer) = streaks.answer(method, route, member.userId) { body(exchange) } ?: (404 to "No such endpoint")
                reply(exchange, code, if (code >= 400) error(exchange, code, answer as String) else answer)
            }
            // The in-person events (AppEvents), a guest list's rows as this member sees the other members
            path.take(2) == listOf("api", "irl") -> {
                val (code, answer) = events.answer(method, path, params, { body(exchange) },
                    AppEvents.Asker(member.userId, member.latitude, member.longitude)) { id -> members[id]?.let { guestJson(it, member) } }
                    ?: (404 to null)
                reply(exchange, code, answer ?: if (code >= 400) error(exchange, code, "No such event or endpoint") else null)
            }
            // The communities (AppCommunities); a post's or comment's author is the member with that id
            path.size > 2 && path[0] == "services" && path[1] in setOf("evvetra", "socialplaybook") -> {
                val type = exchange.requestHeaders.getFirst("Content-Type")
                val form by lazy { exchange.requestBody.readBytes() }
                val (code, answer) = communities.answer(method, path, params, { body(exchange) }, { formFields(type, form) },
                    { crop -> formFile(type, form)?.let { keepPicture(it, crop) } }, member.userId) { id ->
                    members[id]?.let { AppCommunities.Author(it.userId, it.firstName, it.age, it.photoUrls.firstOrNull(), it.latitude, it.longitude) }
                } ?: (404 to null)
                reply(exchange, code, answer ?: if (code >= 400) error(exchange, code, "No such community, post or endpoint") else null)
            }
            // The swiper's deck: the other members, less those this member has decided on, a page after the cursor
            // (the last user id of the page before); with the subscriber filter on (stackSearchFilters), the subscribers only
            route == "api/affinity/search/telranex" && method == "POST" -> {
                val body = body(exchange)
                val latitude = body["latitude"] as? Double ?: 0.0
                val longitude = body["longitude"] as? Double ?: 0.0
                val max = (body["maxResults"] as? Double)?.toInt() ?: 20
                val after = (body["cursor"] as? String)?.let { members.keys.indexOf(it) } ?: -1
                // A filter as StackSearchFilter's value or its name
                val filters = (body["stackSearchFilters"] as? List<*>).orEmpty().mapNotNull { (it as? Map<*, *>)?.get("filter")?.toString() }
                val subscribersOnly = filters.any { it == "$SUBSCRIBER_FILTER.0" || it == "SubscriberFilter" }
                val deck = deck(member, after).filter { !subscribersOnly || (features[it.userId]?.subscriptionType ?: 0) != 0 }
                val page = deck.take(max)
                reply(exchange, 200, mapOf(
                    "resultsGeneratedAt" to Instant.now().toString(),
                    "nextCursor" to page.lastOrNull()?.userId?.takeIf { deck.size > page.size },
                    "maxResults" to max,
                    "totalItems" to deck.size,
                    "items" to page.map { profileJson(it, member, distanceMiles(latitude, longitude, it)) },
                ))
            }
            // The advanced search filters (SearchFilterOptionsGetSearchFilterOptionsResponse), each a paid toggle
            route == "api/affinity/search/filters" && method == "GET" -> reply(exchange, 200, mapOf(
                "limit" to searchFilters.size,
                "filters" to searchFilters.entries.mapIndexed { i, (id, name) ->
                    mapOf("filter" to id, "filterName" to name, "filterDisplayName" to name, "ordinal" to i, "type" to 0,
                        "typeName" to "Toggle", "isPaidFilter" to true, "requiredFeature" to 1, "requiredFeatureName" to "AdvancedFiltering")
                },
            ))
            // The spotlight (SpotlightSearchGetAffinitySpotlightSearchResponse): the popular members of the member's deck, each
            // a standout for STANDOUT_DAYS from when their spotlight first showed them
            route == "api/affinity/search/spotlight" && method == "GET" -> {
                val now = Instant.now()
                val since = standoutsSince.getOrPut(member.userId) { HashMap() }
                val items = deck(member, -1).filter { it.popular }.mapNotNull { m ->
                    val days = STANDOUT_DAYS - java.time.Duration.between(since.getOrPut(m.userId) { now }, now).toDays()
                    if (days <= 0) return@mapNotNull null
                    profileJson(m, member, distanceMiles(member.latitude, member.longitude, m)) +
                        mapOf("daysUntilExpiration" to days, "userProfilePrompts" to promptsJson(m))
                }
                val max = query["MaxResults"]?.toIntOrNull() ?: items.size
                reply(exchange, 200, mapOf("maxResults" to max, "totalItems" to items.size, "items" to items.take(max)))
            }
            // A rewind (UserDislikesRewindPostRequest): the member's pass on the recipient is taken back, one of their rewinds spent
            route == "api/userdislikes/rewind" && method == "POST" -> {
                val recipient = body(exchange)["recipientUserId"] as? String
                if (recipient == null || decisions[member.userId]?.get(recipient) != "dislike") return reply(exchange, 404, error(exchange, 404, "No pass to take back"))
                val f = features.getOrPut(member.userId) { Features() }
                if (f.rewinds <= 0) return reply(exchange, 403, error(exchange, 403, "No rewinds left"))
                f.rewinds--
                decisions[member.userId]?.remove(recipient)
                reply(exchange, 200, mapOf("canRedeem" to true, "totalUnActivatedCount" to f.rewinds))
            }
            // Decisions on a member of the deck: a like (or super like) of a member who liked back makes a match
            (route == "api/userlikes" || route == "api/likesplus" || route == "api/userdislikes") && method == "POST" -> {
                val recipient = body(exchange)["recipientUserId"] as? String
                if (recipient == null || recipient !in members) return reply(exchange, 404, error(exchange, 404, "No such member"))
                val decision = when (route) {
                    "api/userlikes" -> "like"
                    "api/likesplus" -> "superlike"
                    else -> "dislike"
                }
                // A super like spends one of the member's super likes
                val f = features.getOrPut(member.userId) { Features() }
                if (decision == "superlike" && f.superLikes <= 0) return reply(exchange, 402, error(exchange, 402, "No super likes left"))
                if (decision == "superlike") f.superLikes--
                decisions.getOrPut(member.userId) { HashMap() }[recipient] = decision
                if (decision == "dislike") return reply(exchange, 200, emptyMap<String, Any>())
                reply(exchange, 200, mapOf("causedMutualMatch" to likes(recipient, member.userId)))
            }
            // A like on the affinity API (AffinityInteractionsPostRequest: the Phoenix deck's likes), a super like spending one
            route == "api/affinity/interactions" && method == "POST" -> {
                val body = body(exchange)
                val recipient = body["recipientUserId"] as? String
                if (recipient == null || recipient !in members) return reply(exchange, 404, error(exchange, 404, "No such member"))
                val f = features.getOrPut(member.userId) { Features() }
                val superLike = body["isSendingSuperLike"] == true
                if (superLike && f.superLikes <= 0) return reply(exchange, 403, error(exchange, 403, "No super likes left"))
                if (superLike) f.superLikes--
                decisions.getOrPut(member.userId) { HashMap() }[recipient] = if (superLike) "superlike" else "like"
                reply(exchange, 200, mapOf("cooldownRemainingSec" to 0))
            }
            // A note (AffinityNotesPostRequest): one of the member's notes goes with a like to the recipient
            route == "api/affinity/notes" && method == "POST" -> {
                val body = body(exchange)
                val recipient = body["recipientUserId"] as? String
                val content = (body["content"] as? String)?.trim()
                if (recipient == null || recipient !in members) return reply(exchange, 404, error(exchange, 404, "No such member"))
                if (content.isNullOrEmpty()) return reply(exchange, 400, error(exchange, 400, "A note needs content"))
                val f = features.getOrPut(member.userId) { Features() }
                if (f.notes <= 0) return reply(exchange, 402, error(exchange, 402, "No notes left"))
                f.notes--
                notes += Note(member.userId, recipient, content)
                decisions.getOrPut(member.userId) { HashMap() }[recipient] = "like"
                reply(exchange, 200, mapOf("id" to notes.size, "content" to content, "totalUnactivatedCount" to f.notes,
                    "causedMutualMatch" to likes(recipient, member.userId)))
            }
            // A block (BlockUserDto): the member no longer deals with the blocked one, in the deck or anywhere else
            route == "api/sellerex" && method == "POST" -> {
                val blocked = body(exchange)["userId"] as? String
                if (blocked == null || blocked !in members) return reply(exchange, 404, error(exchange, 404, "No such member"))
                blocks.getOrPut(member.userId) { HashSet() } += blocked
                reply(exchange, 204, null)
            }
            // A block from the conversation's options (SwipeApi.blockUserWithId): as a block above
            path.size == 4 && path[0] == "api" && path[1] == "user" && path[3] == "block" && method == "POST" -> {
                if (path[2] !in members) return reply(exchange, 404, error(exchange, 404, "No such member"))
                blocks.getOrPut(member.userId) { HashSet() } += path[2]
                reply(exchange, 204, null)
            }
            // A report from the conversation's options or the profile's details (SwipeApi.reportUserWithId, ReportDTO): kept with
            // the other reports, and the reported member is blocked, as the app blocks them on its side
            path.size == 4 && path[0] == "api" && path[1] == "user" && path[3] == "report" && method == "POST" -> {
                if (path[2] !in members) return reply(exchange, 404, error(exchange, 404, "No such member"))
                val body = body(exchange)
                complaints += Complaint(member.userId, path[2], (body["reason"] as? String)?.toIntOrNull(), body["details"] as? String)
                blocks.getOrPut(member.userId) { HashSet() } += path[2]
                reply(exchange, 204, null)
            }
            // An unmatch (SwipeApi.unmatch, or MatchesApi.deleteMatches from the connections tab's options): the match between
            // the two ends, for both; it leaves the connections
            (route == "api/connections" || route == "api/matches") && method == "DELETE" -> {
                val other = (query["id"] ?: query["UserId"])?.let { members[it] } ?: return reply(exchange, 404, error(exchange, 404, "No such member"))
                if (!matched(member.userId, other.userId)) return reply(exchange, 404, error(exchange, 404, "Not a match"))
                unmatches += setOf(member.userId, other.userId)
                reply(exchange, 204, null)
            }
            // A report of a member (ReportUserDto): kept for review, with its reason code and text
            route == "api/membercomplaints" && method == "POST" -> {
                val body = body(exchange)
                val about = body["userId"] as? String
                if (about == null || about !in members) return reply(exchange, 404, error(exchange, 404, "No such member"))
                complaints += Complaint(member.userId, about, (body["reasonId"] as? Double)?.toInt(), body["complaintText"] as? String)
                reply(exchange, 204, null)
            }
            // A photo from the older onboarding's upload service (SwipeApi.uploadPhoto's form: the file and the crop's
            // "left,top,right,bottom" coordinates): the image cut to the crop is kept and added after the member's photos (Image)
            route == "api/photos" && method == "POST" -> {
                val type = exchange.requestHeaders.getFirst("Content-Type")
                val form = exchange.requestBody.readBytes()
                val image = formFile(type, form)?.let { runCatching { ImageIO.read(it.inputStream()) }.getOrNull() }
                if (image == null || member.photos.size >= MAX_PHOTOS) return reply(exchange, 400, error(exchange, 400, "No photo added"))
                val crop = formFields(type, form)["coordinates"]?.split(",")?.mapNotNull { it.trim().toIntOrNull() }
                val kept = if (crop?.size != 4) image else {
                    val left = crop[0].coerceIn(0, image.width - 1)
                    val top = crop[1].coerceIn(0, image.height - 1)
                    image.getSubimage(left, top, crop[2].coerceIn(left + 1, image.width) - left, crop[3].coerceIn(top + 1, image.height) - top)
                }
                val id = "photo${nextId++}"
                uploads[id] = ByteArrayOutputStream().also { ImageIO.write(kept, "jpg", it) }.toByteArray()
                member.photos += id to "$baseUrl/photos/$id.jpg"
                val url = member.photos.last().second
                reply(exchange, 200, mapOf("id" to id, "url" to url, "facePhotoUrl" to url, "thumbnailUrl" to url, "order" to member.photos.size,
                    "width" to kept.width, "height" to kept.height, "isPrimary" to (member.photos.size == 1)))
            }
            // A member's photos (UserPhotosV2GetResponse), in their order: this member's or those of the UserIds asked for
            route == "api/userphotos" && method == "GET" -> {
                val owners = params.filter { it.first == "UserId" }.mapNotNull { members[it.second] }.ifEmpty { listOf(member) }
                val items = owners.flatMap { owner ->
                    owner.photos.mapIndexed { i, (id, url) ->
                        val size = uploads[id]?.let { ImageIO.read(it.inputStream()) }?.let { it.width to it.height } ?: (64 to 64)
                        mapOf("userId" to owner.userId, "id" to id, "uri" to url, "thumbnailUri" to url, "fullSizedUri" to url,
                            "isPrimary" to (i == 0), "ordinal" to i + 1, "widthPx" to size.first, "heightPx" to size.second)
                    }
                }
                reply(exchange, 200, mapOf("maxResults" to MAX_PHOTOS, "totalItems" to items.size, "items" to items))
            }
            // Photos uploaded (UserPhotosV2PostRequestItem / V3: the image as base64 in data): each readable image is kept
            // and added after the member's photos, up to MAX_PHOTOS; each item answers whether it was added
            route == "api/userphotos" && method == "POST" -> {
                val sent = gson.fromJson(exchange.requestBody.reader().readText(), List::class.java).orEmpty()
                val items = sent.mapIndexed { index, item ->
                    val bytes = runCatching { Base64.getDecoder().decode((item as Map<*, *>)["data"] as String) }.getOrNull()
                    val readable = bytes != null && runCatching { ImageIO.read(bytes.inputStream()) }.getOrNull() != null
                    if (!readable || member.photos.size >= MAX_PHOTOS) {
                        return@mapIndexed mapOf("index" to index, "wasPhotoAdded" to false, "errorCode" to 400)
                    }
                    val id = "photo${nextId++}"
                    uploads[id] = bytes!!
                    member.photos += id to "$baseUrl/photos/$id.jpg"
                    mapOf("id" to id, "index" to index, "wasPhotoAdded" to true)
                }
                reply(exchange, 200, mapOf("maxResults" to MAX_PHOTOS, "totalItems" to items.size, "items" to items))
            }
            // The member's photos put in a new order (ReorderUserPhotosPutRequest): the primary, then the others
            route == "api/userphotos/reorder" && method == "PUT" -> {
                val body = body(exchange)
                val order = listOfNotNull(body["primaryPhotoImageId"] as? String) + (body["secondaryPhotoImageIds"] as? List<*>).orEmpty()
                val byId = member.photos.toMap()
                if (order.toSet() != byId.keys) return reply(exchange, 400, error(exchange, 400, "The order must name each photo once"))
                member.photos.clear()
                order.forEach { member.photos += it as String to byId.getValue(it) }
                reply(exchange, 204, null)
            }
            path.size == 3 && route.startsWith("api/userphotos/") && method == "DELETE" -> {
                if (!member.photos.removeIf { it.first == path[2] }) return reply(exchange, 404, error(exchange, 404, "No such photo"))
                uploads.remove(path[2])
                reply(exchange, 204, null)
            }
            // The signed-in member as presented to the app (PresentationUserApi): their id, name and first photo
            route == "api/presentation/user" && method == "GET" ->
                reply(exchange, 200, mapOf("userId" to member.userId, "handle" to member.firstName, "primaryPhotoUri" to member.photoUrls.firstOrNull()))
            // A member's profile as presented (ProfilePresentationGetResponse): the member's own, or another's, with their photos
            route == "api/presentation/profile" && method == "GET" -> {
                val shown = query["UserId"]?.let { members[it] } ?: member
                reply(exchange, 200, mapOf("photos" to shown.photos.mapIndexed { i, (id, url) ->
                    val size = uploads[id]?.let { ImageIO.read(it.inputStream()) }?.let { it.width to it.height } ?: (64 to 64)
                    mapOf("userId" to shown.userId, "id" to id, "uri" to url, "isPrimary" to (i == 0), "ordinal" to i + 1,
                        "widthPx" to size.first, "heightPx" to size.second)
                }))
            }
            // A member's profile: the member's own (private view) or another's, with the distance from where this member is
            // (the app's X-Geography header, else the member's own location)
            route == "api/affinity/profile" && method == "GET" -> {
                val shown = query["UserId"]?.let { members[it] } ?: return reply(exchange, 404, error(exchange, 404, "No such member"))
                @Suppress("UNCHECKED_CAST")
                val geography = exchange.requestHeaders.getFirst("X-Geography")?.let { gson.fromJson(it, Map::class.java) as Map<String, Any?> }
                val latitude = geography?.get("latitude") as? Double ?: member.latitude
                val longitude = geography?.get("longitude") as? Double ?: member.longitude
                reply(exchange, 200, affinityProfileJson(shown, member, latitude, longitude))
            }
            // The profile-quality check: the steps the server asks of the profile (none set: no profile completion)
            route == "api/affinity/profile/qualitycheck" && method == "GET" ->
                reply(exchange, 200, if (profileQualitySteps.isEmpty()) emptyMap<String, Any>() else mapOf("profileCompletion" to mapOf(
                    "interstitial" to mapOf("eligible" to true, "isSkippable" to true),
                    "steps" to profileQualitySteps.map { (type, skippable) -> mapOf("isSkippable" to skippable, "minCount" to 1, "type" to type) })))
            // The onboarding configuration: a profile element step (a user profile attribute, 4) per attribute set, in order
            route == "api/affinity/profile/onboardingconfig" && method == "GET" ->
                reply(exchange, 200, mapOf("chapters" to emptyList<Any>(), "steps" to onboardingAttributes.mapIndexed { i, id ->
                    mapOf("stepType" to 2, "ordinal" to i + 1, "profileElement" to mapOf("profileElementType" to 4, "profileAttributeId" to id, "isSkippable" to true))
                }))
            // The member's answers to profile attributes (ProfileAttributeUpdate: id, responses' values), each kept; the
            // profile editor saves them as social seek attributes
            (route == "api/affinity/profile/selfattributes" || route == "api/affinity/socialprofile/seekattributes") && method == "PUT" -> {
                @Suppress("UNCHECKED_CAST")
                val updates = gson.fromJson(exchange.requestBody.reader().readText(), List::class.java) as List<Map<String, Any?>>
                updates.forEach { update ->
                    @Suppress("UNCHECKED_CAST")
                    val values = (update["responses"] as? List<Map<String, Any?>>).orEmpty().mapNotNull { (it["value"] as? Number)?.toInt() }
                    selfAttributes.getOrPut(member.userId) { HashMap() }[(update["id"] as Number).toInt()] = values
                }
                reply(exchange, 204, null)
            }
            // The member's seek preferences (ProfileAttributeUpdate: id, responses' values), each kept
            route == "api/affinity/profile/seekattributes" && method == "PUT" -> {
                @Suppress("UNCHECKED_CAST")
                val updates = gson.fromJson(exchange.requestBody.reader().readText(), List::class.java) as List<Map<String, Any?>>
                updates.forEach { update ->
                    @Suppress("UNCHECKED_CAST")
                    val values = (update["responses"] as? List<Map<String, Any?>>).orEmpty().mapNotNull { (it["value"] as? Number)?.toInt() }
                    seekAttributes.getOrPut(member.userId) { HashMap() }[(update["id"] as Number).toInt()] = values
                }
                reply(exchange, 204, null)
            }
            // The member's seek preferences: each one chosen, with the options chosen
            route == "api/affinity/profile/seekattributes" && method == "GET" && seekAttributes[member.userId].orEmpty().isNotEmpty() ->
                reply(exchange, 200, mapOf("totalItems" to 1, "items" to listOf(mapOf("categoryName" to "Preferences",
                    "userProfileAttributes" to seekAttributes.getValue(member.userId).entries.filter { it.key in seekPreferences }.mapIndexed { i, (id, values) ->
                        attributeJson(id, seekPreferences.getValue(id).first, i, seekPreferences.getValue(id).second.filterKeys { it in values }, seekable = true)
                    }))))
            // The profile attributes the profile editor offers (a member who chose no seek preferences): each editable
            // (edit mode ProfileEdit, 1), picked from its options (input type Value, 2)
            route == "api/affinity/profile/seekattributes" && method == "GET" && profileAttributes.isNotEmpty() ->
                reply(exchange, 200, mapOf("totalItems" to 1, "items" to listOf(mapOf("categoryName" to "Profile",
                    "userProfileAttributes" to profileAttributes.entries.mapIndexed { i, (id, attribute) ->
                        attributeJson(id, attribute.first, i, attribute.second, seekable = false) + mapOf("editMode" to 1, "inputType" to 2)
                    }))))
            // The seek preferences offered (the attributes configuration for usage Seek, 1), each with its options
            route == "api/affinity/profile/attributesconfig" && method == "GET" && query["Usage"] == "1" && seekPreferences.isNotEmpty() ->
                reply(exchange, 200, mapOf("totalItems" to 1, "items" to listOf(mapOf("categoryName" to "Preferences",
                    "userProfileAttributes" to seekPreferences.entries.mapIndexed { i, (id, preference) ->
                        attributeJson(id, preference.first, i, preference.second, seekable = true)
                    }))))
            // The written prompts a member can answer (AffinityProfilePromptsconfigApi)
            route == "api/affinity/profile/promptsconfig" && method == "GET" ->
                reply(exchange, 200, mapOf("totalItems" to prompts.size, "maxResults" to prompts.size,
                    "items" to prompts.map { (id, text) -> mapOf("promptId" to id, "prompt" to text) }))
            // The profile attribute categories (one, of the attributes a test sets, each with its options)
            route == "api/affinity/profile/attributesconfig" && method == "GET" && profileAttributes.isNotEmpty() ->
                reply(exchange, 200, mapOf("totalItems" to 1, "items" to listOf(mapOf("categoryName" to "Profile",
                    "userProfileAttributes" to profileAttributes.entries.mapIndexed { i, (id, attribute) ->
                        mapOf("id" to id, "text" to attribute.first, "displayOrder" to i, "showOnNonMutual" to true, "isSeekable" to false,
                            "profileRecovery" to false, "isShowOnProfileUserEditable" to false, "hasAccess" to true, "isPaidAttribute" to false,
                            "options" to attribute.second.map { (value, name) -> mapOf("name" to name, "title" to name, "headline" to name, "value" to value, "lastOption" to false) })
                    }))))
            // The profile attribute categories and the member's seek preferences in them (the settings screen's
            // filters): the stub keeps no profile attributes, so none
            (route == "api/affinity/profile/attributesconfig" || route == "api/affinity/profile/seekattributes") && method == "GET" ->
                reply(exchange, 200, mapOf("totalItems" to 0, "items" to emptyList<Any>()))
            // The member's settings (a new member's profile is visible); a PATCH replaces the settings its operations name
            // (path "/TimeZoneOffsetMinutes", value as text), the culture code has its own PUT
            // The conversation with another member (AffinityMatcheshistoryApi): that member's summary and a page of the
            // messages between the two, newest first, each Sent (1) or Received (2) as this member sees it
            route == "api/affinity/matcheshistory" && method == "GET" -> {
                val other = query["TargetUserId"]?.let { members[it] } ?: return reply(exchange, 404, error(exchange, 404, "No such member"))
                val pageIndex = query["PageIndex"]?.toIntOrNull() ?: 0
                val pageSize = query["PageSize"]?.toIntOrNull() ?: 20
                val between = messages.filter { setOf(it.from, it.to) == setOf(member.userId, other.userId) }.asReversed()
                reply(exchange, 200, mapOf(
                    "userId" to other.userId, "age" to other.age, "handle" to other.firstName,
                    "primaryPhotoUri" to other.photoUrls.firstOrNull(),
                    "isMutual" to (likes(member.userId, other.userId) && likes(other.userId, member.userId)),
                    "canSendMessage" to true, "pageIndex" to pageIndex, "pageSize" to pageSize, "totalItems" to between.size,
                    "items" to between.drop(pageIndex * pageSize).take(pageSize).map {
                        mapOf(
                            "interactionId" to it.id, "reactionTypeId" to 0, "message" to it.text,
                            "direction" to if (it.from == member.userId) 1 else 2,
                            "sentDate" to it.sentAt.toString(), "hasRecipientRead" to it.read,
                        )
                    },
                ))
            }
            // The member's connections (AffinityMatchesApi.getAffinityMatches): the mutual matches with no message between
            // the two yet (MatchType MatchesWithoutMessages), or those with messages (MatchesWithMessages), newest
            // interaction first, a page of them
            route == "api/affinity/matches" && method == "GET" -> {
                val withMessages = when (query["MatchType"]) {
                    "MatchesWithoutMessages", "0" -> false
                    "MatchesWithMessages", "1" -> true
                    else -> return reply(exchange, 400, error(exchange, 400, "MatchType is required"))
                }
                val pageIndex = query["PageIndex"]?.toIntOrNull() ?: 0
                val pageSize = query["PageSize"]?.toIntOrNull() ?: 20
                val matches = members.values.filter { it.userId != member.userId && matched(member.userId, it.userId) }
                    .map { it to messagesBetween(member.userId, it.userId) }
                    .filter { (_, between) -> between.isNotEmpty() == withMessages }
                    .sortedByDescending { (_, between) -> between.lastOrNull()?.sentAt ?: Instant.EPOCH }
                val page = matches.drop(pageIndex * pageSize).take(pageSize)
                reply(exchange, 200, mapOf("matches" to mapOf(
                    "hasMoreResults" to (matches.size > (pageIndex + 1) * pageSize), "pageIndex" to pageIndex, "pageOffset" to 0,
                    "pageSize" to pageSize, "totalItems" to matches.size,
                    "items" to page.map { (other, between) -> connectionJson(other, member, between) },
                )))
            }
            // The inbox's sections (AffinityNetworkApi.getMatchesByCategory): the member's matches, newest interaction first,
            // whose turn it is to write (none yet, or the other member's last) in YourTurn (1), those waiting for the other's
            // answer in TheirTurn (2), none hidden (3); every section with its count and title, those asked for with a page
            // of their pageSize after their cursor (an offset)
            route == "api/affinity/matches/groupbysection" && method == "POST" -> {
                val asked = body(exchange)["includeSections"] as? Map<*, *>
                    ?: return reply(exchange, 400, error(exchange, 400, "includeSections is required"))
                val matches = members.values.filter { it.userId != member.userId && matched(member.userId, it.userId) }
                    .map { it to messagesBetween(member.userId, it.userId) }
                    .sortedByDescending { (_, between) -> between.lastOrNull()?.sentAt ?: Instant.EPOCH }
                val sections = (1..3).map { type ->
                    val request = asked[type.toString()] as? Map<*, *>
                    val inSection = matches.filter { (_, between) ->
                        type != 3 && (between.lastOrNull()?.from == member.userId) == (type == 2)
                    }
                    val from = (request?.get("nextCursor") as? String)?.toIntOrNull() ?: 0
                    val page = if (request == null) emptyList() else inSection.drop(from).take((request["pageSize"] as? Number)?.toInt() ?: 20)
                    val more = request != null && from + page.size < inSection.size
                    mapOf(
                        "type" to type, "sectionCount" to inSection.size, "title" to listOf("Your turn", "Their turn", "Hidden")[type - 1],
                        "matches" to page.map { (other, between) -> connectionJson(other, member, between) },
                        "nextCursor" to (from + page.size).toString().takeIf { more }, "hasMoreResults" to more,
                    )
                }
                reply(exchange, 200, mapOf("sections" to sections))
            }
            // The sticker catalogue by category (StickerResponse), each sticker with its position on this member's profile
            route == "api/user/profile/stickers" && method == "GET" ->
                reply(exchange, 200, mapOf("maxAllowed" to 1, "categories" to stickers.entries.groupBy { it.value.first }.map { (category, entries) ->
                    mapOf("name" to category, "groupAsOther" to false, "stickers" to entries.map { stickerJson(it.key, member) })
                }))
            // The stickers the member puts on their profile (a list of StickerDTO: id, position), replacing those there;
            // an unknown sticker is refused
            route == "api/user/profile/stickers" && method == "PUT" -> {
                val chosen = (gson.fromJson(exchange.requestBody.reader().readText(), List::class.java) ?: emptyList<Any>())
                    .map { it as Map<*, *> }.associate { (it["id"] as Double).toInt() to (it["selectedPosition"] as Double).toInt() }
                if (!stickers.keys.containsAll(chosen.keys)) return reply(exchange, 400, error(exchange, 400, "No such sticker"))
                profileStickers[member.userId] = chosen
                reply(exchange, 204, null)
            }
            // The members who liked this member and wait for an answer (SwipeApi.getSWLYUsers, SWLYResponse): their likes
            // and super likes that this member has not decided on, within the age and distance filters sent; a page of
            // numberOfResults after the cacheId (the last user id of the page before; refresh starts over), with a
            // cacheId while more remain. The stub keeps no like categories: the one asked for holds every like.
            route == "api/user/likes/pending" && method == "GET" -> {
                val all = likers(member)
                val minAge = query["minAge"]?.toIntOrNull() ?: 0
                val maxAge = query["maxAge"]?.toIntOrNull() ?: Int.MAX_VALUE
                val distance = query["distance"]?.toIntOrNull() ?: Int.MAX_VALUE
                val pending = all.filter { it.age in minAge..maxAge && distanceMiles(member.latitude, member.longitude, it) <= distance }
                val after = query["cacheId"]?.takeIf { query["refresh"] != "true" }?.let { id -> pending.indexOfFirst { it.userId == id } } ?: -1
                val rest = pending.drop(after + 1)
                val page = rest.take(query["numberOfResults"]?.toIntOrNull() ?: 1)
                reply(exchange, 200, mapOf(
                    "cacheId" to page.lastOrNull()?.userId?.takeIf { rest.size > page.size },
                    "totalLikes" to all.size, "likesInCategory" to pending.size, "categories" to emptyList<Any>(),
                    "users" to page.map { likerJson(it, member) },
                ))
            }
            // The members who liked this member and wait for an answer as the new likes screen reads them
            // (AffinityMatchesReceivedPendingApi): the same likers as connections, a page of PageSize after the Cursor (an
            // offset), with the next cursor while more remain; the stub keeps no like categories or sort options
            route == "api/affinity/matches/receivedPending" && method == "GET" -> {
                val pending = likers(member)
                val from = query["Cursor"]?.toIntOrNull() ?: 0
                val page = pending.drop(from).take(query["PageSize"]?.toIntOrNull() ?: 20)
                val more = from + page.size < pending.size
                reply(exchange, 200, mapOf("showFirstUpSection" to false, "matches" to mapOf(
                    "hasPendingInConsumableSeeWhoLikedYouCategory" to false, "hasMoreResults" to more,
                    "nextCursor" to (from + page.size).toString().takeIf { more }, "pageIndex" to 0, "pageOffset" to from,
                    "pageSize" to page.size, "totalItems" to pending.size, "totalVisibleCount" to pending.size, "totalHiddenCount" to 0,
                    "items" to page.map {
                        connectionJson(it, member, emptyList()) + mapOf("isUserLikeSent" to false, "canSendUserLike" to true,
                            "isLikePlusReceived" to (decisions[it.userId]?.get(member.userId) == "superlike"))
                    },
                )))
            }
            // The legacy conversation (SwipeApi.getConversation): the other member and the newest `max` messages between
            // the two, older than `messageId` when given, each outbound or not as this member sees it
            path.size == 4 && path[0] == "api" && path[1] == "messages" && path[3] == "list" && method == "GET" -> {
                val other = members[path[2]] ?: return reply(exchange, 404, error(exchange, 404, "No such member"))
                val between = messagesBetween(member.userId, other.userId)
                val before = query["messageId"]?.toIntOrNull()?.let { id -> between.indexOfFirst { it.id == id } }?.takeIf { it >= 0 } ?: between.size
                val max = query["max"]?.toIntOrNull() ?: 40
                val page = between.take(before).takeLast(max)
                reply(exchange, 200, mapOf(
                    "user" to otherUserJson(other), "messages" to page.map { messageJson(it, member) },
                    "containsFirstMessage" to (page.size == before), "unreadMessageCount" to between.count { it.to == member.userId && !it.read },
                ))
            }
            // A message to another member on the affinity API (MessagesPostRequest): kept, and answered as MessagesPostResponse
            route == "api/messages" && method == "POST" -> {
                val body = body(exchange)
                val other = members[body["recipientUserId"]] ?: return reply(exchange, 404, error(exchange, 404, "No such member"))
                val text = body["content"] as? String
                if (text.isNullOrBlank()) return reply(exchange, 400, error(exchange, 400, "content is required"))
                reply(exchange, 200, mapOf("id" to sendMessage(member.userId, other.userId, text), "recipientUserId" to other.userId, "content" to text))
            }
            // A match's profile marked viewed (MatchesMarkAsViewedPostRequest): kept with its date
            route == "api/matches/markasviewed" && method == "POST" -> {
                val body = body(exchange)
                val other = members[body["viewedUserId"]] ?: return reply(exchange, 404, error(exchange, 404, "No such member"))
                viewedProfiles.getOrPut(member.userId) { HashMap() }[other.userId] = body["viewedDate"] as? String ?: Instant.now().toString()
                reply(exchange, 204, null)
            }
            // A message to another member (SwipeApi.sendMessage, a MessageDTO): kept, and answered with the conversation
            // holding it; an empty message is refused
            path.size == 3 && path[0] == "api" && path[1] == "messages" && method == "POST" -> {
                val other = members[path[2]] ?: return reply(exchange, 404, error(exchange, 404, "No such member"))
                val text = body(exchange)["messageContent"] as? String
                if (text.isNullOrBlank()) return reply(exchange, 400, error(exchange, 400, "messageContent is required"))
                val sent = messages[sendMessage(member.userId, other.userId, text) - 1]
                reply(exchange, 200, mapOf("user" to otherUserJson(other), "message" to messageJson(sent, member)))
            }
            // The member's realtime channels (NotificationChannel), which the app subscribes to on the WebSync server
            route == "api/notification/rtc/channels" && method == "GET" ->
                reply(exchange, 200, listOf(mapOf("type" to "User", "channel" to webSync.channelOf(member.userId))))
            route == "api/notification/rtc/channels" && method == "DELETE" -> reply(exchange, 200, null)
            route == "api/usersettings" && method == "GET" -> reply(exchange, 200, settingsOf(member))
            route == "api/usersettings" && method == "PATCH" -> {
                @Suppress("UNCHECKED_CAST")
                val operations = gson.fromJson(exchange.requestBody.reader().readText(), List::class.java) as List<Map<String, Any?>>? ?: emptyList()
                val settings = settingsOf(member)
                for (operation in operations) {
                    val name = (operation["path"] as? String)?.trimStart('/')?.replaceFirstChar { it.lowercase() } ?: continue
                    val value = operation["value"] as? String
                    // The profile visibility comes as a number or as its name (Hidden 0, Visible 1, PrivateMode 2)
                    val visibility = profileVisibilities.indexOf(value).takeIf { name == "profileVisibility" && it >= 0 }
                    settings[name] = value?.toIntOrNull() ?: value?.toBooleanStrictOrNull() ?: visibility ?: value
                }
                reply(exchange, 204, null)
            }
            // Account deletion: no subscription is held here, so nothing blocks it; deleting removes the member,
            // its phone sign-in and its sessions
            route == "api/accounts/deleteEligibilityStatus" && method == "GET" ->
                reply(exchange, 200, mapOf("isEligible" to true, "ineligibilityReasons" to emptyList<Int>()))
            // The deletion survey: its questions, and the member's answers kept as sent
            route == "api/accountdeletionsurveyconfig" && method == "GET" -> reply(exchange, 200, mapOf("items" to deletionSurvey))
            route == "api/accountdeletionsurveys" && method == "POST" -> {
                @Suppress("UNCHECKED_CAST")
                val responses = body(exchange)["responses"] as? List<Map<String, Any?>> ?: emptyList()
                deletionSurveyAnswers[member.userId] = responses.map { (it["questionId"] as Number).toInt() to (it["answerId"] as Number).toInt() }
                reply(exchange, 200, emptyMap<String, Any>())
            }
            // The AI message suggestions' opt-out, kept per member (not opted out until the member says so)
            route == "services/suggestion/api/opt-out" && method == "GET" ->
                reply(exchange, 200, mapOf("isOptedOut" to (member.userId in suggestionsOptedOut)))
            route == "services/suggestion/api/opt-out" && method == "PUT" -> {
                if (body(exchange)["isOptedOut"] == true) suggestionsOptedOut += member.userId else suggestionsOptedOut -= member.userId
                reply(exchange, 204, null)
            }
            // A member's feedback on an AI message suggestion, kept as sent
            route == "api/suggestionfeedbacksurveys" && method == "POST" -> {
                suggestionFeedback.getOrPut(member.userId) { mutableListOf() } += body(exchange)
                reply(exchange, 204, null)
            }
            route == "api/accounts" && method == "DELETE" -> {
                members.remove(member.userId)
                accounts.values.removeAll { it == member.userId }
                sessions.values.removeAll { it == member.userId }
                userSettings.remove(member.userId)
                notificationSettings.remove(member.userId)
                reply(exchange, 204, null)
            }
            // The SMS opt-ins, one channel each (the settings' SMS screen sets both)
            route == "api/usersettings/transactionalsms" && method == "PUT" -> {
                settingsOf(member)["optInForTransactionalSms"] = body(exchange)["optInForTransactionalSms"] as? Boolean ?: false
                reply(exchange, 204, null)
            }
            route == "api/usersettings/marketingsms" && method == "PUT" -> {
                settingsOf(member)["optInForMarketingSms"] = body(exchange)["optInForMarketingSms"] as? Boolean ?: false
                reply(exchange, 204, null)
            }
            // The member's notification settings of a channel (UserNotificationSettingsGetResponse): each type the channel
            // offers, on unless the member turned it off; a PUT sets one type of one channel
            route == "api/usernotificationsettings" && method == "GET" -> {
                val channel = query["CommunicationType"] ?: return reply(exchange, 400, error(exchange, 400, "CommunicationType is required"))
                val items = NOTIFICATION_TYPES[channel].orEmpty().map { (code, name) ->
                    mapOf("notificationSettingType" to code, "name" to name, "communicationType" to channel,
                        "isEnabled" to (notificationSettings[member.userId]?.get("$channel/$name") ?: true))
                }
                reply(exchange, 200, mapOf("maxResults" to items.size, "totalItems" to items.size, "items" to items))
            }
            route == "api/usernotificationsettings" && method == "PUT" -> {
                val channel = query["CommunicationType"]
                val type = query["NotificationSettingType"]
                if (NOTIFICATION_TYPES[channel].orEmpty().none { it.second == type }) {
                    return reply(exchange, 400, error(exchange, 400, "No such notification setting: $channel/$type"))
                }
                notificationSettings.getOrPut(member.userId) { HashMap() }["$channel/$type"] = body(exchange)["isEnabled"] as? Boolean ?: false
                reply(exchange, 204, null)
            }
            route == "api/usersettings/culturecode" && method == "PUT" -> {
                settingsOf(member)["cultureCode"] = body(exchange)["cultureCode"]
                reply(exchange, 204, null)
            }
            route == "api/user/me" && method == "GET" -> reply(exchange, 200, userJson(member))
            // The member's email step (UserRepo.updateUserEmail: CaptureEmailRequest)
            route == "api/user/email" && method == "POST" -> {
                member.email = body(exchange)["email"] as String
                reply(exchange, 204, null)
            }
            // The member's marketing email answers (UserRepo.updateUserEmailConsent: NotificationTypes)
            route == "api/application/config/crm/email" && method == "POST" -> {
                for (type in body(exchange)["notificationTypes"] as? List<*> ?: emptyList<Any>()) {
                    type as Map<*, *>
                    val id = (type["id"] as? Number)?.toInt() ?: return reply(exchange, 400, error(exchange, 400, "A notification type without an id"))
                    member.emailConsents[id] = type["value"] == true
                }
                reply(exchange, 204, null)
            }
            // The member's own update (SwipeApi.updateUser, the legacy UpdateUserRequest): the fields it sends
            route == "api/user" && method == "PUT" -> {
                val body = body(exchange)
                (body["firstName"] as? String)?.let { member.firstName = it }
                (body["gender"] as? Number)?.let { member.gender = it.toInt() }
                // SwipeApi.updateUserCoroutine's UserUpdateDTO, through the app's Moshi, sends the gender by its name
                (body["gender"] as? String)?.let { name -> GENDER_NAMES.indexOf(name).takeIf { it >= 0 }?.let { member.gender = it } }
                ((body["searchCriteria"] as? Map<*, *>)?.get("genderSeeking") as? Number)?.let { member.genderSeeking = it.toInt() }
                (body["genderIdentities"] as? List<*>)?.let { ids -> member.genderIdentities = ids.map { (it as Number).toInt() } }
                (body["birthDate"] as? String)?.let { member.age = ageOf(it) ?: return reply(exchange, 400, error(exchange, 400, "birthDate is not a date")) }
                reply(exchange, 204, null)
            }
            // The genders a member picks from and the identities that say more (SwipeApi.getGenderOptions: GenderResponse)
            route == "api/user/genders" && method == "GET" -> reply(exchange, 200, mapOf(
                "genders" to GENDERS.map { (id, name) -> mapOf("id" to id, "name" to name) },
                "genderIdentities" to GENDER_IDENTITIES.map { (id, name) -> mapOf("id" to id, "name" to name) }))
            // Whether a birth date may register (SwipeApi.verifyBirthday): refused with its reason code (ApiErrorType)
            route == "api/verify/birthday" && method == "GET" -> {
                val age = query["dob"]?.let(::ageOf)
                    ?: return reply(exchange, 400, mapOf("reasonCode" to 1001, "reasonText" to "The birthday is not a date"))
                if (age < 18) return reply(exchange, 400, mapOf("reasonCode" to 1002, "reasonText" to "Members are 18 or older"))
                reply(exchange, 204, null)
            }
            // Another member's profile as the legacy profile screen loads it (SwipeApi.getUser): without their account's details
            path.size == 3 && path[0] == "api" && path[1] == "user" && method == "GET" -> {
                val other = members[path[2]] ?: return reply(exchange, 404, error(exchange, 404, "No such member"))
                reply(exchange, 200, userJson(other) - listOf("email", "searchCriteria", "userConsents") + ("isSelfProfile" to (other === member)))
            }
            route == "api/affinity/features/status" && method == "GET" -> reply(exchange, 200, featuresJson(member))
            route == "api/topspot/status" && method == "POST" -> {
                // Starts consumptionCount of the member's boosts (one when absent) as one run of 30 minutes each.
                val count = (body(exchange)["consumptionCount"] as? Number)?.toInt() ?: 1
                val f = features.getOrPut(member.userId) { Features() }
                if (count < 1 || count > f.boosts) return reply(exchange, 402, error(exchange, 402, "Not enough boosts"))
                f.boosts -= count
                f.boostStart = Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS)
                f.boostEnd = f.boostStart!!.plusSeconds(count * 1800L)
                reply(exchange, 200, mapOf("mostRecentActivation" to mapOf("isFree" to false, "isRunning" to true, "hasRun" to false,
                    "startDate" to f.boostStart.toString(), "endDate" to f.boostEnd.toString())))
            }
            route == "api/features/transient" && method == "GET" -> reply(exchange, 200, abTests.map { (name, test) ->
                mapOf("testId" to test.first, "testName" to name, "cohortName" to cohort(member.userId, test.second))
            })
            route == "api/application/terms" && method == "GET" -> {
                val accepted = acceptedTerms[member.userId].orEmpty()
                val pendingOnly = query["pendingOnly"] == "true"
                reply(exchange, 200, terms.filter { (category, t) -> !pendingOnly || accepted[category] != t.first }
                    .map { (category, t) -> mapOf("category" to category, "version" to t.first, "updateSummary" to t.second) })
            }
            path.size == 5 && route.startsWith("api/application/terms/") && path[4] == "accept" && method == "POST" -> {
                if (terms[path[2]]?.first != path[3]) return reply(exchange, 404, error(exchange, 404, "No such terms version"))
                acceptedTerms.getOrPut(member.userId) { HashMap() }[path[2]] = path[3]
                reply(exchange, 204, null)
            }
            route == "api/application/config/datacollection/termsofservice/responses" && method == "GET" -> {
                val responses = tosResponses[member.userId].orEmpty()
                reply(exchange, 200, termsOfService.map { (type, hash) ->
                    val answered = responses[type]?.takeIf { it.second == hash }
                    tosJson(type, answered?.first ?: "UNDEFINED", hash)
                })
            }
            route == "api/application/config/datacollection/termsofservice/accept" && method == "PUT" -> {
                val body = body(exchange)
                val type = body["termsOfServiceType"] as? String
                val hash = body["termsOfServiceHash"] as? String
                if (type == null || termsOfService[type] != hash) {
                    return reply(exchange, 409, error(exchange, 409, "Terms of service changed"))
                }
                tosResponses.getOrPut(member.userId) { HashMap() }[type] = Pair("ACCEPTED", hash!!)
                reply(exchange, 200, tosJson(type, "ACCEPTED", hash))
            }
            // The member leaves the terms (revoked: asked again next time) or opts out of them for good
            (route == "api/application/config/datacollection/termsofservice/response" ||
                route == "api/application/config/datacollection/termsofservice/permanentOptOut") && method == "DELETE" -> {
                val body = body(exchange)
                val type = body["termsOfServiceType"] as? String
                val hash = body["termsOfServiceHash"] as? String
                val answered = type?.let { tosResponses[member.userId]?.get(it) }
                if (answered == null || answered.second != hash) {
                    return reply(exchange, 404, error(exchange, 404, "No answer to these terms of service"))
                }
                val status = if (route.endsWith("permanentOptOut")) "PERMANENT_OPT_OUT" else "REVOKED"
                tosResponses.getValue(member.userId)[type] = Pair(status, hash!!)
                reply(exchange, 200, tosJson(type, status, hash))
            }
            // The edit profile's essays (SelfessaysApi): the text saved under its attribute type
            route == "api/selfessays" && method == "POST" -> {
                val body = body(exchange)
                val type = (body["attributeType"] as? Number)?.toInt()
                    ?: return reply(exchange, 400, error(exchange, 400, "attributeType is required"))
                member.essays[type] = body["text"] as? String ?: ""
                reply(exchange, 204, null)
            }
            // A voice prompt's answer (SaveVoicePromptRequest): the recording (base64) kept with its length and waveform in
            // its place on the profile, replacing the answer there; refused without a prompt offered or a recording
            route == "api/user/profile/prompts/voice" && method == "POST" -> {
                val body = body(exchange)
                val promptId = (body["promptId"] as? Number)?.toInt()
                val audio = (body["voiceRecording"] as? String)?.let { runCatching { Base64.getDecoder().decode(it) }.getOrNull() }
                if (promptId == null || promptId !in prompts || audio == null || audio.isEmpty()) {
                    return reply(exchange, 400, error(exchange, 400, "A prompt and its recording are required"))
                }
                val order = (body["displayOrder"] as? Number)?.toInt() ?: member.voicePrompts.size
                member.voicePrompts.values.removeIf { it.displayOrder == order }
                val recordingId = UUID.randomUUID().toString()
                recordings[recordingId] = audio
                member.voicePrompts[promptId] = VoiceAnswer(recordingId, (body["durationInSeconds"] as? Number)?.toDouble(),
                    (body["waveform"] as? List<*>).orEmpty().map { (it as Number).toDouble() }, order)
                reply(exchange, 204, null)
            }
            route == "api/feedback/feedback" && method == "POST" -> {
                val body = body(exchange)
                feedback += Triple(member.userId, body["feedBackSource"] as? String ?: "", body["feedBackText"] as? String ?: "")
                reply(exchange, 204, null)
            }
            route == "api/ratecard/packages" && method == "GET" ->
                reply(exchange, 200, rateCards.rateCard(query["type"]?.toIntOrNull() ?: 0, query["sourceEvent"], query["sourceOrigin"]?.toIntOrNull()))
            route == "services/ratecardpresentation/api/ratecard/google/batch" && method == "POST" -> {
                val body = body(exchange)
                val types = (body["rateCardTypes"] as? Map<*, *>).orEmpty().entries.sortedBy { (slot, _) -> slot.toString().toIntOrNull() }
                    .mapNotNull { (_, type) -> (type as? Number)?.toInt() }
                reply(exchange, 200, rateCards.googleRateCards(types, body["isoCurrencyCode"] as? String,
                    body["currencySymbol"] as? String, (body["maxResults"] as? Number)?.toInt()))
            }
            route == "services/ratecardpresentation/api/subscriptiontagline" && method == "GET" ->
                reply(exchange, 200, rateCards.taglines(params.filter { it.first == "rateCardTypes" }.mapNotNull { it.second.toIntOrNull() }))
            // Live streaming (LiveStreamingApi): the live backend's URLs, and the member's session there with the
            // profile the live module shows
            route == "api/livestreaming/get-configuration" && method == "GET" -> {
                val live = liveBackend ?: return reply(exchange, 404, error(exchange, 404, "Live streaming is not set up"))
                reply(exchange, 200, mapOf("configurationData" to mapOf(
                    "oauthClientID" to "swipe", "oauthClientSecret" to "swipe-secret",
                    "parseApiUrl" to "$live/parse/", "parseRealTimeURL" to live.replaceFirst("http", "ws") + "/realtime",
                    "tmgRealTimeUrl" to live.replaceFirst("http", "ws") + "/realtime", "tmgApiUrl" to live,
                    "oAuthUrl" to "$live/oauth", "rewardsUrl" to "$live/rewards", "giftAssetUrl" to "$live/gifts",
                    "provider" to 1, "baseDomain" to live,
                )))
            }
            route == "api/livestreaming/get-session" && method == "GET" -> {
                if (liveBackend == null) return reply(exchange, 404, error(exchange, 404, "Live streaming is not set up"))
                val session = liveSessions.getOrPut(member.userId) { UUID.randomUUID().toString() }
                reply(exchange, 200, mapOf(
                    "sessionId" to session, "sessionExpiration" to "2099-01-01T00:00:00Z", "deviceId" to token,
                    "profile" to mapOf(
                        "gender" to member.gender.toString(), "seekingGender" to member.genderSeeking.toString(),
                        "locationLongitude" to 0.0, "locationLatitude" to 0.0, "firstName" to member.firstName,
                        "fullImageUrl" to member.photoUrls.firstOrNull().orEmpty(),
                        "thumbnailImageUrl" to member.photoUrls.firstOrNull().orEmpty(), "age" to member.age,
                    ),
                ))
            }
            else -> reply(exchange, 404, error(exchange, 404, "No such endpoint"))
        }
    }

    /** Whether two members are matched: each liked the other, neither ended the match nor blocked the other. */
    private fun matched(userId: String, otherId: String) = likes(userId, otherId) && likes(otherId, userId) &&
        setOf(userId, otherId) !in unmatches && otherId !in blocks[userId].orEmpty() && userId !in blocks[otherId].orEmpty()

    /**
     * A community post's picture, cut to its [crop] (left, top, width, height, when all four are sent) and kept as the
     * member photos are: its URL on this server, null when the bytes are no image.
     */
    private fun keepPicture(bytes: ByteArray, crop: List<Int>): String? {
        val image = runCatching { ImageIO.read(bytes.inputStream()) }.getOrNull() ?: return null
        val kept = if (crop.size != 4) image else {
            val left = crop[0].coerceIn(0, image.width - 1)
            val top = crop[1].coerceIn(0, image.height - 1)
            image.getSubimage(left, top, crop[2].coerceIn(1, image.width - left), crop[3].coerceIn(1, image.height - top))
        }
        val id = "picture${nextId++}"
        uploads[id] = ByteArrayOutputStream().also { ImageIO.write(kept, "jpg", it) }.toByteArray()
        return "$baseUrl/photos/$id.jpg"
    }

    /** The messages between two members, oldest first. */
    private fun messagesBetween(userId: String, otherId: String) = messages.filter { setOf(it.from, it.to) == setOf(userId, otherId) }

    /** A message as the legacy conversation's Message names its fields, seen by the viewer. */
    private fun messageJson(message: Message, viewer: Member) = mapOf(
        "messageId" to message.id.toString(), "messageContent" to message.text,
        "dateSent" to LEGACY_DATE.format(message.sentAt), "isRead" to message.read, "isOutbound" to (message.from == viewer.userId),
    )

    /** Another member as the legacy conversation's User names the fields. */
    private fun otherUserJson(m: Member) = mapOf(
        "userId" to m.userId, "firstName" to m.firstName, "age" to m.age, "gender" to m.gender,
        "photos" to m.photos.mapIndexed { i, (id, url) ->
            mapOf("id" to id, "url" to url, "thumbnailUrl" to url, "order" to i, "isPrimary" to (i == 0))
        },
    )

    /** A match as the connections list shows it (MatchesGetResponseItem), seen by the viewer, with the messages between them. */
    private fun connectionJson(m: Member, viewer: Member, between: List<Message>): Map<String, Any?> {
        val received = between.filter { it.from == m.userId }
        return mapOf(
            "userId" to m.userId, "handle" to m.firstName, "age" to m.age,
            "primaryPhotoUri" to m.photoUrls.firstOrNull(), "primaryPhotoThumbnailUri" to m.photoUrls.firstOrNull(),
            "isUnread" to received.any { !it.read }, "isMatchHidden" to false, "isProfileHidden" to false,
            "isYourTurn" to (between.lastOrNull()?.from == m.userId), "isSuperLikeReceived" to false,
            "isLikePlusReceived" to false, "isFromTopSpot" to false,
            "lastInteractionDt" to between.lastOrNull()?.sentAt?.toString(), "messageText" to between.lastOrNull()?.text,
            "receivedMessageCount" to received.size, "canSendMessage" to true, "isUserLikeSent" to true,
            "canSendUserLike" to false, "isSuperLikeSent" to false, "isLikePlusSent" to false,
            "hasSentOrReceivedMessage" to between.isNotEmpty(), "isNoteSent" to false, "isNoteReceived" to false,
            "latestReceivedUserLikeReactionTypeId" to 0, "mutualIntent" to 2, // both liked on the dating deck (MutualIntent.Dating)
            "isDramerenModeActive" to drameren.isActive(m.userId),
        )
    }

    /** The other members the deck deals [member] after the [after]th member: less those decided on, blocked, or who blocked them. */
    /** The deck of [member]: the others after [after], less those decided on, blocked either way or hidden (profileVisibility 0). */
    private fun deck(member: Member, after: Int): List<Member> {
        val decided = decisions[member.userId].orEmpty()
        val blocked = blocks[member.userId].orEmpty()
        return members.values.drop(after + 1).filter {
            it.userId != member.userId && it.userId !in decided && it.userId !in blocked && member.userId !in blocks[it.userId].orEmpty() &&
                userSettings[it.userId]?.get("profileVisibility") != 0
        }
    }

    /** The members who liked (or super liked) [member] and whom [member] has not decided on, less those blocked either way. */
    private fun likers(member: Member): List<Member> {
        val decided = decisions[member.userId].orEmpty()
        val blocked = blocks[member.userId].orEmpty()
        return members.values.filter {
            likes(it.userId, member.userId) && it.userId !in decided && it.userId !in blocked && member.userId !in blocks[it.userId].orEmpty()
        }
    }

    /** A member who liked the viewer as the likes list's User names the fields. */
    private fun likerJson(m: Member, viewer: Member) = mapOf(
        "userId" to m.userId, "firstName" to m.firstName, "age" to m.age, "gender" to m.gender,
        "distance" to distanceMiles(viewer.latitude, viewer.longitude, m), "measurementSystem" to 1,
        "superLiked" to (decisions[m.userId]?.get(viewer.userId) == "superlike"), "isConnection" to false,
        "photos" to m.photos.mapIndexed { i, (id, url) ->
            mapOf("id" to id, "url" to url, "thumbnailUrl" to url, "order" to i, "isPrimary" to (i == 0))
        },
    )

    /** Whether this member liked (or super liked) the other. */
    private fun likes(userId: String, otherId: String) = decisions[userId]?.get(otherId).let { it == "like" || it == "superlike" }

    /** Great-circle distance in whole miles from the searching member's location. */
    private fun distanceMiles(latitude: Double, longitude: Double, m: Member): Int {
        val dLat = Math.toRadians(m.latitude - latitude)
        val dLon = Math.toRadians(m.longitude - longitude)
        val a = Math.sin(dLat / 2).let { it * it } +
            Math.cos(Math.toRadians(latitude)) * Math.cos(Math.toRadians(m.latitude)) * Math.sin(dLon / 2).let { it * it }
        return Math.round(3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))).toInt()
    }

    /** Another member as the swiper's deck shows one (AffinityFullProfileDisplayDetails), seen by the viewer. */
    private fun profileJson(m: Member, viewer: Member, distance: Int): Map<String, Any?> {
        val superLiked = decisions[m.userId]?.get(viewer.userId) == "superlike"
        return mapOf(
            "siteId" to 0,
            "userId" to m.userId,
            "firstName" to m.firstName,
            "age" to m.age,
            "gender" to m.gender,
            "essay" to m.essay,
            "distance" to distance,
            "measurementSystem" to 1,
            "isSelfProfile" to false,
            "photos" to m.photos.mapIndexed { i, (id, url) ->
                mapOf("id" to id, "url" to url, "thumbnailUrl" to url, "facePhotoUrl" to url, "order" to i, "isPrimary" to (i == 0))
            },
            "isTikTokConnected" to false,
            "isDramerenModeActive" to drameren.isActive(m.userId),
            "superLiked" to superLiked,
            "inSearchDistance" to (distance <= SEARCH_DISTANCE),
            "isPopular" to m.popular,
            "connectionsHistoryStatus" to mapOf(
                "isRff" to false, "userLikeSent" to false, "canSendUserLike" to true, "messageSent" to false,
                "messageReceived" to false, "canSendMessage" to false, "willAllowSendMessageAfterMutual" to true,
                "noteSent" to false, "noteReceived" to false, "canSendSuperLike" to true,
                "superLikeReceived" to superLiked, "canSendLikePlus" to true,
                "likePlusReceived" to superLiked,
                "willCauseMutual" to likes(m.userId, viewer.userId), "isMutual" to false, "isFromTopSpot" to false,
                "latestReceivedUserLikeReactionTypeId" to 0,
            ),
        )
    }

    /** A profile attribute (ProfileAttributeField) chosen from its options (value -> name; input type Text, 1). */
    private fun attributeJson(id: Int, text: String, order: Int, options: Map<Int, String>, seekable: Boolean): Map<String, Any?> = mapOf(
        "id" to id, "text" to text, "displayOrder" to order, "showOnNonMutual" to true, "isSeekable" to seekable, "profileRecovery" to false,
        "isShowOnProfileUserEditable" to false, "hasAccess" to true, "isPaidAttribute" to false, "inputType" to 1,
        "options" to options.map { (value, name) -> mapOf("name" to name, "title" to name, "headline" to name, "value" to value, "lastOption" to false) })

    /** A member's profile as ProfileAffinityProfileResponse names its fields: another's as the deck shows it, or the viewer's own. */
    private fun affinityProfileJson(m: Member, viewer: Member, latitude: Double, longitude: Double): Map<String, Any?> {
        if (m.userId != viewer.userId) {
            return profileJson(m, viewer, distanceMiles(latitude, longitude, m)) + mapOf("visible" to true, "emailEligibleForUpdate" to false)
        }
        return mapOf(
            "siteId" to 0,
            "visible" to true,
            "emailEligibleForUpdate" to false,
            "searchCriteria" to mapOf("searchDistance" to SEARCH_DISTANCE, "genderSeeking" to m.genderSeeking, "minAge" to 18, "maxAge" to 99),
            "userId" to m.userId,
            "firstName" to m.firstName,
            "maskedEmail" to m.email?.let { it.take(1) + "***@" + it.substringAfter('@') },
            "age" to m.age,
            "gender" to m.gender,
            "measurementSystem" to 1,
            "isSelfProfile" to true,
            "essay" to m.essay,
            "photos" to m.photos.mapIndexed { i, (id, url) ->
                mapOf("id" to id, "url" to url, "thumbnailUrl" to url, "facePhotoUrl" to url, "order" to i, "isPrimary" to (i == 0))
            },
            "isTikTokConnected" to false,
            "isDramerenModeActive" to drameren.isActive(m.userId),
            "selfieVerificationStatus" to selfieChecks.status(m.userId),
            "userProfilePrompts" to promptsJson(m),
            "userProfileStickers" to profileStickers[m.userId].orEmpty().keys.map { stickerJson(it, m) },
            "userProfileAttributes" to selfAttributes[m.userId].orEmpty().filterKeys { it in profileAttributes }.entries.mapIndexed { i, (id, values) ->
                mapOf("id" to id, "text" to profileAttributes.getValue(id).first, "displayOrder" to i, "isPublicVisible" to true,
                    "responses" to values.map { mapOf("name" to profileAttributes.getValue(id).second[it], "value" to it, "isMutual" to false) })
            },
        )
    }

    /** A sticker of the catalogue (ProfileSticker, Sticker) with its position on [m]'s profile (none: null). */
    private fun stickerJson(id: Int, m: Member): Map<String, Any?> {
        val (category, title) = stickers.getValue(id)
        return mapOf("id" to id, "category" to category, "profileAttributeId" to id, "selectedPosition" to profileStickers[m.userId]?.get(id),
            "title" to title, "imageUrl" to photoUrl("sticker-$id"), "headline" to title, "body" to title)
    }

    /**
     * The member's prompt answers (ProfilePromptsDisplayDetails): the written ones (their essays under a prompt's id), in
     * the order first saved, and the voice ones (EditUserPromptResponse's voice), each with its recording's URL.
     */
    private fun promptsJson(m: Member) = mapOf("text" to m.essays.filterKeys { it in prompts }.entries.mapIndexed { i, (id, answer) ->
        mapOf("promptId" to id, "prompt" to prompts[id], "promptResponse" to answer, "displayOrder" to i,
            "userProfileAttributeGUID" to "${m.userId}-$id")
    }, "voice" to m.voicePrompts.map { (id, v) ->
        mapOf("promptId" to id, "prompt" to prompts[id], "promptResponse" to recordingUrl(v),
            "displayOrder" to v.displayOrder, "userProfileAttributeGUID" to "${m.userId}-voice-$id",
            "metadata" to mapOf("durationInSeconds" to v.durationInSeconds, "waveForm" to v.waveform))
    })

    private fun settingsOf(m: Member) = userSettings.getOrPut(m.userId) {
        mutableMapOf("profileVisibility" to 1, "displayAds" to false, "optInForTransactionalSms" to false, "optInForMarketingSms" to false)
    }

    /** The member's paid features as FeaturesStatus names them: super likes (likesPlus), boosts (topSpot) with the last one's run, entitlements (userFeatures). */
    private fun featuresJson(m: Member): Map<String, Any?> {
        val f = features[m.userId] ?: Features()
        val now = Instant.now()
        val activation = f.boostStart?.let { start ->
            val end = f.boostEnd!!
            mapOf("startDate" to LEGACY_DATE.format(start), "endDate" to LEGACY_DATE.format(end), "isRunning" to now.isBefore(end),
                "timeRemainingInSeconds" to java.time.Duration.between(now, end).seconds.coerceAtLeast(0))
        }
        return mapOf(
            "subscriptionType" to f.subscriptionType, "isIap" to false, "isGoogleIab" to false,
            "likesPlus" to mapOf("canPurchase" to true, "totalUnActivatedCount" to f.superLikes),
            "notes" to mapOf("canPurchase" to true, "totalUnActivatedCount" to f.notes),
            "topSpot" to mapOf("totalUnActivatedCount" to f.boosts, "mostRecentActivation" to activation),
            "userFeatures" to f.entitled.associateWith { true },
        )
    }
    /** A member on an event's guest list (EventGuestResponse's names), as [viewer] sees them. */
    private fun guestJson(m: Member, viewer: Member) = mapOf(
        "userId" to m.userId, "primaryPhotoUrl" to m.photoUrls.firstOrNull(), "displayName" to m.firstName, "age" to m.age,
        "interactionHistory" to mapOf("match" to (likes(m.userId, viewer.userId) && likes(viewer.userId, m.userId)), "youLike" to likes(viewer.userId, m.userId)),
    )

    /** Each test puts a subject (member or session) in a cohort computed from its id. */
    private fun cohort(subject: String, cohorts: List<String>) = cohorts[(subject.hashCode() and 0x7fffffff) % cohorts.size]

    /** The member as the app's User model names its fields. */
    private fun userJson(m: Member) = mapOf(
        "userId" to m.userId,
        "firstName" to m.firstName,
        "age" to m.age,
        "gender" to m.gender,
        "email" to m.email,
        "isSelfProfile" to true,
        "visible" to true,
        "photos" to m.photos.mapIndexed { i, (id, url) ->
            mapOf("id" to id, "url" to url, "thumbnailUrl" to url, "order" to i, "isPrimary" to (i == 0))
        },
        "searchCriteria" to mapOf("searchDistance" to SEARCH_DISTANCE, "genderSeeking" to m.genderSeeking, "minAge" to 18, "maxAge" to 99),
        "userConsents" to mapOf("shouldPresentCMP" to m.shouldPresentCmp, "canEditCMP" to true),
    )

    /** The age in years today of a birth date as the app sends it (UTCDateSerializer: year-month-day first), null when it is none. */
    private fun ageOf(date: String): Int? = Regex("^(\\d+)-(\\d+)-(\\d+)").find(date)?.destructured?.let { (y, m, d) ->
        runCatching { java.time.Period.between(java.time.LocalDate.of(y.toInt(), m.toInt(), d.toInt()), java.time.LocalDate.now()).years }.getOrNull()
    }

    private fun tosJson(type: String, status: String, hash: String) = mapOf(
        "status" to status, "lastUpdatedOn" to "2026-01-01T00:00:00Z",
        "termsOfServiceHash" to hash, "termsOfServiceType" to type,
    )

    /** An error body as the app's GenericApiError reads it. */
    private fun error(exchange: HttpExchange, code: Int, message: String) = mapOf(
        "resourceName" to exchange.requestURI.path, "number" to code.toString(), "message" to message,
    )

    @Suppress("UNCHECKED_CAST")
    private fun body(exchange: HttpExchange): Map<String, Any?> =
        gson.fromJson(exchange.requestBody.reader().readText(), Map::class.java) as Map<String, Any?>? ?: emptyMap()

    private fun reply(exchange: HttpExchange, code: Int, body: Any?) {
        if (body == null) {
            exchange.sendResponseHeaders(code, -1)
            return
        }
        val bytes = gson.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private companion object {
        /** Every member's search distance in miles (the searchCriteria of User); nearer members are in it. */
        const val SEARCH_DISTANCE = 50

        /** The days a popular member stays a standout in a member's spotlight. */
        const val STANDOUT_DAYS = 3L

        /** StackSearchFilter's subscriber filter (SubscriberFilter): the deck keeps the members with a subscription. */
        const val SUBSCRIBER_FILTER = 3

        /** The essay attribute type of "about me" (the edit profile saves it under 38). */
        const val ABOUT_ME = 38

        /** The issuer of the Google ID tokens the Credential Manager stand-in (stubs/credentials-play-services) issues. */
        const val GOOGLE_TOKEN_ISSUER = "stand-in:credentials-play-services"

        /** The privacy center's consent categories: id, name, and whether a member allows it until they choose. */
        val CONSENT_CATEGORIES = listOf(
            Triple("strictly_necessary", "Strictly necessary", true),
            Triple("analytics", "Analytics", true),
            Triple("advertising", "Advertising", true),
        )
        /** The consent categories' partners: id -> category id, name, and whether a member allows it until they choose. */
        val CONSENT_PARTNERS = mapOf(
            "metrics_co" to Triple("analytics", "Metrics Co", true),
            "ad_network" to Triple("advertising", "Ad Network", true),
        )
        /** The genders a member picks from (the API's code, name) and the gender identities that say more. */
        val GENDERS = listOf(1 to "Man", 2 to "Woman")
        val GENDER_IDENTITIES = listOf(55 to "Nonbinary", 56 to "Cis woman")
        /** The genders' names as the app's Moshi writes them, at their codes. */
        val GENDER_NAMES = listOf("UNDEFINED", "MALE", "FEMALE", "BOTH")

        /** The most photos a member keeps. */
        const val MAX_PHOTOS = 6

        /** The notification types each channel offers (NotificationSettingType's code and name). */
        val NOTIFICATION_TYPES = mapOf(
            "Email" to listOf(5 to "TipsAndAnnouncements", 9 to "Messages", 15 to "MutualMatch"),
            "PushNotification" to listOf(9 to "Messages", 15 to "MutualMatch", 16 to "LiveStreamingNotifications"),
        )

        /** The legacy API's dates: UTC, to the millisecond. */
        val LEGACY_DATE: java.time.format.DateTimeFormatter =
            java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(java.time.ZoneOffset.UTC)
    }
}
