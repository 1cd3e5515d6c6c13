/*
 * Builds the screen for asking a question: the user enters a title and content, picks a major from
 * a spinner, checks one or more specialists shown as tags, and may attach up to three pictures.
 * Picking a major loads that major's specialists. Each picked picture is uploaded as soon as it is
 * chosen, and the server path is kept for the submit. Submitting checks the inputs, then sends
 * everything in one request. Every network call has two paths, chosen by whether the stored
 * night-theme preference equals "1": a form post to a fixed page path, or a dedicated API method.
 */
package com.garrafen.whj_learn.moudle.hudong.activity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.base.CommenBean;
import com.garrafen.whj_learn.moudle.hudong.bean.MajorBean;
import com.garrafen.whj_learn.moudle.hudong.bean.SpecialistBean;
import com.garrafen.whj_learn.moudle.mine.bean.UploadheadImageBean;
import com.garrafen.whj_learn.utils.NewStatusBarUtil;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.garrafen.whj_learn.utils.takePhoto.FullyGridLayoutManager;
import com.garrafen.whj_learn.utils.takePhoto.GridImageAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.test.ByteEncoder;
import com.test.CommenObserver;
import com.test.IoMainTransformer;
import com.test.RetrofitClient;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

import org.angmarch.views.NiceSpinner;
import org.peltevia.bean.BaseApplication;
import org.peltevia.bean.PreferenceUtils;

/**
 * Shared state links the steps: majors and majorNames feed the spinner, specialists holds each
 * tag's check state, and uploadedPaths and selectedMedia hold the uploaded pictures. Submitting
 * reads all of these when the button is pressed.
 */
public class TiwenActivity extends CommenBaseActivity {
    @BindView(R.id.et_conten)
    EditText etConten;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    private NiceSpinner spinner;
    /**
     * Spinner labels, built from majors in the same order. A spinner position is used directly as
     * an index into majors, so the two lists must stay in step. Arrays.asList() with no arguments
     * wrapped in a LinkedList gives an empty list that can grow.
     */
    List<String> majorNames = new LinkedList<>(Arrays.asList());
    /**
     * Majors from the server, possibly reordered by selectDefaultMajor. It is filled only when the
     * server returns at least one entry.
     */
    private List<MajorBean.DataListBean> majors = new ArrayList<>();
    /**
     * Specialists of the selected major. Each bean carries its own ischeck flag, which the tag
     * views read and submit joins. It is cleared when a major has no specialists.
     */
    private List<SpecialistBean.DataListBean> specialists = new ArrayList<>();
    private List<String> tagNames = new ArrayList<>();
    /**
     * Built in parallel with specialists, one entry per index, so tag position i is
     * specialists.get(i).
     */
    private String[] specialistNames, specialistCodes;
    private TagFlowLayout flowLayout;
    private TagAdapter tagAdapter;
    private TextView tagView;
    /**
     * Field value of the selected major. Submit refuses to send while it is empty.
     */
    private String selectedMajor = "";
    private LinearLayout flowContainer;
    @BindView(R.id.tv_title)
    EditText tvTitle;
    // 图片的上传相关
    @BindView(R.id.rv_pic)
    RecyclerView rv_pic;
    private GridImageAdapter imageAdapter;
    /**
     * Pictures whose upload succeeded, in the order their responses arrived. This is the list
     * shown in the grid and opened in the preview.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Together with the grid's setSelectMax(3), this caps the attachments. The gallery's selection
     * limit is this value minus the pictures already held.
     */
    private int maxPicCount = 3;
    /**
     * Server file paths returned by the uploads. Submit joins them with commas into the picture
     * field.
     */
    private List<String> uploadedPaths = new ArrayList<>();
    private int themeStyle;

    @Override
    public int getLayoutId() {
        return R.layout.hudong_fragment_ask;
    }

    /**
     * Runs the setup in order. The picture grid and spinner are wired before loadMajors starts,
     * because its callback fills the spinner and may load specialists.
     */
    @Override
    public void initView() {
        NewStatusBarUtil.setStatusBarMode(this, true, R.color.white);
        flowContainer = findViewById(R.id.ll_pp);
        setTitleText("提问");
        themeStyle = R.style.picture_default_style;
        initPictureGrid();
        initSpinner();
        loadMajors();
    }

