package com.test;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * What KeyboardMonitor reports about the top of the screen: whether the display has a cutout
 * (notch) and the cutout's rects, whose heights the callers give to their toolbar placeholder.
 */
public final class KeyboardHeightMonitor {
    private KeyboardHeightMonitor() {
    }

    public interface HeightListener {
        void onHeightInfo(HeightInfo heightInfo);
    }

    public static class HeightInfo {
        public boolean available;
        public List<Rect> rects = new ArrayList<>();
    }
}
