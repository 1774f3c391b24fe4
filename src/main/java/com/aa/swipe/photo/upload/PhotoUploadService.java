/*
 * Runs queued upload tasks one at a time in an Android service that clients bind to or start with
 * intent extras. onStartCommand turns each external URL into an ImageUploadTask, enqueueTask adds
 * it and startNextTask runs the head of the queue on the io scheduler. Results pass through
 * onUploadFinished or onUploadError to mImageUploadCompleteSubject, then completeCurrentTask
 * deletes stale files, drops the task and starts the next, so the queue and mCurrentTask are the
 * shared state. getUploadStatus purges a task running over a minute, and the service stops itself
 * once nothing is queued.
 */
package com.aa.swipe.photo.upload;

import android.app.Service;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

import uploads.ImageUploadTask;
import uploads.UploadStatus;
import uploads.UploadTask;

import com.aa.swipe.core.SwipeApplication;
import com.aa.swipe.model.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.Observable;

import com.aa.swipe.network.retrofit.ApiResponse;

import io.reactivex.subjects.PublishSubject;

import com.aa.swipe.analytics.domain.EventTrackingManager;

import analytics.events.AnalyticsEvent;
import analytics.AnalyticsEventBuilder;

public class PhotoUploadService extends Service {

    /**
     * 1000 * 60 = 60,000 ms, one minute, after a task's start time.
     */
    private final static long UPLOAD_TIMELIMIT = 1000 * 60;
    /**
     * The running task stays at index 0 until completeCurrentTask removes it, so the size counts
     * it too.
     */
    private List<UploadTask> mUploadQueue = new ArrayList<>();
    /**
     * Non-null while a task runs; startNextTask starts nothing while it is set, which keeps
     * uploads to one at a time.
     */
    private UploadTask mCurrentTask = null;
    public PublishSubject<Image> mImageUploadCompleteSubject = PublishSubject.create();
    private final IBinder mBinder = new LocalBinder();

    public static final String EXTRA_PHOTO_SOURCE = "extraPhotoSource";
    public static final String EXTRA_FB_USER_ID = "extraFbUserId";
    public static final String EXTRA_PHOTO_ROTATION = "extraPhotoRotation";
    public static final String EXTRA_EXTERNAL_URLS = "extraPhotoUrls";
    public static final String EXTRA_PHOTO_CROP = "extraPhotoCrop";
    public static final String EXTRA_PRIMARY_PHOTO_UPLOAD = "extraPrimaryPhotoUpload";

    public static final int PHOTO_SOURCE_EXTERNAL = 2;

    public class LocalBinder extends Binder {
        public PhotoUploadService getService() {
            return PhotoUploadService.this;
        }
    }

    private void handleUploadResult(ApiResponse<Image> apiResponse) throws Exception {
        onUploadFinished(apiResponse);
    }

    private void handleUploadError(Throwable throwable) throws Exception {
        onUploadError(throwable);
    }

    /**
     * If a task is already running, the new one just waits in the queue until completeCurrentTask
     * calls startNextTask.
     */
    public final void enqueueTask(UploadTask task) {
        mUploadQueue.add(task);
        startNextTask();
    }

    public UploadStatus getUploadStatus() {
        // check for any stuck tasks
        timber.log.Timber.d("getCurrentStatus before: " + mUploadQueue.size());
        purgeStuckTasks();
        timber.log.Timber.d("getCurrentStatus after: " + mUploadQueue.size());
        return new UploadStatus(mUploadQueue.size());
    }

    public Observable<Image> getImageUploadCompleteSubject() {
        return mImageUploadCompleteSubject;
    }

