/*
 * Holds a small parcelable snapshot of a user profile, built from a mini profile, from a streamer
 * profile plus ids, or from a Parcel. Each constructor fills the id, name, network, selection,
 * source and follow-state fields first, then calls createUser and createUserDetails, and only then
 * reads tmgUserId from the new details. This order matters because both factory methods read those
 * fields. The details object is an anonymous SnsUserDetails backed by the snapshot, with every
 * other attribute null, empty, false or TIER_NONE. writeToParcel and the Parcel constructor share
 * one field order, and user, details and tmgUserId are rebuilt rather than written.
 */
package io.wondrous.sns.profileresult;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.wondrous.sns.data.model.BodyType;
import io.wondrous.sns.data.model.DataSnsUser;
import io.wondrous.sns.data.model.Education;
import io.wondrous.sns.data.model.Ethnicity;
import io.wondrous.sns.data.model.Gender;
import io.wondrous.sns.data.model.HasChildren;
import io.wondrous.sns.data.model.LookingFor;
import io.wondrous.sns.data.model.Profiles;
import io.wondrous.sns.data.model.Religion;
import io.wondrous.sns.data.model.SearchGender;
import io.wondrous.sns.data.model.Smoker;
import io.wondrous.sns.data.model.SnsBadgeTier;
import io.wondrous.sns.data.model.SnsMiniProfile;
import io.wondrous.sns.data.model.SnsRelations;
import io.wondrous.sns.data.model.SnsSocialNetwork;
import io.wondrous.sns.data.model.SnsUser;
import io.wondrous.sns.data.model.SnsUserBroadcastDetails;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.SnsVerificationBadge;
import io.wondrous.sns.data.model.metadata.StreamerProfile;

import java.util.Collections;
import java.util.List;

import io.reactivex.Single;

import androidx.core.util.Preconditions;
import follow.FollowState;

import com.meetme.util.android.os.ParcelUtils;

public final class UserProfileResult implements Parcelable {

    /**
     * Android rebuilds instances through this creator, which delegates to the Parcel constructor,
     * so the read order lives there.
     */
    public static final Parcelable.Creator<UserProfileResult> CREATOR = new Parcelable.Creator<UserProfileResult>() {
        @Override
        public UserProfileResult createFromParcel(Parcel source) {
            return new UserProfileResult(source);
        }

        @Override
        public UserProfileResult[] newArray(int size) {
            return new UserProfileResult[size];
        }
    };

    /**
     * Null when the three-argument mini profile constructor is used; otherwise whatever the caller
     * passes, and it is carried through the Parcel.
     */
    @Nullable
    public final String source;

    /**
     * Not final, and the details object's getUser reads this field on every call, so assigning a
     * new user here changes what the details report.
     */
    @NonNull
    public SnsUser user;

    /**
     * Assigned once per constructor from createUserDetails; its id and name getters read the final
     * fields below, so those values stay fixed.
     */
    @NonNull
    public SnsUserDetails userDetails;

    /**
     * Checked for null in the mini profile and Parcel constructors but taken as given by the
     * streamer constructor; it is the only input to DataSnsUser.
     */
    @NonNull
    public final String parseUserId;
    public final String objectId;
    public final String networkUserId;
    public final String socialNetworkName;
    /**
     * Taken from userDetails after it is built, not from any constructor argument.
     */
    public final String tmgUserId;
    /**
     * Written to and read from the Parcel as a single byte through ParcelUtils.
     */
    public final FollowState profileType;

    @Nullable
    public final String firstName;
    @Nullable
    public final String displayName;

    /**
     * Starts from whether the viewer follows the profile and is then flipped by toggleSelected or
     * written directly.
     */
    public boolean selected;

    public UserProfileResult(@NonNull SnsMiniProfile profile, @NonNull String parseUserId, FollowState profileType) {
        // Delegates with a null source.
        this(profile, parseUserId, profileType, null);
    }

