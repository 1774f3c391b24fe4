/*
 * Looks up drawables by resource name and puts them into an ImageView, with an optional tint. A
 * name that resolves to id 0 leaves the view unchanged.
 */
package com.elvodex.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;

public class DrawableUtil {
    public static int getDrawableResId(Context context, String name) {
        // A null name yields 0, the same result as a name with no matching resource.
        if(name == null) {
            return 0;
        }

        // getIdentifier searches only the drawable type in the app's own package, and returns 0
        // when nothing matches.
        return context.getResources().getIdentifier(
                name,
                "drawable",
                context.getPackageName());
    }

    public static void loadDrawable(ImageView imageView, String name) {
        // Color.TRANSPARENT is the value that means no tint, so this loads the drawable untinted.
        loadTintedDrawable(imageView, name, Color.TRANSPARENT);
    }

    public static void loadTintedDrawable(ImageView imageView, String name, int tintColor) {
        int resId = getDrawableResId(imageView.getContext(), name);
        // An unknown or null name leaves the ImageView's current image in place.
        if(resId == 0) return;
        Drawable drawable = AppCompatResources.getDrawable(imageView.getContext(), resId);
        // Because transparent doubles as the no-tint value, a tint of Color.TRANSPARENT can never
        // be applied.
        if(tintColor != Color.TRANSPARENT) {
            androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, tintColor);
        }
        imageView.setImageDrawable(drawable);
    }
}
