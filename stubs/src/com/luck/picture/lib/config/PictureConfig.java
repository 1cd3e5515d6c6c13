// Stand-in for PictureSelector 2.x (com.luck.picture.lib.config.PictureConfig): request code,
// selection modes and the extras of the gallery intent and its result.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;

    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
    public static final String EXTRA_PREVIEW_SELECT_LIST = "previewSelectList";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_MIME_TYPE = "mimeType";
    public static final String EXTRA_MAX_SELECT_NUM = "maxSelectNum";
    public static final String EXTRA_MIN_SELECT_NUM = "minSelectNum";
    public static final String EXTRA_SELECTION_MODE = "selectionMode";

    private PictureConfig() {
    }
}