    public UserProfileResult(@NonNull SnsMiniProfile profile, @NonNull String parseUserId, FollowState profileType, @Nullable String source) {
        // Throws NullPointerException with this message before any field is set if the mini
        // profile has no details.
        SnsUserDetails details = Preconditions.checkNotNull(profile.getUserDetails(), "MiniProfile is missing SnsUserDetails");

        this.parseUserId = Preconditions.checkNotNull(parseUserId, "Missing parseUserId");
        objectId = details.getObjectId();
        firstName = details.getFirstName();
        displayName = details.getDisplayName();
        networkUserId = details.getNetworkUserId();
        // Only the network's name is kept; getSocialNetwork later wraps it again in a lambda.
        socialNetworkName = details.getSocialNetwork().name();
        selected = profile.isFollowing();

        this.source = source;
        this.profileType = profileType;

        // These calls read the fields assigned above, so they must stay after them; tmgUserId
        // comes last because it reads the details just built.
        this.user = createUser();
        this.userDetails = createUserDetails();
        this.tmgUserId = userDetails.getTmgUserId();
    }

    /**
     * Takes the ids from arguments instead of the profile and checks none of them for null.
     */
    public UserProfileResult(@NonNull StreamerProfile profile, @NonNull String objectId, @NonNull String networkUserId, @NonNull String parseUserId, @NonNull String socialNetworkName, @Nullable String source, FollowState profileType) {
        this.parseUserId = parseUserId;
        this.objectId = objectId;
        this.firstName = profile.getFirstName();
        this.displayName = profile.getDisplayName();
        this.networkUserId = networkUserId;
        this.socialNetworkName = socialNetworkName;
        // Null relations leave the result unselected; for example, relations whose getFollowing is
        // true give selected true.
        this.selected = profile.getRelations() != null && profile.getRelations().getFollowing();
        this.profileType = profileType;
        this.source = source;

        this.user = createUser();
        this.userDetails = createUserDetails();
        this.tmgUserId = userDetails.getTmgUserId();
    }

    /**
     * Reads parseUserId, objectId, firstName, displayName, networkUserId, socialNetworkName, the
     * selected byte, source and the follow-state byte, the exact order writeToParcel writes;
     * changing one side without the other misreads every later field.
     */
    public UserProfileResult(Parcel in) {
        // A null required id throws NullPointerException with a specific message, so no partly
        // built result is returned.
        this.parseUserId = Preconditions.checkNotNull(in.readString(), "Parcel is missing parseUserId");
        this.objectId = Preconditions.checkNotNull(in.readString(), "Parcel is missing userId");
        this.firstName = in.readString();
        this.displayName = in.readString();
        this.networkUserId = Preconditions.checkNotNull(in.readString(), "Parcel is missing networkUserId");
        this.socialNetworkName = Preconditions.checkNotNull(in.readString(), "Parcel is missing socialNetwork");
        // The byte written by booleanToByte is turned back into the selection flag.
        this.selected = ParcelUtils.byteToBoolean(in.readByte());
        this.source = in.readString();
        this.profileType = ParcelUtils.byteToFollowState(in.readByte());

        this.user = createUser();
        this.userDetails = createUserDetails();
        this.tmgUserId = userDetails.getTmgUserId();
    }

    /**
     * Returns a new DataSnsUser on each call, keyed only by parseUserId; the constructors keep one
     * of them in user.
     */
    public final SnsUser createUser() {
        return new DataSnsUser(parseUserId);
    }

