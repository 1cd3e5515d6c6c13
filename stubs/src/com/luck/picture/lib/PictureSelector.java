// Stand-in for PictureSelector 2.x (com.luck.picture.lib): the entry point. There is no gallery
// here: openGallery(...).forResult(code) starts the gallery intent (action ACTION_PICK) for a
// result, and the picked files come back as that result, as putIntentResult packs them (a run
// supplies them the same way); obtainMultipleResult reads them.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    public static final String ACTION_PICK = "com.luck.picture.lib.action.PICK";
    public static final String ACTION_PREVIEW = "com.luck.picture.lib.action.PREVIEW";

    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    public PictureSelector themeStyle(int themeStyle) {
        return this;
    }

    /** Shows the picked files from position on. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        Intent intent = new Intent(ACTION_PREVIEW);
        intent.putExtra(PictureConfig.EXTRA_POSITION, position);
        intent.putExtra(PictureConfig.EXTRA_PREVIEW_SELECT_LIST, new ArrayList<>(medias));
        activity.startActivity(intent);
    }

    /** The gallery's result intent for these picked files. */
    public static Intent putIntentResult(List<LocalMedia> medias) {
        return new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(medias));
    }

    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = data == null ? null
                : (List<LocalMedia>) data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        return result == null ? new ArrayList<LocalMedia>() : result;
    }
}
