package com.app.swipe.main

import com.aa.swipe.network.domains.infrastructure.moshi.PushOptInBannerInboxEntry
import com.aa.swipe.network.domains.profile.model.ProfileVisibility
import com.aa.swipe.network.domains.ratecard.dto.RateCardTypeDto
import com.aa.swipe.swiper.toggle.model.SearchMode
import observable.ValueStream
import com.e2p.network._openapigen.affinitypresentation._enum.ProfileAttributeId
import app.time.TimeOfDay

/**
 * Each preference is exposed as a ValueStream. A nullable element type such as Boolean? lets the
 * stream carry null besides true and false, so readers of those settings must handle a third case.
 * Non-null types such as Int admit no null.
 */
interface AppPreferences {
    val setting1: ValueStream<Int>
    val setting2: ValueStream<Int>
    val setting3: ValueStream<Boolean?>
    val setting4: ValueStream<Boolean>
    val setting5: ValueStream<Int>
    val setting6: ValueStream<Boolean>
    /**
     * Both the list and the stream value are nullable here, so null and an empty list are distinct
     * states.
     */
    val setting7: ValueStream<List<SearchMode>?>
    val setting8: ValueStream<Boolean?>
    val setting9: ValueStream<Boolean>
    val setting10: ValueStream<Boolean>
    val setting11: ValueStream<Int>
    val setting12: ValueStream<Boolean>
    val setting13: ValueStream<Int>
    val setting14: ValueStream<Boolean>
    val setting15: ValueStream<Boolean?>
    val setting16: ValueStream<Boolean>
    val setting17: ValueStream<Boolean>
    val setting18: ValueStream<List<RateCardTypeDto>>
    val setting19: ValueStream<Boolean>
    val setting20: ValueStream<Int>
    val setting21: ValueStream<Boolean>
    val setting22: ValueStream<Int>
    val setting23: ValueStream<Int>
    val setting24: ValueStream<ProfileVisibility>
    val setting25: ValueStream<Boolean>
    val setting26: ValueStream<Int>
    val setting27: ValueStream<Boolean>
    val setting28: ValueStream<Int>
    val setting29: ValueStream<Boolean>
    val setting30: ValueStream<Boolean>
    val setting31: ValueStream<Boolean>
    val setting32: ValueStream<Boolean>
    val setting33: ValueStream<Boolean>
    val setting34: ValueStream<Boolean>
    val setting35: ValueStream<Int>
    /**
     * Maps an Int key to a list of Ints. A missing key yields null from get, not an empty list.
     */
    val setting36: ValueStream<Map<Int, List<Int>>>
    val setting37: ValueStream<Boolean>
    val setting38: ValueStream<Boolean>
    val setting39: ValueStream<Boolean>
    val setting40: ValueStream<Int>
    val setting41: ValueStream<Boolean>
    val setting42: ValueStream<String?>
    val setting43: ValueStream<Boolean>
    val setting44: ValueStream<Int>
    val setting45: ValueStream<Int>
    val setting46: ValueStream<Boolean>
    val setting47: ValueStream<Boolean?>
    val setting48: ValueStream<Boolean?>
    val setting49: ValueStream<Boolean?>
    val setting50: ValueStream<Boolean?>
    val setting51: ValueStream<Boolean>
    /**
     * The list itself is non-null, but its entries may be null, so each ProfileAttributeId needs a
     * check before use.
     */
    val setting52: ValueStream<List<ProfileAttributeId?>>
    val setting53: ValueStream<Boolean>
    val setting54: ValueStream<Int>
    val setting55: ValueStream<Boolean?>
    val setting56: ValueStream<Boolean>
    val setting57: ValueStream<PushOptInBannerInboxEntry?>
    val setting58: ValueStream<Int>
    val setting59: ValueStream<Boolean>
    val setting60: ValueStream<Boolean?>
    val setting61: ValueStream<Boolean?>
    val setting62: ValueStream<Int>
    val setting63: ValueStream<Boolean>
    val setting64: ValueStream<Boolean>
    val setting65: ValueStream<Boolean>
    val setting66: ValueStream<Boolean>
    val setting67: ValueStream<Boolean>
    val setting68: ValueStream<Boolean>
    val setting69: ValueStream<Boolean>
    val setting70: ValueStream<Int>
    val setting71: ValueStream<Int>
    val setting72: ValueStream<Boolean>
    val setting73: ValueStream<Int>
    val setting74: ValueStream<Boolean>
    val setting75: ValueStream<Boolean>
    val setting76: ValueStream<Boolean>
    val setting77: ValueStream<Boolean?>
    val setting78: ValueStream<Boolean>
    val setting79: ValueStream<Int>
    val setting80: ValueStream<Int>
    val setting81: ValueStream<Boolean>
    val setting82: ValueStream<Int>
    val setting83: ValueStream<Boolean>
    val setting84: ValueStream<Int>
    val setting85: ValueStream<String?>
    val setting86: ValueStream<Boolean>
    val setting87: ValueStream<Boolean?>
    val setting88: ValueStream<Int>
    val setting89: ValueStream<Boolean>
    val setting90: ValueStream<Boolean?>
    val setting91: ValueStream<Boolean>
    val setting92: ValueStream<Boolean>
    val setting93: ValueStream<Boolean?>
    val setting94: ValueStream<Boolean>
    val setting95: ValueStream<Boolean>
    val setting96: ValueStream<Boolean>
    val setting97: ValueStream<String?>
    val setting98: ValueStream<Boolean>
    val setting99: ValueStream<Boolean>
    val setting100: ValueStream<Boolean?>
    val setting101: ValueStream<Boolean?>
    val setting102: ValueStream<Boolean>
    val setting103: ValueStream<Boolean?>
    val setting104: ValueStream<Int>
    /**
     * Typed TimeOfDay? here and in setting113, so null is a valid value alongside any time.
     */
    val setting105: ValueStream<TimeOfDay?>
    val setting106: ValueStream<Boolean?>
    val setting107: ValueStream<Boolean>
    val setting108: ValueStream<Int>
    val setting109: ValueStream<Boolean?>
    val setting110: ValueStream<Boolean>
    val setting111: ValueStream<String?>
    /**
     * This is a suspend member extension, so it can only be called from a coroutine inside an
     * AppPreferences scope, such as with(prefs) { stream.resolve() }. It accepts only streams of a
     * nullable type, and its result may itself be null, so callers must check it before use.
     */
    suspend fun <T> ValueStream<T?>.resolve(): ValueStream<T?>?
    val setting113: ValueStream<TimeOfDay?>
    val setting114: ValueStream<Boolean?>
    val setting115: ValueStream<Boolean?>
    val setting116: ValueStream<Boolean?>
    val setting117: ValueStream<Boolean?>
    val setting118: ValueStream<Boolean>
    val setting119: ValueStream<Int>
    val setting120: ValueStream<Boolean>
    val setting121: ValueStream<Boolean>
    val setting122: ValueStream<Boolean>
    /**
     * Shares its List<RateCardTypeDto> type with setting18, so the compiler will not catch the two
     * being swapped.
     */
    val setting123: ValueStream<List<RateCardTypeDto>>
    val setting124: ValueStream<Boolean>
    val setting125: ValueStream<Boolean?>
    val setting126: ValueStream<Int>
    val setting127: ValueStream<Boolean>
    val setting128: ValueStream<Boolean>
    val setting129: ValueStream<Boolean?>
    val setting130: ValueStream<Int>
    val setting131: ValueStream<Boolean>
    val setting132: ValueStream<Int>
    val setting133: ValueStream<Boolean?>
    val setting134: ValueStream<Boolean?>
    val setting135: ValueStream<Int>
    /**
     * Unlike the other String settings, this stream's type is non-null String.
     */
    val setting136: ValueStream<String>
    val setting137: ValueStream<Boolean?>
    val setting138: ValueStream<Int>
    val setting139: ValueStream<Boolean>
    val setting140: ValueStream<Boolean?>
    val setting141: ValueStream<Boolean?>
    val setting142: ValueStream<Boolean>
    val setting143: ValueStream<Boolean>
    val setting144: ValueStream<Boolean?>
    val setting145: ValueStream<Boolean?>
    val setting146: ValueStream<Boolean>
    val setting147: ValueStream<Boolean?>
    val setting148: ValueStream<Int>
    val setting149: ValueStream<Boolean?>
    val setting150: ValueStream<Int>
    val setting151: ValueStream<Boolean?>
    val setting152: ValueStream<Int>
    val setting153: ValueStream<Boolean?>
    val setting154: ValueStream<Boolean?>
    val setting155: ValueStream<Boolean?>
    val setting156: ValueStream<Int>
    val setting157: ValueStream<List<String>>
    val setting158: ValueStream<Int>
    val setting159: ValueStream<Int>
    val setting160: ValueStream<Boolean?>
    val setting161: ValueStream<Boolean?>
    val setting162: ValueStream<Int>
    val setting163: ValueStream<Boolean?>
    val setting164: ValueStream<Int>
    val setting165: ValueStream<Boolean>
    val setting166: ValueStream<Boolean?>
}
