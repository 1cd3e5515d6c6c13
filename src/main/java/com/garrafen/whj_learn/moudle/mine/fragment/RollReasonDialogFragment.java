/*
 * Lets the user pick one of five roll-call reasons for one student and passes the choice to a
 * registered listener on submit. Tapping a reason view resets all five to the unselected style,
 * highlights that view, and stores a fixed code ("2" to "6" in view order) along with the view's
 * trimmed label. The submit view reports the code, the student id and the label, and does not
 * dismiss the dialog itself.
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

/**
 * @类描述: 选择点名时 点名理由
 */
public class RollReasonDialogFragment extends DialogFragment {

    /**
     * Read from the "studentid" argument in onCreateView, and null if the fragment was created
     * without arguments.
     */
    private String studentId;

    private TextView reasonView1, reasonView2, reasonView3, reasonView4, reasonView5;

    /**
     * Both stay null until a reason is tapped, so submitting with no selection passes a null code
     * and null text to the listener.
     */
    private String reasonCode;
    private String reasonText;

    private OnSubmitClickListener submitListener;

    public static RollReasonDialogFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("studentid", id);
        RollReasonDialogFragment rollDialogFragment = new RollReasonDialogFragment();
        rollDialogFragment.setArguments(args);
        return rollDialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        if (bundle != null) {
            studentId = bundle.getString("studentid");
        }
        // No title bar is requested before the content is set. A tap outside cancels the dialog,
        // and the transparent window background leaves the layout to draw the dialog's shape.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View v = inflater.inflate(R.layout.fragment_roll_reason_dialog, container, false);
        reasonView1 = v.findViewById(R.id.tv1);
        reasonView2 = v.findViewById(R.id.tv2);
        reasonView3 = v.findViewById(R.id.tv3);
        reasonView4 = v.findViewById(R.id.tv4);
        reasonView5 = v.findViewById(R.id.tv5);
        TextView submitView = v.findViewById(R.id.tv_submit);

        // 切换选中理由
        reasonView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing all five before highlighting this view keeps exactly one view looking
                // selected. The first view maps to code "2".
                clearSelection();
                reasonView1.setBackgroundResource(R.drawable.db_coner_5_color_0076ff);
                reasonView1.setTextColor(getResources().getColor(R.color.white));
                reasonCode = "2";
                reasonText = reasonView1.getText().toString().trim();
            }
        });
        reasonView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelection();
                reasonView2.setBackgroundResource(R.drawable.db_coner_5_color_0076ff);
                reasonView2.setTextColor(getResources().getColor(R.color.white));
                // The codes rise by one per view, from "3" here to "6" for the fifth view.
                reasonCode = "3";
                reasonText = reasonView2.getText().toString().trim();

            }
        });
        reasonView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelection();
                reasonView3.setBackgroundResource(R.drawable.db_coner_5_color_0076ff);
                reasonView3.setTextColor(getResources().getColor(R.color.white));
                reasonCode = "4";
                reasonText = reasonView3.getText().toString().trim();
            }
        });
        reasonView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelection();
                reasonView4.setBackgroundResource(R.drawable.db_coner_5_color_0076ff);
                reasonView4.setTextColor(getResources().getColor(R.color.white));
                reasonCode = "5";
                reasonText = reasonView4.getText().toString().trim();

            }
        });
        reasonView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelection();
                reasonView5.setBackgroundResource(R.drawable.db_coner_5_color_0076ff);
                reasonView5.setTextColor(getResources().getColor(R.color.white));
                reasonCode = "6";
                reasonText = reasonView5.getText().toString().trim();

            }
        });

        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, so with none set, submit does nothing. Nothing checks
                // that a reason was chosen.
                if (submitListener != null)
                    submitListener.onSubmit(reasonCode, studentId, reasonText);
            }
        });

        return v;
    }

    /**
     * Selected means white text on the filled corner drawable. Unselected means #333333 text on
     * the stroked corner drawable.
     */
    private void setSelectedStyle(TextView textView, boolean selected) {
        if (selected) {
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setBackgroundResource(R.drawable.db_coner_5_color_0076ff);
        } else {
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setBackgroundResource(R.drawable.db_stroke_coner_5_color_808080);
        }
    }

    /**
     * Resets all five views, including the one about to be highlighted, so each click handler only
     * has to style its own view.
     */
    private void clearSelection() {
        setSelectedStyle(reasonView1, false);
        setSelectedStyle(reasonView2, false);
        setSelectedStyle(reasonView3, false);
        setSelectedStyle(reasonView4, false);
        setSelectedStyle(reasonView5, false);
    }

    public interface OnSubmitClickListener {
        /**
         * Arguments arrive in the order code, student id, label, matching the submit call above.
         */
        void onSubmit(String reasonCode, String id, String reasonText);
    }

    public void setOnSubmitClickListener(OnSubmitClickListener listener) {
        this.submitListener = listener;
    }

}
