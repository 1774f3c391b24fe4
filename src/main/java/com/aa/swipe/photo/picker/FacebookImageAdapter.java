/*
 * Adapter that shows a square thumbnail for each Facebook photo and reports taps. setImages
 * replaces the list and redraws everything. onBindViewHolder reads the photo URL, logs it at debug
 * level, loads it into the cell at a fifth of the screen width, and binds a click listener that
 * passes the photo to FacebookImageClickListener. Unlike the album adapter, it passes no load
 * callback and its cells show no label.
 */
package com.aa.swipe.photo.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.image.PicassoImageLoader;
import com.aa.swipe.model.FacebookPhoto;
import com.aa.swipe.ui.ScreenUtils;
import com.aa.swipe.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.res.ViewUtils;
import timber.log.Timber;

public class FacebookImageAdapter extends RecyclerView.Adapter<FacebookImageAdapter.FacebookImageViewHolder> {
    private Context mContext;

    /**
     * Public and replaced wholesale by setImages. Code that edits the list directly must call
     * notifyDataSetChanged itself for the grid to update.
     */
    public List<FacebookPhoto> mImages = new ArrayList<>();

    private FacebookImageClickListener mListener;
    private final PicassoImageLoader imageLoader;

    private int squareSize;

    public FacebookImageAdapter(Context context, FacebookImageClickListener listener, PicassoImageLoader imageLoader) {
        mContext = context;
        mListener = listener;
        this.imageLoader = imageLoader;

        // For example, a width of 720 gives 144. The same size is used for every cell.
        squareSize = ScreenUtils.getScreenWidth(context) / 5;
    }

    @Override
    public FacebookImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_picker, viewGroup, false);
        return new FacebookImageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final FacebookImageViewHolder holder, final int position) {
        final FacebookPhoto facebookPhoto = mImages.get(position);

        String path = facebookPhoto.getPhotoUrl();
        // Logs every bound URL at debug level, so scrolling produces one entry per cell bound.
        Timber.d("urlPath: " + path);

        imageLoader.loadImage(
            holder.image,
            null,
            "PhotoPickerFacebookImage",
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

        // The listener is reset on every bind, so a recycled cell reports the photo it now shows.
        // A null listener makes taps do nothing.
        ViewUtils.setClickListener(holder.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onFacebookImageSelected(facebookPhoto);
                }
            }
        });
    }

    public void setImages(List<FacebookPhoto> images) {
        // Keeps the caller's list object rather than a copy.
        mImages = images;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list, which setImages(null) can set, counts as zero rows.
        return mImages != null ? mImages.size() : 0;
    }

    public interface FacebookImageClickListener {
        void onFacebookImageSelected(FacebookPhoto facebookPhoto);
    }

    public static class FacebookImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;

        public FacebookImageViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
        }
    }
}
