/*
 * Sets an image resource unless the id is -1, so any other id, including 0, is passed on.
 */
package com.elvodex.util;

import android.widget.ImageView;

public class ImageViewUtil {
    public static void setImageResourceIfValid(ImageView image, int imageResourceId){
        if(imageResourceId != -1) {
            image.setImageResource(imageResourceId);
        }
    }
}
