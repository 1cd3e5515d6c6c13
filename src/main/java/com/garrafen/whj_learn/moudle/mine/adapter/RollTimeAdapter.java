/*
 * Lists attendance choices as plain strings and turns a tap into an attendance code for the
 * listener. The code comes from the tapped row's position, not its text, so the strings must be
 * supplied in the order the switch expects. Positions 0 to 5 map to fixed codes, and any later row
 * sends code "1" together with its own text. The codes belong to the same signflag set that
 * RollStudentAdapter1 turns into labels.
 */
package com.garrafen.whj_learn.moudle.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.ListBaseAdapter;
import com.garrafen.whj_learn.base.SuperViewHolder;

public class RollTimeAdapter extends ListBaseAdapter<String> {
    private OnItemClickListener onItemClickListener;
    public RollTimeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_roll_time;
    }

    @Override
    public void renderItem(SuperViewHolder holder, int position) {
        TextView tvTitle = holder.findView(R.id.tv1);
        tvTitle.setText(getItems().get(position));
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener!=null) {
                    String rate;
                    String stateItem;
                    // Example: tapping row 1 calls onItemClick("4", "", 1). Tapping row 7, whose
                    // text is X, calls onItemClick("1", "X", 7).
                    switch (position){
                        case 0:
                            rate="1";
                            stateItem="";
                            break;
                        case 1:
                            // The mapping is not in numeric order. Positions 1 to 4 send 4, 2, 5
                            // and 3, so reordering the strings without also changing these cases
                            // would send the wrong codes.
                            rate="4"; //出勤状态（1、正常出勤 2、无故缺勤 3、事假缺勤 4、病假缺勤 5、其他缺勤 6、迟到）
                            stateItem="";
                            break;
                        case 2:
                            rate="2";
                            stateItem="";
                            break;
                        case 3:
                            rate="5";
                            stateItem="";
                            break;
                        case 4:
                            rate="3";
                            stateItem="";
                            break;
                        case 5:
                            rate="6";
                            stateItem="";
                            break;
                        // stateItem is empty for positions 0 to 5 and holds the row's own text for
                        // every later position. All of those later rows share code "1".
                        default:
                            rate="1";
                            stateItem=getItems().get(position);
                            break;

                    }
                    onItemClickListener.onItemClick(rate,stateItem,position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        /**
         * rate is the attendance code, stateItem is either empty or the tapped row's text, and
         * position is the tapped row index.
         */
        void onItemClick(String rate,String stateItem,int position);
    }

}