    private void initSpinner() {
        spinner = (NiceSpinner) findViewById(R.id.nice_spinner);
        spinner.setBackgroundResource(R.drawable.hudong_border);
        spinner.setTextColor(getResources().getColor(R.color.black));
        spinner.setTextSize(13);


        // A selection triggers a specialist load for that major. This replaces the tag list and
        // drops any checks made under the previous major.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes majors directly. This works because majorNames was built
                // from majors after any reordering.
                selectedMajor = majors.get(position).getFieldValue();
                loadSpecialists(selectedMajor);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    /**
     * 选择一个默认选中的专业
     */
    private void selectDefaultMajor() {
        // Called only from the major-load callbacks after a non-empty list was stored, so
        // majors.get(0) has an element here.
        String usr022 = PreferenceUtils.getInstance(this).getUSER022();
        // With no stored usr022, the first major's display name is set to the prompt text, while
        // its field value stays as it was.
        if (TextUtils.isEmpty(usr022)) {
            majors.get(0).setFieldName("请选择专业");
        } else {
            // Looks for the major whose field value equals usr022 and moves it to the front.
            // Example with [A, B, C] and usr022 equal to C's value: remove(2) gives [A, B],
            // remove(0) gives [B], and add(0, C) gives [C, B].
            for (int i = 0; i < majors.size(); i++) {
                if (TextUtils.equals(usr022, majors.get(i).getFieldValue())) {
                    MajorBean.DataListBean bean = majors.get(i);
                    majors.remove(i);
                    majors.remove(0);
                    majors.add(0, bean);
                    selectedMajor = bean.getFieldValue();
                    // The matched major becomes the selection straight away and its specialists
                    // load without any user action. The method then returns, skipping the prompt
                    // rename below.
                    loadSpecialists(selectedMajor);
                    return;
                }

            }
            // 如果都未定义，则提示选择专业
            majors.get(0).setFieldName("请选择专业");
        }
    }

    @Override
    public void initListener() {
        // Checks title, then content, then major and specialists, stopping at the first failure
        // with a toast. Only after all three pass does it hand the joined strings to
        // submitQuestion.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 提交提问
                String content = etConten.getText().toString().trim();
                String title = tvTitle.getText().toString().trim();
                // Joins the uploaded server paths with commas: ["p1", "p2"] gives "p1,p2", and no
                // uploads gives "".
                StringBuffer pic = new StringBuffer();
                for (int i = 0; i < uploadedPaths.size(); i++) {
                    if (i != uploadedPaths.size() - 1) {
                        pic.append(uploadedPaths.get(i) + ",");
                    } else {
                        pic.append(uploadedPaths.get(i));
                    }
                }

                // The title and content were trimmed above, so input made only of spaces counts as
                // empty here.
                if (TextUtils.isEmpty(title)) {
                    Toast.makeText(TiwenActivity.this, "请填写提问的问题标题！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(TiwenActivity.this, "请填写提问的内容！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Joins the codes of checked specialists with ";". With three specialists where 0
                // and 2 are checked, this gives "c0;c2". With 0 and 1 checked, the trailing separator
                // is removed after the loop, giving "c0;c1".
                StringBuffer specialist = new StringBuffer();
                for (int i = 0; i < specialists.size(); i++) {
                    if (i != specialists.size() - 1) {
                        if (specialists.get(i).ischeck()) {
                            specialist.append(specialists.get(i).getTeac005() + ";");
                        }
                    } else {
                        if (specialists.get(i).ischeck()) {
                            specialist.append(specialists.get(i).getTeac005());
                        }
                    }
                }
                if (specialist.length() > 0 && specialist.charAt(specialist.length() - 1) == ';') {
                    specialist.setLength(specialist.length() - 1);
                }

                // The specialist string is empty when no tag is checked, including after a major
                // with no specialists cleared the list.
                if (TextUtils.isEmpty(selectedMajor) || TextUtils.isEmpty(specialist.toString())) {
                    Toast.makeText(TiwenActivity.this, "请选择专业和专家！", Toast.LENGTH_SHORT).show();
                    return;
                }

                submitQuestion(title, content, pic.toString(), selectedMajor, specialist.toString());
            }
        });

    }


