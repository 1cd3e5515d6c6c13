/*
 * Dialog with six option views, each reporting one fixed code string to the listener set through
 * setOnClickListener. It has no title, a transparent background, and is cancelled by touching
 * outside. A tap does nothing when no listener has been set.
 */
package com.garrafen.whj_learn.moudle.mine.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.garrafen.whj_learn.R;

public class RollDialogFragment extends DialogFragment{

    public RollDialogFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        //获取传入参数
        getArguments();

        //窗口弹出无标题
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        //点击外部可取消
        getDialog().setCanceledOnTouchOutside(true);
        //窗口背景透明
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View v = inflater.inflate(R.layout.fragment_roll_dialog, container, false);

        //获取dialog中控件
        TextView tv1 = v.findViewById(R.id.tv1);
        TextView tv2 = v.findViewById(R.id.tv2);
        TextView tv3=v.findViewById(R.id.tv3);
        TextView tv4=v.findViewById(R.id.tv4);
        TextView tv5=v.findViewById(R.id.tv5);
        TextView tv6=v.findViewById(R.id.tv6);
        // Codes do not follow the view order: tv1 to tv6 report "1", "4", "2", "5", "3", "6". For
        // example, tapping tv2 reports "4".
        bindOption(tv1,"1");
        bindOption(tv2,"4");
        bindOption(tv3,"2");
        bindOption(tv4,"5");
        bindOption(tv5,"3");
        bindOption(tv6,"6");
        return v;
    }



    /**
     * The code is captured as a final value in the click listener. listener is read at tap time,
     * so a listener set after the dialog is shown is still used.
     */
    private void bindOption(TextView optionTv, final String value){
        optionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onRollSelected(value);
                }
            }
        });
    }

    // 回调接口对象
    private OnRollSelectedListener listener;

    /**
     * Stored only in a field, so it must be set again if the framework recreates the dialog.
     */
    public void setOnClickListener(OnRollSelectedListener listener) {
        this.listener = listener;
    }

    // 定义回调接口
    public interface OnRollSelectedListener {
        void onRollSelected(String value);
    }
}
