package com.garrafen.whj_learn.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class SuperViewHolder extends RecyclerView.ViewHolder {

    // 1.用来存放已找过组件的View(临时缓存)
    private SparseArray<View> viewCache = new SparseArray<>();

    public SuperViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        // 1.寻找内部缓存中是否存在该viewId对应的View（避免重复findViewById）
        View view = viewCache.get(viewId);
        // 2.如果没有则,findViewById并加入缓存中
        if (view == null) {
            view = itemView.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return (T) view;
    }

}
