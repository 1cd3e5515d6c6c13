// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library) MultiItemEntity: an item of a
// BaseMultiItemQuickAdapter tells the adapter its view type, which picks the layout registered
// with addItemType.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
