package app.work.runtime;

import android.app.Notification;

/**
 * Immutable value: all three fields are final and are set only in the constructor.
 */
public final class ForegroundInfo {

    public final int mNotificationId;
    public final Notification mNotification;
    public final int mForegroundServiceType;

    /**
     * @param notificationId        the id of the notification.
     * @param notification          the {@link Notification} for the ongoing work.
     * @param foregroundServiceType the foreground service type.
     */
    public ForegroundInfo(int notificationId,
            Notification notification,
            int foregroundServiceType) {
        mNotificationId = notificationId;
        mNotification = notification;
        mForegroundServiceType = foregroundServiceType;
    }

    /**
     * @return the foreground service type
     */
    public int getForegroundServiceType() {
        return mForegroundServiceType;
    }

    /**
     * @return the {@link Notification} for the ongoing work.
     */
    public Notification getNotification() {
        return mNotification;
    }

    /**
     * @return the id of the notification
     */
    public int getNotificationId() {
        return mNotificationId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ForegroundInfo that = (ForegroundInfo) o;

        // The int fields are compared first, so a mismatch there is settled without calling
        // Notification.equals.
        if (mNotificationId != that.mNotificationId) {
            return false;
        }

        if (mForegroundServiceType != that.mForegroundServiceType) {
            return false;
        }

        return mNotification.equals(that.mNotification);
    }

    @Override
    public int hashCode() {
        // This hashes the same three fields that equals compares, so equal objects always get
        // equal hashes.
        int result = mNotificationId;
        result = 31 * result + mForegroundServiceType;
        result = 31 * result + mNotification.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ForegroundInfo{"
                + "mNotificationId=" + mNotificationId
                + ", mForegroundServiceType=" + mForegroundServiceType
                + ", mNotification=" + mNotification
                + '}';
    }
}
