/*
 * Gives each list or tab item its title, its view type and the number of grid columns it spans.
 */
package com.test;

/**
 * 列表/选项卡的一项：显示的标题，视图类型和所占列数
 */
public interface ListItemSource {
    String getTitle();

    int getViewType();

    int getSpanSize();
}
