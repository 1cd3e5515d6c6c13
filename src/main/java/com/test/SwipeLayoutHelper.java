package com.test;

import com.garrafen.whj_learn.view.SwipeRevealLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps each list item's SwipeRevealLayout open or closed by the item's id, so a recycled row
 * shows the state of the item it is bound to now.
 */
public class SwipeLayoutHelper {
    private final Map<String, Boolean> openStates = new HashMap<>();

    public void bind(SwipeRevealLayout layout, final String id) {
        layout.setOnStateChangeListener(null);
        if (Boolean.TRUE.equals(openStates.get(id))) {
            layout.open();
        } else {
            layout.close();
        }
        layout.setOnStateChangeListener(new SwipeRevealLayout.OnStateChangeListener() {
            @Override
            public void onStateChanged(SwipeRevealLayout l, boolean opened) {
                openStates.put(id, opened);
            }
        });
    }
}
