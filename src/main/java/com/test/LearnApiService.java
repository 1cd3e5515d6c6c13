/*
 * Declares the Retrofit HTTP contract for the learning client. Each method maps one server call to
 * an RxJava 2 Observable, and the converter fills it with a typed bean, a list, a String or a raw
 * ResponseBody. Two request styles coexist here. The direct methods post to a named page path and
 * carry their arguments in the URL query string, or for a few in a form body. The postForm methods
 * all post to the single relative path "jk/" with a form body of exactly two fields, "url" and
 * "data", so the caller picks the target through those values and the method only decides how the
 * reply is parsed. The interface holds no state and needs no call order, and Retrofit resolves
 * every relative path against the base URL of the Retrofit instance that creates it.
 */
package com.test;

import io.reactivex.Observable;

import com.garrafen.whj_learn.base.CommenBean;
import com.garrafen.whj_learn.moudle.home.bean.AppVersion;
import com.garrafen.whj_learn.moudle.home.bean.BannerBean;
import com.garrafen.whj_learn.moudle.home.bean.ExamNewsListBean;
import com.garrafen.whj_learn.moudle.home.bean.ExamNoticeListDetailBean;
import com.garrafen.whj_learn.moudle.home.bean.GraduationExamListBean;
import com.garrafen.whj_learn.moudle.home.bean.InteractClassBean;
import com.garrafen.whj_learn.moudle.home.bean.InteractGraduationBean;
import com.garrafen.whj_learn.moudle.home.bean.MoreInteractListBean;
import com.garrafen.whj_learn.moudle.home.bean.NewsCountBean;
import com.garrafen.whj_learn.moudle.home.bean.NewsNoticeDetailBean;
import com.garrafen.whj_learn.moudle.home.bean.NewsNoticeListBean;
import com.garrafen.whj_learn.moudle.home.bean.OnlineInteractCountBean;
import com.garrafen.whj_learn.moudle.home.bean.ZAssessmentBean;
import com.garrafen.whj_learn.moudle.hudong.bean.HotQuestionListBean;
import com.garrafen.whj_learn.moudle.hudong.bean.MajorBean;
import com.garrafen.whj_learn.moudle.hudong.bean.OnlineAnswerListBean;
import com.garrafen.whj_learn.moudle.hudong.bean.QuestionDetailBean;
import com.garrafen.whj_learn.moudle.hudong.bean.SpecialistBean;
import com.garrafen.whj_learn.moudle.hudong.bean.SurceyListBean;
import com.garrafen.whj_learn.moudle.hudong.bean.SurveyDeatilBean;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.CourseCenterBean;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.CourseCenterSearch2Bean;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.CourseCenterSearch3Bean;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.InteractClassBeanNew;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.InteratEstimateLIstBean;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.LearnCountBean;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.MyCourseListBean;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.ResCourseDetailData;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.ResultBean;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.RollUnderClassBean;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.StudentBean;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.TrainCountBean;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.UnderLineListBean_New;
import com.garrafen.whj_learn.moudle.learn.new_learn.bean.UnderTrainDetailBeanNew;
import com.garrafen.whj_learn.moudle.mine.bean.AdaptiveBean;
import com.garrafen.whj_learn.moudle.mine.bean.CertificateListBean;
import com.garrafen.whj_learn.moudle.mine.bean.DananJobListBean;
import com.garrafen.whj_learn.moudle.mine.bean.DananSkillBean;
import com.garrafen.whj_learn.moudle.mine.bean.DananSkillappralBean;
import com.garrafen.whj_learn.moudle.mine.bean.DananTrainListBean;
import com.garrafen.whj_learn.moudle.mine.bean.EducationListBean;
import com.garrafen.whj_learn.moudle.mine.bean.LearnExamHostoryBean;
import com.garrafen.whj_learn.moudle.mine.bean.LearnHoursHistoryBean;
import com.garrafen.whj_learn.moudle.mine.bean.LearnHoursTypeBean;
import com.garrafen.whj_learn.moudle.mine.bean.LearnPracticeHistoryBean;
import com.garrafen.whj_learn.moudle.mine.bean.PersonalinfoBean;
import com.garrafen.whj_learn.moudle.mine.bean.PointDetailListBean;
import com.garrafen.whj_learn.moudle.mine.bean.PointRules;
import com.garrafen.whj_learn.moudle.mine.bean.QualificationDeatilBean;
import com.garrafen.whj_learn.moudle.mine.bean.QualificationListBean;
import com.garrafen.whj_learn.moudle.mine.bean.SkillLevelBean;
import com.garrafen.whj_learn.moudle.mine.bean.SourceBean;
import com.garrafen.whj_learn.moudle.mine.bean.SourceClassBean;
import com.garrafen.whj_learn.moudle.mine.bean.SourceManageBean;
import com.garrafen.whj_learn.moudle.mine.bean.UploadheadImageBean;
import com.garrafen.whj_learn.moudle.mine.bean.UserBean;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation as a proxy and, unless eager validation is enabled, checks a
 * method's annotations only when that method is first invoked, so a bad annotation combination
 * fails at that call rather than at creation. Returning Observable requires an RxJava 2 call
 * adapter on the Retrofit builder. With the standard adapter the Observable is cold: each
 * subscription sends a new HTTP request, and nothing is sent until something subscribes.
 */
public interface LearnApiService {

    @POST("whj/resource/resourceDetail.html")
    Observable<CommenBean<SourceBean>> getResourceDetail(@Query("rescorceId") String resId);
    //查询培训反馈
    @POST("whj/mobile/Train/trainTrendDetail.html")
    Observable<UnderTrainDetailBeanNew> getTrainTrendDetail(@Query("userName") String username, @Query("classId") String classId);

