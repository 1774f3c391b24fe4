/*
 * Reactive contract for leaderboard data, plus a small helper that joins strings with commas.
 */
package io.wondrous.sns.data;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.wondrous.sns.data.model.ContestLeaderboard;
import io.wondrous.sns.data.model.DiamondsRecord;

import io.reactivex.Single;

public interface SnsLeaderboardsRepository {
    @CheckResult
    Single<DiamondsRecord> getLeaderboardRecord(@NonNull String groupId, @NonNull String period, @NonNull String region);

    @CheckResult
    Single<ContestLeaderboard> getAllTimeLeaderboard(@NonNull String groupInterval,
                                                  @NonNull String currentInterval,
                                                  @NonNull String order,
                                                  @Nullable String groupedCategories,
                                                  int limit,
                                                  @Nullable String offset);

    /**
     * Joins items with commas: new CommaStringBuilder("a").append("b").append("c").build() gives
     * "a,b,c". An empty first item still yields a leading comma (",b"), and a null first item
     * throws in the StringBuilder constructor.
     */
    public static class CommaStringBuilder {
        /**
         * Public and mutable, so outside writes change what build returns.
         */
        public StringBuilder builder;

        public CommaStringBuilder(String item) {
            builder = new StringBuilder(item);
        }

        public String build() {
            return builder.toString();
        }

        /**
         * The comma goes before each appended item, and returning this allows chained calls.
         */
        public CommaStringBuilder append(String item) {
            builder.append(",").append(item);
            return this;
        }
    }
}
