/*
 * Glide Transformation that hands back its input resource unchanged and adds nothing to the
 * cache-key digest. One shared INSTANCE serves every type argument; getInstance casts it to the
 * caller's T, which works because the class holds no per-type state.
 */
package app.glide.transform;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

public final class IdentityTransformation<T> implements Transformation<T> {
    public static final Transformation<?> INSTANCE;

    static {
        INSTANCE = new IdentityTransformation<Object>();
    }

    @NonNull
    public static <T> IdentityTransformation<T> getInstance() {
        // Unchecked cast; it holds because b returns its argument as is, whatever T is.
        IdentityTransformation<T> result = (IdentityTransformation<T>)IdentityTransformation.INSTANCE;
        return result;
    }

    @NonNull
    @Override
    public Resource<T> b(@NonNull final Context context, @NonNull final Resource<T> resource, final int outWidth, final int outHeight) {
        return resource;
    }

    @Override
    public void a(@NonNull final MessageDigest messageDigest) {
    }
}
