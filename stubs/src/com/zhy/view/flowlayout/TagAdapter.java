// Stand-in for FlowLayout (com.zhy.view.flowlayout) TagAdapter: the tags' data and views for a
// TagFlowLayout, and the positions shown as selected.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> datas;
    private final Set<Integer> selected = new HashSet<>();
    private TagFlowLayout layout;

    public TagAdapter(T[] datas) {
        this.datas = Arrays.asList(datas);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    /** Shows these positions as selected. */
    public void setSelectedList(Set<Integer> set) {
        selected.clear();
        selected.addAll(set);
        if (layout != null) {
            layout.onChanged();
        }
    }

    Set<Integer> getSelected() {
        return selected;
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }
}
