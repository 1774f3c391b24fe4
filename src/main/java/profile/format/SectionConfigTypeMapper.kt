/*
 * Maps each kind of profile photo source item to the string value of one CallaRoType. The when is
 * used as an expression with no else branch, so it must cover every ProfilePhotoSource subtype,
 * and each new subtype needs a branch here.
 */
package profile.format

import app.discovery.sections.GenericBioBasicsItem
import app.discovery.sections.GenericBioWithSectionsItem
import app.discovery.sections.GenericCoreValuesItem
import app.discovery.sections.GenericDimensionsItem
import app.discovery.sections.GenericFutureVisionItem
import app.discovery.sections.GenericHeaderItem
import app.discovery.sections.GenericInteractionContextItem
import app.discovery.sections.GenericInterestsItem
import app.discovery.sections.GenericPhotoItem
import app.discovery.sections.GenericReportBlockItem
import app.discovery.sections.GenericTextPromptItem
import app.discovery.sections.ProfilePhotoSource
import com.aa.swipe.swiper.model.config.CallaRoType

fun ProfilePhotoSource.toCallaRoType(): String = when (this) {
    is GenericHeaderItem -> CallaRoType.ProfileHeader.value
    is GenericPhotoItem -> CallaRoType.Photo.value
    is GenericInterestsItem -> CallaRoType.DordaRia.value
    is GenericTextPromptItem -> if (isBio) {
        // A text prompt whose isBio flag is set reports the Bio type instead of TextPrompt.
        CallaRoType.Bio.value
    } else {
        // Any text prompt without the bio flag lands here.
        CallaRoType.TextPrompt.value
    }
    is GenericReportBlockItem -> CallaRoType.ShareReportBlock.value
    is GenericBioWithSectionsItem -> CallaRoType.BioWithSections.value
    is GenericBioBasicsItem -> CallaRoType.BioWithSectionsBasic.value
    is GenericInteractionContextItem -> CallaRoType.InteractionContext.value
    is GenericCoreValuesItem -> CallaRoType.CoreValues.value
    is GenericFutureVisionItem -> CallaRoType.FutureVision.value
    is GenericDimensionsItem -> CallaRoType.Dimensions.value
}