    //下载文件
    @Streaming
    @GET
    Observable<ResponseBody> downloadFileStream(@Url String fileUrl);

    //查询培训反馈详情
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<UnderTrainDetailBeanNew> postFormUnderTrainDetail(@Field("url") String url, @Field("data") String json);
    //发布培训反馈
    @POST("whj/mobile/Train/trainTrendPublish.html")
    Observable<InteractClassBeanNew> publishTrainTrend(@Query("userName") String username, @Query("classId") String classID);

    /**
     * The json argument is sent under the field name "data", not "json", and form encoding
     * percent-escapes it: for example {"id":"7"} goes out as data=%7B%22id%22%3A%227%22%7D. The
     * explicit Content-Type header replaces Retrofit's default form media type, so the body
     * carries the same type plus a utf-8 charset parameter.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<InteractClassBeanNew> postFormInteractClass(@Field("url") String url, @Field("data") String json);
    //报名培训
    @POST("whj/mobile/Train/enroll.html")
    Observable<CommenBean<ResponseBody>> enrollTrainClass(@Query("classId") String classID, @Query("username") String username);

    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<ResponseBody>> postFormEnrollStatus(@Field("url") String url, @Field("data") String json);
    /**
     * This method has the same path, the same two fields and the same return type as
     * postFormEnrollStatus and postFormSubmitResult. For equal arguments the three build the same
     * request and yield the same result type, so the operation performed depends only on the url
     * and data values the caller supplies.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<ResponseBody>> postFormCommonAction(@Field("url") String url, @Field("data") String json);
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<ResponseBody>> postFormSubmitResult(@Field("url") String url, @Field("data") String json);
    //用户信息接口
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<UserBean>> postFormUserInfo(@Field("url") String url, @Field("data") String json);

    //个人信息
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<PersonalinfoBean> postFormPersonalInfo(@Field("url") String url, @Field("data") String json);
    //学历列表
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<EducationListBean> postFormEducationList(@Field("url") String url, @Field("data") String json);
    /**
     * This method decodes into PersonalinfoBean, as postFormPersonalInfo, postFormSkillList,
     * postFormPersonalSummary, postFormPersonalRecord and postFormPersonalProfile also do. Only
     * the fields that bean declares survive parsing, whichever reply the url value selects.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<PersonalinfoBean> postFormArchiveInfo(@Field("url") String url, @Field("data") String json);
    //培训列表
    @POST("whj/mobile/archives/mtrainList.html")
    Observable<DananTrainListBean> getTrainList(@Query("username") String userName, @Query("trainType") String trainType);

    /**
     * This method returns the same DananTrainListBean as getTrainList, but sends its arguments
     * through the form gateway instead of the mtrainList query string.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<DananTrainListBean> postFormTrainList(@Field("url") String url, @Field("data") String json);
    /**
     * This method uses the same path and the same "username" and "trainType" keys as getTrainList,
     * so for equal arguments both send the same request. Only the declared result type differs,
     * which means the one reply is parsed into QualificationListBean here and into
     * DananTrainListBean there.
     */
    @POST("whj/mobile/archives/mtrainList.html")
    Observable<QualificationListBean> getQualificationList(@Query("username") String userName, @Query("trainType") String trainType);

    /**
     * This is the gateway form of getQualificationList. The reply is decoded into
     * QualificationListBean, not wrapped in CommenBean.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<QualificationListBean> postFormQualificationList(@Field("url") String url, @Field("data") String json);

    /**
     * The result is decoded directly into QualificationDeatilBean, the same type getTrainDetail
     * returns from the mtrain path.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<QualificationDeatilBean> postFormQualificationDetail(@Field("url") String url, @Field("data") String json);
    /**
     * Despite the method name, the reply is decoded into PersonalinfoBean, whereas
     * postFormSkillListNew decodes into DananSkillBean. Pick the method whose result type matches
     * the JSON the chosen url returns.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<PersonalinfoBean> postFormSkillList(@Field("url") String url, @Field("data") String json);

    /**
     * The declared type is a bare List<AdaptiveBean> with no CommenBean wrapper, so the converter
     * expects a JSON array at the top level of the reply. Retrofit passes the full parameterized
     * return type to the converter, so each element is built as an AdaptiveBean.
     */
    @POST("archivesTraining/manage/findTrainPlanByReq.html")
    Observable<List<AdaptiveBean>> getTrainPlanList(@Query("userId") String userId, @Query("trainType") String trainType);
    /**
     * Like getTrainPlanList, this method expects a top-level array and decodes each element as
     * AdaptiveBean, only the request goes through the gateway form.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<List<AdaptiveBean>> postFormTrainPlanList(@Field("url") String url, @Field("data") String json);
    /**
     * The result is decoded directly into DananJobListBean, the same type getPostChangeList
     * returns.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<DananJobListBean> postFormJobList(@Field("url") String url, @Field("data") String json);

    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<PersonalinfoBean> postFormPersonalSummary(@Field("url") String url, @Field("data") String json);
    /**
     * The result is decoded into DananSkillBean, the same type getSkillCompetList returns, unlike
     * postFormSkillList.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<DananSkillBean> postFormSkillListNew(@Field("url") String url, @Field("data") String json);
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<PersonalinfoBean> postFormPersonalRecord(@Field("url") String url, @Field("data") String json);
    /**
     * The result is decoded into DananSkillappralBean, the same type getSkillAppraisalList
     * returns.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<DananSkillappralBean> postFormSkillAppraisal(@Field("url") String url, @Field("data") String json);
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<PersonalinfoBean> postFormPersonalProfile(@Field("url") String url, @Field("data") String json);
    //banner
    @POST("whj/mobile/TrainGraduation/getRoundSowingList.html")
    Observable<CommenBean<BannerBean>> getRoundSowingList();

    /**
     * The reply is wrapped in CommenBean around OnlineInteractCountBean. postFormInteractCount
     * returns the same type through the gateway.
     */
    @POST("whj/mobile/TrainOnline/classCenterNum.html")
    Observable<CommenBean<OnlineInteractCountBean>> getClassCenterCount(@Query("userId") String userId);

