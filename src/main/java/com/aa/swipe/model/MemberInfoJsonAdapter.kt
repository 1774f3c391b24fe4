/*
 * Converts MemberInfo objects to and from JSON with Moshi, using sixteen JSON keys, a few of which
 * differ from the property names they fill. fromJson reads each key into a local variable and uses
 * the delegate adapters built from the Moshi instance passed in. It records in mask0 which
 * defaulted constructor parameters were actually read. It then builds the result either through
 * the plain constructor or through a synthetic defaults constructor, which is looked up by
 * reflection and cached in constructorRef. loadingStatus is applied after construction in both
 * paths, and toJson writes every property back under the same keys.
 */
package com.aa.swipe.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class MemberInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MemberInfo>() {
    /**
     * The position of each key here is the index selectName returns in fromJson. For example,
     * "rewind" yields 9, and "activeCommunityExperiences" yields 12, which fills
     * communityXpFeatures.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subscriptionLevel", "cooldownRemainingInMs", "autoRenew", "paymentType", "pendingLikes", "subscriptionEndDate", "boost", "boostTimeRemainingInMs", "boostDurationInMs", "rewind", "superLike", "oneClick", "activeCommunityExperiences", "linkedAuthenticationTypes", "paymentPreference", "loadingStatus")

    /**
     * The third argument to moshi.adapter is only a name for error reporting. Null checks for
     * required fields are done explicitly in fromJson.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "subscriptionLevel")
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "cooldownRemaining")
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "autoRenew")
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "paymentType")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "subscriptionEndDate")
    /**
     * Requests the boxed java.lang.Long rather than the primitive, which is what lets
     * boostDurationInMs hold null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.java, emptySet(), "boostDurationInMs")
    /**
     * Parameterized as List<CommunityXpFeature>, so each array element is decoded by whatever
     * adapter Moshi resolves for CommunityXpFeature.
     */
    private val nullableListOfCommunityXpFeatureAdapter: JsonAdapter<List<CommunityXpFeature?>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, CommunityXpFeature::class.java), emptySet(), "communityXpFeatures")
    private val linkedAuthenticationTypesAdapter: JsonAdapter<LinkedAuthenticationTypes?> = moshi.adapter(LinkedAuthenticationTypes::class.java, emptySet(), "linkedAuthenticationTypes")
    private val loadingStateAdapter: JsonAdapter<LoadingState?> = moshi.adapter(LoadingState::class.java, emptySet(), "loadingStatus")

    @Volatile
    private var constructorRef: Constructor<MemberInfo>? = null

    /**
     * Parses one JSON object. Required fields throw unexpectedNull when present as JSON null and
     * missingProperty when absent. Optional fields simply stay null, and unknown keys are ignored.
     */
    override fun fromJson(reader: JsonReader): MemberInfo {
        var subscriptionLevel: String? = null
        // Starts at 0L rather than null so the synthetic constructor always receives a primitive
        // long. When the key is absent, its mask bit stays set and the constructor's own default
        // replaces this placeholder.
        var cooldownRemaining: Long? = 0L
        var autoRenew: Boolean? = null
        var paymentType: Int? = null
        var pendingLikes: Int? = null
        var subscriptionEndDate: String? = null
        var boost: Int? = null
        var boostTimeRemaining: Long? = null
        var boostDurationInMs: Long? = null
        var rewind: Int? = null
        var superLike: Int? = null
        var oneClick: Boolean? = null
        var communityXpFeatures: List<CommunityXpFeature?>? = null
        var linkedAuthenticationTypes: LinkedAuthenticationTypes? = null
        var paymentPreference: String? = null
        var loadingStatus: LoadingState? = null
        // A set bit marks a constructor parameter that was not read and keeps its default value
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears more than once is assigned each time, so the last occurrence
            // wins.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are consumed together with their whole value, including nested
                    // objects or arrays, so the reader stays aligned for the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    subscriptionLevel = this.stringAdapter.fromJson(reader)
                    if (subscriptionLevel == null) {
                        throw Util.unexpectedNull("subscriptionLevel", "subscriptionLevel", reader)
                    }
                }

                1 -> {
                    cooldownRemaining = this.longAdapter.fromJson(reader)
                    if (cooldownRemaining == null) {
                        throw Util.unexpectedNull("cooldownRemaining", "cooldownRemainingInMs", reader)
                    }
                    // Clears bit 1 (value 2), which matches parameter position 1,
                    // cooldownRemaining. Starting from -1, this gives -3.
                    mask0 = mask0 and -3
                }

                2 -> {
                    autoRenew = this.booleanAdapter.fromJson(reader)
                    if (autoRenew == null) {
                        throw Util.unexpectedNull("autoRenew", "autoRenew", reader)
                    }
                }

                3 -> {
                    paymentType = this.intAdapter.fromJson(reader)
                    if (paymentType == null) {
                        throw Util.unexpectedNull("paymentType", "paymentType", reader)
                    }
                }

                4 -> {
                    pendingLikes = this.intAdapter.fromJson(reader)
                    if (pendingLikes == null) {
                        throw Util.unexpectedNull("pendingLikes", "pendingLikes", reader)
                    }
                }

                // Optional field with no null check and no mask bit. If the key is absent or null,
                // null is passed to the constructor.
                5 -> subscriptionEndDate = this.nullableStringAdapter.fromJson(reader)
                6 -> {
                    boost = this.intAdapter.fromJson(reader)
                    if (boost == null) {
                        throw Util.unexpectedNull("boost", "boost", reader)
                    }
                }

                7 -> {
                    boostTimeRemaining = this.longAdapter.fromJson(reader)
                    if (boostTimeRemaining == null) {
                        throw Util.unexpectedNull("boostTimeRemaining", "boostTimeRemainingInMs", reader)
                    }
                }

                8 -> boostDurationInMs = this.nullableLongAdapter.fromJson(reader)
                9 -> {
                    rewind = this.intAdapter.fromJson(reader)
                    if (rewind == null) {
                        throw Util.unexpectedNull("rewind", "rewind", reader)
                    }
                }

                10 -> {
                    superLike = this.intAdapter.fromJson(reader)
                    if (superLike == null) {
                        throw Util.unexpectedNull("superLike", "superLike", reader)
                    }
                }

                11 -> {
                    oneClick = this.booleanAdapter.fromJson(reader)
                    if (oneClick == null) {
                        throw Util.unexpectedNull("oneClick", "oneClick", reader)
                    }
                }

                // A JSON null or an absent key both leave communityXpFeatures null, and null is
                // passed through unchanged.
                12 -> communityXpFeatures = this.nullableListOfCommunityXpFeatureAdapter.fromJson(reader)
                13 -> {
                    linkedAuthenticationTypes = this.linkedAuthenticationTypesAdapter.fromJson(reader)
                    if (linkedAuthenticationTypes == null) {
                        throw Util.unexpectedNull("linkedAuthenticationTypes", "linkedAuthenticationTypes", reader)
                    }
                    // Clears bit 13 (value 8192) for parameter position 13. When both keys are
                    // read, -1 and -3 and -8193 combine to -8195, the value tested below.
                    mask0 = mask0 and -8193
                }

                14 -> paymentPreference = this.nullableStringAdapter.fromJson(reader)
                15 -> {
                    loadingStatus = this.loadingStateAdapter.fromJson(reader)
                    if (loadingStatus == null) {
                        throw Util.unexpectedNull("loadingStatus", "loadingStatus", reader)
                    }
                }
            }
        }
        // Fails if the object is not properly closed, which is why no result is returned before
        // this point.
        reader.endObject()

        var localConstructor: Constructor<MemberInfo>?
        // Every defaulted parameter was read, so the plain constructor can be called directly
        if (mask0 == -8195) {
            // These checks run in parameter order, so when several required keys are absent, only
            // the first one is reported.
            if (subscriptionLevel == null) {
                throw Util.missingProperty("subscriptionLevel", "subscriptionLevel", reader)
            } else if (autoRenew == null) {
                throw Util.missingProperty("autoRenew", "autoRenew", reader)
            } else if (paymentType == null) {
                throw Util.missingProperty("paymentType", "paymentType", reader)
            } else if (pendingLikes == null) {
                throw Util.missingProperty("pendingLikes", "pendingLikes", reader)
            } else if (boost == null) {
                throw Util.missingProperty("boost", "boost", reader)
            } else if (boostTimeRemaining == null) {
                throw Util.missingProperty("boostTimeRemaining", "boostTimeRemainingInMs", reader)
            } else if (rewind == null) {
                throw Util.missingProperty("rewind", "rewind", reader)
            } else if (superLike == null) {
                throw Util.missingProperty("superLike", "superLike", reader)
            } else if (oneClick == null) {
                throw Util.missingProperty("oneClick", "oneClick", reader)
            } else {
                // Both defaulted parameters were read here. That means linkedAuthenticationTypes
                // passed its null check, so the cast cannot fail.
                return MemberInfo(
                    subscriptionLevel, cooldownRemaining!!.toLong(),
                    autoRenew, paymentType.toInt(),
                    pendingLikes.toInt(), subscriptionEndDate,
                    boost.toInt(), boostTimeRemaining.toLong(),
                    boostDurationInMs, rewind.toInt(),
                    superLike.toInt(), oneClick,
                    communityXpFeatures,
                    linkedAuthenticationTypes as LinkedAuthenticationTypes,
                    paymentPreference
                ).apply {
                    // loadingStatus is not a constructor parameter. It is assigned afterwards only
                    // when the key was read, otherwise the instance keeps the value it was created
                    // with.
                    this.loadingStatus = loadingStatus ?: this.loadingStatus
                }
            }
        } else {
            // Reached when cooldownRemainingInMs or linkedAuthenticationTypes, or both, were
            // absent. The constructor is looked up only if no earlier call has cached it.
            localConstructor = this.constructorRef
            if (localConstructor == null) {
                // Synthetic constructor taking the default mask and a marker as its last parameters
                localConstructor = MemberInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    java.lang.Long::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    MutableList::class.java,
                    LinkedAuthenticationTypes::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            }

            // subscriptionLevel and autoRenew are checked here, and the remaining required fields
            // are checked inline while the argument array is built. The order of missingProperty
            // errors therefore still follows parameter order.
            return if (subscriptionLevel == null) {
                throw Util.missingProperty("subscriptionLevel", "subscriptionLevel", reader)
            } else if (autoRenew == null) {
                throw Util.missingProperty("autoRenew", "autoRenew", reader)
            } else {
                // The array holds the fifteen constructor arguments, then mask0, then null for the
                // marker parameter. Its order must match the parameter types listed in the
                // getDeclaredConstructor call above. For example, if only
                // linkedAuthenticationTypes is absent, mask0 is -3, bit 13 stays set, and the
                // constructor uses its default instead of the null passed here.
                var args = arrayOf<Any?>(
                    subscriptionLevel,
                    cooldownRemaining,
                    autoRenew,
                    if (paymentType != null) paymentType else {
                        throw Util.missingProperty("paymentType", "paymentType", reader)
                    },
                    if (pendingLikes != null) pendingLikes else {
                        throw Util.missingProperty("pendingLikes", "pendingLikes", reader)
                    }, subscriptionEndDate,
                    if (boost != null) boost else {
                        throw Util.missingProperty("boost", "boost", reader)
                    }, if (boostTimeRemaining != null) boostTimeRemaining else {
                        throw Util.missingProperty(
                            "boostTimeRemaining", "boostTimeRemainingInMs", reader
                        )
                    }, boostDurationInMs,
                    if (rewind != null) rewind else {
                        throw Util.missingProperty("rewind", "rewind", reader)
                    }, if (superLike != null) superLike else {
                        throw Util.missingProperty("superLike", "superLike", reader)
                    },
                    if (oneClick != null) oneClick else {
                        throw Util.missingProperty("oneClick", "oneClick", reader)
                    }, communityXpFeatures,
                    linkedAuthenticationTypes, paymentPreference, mask0,
                    null
                )
                // Exceptions thrown inside the constructor propagate from newInstance wrapped by
                // reflection rather than in their original form.
                localConstructor.newInstance(*args).also {
                    // Same post-construction rule as the direct path: an absent loadingStatus key
                    // leaves the constructed value untouched.
                    it.loadingStatus = loadingStatus ?: it.loadingStatus
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: MemberInfo?) {
        // A null MemberInfo is rejected outright. Nullable values must be handled by a nullSafe
        // wrapper around this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order and under the same names as the options list, so
        // output from toJson can be read back by fromJson.
        writer.name("subscriptionLevel")
        this.stringAdapter.toJson(writer, value_.subscriptionLevel)
        writer.name("cooldownRemainingInMs")
        this.longAdapter.toJson(writer, value_.cooldownRemaining)
        writer.name("autoRenew")
        this.booleanAdapter.toJson(writer, value_.autoRenew)
        writer.name("paymentType")
        this.intAdapter.toJson(writer, value_.paymentType)
        writer.name("pendingLikes")
        this.intAdapter.toJson(writer, value_.pendingLikes)
        writer.name("subscriptionEndDate")
        // A null subscriptionEndDate goes through the nullable adapter. Whether the key appears in
        // the output then depends on the writer's serializeNulls setting.
        this.nullableStringAdapter.toJson(writer, value_.subscriptionEndDate)
        writer.name("boost")
        this.intAdapter.toJson(writer, value_.boost)
        writer.name("boostTimeRemainingInMs")
        this.longAdapter.toJson(writer, value_.boostTimeRemaining)
        writer.name("boostDurationInMs")
        this.nullableLongAdapter.toJson(writer, value_.boostDurationInMs)
        writer.name("rewind")
        this.intAdapter.toJson(writer, value_.rewind)
        writer.name("superLike")
        this.intAdapter.toJson(writer, value_.superLike)
        writer.name("oneClick")
        this.booleanAdapter.toJson(writer, value_.oneClick)
        writer.name("activeCommunityExperiences")
        this.nullableListOfCommunityXpFeatureAdapter.toJson(writer, value_.communityXpFeatures)
        writer.name("linkedAuthenticationTypes")
        this.linkedAuthenticationTypesAdapter.toJson(writer, value_.linkedAuthenticationTypes)
        writer.name("paymentPreference")
        this.nullableStringAdapter.toJson(writer, value_.paymentPreference)
        writer.name("loadingStatus")
        // loadingStatus is written like every other field, although fromJson applies it after
        // construction rather than through the constructor.
        loadingStateAdapter.toJson(writer, value_.loadingStatus)
        writer.endObject()
    }

    override fun toString(): String {
        // Produces "GeneratedJsonAdapter(MemberInfo)", which identifies this adapter in logs and
        // error messages.
        val description: String = StringBuilder(32).append("GeneratedJsonAdapter(").append("MemberInfo").append(')').toString()
        return description
    }
}
