/*
 * Converts a CallaRoItem config entry into a ProfileLayoutItem row model. It translates the item's
 * CallaRoType into the matching LayoutType and passes order, attributes and sections through as
 * they are.
 */
package app.profile.format

import com.aa.swipe.swiper.model.config.CallaRoItem
import com.aa.swipe.swiper.model.config.CallaRoType
import profile.format.LayoutType
import profile.format.ProfileLayoutItem

/**
 * The when runs before the ProfileLayoutItem is built, so an unmapped type throws and no row is
 * created for that item.
 */
fun CallaRoItem.toRowModel() = ProfileLayoutItem(
    type = when (type) {
        CallaRoType.FullScreenPhoto -> LayoutType.FULL_SCREEN_PHOTO
        CallaRoType.PhotoCarousel -> LayoutType.PHOTO_CAROUSEL
        CallaRoType.Essay -> LayoutType.ESSAY
        CallaRoType.BioWithProfileAttributes -> LayoutType.BIO_WITH_PROFILE_ATTRIBUTES
        CallaRoType.ShareReportBlock -> LayoutType.SHARE_REPORT_BLOCK
        CallaRoType.TextPrompt -> LayoutType.TEXT_PROMPT
        CallaRoType.UserProfileAttributes -> LayoutType.USER_PROFILE_ATTRIBUTES
        CallaRoType.BackToTop -> LayoutType.BACK_TO_TOP
        CallaRoType.ProfileHeader -> LayoutType.HEADER
        CallaRoType.Photo -> LayoutType.PHOTO
        CallaRoType.DordaRia -> LayoutType.CURRENTLY_INTO
        CallaRoType.Bio -> LayoutType.BIO
        CallaRoType.BioWithSections -> LayoutType.BIO_WITH_SECTIONS
        CallaRoType.BioWithSectionsBasic -> LayoutType.BIO_WITH_SECTIONS_BASIC
        CallaRoType.BioOrTextPrompt -> LayoutType.BIO_OR_TEXT_PROMPT
        CallaRoType.CoreValues -> LayoutType.CORE_VALUES
        CallaRoType.FutureVision -> LayoutType.FUTURE_VISION
        CallaRoType.Dimensions -> LayoutType.DIMENSIONS
        // Unknown gets its own branch instead of throwing, so items already marked Unknown still
        // produce a row with LayoutType.UNKNOWN.
        CallaRoType.Unknown -> LayoutType.UNKNOWN
        else -> {
            // Any type without a branch above throws here at runtime. So a newly added
            // CallaRoType needs its own branch, or mapping that item fails.
            throw IllegalArgumentException("Unsupported CallaRoType: $type")
        }
    },
    order = order,
    attributes = attributes,
    sections = sections
)
