/*
 * Parcelable wrapper that carries WarningDrawerContent through an Android Parcel.
 * fromDrawerContent copies the content's fields into these args, writeToParcel flattens them in a
 * fixed order, CREATOR.createFromParcel reads them back in that same order, and toDrawerContent
 * rebuilds the content. Matches are written inline by the match args class, so both classes
 * together define one parcel layout and must change together.
 */
package com.aa.swipe.chivalrymode.drawer.view

import android.os.Parcel
import android.os.Parcelable
import app.drameren.warning.DrawerVariantType
import app.drameren.warning.WarningDrawerContent

data class DramerenModeDrawerArgs(
    private val interstitialName: String? = null,
    private val variantType: DrawerVariantType,
    private val title: String? = null,
    private val body: String? = null,
    private val matches: List<DramerenModeWarningStrikeDrawerMatchArgs> = emptyList(),
    private val respondToUserId: String? = null,
    private val strikesRemaining: Int? = null
) : Parcelable {

    /**
     * Each match args entry is converted back to a WarningDrawerMatch; every other field passes
     * through unchanged.
     */
    fun toDrawerContent(): WarningDrawerContent {
        return WarningDrawerContent(
            interstitialName = interstitialName,
            variantType = variantType,
            title = title,
            body = body,
            matches = matches.map { it.toMatch() },
            respondToUserId = respondToUserId,
            strikesRemaining = strikesRemaining
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(interstitialName)
        // The enum is stored by its name and restored with valueOf, so both sides must use the
        // same constant names.
        dest.writeString(variantType.name)
        dest.writeString(title)
        dest.writeString(body)
        // A count prefix tells the reader how many inline match records follow; an empty list
        // writes just 0.
        dest.writeInt(matches.size)
        matches.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(respondToUserId)
        // A flag int comes before the value: 3 is written as 1 then 3, while null is written as a
        // single 0.
        if (strikesRemaining != null) {
            dest.writeInt(1)
            dest.writeInt(strikesRemaining)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {

        fun fromDrawerContent(drawerContent: WarningDrawerContent): DramerenModeDrawerArgs {
            return DramerenModeDrawerArgs(
                interstitialName = drawerContent.interstitialName,
                variantType = drawerContent.variantType,
                title = drawerContent.title,
                body = drawerContent.body,
                matches = drawerContent.matches.map { DramerenModeWarningStrikeDrawerMatchArgs.fromMatch(it) },
                respondToUserId = drawerContent.respondToUserId,
                strikesRemaining = drawerContent.strikesRemaining
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DramerenModeDrawerArgs> =
            object : Parcelable.Creator<DramerenModeDrawerArgs> {
                override fun createFromParcel(parcel: Parcel): DramerenModeDrawerArgs {
                    return DramerenModeDrawerArgs(
                        interstitialName = parcel.readString(),
                        variantType = DrawerVariantType.valueOf(parcel.readString()!!),
                        title = parcel.readString(),
                        body = parcel.readString(),
                        matches = buildList {
                            // Reads the count written by writeToParcel, then that many match
                            // records, one after another.
                            val size = parcel.readInt()
                            repeat(size) {
                                add(
                                    DramerenModeWarningStrikeDrawerMatchArgs.CREATOR.createFromParcel(
                                        parcel
                                    )
                                )
                            }
                        },
                        respondToUserId = parcel.readString(),
                        // A leading 0 marks an absent value
                        strikesRemaining = if (parcel.readInt() == 0) null else parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<DramerenModeDrawerArgs?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
