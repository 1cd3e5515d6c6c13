/*
 * Lists learning resources as a horizontal category strip above a paged resource list, and opens,
 * shows or downloads the resource the user picks. loadSourceClasses fills the strip, selects its
 * first category and starts a refresh; onRefreshData then fetches pages for resourceTypeId into
 * sourceList, which the list adapter displays. Tapping an mp4 or pdf entry goes straight to
 * openResourceDetail, while any other type is confirmed first through a dialog. For those other
 * types the detail response leads to checkPermissionAndDownload and downloadFile, which writes the
 * file on an io thread and reports back through MessageHandler. The dialog's buttons and
 * MessageHandler share downloadDialog and downloadCancelled.
 */
package com.garrafen.whj_learn.moudle.mine.activity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.base.CommenBean;
import com.garrafen.whj_learn.moudle.learn.new_learn.activity.ContainerActivity;
import com.garrafen.whj_learn.moudle.learn.new_learn.fragment.MyWebViewFragment;
import com.garrafen.whj_learn.moudle.mine.adapter.SourceClassAdapter;
import com.garrafen.whj_learn.moudle.mine.adapter.SourceManageAdapter;
import com.garrafen.whj_learn.moudle.mine.bean.SourceBean;
import com.garrafen.whj_learn.moudle.mine.bean.SourceClassBean;
import com.garrafen.whj_learn.moudle.mine.bean.SourceManageBean;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.garrafen.whj_learn.utils.ToastUtil;
import com.test.ConfirmDialog;
import com.test.LearnApiService;
import com.test.RetrofitClient;
import com.test.CommenSilentObserver;
import com.test.IoMainThreadTransformer;
import com.test.PermissionUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.peltevia.bean.BaseApplication;
import org.peltevia.bean.PreferenceUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class SourceManageActivity extends CommenBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_class)
    RecyclerView rvClass;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.empty_view)
    View empty_view;

    private SourceClassAdapter classAdapter;
    /**
     * Categories shown in rvClass; after a click or a load exactly one is marked selected, and its
     * id is copied into resourceTypeId.
     */
    private List<SourceClassBean> classList;
    private SourceManageAdapter sourceAdapter;
    /**
     * Every resource loaded so far across all pages; positions match the list adapter's items, so
     * the click handler indexes it directly.
     */
    private List<SourceBean> sourceList = new ArrayList<>();
    /**
     * Category id sent with every list request; it stays null until loadSourceClasses receives a
     * non-empty category list.
     */
    private String resourceTypeId;
    private String downloadDir;//下载目录
    /**
     * Created lazily just before a download can start, so it may still be null when the download
     * callbacks run, which is why they check it.
     */
    private MessageHandler messageHandler;//处理文件下载情况
    private Disposable downloadDisposable;//文件下载网络请求订阅
    private ConfirmDialog downloadDialog;//下载提示对话框
    /**
     * Set only when the user cancels a running download, and cleared again by MessageHandler once
     * it has been used.
     */
    private boolean downloadCancelled;//文件是否取消下载

    @Override
    public void initView() {
        classList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvClass.setLayoutManager(linearLayoutManager);
        classAdapter = new SourceClassAdapter(this);
        classAdapter.setOnItemClickListener(new SourceClassAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A click on the category already selected does nothing; otherwise the selection
                // moves to the clicked item, paging restarts at page 1 and the list reloads for
                // the new id.
                if (!classList.get(position).isSelected()){
                    for (SourceClassBean classBean : classList) {
                        classBean.setSelected(false);
                    }
                    classList.get(position).setSelected(true);
                    classAdapter.replaceItems(classList);
                    resourceTypeId = classList.get(position).getId();
                    pageIndex = 1;
                    onRefreshData();
                }
            }
        });
        rvClass.setAdapter(classAdapter);
        initRefreshLayout(true, true);
        clearDisposables();
        loadSourceClasses();
    }

    @Override
    public void initData() {
        // Files are saved to and looked up in this app-specific external directory by plain file
        // name, so two resources whose URLs end in the same name share one local file.
        downloadDir = getExternalFilesDir("source").getAbsolutePath();
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /*初始化资源列表*/
    private void clearDisposables() {
        LinearLayoutManager linearLayoutManagerN = new LinearLayoutManager(this);
        rv.setLayoutManager(linearLayoutManagerN);
        sourceAdapter = new SourceManageAdapter(this);
        sourceAdapter.setOnItemClickListener(new SourceManageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                SourceBean sourceBean = sourceList.get(position);
                // Any file type other than mp4 and pdf ends in a download, so the user is asked
                // first; mp4 and pdf are opened from the server without a prompt.
                if (!TextUtils.equals(sourceBean.getFiletype(),"mp4") && !TextUtils.equals(sourceBean.getFiletype(),"pdf")){
                    showDownloadConfirm(sourceBean.getResource_domain_name(),sourceList.get(position).getId());
                }else {
                    openResourceDetail(sourceList.get(position).getId());
                }
            }
        });
        rv.setAdapter(sourceAdapter);
    }

    @Override
    public void onRefreshData() {
        super.onRefreshData();
        showProgress(true);
        // The night_theme preference picks the request style: any value other than "1" uses the
        // getResourceList call, while "1" posts the same four values as a form to the list page
        // path. Both branches handle responses identically.
        if (!TextUtils.equals("1", PreferenceUtils.getInstance(this).getNight_theme())) {
            new RetrofitClient().getApiService().getResourceList(BaseApplication.getInstance().getUser_2().getUserId(),
                    String.valueOf(pageIndex), pageSize, resourceTypeId
            )
                    .compose(new IoMainThreadTransformer<CommenBean<SourceManageBean>>())
                    .subscribe(new CommenSilentObserver<CommenBean<SourceManageBean>>(this) {
                        @Override
                        public void onFailure(CommenBean<SourceManageBean> o) {
                            super.onFailure(o);
                            finishRefreshing();
                            showProgress(false);
                        }

                        @Override
                        public void onNext(CommenBean<SourceManageBean> o) {
                            super.onNext(o);
                            showProgress(false);
                            // An empty page after the first means the end has been passed, so
                            // pageIndex steps back; for example an empty page 3 leaves pageIndex
                            // at 2 for the next load-more. An empty first page clears the list.
                            if (o == null || o.getData() == null || o.getData().getDataSource() == null || o.getData().getDataSource().size() <= 0) {
                                if (pageIndex > 1) {
                                    pageIndex--;
                                } else if (pageIndex == 1) {
                                    sourceList.clear();
                                    sourceAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // Page 1 replaces the list; later pages append to it.
                                if (pageIndex == 1) {
                                    sourceList.clear();
                                }
                                sourceList.addAll(o.getData().getDataSource());
                                // Once the loaded count equals the server's total row count,
                                // load-more is turned off; with 25 rows and a page size of 10 this
                                // happens after page 3 brings the list to 25.
                                if (sourceList.size() == o.getData().getTotalRow()) {
                                    refreshLayout.setNoMoreData(true);
                                }
                                sourceAdapter.setItems(sourceList);
                                sourceAdapter.notifyDataSetChanged();
                            }
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                            // The empty view reflects the whole accumulated list, not just this
                            // page.
                            if (sourceList.size() > 0) {
                                empty_view.setVisibility(View.GONE);
                            } else {
                                empty_view.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            finishRefreshing();
                            showProgress(false);
                        }
                    });
        } else {
            // The keys are the form field names the server page reads; OtherUtils.appendStr builds
            // the single parameter string that is posted from this map.
            Map<String, String> map = new HashMap<>();
            map.put("userId", BaseApplication.getInstance().getUser_2().getUserId());
            map.put("resource_type_id", resourceTypeId);
            map.put("pageSize", pageSize);
            map.put("currentPage", String.valueOf(pageIndex));
            String param = OtherUtils.appendStr(map);
            new RetrofitClient().getApiService().postFormSourceManage("/whj/resource/resourceList.html", param)
                    .compose(new IoMainThreadTransformer<CommenBean<SourceManageBean>>())
                    .subscribe(new CommenSilentObserver<CommenBean<SourceManageBean>>(this) {
                        @Override
                        public void onFailure(CommenBean<SourceManageBean> o) {
                            super.onFailure(o);
                            finishRefreshing();
                            showProgress(false);
                        }

                        @Override
                        public void onNext(CommenBean<SourceManageBean> o) {
                            super.onNext(o);
                            showProgress(false);
                            if (o == null || o.getData() == null || o.getData().getDataSource() == null || o.getData().getDataSource().size() <= 0) {
                                if (pageIndex > 1) {
                                    pageIndex--;
                                } else if (pageIndex == 1) {
                                    sourceList.clear();
                                    sourceAdapter.notifyDataSetChanged();
                                }
                            } else {
                                if (pageIndex == 1) {
                                    sourceList.clear();
                                }
                                sourceList.addAll(o.getData().getDataSource());
                                if (sourceList.size() == o.getData().getTotalRow()) {
                                    refreshLayout.setNoMoreData(true);
                                }
                                sourceAdapter.setItems(sourceList);
                                sourceAdapter.notifyDataSetChanged();
                            }
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                            if (sourceList.size() > 0) {
                                empty_view.setVisibility(View.GONE);
                            } else {
                                empty_view.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            finishRefreshing();
                            showProgress(false);
                        }
                    });
        }
    }

    /*打开资源详情*/
    private void openResourceDetail(String devId) {
        // Fetches the full record for one resource and acts on its filetype. mp4 opens
        // SourceDeatilActivity with the record and the mp4 read URL, and pdf opens the in-app
        // viewer at the download base URL plus the relative path. Anything else is opened from
        // disk if already saved, or else downloaded. Called both from the list click and from the
        // download dialog's confirm button.
        showProgress(true);
        // OtherUtils.isSafe picks the request style: when it returns false a direct call is used,
        // otherwise a form post with the same id. Both branches then behave the same.
        if (!OtherUtils.isSafe(this)) {
            new RetrofitClient().getApiService().getResourceDetail(devId)
                    .compose(new IoMainThreadTransformer<CommenBean<SourceBean>>())
                    .subscribe(new CommenSilentObserver<CommenBean<SourceBean>>(this) {
                        @Override
                        public void onNext(CommenBean<SourceBean> o) {
                            showProgress(false);
                            super.onNext(o);
                            if (o != null && o.getData() != null) {
                                if (TextUtils.equals(o.getData().getFiletype(), "mp4")) {
                                    Intent intent = new Intent(SourceManageActivity.this, SourceDeatilActivity.class);
                                    intent.putExtra("source", o.getData());
                                    intent.putExtra("baseurl", o.getReadMp4FileUrl());
                                    startActivity(intent);
                                } else if (TextUtils.equals(o.getData().getFiletype(), "pdf")) {
                                    String baseUrl = o.getDownFileUrl();
                                    String url = o.getData().getUrl();
                                    String title = o.getData().getResource_domain_name();
                                    openPdfViewer(baseUrl + url, title);
                                } else {
                                    String filePathAll = o.getData().getUrl();
                                    // The local file name is the last path segment, so
                                    // "res/doc/a.docx" gives "a.docx"; String.split drops trailing
                                    // empty parts, so "res/doc/" would give "doc".
                                    String[] splits = filePathAll.split("/");
                                    if (splits.length > 0) {
                                        String fileName = splits[splits.length - 1];
                                        String baseUrl = o.getDownFileUrl();
                                        // A Handler made with no Looper binds to the constructing
                                        // thread's looper, here the one running onNext. The
                                        // download callbacks run on an io thread and need this
                                        // handler to bring their results back.
                                        if (messageHandler == null) {
                                            messageHandler = new MessageHandler();
                                        }
                                        // A file already present in downloadDir is opened directly
                                        // and never downloaded again.
                                        if (new File(downloadDir, fileName).exists()) {
                                            OtherUtils.openFile(downloadDir + File.separator + fileName, SourceManageActivity.this);
                                            return;
                                        }
                                        checkPermissionAndDownload(baseUrl, filePathAll, fileName, o.getData().getResource_domain_name());
                                    }
                                }
                            }
                        }
                    });
        } else {
            Map<String, String> map = new HashMap<>();
            // The key spelling "rescorceId" is what the form sends to the server, so it is kept as
            // written.
            map.put("rescorceId", devId);
            String param = OtherUtils.appendStr(map);
            new RetrofitClient().getApiService().postFormSourceDetail("/whj/resource/resourceDetail.html", param)
                    .compose(new IoMainThreadTransformer<CommenBean<SourceBean>>())
                    .subscribe(new CommenSilentObserver<CommenBean<SourceBean>>(this) {
                        @Override
                        public void onNext(CommenBean<SourceBean> o) {
                            showProgress(false);
                            super.onNext(o);
                            if (o == null || o.getData() == null) {
                                return;
                            }
                            if (TextUtils.equals(o.getData().getFiletype(), "mp4")) {
                                Intent intent = new Intent(SourceManageActivity.this, SourceDeatilActivity.class);
                                intent.putExtra("source", o.getData());
                                intent.putExtra("baseurl", o.getReadMp4FileUrl());
                                startActivity(intent);
                            } else if (TextUtils.equals(o.getData().getFiletype(), "pdf")) {
                                String baseUrl = o.getDownFileUrl();
                                String url = o.getData().getUrl();
                                String title = o.getData().getResource_domain_name();
                                openPdfViewer(baseUrl + url, title);
                            } else {
                                String filePathAll = o.getData().getUrl();
                                String[] splits = filePathAll.split("/");
                                if (splits.length > 0) {
                                    String fileName = splits[splits.length - 1];
                                    String baseUrl = o.getDownFileUrl();
                                    if (messageHandler == null) {
                                        messageHandler = new MessageHandler();
                                    }
                                    if (new File(downloadDir, fileName).exists()) {
                                        OtherUtils.openFile(downloadDir + File.separator + fileName, SourceManageActivity.this);
                                        return;
                                    }
                                    checkPermissionAndDownload(baseUrl, filePathAll, fileName, o.getData().getResource_domain_name());
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Both storage permissions are checked and requested together.
     */
    private static String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /*检查权限并下载文件*/
    private void checkPermissionAndDownload(final String baseUrl, final String filePathAll, final String fileName, String title) {
        /*校验权限*/
        if (!PermissionUtils.hasPermissions(SourceManageActivity.this, storagePermissions)) {
            PermissionUtils.requestPermissions(this, storagePermissions, 1002,
                    new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onResult(int requestCode, String[] permissions, int[] grantResults) {
                            // A single denial stops the download and shows a toast; an empty
                            // grantResults array leaves success true, so the download runs.
                            boolean success = true;
                            for (int r : grantResults) {
                                if (r != PackageManager.PERMISSION_GRANTED) {
                                    success = false;
                                    break;
                                }
                            }
                            if (success) {
                                downloadFile(baseUrl, filePathAll, fileName);
                            } else {
                                ToastUtil.show(SourceManageActivity.this, "请赋予应用读写权限");
                            }
                        }
                    });
        } else {
            // The permissions are already held, so the download starts right away without a
            // prompt.
            downloadFile(baseUrl, filePathAll, fileName);
        }
    }

    /*显示下载确认对话框*/
    private void showDownloadConfirm(String title, final String id) {
        // A new dialog replaces downloadDialog on each call; MessageHandler dismisses whichever
        // dialog this field holds when a download ends.
        downloadDialog = new ConfirmDialog(this, false);
        downloadDialog.setTitle("下载提示");//设置标题
        downloadDialog.setCancelText("取消");//设置取消按钮文字
        downloadDialog.setConfirmText("下载");//设置确定按钮文字
        downloadDialog.setMessage("您是否要下载" + title);//设置消息内容
        downloadDialog.setButtonListener(new ConfirmDialog.ButtonListener() {
            @Override
            public void onCancel(ConfirmDialog dialog) {
                // Only a started download can be cancelled; downloadCancelled makes MessageHandler
                // show a cancel toast instead of a failure toast for the next -1 message.
                if (downloadDisposable != null) {
                    downloadCancelled = true;
                    downloadDisposable.dispose();//取消文件下载请求
                }
                downloadDialog.dismiss();
            }

            @Override
            public void onConfirm(ConfirmDialog dialog) {
                // The dialog stays open during the download with its confirm button relabelled and
                // greyed; openResourceDetail fetches the record again and then either starts the
                // download or opens an existing copy.
                downloadDialog.setConfirmText("下载中...");//设置确定按钮文字
                downloadDialog.setConfirmTextColor(R.color.text_color_gray1);
                downloadDialog.setCancelable(false);
                openResourceDetail(id);
            }
        });
        downloadDialog.show();
    }

    /*下载文件*/
    private void downloadFile(String baseUrl, String filePathAll, final String fileName) {
        // A separate Retrofit instance is built for each download because the base URL comes from
        // the detail response; filePathAll is then resolved against it.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl).build();
        LearnApiService learnApiService = retrofit.create(LearnApiService.class);
        learnApiService.downloadFileStream(filePathAll)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so the dialog's cancel button can dispose this request.
                        downloadDisposable = d;//记录请求订阅
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        saveResponseBody(responseBody);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (messageHandler != null) {
                            // -1 is the failure code that MessageHandler checks; nothing is sent
                            // if no handler exists yet.
                            messageHandler.sendEmptyMessage(-1);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    /*保存文件*/
                    private void saveResponseBody(ResponseBody responseBody) {
                        File file = new File(downloadDir, fileName);
                        // The target file is created first if it is missing; a failure here is
                        // only logged, and the FileOutputStream below then raises it.
                        if (!file.exists()) {
                            try {
                                file.createNewFile();
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        InputStream inputStream = null;
                        OutputStream outputStream = null;
                        try {
                            try {
                                // Copies the body in 1024-byte chunks until read returns -1; each
                                // write uses the count actually read, so the last partial chunk is
                                // not padded.
                                byte[] fileReader = new byte[1024];
                                inputStream = responseBody.byteStream();
                                outputStream = new FileOutputStream(file);
                                while (true) {
                                    int read = inputStream.read(fileReader);
                                    if (read == -1) {
                                        break;
                                    }
                                    outputStream.write(fileReader, 0, read);
                                }
                                outputStream.flush();
                                if (messageHandler != null) {
                                    // A new Message has what set to 0, which MessageHandler treats
                                    // as success, with the file name carried in obj.
                                    Message message = new Message();
                                    message.obj = fileName;
                                    messageHandler.sendMessage(message);
                                }
                            } finally {
                                // All three are closed on success and on failure alike;
                                // closeQuietly tolerates the nulls left behind if opening a stream
                                // threw.
                                closeQuietly(inputStream);
                                closeQuietly(outputStream);
                                closeQuietly(responseBody);
                            }
                        } catch (Exception e) {
                            // Any exception thrown during the copy lands here: the file is removed
                            // and a -1 failure message is sent.
                            file.delete();   // a part-written file would be opened as if downloaded
                            if (messageHandler != null) {
                                messageHandler.sendEmptyMessage(-1);
                            }
                        }
                    }

                });
    }

    /**
     * 关闭
     *
     * @param closeable
     */
    private void closeQuietly(Closeable closeable) {
        // Null is accepted and IOExceptions from close are swallowed, so cleanup in a finally
        // block raises none of its own.
        try {
            if (closeable != null) closeable.close();
        } catch (IOException ioe) {
            // ignore
        }
    }

    /**
     * 文件下载完成处理函数
     */
    class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the looper of the thread that built the handler. Every message first
            // dismisses the download dialog; what -1 shows either the cancel toast or the failure
            // toast, and any other what opens the saved file named in obj.
            super.handleMessage(msg);
            if (downloadDialog != null) {
                downloadDialog.dismiss();
            }
            if (msg.what == -1) {
                if (downloadCancelled) {
                    ToastUtil.show(SourceManageActivity.this, "取消下载");
                    // The flag is reset so that a later real failure is reported as a failure.
                    downloadCancelled = false;
                } else {
                    ToastUtil.show(SourceManageActivity.this, "下载失败");
                }
            } else {
                String fileName = (String) msg.obj;
                OtherUtils.openFile(downloadDir + File.separator + fileName, SourceManageActivity.this);
            }
        }
    }

    /*打开pdf查看器*/
    private void openPdfViewer(String url, String title) {
        Bundle bundle = new Bundle();
        String encodeURL = url.replace("?", "%3F");
        String encodeUrl = encodeURL.replace("=", "%3D");
        String needURL = "?file=" + encodeUrl;

        bundle.putString("url", "file:///android_asset/whjweb/js/web/viewer.html" + needURL);
        bundle.putString("title", title);
        // ContainerActivity hosts MyWebViewFragment, which receives the url and title from this
        // bundle.
        ContainerActivity.start(this, MyWebViewFragment.class, bundle);
    }

    /*加载资源分类*/
    private void loadSourceClasses() {
        // Fetches the category list at startup; the two branches differ only in request style,
        // which OtherUtils.isSafe chooses.
        showProgress(true);
        if (!OtherUtils.isSafe(this)) {
            new RetrofitClient().getApiService().getResourceClassifyList()
                    .compose(new IoMainThreadTransformer<CommenBean<List<SourceClassBean>>>())
                    .subscribe(new CommenSilentObserver<CommenBean<List<SourceClassBean>>>(this) {
                        @Override
                        public void onNext(CommenBean<List<SourceClassBean>> o) {
                            showProgress(false);
                            super.onNext(o);
                            // The old list is cleared even when the response is empty. Only a
                            // non-empty list gets its first category selected, sets resourceTypeId
                            // and starts a refresh, so an empty response leaves the resource list
                            // unloaded.
                            classList.clear();
                            if (o != null && o.getData() != null && o.getData().size() > 0) {
                                classList.addAll(o.getData());
                                classList.get(0).setSelected(true);
                                classAdapter.replaceItems(classList);
                                resourceTypeId = classList.get(0).getId();
                                refreshLayout.autoRefresh();
                            }
                        }
                    });
        } else {
            Map<String, String> map = new HashMap<>();
            // The category list needs no form values, yet the empty map is still formatted by
            // appendStr.
            String param = OtherUtils.appendStr(map);
            new RetrofitClient().getApiService().postFormSourceClasses("/whj/resource/resourceClassifyList.html", param)
                    .compose(new IoMainThreadTransformer<CommenBean<List<SourceClassBean>>>())
                    .subscribe(new CommenSilentObserver<CommenBean<List<SourceClassBean>>>(this) {
                        @Override
                        public void onNext(CommenBean<List<SourceClassBean>> o) {
                            showProgress(false);
                            super.onNext(o);
                            classList.clear();
                            if (o != null && o.getData() != null && o.getData().size() > 0) {
                                classList.addAll(o.getData());
                                classList.get(0).setSelected(true);
                                classAdapter.replaceItems(classList);
                                resourceTypeId = classList.get(0).getId();
                                refreshLayout.autoRefresh();
                            }
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued download results so that no toast or file opening runs after the activity
        // is destroyed.
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every view id that SourceManageActivity_ViewBinding looks up.
        return R.layout.activity_source_manage;
    }
}