    /**
     * The return type is written fully qualified because the simple name UserBean is already
     * imported from the mine bean package. These are two different classes, and the wrapped
     * CommenBean<UserBean> used elsewhere is not interchangeable with this one. Username and
     * password travel as form fields in the body, not the URL. No explicit header is declared, so
     * Retrofit's default form media type is used, without a charset parameter.
     */
    @FormUrlEncoded
    @POST("whj/mobile/login/checkLoginApp.html")
    Observable<org.peltevia.bean.UserBean> loginApp(@Field("username") String username, @Field("password") String password);

    //线下培训列表
    @POST("whj/mobile/Train/trainList.html")
    Observable<UnderLineListBean_New> getTrainPage(@Query("userId") String userId, @Query("pageSize") String pageSize,
                                             @Query("currentPage") String currentPage);

    //查询培训反馈列表
    @POST("whj/mobile/Train/trainTrendList.html")
    Observable<UnderLineListBean_New> getTrainTrendPage(@Query("userId") String userId, @Query("className") String className,
                                                  @Query("pageSize") String pageSize, @Query("currentPage") String currentPage);


    //查询考试列表
    @POST("whj/mobile/exam/examNotice.html")
    Observable<CommenBean<ExamNewsListBean>> getExamNoticePage(@Query("username") String username, @Query("exer011") String exer011,
                                                         @Query("type") String type, @Query("pageSize") String pageSize, @Query("currentPage") String currentPage);

    /**
     * This method shares the toSave path with saveQuestion but sends different keys. The username
     * argument goes out under "userId", typeName under "teac005", id under "qid", text under
     * "replyt" and imgs under "exportPicImg". All of them ride in the URL, so a long reply text
     * lengthens the query string.
     */
    @POST("whj/onlineanswer/toSave.html")
    Observable<CommenBean<ResponseBody>> saveOnlineAnswer(@Query("type") String type, @Query("userId") String username,
                                                    @Query("teac005") String typeName, @Query("qid") String id, @Query("replyt") String text, @Query("exportPicImg") String imgs);


    //培训学习列表
    @POST("whj/mobile/TrainOnline/classCenterList.html")
    Observable<MoreInteractListBean> getClassCenterList(@Query("userId") String userId, @Query("enrolled") String enrolled,
                                                  @Query("classname") String className, @Query("types_of_training_courses") String rankId,
                                                  @Query("pageSize") String pageSize, @Query("currentPage") String currentPage, @Query("isFront") String isFront);

    //考试历史记录
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<LearnExamHostoryBean>> postFormExamHistory(@Field("url") String url, @Field("data") String json);

    //练习历史记录
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<LearnPracticeHistoryBean>> postFormPracticeHistory(@Field("url") String url, @Field("data") String json);

    //学时记录
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<LearnHoursHistoryBean>> postFormHoursHistory(@Field("url") String url, @Field("data") String json);

    //学时类型
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<LearnHoursTypeBean>> postFormHoursType(@Field("url") String url, @Field("data") String json);


    //在线测评接口
    @POST("system/whjScanning/zlpg.html")
    Observable<ZAssessmentBean> getZAssessment(@Query("userid") String username, @Query("id") String newsID);

    /**
     * This is the gateway form of getZAssessment, which instead sends "userid" and "id" as query
     * keys. Both decode into ZAssessmentBean without a CommenBean wrapper.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<ZAssessmentBean> postFormZAssessment(@Field("url") String url, @Field("data") String json);



    /**
     * Retrofit hands the converter the whole nested type CommenBean<List<RollUnderClassBean>>, so
     * the wrapped payload is read as an array whose elements become RollUnderClassBean.
     * getRollUnderClasses returns the same type.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<List<RollUnderClassBean>>> postFormRollUnderClasses(@Field("url") String url, @Field("data") String json);

    /**
     * The payload inside CommenBean is read as an array of StudentBean, matching getStudentList.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<List<StudentBean>>> postFormStudentList(@Field("url") String url, @Field("data") String json);

    /**
     * This method is declared with the raw CommenBean, so the converter gets no type argument for
     * the wrapped payload. Use it where only the wrapper's own fields are read, and the same holds
     * for submitRollCall.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean> postFormBaseResult(@Field("url") String url, @Field("data") String json);

    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<UploadheadImageBean> postFormUploadHeadImage(@Field("url") String url, @Field("data") String json);

    /**
     * The wrapped payload is decoded as a list of plain strings, the same type getRollStringList
     * returns.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<List<String>>> postFormStringList(@Field("url") String url, @Field("data") String json);

    /**
     * The wrapped payload is decoded as a single String, the same type isCertificateAllowed
     * returns.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<String>> postFormStringValue(@Field("url") String url, @Field("data") String json);

    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<CertificateListBean>> postFormCertificateList(@Field("url") String url, @Field("data") String json);

    /**
     * This method returns the same CommenBean<List<SourceClassBean>> type as
     * getResourceClassifyList, whose request carries no arguments at all.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<List<SourceClassBean>>> postFormSourceClasses(@Field("url") String url, @Field("data") String json);

    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<SourceManageBean>> postFormSourceManage(@Field("url") String url, @Field("data") String json);

    /**
     * This is the gateway form of getResourceDetail, and both return CommenBean<SourceBean>.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<SourceBean>> postFormSourceDetail(@Field("url") String url, @Field("data") String json);

    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<SkillLevelBean>> postFormSkillLevel(@Field("url") String url, @Field("data") String json);

    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<ResponseBody> postFormRawBody(@Field("url") String url, @Field("data") String json);

    /**
     * This is a direct query-string call whose result decodes straight into ResultBean. The
     * "lcwr002" key is also used by saveLearnProgress and saveLearningProgress.
     */
    @POST("whj/mobile/learn/learnCwResult.html")
    Observable<ResultBean> getLearnCwResult(@Query("userId") String userId, @Query("lcwr002") String lcwr002);

