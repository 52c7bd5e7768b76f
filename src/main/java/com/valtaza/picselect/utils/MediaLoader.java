/*
 * Reads file paths from the platform media store into MediaBean objects, one per row, choosing the
 * video or image collection by the type constant.
 */
package com.valtaza.picselect.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.valtaza.picselect.bean.MediaBean;

import java.util.ArrayList;
import java.util.List;

public class MediaLoader {

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    /** The device's images (TYPE_IMAGE) or videos (TYPE_VIDEO), newest first. */
    public static List<MediaBean> load(Context context, int type) {
        // Any type other than TYPE_VIDEO, including unknown values, falls back to the image
        // collection.
        Uri uri = type == TYPE_VIDEO ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        List<MediaBean> list = new ArrayList<>();
        // Only the DATA column is requested, so it is read back at index 0; try-with-resources
        // closes the cursor on every exit.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            // A null cursor yields an empty list, never null.
            if (cursor == null) return list;
            while (cursor.moveToNext()) {
                list.add(new MediaBean(cursor.getString(0)));
            }
        }
        return list;
    }
}
