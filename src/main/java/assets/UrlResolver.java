package assets;

import androidx.annotation.Nullable;

/**
 * Turns the asset paths of a gift (images, Lottie animations, audio) into full URLs.
 */
public interface UrlResolver {

    @Nullable
    String resolveImageUrl(@Nullable String path, DisplayConfig config);

    @Nullable
    String resolveLockedContent(@Nullable String path, DisplayConfig config);

    @Nullable
    String resolveAnimationUrl(@Nullable String path);

    @Nullable
    String resolveAudioUrl(@Nullable String path);
}