    @FormUrlEncoded
    //学习成绩接口
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<ResultBean> postFormLearnResult(@Field("url") String url, @Field("data") String json);

    @POST("whj/mobile/learn/saveLearnProgress.html")
    Observable<ResponseBody> saveLearnProgress(@Query("userId") String userId, @Query("lcwr002") String lcwr002);

    /**
     * This is the gateway counterpart of saveLearnProgress, and it also returns an unparsed,
     * buffered body.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<ResponseBody> postFormSaveProgress(@Field("url") String url, @Field("data") String json);

    //版本号
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<AppVersion>> postFormAppVersion(@Field("url") String url, @Field("data") String json);

    //问答
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<MajorBean>> postFormMajor(@Field("url") String url, @Field("data") String json);

    /**
     * The result is wrapped in CommenBean around OnlineAnswerListBean, the same type
     * getQuestionList returns.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<OnlineAnswerListBean>> postFormOnlineAnswerList(@Field("url") String url, @Field("data") String json);

    /**
     * The header writes the charset as "UTF-8" while the other methods use "utf-8". Charset names
     * are case-insensitive, so the requests are equivalent.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=UTF-8"})
    @POST("jk/")
    Observable<CommenBean<HotQuestionListBean>> postFormHotQuestionList(@Field("url") String url, @Field("data") String json);

    /**
     * The reply is decoded into CommenBean<QuestionDetailBean>, matching getQuestionDetail.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<QuestionDetailBean>> postFormQuestionDetail(@Field("url") String url, @Field("data") String json);

    /**
     * postFormQuestionAction, postFormQuestionSubmit and postFormQuestionDelete below share this
     * signature and return type, so they build identical requests for identical arguments.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<ResponseBody>> postFormQuestionAction(@Field("url") String url, @Field("data") String json);

    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<ResponseBody>> postFormQuestionSubmit(@Field("url") String url, @Field("data") String json);

    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<ResponseBody>> postFormQuestionDelete(@Field("url") String url, @Field("data") String json);

    /**
     * The reply is decoded into CommenBean<SpecialistBean>, the same type exportSpecialistList
     * returns.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<SpecialistBean>> postFormSpecialist(@Field("url") String url, @Field("data") String json);

    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<ResponseBody>> postFormSpecialistAction(@Field("url") String url, @Field("data") String json);

    //问卷
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<SurceyListBean>> postFormSurveyList(@Field("url") String url, @Field("data") String json);

    /**
     * This is the gateway form of getEstimateList, and both return
     * CommenBean<InteratEstimateLIstBean>.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<InteratEstimateLIstBean>> postFormEstimateList(@Field("url") String url, @Field("data") String json);

    /**
     * This is a direct call with "username" and "id" as query keys. postFormSurveyDetail returns
     * the same wrapped type.
     */
    @POST("whj/qnSurvey/toDetail.html")
    Observable<CommenBean<SurveyDeatilBean>> getSurveyDetail(@Query("username") String username, @Query("id") String id);

    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<SurveyDeatilBean>> postFormSurveyDetail(@Field("url") String url, @Field("data") String json);

    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<ResponseBody>> postFormSurveyAction(@Field("url") String url, @Field("data") String json);

    /**
     * The reply is decoded into CommenBean<InteractGraduationBean>, as getGraduationMain also
     * returns.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<InteractGraduationBean>> postFormGraduationInfo(@Field("url") String url, @Field("data") String json);

    /**
     * The result is not wrapped in CommenBean. It decodes straight into GraduationExamListBean,
     * matching getGraduationExam.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<GraduationExamListBean> postFormGraduationExamList(@Field("url") String url, @Field("data") String json);

    /**
     * The query key is lowercase "userid" while the classId key is camel case. Keys are sent
     * exactly as written and are case-sensitive in the URL.
     */
    @POST("whj/mobile/TrainGraduation/classgra.html")
    Observable<CommenBean<ResponseBody>> getClassGraduation(@Query("userid") String userId, @Query("classId") String classId);

    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<ResponseBody>> postFormGraduationAction(@Field("url") String url, @Field("data") String json);

    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<ResponseBody>> postFormGraduationSubmit(@Field("url") String url, @Field("data") String json);

