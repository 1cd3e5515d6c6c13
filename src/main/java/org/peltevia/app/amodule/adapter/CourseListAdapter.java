/*
 * Shows course chapters in a RecyclerView, each row holding a type label, a circular progress bar,
 * a title and a length read from a CourseinfoBean. Items arrive through setItems or addItems, both
 * of which refresh the whole list. setHeadValues can override the progress of the first row. The
 * click listener receives the row's position, its bean, its view and the value its progress bar
 * currently shows.
 */
package org.peltevia.app.amodule.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.peltevia.app.R;
import org.peltevia.app.amodule.fragment.CourseListFragment;
import org.peltevia.app.network.entity.ResCourseDetailData;
import org.peltevia.widgets.CircleProgressBar;

/**
 * The type parameter is nominal: bindItem and the click handler cast elements to
 * ResCourseDetailData.CourseinfoBean, so any other element type fails with a ClassCastException
 * when a row is bound or clicked.
 */
public class CourseListAdapter<T> extends RecyclerView.Adapter{

    private List<T> items = new ArrayList<T>();
    private CourseItemBindListener itemBindListener;
    /**
     * -1 means no override; any value of 0 or more replaces the first row's progress on every
     * bind.
     */
    private int headValue=-1;
    private int headExtra=-1;
    private CourseListFragment.CourseItemClickListener itemClickListener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((ViewHolder) viewHolder, i);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup viewGroup, int i){
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_course_list, viewGroup, false);
        return new ViewHolder(view);
    }

    public void bindItem(@NonNull ViewHolder viewHolder, int i){
        ResCourseDetailData.CourseinfoBean bean = (ResCourseDetailData.CourseinfoBean) items.get(i);
        viewHolder.typeView.setText("1".equals(bean.getType())?"视频":"文档");
        // the first item takes the value supplied through setHeadValues
        if(headValue>-1 && i==0) bean.setProgress(headValue+"");

        // The progress string may be empty, null or fractional: "45.7" parses to 45.7f and
        // truncates to 45, an empty or null string gives 0, and an unparsable one leaves 0 after
        // the stack trace is printed.
        int p = 0;
        try {
            p = Float.valueOf(TextUtils.isEmpty(bean.getProgress())?"0":bean.getProgress()).intValue();

        } catch (Exception e) {
            e.printStackTrace();
        }
        viewHolder.progressBar.setProgress(p);
        viewHolder.titleView.setText(bean.getTitle());
        viewHolder.lengthView.setText(bean.getLength());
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
     * The elements of the passed list are copied into the adapter's own list, so later changes to
     * the caller's list are not shown until setItems or addItems runs again.
     */
    public void setItems(List<T> items){
        this.items.clear();
        addItems(items);
    }

    public void setHeadValues(int headValue, int headExtra){
        this.headValue = headValue;
        this.headExtra = headExtra;
    }

    public void addItems(List<T> items){
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setOnItemClickLisntener(CourseListFragment.CourseItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }


    public interface CourseItemBindListener{
        void bind(ResCourseDetailData.CourseinfoBean bean, View itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView typeView;
        CircleProgressBar progressBar;
        TextView titleView, lengthView;
        public ViewHolder(View itemView) {
            super(itemView);
            typeView = (TextView) itemView.findViewById(R.id.type);
            progressBar = (CircleProgressBar) itemView.findViewById(R.id.progress);
            titleView = (TextView) itemView.findViewById(R.id.title);
            lengthView = (TextView) itemView.findViewById(R.id.length);
            if(itemBindListener!=null) itemBindListener.bind((ResCourseDetailData.CourseinfoBean)items.get(getAdapterPosition()), itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time instead of being captured in the
                    // constructor, because a holder is reused for different rows as the list
                    // scrolls.
                    if(itemClickListener!=null) itemClickListener.onItemClick(getAdapterPosition(), (ResCourseDetailData.CourseinfoBean)items.get(getAdapterPosition()), itemView, progressBar.getCurrentValue());
                }
            });
        }
    }
}
