/*
 * Builds an Image from a JSON photo object: its id, its full, thumbnail and small URLs, an order,
 * and a pixel width and height. The order comes from "order" or, when that branch is not taken,
 * from "displayOrder". It stays 0 when neither branch is taken, which lets the same deserializer
 * accept payloads that use either key. Non-object input gives null.
 */
package com.aa.swipe.api.deserializers;

import com.aa.swipe.model.Image;

import com.aa.core.common.json.GsonUtil;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class ImageDeserializaer implements JsonDeserializer<Image> {

    public static final String KEY_PHOTO_ID = "id";
    public static final String KEY_PHOTO_URL = "url";
    public static final String KEY_THUMBNAIL_URL = "thumbnailUrl";
    public static final String KEY_SMALL_URL = "smallUrl";
    public static final String KEY_PHOTO_ORDER = "order";
    public static final String KEY_PHOTO_DISPLAY_ORDER = "displayOrder";
    public static final String KEY_PHOTO_HEIGHT = "height";
    public static final String KEY_PHOTO_WIDTH = "width";

    @Override
    public Image deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        Image image = null;
        if (json instanceof JsonObject) {
            final JsonObject jsonObj = (JsonObject) json;

            // Default order used when neither order branch below is taken.
            int order = 0;
            // The "order" branch is tried first, so when its test passes, "displayOrder" is never
            // read.
            if (jsonObj.c(KEY_PHOTO_ORDER)){
                order = GsonUtil.getInt(jsonObj, KEY_PHOTO_ORDER);
            } else if (jsonObj.c(KEY_PHOTO_DISPLAY_ORDER)) {
                order = GsonUtil.getInt(jsonObj, KEY_PHOTO_DISPLAY_ORDER);
            }

            final String photoId = GsonUtil.getString(jsonObj, KEY_PHOTO_ID);
            final String photoUrl = GsonUtil.getString(jsonObj,  KEY_PHOTO_URL);
            final String thumbnailUrl = GsonUtil.getString(jsonObj, KEY_THUMBNAIL_URL);
            final String smallUrl = GsonUtil.getString(jsonObj, KEY_SMALL_URL);
            final int photoHeight = GsonUtil.getInt(jsonObj, KEY_PHOTO_HEIGHT);
            final int photoWidth = GsonUtil.getInt(jsonObj, KEY_PHOTO_WIDTH);
            // The constructor takes width before height, the reverse of the read order above, so
            // the arguments must stay matched by name and not by position.
            image = new Image(photoId, photoUrl, thumbnailUrl, smallUrl, order, photoWidth, photoHeight);
        }
        return image;
    }
}
