package com.garrafen.whj_learn.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class ListBaseAdapter<T> extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    protected List<T> items = new ArrayList<>();
    protected Context context;

    public ListBaseAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createSuperViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        bindViewHolderWithPayloads((SuperViewHolder) holder, position,payloads);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((SuperViewHolder) holder, position);
    }

    public abstract int getLayoutId();


    public SuperViewHolder createSuperViewHolder(ViewGroup viewGroup,int viewType) {
        View view = inflater.inflate(getLayoutId(), viewGroup, false);
        ButterKnife.bind(this, view);
        return new SuperViewHolder(view);
    }

    public void bindViewHolder(SuperViewHolder holder, final int position) {
        renderItem(holder, position);
    }

    /**
     * 选择性局部刷新
     */
    public void bindViewHolderWithPayloads(SuperViewHolder holder, final int position, List<Object> payloads) {
      if (payloads.isEmpty()){
        bindViewHolder(holder, position);
      }else {
          renderItemWithPayloads(holder, position, payloads);
      }
    }

    public abstract void renderItem(SuperViewHolder holder, int position);

    public void renderItemWithPayloads(SuperViewHolder holder, final int position, List<Object> payloads) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<T> getItems() {
        return items;
    }

    public void replaceItems(Collection<T> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void setItems(List<T> items) {
        this.items=items;
    }


}
