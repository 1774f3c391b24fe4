package com.aa.swipe.photo;

import com.google.android.gms.vision.face.FaceDetector;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.SparseArray;

import logging.Logger;

public class PhotoFaceCropper {
    public static boolean isSquareWithinCrop(Rect cropArea, int squareSize) {
        Logger.Companion.log("SwipeApplication", "Square thumb is larger than limiting crop.");
        // True only if the square fits both dimensions; for example, 300 fits a 400x300 crop, but
        // 301 does not.
        return squareSize <= cropArea.width() && squareSize <= cropArea.height();
    }

    /**
     * Returns null if the detector isn't operational, finds no face, no face lies inside
     * limitingCrop, or even the smaller side doesn't fit.
     */
    public static Rect cropToFace(Context context, Bitmap bitmap, Rect limitingCrop) {
        FaceDetector faceDetector = new FaceDetector.Builder(context)
                .setTrackingEnabled(false)
                .setMode(FaceDetector.ACCURATE_MODE)
                .setLandmarkType(FaceDetector.NO_LANDMARKS)
                .setMinFaceSize(0.2f)
                .build();
        // The finally block releases the detector on every path, including the early returns.
        try {
            if (faceDetector.isOperational()) {
                com.google.android.gms.vision.Frame frame = new com.google.android.gms.vision.Frame.Builder().setBitmap(bitmap).build();
                SparseArray<com.google.android.gms.vision.face.Face> faces = faceDetector.detect(frame);
                if (faces == null || faces.size() == 0) {
                    // No faces were found - take no action.
                    return null;
                } else {
                    // Remove all faces that are not completely contained by the crop
                    removeFacesOutside(faces, limitingCrop);
                    // Removal can empty the array; then control falls through to the null return.
                    if (faces.size() >= 1) {
                        // After removing, all remaining face are within bounds. Just pick the first.
                        com.google.android.gms.vision.face.Face face = faces.get(faces.keyAt(0));
                        // The side is the larger of width and height; for example, a
                        // 120x160 face gives 160.
                        int originalSquareSize = (int) Math.max(face.getWidth(), face.getHeight());
                        int squareSize = originalSquareSize;
                        if (!isSquareWithinCrop(limitingCrop, squareSize)) {
                            // Face square is too large. Cap the size at the smaller size, so we can still crop a square.
                            squareSize = (int) (face.getWidth() < face.getHeight() ? face.getWidth() : face.getHeight());
                        }
                        int left = (int) face.getPosition().x;
                        int top = (int) face.getPosition().y;
                        Rect adjustedRect = null;
                        // Even the smaller side may exceed the crop; adjustedRect then stays null.
                        if (isSquareWithinCrop(limitingCrop, squareSize)) {
                            // Anchored at the face's top-left corner, shifted back where needed so
                            // the square stays inside the crop.
                            left = Math.min(left, limitingCrop.right - squareSize);
                            top = Math.min(top, limitingCrop.bottom - squareSize);
                            adjustedRect = new Rect(left, top, left + squareSize, top + squareSize);
                        }
                        return adjustedRect;
                    }
                }
            }
        } finally {
            faceDetector.release();
        }

        // No face was found
        return null;
    }

    /**
     * Every failing edge is logged and checking continues, so one face can log several messages.
     */
    public static boolean isFaceWithinBounds(com.google.android.gms.vision.face.Face thisFace, Rect bounds) {
        boolean withinBounds = true;
        if (thisFace.getPosition().y < bounds.top) {
            Logger.Companion.log("SwipeApplication", "Face y is too high");
            withinBounds = false;
        }
        if (thisFace.getPosition().x < bounds.left) {
            Logger.Companion.log("SwipeApplication", "Face x is too far left");
            withinBounds = false;
        }
        int right = bounds.right;
        // For example, x 50 and width 100 give a right edge of 150, which must not exceed
        // bounds.right.
        int faceRight = (int) (thisFace.getPosition().x + thisFace.getWidth());
        // calculated right side of face and right side of the bounds
        if (thisFace.getPosition().x > right || faceRight > right) {
            Logger.Companion.log("SwipeApplication", "Face is not contained by right boundry");
            withinBounds = false;
        }
        int bottom = bounds.bottom;
        // For example, y 40 and height 120 give a bottom edge of 160, which must not exceed
        // bounds.bottom.
        int faceBottom = (int) (thisFace.getPosition().y + thisFace.getHeight());
        if (thisFace.getPosition().y > bottom || faceBottom > bottom) {
            Logger.Companion.log("SwipeApplication", "Face is not contained by bottom boundry");
            withinBounds = false;
        }
        return withinBounds;
    }

    /**
     * Changes faces in place; null or empty faces, or null bounds, leave it untouched.
     */
    public static void removeFacesOutside(SparseArray<com.google.android.gms.vision.face.Face> faces, Rect bounds) {
        if (faces == null || faces.size() == 0 || bounds == null) {
            // Can't do anything!
            return;
        }

        com.google.android.gms.vision.face.Face thisFace;
        // Work backwards from last to first, so removals don't shift the indices still to visit.
        for (int i = (faces.size() - 1); i >= 0; i -= 1) {
            thisFace = faces.get(faces.keyAt(i));

            // Remove all elements where the left x + width, or top + height is not within the crop
            Logger.Companion.log("SwipeApplication", "Face face: l:" + thisFace.getPosition().x + " t:" + thisFace.getPosition().y + " w:" + thisFace.getWidth() + " h:" + thisFace.getHeight());

            if (!isFaceWithinBounds(thisFace, bounds)) {
                Logger.Companion.log("SwipeApplication", "Face removed");
                // Removing at index i only shifts entries after i, which have already been
                // checked.
                faces.remove(faces.keyAt(i));
            }
        }
    }
}
