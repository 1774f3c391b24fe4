package uploads;

import android.content.Context;

import com.aa.swipe.model.Image;
import com.aa.swipe.network.retrofit.ApiResponse;

import io.reactivex.Observable;

/**
 * One job of PhotoUploadService's queue. The service stamps the start time when it runs the
 * task (a task running past its time limit is purged) and calls cleanup when it is done.
 */
public abstract class UploadTask {

    private long startTime = 0;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public abstract Observable<ApiResponse<Image>> execute(Context context);

    public abstract void cleanup();
}
