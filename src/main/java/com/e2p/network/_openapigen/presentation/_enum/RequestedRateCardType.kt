/*
 * Lists the kinds of rate card that can be requested, each tied to a fixed integer code, and
 * kotlinx.serialization encodes them through the nested Serializer that the annotation names and
 * that IntEnumSerializer builds.
 */
package com.e2p.network._openapigen.presentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = RequestedRateCardType.Serializer::class)
enum class RequestedRateCardType(override val value: Int) : IntEnum {
	Undefined(0),
	BaseRateCard(1),
	AddOnsRateCard(2),
	PowerUpsRateCard(3),
	UnitProductsRateCard(4),
	AddOnsBundleRateCard(5),
	EliteRateCard(6),
	PremiumRateCard(7),
	BoostRateCard(8),
	GalterexRateCard(9),
	LikesPlusRateCard(10),
	AListBasicRateCard(11),
	AListPremiumRateCard(12),
	IncognitoRateCard(13),
	ReadReceiptUnitRateCard(14),
	SuperBoostRateCard(15),
	VirtualCurrencyRateCard(16),
	SeeWhoLikedYouUnitRateCard(17),
	NotesRateCard(18),
	Tier3SubscriptionRateCard(19),
	PlusRateCard(20),
	PrestigeRateCard(21),
	RushHourBoostRateCard(22),
	DayPassRateCard(23),
	DiamondRateCard(24);

	/**
	 * The serializer is declared for the nullable type, so it can also take a null
	 * RequestedRateCardType.
	 */
	object Serializer : KSerializer<RequestedRateCardType?> by IntEnumSerializer.serializer<RequestedRateCardType>()
}
