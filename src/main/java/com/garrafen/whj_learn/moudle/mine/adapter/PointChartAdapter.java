/*
 * Draws daily point totals as a bar chart in a RecyclerView. Position 0 is a header spacer and the
 * last position is a footer spacer. Each position between them shows dataList entry position - 1
 * as a bar whose height scales with its score. Until setData supplies a non-empty list, the chart
 * holds 30 empty bar rows. getItemCount rewrites displayCount, which onBindViewHolder uses as its
 * upper bound. Bar height depends on itemHeight, captured when item holders are created, and on
 * maxScore, taken from setData.
 */
package com.garrafen.whj_learn.moudle.mine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.moudle.mine.bean.PointDetailListBean;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.garrafen.whj_learn.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class PointChartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener itemClickListener;
    private final LayoutInflater inflater;
    /**
     * Scale reference copied from the first entry's getMax in setData; it stays 0 until data
     * arrives.
     */
    private int maxScore;
    private RelativeLayout headerButtonLayout;
    private RelativeLayout footerButtonLayout;
    /**
     * Declared height of an item row's re_btn, written by each ItemViewHolder constructor. A full
     * bar is 13/20 of this height.
     */
    private int itemHeight;
    private Context context;
    /**
     * Starts empty. setData replaces it with the caller's own list rather than a copy, so later
     * edits by the caller show up on the next redraw.
     */
    private List<PointDetailListBean.AllListBean> dataList = new ArrayList<>();
    /**
     * Number of bar rows between header and footer: 30 placeholders while the list is empty,
     * otherwise dataList.size(). Rewritten on every getItemCount call.
     */
    private int displayCount = 30;
    private int headerCount = 1;
    private int footerCount = 1;


    public PointChartAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 is a bar, 0 the header and 2 the footer, matching getItemViewType. The header and
        // footer inflate the same layout and differ only in which adapter field their holder
        // fills.
        if (viewType == 1) {
            View itemView = inflater.inflate(R.layout.mine_activity_mine_point_list_deatial_chart_item, parent, false);
            return new ItemViewHolder(itemView);
        } else if (viewType == 0) {
            View itemView = inflater.inflate(R.layout.mine_activity_mine_point_list_deatial_chart_item_header, parent, false);
            return new HeaderViewHolder(itemView);
        } else if (viewType == 2) {
            View itemView = inflater.inflate(R.layout.mine_activity_mine_point_list_deatial_chart_item_header, parent, false);
            return new FooterViewHolder(itemView);
        }
        // getItemViewType yields only 0, 1 or 2, so RecyclerView never requests another type and
        // this return is not reached.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof ItemViewHolder) {
            // Placeholder rows with no data skip this block and keep the layout's defaults. With
            // data, positions 1 to n map to dataList indices 0 to n-1.
            if (position > 0 && position <= displayCount && dataList != null && dataList.size() > 0) {
                final ItemViewHolder holder1 = (ItemViewHolder) holder;
                /**
                 * 设置积分总数量
                 */
                holder1.pointText.setText((int) dataList.get(position - 1).getAllScore() + "分");
                // Drops the first five characters of the entry's name for the axis label; the name
                // needs at least five characters.
                String time = dataList.get(position - 1).getName().substring(5);
                /**
                 * 倒数第二条，底部时间为 今日
                 */
                if (position == dataList.size()) {
                    holder1.timeText.setText("今日");
                } else {
                    holder1.timeText.setText(time);
                }

                RelativeLayout.LayoutParams pointParams = (RelativeLayout.LayoutParams) holder1.pointLayout.getLayoutParams();
                // The score is measured against half of maxScore, halved with integer division, so
                // both 100 and 101 give 50. With itemHeight 200 a full bar is 130 px. A score of
                // 20 gives ratio 0.4 and a 52 px bar, while any score above 50 gets the full 130.
                double ratio = (double) dataList.get(position - 1).getAllScore() / (double) (maxScore / 2);
                if (ratio > 1) {
                    ratio = 1.0;
                }
                if (dataList.get(position - 1).getAllScore() > maxScore / 2) {
                    pointParams.height = itemHeight * 13 / 20;
                } else {
                    pointParams.height = (int) ((double) (itemHeight * 13 / 20) * ratio);
                }

                holder1.pointLayout.setLayoutParams(pointParams);
                // Both branches set all four styles, so a recycled holder never keeps the previous
                // entry's selection look.
                if (dataList.get(position - 1).isCheck()) {
                    holder1.pointText.setTextColor(UiUtils.getResources().getColor(R.color.tv_click));
                    holder1.timeText.setTextColor(UiUtils.getResources().getColor(R.color.tv_click));
                    holder1.pointView.setBackground(UiUtils.getResources().getDrawable(R.drawable.click_bg_1));
                    holder1.buttonLayout.setBackground(UiUtils.getResources().getDrawable(R.color.bg_click));
                } else {
                    holder1.pointText.setTextColor(UiUtils.getResources().getColor(R.color.tv_unclick));
                    holder1.timeText.setTextColor(UiUtils.getResources().getColor(R.color.tv_unclick));
                    holder1.pointView.setBackground(UiUtils.getResources().getDrawable(R.drawable.click_bg_2));
                    holder1.buttonLayout.setBackground(UiUtils.getResources().getDrawable(R.color.bg_unclick));
                }
            }

            /**
             * 点击事件
             */
            ((ItemViewHolder) holder).buttonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // Reports the data index, position - 1. Placeholder rows attach this
                        // listener too, so taps on the 30 empty bars report indices 0 to 29.
                        itemClickListener.onItemClick(position - 1);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {

        // Returns n + 2 with n entries (bars plus header and footer), otherwise 32.
        if (dataList != null && dataList.size() > 0) {
            displayCount = dataList.size();
            return dataList.size() + headerCount + footerCount;
        }
        displayCount = 30;
        return 30 + headerCount + footerCount;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setData(List<PointDetailListBean.AllListBean> dataList) {
        // An empty list is ignored and the previous data and maxScore stay on screen. Otherwise
        // the whole chart is redrawn, with maxScore taken from the first entry only.
        if (dataList.size() > 0) {
            this.dataList = dataList;
            maxScore = dataList.get(0).getMax();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else if (position == getItemCount() - 1) {
            // The last row is the footer: 31 in the 30-placeholder layout, n+1 with n entries.
            return 2;
        } else {
            // Every other row is a bar, including the 30 placeholders shown before data arrives.
            return 1;
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int positon);
    }

    /**
     * Holds one bar's views and, as a side effect, records the row height into the adapter's
     * itemHeight.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView timeText;
        private TextView pointText;
        private RelativeLayout pointLayout;
        private RelativeLayout buttonLayout;
        private View pointView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            buttonLayout = itemView.findViewById(R.id.re_btn);
            timeText = itemView.findViewById(R.id.tv_time);
            pointView = itemView.findViewById(R.id.v_point);
            pointText = itemView.findViewById(R.id.tv_point);
            pointLayout = itemView.findViewById(R.id.re_point);
            if (buttonLayout != null) {
                // The cast requires re_btn to be the item layout's root, since only a direct
                // RecyclerView child carries RecyclerView.LayoutParams. The declared height is
                // read here, not a measured one.
                RecyclerView.LayoutParams buttonLayoutParams = (RecyclerView.LayoutParams) buttonLayout.getLayoutParams();
                itemHeight = buttonLayoutParams.height;
            }
        }
    }

    /**
     * Header spacer whose re_btn width is set to a third of the display width, e.g. 360 px on a
     * 1080 px wide screen.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerButtonLayout = itemView.findViewById(R.id.re_btn);
            if (headerButtonLayout != null) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) headerButtonLayout.getLayoutParams();
                layoutParams.width = OtherUtils.getDisplayWidth(context) * 2 / 6;
                headerButtonLayout.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Footer spacer built like the header but stored in footerButtonLayout, with the same
     * one-third width.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
            footerButtonLayout = itemView.findViewById(R.id.re_btn);
            if (footerButtonLayout != null) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) footerButtonLayout.getLayoutParams();
                layoutParams.width = OtherUtils.getDisplayWidth(context) * 2 / 6;
                footerButtonLayout.setLayoutParams(layoutParams);
            }
        }
    }
}
