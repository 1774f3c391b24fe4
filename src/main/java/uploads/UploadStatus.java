package uploads;

/**
 * How many photo uploads are queued, the running one included (PhotoUploadService.getUploadStatus).
 */
public class UploadStatus {

    private final int count;

    public UploadStatus(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
