/*
 * Enumerates platform and service codes that are sent as integers through
 * PlatformCodesIntSerializer. The codes are sparse: they start at 0, jump between numbers and end
 * with 255 for Dev, so an entry's ordinal says nothing about its code. Decoding recognizes only
 * the listed numbers; for example, 2, 104 or 109 matches no entry and comes back as null.
 */
package com.e2p.network._openapigen.account._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = PlatformCodes.Serializer::class)
public enum class PlatformCodes(public override val value: Int) : IntEnum {

    MatchCore(0),

    IPhone(1),

    /**
     * Android sits at 6, right after IPhone at 1; codes 2 through 5 have no entry.
     */
    Android(6),

    MatchcomWebMonitor(19),

    MobileWeb(24),

    ConversionSquared(32),

    MatchCSA(39),

    MatchComWebsite(47),

    Coreweb(49),

    LatAmIPhone(53),

    LatAmIPad(54),

    LatAmAndroid(55),

    MatchAffinityCommunityApi(64),

    ModernMobileWeb(67),

    AndroidSwipe(76),

    MatchWatch(81),

    NodeKafkaRtnBridge(82),

    KafkaMessageTransformer(83),

    CoreApiAdmin(85),

    PlentyofFish(86),

    MatchAppleTV(89),

    RegistrationMicroSite(90),

    MavenMicrosite(91),

    ExpertsAdminMicrosite(92),

    StirIPhone(93),

    StirAndroid(94),

    OTAndroid(95),

    OTiPhone(96),

    BPMAndroid(97),

    BPMiPhone(98),

    BillingService(99),

    FraudService(100),

    CRMService(101),

    WebChatService(102),

    ProjectDocker(103),

    /**
     * Code 104 is skipped between ProjectDocker and BSTJobService.
     */
    BSTJobService(105),

    AffinityAndroid(106),

    AffinityiPhone(107),

    PaymentService(108),

    /**
     * Code 109 is skipped here, after PaymentService at 108.
     */
    OkCupidAndroid(110),

    OkCupidiPhone(111),

    OkCupidDesktop(112),

    OkCupidMobileWeb(113),

    ThirdPartyIntegration(114),

    MiscMatchService(115),

    MatchGroupSafetyApplication(116),

    DLPSnapshotTool(117),

    BillingJobService(118),

    OkCupidAPI(119),

    CoreWebCheckoutMicrosite(120),

    Nova(121),

    POFAndroid(122),

    POFiPhone(123),

    POFDesktop(124),

    POFMobileWeb(125),

    E2Billing(126),

    DockerRolodexService(127),

    AffinityRateCardPresentation(128),

    PromoDiscount(129),

    BehaviorRegistryService(130),

    PhotoSmartsortService(131),

    EntitlementsService(132),

    EventsWebsite(133),

    AffinityBlog(134),

    /**
     * Dev uses 255, well above the run that ends at 134. A new entry needs a code no other entry
     * uses, because lookup returns the first match in declaration order.
     */
    Dev(255);

    /**
     * Object form of PlatformCodesIntSerializer, named by the annotation on the enum.
     */
    internal object Serializer : KSerializer<PlatformCodes?> by PlatformCodesIntSerializer()
}
