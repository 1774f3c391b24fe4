/*
 * Shows device images as a grid of square thumbnails in a RecyclerView and reports taps on them.
 * setImages supplies the FileImage list and refreshes every row. onCreateViewHolder inflates one
 * cell layout, and onBindViewHolder loads the image at the item's path through the shared
 * ImageLoader, sized from a fifth of the screen width, then wires the tap to the click listener.
 */
package com.aa.swipe.photo.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aa.swipe.R;
import com.aa.swipe.image.ImageLoader;
import com.aa.swipe.model.FileImage;
import com.aa.swipe.ui.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import logging.AppLogger;

public class DeviceImageAdapter extends RecyclerView.Adapter<DeviceImageAdapter.DeviceImageViewHolder> {
    List<FileImage> mImages = new ArrayList<>();
    private Context mContext;
    private OnFileImageClickListener mFileImageClickListener;
    private final ImageLoader imageLoader;
    private int squareSize;

    public DeviceImageAdapter(Context mContext, final OnFileImageClickListener mFileImageClickListener, final ImageLoader il) {
        this.mContext = mContext;
        this.mFileImageClickListener = mFileImageClickListener;
        this.imageLoader = il;
        // The cast binds to the screen width before the division, so this is integer division: a
        // width of 1080 gives 216 pixels per side, and 1083 gives 216 as well.
        squareSize = (int) DisplayUtils.getScreenWidth(mContext)/5;
    }

    @Override 
    public void onBindViewHolder(@NonNull DeviceImageViewHolder holder, int position) {
        // Rows are bound only while getItemCount reports items, so a null list from setImages
        // yields 0 rows and this get is never reached.
        final FileImage fileImage = mImages.get(position);
        String urlPath = fileImage.getPath();
        AppLogger.logMessage("SwipeApplication", "urlPath: " + urlPath);
        imageLoader.loadImage(holder.image,null,"PhotoPickerDeviceImage",urlPath,-1,-1,null,false,
                true,false,true,squareSize,squareSize);
        // A new listener is set on every bind, so a recycled row reports the FileImage it shows
        // now, not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is checked at tap time, so a null listener given to the constructor
                // makes taps do nothing.
                if (mFileImageClickListener != null) {
                    mFileImageClickListener.onFileImageClick(fileImage);
                }
            }
        });
    }

    @NonNull
    @Override
    public DeviceImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558602, parent, false);
        return new DeviceImageViewHolder(view);
    }

    public static class DeviceImageViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;

        public DeviceImageViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
        }
    }

    public void setImages(List<FileImage> images) {
        // The caller's list object itself is kept, so later changes to it reach the grid only
        // after another notify; notifyDataSetChanged rebinds all rows.
        this.mImages = images;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (mImages != null) {
            return mImages.size();
        }
        return 0;
    }

    public interface OnFileImageClickListener {
        void onFileImageClick(FileImage fileImage);
    }
}
