/*
 * Shows each item as a single TextView row, using its String.valueOf text. Items only accumulate
 * through addItems, which appends them and refreshes the whole list; no method removes them.
 */
package org.peltevia.app.amodule.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.peltevia.app.R;

public class RVListAdapter<T> extends RecyclerView.Adapter{
    private List<T> items = new ArrayList<T>();

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        bindItem((RVItemViewHolder) holder, i);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @NonNull
    public RVItemViewHolder inflateViewHolder(@NonNull ViewGroup viewGroup, int i){
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_rvlist, null, false);
        return new RVItemViewHolder(view);
    }

    public void bindItem(@NonNull RVItemViewHolder holder, int i){
        // String.valueOf turns a null element into the text "null" instead of throwing.
        holder.textView.setText(String.valueOf(items.get(i)));
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Appending instead of replacing means every call grows the list; RVListFragment adds ten rows
     * per pull-to-refresh this way.
     */
    public void addItems(List<T> items){
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    class RVItemViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        public RVItemViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.textView);
        }
    }
}