    //上传学习时间
    @POST("whj/mobile/learn/sumTodayLeanTime.html")
    Observable<CommenBean<ResponseBody>> sumTodayLearnTime(@Query("username") String username, @Query("timeTotal") String timeTotal);
    /**
     * This is the gateway form paired with sumTodayLearnTime, and it returns the same wrapped
     * type.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<ResponseBody>> postFormLearnTimeAction(@Field("url") String url, @Field("data") String json);

    //扫码签到
    @POST("whj/mobile/scanCodeSign/buildScan.html")
    Observable<CommenBean<ResponseBody>> buildScanCode(@Query("username") String username, @Query("class_id") String classId);

    /**
     * This is the gateway form paired with buildScanCode, and it returns the same wrapped type.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<ResponseBody>> postFormScanAction(@Field("url") String url, @Field("data") String json);

    /**
     * This method returns CommenBean<PointRules>, the same type as getPointsRules.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<PointRules>> postFormPointRules(@Field("url") String url, @Field("data") String json);

    /**
     * This method returns CommenBean<PointDetailListBean>, the same type as getThreeDayPoints.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<PointDetailListBean>> postFormPointDetails(@Field("url") String url, @Field("data") String json);

    //专业列表
    @POST("whj/onlineanswer/majorList.html")
    Observable<CommenBean<MajorBean>> getMajorList();


    //消息未读数
    @POST("whj/mobile/message/getMsgNum.html")
    Observable<CommenBean<NewsCountBean>> getMessageCount(@Query("username") String username);

    /**
     * This method decodes into the same fully qualified org.peltevia UserBean as loginApp, but
     * sends its credentials through the gateway's url and data fields.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<org.peltevia.bean.UserBean> postFormLoginUser(@Field("url") String url, @Field("data") String json);

    //培训报名
    @POST("whj/mobile/trainEnroll/enroll.html")
    Observable<CommenBean<ResponseBody>> enrollTrainUser(@Query("classId") String classId, @Query("userId") String userId, @Query("username") String username);

    /**
     * Four query keys are sent here: "username", "currId", "learnType" and "flg". Any that are
     * passed as null are omitted from the URL. postFormCourseDetail returns the same
     * ResCourseDetailData type.
     */
    @POST("whj/mobile/learn/learnListDetail.html")
    Observable<ResCourseDetailData> getLearnListDetail(@Query("username") String username, @Query("currId") String currId, @Query("learnType") String learnType, @Query("flg") String flg);

    /**
     * Paging values are Strings, and Retrofit copies them into the URL as given. For example,
     * pageSize "20" and currentPage "1" add "pageSize=20&currentPage=1". The keyword is
     * percent-encoded by Retrofit, and a null keyword leaves its key out entirely.
     */
    @POST("whj/mobile/learn/learnList.html")
    Observable<CourseCenterBean> getLearnList(@Query("userid") String userId, @Query("cata001") String cata001,
                                        @Query("keyword") String keyword, @Query("pageSize") String pageSize, @Query("currentPage") String currentPage);

    /**
     * The comment between the annotation and the signature does not affect it, so this is still a
     * POST to submitdm. Six query keys are sent ("classid", "studentid", "dmsjd", "cqzt", "userid"
     * and "signtime"), and the reply is parsed into the raw CommenBean.
     */
    @POST("whj/mobile/teachercall/submitdm.html")
    //点名提交
    Observable<CommenBean> submitRollCall(@Query("classid") String classid, @Query("studentid") String studentId,
                                    @Query("dmsjd") String dmsjd, @Query("cqzt") String cqzt,
                                    @Query("userid") String userId, @Query("signtime") String signTime);
    //在学课程
    @POST("whj/mobile/learn/lessonsInLearning.html")
    Observable<CommenBean<MyCourseListBean>> getLessonsInLearning(@Query("username") String username, @Query("pctype") String pcType, @Query("leacName") String leacName
            , @Query("pageSize") String pageSize, @Query("currentPage") String currentPage, @Query("ip_url") String ip_url, @Query("isFront") String isFront);


    //资源分类
    @POST("whj/resource/resourceClassifyList.html")
    Observable<CommenBean<List<SourceClassBean>>> getResourceClassifyList();

    //课程资源学习数
    @POST("whj/mobile/learn/getLearnNum.html")
    Observable<CommenBean<LearnCountBean>> getLearnCount(@Query("username") String username);

    /**
     * This is the gateway form of getRoundSowingList, which takes no arguments, and both return
     * CommenBean<BannerBean>.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<BannerBean>> postFormBannerList(@Field("url") String url, @Field("data") String json);

    /**
     * This is a paged query with "username", "pageSize" and "currentPage". postFormNoticeList
     * returns the same wrapped list type.
     */
    @POST("whj/mobile/message/msgList.html")
    Observable<CommenBean<NewsNoticeListBean>> getMessageList(@Query("username") String username, @Query("pageSize") String pageSize, @Query("currentPage") String currentPage);

    /**
     * The search key is "keyWord" with a capital W, and it is appended after the paging keys. The
     * server sees it only under that exact spelling.
     */
    @POST("whj/onlineanswer/HotQuestionList.html")
    Observable<CommenBean<HotQuestionListBean>> getHotQuestionList(@Query("username") String username, @Query("pageSize") String pageSize, @Query("currentPage") String currentPage, @Query("keyWord") String keyWord);

    /**
     * The key "pageName" is sent alongside "major" and paging. The result type matches
     * postFormOnlineAnswerList.
     */
    @POST("whj/onlineanswer/QuestionList.html")
    Observable<CommenBean<OnlineAnswerListBean>> getQuestionList(@Query("username") String username, @Query("pageName") String pageName, @Query("major") String major, @Query("pageSize") String pageSize, @Query("currentPage") String currentPage);

    /**
     * This method uses the same toSave path as saveOnlineAnswer with a different key set: "title",
     * "content", "ftpPh" and "major" in place of "qid", "replyt" and "exportPicImg". The question
     * content is carried in the URL query string, not the body.
     */
    @POST("whj/onlineanswer/toSave.html")
    Observable<CommenBean<ResponseBody>> saveQuestion(@Query("type") String type, @Query("userId") String username, @Query("teac005") String typeName, @Query("title") String title, @Query("content") String content, @Query("ftpPh") String ftpPh, @Query("major") String major);

    /**
     * The count is wrapped in CommenBean around TrainCountBean, the same type postFormTrainCount
     * returns.
     */
    @POST("whj/mobile/Train/trainNum.html")
    Observable<CommenBean<TrainCountBean>> getTrainCount(@Query("userId") String userId);

