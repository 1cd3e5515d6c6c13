/*
 * Shows the students of one class for a roll call and lets the teacher record a result for each
 * one. The intent supplies the class id, type and sign time, and loadStudents fills the
 * RecyclerView from the server. Tapping a row opens RollReasonDialogFragment for that student's
 * uid, and its submit goes through submitRollCall. On a "success" reply, submitRollCall dismisses
 * the dialog, sets that student's aid to "1" and redraws the row. Both network calls choose
 * between a typed API method and a form post to a fixed path, depending on whether the stored
 * night theme preference equals "1".
 */
package com.garrafen.whj_learn.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.base.CommenBean;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.StudentBean;
import com.garrafen.whj_learn.moudle.mine.adapter.RollStudentAdapter;
import com.garrafen.whj_learn.moudle.mine.fragment.RollReasonDialogFragment;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.garrafen.whj_learn.utils.ToastUtil;
import com.test.CommenObserver;
import com.test.IoMainTransformer;
import com.test.RetrofitClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.peltevia.bean.BaseApplication;
import org.peltevia.bean.PreferenceUtils;

/**
 * 描述:  点名的学生列表
 */
public class RollStudentActivity extends CommenBaseActivity {


    /**
     * Assigned by RollStudentActivity_ViewBinding from the same package, so this field cannot be
     * made private.
     */
    @BindView(R.id.recy)
    RecyclerView rv;

    /**
     * Made visible only when the list is still empty after a list reply, and hidden otherwise.
     */
    private View emptyView;
    private RollStudentAdapter adapter;
    /**
     * Starts as an empty list so the size check after a reply works even when the server returns
     * nothing. A non-empty reply replaces the whole list.
     */
    private List<StudentBean> students= new ArrayList<>();

    /**
     * Holds the most recently opened dialog so that a successful submit reply can dismiss it.
     */
    private RollReasonDialogFragment reasonDialog;

    /**
     * Index of the last tapped row, or -1 before any tap. The submit reply uses it to update and
     * redraw that student.
     */
    private int selectedPosition=-1;
    /**
     * Sent as the type argument of the typed calls and as the dmsjd field of the form posts.
     */
    private String type;

    private String classId;
    /**
     * Never null after initData, because a missing or empty extra becomes an empty string, so it
     * can go straight into the request maps.
     */
    private String signTime="";

    @Override
    public int getLayoutId() {
        return R.layout.activity_roll_student;
    }

    @Override
    public void initView() {
        setTitleText("教师点名");
        emptyView = findViewById(R.id.empty_view);
        // Creates the adapter before loadStudents, because the list reply calls adapter.setItems.
        // loadStudents also reads classId, type and signTime, so initData must already have run.
        clearDisposables();
        loadStudents();
    }

    @Override
    public void initData() {
        type=getIntent().getStringExtra("type");
        signTime = getIntent().getStringExtra("signtime");
        if (TextUtils.isEmpty(signTime)) {
            signTime = "";
        }
        classId=getIntent().getStringExtra("class_id");
    }

    @Override
    public void initListener() {

    }