    /**
     * Builds a view whose id and name getters read this object's fields at call time, while every
     * other attribute is fixed.
     */
    public final SnsUserDetails createUserDetails() {
        return new SnsUserDetails() {
            @NonNull
            @Override
            public Single<SnsUserDetails> fetchIfNeeded() {
                // This view cannot load fuller details, so callers must not call fetchIfNeeded on
                // it.
                throw new UnsupportedOperationException();
            }

            @NonNull
            @Override
            public SnsUser getUser() {
                // Reads the outer user field on each call rather than a copy taken at creation.
                return user;
            }

            @NonNull
            @Override
            public String getNetworkUserId() {
                return networkUserId;
            }

            @NonNull
            @Override
            public SnsSocialNetwork getSocialNetwork() {
                // Builds a new SnsSocialNetwork lambda from the stored name on each call.
                return () -> socialNetworkName;
            }

            @NonNull
            @Override
            public String getObjectId() {
                return objectId;
            }

            @Nullable
            @Override
            public String getDisplayName() {
                return displayName;
            }

            @Override
            public boolean isDataAvailable() {
                // Reports false so callers can tell that the richer profile fields below are not
                // filled.
                return false;
            }

            @Nullable
            @Override
            public String getFirstName() {
                return firstName;
            }

            @Nullable
            @Override
            public String getLastName() {
                return null;
            }

            @Nullable
            @Override
            public String getFullName() {
                // With the last name always null, the result is whatever Profiles.fullName makes
                // of the first name alone.
                return Profiles.fullName(getFirstName(), getLastName());
            }

            @Nullable
            @Override
            public String getViewerLevelId() {
                return null;
            }

            @Nullable
            @Override
            public Gender getGender() {
                return null;
            }

            @Nullable
            @Override
            public SearchGender getSearchGender() {
                return null;
            }

            @Nullable
            @Override
            public Integer getAge() {
                return null;
            }

            @Nullable
            @Override
            public Integer getHeight() {
                return null;
            }

            @NonNull
            @Override
            public List<Ethnicity> getEthnicity() {
                return Collections.emptyList();
            }

            @NonNull
            @Override
            public List<BodyType> getBodyTypes() {
                return Collections.emptyList();
            }

            @NonNull
            @Override
            public List<LookingFor> getLookingFor() {
                return Collections.emptyList();
            }

            @Nullable
            @Override
            public String getProfilePicLarge() {
                return null;
            }

            @Nullable
            @Override
            public String getProfilePicSquare() {
                return null;
            }

            @Nullable
            @Override
            public String getCountry() {
                return null;
            }

            @Nullable
            @Override
            public String getCity() {
                return null;
            }

            @Nullable
            @Override
            public String getState() {
                return null;
            }

            @Nullable
            @Override
            public Education getEducation() {
                return null;
            }

            @Nullable
            @Override
            public Smoker getSmoker() {
                return null;
            }

            @Nullable
            @Override
            public HasChildren getHasChildren() {
                return null;
            }

            @Nullable
            @Override
            public Religion getReligion() {
                return null;
            }

            @Override
            public boolean isTopStreamer() {
                return false;
            }

            @Override
            public boolean isTopGifter() {
                return false;
            }

            @Override
            public boolean isOfficial() {
                return false;
            }

            @Override
            public boolean isPromoted() {
                return false;
            }

            @Override
            public boolean isPromotedNew() {
                return false;
            }

            @Override
            public boolean isShowVipBadge() {
                return false;
            }

            @Nullable
            @Override
            public SnsRelations getRelations() {
                return null;
            }

            @Nullable
            @Override
            public SnsUserBroadcastDetails getUserBroadcastDetails() {
                return null;
            }

            @NonNull
            @Override
            public List<SnsVerificationBadge> getVerificationBadges() {
                return Collections.emptyList();
            }

            @NonNull
            @Override
            public SnsBadgeTier getBadgeTier() {
                // Reports no badge tier, in line with the other profile flags being false.
                return SnsBadgeTier.TIER_NONE;
            }

            @Nullable
            @Override
            public String getRelationshipStatus() {
                return null;
            }
        };
    }

    /**
     * Static accessor for the user field, usable as a method reference when mapping results to
     * users.
     */
    public static SnsUser getUser(UserProfileResult result) {
        return result.user;
    }

    @NonNull
    public SnsUserDetails getUserDetails() {
        return userDetails;
    }

    /**
     * Flips the flag in place; calling it twice returns to the original value.
     */
    public void toggleSelected() {
        this.selected = !selected;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the Parcel holds only strings and bytes, with no special objects such
        // as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(parseUserId);
        dest.writeString(objectId);
        dest.writeString(firstName);
        dest.writeString(displayName);
        dest.writeString(networkUserId);
        dest.writeString(socialNetworkName);
        // Stored as one byte because the Parcel constructor reads it back with readByte and
        // byteToBoolean.
        dest.writeByte(ParcelUtils.booleanToByte(selected));
        dest.writeString(source);
        // Encoded as one byte that byteToFollowState turns back into the follow state on read.
        dest.writeByte(ParcelUtils.followStateToByte(profileType));
    }
}
