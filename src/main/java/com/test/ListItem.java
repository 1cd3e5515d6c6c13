/*
 * Adapts a ProductList.Item to the ListItemSource interface, keeping the original item for later
 * lookup.
 */
package com.test;

import android.text.TextUtils;

public class ListItem implements ListItemSource {
    private ProductList.Item source; // 原数据
    private String title;

    public ListItem(ProductList.Item source) {
        this.source = source;
    }

    public ProductList.Item getSource() {
        return source;
    }

    @Override
    public String getTitle() {
        // A non-empty own title wins; a null or empty one falls back to the source subtitle, which
        // throws if source is null.
        if(!TextUtils.isEmpty(title)) {
            return title;
        }
        return source.getSubtitle();
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public int getSpanSize() {
        return 0;
    }
}
