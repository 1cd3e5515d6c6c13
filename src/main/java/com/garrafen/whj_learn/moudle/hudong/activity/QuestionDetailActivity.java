/*
 * Shows one online question with its head icon, up to three images and its answers, and lets the
 * user mark it solved, answer it or report it. initData reads the source tag and question id from
 * the launching Intent, then initView sets up the answer list and calls loadQuestionDetail, whose
 * observer fills the header, the buttons, the images and the answer adapter. The detail load, the
 * solve request and the report request each choose between a typed API call and a form post to a
 * path: OtherUtils.isSafe decides for the load, and the night_theme preference decides for the two
 * dialogs. The load callback writes askId, questionTitle and the picUrl fields, and click
 * listeners read them later. An EventBus Intent whose success extra is "1" triggers a reload with
 * its qid.
 */
package com.garrafen.whj_learn.moudle.hudong.activity;

import org.greenrobot.eventbus.EventBus;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.base.CommenBaseActivity;
import com.garrafen.whj_learn.base.CommenBean;
import com.garrafen.whj_learn.moudle.hudong.adapter.OnlineAnsweDetailAdapter;
import com.garrafen.whj_learn.moudle.hudong.bean.QuestionDetailBean;
import com.garrafen.whj_learn.utils.GlideUtils;
import com.garrafen.whj_learn.utils.OtherUtils;
import com.garrafen.whj_learn.widget.FullyLinearLayoutManager;
import com.test.ByteEncoder;
import com.test.RetrofitClient;
import com.test.CommenObserver;
import com.test.IoMainTransformer;
import com.test.TipDialog;
import com.test.ReportDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.peltevia.bean.BaseApplication;
import org.peltevia.bean.PreferenceUtils;

/**
 * 在线问答---问答详情
 * 
 */
public class QuestionDetailActivity extends CommenBaseActivity {

