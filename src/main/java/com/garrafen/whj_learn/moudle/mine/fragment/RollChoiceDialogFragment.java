/*
 * Dialog offering two choices for one class. It reads a class id from its arguments, sizes itself
 * to 90% of the display width, and on a tap reports the class id with type "1" or "2" to the
 * listener given to setOnClickListener. A tap does nothing when no listener has been set.
 */
package com.garrafen.whj_learn.moudle.mine.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.utils.OtherUtils;

import java.util.ArrayList;
import java.util.List;

public class RollChoiceDialogFragment extends DialogFragment {

    /**
     * Refilled with the same six fixed labels by fillOptions each time the first option is tapped.
     * clear() keeps repeated taps from adding duplicates.
     */
    private List<String> options;

    private TextView firstOptionView, secondOptionView;


    /**
     * Stays null when the dialog is created without arguments or without the "classid" key. In
     * that case the listener receives null as the value.
     */
    private String classId;

    /**
     * Stores the id under "classid", the key onCreateView reads. Because it travels in the
     * arguments Bundle, the framework restores it when it recreates the fragment.
     */
    public static RollChoiceDialogFragment newInstance(String classId){
        Bundle args=new Bundle();
        args.putString("classid",classId);
        RollChoiceDialogFragment fragment=new RollChoiceDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A public no-argument constructor lets the framework recreate the fragment. Data has to
     * travel through newInstance's arguments instead of the constructor.
     */
    public RollChoiceDialogFragment() {
        options = new ArrayList<>();
    }


    @Override
    public void onStart() {
        super.onStart();
        //-----------start-----------设置弹窗大小
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;

        lp.width = (int) (0.9*OtherUtils.getDisplayWidth(getActivity()));  // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;  // 高度
        getDialog().getWindow().setAttributes(lp);
        //------------end----------设置弹窗大小

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        //获取传入参数
        Bundle args = getArguments();
        if(null!=args){
            classId=args.getString("classid");
        }
        //窗口弹出无标题
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        //点击外部可取消
        getDialog().setCanceledOnTouchOutside(true);
        //窗口背景透明
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View v = inflater.inflate(R.layout.fragment_roll_choice_dialog, container, false);

        //获取dialog中控件
        firstOptionView = v.findViewById(R.id.tv1);
        secondOptionView=v.findViewById(R.id.tv2);

        firstOptionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    // Only the first option refreshes the options list, and it does so before
                    // reporting type "1".
                    fillOptions();
                    listener.onOptionSelected(classId,"1");
                }
            }
        });

        secondOptionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onOptionSelected(classId, "2");
                }
            }
        });

        return v;
    }

    // 回调接口对象
    private OnOptionSelectedListener listener;

    /**
     * Despite its name, this takes the option listener. The reference lives only in a field, so
     * after the fragment is recreated it is null until it is set again.
     */
    public void setOnClickListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }

    // 定义回调接口
    public interface OnOptionSelectedListener {
        /**
         * value receives the class id; type is "1" for the first option and "2" for the second.
         */
        void onOptionSelected(String value,String type);
    }

    private void fillOptions() {

        options.clear();
        options.add("上午上课前");
        options.add("上午下课后");
        options.add("下午上课前");
        options.add("下午下课后");
        options.add("晚上上课前");
        options.add("晚上下课后");

    }
}