    /**
     * Checks the lengths before showing progress, so these early returns leave no progress
     * indicator running. The limits count Java chars: 200 for the title and 500 for the content.
     */
    private void submitQuestion(String title, String question, String uploadedPaths, String majorCode, String spec) {
        if (title.length() > 200) {
            Toast.makeText(this, "标题长度不能超过200字符！", Toast.LENGTH_LONG).show();
            return;
        }
        if (question.length() > 500) {
            Toast.makeText(this, "提问内容长度不能超过500字符！", Toast.LENGTH_LONG).show();
            return;
        }
        showProgress(true);
        // The user id comes from the application-wide user object and is sent as the asker.
        String user002 = BaseApplication.getInstance().getUser_2().getUserId();
        // Title, content and specialist codes are sent as the output of ByteEncoder over the
        // string's bytes in the platform default charset. The picture paths and major code are
        // sent unencoded.
        ByteEncoder byteEncoder = new ByteEncoder();
        String tit = byteEncoder.encode(title.getBytes());
        question = byteEncoder.encode(question.getBytes());
        String spe1=byteEncoder.encode(spec.getBytes());

        // Both branches send the same seven values. This one passes them as arguments to
        // saveQuestion, with "question" as the type.
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {
            new RetrofitClient().getApiService().saveQuestion("question", user002, spe1, tit, question, uploadedPaths, majorCode)
                    .compose(new IoMainTransformer<>()).subscribe(new CommenObserver(this) {
                        @Override
                        public void onNext(Object result) {
                            handleResult((CommenBean<ResponseBody>) result);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            Toast.makeText(TiwenActivity.this, "提问失败！", Toast.LENGTH_LONG).show();
                        }

                        // Hides progress first, then lets the base observer handle the result.
                        // Only a state of exactly "success" closes the screen; any other state or
                        // a null result leaves it open with a failure toast, so the user can
                        // retry.
                        public void handleResult(CommenBean<ResponseBody> result) {
                            showProgress(false);
                            super.onNext(result);
                            if (result != null) {
                                if (TextUtils.equals(result.getState(), "success")) {
                                    Toast.makeText(TiwenActivity.this, "提问成功，请等待后台审核！", Toast.LENGTH_LONG).show();
                                    TiwenActivity.this.finish();
                                } else {
                                    Toast.makeText(TiwenActivity.this, "提问失败！", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(TiwenActivity.this, "提问失败！", Toast.LENGTH_LONG).show();
                            }

                        }

                    });
        } else {
            // Form path: the same values go into a map with the keys type, userId, teac005, title,
            // content, ftpPh and major. OtherUtils.appendStr turns the map into one string, which
            // is posted to the save page.
            Map<String, String> dataMap = new HashMap<>();
            dataMap.put("type", "question");
            dataMap.put("userId", user002);
            dataMap.put("teac005",spe1);
            dataMap.put("title", tit);
            dataMap.put("content", question);
            dataMap.put("ftpPh", uploadedPaths);
            dataMap.put("major", majorCode);
            String param = OtherUtils.appendStr(dataMap);
            new RetrofitClient().getApiService().postFormQuestionSubmit("whj/onlineanswer/toSave.html", param)
                    .compose(new IoMainTransformer<>()).subscribe(new CommenObserver(this) {
                @Override
                public void onNext(Object result) {
                    handleResult((CommenBean<ResponseBody>) result);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    Toast.makeText(TiwenActivity.this, "提问失败！", Toast.LENGTH_LONG).show();
                }

                public void handleResult(CommenBean<ResponseBody> result) {
                    showProgress(false);
                    super.onNext(result);
                    if (result != null) {
                        if (TextUtils.equals(result.getState(), "success")) {
                            Toast.makeText(TiwenActivity.this, "提问成功，请等待后台审核！", Toast.LENGTH_LONG).show();
                            TiwenActivity.this.finish();
                        } else {
                            Toast.makeText(TiwenActivity.this, "提问失败！", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(TiwenActivity.this, "提问失败！", Toast.LENGTH_LONG).show();
                    }

                }

            });
        }
    }


    /**
     * Progress is turned off only inside the success callback. Both branches fill majors, apply
     * the default choice and attach the names to the spinner.
     */
    private void loadMajors() {
        showProgress(true);
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {
            new RetrofitClient().getApiService().getMajorList()
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(this) {
                        @Override
                        public void onNext(Object result) {
                            handleResult((CommenBean<MajorBean>) result);
                        }

                        public void handleResult(CommenBean<MajorBean> result) {
                            showProgress(false);
                            super.onNext(result);

                            // An empty or missing list leaves majors, majorNames and the spinner
                            // untouched.
                            if (result != null && result.getData() != null
                                    && result.getData().getDataList() != null
                                    && result.getData().getDataList().size() > 0) {
                                majors.clear();
                                majors.addAll(result.getData().getDataList());
                                // 选择默认专业
                                selectDefaultMajor();
                                // The names are built after selectDefaultMajor has reordered and
                                // renamed the entries. This keeps spinner position i matched to
                                // majors.get(i), including the renamed prompt entry.
                                for (MajorBean.DataListBean bean : majors) {
                                    majorNames.add(bean.getFieldName());
                                }
                                spinner.attachDataSource(majorNames);
                            }

                        }
                    });

        } else {
            // Form path for majors: a single "type" of "1" is posted to the major-list page.
            Map<String, String> dataMap = new HashMap<>();
            dataMap.put("type", "1");
            String param = OtherUtils.appendStr(dataMap);
            new RetrofitClient().getApiService().postFormMajor("whj/onlineanswer/majorList.html", param)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(this) {
                        @Override
                        public void onNext(Object result) {
                            handleResult((CommenBean<MajorBean>) result);
                        }

                        public void handleResult(CommenBean<MajorBean> result) {
                            showProgress(false);
                            super.onNext(result);

                            if (result != null && result.getData() != null
                                    && result.getData().getDataList() != null
                                    && result.getData().getDataList().size() > 0) {
                                majors.clear();
                                majors.addAll(result.getData().getDataList());
                                // 选择默认专业
                                selectDefaultMajor();
                                for (MajorBean.DataListBean bean : majors) {
                                    majorNames.add(bean.getFieldName());
                                }
                                spinner.attachDataSource(majorNames);
                            }

                        }
                    });

        }


    }

    /**
     * Loads the specialists for a major code and rebuilds the tag layout from them. Progress is
     * shown here and hidden in the callback.
     */
    private void loadSpecialists(String major) {
        showProgress(true);
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {
            new RetrofitClient().getApiService().exportSpecialistList(major)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(this) {
                        @Override
                        public void onNext(Object result) {
                            handleResult((CommenBean<SpecialistBean>) result);
                        }

                        public void handleResult(CommenBean<SpecialistBean> result) {
                            showProgress(false);
                            super.onNext(result);

                            if (result != null && result.getData() != null
                                    && result.getData().getDataList() != null
                                    && result.getData().getDataList().size() > 0) {
                                // A non-empty result shows the tag container and replaces the
                                // specialist list, so checks made under an earlier major are
                                // dropped.
                                flowContainer.setVisibility(View.VISIBLE);
                                specialists.clear();
                                specialists.addAll(result.getData().getDataList());

                                specialistNames = new String[specialists.size()];
                                specialistCodes = new String[specialists.size()];
                                for (int i = 0; i < specialists.size(); i++) {
                                    specialistNames[i] = specialists.get(i).getUser005();
                                    specialistCodes[i] = specialists.get(i).getTeac005();
                                }

                                final LayoutInflater flation = LayoutInflater.from(TiwenActivity.this);

                                // A new adapter is built over the fresh names array on each load.
                                // Its getView reads specialists by the same position, so the array
                                // and the list must keep one order.
                                flowLayout = findViewById(R.id.id_flowlayout);
                                tagAdapter = new TagAdapter<String>(specialistNames) {
                                    @Override
                                    public View getView(FlowLayout parent, int position, String t) {
                                        tagView = (TextView) flation.inflate(R.layout.pop_fla_tv,
                                                flowLayout, false);

                                        // A tag's look comes from the bean's ischeck flag, not
                                        // from the layout's own selection: a checked tag gets the
                                        // filled background with white text, an unchecked one the
                                        // plain background with black text.
                                        if (specialists.get(position).ischeck()) {
                                            tagView.setBackgroundResource(R.drawable.item_search);
                                            tagView.setTextColor(getResources().getColor(R.color.white));
                                        } else {
                                            tagView.setBackgroundResource(R.drawable.item_search_un);
                                            tagView.setTextColor(getResources().getColor(R.color.black));
                                        }

                                        tagView.setText(t);
                                        return tagView;
                                    }
                                };
                                flowLayout.setAdapter(tagAdapter);
                                // A click flips ischeck on the bean, which is what submit reads.
                                // onChanged then redraws the tags so getView repaints each one
                                // from its flag. Returning true marks the click as handled.
                                flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                                    @Override
                                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                                        Set<Integer> selectedIndex = new HashSet<>();
                                        if (specialists.get(position).ischeck()) {
                                            specialists.get(position).setIscheck(false);
                                        } else {
                                            specialists.get(position).setIscheck(true);
                                        }
                                        selectedIndex.add(position);
                                        // The set passed to the adapter holds only the clicked
                                        // position. The colors still follow each bean's own flag.
                                        tagAdapter.setSelectedList(selectedIndex);
                                        flowLayout.onChanged();
                                        return true;
                                    }


                                });

                                flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                                    @Override
                                    public void onSelected(Set<Integer> selectPosSet) {
                                    }


                                });

                            } else {
                                // No specialists: hides the container, empties the list and
                                // attaches an empty adapter, so no tags from an earlier major stay
                                // clickable or count at submit.
                                flowContainer.setVisibility(View.GONE);
                                final LayoutInflater flation = LayoutInflater.from(TiwenActivity.this);
                                specialists.clear();
                                specialistNames = new String[specialists.size()];
                                specialistCodes = new String[specialists.size()];
                                flowLayout = findViewById(R.id.id_flowlayout);
                                tagAdapter = new TagAdapter<String>(specialistNames) {
                                    @Override
                                    public View getView(FlowLayout parent, int position, String t) {
                                        tagView = (TextView) flation.inflate(R.layout.pop_fla_tv,
                                                flowLayout, false);
                                        tagView.setText("");
                                        return tagView;
                                    }
                                };
                                flowLayout.setAdapter(tagAdapter);
                            }
                        }
                    });

        } else {
            // Form path for specialists: the major code is posted under "major" to the export-list
            // page, and the result is handled the same way as in the other branch.
            Map<String, String> dataMap = new HashMap<>();
            dataMap.put("major", major);
            String param = OtherUtils.appendStr(dataMap);
            new RetrofitClient().getApiService().postFormSpecialist("whj/onlineanswer/exportList.html", param)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(this) {
                        @Override
                        public void onNext(Object result) {
                            handleResult((CommenBean<SpecialistBean>) result);
                        }

                        public void handleResult(CommenBean<SpecialistBean> result) {
                            showProgress(false);
                            super.onNext(result);

                            // Same handling as the other branch: shows and rebuilds the tags on a
                            // non-empty list, and hides and clears them otherwise.
                            if (result != null && result.getData() != null
                                    && result.getData().getDataList() != null
                                    && result.getData().getDataList().size() > 0) {

                                flowContainer.setVisibility(View.VISIBLE);
                                specialists.clear();
                                specialists.addAll(result.getData().getDataList());
                                specialistNames = new String[specialists.size()];
                                specialistCodes = new String[specialists.size()];
                                for (int i = 0; i < specialists.size(); i++) {
                                    specialistNames[i] = specialists.get(i).getUser005();
                                    specialistCodes[i] = specialists.get(i).getTeac005();
                                }

                                final LayoutInflater flation = LayoutInflater.from(TiwenActivity.this);

                                flowLayout = findViewById(R.id.id_flowlayout);
                                tagAdapter = new TagAdapter<String>(specialistNames) {
                                    @Override
                                    public View getView(FlowLayout parent, int position, String t) {
                                        tagView = (TextView) flation.inflate(R.layout.pop_fla_tv,
                                                flowLayout, false);

                                        if (specialists.get(position).ischeck()) {
                                            tagView.setBackgroundResource(R.drawable.item_search);
                                            tagView.setTextColor(getResources().getColor(R.color.white));
                                        } else {
                                            tagView.setBackgroundResource(R.drawable.item_search_un);
                                            tagView.setTextColor(getResources().getColor(R.color.black));
                                        }

                                        tagView.setText(t);
                                        return tagView;
                                    }
                                };
                                flowLayout.setAdapter(tagAdapter);
                                flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                                    @Override
                                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                                        Set<Integer> selectedIndex = new HashSet<>();
                                        if (specialists.get(position).ischeck()) {
                                            specialists.get(position).setIscheck(false);
                                        } else {
                                            specialists.get(position).setIscheck(true);
                                        }
                                        selectedIndex.add(position);
                                        tagAdapter.setSelectedList(selectedIndex);
                                        flowLayout.onChanged();
                                        return true;
                                    }


                                });

                                flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                                    @Override
                                    public void onSelected(Set<Integer> selectPosSet) {
                                    }
                                });

                            } else {
                                // Clearing here keeps submit from joining codes that belonged to
                                // the previous major.
                                flowContainer.setVisibility(View.GONE);
                                final LayoutInflater flation = LayoutInflater.from(TiwenActivity.this);
                                specialists.clear();
                                specialistNames = new String[specialists.size()];
                                specialistCodes = new String[specialists.size()];
                                flowLayout = findViewById(R.id.id_flowlayout);
                                tagAdapter = new TagAdapter<String>(specialistNames) {
                                    @Override
                                    public View getView(FlowLayout parent, int position, String t) {
                                        tagView = (TextView) flation.inflate(R.layout.pop_fla_tv,
                                                flowLayout, false);
                                        tagView.setText("");
                                        return tagView;
                                    }
                                };
                                flowLayout.setAdapter(tagAdapter);
                            }
                        }
                    });

        }


    }


    @Override
    public void initData() {

    }