    /**
     * Installs a vertical LinearLayoutManager and a new adapter whose row taps open the status
     * dialog for the tapped position.
     */
    private void clearDisposables() {
        LinearLayoutManager layoutManager =new LinearLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        adapter =new RollStudentAdapter(this);
        adapter.setOnItemClickListener(new RollStudentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showReasonDialog(position);
                // Setting this right after show is still in time, because the dialog's submit
                // needs user input, so the index is in place before any submit reply reads it.
                selectedPosition=position;
            }
        });
        rv.setAdapter(adapter);
    }

    private void showReasonDialog(int position) {
        // The dialog receives the tapped student's uid and returns it as studentId on submit, so
        // the request targets the uid captured at tap time.
        reasonDialog=RollReasonDialogFragment.newInstance(students.get(position).getUid());
        reasonDialog.setOnSubmitClickListener(new RollReasonDialogFragment.OnSubmitClickListener() {
            @Override
            public void onSubmit(String reason, String studentId,String day) {
                submitRollCall(reason,studentId);
            }
        });
        reasonDialog.show(getSupportFragmentManager(),"roll2");
    }
    /**
     * 获取学生列表
     */
    private void loadStudents() {
        // Every reply, failure and error callback below turns the progress indicator off again.
        showProgress(true);
        // A preference value of exactly "1" selects the form post branch. Any other value,
        // including null, uses the typed getStudentList call.
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {
            RetrofitClient retrofitClient = new RetrofitClient();
            // Each callback casts the raw payload to CommenBean and passes it to the matching
            // typed helper below.
            retrofitClient.getApiService().getStudentList(classId, type, signTime).compose(new IoMainTransformer<>()).subscribe(new CommenObserver(this) {
                @Override
                public void onFailure(Object o) {
                    handleError((CommenBean) o);
                }

                @Override
                public void onNext(Object o) {
                    handleResponse((CommenBean) o);
                }

                // Calls the base observer's onNext first so its own handling still runs, then
                // hides the progress indicator.
                public void handleResponse(CommenBean<List<StudentBean>> bean) {
                    super.onNext(bean);
                    showProgress(false);

                    // The list is replaced only by non-empty data; a null or empty reply keeps the
                    // previous list. For example, a first load that returns zero students keeps
                    // the initial empty list, so the empty view is shown.
                    if (bean != null && bean.getData() != null && bean.getData() != null && bean.getData().size() > 0) {
                        students = bean.getData();
                        adapter.setItems(students);
                        adapter.notifyDataSetChanged();
                    }
                    if(students.size()>0){
                        emptyView.setVisibility(View.GONE);
                    }else{
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }


                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    showProgress(false);
                }

                // Hands the failure to the base observer's onFailure and hides progress. The list
                // and the empty view stay as they were.
                public void handleError(CommenBean<List<StudentBean>> bean) {
                    super.onFailure(bean);
                    showProgress(false);
                }
            });
        } else {
            // The keys are the server's form field names. OtherUtils.appendStr turns the map into
            // the single string body posted to the fixed path below.
            Map<String, String> stringMap = new HashMap<>();
            stringMap.put("classid", classId);
            stringMap.put("dmsjd", type);
            stringMap.put("signtime", signTime);
            String s = OtherUtils.appendStr(stringMap);
            RetrofitClient retrofitClient = new RetrofitClient();
            retrofitClient.getApiService().postFormStudentList("/whj/mobile/teachercall/studentList.html", s).compose(new IoMainTransformer<>()).subscribe(new CommenObserver(this) {
                @Override
                public void onFailure(Object o) {
                    handleError((CommenBean) o);
                }

                @Override
                public void onNext(Object o) {
                    handleResponse((CommenBean) o);
                }

                // Handles the reply as the typed branch does: non-empty data replaces the list,
                // then the empty view follows the list size.
                public void handleResponse(CommenBean<List<StudentBean>> bean) {
                    super.onNext(bean);
                    showProgress(false);

                    if (bean != null && bean.getData() != null && bean.getData() != null && bean.getData().size() > 0) {
                        students = bean.getData();
                        adapter.setItems(students);
                        adapter.notifyDataSetChanged();
                    }
                    if(students.size()>0){
                        emptyView.setVisibility(View.GONE);
                    }else{
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }


                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    showProgress(false);
                }

                public void handleError(CommenBean<List<StudentBean>> bean) {
                    super.onFailure(bean);
                    showProgress(false);
                }
            });
        }
    }

    /**
     * 提交点名
     * @param reason
     * @param studentId
     */
    private void  submitRollCall(String reason,String studentId){
        showProgress(true);
        // The current user's id is read from the application on every submit and sent with the
        // call.
        String userId=BaseApplication.getInstance().getUser_2().getUserId();
        // Uses the same preference switch as loadStudents: "1" selects the form post to the submit
        // path.
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {
            RetrofitClient retrofitClient = new RetrofitClient();
            retrofitClient.getApiService().submitRollCall(classId, studentId, type, reason, userId, signTime).compose(new IoMainTransformer<>()).subscribe(new CommenObserver(this) {
                @Override
                public void onFailure(Object o) {
                    handleError((CommenBean) o);
                }

                @Override
                public void onNext(Object o) {
                    handleResponse((CommenBean) o);
                }

                public void handleResponse(CommenBean bean) {
                    super.onNext(bean);
                    showProgress(false);
                    // Success means the exact state string "success" while a dialog exists. The
                    // toast below shows the server message for any reply state.
                    if (TextUtils.equals(bean.getState(), "success") && reasonDialog != null) {
                        reasonDialog.dismiss();
                        if (selectedPosition != -1) {
                            // Marks the student locally by setting aid to "1", so the row changes
                            // without reloading the whole list.
                            students.get(selectedPosition).setAid("1");
                        }
                        adapter.setItems(students);
                        // Only the selected row is redrawn, which avoids a full list refresh.
                        adapter.notifyItemChanged(selectedPosition);
                    }
                    ToastUtil.show(RollStudentActivity.this, bean.getMsg());
                }


                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    showProgress(false);
                }

                public void handleError(CommenBean bean) {
                    super.onFailure(bean);
                    showProgress(false);
                }
            });
        } else {
            // cqzt carries the reason chosen in the dialog and userid carries the current user.
            // The other fields match the list request.
            Map<String, String> stringMap = new HashMap<>();
            stringMap.put("classid", classId);
            stringMap.put("studentid", studentId);
            stringMap.put("dmsjd", type);
            stringMap.put("cqzt", reason);
            stringMap.put("userid", userId);
            stringMap.put("signtime", signTime);
            String s = OtherUtils.appendStr(stringMap);
            RetrofitClient retrofitClient = new RetrofitClient();
            retrofitClient.getApiService().postFormBaseResult("/whj/mobile/teachercall/submitdm.html", s).compose(new IoMainTransformer<>()).subscribe(new CommenObserver(this) {
                @Override
                public void onFailure(Object o) {
                    handleError((CommenBean) o);
                }

                @Override
                public void onNext(Object o) {
                    handleResponse((CommenBean) o);
                }

                public void handleResponse(CommenBean bean) {
                    super.onNext(bean);
                    showProgress(false);
                    // Follows the typed branch's success path: dismiss the dialog, set aid, redraw
                    // the row, then show the message.
                    if (TextUtils.equals(bean.getState(), "success") && reasonDialog != null) {
                        reasonDialog.dismiss();
                        if (selectedPosition != -1) {
                            students.get(selectedPosition).setAid("1");
                        }
                        adapter.setItems(students);
                        adapter.notifyItemChanged(selectedPosition);
                    }
                    ToastUtil.show(RollStudentActivity.this, bean.getMsg());
                }


                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    showProgress(false);
                }

                public void handleError(CommenBean bean) {
                    super.onFailure(bean);
                    showProgress(false);
                }
            });
        }

    }
}
