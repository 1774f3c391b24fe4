/*
 * Builds the location roadblock's dialogs on top of SnsMaterialDialogObserver, with one method per
 * situation, each handing a builder block to show. Context and lifecycle owner are fixed at
 * construction and passed to the superclass. Callers supply click listeners only for buttons whose
 * outcome they must act on, and buttons given null have no handler of their own.
 */
package io.wondrous.sns.profile.roadblock.module.location

import android.content.Context
import android.content.DialogInterface
import androidx.lifecycle.LifecycleOwner
import io.wondrous.sns.profile.roadblock.RoadblockStrings
import io.wondrous.sns.profile.roadblock.dialog.SnsMaterialDialogObserver

class RoadblockLocationDialogFactory(
    context: Context,
    lifecycleOwner: LifecycleOwner
) : SnsMaterialDialogObserver(context, lifecycleOwner) {

    /**
     * Asks for confirmation before limiting visibility to the user's country; it cannot be
     * cancelled, so the user must choose a button, and both buttons route to the caller's
     * listeners.
     */
    fun showConfirmShowCountryOnlyDialog(onPositive: DialogInterface.OnClickListener?, onNegative: DialogInterface.OnClickListener?) = show {
        setTitle(RoadblockStrings.sns_are_you_sure)
        setMessage(RoadblockStrings.sns_roadblock_module_location_only_show_country_warning)
        setPositiveButton(RoadblockStrings.btn_okay, onPositive)
        setNegativeButton(RoadblockStrings.cancel, onNegative)
        setCancelable(false)
    }

    /**
     * This is the only dialog here that stays cancelable, since it never calls setCancelable.
     */
    fun showGenericError() = show {
        setTitle(RoadblockStrings.sns_roadblock_error_please_try_again)
        setMessage(RoadblockStrings.sns_roadblock_module_location_error_generic)
        setPositiveButton(RoadblockStrings.btn_okay, null)
    }

    /**
     * Message-only dialog with no title, and tapping OK is the only way to close it.
     */
    fun showNoCityErrorDialog() = show {
        setMessage(RoadblockStrings.sns_roadblock_module_location_no_city_error)
        setPositiveButton(RoadblockStrings.btn_okay, null)
        setCancelable(false)
    }

    /**
     * Only the positive button reports back to the caller; Cancel has no listener.
     */
    fun showPermissionDeniedDialog(onPositive: DialogInterface.OnClickListener?) = show {
        setTitle(RoadblockStrings.sns_roadblock_module_location_permissions_needed)
        setMessage(RoadblockStrings.sns_roadblock_module_location_permission_denied)
        setPositiveButton(RoadblockStrings.btn_okay, onPositive)
        setNegativeButton(RoadblockStrings.cancel, null)
        setCancelable(false)
    }

    /**
     * Same layout as the permission-denied dialog, but the positive button carries the settings
     * label and runs the caller's listener.
     */
    fun showPermissionDeniedForeverDialog(onPositive: DialogInterface.OnClickListener?) = show {
        setTitle(RoadblockStrings.sns_roadblock_module_location_permissions_needed)
        setMessage(RoadblockStrings.sns_roadblock_module_location_permission_denied_forever)
        setPositiveButton(RoadblockStrings.sns_roadblock_module_location_btn_settings, onPositive)
        setNegativeButton(RoadblockStrings.cancel, null)
        setCancelable(false)
    }

    /**
     * Like the no-city dialog, it has no title and can only be closed through OK.
     */
    fun showUnableToLocateDialog() = show {
        setMessage(RoadblockStrings.sns_roadblock_module_location_error)
        setPositiveButton(RoadblockStrings.btn_okay, null)
        setCancelable(false)
    }
}
