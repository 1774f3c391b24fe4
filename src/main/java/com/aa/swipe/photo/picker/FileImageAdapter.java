/*
 * Adapter that shows a square thumbnail for each image file on the device and reports taps.
 * setImages replaces the list and redraws every row. onBindViewHolder reads the file path, logs it
 * at debug level, and loads it at a fifth of the screen width. It then binds a click listener that
 * passes the FileImage to FileImageClickListener. The structure matches the Facebook photo
 * adapter, differing only in the item type, the path getter and the loader tag.
 */
package com.aa.swipe.photo.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.image.PicassoImageLoader;
import com.aa.swipe.model.FileImage;
import com.aa.swipe.ui.ScreenUtils;
import com.aa.swipe.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.res.ViewUtils;
import timber.log.Timber;

public class FileImageAdapter extends RecyclerView.Adapter<FileImageAdapter.FileImageViewHolder> {
    private Context mContext;

    /**
     * Public and replaced wholesale by setImages. Direct edits to the list need a manual
     * notifyDataSetChanged.
     */
    public List<FileImage> mImages = new ArrayList<>();

    private FileImageClickListener mFileImageClickListener;
    private final PicassoImageLoader imageLoader;

    private int squareSize;

    public FileImageAdapter(Context context, FileImageClickListener listener, PicassoImageLoader imageLoader) {
        mContext = context;
        mFileImageClickListener = listener;
        this.imageLoader = imageLoader;

        // For example, a width of 1440 gives 288. Every cell uses this one size.
        squareSize = ScreenUtils.getScreenWidth(context) / 5;
    }

    @Override
    public FileImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_picker, viewGroup, false);
        return new FileImageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final FileImageViewHolder holder, final int position) {
        final FileImage fileImage = mImages.get(position);

        String path = fileImage.getPath();
        Timber.d("urlPath: " + path);

        // No load callback is passed, so a failed load leaves the cell without feedback here, and
        // the click listener is still bound.
        imageLoader.loadImage(
            holder.image,
            null,
            "PhotoPickerDeviceImage",
            path,
            -1,
            -1,
            null,
            false,
            true,
            false,
            true,
            squareSize,
            squareSize
        );
        ViewUtils.setClickListener(holder.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored when no listener was supplied.
                if (mFileImageClickListener != null) {
                    mFileImageClickListener.onFileImageSelected(fileImage);
                }
            }
        });
    }

    public void setImages(List<FileImage> images) {
        // Keeps the caller's list object rather than a copy.
        mImages = images;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list, which setImages(null) can set, counts as zero rows.
        return mImages != null ? mImages.size() : 0;
    }

    public interface FileImageClickListener {
        void onFileImageSelected(FileImage fileImage);
    }

    public static class FileImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;

        public FileImageViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
        }
    }
}