/*******************************************图片的上传***************************************************/

    private void initPictureGrid() {
        // Four columns per row; the adapter's limit of 3 matches maxPicCount.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rv_pic.setLayoutManager(manager);
        imageAdapter = new GridImageAdapter(this, addPicListener);
        imageAdapter.setSelectMax(3);

        rv_pic.setAdapter(imageAdapter);

        // Previews and deletes act on the picture grid's lists by position.
        imageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // 仅图片类型时打开预览
                if (selectedMedia.size() > 0
                        && PictureMimeType.pictureToVideo(selectedMedia.get(position).getPictureType()) == 1) {
                    PictureSelector.create(TiwenActivity.this).themeStyle(themeStyle)
                            .openExternalPreview(position, selectedMedia);
                }
            }

            @Override
            public void onItemDeleteClick(int position, int index) {
                // Drops the server path at index, so it is no longer joined into the submitted
                // picture field.
                uploadedPaths.remove(index);
            }
        });

        // Asks for storage write permission when the grid is set up. When granted, the picture
        // selector's cache directory is cleared; when refused, a toast shows the permission
        // message. Completion and errors are ignored.
        new RxPermissions(this).
                request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        onPermissionResult((Boolean) o);
                    }

                    public void onPermissionResult(Boolean granted) {
                        if (granted) {
                            PictureFileUtils.deleteCacheDirFile(TiwenActivity.this);
                        } else {
                            Toast.makeText(TiwenActivity.this,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onSubscribe(Disposable subscription) {
                    }
                });

    }

    /**
     * Opens the gallery for images only, with the camera entry and multiple selection. The picks
     * come back through onActivityResult under CHOOSE_REQUEST.
     */
    private GridImageAdapter.onAddPicClickListener addPicListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(TiwenActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(themeStyle)
                    .maxSelectNum(maxPicCount - selectedMedia.size())
                    .minSelectNum(1)
                    .imageSpanCount(3)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .enableCrop(false)
                    .compress(true)
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .withAspectRatio(1, 1)
                    .freeStyleCropEnabled(true)
                    .minimumCompressSize(100)
                    .forResult(PictureConfig.CHOOSE_REQUEST);

        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful gallery result with CHOOSE_REQUEST is handled. A cancel or any other
        // request code does nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectedPicList = new ArrayList<>();
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    selectedPicList.addAll(selectList);
                    // Each picked picture gets its own upload request. Pictures are not added to
                    // the grid here but only once their upload succeeds.
                    for (LocalMedia bean : selectedPicList) {
                        uploadPicture(bean);
                    }
                    break;
            }

        }

    }

    /**
     * Uploads one picture as base64 text along with its suffix and file name. On success, the
     * server path and the media are appended to uploadedPaths and selectedMedia together, so both
     * lists grow in the same order.
     */
    private void uploadPicture(final LocalMedia media) {
        showProgress(true);
        String resPath = media.getPath();
        // The bitmap is read from the file path and passed through OtherUtils.orientation before
        // encoding.
        Bitmap bitmap = OtherUtils.orientation(resPath);
        String bitmapBase64 = OtherUtils.bitmapToBase64(bitmap);
        File file = new File(resPath);
        String fileName = file.getName();
        String suffix = "";
        // The suffix is the part after the last dot: "a.jpg" gives "jpg", "img.photo.jpg" gives
        // "jpg", and "a" gives "".
        String[] suffixs = fileName.split("\\.");
        if (suffixs.length > 1) {
            suffix = suffixs[suffixs.length - 1];
        }

        // The two branches judge success differently: this one uses isSuccess() on the response
        // bean, while the form branch needs the message to equal "上传成功".
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {
            new RetrofitClient().getApiService().uploadPictureBase64(bitmapBase64, suffix, fileName)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(this) {
                        @Override
                        public void onNext(Object result) {
                            handleSuccess((UploadheadImageBean) result);
                        }

                        @Override
                        public void onFailure(Object result) {
                            handleFailure((UploadheadImageBean) result);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            showProgress(false);
                        }

                        public void handleSuccess(UploadheadImageBean result) {
                            super.onNext(result);
                            showProgress(false);
                            // A response that is not successful adds nothing, so the picture does
                            // not appear in the grid and its path is not submitted.
                            if (result.isSuccess()) {
                                uploadedPaths.add(result.getFilePath());
                                selectedMedia.add(media);
                                // The grid refresh goes through refreshHandler rather than
                                // touching the adapter directly in this callback.
                                refreshHandler.sendEmptyMessage(0);
                            }
                        }

                        public void handleFailure(UploadheadImageBean result) {
                            super.onFailure(result);
                            showProgress(false);
                        }
                    });

        } else {
            // Form path: the base64 data, suffix and file name are posted under the keys
            // picbase64, hz and filename to the upload page.
            Map<String, String> dataMap = new HashMap<>();
            dataMap.put("picbase64", bitmapBase64);
            dataMap.put("hz", suffix);
            dataMap.put("filename", fileName);
            String param = OtherUtils.appendStr(dataMap);
            new RetrofitClient().getApiService().postFormUploadHeadImage("/uploadApp/uploadpic.html", param)
                    .compose(new IoMainTransformer<>())
                    .subscribe(new CommenObserver(this) {
                        @Override
                        public void onNext(Object result) {
                            handleSuccess((UploadheadImageBean) result);
                        }

                        @Override
                        public void onFailure(Object result) {
                            handleFailure((UploadheadImageBean) result);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            showProgress(false);
                        }

                        public void handleSuccess(UploadheadImageBean result) {
                            super.onNext(result);
                            showProgress(false);
                            // Only this exact message counts as success on the form path.
                            if (TextUtils.equals("上传成功", result.getMsg())) {
                                uploadedPaths.add(result.getFilePath());
                                selectedMedia.add(media);
                                refreshHandler.sendEmptyMessage(0);
                            }
                        }

                        public void handleFailure(UploadheadImageBean result) {
                            super.onFailure(result);
                            showProgress(false);
                        }
                    });

        }


    }


    /**
     * Created during field setup with no Looper argument, so it uses the Looper of the thread that
     * builds the activity. Any message, whatever its what value, refreshes the grid.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Hands the adapter the selectedMedia list, then redraws the grid so newly uploaded
            // pictures appear.
            imageAdapter.setList(selectedMedia);
            imageAdapter.notifyDataSetChanged();
        }
    };

}