	/**
	 * Answer list; clearDisposables attaches its layout manager and adapter.
	 */
	@BindView(R.id.rcy_1)
	RecyclerView recy1;
	@BindView(R.id.ig_head)
	ImageView igHead;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_author)
	TextView tvAuthor;
	@BindView(R.id.tv_time)
	TextView tvTime;
	@BindView(R.id.tv_content)
	TextView tvContent;
	/**
	 * Solve button; it shows only under the "question" source tag and only while the question is
	 * unsolved.
	 */
	@BindView(R.id.btn_ask1)
	Button btn_ask1;
	/**
	 * Answer button, which opens AnswerActivity with the saved questionTitle and askId.
	 */
	@BindView(R.id.btn_ask2)
	Button btn_ask2;
	/**
	 * Report button, which opens the report dialog for the loaded question.
	 */
	@BindView(R.id.btn_ask3)
	Button btn_ask3;
	/**
	 * Solved marker, shown when the question's Qcondition is "1" or after a successful solve
	 * request.
	 */
	@BindView(R.id.ig_ok)
	ImageView igOk;
	/**
	 * Holds ig1 to ig3 and is hidden when the question has an empty Qpic value.
	 */
	@BindView(R.id.ll_ig)
	LinearLayout picLayout;
	@BindView(R.id.ig_1)
	ImageView ig1;
	@BindView(R.id.ig_2)
	ImageView ig2;
	@BindView(R.id.ig_3)
	ImageView ig3;

	/**
	 * Holds the first entry of the comma-split Qpic list, set by the load callback; the ig1 click
	 * opens the viewer only when this is non-empty.
	 */
	private String picUrl1;

	private String picUrl2;

	private String picUrl3;

	private OnlineAnsweDetailAdapter adapter;
	/**
	 * A single list instance reused across loads: it is cleared and refilled from each non-empty
	 * response before being handed to the adapter.
	 */
	private List<QuestionDetailBean.AnswerInfoBean> answerList = new ArrayList<>();

	/**
	 * 页面来源标识
	 */
	private String index;
	/**
	 * 回答按钮跳转后面带入的参数askId
	 */
	private String askId;

	/**
	 * 回答按钮跳转后面带入的参数title
	 */
	private String questionTitle;

	/**
	 * 该问题的编码id
	 */
	private String detailId;

	@Override
	public int getLayoutId() {
		return R.layout.hudong_online_activity_detail;
	}

	/**
	 * Turns on EventBus delivery for this screen; onEventMainThread needs it to receive reload
	 * Intents.
	 */
	@Override
	public boolean isEventBusEnabled() {
		return true;
	}

	/**
	 * Reads detailId, so initData must already have filled it, or loadQuestionDetail gets null.
	 * All three action buttons start hidden, and the load callback reveals only those that the
	 * source tag and the solved state allow.
	 */
	@Override
	public void initView() {
		initRefreshLayout(false, false);
		setTitleText("在线答疑");
		clearDisposables();
		loadQuestionDetail(detailId);
		btn_ask1.setVisibility(View.GONE);
		btn_ask2.setVisibility(View.GONE);
		btn_ask3.setVisibility(View.GONE);
	}

	/**
	 * Takes the source tag ("index") and the question id ("id") from the launching Intent. When
	 * the extras are missing, both are null, and a null index matches no tag and falls into the
	 * default button branch.
	 */
	@Override
	public void initData() {
		Intent intent = getIntent();
		index = intent.getStringExtra("index");
		detailId = intent.getStringExtra("id");
	}

	/**
	 * Each thumbnail opens PictureViewActivity with its own URL. A tap does nothing before the
	 * load callback sets that URL, or on a slot that the Qpic list did not fill.
	 */
	@Override
	public void initListener() {
		ig1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!TextUtils.isEmpty(picUrl1)) {
					Intent intent = new Intent(QuestionDetailActivity.this, PictureViewActivity.class);
					intent.putExtra("url", picUrl1);
					startActivity(intent);
				}
			}
		});
		ig2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!TextUtils.isEmpty(picUrl2)) {
					Intent intent = new Intent(QuestionDetailActivity.this, PictureViewActivity.class);
					intent.putExtra("url", picUrl2);
					startActivity(intent);
				}
			}

		});
		ig3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!TextUtils.isEmpty(picUrl3)) {
					Intent intent = new Intent(QuestionDetailActivity.this, PictureViewActivity.class);
					intent.putExtra("url", picUrl3);
					startActivity(intent);
				}
			}
		});
	}

	/**
	 * Builds the answer list with a FullyLinearLayoutManager whose vertical scrolling is turned
	 * off, plus an adapter with an empty item-click listener. The adapter must exist before the
	 * load callback runs, because that callback calls adapter.setItems.
	 */
	private void clearDisposables() {
		FullyLinearLayoutManager linearLayoutManager1 = new FullyLinearLayoutManager(QuestionDetailActivity.this,FullyLinearLayoutManager.VERTICAL, false) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		recy1.setLayoutManager(linearLayoutManager1);
		adapter = new OnlineAnsweDetailAdapter(this);
		adapter.setOnItemClickListener(new OnlineAnsweDetailAdapter.ItemClickListener() {
		});
		recy1.setAdapter(adapter);

	}

	/**
	 * 加载问题detail接口加载数据
	 */
	private void loadQuestionDetail(String id) {
		// The progress indicator is turned off only inside onNext.
		showProgress(true);
		// When OtherUtils.isSafe returns false, the detail comes from the typed getQuestionDetail
		// call. Otherwise the id goes through OtherUtils.appendStr as a single entry and is posted
		// to the toDetail.html path. Both branches handle the response in the same way.
		if (!OtherUtils.isSafe(this)) {
			new RetrofitClient().getApiService().
					getQuestionDetail(id)
					.compose(new IoMainTransformer<CommenBean<QuestionDetailBean>>())
					.subscribe(new CommenObserver<CommenBean<QuestionDetailBean>>(QuestionDetailActivity.this) {

						@Override
						public void onNext(final CommenBean<QuestionDetailBean> result) {
							showProgress(false);
							super.onNext(result);
							// The view is filled only when both the response and its data are
							// non-null.
							if (result != null && result.getData() != null) {

								// The head icon arrives as a Base64 string; a null bitmap leaves
								// the ImageView as it was.
								Bitmap bitmap = OtherUtils.loadBase64Pic(result.getData().getHeadicon());
								if (bitmap != null){
									igHead.setImageBitmap(bitmap);
								}
								// Saved for the answer button, which reads these values only when
								// tapped.
								questionTitle = result.getData().getAskInfo().getQtitle();
								askId = result.getData().getAskInfo().getId();
								// The source tag decides the buttons: "question" shows only the
								// solve button, "11" or "class" hide all three, and any other
								// value, including null, shows the answer and report buttons.
								if (TextUtils.equals(index, "question")) {
									btn_ask1.setVisibility(View.VISIBLE);
								}else if (TextUtils.equals(index, "11") || TextUtils.equals(index, "class")){
									btn_ask1.setVisibility(View.GONE);
									btn_ask2.setVisibility(View.GONE);
									btn_ask3.setVisibility(View.GONE);
								}else {
									btn_ask2.setVisibility(View.VISIBLE);
									btn_ask3.setVisibility(View.VISIBLE);
									btn_ask2.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											Intent intent = new Intent(QuestionDetailActivity.this,AnswerActivity.class);
											intent.putExtra("title",questionTitle);
											intent.putExtra("id",askId);
											startActivity(intent);
										}
									});
									btn_ask3.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											// When tapped, reads the question id from this
											// response.
											showReportDialog(result.getData().getAskInfo().getId());
										}
									});
								}
								// The Qcondition check runs after the source-tag check and
								// overrides it. With "1", it hides all buttons, shows the solved
								// marker and labels the time as solve time. Otherwise it labels
								// the time as ask time and gives the solve button its listener,
								// although that button is visible only under the "question" tag.
								if (TextUtils.equals(result.getData().getAskInfo().getQcondition(),"1")){
									igOk.setVisibility(View.VISIBLE);
									btn_ask1.setVisibility(View.GONE);
									btn_ask2.setVisibility(View.GONE);
									btn_ask3.setVisibility(View.GONE);
									tvTime.setText("解决时间：" + result.getData().getAskInfo().getQtime());
								}else {
									tvTime.setText("提问时间：" + result.getData().getAskInfo().getQtime());
									igOk.setVisibility(View.INVISIBLE);
									btn_ask1.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											showSolvedDialog(result.getData().getAskInfo().getId());
										}
									});
								}
								tvTitle.setText(result.getData().getAskInfo().getQtitle());
								tvAuthor.setText(result.getData().getAskerName());
								tvContent.setText(result.getData().getAskInfo().getQcontent());
								if (!TextUtils.isEmpty(result.getData().getAskInfo().getQpic())){
									picLayout.setVisibility(View.VISIBLE);
									// Only the first three comma-separated entries are used:
									// "a,b,c,d" fills ig1 to ig3 and drops d, while "a" fills only
									// ig1.
									String[] pics = result.getData().getAskInfo().getQpic().split(",");
									for (int i = 0;i < pics.length; i++){
										if (i == 0){
											picUrl1 = pics[0];
											GlideUtils.loadImage(QuestionDetailActivity.this, pics[0], ig1);
										}else if (i == 1){
											picUrl2 = pics[1];
											GlideUtils.loadImage(QuestionDetailActivity.this, pics[1], ig2);
										}else if (i == 2){
											picUrl3 = pics[2];
											GlideUtils.loadImage(QuestionDetailActivity.this, pics[2], ig3);
										}
									}
								}else {
									picLayout.setVisibility(View.GONE);
								}

								// A null or empty answer list leaves the adapter with its previous
								// items.
								if (result.getData().getAnswerInfo() != null && result.getData().getAnswerInfo().size() > 0){
									answerList.clear();
									answerList.addAll(result.getData().getAnswerInfo());
									adapter.setItems(answerList);
									adapter.notifyDataSetChanged();
								}

							}
						}
					});
		}else {
			// The form body carries the id as its only entry, the same value that the typed call
			// takes.
			Map<String, String> params = new HashMap<>();
			params.put("id", id);
			String param = OtherUtils.appendStr(params);
			new RetrofitClient().getApiService().
					postFormQuestionDetail("whj/onlineanswer/toDetail.html",param)
					.compose(new IoMainTransformer<CommenBean<QuestionDetailBean>>())
					.subscribe(new CommenObserver<CommenBean<QuestionDetailBean>>(QuestionDetailActivity.this) {

						@Override
						public void onNext(final CommenBean<QuestionDetailBean> result) {
							showProgress(false);
							super.onNext(result);
							if (result != null && result.getData() != null) {
								Bitmap bitmap = OtherUtils.loadBase64Pic(result.getData().getHeadicon());
								if (bitmap != null){
									igHead.setImageBitmap(bitmap);
								}
								// Same handling as the typed-call branch above, applied to the
								// form-post response.
								questionTitle = result.getData().getAskInfo().getQtitle();
								askId = result.getData().getAskInfo().getId();
								if (TextUtils.equals(index, "question")) {
									btn_ask1.setVisibility(View.VISIBLE);
								}else if (TextUtils.equals(index, "11") || TextUtils.equals(index, "class")){
									btn_ask1.setVisibility(View.GONE);
									btn_ask2.setVisibility(View.GONE);
									btn_ask3.setVisibility(View.GONE);
								}else {
									btn_ask2.setVisibility(View.VISIBLE);
									btn_ask3.setVisibility(View.VISIBLE);
									btn_ask2.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											Intent intent = new Intent(QuestionDetailActivity.this,AnswerActivity.class);
											intent.putExtra("title",questionTitle);
											intent.putExtra("id",askId);
											startActivity(intent);
										}
									});
									btn_ask3.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											showReportDialog(result.getData().getAskInfo().getId());
										}
									});
								}
								if (TextUtils.equals(result.getData().getAskInfo().getQcondition(),"1")){
									igOk.setVisibility(View.VISIBLE);
									btn_ask1.setVisibility(View.GONE);
									btn_ask2.setVisibility(View.GONE);
									btn_ask3.setVisibility(View.GONE);
									tvTime.setText("解决时间：" + result.getData().getAskInfo().getQtime());
								}else {
									tvTime.setText("提问时间：" + result.getData().getAskInfo().getQtime());
									igOk.setVisibility(View.INVISIBLE);
									btn_ask1.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											showSolvedDialog(result.getData().getAskInfo().getId());
										}
									});
								}
								tvTitle.setText(result.getData().getAskInfo().getQtitle());
								tvAuthor.setText(result.getData().getAskerName());
								tvContent.setText(result.getData().getAskInfo().getQcontent());
								if (!TextUtils.isEmpty(result.getData().getAskInfo().getQpic())){
									picLayout.setVisibility(View.VISIBLE);
									String[] pics = result.getData().getAskInfo().getQpic().split(",");
									for (int i = 0;i < pics.length; i++){
										if (i == 0){
											picUrl1 = pics[0];
											GlideUtils.loadImage(QuestionDetailActivity.this, pics[0], ig1);
										}else if (i == 1){
											picUrl2 = pics[1];
											GlideUtils.loadImage(QuestionDetailActivity.this, pics[1], ig2);
										}else if (i == 2){
											picUrl3 = pics[2];
											GlideUtils.loadImage(QuestionDetailActivity.this, pics[2], ig3);
										}
									}
								}else {
									picLayout.setVisibility(View.GONE);
								}

								if (result.getData().getAnswerInfo() != null && result.getData().getAnswerInfo().size() > 0){
									answerList.clear();
									answerList.addAll(result.getData().getAnswerInfo());
									adapter.setItems(answerList);
									adapter.notifyDataSetChanged();
								}

							}
						}
					});
		}

	}

	/**
	 * Asks for confirmation, then requests the solved state for questionId. If night_theme is not
	 * "1", it uses the typed updateSolution call; otherwise it posts qid to updSolution.html. On a
	 * success state it hides the solve button, shows the marker, dismisses the dialog and posts an
	 * Intent with hudong "1" on EventBus. A null response dismisses the dialog with a failure
	 * toast, an error only dismisses it, and a non-null response with any other state leaves the
	 * dialog open.
	 */
	private void showSolvedDialog(final String questionId) {
		final TipDialog dialog = new TipDialog(this, false);
		dialog.setTitle("温馨提示");
		dialog.setContent("您的提问已得到满意回答！确认将提问设置为已解决状态吗？");
		dialog.setButtonListener(new TipDialog.ButtonListener() {
			@Override
			public void onCancel(TipDialog tipDialog) {
				dialog.dismiss();
			}

			@Override
			public void onConfirm(TipDialog tipDialog) {
				showProgress(true);
				if (!TextUtils.equals("1",PreferenceUtils.getInstance(QuestionDetailActivity.this).getNight_theme())){//日间模式
					new RetrofitClient().getApiService().updateSolution(questionId)
							.compose(new IoMainTransformer<CommenBean<ResponseBody>>())
							.subscribe(new CommenObserver<CommenBean<ResponseBody>>(QuestionDetailActivity.this) {
								@Override
								public void onNext(CommenBean<ResponseBody> bean) {
									showProgress(false);
									super.onNext(bean);
									Log.e("已解决","11111111111");
									if (bean != null) {
										// Only the exact state "success" counts as success.
										if (TextUtils.equals(bean.getState(), "success")) {
											Toast.makeText(QuestionDetailActivity.this,"设置成功！",Toast.LENGTH_SHORT).show();
											btn_ask1.setVisibility(View.GONE);
											igOk.setVisibility(View.VISIBLE);
											dialog.dismiss();
											Intent intent = new Intent();
											intent.putExtra("hudong", "1");
											EventBus.getDefault().post(intent);
										}
									} else {
										dialog.dismiss();
										Toast.makeText(QuestionDetailActivity.this,"设置失败！",Toast.LENGTH_SHORT).show();
									}

								}

								@Override
								public void onError(Throwable e) {
									super.onError(e);
									dialog.dismiss();
								}
							});
				}else {//夜间模式
					Map<String, String> params = new HashMap<>();
					params.put("qid", questionId);
					String param = OtherUtils.appendStr(params);
					new RetrofitClient().getApiService().
							postFormQuestionAction("whj/onlineanswer/updSolution.html", param)
							.compose(new IoMainTransformer<CommenBean<ResponseBody>>())
							.subscribe(new CommenObserver<CommenBean<ResponseBody>>(QuestionDetailActivity.this) {
								@Override
								public void onNext(CommenBean<ResponseBody> bean) {
									showProgress(false);
									super.onNext(bean);
									Log.e("已解决","11111111111");
									if (bean != null) {
										if (TextUtils.equals(bean.getState(), "success")) {
											Toast.makeText(QuestionDetailActivity.this,"设置成功！",Toast.LENGTH_SHORT).show();
											btn_ask1.setVisibility(View.GONE);
											igOk.setVisibility(View.VISIBLE);
											dialog.dismiss();
											Intent intent = new Intent();
											intent.putExtra("hudong", "1");
											EventBus.getDefault().post(intent);
										}
									} else {
										dialog.dismiss();
										Toast.makeText(QuestionDetailActivity.this,"设置失败！",Toast.LENGTH_SHORT).show();
									}

								}

								@Override
								public void onError(Throwable e) {
									super.onError(e);
									dialog.dismiss();
								}
							});

				}



			}
		});
		dialog.show();

	}

	/**
	 * Reads the report text from the dialog. Empty text shows a toast and returns, leaving the
	 * dialog open for input. Otherwise the text's bytes, in the platform default charset, are
	 * encoded with ByteEncoder and sent together with the current user id and questionId. If
	 * night_theme is "1", they go as content, userId and qid form fields to problemTipOff.html;
	 * otherwise they go through reportProblem. Any response or error closes the dialog, and the
	 * toast reports success only when the state is "success".
	 */
	private void showReportDialog(final String questionId) {
		final ReportDialog dialog = new ReportDialog(this, false);
		dialog.setButtonListener(new ReportDialog.ButtonListener() {
			@Override
			public void onCancel(ReportDialog tipDialog) {
				dialog.dismiss();
			}

			@Override
			public void onConfirm(ReportDialog tipDialog) {
				final String content = dialog.getContent();
				if (TextUtils.isEmpty(content)) {
					Toast.makeText(QuestionDetailActivity.this,"举报内容不能为空！",Toast.LENGTH_SHORT).show();
					return;
				}
				showProgress(true);
				String contentnew = new ByteEncoder().encode(content.getBytes());
				if (!TextUtils.equals("1",PreferenceUtils.getInstance(QuestionDetailActivity.this).getNight_theme())) {//日间模式
					// The user id comes from the application instance and is read at confirm time,
					// not when the dialog opens.
					new RetrofitClient().getApiService().reportProblem(contentnew,
							BaseApplication.getInstance().getUser_2().getUserId(), questionId)
							.compose(new IoMainTransformer<CommenBean<ResponseBody>>())
							.subscribe(new CommenObserver<CommenBean<ResponseBody>>(QuestionDetailActivity.this) {
								@Override
								public void onNext(CommenBean<ResponseBody> bean) {
									showProgress(false);
									super.onNext(bean);
									if (bean != null) {
										if (TextUtils.equals("success", bean.getState())) {
											Toast.makeText(QuestionDetailActivity.this,"举报成功！",Toast.LENGTH_SHORT).show();
										} else {
											Toast.makeText(QuestionDetailActivity.this,"举报失败！",Toast.LENGTH_SHORT).show();
										}
									} else {
										Toast.makeText(QuestionDetailActivity.this,"举报失败！",Toast.LENGTH_SHORT).show();
									}
									dialog.dismiss();
								}

								@Override
								public void onError(Throwable e) {
									super.onError(e);
									dialog.dismiss();
								}
							});
				}else {//夜间模式
					// The form fields carry the same three values that the typed reportProblem
					// call takes.
					Map<String, String> params = new HashMap<>();
					params.put("content", contentnew);
					params.put("userId", BaseApplication.getInstance().getUser_2().getUserId());
					params.put("qid", questionId);
					String param = OtherUtils.appendStr(params);
					new RetrofitClient().getApiService().
							postFormQuestionAction("whj/onlineanswer/problemTipOff.html", param)
							.compose(new IoMainTransformer<CommenBean<ResponseBody>>())
							.subscribe(new CommenObserver<CommenBean<ResponseBody>>(QuestionDetailActivity.this) {
								@Override
								public void onNext(CommenBean<ResponseBody> bean) {
									showProgress(false);
									super.onNext(bean);
									if (bean != null) {
										if (TextUtils.equals("success", bean.getState())) {
											Toast.makeText(QuestionDetailActivity.this,"举报成功！",Toast.LENGTH_SHORT).show();
										} else {
											Toast.makeText(QuestionDetailActivity.this,"举报失败！",Toast.LENGTH_SHORT).show();
										}
									} else {
										Toast.makeText(QuestionDetailActivity.this,"举报失败！",Toast.LENGTH_SHORT).show();
									}
									dialog.dismiss();
								}

								@Override
								public void onError(Throwable e) {
									super.onError(e);
									dialog.dismiss();
								}
							});
				}
			}
		});
		dialog.show();

	}

	/**
	 * After the base handler runs, this reloads when the Intent carries success "1", using the
	 * Intent's qid rather than detailId. Any other Intent is ignored here, including the hudong
	 * Intent that this screen posts, since that one has no success extra.
	 */
	@Override
	public void onEventMainThread(Intent msg) {
		super.onEventMainThread(msg);
		if (msg != null) {
			if (TextUtils.equals("1", msg.getStringExtra("success"))) {
				loadQuestionDetail(msg.getStringExtra("qid"));
			}
		}
	}

}