    /**
     * The result decodes into UnderLineListBean_New, the same unwrapped type that getTrainPage,
     * getTrainTrendPage and postFormUnderLineDetails use.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<UnderLineListBean_New> postFormUnderLineList(@Field("url") String url, @Field("data") String json);

    /**
     * The "appType" key is sent next to "username" and "id". getExamDetail uses the same key set
     * on its own path.
     */
    @POST("whj/mobile/message/msgDetail.html")
    Observable<CommenBean<NewsNoticeDetailBean>> getMessageDetail(@Query("username") String username, @Query("appType") String appType, @Query("id") String id);

    /**
     * The reply is decoded into CommenBean<SurceyListBean>, matching postFormSurveyList.
     */
    @POST("whj/qnSurvey/getQnSurveyList.html")
    Observable<CommenBean<SurceyListBean>> getSurveyList(@Query("username") String username, @Query("name") String name, @Query("pageSize") String pageSize, @Query("currentPage") String currentPage);
    @FormUrlEncoded
    @POST("whj/mobile/TrainGraduation/graduationMain.html")
    Observable<CommenBean<InteractGraduationBean>> getGraduationMain(@Field("leac001") String leac001, @Field("userId") String userId, @Field("pageName") String pageName, @Field("leac018") String leac018, @Field("lere008") String lere008);
    /**
     * This method returns the mine-package UserBean wrapped in CommenBean, not the org.peltevia
     * type that loginApp returns.
     */
    @POST("whj/mobile/my/userinfo.html")
    Observable<CommenBean<UserBean>> getUserInfo(@Query("username") String username);

    /**
     * The result decodes into MoreInteractListBean, the same type getClassCenterList returns.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<MoreInteractListBean> postFormInteractList(@Field("url") String url, @Field("data") String json);

    @POST("whj/mobile/exam/examDetail.html")
    Observable<CommenBean<ExamNoticeListDetailBean>> getExamDetail(@Query("username") String username, @Query("appType") String appType, @Query("id") String id);

    /**
     * The keyword goes out under the key "tekeyword", and paging comes after it in the declared
     * order.
     */
    @POST("whj/trainingEvaluate/evaluteList.html")
    Observable<CommenBean<InteratEstimateLIstBean>> getEstimateList(@Query("classId") String classId, @Query("tekeyword") String keyword, @Query("pageSize") String pageSize, @Query("currentPage") String currentPage);
    /**
     * Although the name starts with get, this is a POST like every other method here. Five query
     * keys are sent, including "isClass".
     */
    @POST("whj/mobile/TrainGraduation/classManualApplicationGraduation.html")
    Observable<CommenBean<ResponseBody>> getClassManualApplicationGraduation(@Query("leac001") String leac001, @Query("userId") String userId, @Query("pageName") String pageName, @Query("leac018") String leac018, @Query("isClass") String isClass);

    /**
     * This is a single-key query on "username", and the reply decodes into PersonalinfoBean.
     */
    @POST("whj/mobile/archives/usermanage.html")
    Observable<PersonalinfoBean> getUserManageInfo(@Query("username") String username);

    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<UnderLineListBean_New> postFormUnderLineDetails(@Field("url") String url, @Field("data") String json);

    /**
     * The values are sent as the query keys "atta006" and "atta007" with "username", and the body
     * is empty.
     */
    @POST("whj/mobile/my/updatePic.html")
    Observable<CommenBean<ResponseBody>> updatePicture(@Query("username") String username, @Query("atta006") String atta006, @Query("atta007") String atta007);

    /**
     * The user key is "UserId" with a capital U, unlike "userId" elsewhere. Query keys are matched
     * exactly, so the capitalisation is part of the contract. getLearnRecord and getPracticeRecord
     * use the same key.
     */
    @POST("whj/record/examRecord.html")
    Observable<CommenBean<LearnExamHostoryBean>> getExamRecord(@Query("UserId") String userId, @Query("year") String year, @Query("pageSize") String pageSize, @Query("currentPage") String currentPage);


    /**
     * Arguments bind by position: userId, year, type, pageSize, then currentPage. Passing the
     * paging values in the wrong order swaps them silently because all are Strings.
     */
    @POST("whj/record/learnRecord.html")
    Observable<CommenBean<LearnHoursHistoryBean>> getLearnRecord(@Query("UserId") String userId, @Query("year") String year, @Query("type") String type, @Query("pageSize") String pageSize, @Query("currentPage") String currentPage);

    @POST("whj/mobile/archives/educationList.html")
    Observable<EducationListBean> getEducationList(@Query("username") String username);

    /**
     * This is the gateway form of getClassCenterCount, and both return
     * CommenBean<OnlineInteractCountBean>.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<OnlineInteractCountBean>> postFormInteractCount(@Field("url") String url, @Field("data") String json);

    /**
     * The photo is referenced by a URL string under "photourl" rather than uploaded, alongside
     * "paperid" and "userid".
     */
    @POST("whj/mobile/exam/examphoto.html")
    Observable<CommenBean<ResponseBody>> uploadExamPhoto(@Query("paperid") String paperId, @Query("userid") String userId, @Query("photourl") String photoUrl);
    //练习记录
    @POST("whj/record/cexamRecord.html")
    Observable<CommenBean<LearnPracticeHistoryBean>> getPracticeRecord(@Query("UserId") String userId, @Query("year") String year, @Query("pageSize") String pageSize, @Query("currentPage") String currentPage);

    /**
     * Five query keys are sent, and currentTime and duration travel as Strings exactly as the
     * caller formats them. The reply is an unparsed, buffered ResponseBody.
     */
    @POST("nnj/mobile/learn/saveLearningPrograss.html")
    Observable<ResponseBody> saveLearningProgress(@Query("userid") String userid, @Query("lcwr005") String lcwr005, @Query("lcwr002") String lcwr002, @Query("currentTime") String currentTime, @Query("duration") String duration);