    /**
     * The running task is still in the queue, so it counts here as pending.
     */
    public boolean hasPendingPhotoUpload() {
        if (mUploadQueue != null && mUploadQueue.size() > 0) {
            for (UploadTask task : mUploadQueue) {
                if (task instanceof ImageUploadTask) {
                    if (((ImageUploadTask) task).getPhoto() != null) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    public final void startNextTask() {

        if (mCurrentTask == null && mUploadQueue.size() == 0) {
            stopIfIdle();
            return;
        } else if (mCurrentTask == null && mUploadQueue.size() > 0) {
            mCurrentTask = mUploadQueue.get(0);
            // purgeStuckTasks measures the timeout from this value.
            mCurrentTask.setStartTime(new Date().getTime());
            // A result that comes after purgeStuckTasks dropped its task belongs to no current task.
            final UploadTask task = mCurrentTask;
            // Both execution and the handlers run on io threads, so completeCurrentTask and the
            // next task start there too.
            mCurrentTask.execute(this)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(apiResponse -> { if (task == mCurrentTask) handleUploadResult(apiResponse); },
                            throwable -> { if (task == mCurrentTask) handleUploadError(throwable); });

        }

    }

    public final void purgeStuckTasks() {

        if (mCurrentTask != null) {
            long taskStart = mCurrentTask.getStartTime();
            long now = new Date().getTime();
            timber.log.Timber.d("purgeStuckTasks " + taskStart + " - " + now);

            // Example: start 10,000 and now 70,001 gives 70,000 < 70,001, so the task is purged;
            // at exactly 70,000 it is kept. A start time of 0 never purges.
            if (taskStart > 0 && taskStart + UPLOAD_TIMELIMIT < now) {
                timber.log.Timber.d("purging");
                // Subscribers see the timeout as an error; completeCurrentTask then replaces the
                // ended subject.
                mImageUploadCompleteSubject.onError(new Exception("Upload Timeout"));
                completeCurrentTask();
            }

        }

    }

    public final void stopIfIdle() {
        timber.log.Timber.d("Service Stopping!");
        stopSelf();
    }

    /**
     * Needs mCurrentTask to be non-null. mCurrentTask must be cleared before startNextTask, or
     * that call would see a running task and start nothing.
     */
    public final void completeCurrentTask() {
        mCurrentTask.cleanup();
        deleteStaleFiles();
        timber.log.Timber.d("uploadComplete before: " + mUploadQueue.size());
        // remove(Object) drops the first element equal to the finished task.
        mUploadQueue.remove(mCurrentTask);
        timber.log.Timber.d("uploadComplete after: " + mUploadQueue.size());
        mCurrentTask = null;
        // An error ends the subject; later uploads go out on a new one, which subscribers get
        // again from getImageUploadCompleteSubject.
        if (mImageUploadCompleteSubject.hasThrowable()) {
            mImageUploadCompleteSubject = PublishSubject.create();
        }
        startNextTask();
    }

    /**
     * Logs a failure event, ends the subject with the error, then moves on to the next task.
     */
    public final void onUploadError(Throwable throwable) {
        EventTrackingManager.getInstance().track(new AnalyticsEventBuilder().setEvent(AnalyticsEvent.PHOTO_UPLOAD_FAILURE).build());
        timber.log.Timber.e(throwable, "uploadError ");
        mImageUploadCompleteSubject.onError(throwable);
        completeCurrentTask();
    }

    /**
     * A response that is not a success is still delivered, as an error carrying the server
     * message.
     */
    public final void onUploadFinished(ApiResponse<Image> apiResponse) {
        timber.log.Timber.d("uploadFinished " + apiResponse.isSuccess());
        if (apiResponse.isSuccess()) {
            EventTrackingManager.getInstance().track(new AnalyticsEventBuilder().setEvent(AnalyticsEvent.PHOTO_UPLOAD_COMPLETED).build());
            mImageUploadCompleteSubject.onNext(apiResponse.getData());
        } else {
            EventTrackingManager.getInstance().track(new AnalyticsEventBuilder().setEvent(AnalyticsEvent.PHOTO_UPLOAD_FAILURE).build());
            mImageUploadCompleteSubject.onError(new Exception(apiResponse.getMessage()));
        }
        completeCurrentTask();
    }

    // delete 10 min old files
    public final void deleteStaleFiles() {
        File dir = SwipeApplication.getInstance().getFilesDir();
        // The cutoff is now minus 600,000 ms; with now at 1,000,000 the cutoff is 400,000, and a
        // file last modified at 399,999 is deleted.
        long filesEarliestCreationDate = new Date().getTime() - 1000 * 60 * 10;

        File list[] = dir.listFiles();
        // Every file in the app's files directory is checked, not only the files of the finished
        // task.
        for (int i = 0; i < list.length; i++) {
            String fileName = list[i].getName();
            if (list[i].lastModified() < filesEarliestCreationDate) {
                boolean deleted = list[i].delete();
                timber.log.Timber.d("Vacuum Deleted? " + deleted + " - " + fileName);
            } else {
                timber.log.Timber.d("Vacuum Not Stale " + fileName);
            }
        }

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Every bind returns the same LocalBinder, whose getService gives callers this instance.
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String primaryPhotoUpload = intent.getExtras().getString(EXTRA_PRIMARY_PHOTO_UPLOAD);

        // getInt yields 0 when the extra is absent, which never matches PHOTO_SOURCE_EXTERNAL, so
        // nothing is queued.
        Integer photoSource = intent.getExtras().getInt(EXTRA_PHOTO_SOURCE);

        if (photoSource != null && photoSource == PHOTO_SOURCE_EXTERNAL) {
            String[] urls = intent.getExtras().getStringArray(EXTRA_EXTERNAL_URLS);
            Rect crop = intent.getExtras().getParcelable(EXTRA_PHOTO_CROP);
            String fbId = intent.getExtras().getString(EXTRA_FB_USER_ID);
            Integer rot = intent.getExtras().getInt(EXTRA_PHOTO_ROTATION);

            if (urls != null && urls.length > 0) {
                for (String url : urls) {
                    // Each URL gets its own task with the same crop, rotation, user id and primary
                    // flag, queued in array order.
                    enqueueTask(new ImageUploadTask(url, crop, rot, fbId, primaryPhotoUpload));
                }
            }
        }
        // START_NOT_STICKY stops the system from recreating the service after it is killed, so any
        // tasks still held in the in-memory queue are lost.
        return Service.START_NOT_STICKY;
    }
}
