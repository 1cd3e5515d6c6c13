package com.garrafen.whj_learn.zbar;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

/**
 * Robolectric's MediaStore.Images.Media.getBitmap answers a blank 100x100 bitmap; this one decodes
 * the picture the content resolver holds for the uri, as the platform does.
 */
@Implements(MediaStore.Images.Media.class)
public class AlbumMediaShadow {

    @Implementation
    protected static Bitmap getBitmap(ContentResolver cr, Uri url) throws IOException {
        try (InputStream in = cr.openInputStream(url)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
