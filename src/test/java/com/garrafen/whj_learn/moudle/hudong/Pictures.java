package com.garrafen.whj_learn.moudle.hudong;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;

import com.garrafen.whj_learn.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Picks a picture through a screen's picture grid, as the gallery would answer. */
final class Pictures {
    private Pictures() {
    }

    /** A small JPEG file in the app's cache folder. */
    static File photo(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Taps the grid's add cell and answers the gallery with this file; returns the gallery intent. */
    static ShadowActivity.IntentForResult pick(Activity activity, File file) {
        RecyclerView grid = activity.findViewById(R.id.rv_pic);
        Rows.row(grid, grid.getAdapter().getItemCount() - 1).findViewById(R.id.fiv).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PictureSelector.ACTION_PICK, gallery.intent.getAction());
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(Collections.singletonList(new LocalMedia(file.getPath(), "image/jpeg"))));
        return gallery;
    }
}