    /**
     * This is a single "ids" query, and the reply decodes into PersonalinfoBean.
     */
    @POST("whj/mobile/archives/education.html")
    Observable<PersonalinfoBean> getEducation(@Query("ids") String ids);

    @POST("whj/mobile/TrainOnline/selectLearnactivityList.html")
    Observable<CommenBean<InteractClassBean>> getLearnActivityList(@Query("userId") String userId, @Query("classId") String classId);

    @POST("whj/onlineanswer/problemTipOff.html")
    Observable<CommenBean<ResponseBody>> reportProblem(@Query("content") String content, @Query("userId") String userId, @Query("qid") String qid);

    /**
     * Four query keys are sent, "userid", "username" and paging. postFormCertificateList returns
     * the same wrapped type.
     */
    @POST("system/whjScanning/userList.html")
    Observable<CommenBean<CertificateListBean>> getCertificateUsers(@Query("userid") String userId, @Query("username") String username, @Query("pageSize") String pageSize, @Query("currentPage") String currentPage);

    /**
     * This method shares the mtrain path and the "ids" key with getTrainRecord, so for the same
     * ids both send the same request. Here the reply is parsed as QualificationDeatilBean, while
     * getTrainRecord parses it as PersonalinfoBean.
     */
    @POST("whj/mobile/archives/mtrain.html")
    Observable<QualificationDeatilBean> getTrainDetail(@Query("ids") String ids);


    /**
     * This is the gateway form of getLearnActivityList, and both return
     * CommenBean<InteractClassBean>.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<InteractClassBean>> postFormInteractClassInfo(@Field("url") String url, @Field("data") String json);

    //修改密码
    @FormUrlEncoded
    @POST("whj/mobile/my/modifyPasswordAPP.html")
    Observable<CommenBean<ResponseBody>> changePassword(@Field("username") String username, @Field("oldPassword") String oldPassword, @Field("newPassword") String newPassword);


    //资源列表
    @POST("whj/resource/resourceList.html")
    Observable<CommenBean<SourceManageBean>> getResourceList(@Query("userId") String userId, @Query("currentPage") String currentPage, @Query("pageSize") String pageSize, @Query("resource_type_id") String sourceClass);

    /**
     * This method sends the same request as getTrainDetail for equal ids but decodes the reply
     * into PersonalinfoBean.
     */
    @POST("whj/mobile/archives/mtrain.html")
    Observable<PersonalinfoBean> getTrainRecord(@Query("ids") String ids);

    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<ResponseBody>> postFormActionResult(@Field("url") String url, @Field("data") String json);

    /**
     * The result is not wrapped in CommenBean, matching postFormGraduationExamList, and three
     * query keys are sent.
     */
    @POST("whj/mobile/TrainGraduation/graduationExam.html")
    Observable<GraduationExamListBean> getGraduationExam(@Query("leac001") String leac001, @Query("userId") String userId, @Query("pageName") String pageName);

    /**
     * This is a single "username" query, and the reply decodes into DananJobListBean.
     */
    @POST("whj/mobile/archives/postchangeList.html")
    Observable<DananJobListBean> getPostChangeList(@Query("username") String username);

    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<NewsNoticeListBean>> postFormNoticeList(@Field("url") String url, @Field("data") String json);

    /**
     * A "time" key is sent in addition to "userid" and "username", and the value is passed through
     * as the caller formats it.
     */
    @POST("whj/points/pointsRules.html")
    Observable<CommenBean<PointRules>> getPointsRules(@Query("userid") String userId, @Query("username") String username, @Query("time") String time);


    @POST("whj/mobile/archives/postchange.html")
    Observable<PersonalinfoBean> getPostChange(@Query("ids") String ids);

    /**
     * This is the gateway form of getMessageDetail, and both return
     * CommenBean<NewsNoticeDetailBean>.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<NewsNoticeDetailBean>> postFormNoticeDetail(@Field("url") String url, @Field("data") String json);

    /**
     * The classTime argument goes out under "dmsjd", the same key submitRollCall uses, and
     * signTime under "signtime".
     */
    @POST("whj/mobile/teachercall/studentList.html")
    Observable<CommenBean<List<StudentBean>>> getStudentList(@Query("classid") String classId, @Query("dmsjd") String classTime, @Query("signtime") String signTime);

    /**
     * This is a single "username" query, and the reply decodes into DananSkillBean.
     */
    @POST("whj/mobile/archives/skillcompetList.html")
    Observable<DananSkillBean> getSkillCompetList(@Query("username") String username);

    /**
     * This is the gateway form of getMessageCount, and both return CommenBean<NewsCountBean>.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<NewsCountBean>> postFormNewsCount(@Field("url") String url, @Field("data") String json);

    /**
     * The image is sent as a base64 string in the form field "picbase64", with "hz" and
     * "filename". Form encoding escapes base64's "+", "/" and "=" as %2B, %2F and %3D, so the body
     * grows by two bytes for each of those characters. With no explicit header, the default form
     * media type is used.
     */
    @FormUrlEncoded
    @POST("uploadApp/uploadpic.html")
    Observable<UploadheadImageBean> uploadPictureBase64(@Field("picbase64") String photo, @Field("hz") String hz, @Field("filename") String fileName);

    /**
     * This is a single "ids" query, and the reply decodes into PersonalinfoBean.
     */
    @POST("whj/mobile/archives/skillcompet.html")
    Observable<PersonalinfoBean> getSkillCompet(@Query("ids") String ids);

    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<ExamNewsListBean>> postFormExamNewsList(@Field("url") String url, @Field("data") String json);

