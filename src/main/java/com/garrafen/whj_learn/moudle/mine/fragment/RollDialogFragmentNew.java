/*
 * Shows a centered dialog with a three-column grid of roll-call time slots for one class, and on a
 * tap opens a student roll-call screen and closes itself. Class id and class type come from the
 * arguments set by newInstance and are read in onCreateView. A class type of "1" fills the grid
 * from six fixed labels, and any other type fetches the labels through loadStudents. The timeSlots
 * list is shared by the grid, the network callbacks and startRoll, which reads it by position for
 * classes whose type is not "1".
 */
package com.garrafen.whj_learn.moudle.mine.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBean;
import com.garrafen.whj_learn.moudle.mine.adapter.RollTimeAdapter;
import com.garrafen.whj_learn.ui.RollStudentActivity;
import com.garrafen.whj_learn.ui.RollStudentActivity1;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.test.CommenObserver;
import com.test.IoMainTransformer;
import com.test.RetrofitClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.peltevia.bean.PreferenceUtils;

/**
 * @类描述: 选择点名时间段弹框
 */
public class RollDialogFragmentNew extends DialogFragment {

    /**
     * Read from the "classid" argument, and null if there are no arguments. It is sent with the
     * server request and passed on as the "class_id" extra.
     */
    private String classId;

    private OnRollClickListener listener;

    RollTimeAdapter adapter;
    /**
     * Backing list for the grid. fillTimeSlots and each network callback rebuild it in place, and
     * the same instance is handed to the adapter each time.
     */
    private List<String> timeSlots = new ArrayList<>();
    private String classType;//班级类型

    /**
     * The keys "classid" and "classType" must match the ones read in onCreateView. A fragment made
     * with the plain constructor has no arguments, so both fields stay null and it takes the
     * server path.
     */
    public static RollDialogFragmentNew newInstance(String id, String classType) {
        Bundle args = new Bundle();
        args.putString("classid", id);
        args.putString("classType", classType);
        RollDialogFragmentNew rollDialogFragment = new RollDialogFragmentNew();
        rollDialogFragment.setArguments(args);
        return rollDialogFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing runs in onStart because the dialog window exists by then. The width is 90% of
        // OtherUtils.getDisplayWidth, truncated by the cast (1080 gives 972), and the height
        // follows the content.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = (int) (OtherUtils.getDisplayWidth(getActivity()) * 0.9);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        if (bundle != null) {
            classId = bundle.getString("classid");
            classType = bundle.getString("classType");
        }
        // requestFeature must run before the dialog's content is set, which is why it sits here
        // and not in onStart. The transparent background lets the inflated layout supply the
        // dialog's visible shape.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View v = inflater.inflate(R.layout.fragment_roll_dialog_new, container, false);
        RecyclerView recyclerView = v.findViewById(R.id.rv);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new RollTimeAdapter(getActivity());
        // The adapter reports a type, a time label and the tapped position, and startRoll decides
        // which of them to use.
        adapter.setOnItemClickListener((type, signTime, position) -> {
            startRoll(type, signTime, position);
        });
        recyclerView.setAdapter(adapter);


        // TextUtils.equals is null-safe, so a missing class type takes the server branch. For "1"
        // the grid is filled at once; otherwise it stays empty until a callback arrives.
        if (TextUtils.equals(classType, "1")) {
            fillTimeSlots();
            adapter.replaceItems(timeSlots);
            adapter.notifyDataSetChanged();
        } else {
            loadStudents();
        }

        return v;
    }


    /**
     * For class type "1" the adapter's type and label go to RollStudentActivity. For any other
     * type, the type is fixed at "7" and the label is re-read from timeSlots at the tapped
     * position, so the list must still match what the grid shows. In both cases the dialog is
     * dismissed after the launch.
     */
    private void startRoll(String type, String signTime, int position) {
        Intent intent = new Intent();
        if (TextUtils.equals(classType, "1")) {
            intent.setClass(getActivity(), RollStudentActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("signtime", signTime);
        } else {
            intent.setClass(getActivity(), RollStudentActivity1.class);
            intent.putExtra("type", "7");
            intent.putExtra("signtime", timeSlots.get(position));
        }
        intent.putExtra("class_id", classId);
        startActivity(intent);
        dismiss();
    }

    public interface OnRollClickListener {
    }


    /**
     * 设置点击回调
     */
    public void setOnClickListener(OnRollClickListener listener) {
        this.listener = listener;
    }


    /**
     * 从服务器获取点名时间段
     */
    private void loadStudents() {
        // The stored night-theme preference picks the request. Unless it equals "1",
        // getRollStringList is called with the class id. When it equals "1", a form post to a
        // fixed path carries a string that OtherUtils.appendStr builds from the class id. Both
        // observers handle results the same way.
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(getActivity()).getNight_theme())) {

            new RetrofitClient().getApiService()
                    .getRollStringList(classId)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver<CommenBean<List<String>>>(getActivity()) {

                        @Override
                        public void onNext(CommenBean<List<String>> result) {
                            super.onNext(result);
                            // Clearing first makes a repeated load replace the slots instead of
                            // adding to them. A null or empty data list leaves the grid empty.
                            timeSlots.clear();
                            if (result.getData() != null && result.getData().size() > 0)
                                timeSlots.addAll(result.getData());
                            adapter.replaceItems(timeSlots);
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            // On an error the list is emptied and the grid refreshed, so slots
                            // from an earlier load cannot stay tappable.
                            timeSlots.clear();
                            adapter.replaceItems(timeSlots);
                            adapter.notifyDataSetChanged();

                        }

                        @Override
                        public void onFailure(CommenBean<List<String>> data) {
                            // A failure result is handled like an error: the list is emptied and
                            // the grid refreshed.
                            super.onFailure(data);
                            timeSlots.clear();
                            adapter.replaceItems(timeSlots);
                            adapter.notifyDataSetChanged();

                        }
                    });

        } else {
            // The map passed to OtherUtils.appendStr holds only the class id.
            Map<String, String> map = new HashMap<>();
            map.put("classid", classId);

            String sign = OtherUtils.appendStr(map);
            new RetrofitClient().getApiService().postFormStringList("/whj/mobile/teachercall/lsdmList.html", sign)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver<CommenBean<List<String>>>(getActivity()) {

                        @Override
                        public void onNext(CommenBean<List<String>> result) {
                            super.onNext(result);
                            // Same handling as the first branch's onNext: clear, copy any
                            // non-empty data, refresh.
                            timeSlots.clear();
                            if (result.getData() != null && result.getData().size() > 0)
                                timeSlots.addAll(result.getData());
                            adapter.replaceItems(timeSlots);
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            timeSlots.clear();
                            adapter.replaceItems(timeSlots);
                            adapter.notifyDataSetChanged();

                        }

                        @Override
                        public void onFailure(CommenBean<List<String>> data) {
                            super.onFailure(data);
                            timeSlots.clear();
                            adapter.replaceItems(timeSlots);
                            adapter.notifyDataSetChanged();

                        }
                    });
        }

    }


    /**
     * 填充固定的点名时间段
     */
    private void fillTimeSlots() {
        // Clearing first keeps exactly six entries even if this runs again. The insertion order is
        // the cell order, three per row, so positions 0 to 2 form the first row.
        timeSlots.clear();
        timeSlots.add("上午上课前");
        timeSlots.add("上午下课后");
        timeSlots.add("下午上课前");
        timeSlots.add("下午下课后");
        timeSlots.add("晚上上课前");
        timeSlots.add("晚上下课后");
    }

}
