package uploads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;

import com.aa.swipe.api.ApiProvider;
import com.aa.swipe.model.Image;
import com.aa.swipe.network.retrofit.ApiResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Response;

/**
 * Uploads one external photo (by URL, e.g. from the user's Facebook album, or a local file's path): reads it into the
 * app's files directory, turns it by the given rotation, and posts it with its crop to the
 * photos API. The temporary file is removed on cleanup (PhotoUploadService also sweeps old files).
 */
public class ImageUploadTask extends UploadTask {

    private final String photo;
    private final Rect crop;
    private final Integer rotation;
    private final String fbUserId;
    private final String primaryPhotoUpload;
    private File file;

    public ImageUploadTask(String photo, Rect crop, Integer rotation, String fbUserId, String primaryPhotoUpload) {
        this.photo = photo;
        this.crop = crop;
        this.rotation = rotation;
        this.fbUserId = fbUserId;
        this.primaryPhotoUpload = primaryPhotoUpload;
    }

    public String getPhoto() {
        return photo;
    }

    @Override
    public Observable<ApiResponse<Image>> execute(Context context) {
        return Observable.fromCallable(() -> {
            file = new File(context.getFilesDir(), "upload_" + System.currentTimeMillis() + ".jpg");
            Bitmap bitmap;
            // The crop screen hands its local copy by path; other photos are fetched by URL
            try (InputStream in = photo.contains("://") ? new URL(photo).openStream() : new FileInputStream(photo)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (rotation != null && rotation != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            MultipartBody.Part source = MultipartBody.Part.createFormData("source", fbUserId != null ? "facebook" : "external");
            MultipartBody.Part coordinates = crop != null
                    ? MultipartBody.Part.createFormData("coordinates", crop.left + "," + crop.top + "," + crop.right + "," + crop.bottom)
                    : null;
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(),
                    RequestBody.create(file, MediaType.parse("image/jpeg")));
            Response<Image> response = ApiProvider.getInstance().getSwipeApi().uploadPhoto(source, coordinates, filePart).execute();
            if (response.isSuccessful()) {
                return ApiResponse.Companion.success(response.body(), response.code());
            }
            return ApiResponse.Companion.<Image>error(response.message(), null, null, response.code());
        });
    }

    @Override
    public void cleanup() {
        if (file != null) {
            file.delete();
        }
    }
}