    /**
     * Arguments bind by position with currentPage before pageSize, the reverse of most paged
     * methods here. A caller copying argument order from another method would swap the two values.
     */
    @POST("whj/mobile/archives/skillLevelList.html")
    Observable<CommenBean<SkillLevelBean>> getSkillLevelList(@Query("userId") String userId, @Query("currentPage") String currentPage, @Query("pageSize") String pageSize);
    /**
     * This is a single "username" query, and the reply decodes into DananSkillappralBean.
     */
    @POST("whj/mobile/archives/skillappraList.html")
    Observable<DananSkillappralBean> getSkillAppraisalList(@Query("username") String username);

    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<ExamNoticeListDetailBean>> postFormExamNoticeDetail(@Field("url") String url, @Field("data") String json);

    /**
     * This is a single "ids" query, and the reply decodes into PersonalinfoBean like the other
     * archive detail calls.
     */
    @POST("whj/mobile/archives/skillappra.html")
    Observable<PersonalinfoBean> getSkillAppraisal(@Query("ids") String ids);

    //课程中心搜索
    @POST("whj/mobile/learn/getLearnByRank.html")
    Observable<CourseCenterSearch2Bean> getLearnByRank(@Query("cata004") String cata004, @Query("cata008") String cata008);

    /**
     * The "type" query key is the only argument, and postFormAppVersion returns the same
     * CommenBean<AppVersion> type.
     */
    @POST("whj/mobile/AppVersion/selectAppVersion.html")
    Observable<CommenBean<AppVersion>> getAppVersion(@Query("type") String type);

    /**
     * This is the gateway form of getLearnByRank, and both return the unwrapped
     * CourseCenterSearch2Bean.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CourseCenterSearch2Bean> postFormCourseSearch2(@Field("url") String url, @Field("data") String json);

    @POST("whj/onlineanswer/toDetail.html")
    Observable<CommenBean<QuestionDetailBean>> getQuestionDetail(@Query("id") String id);

    /**
     * The subjects argument is sent under the key "subjecs" exactly as spelled, with "cata004".
     */
    @POST("whj/mobile/learn/getLowerLevel.html")
    Observable<CourseCenterSearch3Bean> getLowerLevelCourses(@Query("cata004") String cata004, @Query("subjecs") String subjects);

    /**
     * Only "qid" is sent, and the reply is wrapped in CommenBean<ResponseBody>.
     */
    @POST("whj/onlineanswer/updSolution.html")
    Observable<CommenBean<ResponseBody>> updateSolution(@Query("qid") String qid);

    /**
     * This is the gateway form of getLowerLevelCourses, and both return CourseCenterSearch3Bean.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CourseCenterSearch3Bean> postFormCourseSearch3(@Field("url") String url, @Field("data") String json);

    @POST("whj/onlineanswer/exportList.html")
    Observable<CommenBean<SpecialistBean>> exportSpecialistList(@Query("major") String major);

    /**
     * This is the gateway form of getLearnList, and both return the unwrapped CourseCenterBean.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CourseCenterBean> postFormCourseCenter(@Field("url") String url, @Field("data") String json);


    /**
     * This is a single "username" query that returns CommenBean<ResponseBody>.
     */
    @POST("whj/mobile/integral/loginIntegral.html")
    Observable<CommenBean<ResponseBody>> loginIntegral(@Query("username") String username);

    /**
     * This is the gateway form of getLearnListDetail, and both return ResCourseDetailData.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<ResCourseDetailData> postFormCourseDetail(@Field("url") String url, @Field("data") String json);

    /**
     * The Java parameter is named userId, but its value is sent under the query key "username".
     */
    @POST("whj/points/thrDayData.html")
    Observable<CommenBean<PointDetailListBean>> getThreeDayPoints(@Query("username") String userId);

    /**
     * This is the gateway form of getLessonsInLearning, and both return
     * CommenBean<MyCourseListBean>.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<MyCourseListBean>> postFormMyCourseList(@Field("url") String url, @Field("data") String json);

    /**
     * This method reuses the capitalised "UserId" key shared with the record queries.
     * postFormHoursType returns the same type.
     */
    @POST("whj/record/getType.html")
    Observable<CommenBean<LearnHoursTypeBean>> getHoursType(@Query("UserId") String userId);

    /**
     * Two query keys are sent, "username" and "currId", the same currId key that
     * getLearnListDetail uses.
     */
    @POST("whj/mobile/learn/selectCource.html")
    Observable<CommenBean<ResponseBody>> selectCourse(@Query("username") String username, @Query("currId") String currId);

    //点名列表
    @POST("whj/mobile/teachercall/classList.html")
    Observable<CommenBean<List<RollUnderClassBean>>> getRollUnderClasses(@Query("teacherid") String teacherId);

    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<ResponseBody>> postFormTeacherAction(@Field("url") String url, @Field("data") String json);

    /**
     * Only "classid" is sent, and the wrapped payload is read as a list of strings.
     */
    @POST("whj/mobile/teachercall/lsdmList.html")
    Observable<CommenBean<List<String>>> getRollStringList(@Query("classid") String classid);

    /**
     * This is the gateway form of getLearnCount, and both return CommenBean<LearnCountBean>.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<LearnCountBean>> postFormLearnCount(@Field("url") String url, @Field("data") String json);

    /**
     * Only "userid" is sent, and the wrapped payload is decoded as a single String.
     */
    @POST("system/whjScanning/certificateIsAllow.html")
    Observable<CommenBean<String>> isCertificateAllowed(@Query("userid") String userid);

    /**
     * This is the gateway form of getTrainCount, and both return CommenBean<TrainCountBean>.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("jk/")
    Observable<CommenBean<TrainCountBean>> postFormTrainCount(@Field("url") String url, @Field("data") String json);

}
