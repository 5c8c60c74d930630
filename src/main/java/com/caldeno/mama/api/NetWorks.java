/*
 * Turns calls made from app code into HTTP requests and hands the results back through subscriber
 * callbacks. A caller invokes a static wrapper with request arguments and a BaseSubscriber. The
 * wrapper asks api() for the current Retrofit proxy of Api, calls the matching interface method to
 * get an Observable, and passes both to call(). call() starts the request off the main thread and
 * delivers the converted result or the error to the subscriber. The only shared state is the
 * cached proxy and the base URL it was built from, and both are read and written under the class
 * lock in api(). No setup call is needed first: the first wrapper call builds the proxy, and later
 * calls reuse it until UrlConfig.BASE_URL holds a different string.
 */
package com.caldeno.mama.api;

import com.caldeno.mama.bean.AddressAreas;
import com.caldeno.mama.bean.AddressBean;
import com.caldeno.mama.bean.Advertisement;
import com.caldeno.mama.bean.ApplyForTrial;
import com.caldeno.mama.bean.ArticleDetailBean;
import com.caldeno.mama.bean.BabyFoodClasses;
import com.caldeno.mama.bean.CategoryList;
import com.caldeno.mama.bean.ChatVideoInfo;
import com.caldeno.mama.bean.CircleCategory;
import com.caldeno.mama.bean.CollegeCourseNonLivestreamingNo;
import com.caldeno.mama.bean.CollegeCourseNonProfessional;
import com.caldeno.mama.bean.CollegeCourseNonProfessionalArticle;
import com.caldeno.mama.bean.CollegeCourseSpecialty;
import com.caldeno.mama.bean.CollegeCourseSpecialtyDetails;
import com.caldeno.mama.bean.CollegeStayonin;
import com.caldeno.mama.bean.CollegeSubjectDetail;
import com.caldeno.mama.bean.CommentDegree;
import com.caldeno.mama.bean.CommentErObject;
import com.caldeno.mama.bean.CommentObject;
import com.caldeno.mama.bean.CommunityCenterBean;
import com.caldeno.mama.bean.CommunityCircleAllCircle;
import com.caldeno.mama.bean.CommunityCircleBean;
import com.caldeno.mama.bean.CommunityCircleList;
import com.caldeno.mama.bean.CommunityCircleRecommend;
import com.caldeno.mama.bean.CommunityCircleResult;
import com.caldeno.mama.bean.CommunityMyCircle;
import com.caldeno.mama.bean.CommunityPost;
import com.caldeno.mama.bean.CommunityPostResult;
import com.caldeno.mama.bean.CommunityRepliesInside;
import com.caldeno.mama.bean.CommunityRepliesOutside;
import com.caldeno.mama.bean.CommunityTarento;
import com.caldeno.mama.bean.CommunityUserAttention;
import com.caldeno.mama.bean.CommunityVistorInit;
import com.caldeno.mama.bean.CommunityVoteProject;
import com.caldeno.mama.bean.Coupon;
import com.caldeno.mama.bean.EasyStewardOrderModifyAmount;
import com.caldeno.mama.bean.HolidaysBean;
import com.caldeno.mama.bean.Home3Result;
import com.caldeno.mama.bean.HomeSubscriptionResult;
import com.caldeno.mama.bean.HomeTopInfo;
import com.caldeno.mama.bean.HotEvents;
import com.caldeno.mama.bean.ImageWidthHeight;
import com.caldeno.mama.bean.IntegralBean;
import com.caldeno.mama.bean.InterviewResult;
import com.caldeno.mama.bean.JournalFamilyBean;
import com.caldeno.mama.bean.JournalFamilyResult;
import com.caldeno.mama.bean.JournalRecordBean;
import com.caldeno.mama.bean.JournalRecordOnlyBean;
import com.caldeno.mama.bean.JournalRoleTags;
import com.caldeno.mama.bean.JournalVaccine;
import com.caldeno.mama.bean.LabelBean;
import com.caldeno.mama.bean.LoginResult;
import com.caldeno.mama.bean.MotherFoodBean;
import com.caldeno.mama.bean.MyHotEvents;
import com.caldeno.mama.bean.NewHomeResult;
import com.caldeno.mama.bean.NewsMainAll;
import com.caldeno.mama.bean.NurseAccompanyOrder;
import com.caldeno.mama.bean.NurseBaseBean;
import com.caldeno.mama.bean.NurseComboBean;
import com.caldeno.mama.bean.NurseDetails;
import com.caldeno.mama.bean.NurseInterview;
import com.caldeno.mama.bean.NurseInterviewOrder;
import com.caldeno.mama.bean.NurseJobAndMobile;
import com.caldeno.mama.bean.NurseOrderResh;
import com.caldeno.mama.bean.NurseSearchInit;
import com.caldeno.mama.bean.NurseSearchInit1;
import com.caldeno.mama.bean.Offer;
import com.caldeno.mama.bean.OfferList;
import com.caldeno.mama.bean.OptimizingClassTwoBean;
import com.caldeno.mama.bean.OptimizingResult;
import com.caldeno.mama.bean.OptimizinggoodsClassOne;
import com.caldeno.mama.bean.OptimizinggoodsClassTwo;
import com.caldeno.mama.bean.Order;
import com.caldeno.mama.bean.OrderBean;
import com.caldeno.mama.bean.OrderComments;
import com.caldeno.mama.bean.OrderListsBean;
import com.caldeno.mama.bean.OrderServerListBean;
import com.caldeno.mama.bean.OvulatoryPeriodBean;
import com.caldeno.mama.bean.Picc;
import com.caldeno.mama.bean.PojectPrice;
import com.caldeno.mama.bean.ProbationExperience;
import com.caldeno.mama.bean.ProbationNow;
import com.caldeno.mama.bean.ProbationResult;
import com.caldeno.mama.bean.RandomCode;
import com.caldeno.mama.bean.ScoreBean;
import com.caldeno.mama.bean.ScoreJifenBean;
import com.caldeno.mama.bean.ScoreRules;
import com.caldeno.mama.bean.SearchResultInner;
import com.caldeno.mama.bean.SearchResultOutside;
import com.caldeno.mama.bean.ServerOrderLogistics;
import com.caldeno.mama.bean.ServerOrderRefund;
import com.caldeno.mama.bean.ServiceColumn;
import com.caldeno.mama.bean.ShopGoodsList;
import com.caldeno.mama.bean.ShopOrderBean;
import com.caldeno.mama.bean.ShopOrderComments;
import com.caldeno.mama.bean.ShopOrderPayMeg;
import com.caldeno.mama.bean.ShopStoreDetail;
import com.caldeno.mama.bean.ShopStoreExamples;
import com.caldeno.mama.bean.ShopStoreGoods;
import com.caldeno.mama.bean.ShopingStoreListInit;
import com.caldeno.mama.bean.ShoppingCart;
import com.caldeno.mama.bean.ShoppingRecommend;
import com.caldeno.mama.bean.ShoppingResult;
import com.caldeno.mama.bean.ShoppingShop;
import com.caldeno.mama.bean.SignBean;
import com.caldeno.mama.bean.Skill;
import com.caldeno.mama.bean.StewardAddOrder;
import com.caldeno.mama.bean.StewardAddOrderFrom;
import com.caldeno.mama.bean.StewardAddOrderTime;
import com.caldeno.mama.bean.StewardIndexMeals;
import com.caldeno.mama.bean.StewardLabel;
import com.caldeno.mama.bean.StewardOpenCity;
import com.caldeno.mama.bean.StewardOrder;
import com.caldeno.mama.bean.StewardOrderSchedule;
import com.caldeno.mama.bean.StewardResult;
import com.caldeno.mama.bean.StoreExampleDetailBean;
import com.caldeno.mama.bean.SubObject;
import com.caldeno.mama.bean.SubscribeBean;
import com.caldeno.mama.bean.TitleUrlBean;
import com.caldeno.mama.bean.ToolsBean;
import com.caldeno.mama.bean.ToolsUrlBean;
import com.caldeno.mama.bean.TrialReport;
import com.caldeno.mama.bean.UserCircleBean;
import com.caldeno.mama.bean.UserInfoNetEasy;
import com.caldeno.mama.bean.UserInfos;
import com.caldeno.mama.bean.VipCustomizeResult;
import com.caldeno.mama.bean.VipHome;
import com.caldeno.mama.bean.VipSettlement;
import com.caldeno.mama.bean.WishListResult;
import com.caldeno.mama.bean.WithdrawInitBean;
import com.caldeno.mama.bean.WithdrawListBean;
import com.caldeno.mama.bean.WithdrawalDeatailBean;
import com.google.gson.JsonElement;
import java.util.List;
import okhttp3.ResponseBody;

import retrofit2.converter.gson.BaseSubscriber;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.caldeno.mama.UrlConfig;

/**
 * Every backend call: Api holds the paths, each static method subscribes its subscriber on the io
 * thread and delivers on the main thread. The service is rebuilt when UrlConfig.BASE_URL changes.
 */
public class NetWorks {

    interface Api {
        @FormUrlEncoded @POST("app/hotevents/activitySign") Observable<String> activitySign(@Field("eventId") Object eventId, @Field("key") String key);
        /**
         * Here eventId is a primitive int, so unlike the Object eventId of activitySign it cannot
         * be null and is always in the body; 7 is sent as eventId=7. tvPhone and nickName are
         * percent-encoded by the form encoder. Spaces, '&' or non-ASCII text in a nickname
         * therefore arrive as one value and do not split the body into extra pairs.
         */
        @FormUrlEncoded @POST("app/hotevents/activtesApply") Observable<String> activtesApply(@Field("eventId") int eventId, @Field("tvPhone") String tvPhone, @Field("nickName") String nickName);
        /**
         * quantity and goodsId are boxed Integers and limitId is an Object, so a caller can pass
         * null for any of them and that field is left out of the request. The server sees
         * name=value pairs, so the parameter order matters only to Java callers. The wrapper below
         * passes its arguments by position, so if this order changes the wrapper must change with
         * it.
         */
        @FormUrlEncoded @POST("app/shopping/addGoodsCart") Observable<String> addGoodsCart(@Field("quantity") Integer quantity, @Field("goodsId") Integer goodsId, @Field("units") String units, @Field("limitId") Object limitId);
        @FormUrlEncoded @POST("app/account/addStore") Observable<String> addStore(@Field("inviteCode") String inviteCode);
        @FormUrlEncoded @POST("app/home/addWish") Observable<String> addWish(@Field("nurseJobId") Object nurseJobId, @Field("startTime") String startTime, @Field("endTime") String endTime);
        @FormUrlEncoded @POST("app/address/addressDelete") Observable<String> addressDelete(@Field("addressId") String addressId);
        /**
         * page and pageSize are sent as strings, so the caller formats them: "1" and "20" give
         * page=1&pageSize=20. Retrofit reads the generic return type by reflection, so the
         * response converter is asked for a List of ToolsUrlBean rather than an untyped list.
         */
        @FormUrlEncoded @POST("app/tools/babyFoodList") Observable<List<ToolsUrlBean>> babyFoodList(@Field("typeValue") String typeValue, @Field("classId") String classId, @Field("page") String page, @Field("pageSize") String pageSize);
        @FormUrlEncoded @POST("app/account/cancleOrder") Observable<String> cancleOrder(@Field("orderId") String orderId);
        /**
         * categoryId is an Object and the two paging values are Integers; any of them may be null
         * and is then omitted. This call and carefullyGroupMoreList on the next line share the
         * app/steward/ prefix but return different element types (StewardIndexMeals here,
         * CategoryList there), so their results cannot be handled by the same subscriber type.
         */
        @FormUrlEncoded @POST("app/steward/carefullyGroupDetails") Observable<List<StewardIndexMeals>> carefullyGroupDetails(@Field("categoryId") Object categoryId, @Field("pageIndex") Integer pageIndex, @Field("pageSize") Integer pageSize);
        @FormUrlEncoded @POST("app/steward/carefullyGroupMoreList") Observable<List<CategoryList>> carefullyGroupMoreList(@Field("pageIndex") Integer pageIndex, @Field("pageSize") Integer pageSize);
        /**
         * remarksJson, goodsCartIds and storeCoupons are each one String field. Whatever text the
         * caller builds, such as a JSON array or a comma-joined id list, is form-encoded as a
         * single value: quotes and brackets are percent-encoded on the wire and decoded by the
         * server's form parser. Nothing here splits or repeats values, unlike the List fields of
         * stewardOrderAddOrder.
         */
        @FormUrlEncoded @POST("app/shopping/cartGoodsChoose2Pay") Observable<List<OrderServerListBean>> cartGoodsChoose2Pay(@Field("addressText") String addressText, @Field("goodsCartIds") String goodsCartIds, @Field("remarksJson") String remarksJson, @Field("phone") String phone, @Field("receiverName") String receiverName, @Field("source") String source, @Field("storeCoupons") String storeCoupons);
        @FormUrlEncoded @POST("app/shopping/cartGoodsChooseIds") Observable<List<ShoppingCart>> cartGoodsChooseIds(@Field("ids") String ids);
        @FormUrlEncoded @POST("app/community/centerHead") Observable<CommunityCenterBean> centerHead(@Field("id") String id);
        @FormUrlEncoded @POST("app/community/centerHistoryList") Observable<List<CommunityPost>> centerHistoryList(@Field("lastCreateTime") String lastCreateTime, @Field("nurseId") String nurseId, @Field("id") String id, @Field("pageNo") String pageNo, @Field("pageSize") String pageSize);
        /**
         * The response body is converted straight to an Integer. The converter must be able to
         * read the body as a single number; a body it cannot read reaches the subscriber's onError
         * on the main thread, not onNext. Any of the eight profile fields passed as null is left
         * out, so a caller can send any subset of them.
         */
        @FormUrlEncoded @POST("app/account/changeInfo") Observable<Integer> changeInfo(@Field("mobile") String mobile, @Field("birth") String birth, @Field("username") String username, @Field("header") String header, @Field("nickname") String nickname, @Field("preDate") String preDate, @Field("sex") String sex, @Field("mumStatus") String mumStatus);
        @FormUrlEncoded @POST("app/account/changePwd") Observable<String> changePwd(@Field("oldPwd") String oldPwd, @Field("newPwd") String newPwd);
        @FormUrlEncoded @POST("app/system/checkCityAccess") Observable<String> checkCityAccess(@Field("locatedCity") String locatedCity);
        @GET("app/community/circleAllCircle") Observable<List<CommunityCircleAllCircle>> circleAllCircle();
        @GET("app/community/circleHomeBlock") Observable<CommunityMyCircle> circleHomeBlock();
        @FormUrlEncoded @POST("app/community/circleHomeList") Observable<List<CommunityPost>> circleHomeList(@Field("page") Integer page, @Field("pageSize") Integer pageSize);
        @GET("app/community/circleHomeResult") Observable<CommunityCircleResult> circleHomeResult();
        @FormUrlEncoded @POST("app/community/circleblockDetails") Observable<CommunityPost> circleblockDetails(@Field("postId") String postId);
        @FormUrlEncoded @POST("app/community/circleblockHead") Observable<CommunityCircleList> circleblockHead(@Field("circleId") String circleId);
        /**
         * The page number goes out as currentPage here, while other paged calls in this interface
         * name it page, pageNo, pageNum, pageIndex or requestPage. The server reads whichever name
         * the annotation gives. Paging code shared between screens must therefore keep each
         * method's own field name; it cannot assume one common key.
         */
        @FormUrlEncoded @POST("app/community/circleblockList") Observable<List<CommunityPost>> circleblockList(@Field("circleId") String circleId, @Field("sortType") String sortType, @Field("currentPage") String currentPage, @Field("pageSize") String pageSize);
        @FormUrlEncoded @POST("app/status/collectNews") Observable<String> collectNews(@Field("articleId") String articleId, @Field("status") String status);
        @FormUrlEncoded @POST("app/account/collectionForumList") Observable<List<CommunityPost>> collectionForumList(@Field("pageIndex") String pageIndex, @Field("pageSize") String pageSize);
        /**
         * The second field is named toString, and so is the Java parameter. Parameters and methods
         * live in separate namespaces in Java, so the parameter does not hide Object.toString();
         * it only sets the form key, giving toString=<text> in the body.
         */
        @FormUrlEncoded @POST("app/status/commentFirst") Observable<Integer> commentFirst(@Field("articleId") String articleId, @Field("toString") String toString);
        @FormUrlEncoded @POST("app/account/commentForPay") Observable<Integer> commentForPay(@Field("comment") String comment, @Field("images") String images, @Field("job") String job, @Field("nurseId") String nurseId, @Field("orderId") String orderId, @Field("rating") int rating);
        /**
         * score is the only primitive among these twenty fields, so it is always sent. Every
         * String score, extra1 to extra3, imageNames and the ids may be null, and a null one
         * disappears from the body. Java matches arguments by position, so a call with many
         * adjacent Strings is easy to shift by one place. The wrapper passes them through in
         * exactly this order.
         */
        @FormUrlEncoded @POST("app/home/commentForPay2") Observable<Integer> commentForPay2(@Field("selectedTagIds") String selectedTagIds, @Field("babyLoveScore") String babyLoveScore, @Field("careSkillScore") String careSkillScore, @Field("carefulnessScore") String carefulnessScore, @Field("babyCareScore") String babyCareScore, @Field("patienceScore") String patienceScore, @Field("appearanceScore") String appearanceScore, @Field("commentContent") String commentContent, @Field("imageNames") String imageNames, @Field("job") String job, @Field("nurseId") String nurseId, @Field("orderId") String orderId, @Field("score") int score, @Field("extra1") String extra1, @Field("extra2") String extra2, @Field("extra3") String extra3, @Field("communicationScore") String communicationScore, @Field("professionalScore") String professionalScore, @Field("affinityScore") String affinityScore, @Field("mealScore") String mealScore);
        @FormUrlEncoded @POST("app/status/commentSecfond") Observable<Integer> commentSecfond(@Field("replyToId") String replyToId, @Field("content") String content);
        /**
         * Like commentForPay2, this sends an overall int score next to String sub-scores: score 5
         * and hygieneScore "4" both go out as plain text fields. The result here is a String
         * rather than an Integer. Its field set differs from commentForPay2 and submitComment, so
         * the three comment submissions cannot share one argument list.
         */
        @FormUrlEncoded @POST("app/home/commentSecondStep") Observable<String> commentSecondStep(@Field("professionalSkillScore") String professionalSkillScore, @Field("serviceAwarenessScore") String serviceAwarenessScore, @Field("dietHealthScore") String dietHealthScore, @Field("hygieneScore") String hygieneScore, @Field("communicationScore") String communicationScore, @Field("earlyEducationScore") String earlyEducationScore, @Field("firstAidScore") String firstAidScore, @Field("score") int score, @Field("content") String content, @Field("nurseLabel") String nurseLabel, @Field("images") String images, @Field("realName") String realName, @Field("orderId") String orderId, @Field("nurseId") String nurseId, @Field("job") String job);
        @FormUrlEncoded @POST("app/status/commentZan") Observable<String> commentZan(@Field("id") String id, @Field("action") String action);
        @FormUrlEncoded @POST("app/community/communityPostCollect") Observable<String> communityPostCollect(@Field("postId") String postId);
        @FormUrlEncoded @POST("app/community/communityPostSerch") Observable<List<CommunityPost>> communityPostSerch(@Field("keyword") String keyword, @Field("pageNum") String pageNum, @Field("pageSize") String pageSize);
        @FormUrlEncoded @POST("app/community/communityPostUserDel") Observable<String> communityPostUserDel(@Field("selectedPostId") String selectedPostId);
        @FormUrlEncoded @POST("app/community/communityReplyUserDel") Observable<String> communityReplyUserDel(@Field("replyId") String replyId);
        /**
         * couponId is a primitive int, so it is always sent, even 0 as couponId=0. It cannot be
         * left out, unlike the Integer couponId of goodsOrderPay or stewardSuitAddOrder, which is
         * omitted when null.
         */
        @FormUrlEncoded @POST("app/steward/couponGet") Observable<String> couponGet(@Field("couponId") int couponId, @Field("source") String source);
        @FormUrlEncoded @POST("app/address/defaultAddress") Observable<String> defaultAddress(@Field("selectedAddressId") String selectedAddressId);
        @FormUrlEncoded @POST("app/journal/deleteBabyById") Observable<String> deleteBabyById(@Field("userInfoId") String userInfoId);
        @FormUrlEncoded @POST("app/status/deleteComment") Observable<String> deleteComment(@Field("commentId") String commentId);
        /**
         * deleteJounalById and deleteVaccine both send one String field named recordId to
         * different paths under app/journal/. The same id text therefore reaches a different
         * endpoint depending only on which method is called.
         */
        @FormUrlEncoded @POST("app/journal/deleteJounalById") Observable<String> deleteJounalById(@Field("recordId") String recordId);
        @FormUrlEncoded @POST("app/journal/deleteMemeber") Observable<String> deleteMemeber(@Field("familyId") String familyId, @Field("memberId") Object memberId);
        @FormUrlEncoded @POST("app/account/deleteOrder") Observable<String> deleteOrder(@Field("orderId") String orderId);
        @FormUrlEncoded @POST("app/account/deleteOrderRecord") Observable<String> deleteOrderRecord(@Field("orderId") String orderId);
        @FormUrlEncoded @POST("app/journal/deleteVaccine") Observable<String> deleteVaccine(@Field("recordId") String recordId);
        @FormUrlEncoded @POST("app/account/deleteWish") Observable<String> deleteWish(@Field("wishId") String wishId);
        /**
         * storeExampleId is an int, so it is always present. getStoreExampleDetail further down
         * sends the same field name to another path under app/shopping/ and gets back a
         * StoreExampleDetailBean instead of the String converted here.
         */
        @FormUrlEncoded @POST("app/shopping/detailHtmlCode") Observable<String> detailHtmlCode(@Field("storeExampleId") int storeExampleId);
        @FormUrlEncoded @POST("app/home/disSubscribeNews") Observable<String> disSubscribeNews(@Field("subjectId") String subjectId);
        @GET("download/version.json") Observable<ResponseBody> downloadFileWithUrl();
        @FormUrlEncoded @POST("app/college/easyCollegeNomajorcourseDetail") Observable<CollegeCourseNonLivestreamingNo> easyCollegeNomajorcourseDetail(@Field("courseId") int courseId);
        @FormUrlEncoded @POST("app/college/easyCollegeSubjectDetail") Observable<CollegeSubjectDetail> easyCollegeSubjectDetail(@Field("subjectId") Integer subjectId);
        @FormUrlEncoded @POST("app/college/easyhousecourseCourseconn") Observable<String> easyhousecourseCourseconn(@Field("courseId") Integer courseId);
        @FormUrlEncoded @POST("app/college/easyhousecourseDetails") Observable<CollegeCourseNonProfessionalArticle> easyhousecourseDetails(@Field("courseId") Integer courseId);
        @GET("app/steward/easymanageLlistmeal") Observable<List<StewardIndexMeals>> easymanageLlistmeal();
        @FormUrlEncoded @POST("app/steward/easymanageindex") Observable<StewardResult> easymanageindex(@Field("city") String city);
        /**
         * sex is an int here and in journalAddChild, so it is always sent. This call names its
         * record with the String userInfoId. journalAddChild instead sends an int familyId and no
         * userInfoId, so the two calls do not accept the same arguments.
         */
        @FormUrlEncoded @POST("app/journal/editChild") Observable<String> editChild(@Field("babyName") String babyName, @Field("sex") int sex, @Field("avatarUrl") String avatarUrl, @Field("birthday") String birthday, @Field("userInfoId") String userInfoId);
        /**
         * extra1 and extra2 are Objects, and each is converted to one text value. Retrofit decides
         * whether to repeat a field from the declared parameter type, not from the runtime value.
         * A List passed here is therefore sent once as its toString() output, for example [1, 2],
         * and not as repeated fields.
         */
        @FormUrlEncoded @POST("app/journal/editFamillyInfo") Observable<String> editFamillyInfo(@Field("familyName") String familyName, @Field("extra1") Object extra1, @Field("extra2") Object extra2, @Field("familyId") String familyId);
        @FormUrlEncoded @POST("app/journal/editUserRole") Observable<String> editUserRole(@Field("selectedRoleName") String selectedRoleName, @Field("userId") Integer userId, @Field("recordId") Integer recordId);
        @FormUrlEncoded @POST("app/system/errorReport") Observable<String> errorReport(@Field("message") String message);
        @FormUrlEncoded @POST("app/account/findPwd") Observable<String> findPwd(@Field("mobile") String mobile, @Field("ysm1") String ysm1, @Field("ysm2") String ysm2, @Field("mobileId") String mobileId);
        @FormUrlEncoded @POST("app/address/getAddressList") Observable<List<AddressBean>> getAddressList(@Field("pageFrom") String pageFrom, @Field("pageNo") String pageNo, @Field("pageSize") String pageSize);
        @GET("app/home/getAddressLoadAll") Observable<AddressAreas> getAddressLoadAll();
        @GET("app/community/getAllCircle") Observable<CommunityCircleRecommend> getAllCircle();
        /**
         * JsonElement leaves the response as a JSON tree with no bean type, so the subscriber has
         * to walk it. Most other calls here ask the converter for a specific bean, list, String or
         * number.
         */
        @GET("app/address/getAllOpenCity") Observable<JsonElement> getAllOpenCity();
        @FormUrlEncoded @POST("app/journal/getAllRoleByFamilly") Observable<List<JournalRoleTags>> getAllRoleByFamilly(@Field("familyId") String familyId);
        @FormUrlEncoded @POST("app/system/getArtcleDetail") Observable<ArticleDetailBean> getArtcleDetail(@Field("sourceId") String sourceId);
        /**
         * pageSize comes before page in this parameter list, the reverse of most paged calls here.
         * A caller passing (articleId, "1", "20") asks for page 20 with a page size of 1.
         * getArticleErComment on the next line uses the same order.
         */
        @FormUrlEncoded @POST("app/status/getArticleComment") Observable<CommentObject> getArticleComment(@Field("articleId") String articleId, @Field("pageSize") String pageSize, @Field("page") String page);
        @FormUrlEncoded @POST("app/status/getArticleErComment") Observable<CommentErObject> getArticleErComment(@Field("rootCommentId") String rootCommentId, @Field("pageSize") String pageSize, @Field("page") String page);
        /**
         * endDateText is the second parameter and startDateText the eighth, with five other
         * Strings between them. All ten are Strings, so an argument in the wrong place still
         * compiles. Callers have to match arguments by name rather than assume start comes before
         * end.
         */
        @FormUrlEncoded @POST("app/shoppingmall/getAssistantOrder") Observable<NurseAccompanyOrder> getAssistantOrder(@Field("homeAddress") String homeAddress, @Field("endDateText") String endDateText, @Field("hospitalAddress") String hospitalAddress, @Field("projectId") String projectId, @Field("phone") String phone, @Field("careType") String careType, @Field("name") String name, @Field("startDateText") String startDateText, @Field("source") String source, @Field("city") String city);
        @FormUrlEncoded @POST("app/tools/getBcSearch") Observable<List<TitleUrlBean>> getBcSearch(@Field("searchText") String searchText);
        @FormUrlEncoded @POST("app/tools/getBmodeWords") Observable<List<TitleUrlBean>> getBmodeWords(@Field("count") String count);
        @GET("app/community/getCircleCategory") Observable<List<CircleCategory>> getCircleCategory();
        @FormUrlEncoded @POST("app/home/getComboDetail") Observable<NurseComboBean> getComboDetail(@Field("comboId") String comboId);
        @GET("app/home/getCommentTags") Observable<List<CommentDegree>> getCommentTags();
        @FormUrlEncoded @POST("app/vip/getCoupon") Observable<String> getCoupon(@Field("itemId") String itemId);
        @FormUrlEncoded @POST("app/steward/getDefaultAddress") Observable<AddressBean> getDefaultAddress(@Field("page") String page);
        @FormUrlEncoded @POST("app/user/getDownAcount") Observable<String> getDownAcount(@Field("id") String id);
        @GET("app/duiBa/autologin") Observable<String> getDuiBa();
        @FormUrlEncoded @POST("app/account/getFindWithdrawalSMSCodee") Observable<String> getFindWithdrawalSMSCodee(@Field("mobileKey") String mobileKey);
        /**
         * token, confirmPassword and yzm are sent as form fields in the POST body, not in the URL,
         * so they do not appear in the request line. getResetWithdrawal further down sends the
         * same three-field shape with confirmNewPassword instead of confirmPassword.
         */
        @FormUrlEncoded @POST("app/account/getGoSetWithdrawalPwd") Observable<String> getGoSetWithdrawalPwd(@Field("token") String token, @Field("confirmPassword") String confirmPassword, @Field("yzm") String yzm);
        @FormUrlEncoded @POST("app/home/getGoldYS") Observable<List<NurseBaseBean>> getGoldYS(@Field("typeId") String typeId);
        @FormUrlEncoded @POST("app/shopping/getGoodsCollection") Observable<String> getGoodsCollection(@Field("goodsId") Integer goodsId);
        @FormUrlEncoded @POST("app/account/getGoodsCollectionList") Observable<List<ShopGoodsList>> getGoodsCollectionList(@Field("pageNumber") int pageNumber);
        @GET("app/advertisement/home") Observable<Advertisement> getHomeAdvertisement();
        @FormUrlEncoded @POST("app/home/getHomeDataByPage") Observable<OfferList> getHomeDataByPage(@Field("pager") String pager);
        @FormUrlEncoded @POST("app/home/getHomeResult") Observable<NewHomeResult> getHomeResult(@Field("city") String city);
        @FormUrlEncoded @POST("app/home/getHomeTopInfo") Observable<HomeTopInfo> getHomeTopInfo(@Field("city") String city);
        @GET("app/account/getInit") Observable<WithdrawInitBean> getInit();
        /**
         * interviewId is an Object here, a String in getUserId, an Integer in getVideoRoomName and
         * an int in interviewManagerCreateGroupName and interviewMangerComment. The value 15 or
         * "15" sends interviewId=15 in every case. Only the int versions can never be left out;
         * the others omit the field when given null.
         */
        @FormUrlEncoded @POST("app/home/getInterviewResult") Observable<InterviewResult> getInterviewResult(@Field("interviewId") Object interviewId);
        @FormUrlEncoded @POST("app/account/getModify") Observable<String> getModify(@Field("confirmPassword") String confirmPassword, @Field("originPassword") String originPassword);
        @GET("app/tools/getMotherFood") Observable<List<MotherFoodBean>> getMotherFood();
        @FormUrlEncoded @POST("app/tools/getMotherFoodList") Observable<List<ToolsUrlBean>> getMotherFoodList(@Field("typeId") int typeId, @Field("pageNum") String pageNum, @Field("pageSize") String pageSize);
        @FormUrlEncoded @POST("app/hotevents/getMyHotEventsList") Observable<List<MyHotEvents>> getMyHotEventsList(@Field("page") String page, @Field("pageSize") String pageSize);
        @GET("app/home/getOrderFreePay") Observable<List<String>> getOrderFreePay();
        @FormUrlEncoded @POST("app/account/getOrderRecord") Observable<List<ShopOrderBean>> getOrderRecord(@Field("page") String page, @Field("pageSize") String pageSize);
        @FormUrlEncoded @POST("app/tools/getOvulatoryPeriod") Observable<List<OvulatoryPeriodBean>> getOvulatoryPeriod(@Field("days") String days, @Field("zhouqi") String zhouqi, @Field("time") String time);
        /**
         * The element type is the nested class VipHome.Suit, so the converter builds a list of
         * that class. Changing VipHome's inner type changes what this call can parse, even though
         * nothing here names VipHome's outer fields.
         */
        @GET("app/status/getPersonalList") Observable<List<VipHome.Suit>> getPersonalList();
        @GET("app/home/getPicc") Observable<Picc> getPicc();
        @GET("app/account/getQiniuToken") Observable<String> getQiniuToken();
        /**
         * getRandom posts mobile, scene and smsvalidationKey to app/hotevents/ and returns a
         * String. getRandom2 on the next line posts phone, type and requestTag to app/user/ and
         * returns a RandomCode. Switching from one to the other changes the path, the field names
         * and the result type the subscriber must accept.
         */
        @FormUrlEncoded @POST("app/hotevents/getRandom") Observable<String> getRandom(@Field("mobile") String mobile, @Field("scene") String scene, @Field("smsvalidationKey") String smsvalidationKey);
        @FormUrlEncoded @POST("app/user/getRandom2") Observable<RandomCode> getRandom2(@Field("phone") String phone, @Field("type") String type, @Field("requestTag") String requestTag);
        @FormUrlEncoded @POST("app/home/getRecommendGoods") Observable<OptimizingResult> getRecommendGoods(@Field("typeId") String typeId);
        @FormUrlEncoded @POST("app/account/getResetWithdrawal") Observable<String> getResetWithdrawal(@Field("token") String token, @Field("confirmNewPassword") String confirmNewPassword, @Field("yzm") String yzm);
        @GET("app/vip/getScore") Observable<IntegralBean> getScore();
        /**
         * The fee is converted to a Double. job is an Object, so the number 2 and the text "2"
         * send the same job=2. Here startDate2 comes before endDate2, while toCheckOrder takes
         * endDate2 first, so the two calls cannot share positional arguments.
         */
        @FormUrlEncoded @POST("app/home/getServeFee") Observable<Double> getServeFee(@Field("job") Object job, @Field("nurseId") String nurseId, @Field("startDate2") String startDate2, @Field("endDate2") String endDate2);
        /**
         * The server time is converted to a Long. A body the converter cannot read as one integer
         * goes to onError; it is not delivered as 0.
         */
        @GET("app/system/serverTime") Observable<Long> getServerTime();
        @FormUrlEncoded @POST("app/home/getServiceColumnResult") Observable<ServiceColumn> getServiceColumnResult(@Field("city") String city);
        @FormUrlEncoded @POST("app/account/getServiceList") Observable<List<SubscribeBean>> getServiceList(@Field("pageNumber") String pageNumber, @Field("pageSize") String pageSize);
        @GET("app/shopping/getShoppingCartList") Observable<List<ShoppingCart>> getShoppingCartList();
        @FormUrlEncoded @POST("app/shopping/getStoreAppointment") Observable<String> getStoreAppointment(@Field("phone") String phone, @Field("remarks") String remarks, @Field("userName") String userName, @Field("comingTime") String comingTime, @Field("storeId") String storeId, @Field("city") String city);
        @FormUrlEncoded @POST("app/shopping/getStoreCollection") Observable<String> getStoreCollection(@Field("storeId") Integer storeId);
        @FormUrlEncoded @POST("app/account/getStoreCollectionList") Observable<List<ShoppingShop>> getStoreCollectionList(@Field("pageNumber") int pageNumber);
        @FormUrlEncoded @POST("app/shoppingmall/getStoreCommentList") Observable<List<ShopOrderComments>> getStoreCommentList(@Field("goodsId") String goodsId, @Field("storeId") String storeId, @Field("page") int page);
        @FormUrlEncoded @POST("app/shopping/getStoreEmamplesList") Observable<List<ShopStoreExamples>> getStoreEmamplesList(@Field("pageNum") Integer pageNum, @Field("storeId") String storeId);
        @FormUrlEncoded @POST("app/shopping/getStoreExampleDetail") Observable<StoreExampleDetailBean> getStoreExampleDetail(@Field("storeExampleId") int storeExampleId);
        @FormUrlEncoded @POST("app/status/getSubscibeConsulting") Observable<HomeSubscriptionResult> getSubscibeConsulting(@Field("page") Integer page, @Field("pageSize") String pageSize);
        @FormUrlEncoded @POST("app/shoppingmall/getThemeActivityList") Observable<List<ShoppingRecommend>> getThemeActivityList(@Field("pageNum") Integer pageNum, @Field("pageSize") Integer pageSize, @Field("themeType") String themeType, @Field("city") String city);
        @GET("app/tools/getTools") Observable<ToolsBean> getTools();
        @GET("app/community/getUserCircle") Observable<UserCircleBean> getUserCircle();
        @FormUrlEncoded @POST("app/user/getUserId") Observable<UserInfoNetEasy> getUserId(@Field("interviewId") String interviewId);
        @FormUrlEncoded @POST("app/account/getUserScoreJilu") Observable<List<ScoreJifenBean>> getUserScoreJilu(@Field("pageIndex") String pageIndex, @Field("pageSize") String pageSize);
        @FormUrlEncoded @POST("app/account/getUserScoreList") Observable<List<ScoreBean>> getUserScoreList(@Field("pageIndex") String pageIndex, @Field("pageSize") String pageSize);
        /**
         * amount is a float and becomes text through Retrofit's default string conversion, which
         * uses Float.toString. So 100f is sent as 100.0, 12.5f as 12.5, and 10000000f as 1.0E7,
         * because Float switches to exponent form at ten million. Any other formatting or rounding
         * has to happen before this call.
         */
        @FormUrlEncoded @POST("app/account/getUserWithdrawal") Observable<String> getUserWithdrawal(@Field("account") String account, @Field("serialNo") String serialNo, @Field("amount") float amount, @Field("realName") String realName, @Field("code") String code);
        @FormUrlEncoded @POST("app/journal/getVaccineDetailById") Observable<JournalRecordOnlyBean> getVaccineDetailById(@Field("vaccineId") String vaccineId);
        @FormUrlEncoded @POST("app/account/getValidationSMSCode") Observable<String> getValidationSMSCode(@Field("mobile") String mobile, @Field("yzm") String yzm);
        @FormUrlEncoded @POST("app/account/getValidationWithdrawalPwd") Observable<String> getValidationWithdrawalPwd(@Field("password") String password);
        @FormUrlEncoded @POST("app/home/getVideoRoomName") Observable<String> getVideoRoomName(@Field("interviewId") Integer interviewId);
        @GET("app/account/getWishList") Observable<WishListResult> getWishList();
        @FormUrlEncoded @POST("app/account/getWithdrawDetail") Observable<WithdrawalDeatailBean> getWithdrawDetail(@Field("withdrawId") String withdrawId);
        @FormUrlEncoded @POST("app/account/getWithdrawalDelete") Observable<String> getWithdrawalDelete(@Field("itemId") String itemId);
        @FormUrlEncoded @POST("app/account/getWithdrawalList") Observable<List<WithdrawListBean>> getWithdrawalList(@Field("page") int page, @Field("pageSize") int pageSize);
        /**
         * This call and getwithdrawalSMSCode further down differ only in the case of one letter,
         * in both the Java name and the path. URL paths are case-sensitive, so they reach
         * different endpoints. They also send different fields: mobile here, key there.
         */
        @FormUrlEncoded @POST("app/account/getWithdrawalSMSCode") Observable<String> getWithdrawalSMSCode(@Field("mobile") String mobile);
        @GET("app/home/getbabyFoodClasses") Observable<List<BabyFoodClasses>> getbabyFoodClasses();
        @FormUrlEncoded @POST("app/account/getwithdrawalSMSCode") Observable<String> getwithdrawalSMSCode(@Field("key") String key);
        @GET("app/home/goldYSInit") Observable<String> goldYSInit();
        @FormUrlEncoded @POST("app/home/goldYSList") Observable<List<NurseBaseBean>> goldYSList(@Field("startTime") String startTime, @Field("endTime") String endTime, @Field("pageNo") String pageNo, @Field("pageSize") String pageSize, @Field("city") String city);
        /**
         * count is an Integer and limitId an Object, so either is dropped when null. id and ids
         * are two separate fields that are both sent. The result is a single ShoppingCart, not the
         * List<ShoppingCart> that cartGoodsChooseIds returns.
         */
        @FormUrlEncoded @POST("app/shopping/goodsBuyNow") Observable<ShoppingCart> goodsBuyNow(@Field("count") Integer count, @Field("id") String id, @Field("ids") String ids, @Field("limitId") Object limitId);
        @FormUrlEncoded @POST("app/shopping/goodsCartRemove") Observable<String> goodsCartRemove(@Field("ids") String ids);
        @FormUrlEncoded @POST("app/shopping/goodsCartRemoveAll") Observable<String> goodsCartRemoveAll(@Field("id") String id);
        @FormUrlEncoded @POST("app/shopping/goodsCartmodifyNum") Observable<String> goodsCartmodifyNum(@Field("num") String num, @Field("id") String id);
        @FormUrlEncoded @POST("app/shoppingmall/goodsList") Observable<List<ShopGoodsList>> goodsList(@Field("storeId") int storeId, @Field("pageNum") Integer pageNum, @Field("type") String type);
        @FormUrlEncoded @POST("app/account/goodsOrderList") Observable<List<OrderServerListBean>> goodsOrderList(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);
        /**
         * The goodsOrder calls from here on take orderId as a boxed Integer, so a null id leaves
         * out the orderId field altogether. goodsOrderPay and goodsOrderPayMsg instead take
         * orderId as a String, so one order id may need converting between the two forms.
         */
        @FormUrlEncoded @POST("app/shopping/goodsOrderLogistics") Observable<ServerOrderLogistics> goodsOrderLogistics(@Field("orderId") Integer orderId);
        @FormUrlEncoded @POST("app/shopping/goodsOrderCancel") Observable<String> goodsOrderCancel(@Field("orderId") Integer orderId);
        @FormUrlEncoded @POST("app/shopping/goodsOrderDelete") Observable<String> goodsOrderDelete(@Field("orderId") Integer orderId);
        @FormUrlEncoded @POST("app/shopping/goodsOrderDetail") Observable<OrderServerListBean> goodsOrderDetail(@Field("orderId") Integer orderId);
        @FormUrlEncoded @POST("app/account/goodsOrderEvaluate") Observable<String> goodsOrderEvaluate(@Field("orderId") Integer orderId, @Field("content") String content);
        @FormUrlEncoded @POST("app/account/goodsOrderLoadBrother") Observable<List<OrderServerListBean>> goodsOrderLoadBrother(@Field("orderId") Integer orderId);
        /**
         * needInvoice and useBalance are primitive booleans, so they are always sent as true or
         * false. invoiceId, addressId and couponId are boxed and omitted when null. For example,
         * needInvoice=false with invoiceId=null sends needInvoice=false and no invoiceId field.
         */
        @FormUrlEncoded @POST("app/home/goodsOrderPay") Observable<OrderBean> goodsOrderPay(@Field("orderId") String orderId, @Field("needInvoice") boolean needInvoice, @Field("invoiceId") Integer invoiceId, @Field("addressId") Integer addressId, @Field("couponId") Integer couponId, @Field("useBalance") boolean useBalance, @Field("payMethod") String payMethod);
        /**
         * hasSuit is always sent as true or false. suitScore, suitScoreMoney and couponId are
         * Integers and are omitted when null. With hasSuit=false, a caller can pass null for both
         * suit values and send only orderId, hasSuit and any couponId.
         */
        @FormUrlEncoded @POST("app/home/goodsOrderPayMsg") Observable<ShopOrderPayMeg> goodsOrderPayMsg(@Field("orderId") String orderId, @Field("hasSuit") boolean hasSuit, @Field("suitScore") Integer suitScore, @Field("suitScoreMoney") Integer suitScoreMoney, @Field("couponId") Integer couponId);
        @FormUrlEncoded @POST("app/account/goodsOrderRefundDetail") Observable<ServerOrderRefund> goodsOrderRefundDetail(@Field("refundId") Integer refundId);
        @FormUrlEncoded @POST("app/shopping/goodsOrderRemindDelivery") Observable<String> goodsOrderRemindDelivery(@Field("orderId") Integer orderId);
        @FormUrlEncoded @POST("app/shopping/goodsOrderSure") Observable<String> goodsOrderSure(@Field("orderId") Integer orderId);
        /**
         * refundPrice is a Double converted with Double.toString, so 30.0 is sent as 30.0 and 0.1
         * + 0.2 as 0.30000000000000004. Any rounding has to be done by the caller, because nothing
         * here formats the value. A null refundPrice, like a null goodsCount or targetId, is left
         * out.
         */
        @FormUrlEncoded @POST("app/account/goodsOrderrefundGoods") Observable<String> goodsOrderrefundGoods(@Field("goodsCount") Integer goodsCount, @Field("targetId") Integer targetId, @Field("pictureUrls") String pictureUrls, @Field("goodsStatus") String goodsStatus, @Field("otherReason") String otherReason, @Field("refundPrice") Double refundPrice, @Field("refundReason") String refundReason, @Field("refundMode") String refundMode);
        @FormUrlEncoded @POST("app/probation/goodsTryindexApplycommit") Observable<String> goodsTryindexApplycommit(@Field("goodsId") Integer goodsId, @Field("answerSummary") String answerSummary, @Field("content") String content, @Field("name") String name, @Field("phone") String phone, @Field("address") String address, @Field("postcode") String postcode);
        @FormUrlEncoded @POST("app/probation/goodsTryindexApplyed") Observable<List<ProbationNow>> goodsTryindexApplyed(@Field("formerlyPage") Integer formerlyPage, @Field("pageSize") Integer pageSize);
        @FormUrlEncoded @POST("app/probation/goodsTryindexApplying") Observable<List<ProbationNow>> goodsTryindexApplying(@Field("nowPage") Integer nowPage, @Field("pageSize") Integer pageSize);
        @FormUrlEncoded @POST("app/probation/goodsTryindexApplylist") Observable<List<ProbationExperience>> goodsTryindexApplylist(@Field("pageNo") Integer pageNo, @Field("pageSize") Integer pageSize);
        /**
         * reportId, trialId and goodsId are Objects and may be null. sort is an Integer, and score
         * is sent as a String, so a caller holding a number formats it first (4 becomes "4"). The
         * result is converted to an Integer, so an unreadable body ends in onError.
         */
        @FormUrlEncoded @POST("app/probation/goodsTryindexCommitreport") Observable<Integer> goodsTryindexCommitreport(@Field("reportId") Object reportId, @Field("trialId") Object trialId, @Field("sort") Integer sort, @Field("title") String title, @Field("content") String content, @Field("images") String images, @Field("score") String score, @Field("goodsId") Object goodsId, @Field("subject") String subject, @Field("summary") String summary);
        @FormUrlEncoded @POST("app/probation/goodsTryindexLoadquestion") Observable<List<ApplyForTrial>> goodsTryindexLoadquestion(@Field("goodsId") Integer goodsId);
        @FormUrlEncoded @POST("app/probation/goodsTryindexMoretryreport") Observable<List<TrialReport>> goodsTryindexMoretryreport(@Field("probationId") Integer probationId, @Field("pageIndex") Integer pageIndex, @Field("pageSize") Integer pageSize);
        @GET("app/probation/goodsTryindexZIndextop") Observable<ProbationResult> goodsTryindexZIndextop();
        /**
         * The hospitalPojectOrder calls take status and page as Strings for the list, and a boxed
         * Integer id for cancel, delete and sure. A null id leaves the id field out.
         */
        @FormUrlEncoded @POST("app/account/hospitalPojectOrder") Observable<List<NurseAccompanyOrder>> hospitalPojectOrder(@Field("status") String status, @Field("page") String page);
        @FormUrlEncoded @POST("app/account/hospitalPojectOrderCancel") Observable<String> hospitalPojectOrderCancel(@Field("id") Integer id);
        @FormUrlEncoded @POST("app/account/hospitalPojectOrderDelete") Observable<String> hospitalPojectOrderDelete(@Field("id") Integer id);
        @FormUrlEncoded @POST("app/account/hospitalPojectOrderSure") Observable<String> hospitalPojectOrderSure(@Field("id") Integer id);
        @FormUrlEncoded @POST("app/shoppingmall/hospitalPricePoject") Observable<List<PojectPrice>> hospitalPricePoject(@Field("city") String city);
        @FormUrlEncoded @POST("app/account/hospitalPricePojectOrderRefundDetail") Observable<ServerOrderRefund> hospitalPricePojectOrderRefundDetail(@Field("refundId") Integer refundId);
        /**
         * This sends the same refund fields as goodsOrderrefundGoods except goodsCount and
         * refundMode, and in a different order, with pictureUrls first and targetId second.
         * Positional arguments copied from one call to the other land in the wrong fields, and
         * most still compile because they are Strings.
         */
        @FormUrlEncoded @POST("app/account/hospitalPricePojectOrderrefundGoods") Observable<String> hospitalPricePojectOrderrefundGoods(@Field("pictureUrls") String pictureUrls, @Field("targetId") Integer targetId, @Field("goodsStatus") String goodsStatus, @Field("otherReason") String otherReason, @Field("refundPrice") Double refundPrice, @Field("refundReason") String refundReason);
        @FormUrlEncoded @POST("app/system/hotSearch") Observable<List<LabelBean>> hotSearch(@Field("city") String city);
        @FormUrlEncoded @POST("app/home/indexToIndex7") Observable<Home3Result> indexToIndex7(@Field("city") String city);
        @FormUrlEncoded @POST("app/home/indexToIndex7Posts") Observable<List<CommunityPost>> indexToIndex7Posts(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);
        @FormUrlEncoded @POST("app/home/interviewCheckAndLoadNameJob") Observable<NurseJobAndMobile> interviewCheckAndLoadNameJob(@Field("keyword") String keyword);
        @FormUrlEncoded @POST("app/home/interviewControllorList") Observable<List<NurseInterviewOrder>> interviewControllorList(@Field("category") String category, @Field("pageNo") Integer pageNo);
        @FormUrlEncoded @POST("app/home/interviewManagerConfirmOrder") Observable<String> interviewManagerConfirmOrder(@Field("orderId") Object orderId);
        @FormUrlEncoded @POST("app/user/interviewManagerCreateGroupName") Observable<String> interviewManagerCreateGroupName(@Field("interviewId") int interviewId, @Field("roomName") String roomName);
        @FormUrlEncoded @POST("app/user/interviewMangerComment") Observable<String> interviewMangerComment(@Field("remark") String remark, @Field("interviewId") int interviewId, @Field("label") String label);
        @FormUrlEncoded @POST("app/home/interviewNurseList") Observable<List<NurseInterviewOrder>> interviewNurseList(@Field("pageNum") Integer pageNum);
        @GET("app/home/interviewUserList") Observable<List<NurseInterviewOrder>> interviewUserList();
        @FormUrlEncoded @POST("app/home/interviewUserListCancel") Observable<String> interviewUserListCancel(@Field("orderId") Object orderId);
        @FormUrlEncoded @POST("app/home/interviewUserListDelete") Observable<String> interviewUserListDelete(@Field("orderId") Object orderId);
        @FormUrlEncoded @POST("app/home/interviewUserTimeSelect") Observable<String> interviewUserTimeSelect(@Field("selectedJobId") Integer selectedJobId, @Field("time") String time);
        @FormUrlEncoded @POST("app/home/interviewcheckAndLoadName") Observable<String> interviewcheckAndLoadName(@Field("keyword") String keyword);
        @FormUrlEncoded @POST("app/home/interviewmanagerOrder") Observable<NurseInterviewOrder> interviewmanagerOrder(@Field("time") String time, @Field("nurseJobId") Integer nurseJobId, @Field("userphone") String userphone);
        /**
         * Here time is an Object, while interviewmanagerOrder above takes time as a String.
         * orderId is also an Object, so a numeric or text id sends the same field. Both calls
         * return a single NurseInterviewOrder, so one subscriber type can serve both.
         */
        @FormUrlEncoded @POST("app/home/interviewredactOrder") Observable<NurseInterviewOrder> interviewredactOrder(@Field("orderId") Object orderId, @Field("time") Object time, @Field("nurseJobId") Integer nurseJobId);
        @FormUrlEncoded @POST("app/journal/journalAddChild") Observable<String> journalAddChild(@Field("babyName") String babyName, @Field("sex") int sex, @Field("familyId") int familyId, @Field("avatarUrl") String avatarUrl, @Field("birthday") String birthday);
        /**
         * tabIndex is an Object while the other ids are Integers. Any of the five fields may be
         * null and is then omitted, so a caller can send, for example, only familyId and
         * requestPage. The result is the same List<JournalRecordBean> that journalListdate
         * returns.
         */
        @FormUrlEncoded @POST("app/journal/journalContentList") Observable<List<JournalRecordBean>> journalContentList(@Field("familyId") Integer familyId, @Field("tabIndex") Object tabIndex, @Field("dateText") String dateText, @Field("userInfoId") Integer userInfoId, @Field("requestPage") Integer requestPage);
        @FormUrlEncoded @POST("app/journal/journalFamilyInfomation") Observable<JournalFamilyResult> journalFamilyInfomation(@Field("familyId") Integer familyId);
        @GET("app/journal/journalFamilyList") Observable<List<JournalFamilyBean>> journalFamilyList();
        @FormUrlEncoded @POST("app/journal/journalListdate") Observable<List<JournalRecordBean>> journalListdate(@Field("familyId") Integer familyId, @Field("type") Integer type, @Field("userInfoId") Integer userInfoId);
        @FormUrlEncoded @POST("app/journal/journalModifyfamilyMember") Observable<String> journalModifyfamilyMember(@Field("userInfoId") Integer userInfoId, @Field("familyId") Integer familyId);
        @GET("app/system/loadJobTitls2Images") Observable<List<ImageWidthHeight>> loadJobTitls2Images();
        @GET("app/user/logOut") Observable<String> logOut();
        /**
         * userName and password are sent as form fields in the POST body. The resulting
         * LoginResult is delivered only to the subscriber, since nothing in this class keeps it.
         * loginFast and refreshAppToken return the same type, so one subscriber class can handle
         * all three.
         */
        @FormUrlEncoded @POST("app/user/login") Observable<LoginResult> login(@Field("userName") String userName, @Field("password") String password, @Field("channel") String channel);
        /**
         * type and code are Objects, so numeric and text values convert the same way, and null
         * drops the field. mobile, requestTag and channel are Strings, so with five parameters of
         * mixed types, some swaps between Strings still compile.
         */
        @FormUrlEncoded @POST("app/user/loginFast") Observable<LoginResult> loginFast(@Field("mobile") String mobile, @Field("requestTag") String requestTag, @Field("type") Object type, @Field("channel") String channel, @Field("code") Object code);
        @FormUrlEncoded @POST("app/college/majorcourseDetail") Observable<CollegeCourseSpecialtyDetails> majorcourseDetail(@Field("courseId") int courseId);
        /**
         * content and title are Objects here and in publishPost. modifyPost also sends postId and
         * postType, and it returns a String, while publishPost sends voteKind and returns a
         * CommunityPostResult.
         */
        @FormUrlEncoded @POST("app/community/modifyPost") Observable<String> modifyPost(@Field("postId") String postId, @Field("circleId") String circleId, @Field("content") Object content, @Field("uploadedKeys") String uploadedKeys, @Field("title") Object title, @Field("postType") String postType, @Field("options") String options);
        /**
         * modifyQuestion and questionPost send the same six fields in the same order, but this
         * call returns a String while questionPost returns a CommunityPostResult. anonymous is a
         * primitive boolean and is always sent.
         */
        @FormUrlEncoded @POST("app/community/modifyQuestion") Observable<String> modifyQuestion(@Field("content") String content, @Field("uploadedKeys") String uploadedKeys, @Field("anonymous") boolean anonymous, @Field("circleId") String circleId, @Field("questionCategory") String questionCategory, @Field("title") String title);
        @FormUrlEncoded @POST("app/account/modifySignature") Observable<Integer> modifySignature(@Field("signature") String signature);
        @FormUrlEncoded @POST("app/community/myBlocksList") Observable<List<CommunityCircleBean>> myBlocksList(@Field("userId") String userId);
        @GET("app/college/mycourseApplied") Observable<List<CollegeCourseSpecialty>> mycourseApplied();
        @GET("app/college/mycourseAttended") Observable<List<CollegeStayonin>> mycourseAttended();
        @FormUrlEncoded @POST("app/college/mycourseAttendedComment") Observable<String> mycourseAttendedComment(@Field("courseId") Integer courseId, @Field("content") String content);
        @GET("app/college/mycourseWaitattend") Observable<List<CollegeStayonin>> mycourseWaitattend();
        @FormUrlEncoded @POST("app/status/newsCollection") Observable<List<Offer>> newsCollection(@Field("page") String page);
        @FormUrlEncoded @POST("app/home/newsMainDetail") Observable<NewsMainAll> newsMainDetail(@Field("newsId") String newsId, @Field("pageNum") String pageNum);
        @FormUrlEncoded @POST("app/system/newsShareCallback") Observable<String> newsShareCallback(@Field("index") String index);
        @FormUrlEncoded @POST("app/college/nomajorcourseApply") Observable<String> nomajorcourseApply(@Field("courseId") Integer courseId, @Field("phone") String phone, @Field("name") String name, @Field("weixin") String weixin);
        @GET("app/college/nomajorcourseList") Observable<CollegeCourseNonProfessional> nomajorcourseList();
        @FormUrlEncoded @POST("app/account/nurseAccompanyOrderDetail") Observable<NurseAccompanyOrder> nurseAccompanyOrderDetail(@Field("orderId") Integer orderId);
        @FormUrlEncoded @POST("app/home/nurseCommentList") Observable<List<OrderComments>> nurseCommentList(@Field("pageIndex") String pageIndex, @Field("nurseId") String nurseId, @Field("job") Object job);
        @FormUrlEncoded @POST("app/home/nurseDetailseeOrders") Observable<List<Order>> nurseDetailseeOrders(@Field("nurseId") String nurseId);
        @GET("app/steward/nurseIndexallSuit") Observable<List<StewardIndexMeals>> nurseIndexallSuit();
        @FormUrlEncoded @POST("app/home/nurseOrderAddOrder") Observable<OrderBean> nurseOrderAddOrder(@Field("prodPkgIds") String prodPkgIds, @Field("job") String job, @Field("nurseId") String nurseId, @Field("jobId") String jobId, @Field("payTypeDay") String payTypeDay, @Field("realHireStartTime") String realHireStartTime, @Field("realHireEndTime") String realHireEndTime, @Field("userAddress") String userAddress, @Field("userMobile") String userMobile, @Field("userName") String userName, @Field("cardId") String cardId, @Field("couponId") Integer couponId);
        @FormUrlEncoded @POST("app/account/nurseOrderCancel") Observable<String> nurseOrderCancel(@Field("orderId") Object orderId);
        @FormUrlEncoded @POST("app/account/nurseOrderDelete") Observable<String> nurseOrderDelete(@Field("orderId") Object orderId);
        @FormUrlEncoded @POST("app/account/nurseOrderList") Observable<List<OrderListsBean>> nurseOrderList(@Field("orderType") String orderType, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);
        @FormUrlEncoded @POST("app/home/nurseSearchInit") Observable<NurseSearchInit> nurseSearchInit(@Field("jobType") String jobType, @Field("city") String city);
        @FormUrlEncoded @POST("app/home/nurseSearchInit1") Observable<NurseSearchInit1> nurseSearchInit1(@Field("job") String job, @Field("city") String city);
        @FormUrlEncoded @POST("app/home/nurseUserInterviewAdd") Observable<String> nurseUserInterviewAdd(@Field("jobType") String jobType, @Field("nurseJobId") Object nurseJobId);
        @FormUrlEncoded @POST("app/home/nurseUserInterviewCommit") Observable<String> nurseUserInterviewCommit(@Field("city") String city, @Field("interviewIdsParam") String interviewIdsParam);
        @GET("app/home/nurseUserInterviewCount") Observable<Integer> nurseUserInterviewCount();
        @GET("app/home/nurseUserInterviewList") Observable<List<NurseInterview>> nurseUserInterviewList();
        /**
         * nursebaseDetail and nursebaseDetail1 on the next line take the same three String fields
         * and both return NurseDetails. Only the path differs, so the method the caller picks is
         * the only thing that decides which endpoint answers.
         */
        @FormUrlEncoded @POST("app/home/nursebaseDetail") Observable<NurseDetails> nursebaseDetail(@Field("job") String job, @Field("nurseId") String nurseId, @Field("nurseJobId") String nurseJobId);
        @FormUrlEncoded @POST("app/home/nursebaseDetail1") Observable<NurseDetails> nursebaseDetail1(@Field("job") String job, @Field("nurseId") String nurseId, @Field("nurseJobId") String nurseJobId);
        @FormUrlEncoded @POST("app/account/orderDetailNew") Observable<NurseOrderResh> orderDetailNew(@Field("orderId") String orderId);
        @GET("app/shopping/orderNotice") Observable<String> orderNotice();
        @FormUrlEncoded @POST("app/home/ordercommentClientsays") Observable<List<OrderComments>> ordercommentClientsays(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);
        /**
         * yue is a primitive boolean and is always sent as true or false. money is a String, so
         * the caller decides its formatting: "99.00" and "99" are different text on the wire.
         */
        @FormUrlEncoded @POST("app/home/payOrderFree") Observable<OrderBean> payOrderFree(@Field("qt") String qt, @Field("id") String id, @Field("payType") String payType, @Field("money") String money, @Field("yue") boolean yue);
        /**
         * payOrderNew takes (orderId, payMethod, useBalance), while pojectOrderPay on the next
         * line takes (orderId, useBalance, payMethod). The boolean and the String swap places, so
         * the compiler catches a call copied between the two. The form keys are the same, so the
         * server sees identical field names.
         */
        @FormUrlEncoded @POST("app/home/payOrderNew") Observable<OrderBean> payOrderNew(@Field("orderId") String orderId, @Field("payMethod") String payMethod, @Field("useBalance") boolean useBalance);
        @FormUrlEncoded @POST("app/home/pojectOrderPay") Observable<OrderBean> pojectOrderPay(@Field("orderId") String orderId, @Field("useBalance") boolean useBalance, @Field("payMethod") String payMethod);
        @FormUrlEncoded @POST("app/community/postCircleAttentionDo") Observable<String> postCircleAttentionDo(@Field("blockId") String blockId);
        @FormUrlEncoded @POST("app/community/postReplyList") Observable<List<CommunityRepliesOutside>> postReplyList(@Field("postId") String postId, @Field("userFilter") String userFilter, @Field("pageNum") String pageNum, @Field("pageSize") String pageSize);
        /**
         * The up/down calls return an Integer. They use different keys: action and replyId here
         * and for question replies, action and postId for questionpostUpDown, and actionLabel and
         * thisPostId for postUpDown under app/system/. Code shared between them must keep each
         * call's own key names.
         */
        @FormUrlEncoded @POST("app/community/postReplyPostUpDown") Observable<Integer> postReplyPostUpDown(@Field("action") String action, @Field("replyId") String replyId);
        @FormUrlEncoded @POST("app/community/postReplyReplyOne") Observable<CommunityRepliesOutside> postReplyReplyOne(@Field("targetId") String targetId, @Field("content") String content, @Field("uploadedImageNames") String uploadedImageNames);
        @FormUrlEncoded @POST("app/community/postReplyReplySecond") Observable<CommunityRepliesInside> postReplyReplySecond(@Field("replyId") String replyId, @Field("content") String content, @Field("images") String images);
        @FormUrlEncoded @POST("app/community/postReplyReport") Observable<String> postReplyReport(@Field("postId") String postId, @Field("reportReason") String reportReason);
        @FormUrlEncoded @POST("app/community/postReport") Observable<String> postReport(@Field("postId") String postId, @Field("reportReason") String reportReason);
        @FormUrlEncoded @POST("app/system/postUpDown") Observable<Integer> postUpDown(@Field("actionLabel") String actionLabel, @Field("thisPostId") String thisPostId);
        @FormUrlEncoded @POST("app/status/postUserType") Observable<String> postUserType(@Field("pageType") String pageType);
        @FormUrlEncoded @POST("app/community/postVote") Observable<List<CommunityVoteProject>> postVote(@Field("chooseProjectId") String chooseProjectId);
        /**
         * circleId, userInfoId and roleType are Integers, while familyId is a String. A caller
         * holding familyId as a number must convert it to text, but userInfoId must stay boxed.
         * publishMedicalRecord drops circleId and sync and adds noticeTime and logTypeStr, with
         * the same String-versus-Integer split.
         */
        @FormUrlEncoded @POST("app/journal/publishDailyRecord") Observable<String> publishDailyRecord(@Field("recordsInput") String recordsInput, @Field("uploadedNames") String uploadedNames, @Field("circleId") Integer circleId, @Field("sync") String sync, @Field("visibleRange") String visibleRange, @Field("familyId") String familyId, @Field("userInfoId") Integer userInfoId, @Field("roleType") Integer roleType);
        @FormUrlEncoded @POST("app/journal/publishMedicalRecord") Observable<String> publishMedicalRecord(@Field("recordsInput") String recordsInput, @Field("uploadedNames") String uploadedNames, @Field("visibleRange") String visibleRange, @Field("noticeTime") String noticeTime, @Field("logTypeStr") String logTypeStr, @Field("familyId") String familyId, @Field("userInfoId") Integer userInfoId, @Field("roleType") Integer roleType);
        @FormUrlEncoded @POST("app/community/publishPost") Observable<CommunityPostResult> publishPost(@Field("circleId") String circleId, @Field("content") Object content, @Field("uploadedKeys") String uploadedKeys, @Field("title") Object title, @Field("voteKind") String voteKind, @Field("options") String options);
        @FormUrlEncoded @POST("app/community/questionDetail") Observable<CommunityPost> questionDetail(@Field("questionId") String questionId);
        @FormUrlEncoded @POST("app/community/questionList") Observable<List<CommunityPost>> questionList(@Field("labelId") String labelId, @Field("sortOrder") String sortOrder, @Field("keyword") String keyword, @Field("page") String page, @Field("pageSize") String pageSize);
        @GET("app/community/questionLoadProjects") Observable<List<LabelBean>> questionLoadProjects();
        /**
         * questionPost and publishPost both return CommunityPostResult but send different fields.
         * This call sends anonymous and questionCategory, while publishPost sends voteKind and
         * options.
         */
        @FormUrlEncoded @POST("app/community/questionPost") Observable<CommunityPostResult> questionPost(@Field("content") String content, @Field("uploadedKeys") String uploadedKeys, @Field("anonymous") boolean anonymous, @Field("circleId") String circleId, @Field("questionCategory") String questionCategory, @Field("title") String title);
        @FormUrlEncoded @POST("app/community/questionPostCollect") Observable<String> questionPostCollect(@Field("questionId") String questionId);
        @FormUrlEncoded @POST("app/community/questionPostReplyReport") Observable<String> questionPostReplyReport(@Field("questionId") String questionId, @Field("reason") String reason);
        @FormUrlEncoded @POST("app/community/questionPostReport") Observable<String> questionPostReport(@Field("questionId") String questionId, @Field("reason") String reason);
        @FormUrlEncoded @POST("app/community/questionPostUserDel") Observable<String> questionPostUserDel(@Field("selectedPostId") String selectedPostId);
        @FormUrlEncoded @POST("app/community/questionReplyList") Observable<List<CommunityRepliesOutside>> questionReplyList(@Field("questionId") String questionId, @Field("pageIndex") String pageIndex, @Field("pageSize") String pageSize);
        @FormUrlEncoded @POST("app/community/questionReplyPostUpDown") Observable<Integer> questionReplyPostUpDown(@Field("action") String action, @Field("replyId") String replyId);
        @FormUrlEncoded @POST("app/community/questionReplyReplyOne") Observable<CommunityRepliesOutside> questionReplyReplyOne(@Field("targetId") String targetId, @Field("content") String content, @Field("uploadedImageNames") String uploadedImageNames);
        @FormUrlEncoded @POST("app/community/questionReplyReplySecond") Observable<CommunityRepliesInside> questionReplyReplySecond(@Field("replyId") String replyId, @Field("content") String content, @Field("images") String images);
        /**
         * The reply id is sent as replyToDeleteId here but as replyId in communityReplyUserDel.
         * questionPostUserDel and communityPostUserDel both use selectedPostId.
         */
        @FormUrlEncoded @POST("app/community/questionReplyUserDel") Observable<String> questionReplyUserDel(@Field("replyToDeleteId") String replyToDeleteId);
        @FormUrlEncoded @POST("app/community/questionpostUpDown") Observable<Integer> questionpostUpDown(@Field("action") String action, @Field("postId") String postId);
        @FormUrlEncoded @POST("app/account/quickOrderDel") Observable<String> quickOrderDel(@Field("subscribeId") String subscribeId);
        @FormUrlEncoded @POST("app/community/recommendUserList") Observable<List<CommunityTarento>> recommendUserList(@Field("page") String page, @Field("pageSize") String pageSize);
        @FormUrlEncoded @POST("app/user/refreshAppToken") Observable<LoginResult> refreshAppToken(@Field("channel") String channel);
        /**
         * The return type is Observable<Object>, so the converter is asked for Object and the
         * subscriber receives whatever general value it produces. The wrapper's bound ? super
         * Object means only a subscriber declared for Object itself can be passed.
         */
        @FormUrlEncoded @POST("app/account/refundCancel") Observable<Object> refundCancel(@Field("refundId") Object refundId);
        @FormUrlEncoded @POST("app/order/refundOfDeposit") Observable<String> refundOfDeposit(@Field("orderId") Integer orderId);
        @GET("app/user/registerNetEasy") Observable<ChatVideoInfo> registerNetEasy();
        @FormUrlEncoded @POST("app/community/rejectCall") Observable<String> rejectCall(@Field("roomName") String roomName);
        @GET("app/community/reportloadReasons") Observable<List<String>> reportloadReasons();
        @GET("app/journal/roleList") Observable<List<JournalRoleTags>> roleList();
        @FormUrlEncoded @POST("app/address/saveAddress") Observable<String> saveAddress(@Field("address") String address, @Field("area") String area, @Field("city") String city, @Field("mobile") String mobile, @Field("name") String name, @Field("zipCode") String zipCode, @Field("province") String province);
        @FormUrlEncoded @POST("app/status/saveBirthday") Observable<String> saveBirthday(@Field("date") String date);
        @FormUrlEncoded @POST("app/home/saveComment") Observable<String> saveComment(@Field("nurseId") String nurseId, @Field("nurseName") String nurseName, @Field("job") String job, @Field("score") String score, @Field("pjString") String pjString, @Field("images") String images);
        @FormUrlEncoded @POST("app/status/saveMes") Observable<String> saveMes(@Field("birthday") String birthday, @Field("cycleDays") String cycleDays, @Field("firstDays") String firstDays);
        @FormUrlEncoded @POST("app/account/saveMotherType") Observable<String> saveMotherType(@Field("type") String type);
        /**
         * isAuthentication is the only primitive among these twenty fields and is always sent.
         * endTime comes before startTime in this list, unlike addWish and goldYSList. Every other
         * field is omitted when null, including orderTypeId, which is a boxed Integer.
         */
        @FormUrlEncoded @POST("app/home/saveOrder") Observable<OrderBean> saveOrder(@Field("cashCoupon") String cashCoupon, @Field("orderTypeId") Integer orderTypeId, @Field("orderIdCard") String orderIdCard, @Field("job") String job, @Field("nurseId") String nurseId, @Field("nurseJobId") String nurseJobId, @Field("discountId") String discountId, @Field("endTime") String endTime, @Field("startTime") String startTime, @Field("remarks") String remarks, @Field("discountCode") String discountCode, @Field("userAddress") String userAddress, @Field("userPhone") String userPhone, @Field("userName") String userName, @Field("extra1") String extra1, @Field("extra2") String extra2, @Field("extra3") String extra3, @Field("extra4") String extra4, @Field("cityName") String cityName, @Field("isAuthentication") int isAuthentication);
        @FormUrlEncoded @POST("app/status/savePreDate") Observable<String> savePreDate(@Field("day") String day);
        @GET("app/vip/saveSign") Observable<SignBean> saveSign();
        @FormUrlEncoded @POST("app/account/saveSuggestion") Observable<String> saveSuggestion(@Field("sug") String sug, @Field("phone") String phone);
        @FormUrlEncoded @POST("app/user/saveUserLoginAddress") Observable<String> saveUserLoginAddress(@Field("province") String province, @Field("city") String city, @Field("district") String district);
        @GET("app/user/scoreRules") Observable<ScoreRules> scoreRules();
        @FormUrlEncoded @POST("app/system/search") Observable<List<SearchResultOutside>> search(@Field("city") String city, @Field("word") String word);
        /**
         * pageNo is an Integer but pageSize is an Object. Both 20 and "20" send pageSize=20, and
         * either may be null and left out. The result element is SearchResultInner, the same type
         * stewardSuitCollectionList returns.
         */
        @FormUrlEncoded @POST("app/system/searchResultList") Observable<List<SearchResultInner>> searchResultList(@Field("city") String city, @Field("searchName") String searchName, @Field("searchType") String searchType, @Field("pageNo") Integer pageNo, @Field("pageSize") Object pageSize);
        /**
         * cityName and city are two separate fields, both sent when not null. All fourteen values,
         * including pageNo and pageSize, are Strings. searchYuesaoNew on the next line takes
         * pageNo and pageSize as ints and uses a different field set, so the two searches cannot
         * share arguments.
         */
        @FormUrlEncoded @POST("app/home/searchYuesao") Observable<List<NurseBaseBean>> searchYuesao(@Field("hireStartTime") String hireStartTime, @Field("hireEndTime") String hireEndTime, @Field("ageStart") String ageStart, @Field("ageEnd") String ageEnd, @Field("priceStart") String priceStart, @Field("priceEnd") String priceEnd, @Field("jobType") String jobType, @Field("extraFilter") String extraFilter, @Field("cityName") String cityName, @Field("searchKeyword") String searchKeyword, @Field("sortValue") String sortValue, @Field("pageNo") String pageNo, @Field("pageSize") String pageSize, @Field("city") String city);
        /**
         * pageNo and pageSize are ints and are always sent. The thirteen String filters are
         * omitted when null, so an unset filter is left out rather than sent empty, unless the
         * caller passes "" on purpose.
         */
        @FormUrlEncoded @POST("app/home/searchYuesaoNew") Observable<List<NurseBaseBean>> searchYuesaoNew(@Field("hireStartTime") String hireStartTime, @Field("hireEndTime") String hireEndTime, @Field("age") String age, @Field("workYear") String workYear, @Field("price") String price, @Field("animalType") String animalType, @Field("job") String job, @Field("workMonth") String workMonth, @Field("province") String province, @Field("keyword") String keyword, @Field("sortType") String sortType, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("city") String city, @Field("level") String level);
        @FormUrlEncoded @POST("app/journal/sendInviteMsg") Observable<Integer> sendInviteMsg(@Field("phone") String phone, @Field("roleType") String roleType, @Field("inviteType") String inviteType, @Field("familyId") String familyId, @Field("selectedRole") String selectedRole);
        @GET("app/hotevents/serviceCategoryList") Observable<List<HotEvents>> serviceCategoryList();
        @FormUrlEncoded @POST("app/system/shareIntegral") Observable<Integer> shareIntegral(@Field("url") String url);
        @FormUrlEncoded @POST("app/shopping/shoppingGetAllClassTwo") Observable<List<OptimizingClassTwoBean>> shoppingGetAllClassTwo(@Field("classOneId") int classOneId);
        @FormUrlEncoded @POST("app/shopping/shoppingGetClassTwoGoods") Observable<List<ShopGoodsList>> shoppingGetClassTwoGoods(@Field("classOneId") int classOneId, @Field("classId") int classId, @Field("pageNum") int pageNum);
        @GET("app/shopping/shoppingGoodsAllClass") Observable<List<OptimizinggoodsClassOne>> shoppingGoodsAllClass();
        @FormUrlEncoded @POST("app/shopping/shoppingGoodsNextClass") Observable<OptimizinggoodsClassTwo> shoppingGoodsNextClass(@Field("classOneId") int classOneId);
        @FormUrlEncoded @POST("app/shopping/shoppingStorelist") Observable<List<ShopGoodsList>> shoppingStorelist(@Field("storeId") int storeId, @Field("sortOrder") String sortOrder, @Field("classifyId") Integer classifyId);
        @FormUrlEncoded @POST("app/shopping/shoppingStoretop") Observable<ShopStoreDetail> shoppingStoretop(@Field("storeId") int storeId);
        @FormUrlEncoded @POST("app/shopping/shoppingloadGoodsSafeguard") Observable<List<Skill>> shoppingloadGoodsSafeguard(@Field("goodsId") int goodsId);
        @GET("app/shopping/shoppingloadOrderHint") Observable<String> shoppingloadOrderHint();
        @FormUrlEncoded @POST("app/shopping/shoppingshowMoreLimitGoods") Observable<List<ShopGoodsList>> shoppingshowMoreLimitGoods(@Field("page") int page, @Field("pageSize") int pageSize);
        @FormUrlEncoded @POST("app/shopping/shoppingshowMoreYanChoose") Observable<List<StewardIndexMeals>> shoppingshowMoreYanChoose(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);
        @FormUrlEncoded @POST("app/steward/stewardCombos") Observable<List<Coupon>> stewardCombos(@Field("storeId") Integer storeId, @Field("msg") String msg);
        @FormUrlEncoded @POST("app/steward/stewardCouponExchange") Observable<String> stewardCouponExchange(@Field("type") String type, @Field("content") String content);
        @GET("app/steward/stewardLoadOpenArea") Observable<List<StewardOpenCity>> stewardLoadOpenArea();
        @FormUrlEncoded @POST("app/steward/stewardOrderAddOrder") Observable<OrderBean> stewardOrderAddOrder(@Field("serviceIds") List<Integer> serviceIds, @Field("serviceCounts") List<Integer> serviceCounts, @Field("serviceId") Integer serviceId, @Field("couponId") Integer couponId, @Field("buyType") Integer buyType, @Field("payMethod") String payMethod, @Field("selectTime") String selectTime, @Field("contactName") String contactName, @Field("contactMobile") String contactMobile, @Field("province") String province, @Field("city") String city, @Field("area") String area, @Field("fullAddress") String fullAddress, @Field("demand") String demand);
        @FormUrlEncoded @POST("app/steward/stewardOrderCancel") Observable<String> stewardOrderCancel(@Field("id") int id, @Field("reason") String reason);
        @GET("app/steward/stewardOrderCancelReason") Observable<List<String>> stewardOrderCancelReason();
        @FormUrlEncoded @POST("app/home/stewardOrderCombos") Observable<List<Coupon>> stewardOrderCombos(@Field("comboId") Object comboId, @Field("serviceType") String serviceType);
        /**
         * selectedLabels is declared as an Object, so it is sent as one field even when the value
         * is a List. Retrofit chooses repetition from the declared type, so a List [1, 2] is sent
         * as its toString() text, selectedLabels=[1, 2]. orderId and starRating are ints and are
         * always sent.
         */
        @FormUrlEncoded @POST("app/steward/stewardOrderComment") Observable<String> stewardOrderComment(@Field("orderId") int orderId, @Field("starRating") int starRating, @Field("selectedLabels") Object selectedLabels, @Field("content") String content, @Field("images") String images, @Field("commentType") String commentType);
        @FormUrlEncoded @POST("app/steward/stewardOrderDetails") Observable<StewardOrder> stewardOrderDetails(@Field("orderId") Integer orderId);
        @FormUrlEncoded @POST("app/steward/stewardOrderInit") Observable<StewardAddOrder> stewardOrderInit(@Field("id") int id);
        @FormUrlEncoded @POST("app/steward/stewardOrderLabelsListSpecial") Observable<List<StewardLabel>> stewardOrderLabelsListSpecial(@Field("activityId") int activityId, @Field("labelType") String labelType);
        @GET("app/steward/stewardOrderLabelslist") Observable<List<CommentDegree>> stewardOrderLabelslist();
        @FormUrlEncoded @POST("app/steward/stewardOrderList") Observable<List<StewardOrder>> stewardOrderList(@Field("pageNo") int pageNo);
        @FormUrlEncoded @POST("app/steward/stewardOrderModifyTime") Observable<String> stewardOrderModifyTime(@Field("itemId") int itemId, @Field("time") String time);
        @FormUrlEncoded @POST("app/steward/stewardOrderPay") Observable<OrderBean> stewardOrderPay(@Field("orderId") Object orderId, @Field("payMethod") String payMethod);
        @FormUrlEncoded @POST("app/steward/stewardOrderSchedule") Observable<StewardOrderSchedule> stewardOrderSchedule(@Field("scheduleId") int scheduleId);
        @FormUrlEncoded @POST("app/steward/stewardOrderSuitList") Observable<List<StewardOrder>> stewardOrderSuitList(@Field("pageNum") int pageNum);
        @FormUrlEncoded @POST("app/steward/stewardOrderSure") Observable<String> stewardOrderSure(@Field("orderId") Object orderId);
        @FormUrlEncoded @POST("app/steward/stewardOrderloadServiceDate") Observable<List<StewardAddOrderTime>> stewardOrderloadServiceDate(@Field("stewardId") int stewardId, @Field("serviceType") String serviceType, @Field("page") int page);
        @FormUrlEncoded @POST("app/steward/stewardOrderloadServiceForm") Observable<List<StewardAddOrderFrom>> stewardOrderloadServiceForm(@Field("serviceId") int serviceId);
        /**
         * amount and orderId are both ints and sit next to each other. Swapping them still
         * compiles, and the server then reads the order id as the amount.
         */
        @FormUrlEncoded @POST("app/steward/stewardOrdermodifyAmount") Observable<EasyStewardOrderModifyAmount> stewardOrdermodifyAmount(@Field("amount") int amount, @Field("orderId") int orderId);
        /**
         * suitId is an int and always sent, while couponId is an Integer and omitted when null.
         * stewardOrderAddOrder, by contrast, sends contactName and contactMobile where this call
         * sends name and phone.
         */
        @FormUrlEncoded @POST("app/steward/stewardSuitAddOrder") Observable<OrderBean> stewardSuitAddOrder(@Field("suitId") int suitId, @Field("couponId") Integer couponId, @Field("serviceTime") String serviceTime, @Field("name") String name, @Field("phone") String phone, @Field("province") String province, @Field("city") String city, @Field("area") String area, @Field("fullAddress") String fullAddress, @Field("demand") String demand);
        @FormUrlEncoded @POST("app/steward/stewardSuitCollect") Observable<String> stewardSuitCollect(@Field("suitId") Object suitId);
        @FormUrlEncoded @POST("app/account/stewardSuitCollectionList") Observable<List<SearchResultInner>> stewardSuitCollectionList(@Field("page") int page, @Field("pageSize") int pageSize);
        @FormUrlEncoded @POST("app/shoppingmall/storeDetail") Observable<ShopStoreDetail> storeDetail(@Field("storeId") int storeId);
        @FormUrlEncoded @POST("app/shopping/storeGoodsDetail") Observable<ShopStoreGoods> storeGoodsDetail(@Field("goodsId") Integer goodsId);
        /**
         * storeHome posts to app/shoppingmall/ and returns ShoppingResult. storeHome1 on the next
         * line posts the same three fields to app/shopping/ and returns OptimizingResult. Both
         * take longitude before latitude, while storeList further down takes latitude first.
         */
        @FormUrlEncoded @POST("app/shoppingmall/storeHome") Observable<ShoppingResult> storeHome(@Field("city") String city, @Field("longitude") String longitude, @Field("latitude") String latitude);
        @FormUrlEncoded @POST("app/shopping/storeHome1") Observable<OptimizingResult> storeHome1(@Field("city") String city, @Field("longitude") String longitude, @Field("latitude") String latitude);
        /**
         * latitude is the fourth parameter and longitude the sixth, with keyValue between them.
         * pageNumber is the only non-String here and is omitted when null. Every other argument is
         * a String, so a swapped pair still compiles.
         */
        @FormUrlEncoded @POST("app/shoppingmall/storeList") Observable<List<ShoppingShop>> storeList(@Field("areaType") String areaType, @Field("areaValue") String areaValue, @Field("cityName") String cityName, @Field("latitude") String latitude, @Field("keyValue") String keyValue, @Field("longitude") String longitude, @Field("extraKey") String extraKey, @Field("orderByValue") String orderByValue, @Field("pageNumber") Integer pageNumber);
        @FormUrlEncoded @POST("app/shoppingmall/storeListInit") Observable<ShopingStoreListInit> storeListInit(@Field("cityName") String cityName);
        /**
         * Here score is a String and job an Object, while commentForPay2 sends score as an int and
         * job as a String. A caller moving between the two must convert these values and keep each
         * call's own parameter order.
         */
        @FormUrlEncoded @POST("app/home/submitComment") Observable<String> submitComment(@Field("selectedTagIds") String selectedTagIds, @Field("realName") String realName, @Field("babyLoveScore") String babyLoveScore, @Field("careSkillScore") String careSkillScore, @Field("carefulnessScore") String carefulnessScore, @Field("babyCareScore") String babyCareScore, @Field("patienceScore") String patienceScore, @Field("appearanceScore") String appearanceScore, @Field("extra1") String extra1, @Field("extra2") String extra2, @Field("extra3") String extra3, @Field("communicationScore") String communicationScore, @Field("professionalScore") String professionalScore, @Field("affinityScore") String affinityScore, @Field("mealScore") String mealScore, @Field("commentContent") String commentContent, @Field("score") String score, @Field("job") Object job, @Field("nurseId") String nurseId, @Field("imageNames") String imageNames);
        @GET("app/home/subscribeList") Observable<SubObject> subscribeList();
        @FormUrlEncoded @POST("app/home/subscribeNews") Observable<String> subscribeNews(@Field("subjectId") String subjectId);
        /**
         * endDate2 comes before startDate2 here, the reverse of getServeFee. A caller that passes
         * (id, start, end) sends its start date as endDate2.
         */
        @FormUrlEncoded @POST("app/home/toCheckOrder") Observable<List<HolidaysBean>> toCheckOrder(@Field("nurseJobId") String nurseJobId, @Field("endDate2") String endDate2, @Field("startDate2") String startDate2);
        @FormUrlEncoded @POST("app/order/toOfflinePayOrder") Observable<String> toOfflinePayOrder(@Field("orderId") Integer orderId);
        @GET("app/account/toPersonalCent") Observable<UserInfos> toPersonalCent();
        @FormUrlEncoded @POST("app/community/unchooseBlocks") Observable<List<CommunityCircleBean>> unchooseBlocks(@Field("pageSize") String pageSize);
        /**
         * updateAddress sends the same seven fields as saveAddress, in the same order, with
         * addressId added at the front. Callers can reuse saveAddress's arguments by putting the
         * id first.
         */
        @FormUrlEncoded @POST("app/address/updateAddress") Observable<String> updateAddress(@Field("addressId") String addressId, @Field("address") String address, @Field("area") String area, @Field("city") String city, @Field("mobile") String mobile, @Field("name") String name, @Field("zipCode") String zipCode, @Field("province") String province);
        @FormUrlEncoded @POST("app/community/userAttentionDo") Observable<String> userAttentionDo(@Field("userId") String userId);
        @GET("app/community/userAttentionFriend") Observable<List<CommunityUserAttention>> userAttentionFriend();
        @FormUrlEncoded @POST("app/community/userAttentionFriendPosts") Observable<List<CommunityPost>> userAttentionFriendPosts(@Field("pageIndex") String pageIndex, @Field("pageSize") String pageSize);
        @FormUrlEncoded @POST("app/community/userAttentionList") Observable<List<CommunityUserAttention>> userAttentionList(@Field("userId") String userId, @Field("pageNum") String pageNum, @Field("pageSize") String pageSize);
        @FormUrlEncoded @POST("app/community/userFanList") Observable<List<CommunityUserAttention>> userFanList(@Field("userId") String userId, @Field("pageNum") String pageNum, @Field("pageSize") String pageSize);
        @GET("app/community/userVistorInit") Observable<CommunityVistorInit> userVistorInit();
        @FormUrlEncoded @POST("app/community/uservistorUserList") Observable<List<CommunityUserAttention>> uservistorUserList(@Field("pageIndex") String pageIndex, @Field("pageSize") String pageSize);
        @GET("app/journal/vaccineList") Observable<List<JournalVaccine>> vaccineList();
        @FormUrlEncoded @POST("app/hotevents/validationSMSCode") Observable<String> validationSMSCode(@Field("tvPhone") String tvPhone, @Field("validationKey") String validationKey, @Field("code") String code);
        @GET("app/vip/vipIndex") Observable<VipHome> vipIndex();
        @FormUrlEncoded @POST("app/vip/vipSuitList") Observable<VipCustomizeResult> vipSuitList(@Field("suitId") Object suitId);
        /**
         * suitId, typeId and goodsId are Objects, so numbers and text convert the same way, and
         * any null one is left out. vipSuitSelecteClear and vipSuitSelecteSettle on the next lines
         * take suitId as an Integer instead.
         */
        @FormUrlEncoded @POST("app/vip/vipSuitSelecte") Observable<String> vipSuitSelecte(@Field("suitId") Object suitId, @Field("typeId") Object typeId, @Field("goodsId") Object goodsId, @Field("action") String action);
        @FormUrlEncoded @POST("app/vip/vipSuitSelecteClear") Observable<String> vipSuitSelecteClear(@Field("suitId") Integer suitId);
        @FormUrlEncoded @POST("app/vip/vipSuitSelecteSettle") Observable<VipSettlement> vipSuitSelecteSettle(@Field("suitId") Integer suitId);
        @FormUrlEncoded @POST("app/community/yueSaoList") Observable<List<CommunityPost>> yueSaoList(@Field("page") String page, @Field("pageSize") String pageSize);
        @FormUrlEncoded @POST("app/system/zan") Observable<String> zan(@Field("id") String id, @Field("action") String action);
        /**
         * This is a no-argument GET whose body is converted to a String. A body the converter
         * cannot turn into a String reaches onError.
         */
        @GET("app/home/zhaoShanMsg") Observable<String> zhaoShanMsg();
    }

    /**
     * The cached Retrofit proxy. It is null until the first wrapper call and is replaced whenever
     * api() sees a different base URL. It is read and written only inside the synchronized api(),
     * so every thread sees it through the class lock.
     */
    private static Api api;
    /**
     * The BASE_URL string the cached proxy was built with. api() compares it using equals, so an
     * equal string held in a different object does not cause a rebuild.
     */
    private static String apiBaseUrl;

    /**
     * Synchronized on the NetWorks class. Two threads making their first request at the same
     * moment therefore build one proxy, not two, and the two fields always change together. Each
     * request takes this lock briefly; once the proxy exists, the work inside is one null check
     * and one string comparison.
     */
    private static synchronized Api api() {
        // The proxy is rebuilt when none is cached or the configured URL has changed. For example,
        // with apiBaseUrl "A" and BASE_URL now "B", equals is false, so a proxy is built for "B".
        // A null BASE_URL cannot work: it fails either in this equals call or when baseUrl
        // receives it.
        if (api == null || !UrlConfig.BASE_URL.equals(apiBaseUrl)) {
            // The URL is read once into apiBaseUrl and that copy is used to build the proxy. The
            // stored value and the proxy therefore describe the same base, even if BASE_URL
            // changes again while the build is running.
            apiBaseUrl = UrlConfig.BASE_URL;
            // Retrofit requires a base URL that has a path to end in '/', so a value ending in
            // /api without the slash makes baseUrl throw IllegalArgumentException. That exception
            // leaves through the calling wrapper, not through the subscriber. The relative paths
            // in Api are added to the base path: a base ending in /api/ plus app/user/login gives
            // /api/app/user/login.
            api = Retrofit2Client.INSTANCE.getRetrofitBuilder().baseUrl(apiBaseUrl).build().create(Api.class);
        }
        // No network work happens here. Requests are sent only when call() subscribes to the
        // Observable that a proxy method returns.
        return api;
    }

    /**
     * The bound ? super T lets a subscriber declared for a supertype receive the result; a
     * BaseSubscriber<Object> can take a List<String> or a Double. Nothing is returned, so the
     * subscriber is the caller's only link to the request once it has started.
     */
    private static <T> void call(Observable<T> observable, BaseSubscriber<? super T> s) {
        // subscribeOn moves the subscription, and with it the blocking HTTP exchange that
        // Retrofit's Observable starts on subscribe, onto an io worker. observeOn sends onNext,
        // onCompleted and onError back to the main looper. The Observable is subscribed exactly
        // once, so each wrapper call sends one request; subscribing it again would send another.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s);
    }

    /**
     * This wrapper and every one below call api() and the proxy method on the caller's thread,
     * before call() switches threads. Retrofit's first-use parsing of the method, and any
     * exception from building the proxy, therefore reach the caller directly as thrown exceptions,
     * not through the subscriber's onError.
     */
    public static void activitySign(Object eventId, String key, BaseSubscriber<? super String> s) { call(api().activitySign(eventId, key), s); }
    public static void activtesApply(int eventId, String tvPhone, String nickName, BaseSubscriber<? super String> s) { call(api().activtesApply(eventId, tvPhone, nickName), s); }
    public static void addGoodsCart(Integer quantity, Integer goodsId, String units, Object limitId, BaseSubscriber<? super String> s) { call(api().addGoodsCart(quantity, goodsId, units, limitId), s); }
    public static void addStore(String inviteCode, BaseSubscriber<? super String> s) { call(api().addStore(inviteCode), s); }
    public static void addWish(Object nurseJobId, String startTime, String endTime, BaseSubscriber<? super String> s) { call(api().addWish(nurseJobId, startTime, endTime), s); }
    public static void addressDelete(String addressId, BaseSubscriber<? super String> s) { call(api().addressDelete(addressId), s); }
    /**
     * The wrapper passes its Strings through unchanged. null is left out of the body, but an empty
     * string is sent as an empty value, so "" for page sends page= with nothing after it.
     */
    public static void babyFoodList(String typeValue, String classId, String page, String pageSize, BaseSubscriber<? super List<ToolsUrlBean>> s) { call(api().babyFoodList(typeValue, classId, page, pageSize), s); }
    public static void cancleOrder(String orderId, BaseSubscriber<? super String> s) { call(api().cancleOrder(orderId), s); }
    public static void carefullyGroupDetails(Object categoryId, Integer pageIndex, Integer pageSize, BaseSubscriber<? super List<StewardIndexMeals>> s) { call(api().carefullyGroupDetails(categoryId, pageIndex, pageSize), s); }
    public static void carefullyGroupMoreList(Integer pageIndex, Integer pageSize, BaseSubscriber<? super List<CategoryList>> s) { call(api().carefullyGroupMoreList(pageIndex, pageSize), s); }
    /**
     * All seven arguments are Strings passed by position. Swapping phone and receiverName at a
     * call site compiles and sends each value under the other's key.
     */
    public static void cartGoodsChoose2Pay(String addressText, String goodsCartIds, String remarksJson, String phone, String receiverName, String source, String storeCoupons, BaseSubscriber<? super List<OrderServerListBean>> s) { call(api().cartGoodsChoose2Pay(addressText, goodsCartIds, remarksJson, phone, receiverName, source, storeCoupons), s); }
    public static void cartGoodsChooseIds(String ids, BaseSubscriber<? super List<ShoppingCart>> s) { call(api().cartGoodsChooseIds(ids), s); }
    public static void centerHead(String id, BaseSubscriber<? super CommunityCenterBean> s) { call(api().centerHead(id), s); }
    public static void centerHistoryList(String lastCreateTime, String nurseId, String id, String pageNo, String pageSize, BaseSubscriber<? super List<CommunityPost>> s) { call(api().centerHistoryList(lastCreateTime, nurseId, id, pageNo, pageSize), s); }
    public static void changeInfo(String mobile, String birth, String username, String header, String nickname, String preDate, String sex, String mumStatus, BaseSubscriber<? super Integer> s) { call(api().changeInfo(mobile, birth, username, header, nickname, preDate, sex, mumStatus), s); }
    public static void changePwd(String oldPwd, String newPwd, BaseSubscriber<? super String> s) { call(api().changePwd(oldPwd, newPwd), s); }
    public static void checkCityAccess(String locatedCity, BaseSubscriber<? super String> s) { call(api().checkCityAccess(locatedCity), s); }
    public static void circleAllCircle(BaseSubscriber<? super List<CommunityCircleAllCircle>> s) { call(api().circleAllCircle(), s); }
    public static void circleHomeBlock(BaseSubscriber<? super CommunityMyCircle> s) { call(api().circleHomeBlock(), s); }
    public static void circleHomeList(Integer page, Integer pageSize, BaseSubscriber<? super List<CommunityPost>> s) { call(api().circleHomeList(page, pageSize), s); }
    public static void circleHomeResult(BaseSubscriber<? super CommunityCircleResult> s) { call(api().circleHomeResult(), s); }
    public static void circleblockDetails(String postId, BaseSubscriber<? super CommunityPost> s) { call(api().circleblockDetails(postId), s); }
    /**
     * The subscriber can be declared for CommunityCircleList or for any supertype of it, such as
     * Object, because call() only needs a subscriber that accepts the result type.
     */
    public static void circleblockHead(String circleId, BaseSubscriber<? super CommunityCircleList> s) { call(api().circleblockHead(circleId), s); }
    public static void circleblockList(String circleId, String sortType, String currentPage, String pageSize, BaseSubscriber<? super List<CommunityPost>> s) { call(api().circleblockList(circleId, sortType, currentPage, pageSize), s); }
    public static void collectNews(String articleId, String status, BaseSubscriber<? super String> s) { call(api().collectNews(articleId, status), s); }
    public static void collectionForumList(String pageIndex, String pageSize, BaseSubscriber<? super List<CommunityPost>> s) { call(api().collectionForumList(pageIndex, pageSize), s); }
    public static void commentFirst(String articleId, String toString, BaseSubscriber<? super Integer> s) { call(api().commentFirst(articleId, toString), s); }
    public static void commentForPay(String comment, String images, String job, String nurseId, String orderId, int rating, BaseSubscriber<? super Integer> s) { call(api().commentForPay(comment, images, job, nurseId, orderId, rating), s); }
    /**
     * The twenty arguments go to the proxy in the same order as the interface method declares
     * them. Adding a field means changing both places at the same position, or every value after
     * it moves to the wrong key.
     */
    public static void commentForPay2(String selectedTagIds, String babyLoveScore, String careSkillScore, String carefulnessScore, String babyCareScore, String patienceScore, String appearanceScore, String commentContent, String imageNames, String job, String nurseId, String orderId, int score, String extra1, String extra2, String extra3, String communicationScore, String professionalScore, String affinityScore, String mealScore, BaseSubscriber<? super Integer> s) { call(api().commentForPay2(selectedTagIds, babyLoveScore, careSkillScore, carefulnessScore, babyCareScore, patienceScore, appearanceScore, commentContent, imageNames, job, nurseId, orderId, score, extra1, extra2, extra3, communicationScore, professionalScore, affinityScore, mealScore), s); }
    public static void commentSecfond(String replyToId, String content, BaseSubscriber<? super Integer> s) { call(api().commentSecfond(replyToId, content), s); }
    public static void commentSecondStep(String professionalSkillScore, String serviceAwarenessScore, String dietHealthScore, String hygieneScore, String communicationScore, String earlyEducationScore, String firstAidScore, int score, String content, String nurseLabel, String images, String realName, String orderId, String nurseId, String job, BaseSubscriber<? super String> s) { call(api().commentSecondStep(professionalSkillScore, serviceAwarenessScore, dietHealthScore, hygieneScore, communicationScore, earlyEducationScore, firstAidScore, score, content, nurseLabel, images, realName, orderId, nurseId, job), s); }
    public static void commentZan(String id, String action, BaseSubscriber<? super String> s) { call(api().commentZan(id, action), s); }
    public static void communityPostCollect(String postId, BaseSubscriber<? super String> s) { call(api().communityPostCollect(postId), s); }
    public static void communityPostSerch(String keyword, String pageNum, String pageSize, BaseSubscriber<? super List<CommunityPost>> s) { call(api().communityPostSerch(keyword, pageNum, pageSize), s); }
    public static void communityPostUserDel(String selectedPostId, BaseSubscriber<? super String> s) { call(api().communityPostUserDel(selectedPostId), s); }
    public static void communityReplyUserDel(String replyId, BaseSubscriber<? super String> s) { call(api().communityReplyUserDel(replyId), s); }
    public static void couponGet(int couponId, String source, BaseSubscriber<? super String> s) { call(api().couponGet(couponId, source), s); }
    public static void defaultAddress(String selectedAddressId, BaseSubscriber<? super String> s) { call(api().defaultAddress(selectedAddressId), s); }
    public static void deleteBabyById(String userInfoId, BaseSubscriber<? super String> s) { call(api().deleteBabyById(userInfoId), s); }
    public static void deleteComment(String commentId, BaseSubscriber<? super String> s) { call(api().deleteComment(commentId), s); }
    public static void deleteJounalById(String recordId, BaseSubscriber<? super String> s) { call(api().deleteJounalById(recordId), s); }
    /**
     * memberId is an Object, so an int argument is autoboxed to an Integer and sent as its
     * toString() text, for example memberId=3.
     */
    public static void deleteMemeber(String familyId, Object memberId, BaseSubscriber<? super String> s) { call(api().deleteMemeber(familyId, memberId), s); }
    public static void deleteOrder(String orderId, BaseSubscriber<? super String> s) { call(api().deleteOrder(orderId), s); }
    public static void deleteOrderRecord(String orderId, BaseSubscriber<? super String> s) { call(api().deleteOrderRecord(orderId), s); }
    public static void deleteVaccine(String recordId, BaseSubscriber<? super String> s) { call(api().deleteVaccine(recordId), s); }
    public static void deleteWish(String wishId, BaseSubscriber<? super String> s) { call(api().deleteWish(wishId), s); }
    public static void detailHtmlCode(int storeExampleId, BaseSubscriber<? super String> s) { call(api().detailHtmlCode(storeExampleId), s); }
    public static void disSubscribeNews(String subjectId, BaseSubscriber<? super String> s) { call(api().disSubscribeNews(subjectId), s); }
    public static void downloadFileWithUrl(BaseSubscriber<? super ResponseBody> s) { call(api().downloadFileWithUrl(), s); }
    public static void easyCollegeNomajorcourseDetail(int courseId, BaseSubscriber<? super CollegeCourseNonLivestreamingNo> s) { call(api().easyCollegeNomajorcourseDetail(courseId), s); }
    public static void easyCollegeSubjectDetail(Integer subjectId, BaseSubscriber<? super CollegeSubjectDetail> s) { call(api().easyCollegeSubjectDetail(subjectId), s); }
    public static void easyhousecourseCourseconn(Integer courseId, BaseSubscriber<? super String> s) { call(api().easyhousecourseCourseconn(courseId), s); }
    public static void easyhousecourseDetails(Integer courseId, BaseSubscriber<? super CollegeCourseNonProfessionalArticle> s) { call(api().easyhousecourseDetails(courseId), s); }
    public static void easymanageLlistmeal(BaseSubscriber<? super List<StewardIndexMeals>> s) { call(api().easymanageLlistmeal(), s); }
    public static void easymanageindex(String city, BaseSubscriber<? super StewardResult> s) { call(api().easymanageindex(city), s); }
    public static void editChild(String babyName, int sex, String avatarUrl, String birthday, String userInfoId, BaseSubscriber<? super String> s) { call(api().editChild(babyName, sex, avatarUrl, birthday, userInfoId), s); }
    public static void editFamillyInfo(String familyName, Object extra1, Object extra2, String familyId, BaseSubscriber<? super String> s) { call(api().editFamillyInfo(familyName, extra1, extra2, familyId), s); }
    public static void editUserRole(String selectedRoleName, Integer userId, Integer recordId, BaseSubscriber<? super String> s) { call(api().editUserRole(selectedRoleName, userId, recordId), s); }
    public static void errorReport(String message, BaseSubscriber<? super String> s) { call(api().errorReport(message), s); }
    public static void findPwd(String mobile, String ysm1, String ysm2, String mobileId, BaseSubscriber<? super String> s) { call(api().findPwd(mobile, ysm1, ysm2, mobileId), s); }
    public static void getAddressList(String pageFrom, String pageNo, String pageSize, BaseSubscriber<? super List<AddressBean>> s) { call(api().getAddressList(pageFrom, pageNo, pageSize), s); }
    public static void getAddressLoadAll(BaseSubscriber<? super AddressAreas> s) { call(api().getAddressLoadAll(), s); }
    public static void getAllCircle(BaseSubscriber<? super CommunityCircleRecommend> s) { call(api().getAllCircle(), s); }
    /**
     * The JsonElement tree arrives on the main thread. Walking a large tree there happens after
     * the request has finished and is not moved off the main thread by call().
     */
    public static void getAllOpenCity(BaseSubscriber<? super JsonElement> s) { call(api().getAllOpenCity(), s); }
    public static void getAllRoleByFamilly(String familyId, BaseSubscriber<? super List<JournalRoleTags>> s) { call(api().getAllRoleByFamilly(familyId), s); }
    public static void getArtcleDetail(String sourceId, BaseSubscriber<? super ArticleDetailBean> s) { call(api().getArtcleDetail(sourceId), s); }
    /**
     * Called with (id, "20", "1"), this asks for page 1 with a page size of 20. The wrapper keeps
     * pageSize before page, exactly as the interface declares.
     */
    public static void getArticleComment(String articleId, String pageSize, String page, BaseSubscriber<? super CommentObject> s) { call(api().getArticleComment(articleId, pageSize, page), s); }
    public static void getArticleErComment(String rootCommentId, String pageSize, String page, BaseSubscriber<? super CommentErObject> s) { call(api().getArticleErComment(rootCommentId, pageSize, page), s); }
    public static void getAssistantOrder(String homeAddress, String endDateText, String hospitalAddress, String projectId, String phone, String careType, String name, String startDateText, String source, String city, BaseSubscriber<? super NurseAccompanyOrder> s) { call(api().getAssistantOrder(homeAddress, endDateText, hospitalAddress, projectId, phone, careType, name, startDateText, source, city), s); }
    public static void getBcSearch(String searchText, BaseSubscriber<? super List<TitleUrlBean>> s) { call(api().getBcSearch(searchText), s); }
    public static void getBmodeWords(String count, BaseSubscriber<? super List<TitleUrlBean>> s) { call(api().getBmodeWords(count), s); }
    public static void getCircleCategory(BaseSubscriber<? super List<CircleCategory>> s) { call(api().getCircleCategory(), s); }
    public static void getComboDetail(String comboId, BaseSubscriber<? super NurseComboBean> s) { call(api().getComboDetail(comboId), s); }
    public static void getCommentTags(BaseSubscriber<? super List<CommentDegree>> s) { call(api().getCommentTags(), s); }
    public static void getCoupon(String itemId, BaseSubscriber<? super String> s) { call(api().getCoupon(itemId), s); }
    public static void getDefaultAddress(String page, BaseSubscriber<? super AddressBean> s) { call(api().getDefaultAddress(page), s); }
    public static void getDownAcount(String id, BaseSubscriber<? super String> s) { call(api().getDownAcount(id), s); }
    public static void getDuiBa(BaseSubscriber<? super String> s) { call(api().getDuiBa(), s); }
    public static void getFindWithdrawalSMSCodee(String mobileKey, BaseSubscriber<? super String> s) { call(api().getFindWithdrawalSMSCodee(mobileKey), s); }
    public static void getGoSetWithdrawalPwd(String token, String confirmPassword, String yzm, BaseSubscriber<? super String> s) { call(api().getGoSetWithdrawalPwd(token, confirmPassword, yzm), s); }
    public static void getGoldYS(String typeId, BaseSubscriber<? super List<NurseBaseBean>> s) { call(api().getGoldYS(typeId), s); }
    public static void getGoodsCollection(Integer goodsId, BaseSubscriber<? super String> s) { call(api().getGoodsCollection(goodsId), s); }
    public static void getGoodsCollectionList(int pageNumber, BaseSubscriber<? super List<ShopGoodsList>> s) { call(api().getGoodsCollectionList(pageNumber), s); }
    public static void getHomeAdvertisement(BaseSubscriber<? super Advertisement> s) { call(api().getHomeAdvertisement(), s); }
    public static void getHomeDataByPage(String pager, BaseSubscriber<? super OfferList> s) { call(api().getHomeDataByPage(pager), s); }
    public static void getHomeResult(String city, BaseSubscriber<? super NewHomeResult> s) { call(api().getHomeResult(city), s); }
    public static void getHomeTopInfo(String city, BaseSubscriber<? super HomeTopInfo> s) { call(api().getHomeTopInfo(city), s); }
    public static void getInit(BaseSubscriber<? super WithdrawInitBean> s) { call(api().getInit(), s); }
    /**
     * Any value can be passed as interviewId; a Long 15L and an int 15 both become interviewId=15
     * through toString().
     */
    public static void getInterviewResult(Object interviewId, BaseSubscriber<? super InterviewResult> s) { call(api().getInterviewResult(interviewId), s); }
    public static void getModify(String confirmPassword, String originPassword, BaseSubscriber<? super String> s) { call(api().getModify(confirmPassword, originPassword), s); }
    public static void getMotherFood(BaseSubscriber<? super List<MotherFoodBean>> s) { call(api().getMotherFood(), s); }
    public static void getMotherFoodList(int typeId, String pageNum, String pageSize, BaseSubscriber<? super List<ToolsUrlBean>> s) { call(api().getMotherFoodList(typeId, pageNum, pageSize), s); }
    public static void getMyHotEventsList(String page, String pageSize, BaseSubscriber<? super List<MyHotEvents>> s) { call(api().getMyHotEventsList(page, pageSize), s); }
    /**
     * The subscriber receives a List<String> built by the converter. An empty JSON array arrives
     * as an empty list, not as null.
     */
    public static void getOrderFreePay(BaseSubscriber<? super List<String>> s) { call(api().getOrderFreePay(), s); }
    public static void getOrderRecord(String page, String pageSize, BaseSubscriber<? super List<ShopOrderBean>> s) { call(api().getOrderRecord(page, pageSize), s); }
    public static void getOvulatoryPeriod(String days, String zhouqi, String time, BaseSubscriber<? super List<OvulatoryPeriodBean>> s) { call(api().getOvulatoryPeriod(days, zhouqi, time), s); }
    /**
     * The subscriber's type must accept a List of the nested VipHome.Suit, so a subscriber written
     * for a list of VipHome is not accepted by the compiler.
     */
    public static void getPersonalList(BaseSubscriber<? super List<VipHome.Suit>> s) { call(api().getPersonalList(), s); }
    public static void getPicc(BaseSubscriber<? super Picc> s) { call(api().getPicc(), s); }
    public static void getQiniuToken(BaseSubscriber<? super String> s) { call(api().getQiniuToken(), s); }
    public static void getRandom(String mobile, String scene, String smsvalidationKey, BaseSubscriber<? super String> s) { call(api().getRandom(mobile, scene, smsvalidationKey), s); }
    public static void getRandom2(String phone, String type, String requestTag, BaseSubscriber<? super RandomCode> s) { call(api().getRandom2(phone, type, requestTag), s); }
    public static void getRecommendGoods(String typeId, BaseSubscriber<? super OptimizingResult> s) { call(api().getRecommendGoods(typeId), s); }
    public static void getResetWithdrawal(String token, String confirmNewPassword, String yzm, BaseSubscriber<? super String> s) { call(api().getResetWithdrawal(token, confirmNewPassword, yzm), s); }
    public static void getScore(BaseSubscriber<? super IntegralBean> s) { call(api().getScore(), s); }
    /**
     * A subscriber declared for Number or Object can also take this Double, because the bound is ?
     * super Double.
     */
    public static void getServeFee(Object job, String nurseId, String startDate2, String endDate2, BaseSubscriber<? super Double> s) { call(api().getServeFee(job, nurseId, startDate2, endDate2), s); }
    public static void getServerTime(BaseSubscriber<? super Long> s) { call(api().getServerTime(), s); }
    public static void getServiceColumnResult(String city, BaseSubscriber<? super ServiceColumn> s) { call(api().getServiceColumnResult(city), s); }
    public static void getServiceList(String pageNumber, String pageSize, BaseSubscriber<? super List<SubscribeBean>> s) { call(api().getServiceList(pageNumber, pageSize), s); }
    public static void getShoppingCartList(BaseSubscriber<? super List<ShoppingCart>> s) { call(api().getShoppingCartList(), s); }
    public static void getStoreAppointment(String phone, String remarks, String userName, String comingTime, String storeId, String city, BaseSubscriber<? super String> s) { call(api().getStoreAppointment(phone, remarks, userName, comingTime, storeId, city), s); }
    public static void getStoreCollection(Integer storeId, BaseSubscriber<? super String> s) { call(api().getStoreCollection(storeId), s); }
    public static void getStoreCollectionList(int pageNumber, BaseSubscriber<? super List<ShoppingShop>> s) { call(api().getStoreCollectionList(pageNumber), s); }
    public static void getStoreCommentList(String goodsId, String storeId, int page, BaseSubscriber<? super List<ShopOrderComments>> s) { call(api().getStoreCommentList(goodsId, storeId, page), s); }
    public static void getStoreEmamplesList(Integer pageNum, String storeId, BaseSubscriber<? super List<ShopStoreExamples>> s) { call(api().getStoreEmamplesList(pageNum, storeId), s); }
    public static void getStoreExampleDetail(int storeExampleId, BaseSubscriber<? super StoreExampleDetailBean> s) { call(api().getStoreExampleDetail(storeExampleId), s); }
    public static void getSubscibeConsulting(Integer page, String pageSize, BaseSubscriber<? super HomeSubscriptionResult> s) { call(api().getSubscibeConsulting(page, pageSize), s); }
    public static void getThemeActivityList(Integer pageNum, Integer pageSize, String themeType, String city, BaseSubscriber<? super List<ShoppingRecommend>> s) { call(api().getThemeActivityList(pageNum, pageSize, themeType, city), s); }
    public static void getTools(BaseSubscriber<? super ToolsBean> s) { call(api().getTools(), s); }
    public static void getUserCircle(BaseSubscriber<? super UserCircleBean> s) { call(api().getUserCircle(), s); }
    public static void getUserId(String interviewId, BaseSubscriber<? super UserInfoNetEasy> s) { call(api().getUserId(interviewId), s); }
    public static void getUserScoreJilu(String pageIndex, String pageSize, BaseSubscriber<? super List<ScoreJifenBean>> s) { call(api().getUserScoreJilu(pageIndex, pageSize), s); }
    public static void getUserScoreList(String pageIndex, String pageSize, BaseSubscriber<? super List<ScoreBean>> s) { call(api().getUserScoreList(pageIndex, pageSize), s); }
    /**
     * amount must be a float. A caller holding a double such as 12.5 has to cast it with (float),
     * since Java does not narrow double to float implicitly.
     */
    public static void getUserWithdrawal(String account, String serialNo, float amount, String realName, String code, BaseSubscriber<? super String> s) { call(api().getUserWithdrawal(account, serialNo, amount, realName, code), s); }
    public static void getVaccineDetailById(String vaccineId, BaseSubscriber<? super JournalRecordOnlyBean> s) { call(api().getVaccineDetailById(vaccineId), s); }
    public static void getValidationSMSCode(String mobile, String yzm, BaseSubscriber<? super String> s) { call(api().getValidationSMSCode(mobile, yzm), s); }
    public static void getValidationWithdrawalPwd(String password, BaseSubscriber<? super String> s) { call(api().getValidationWithdrawalPwd(password), s); }
    public static void getVideoRoomName(Integer interviewId, BaseSubscriber<? super String> s) { call(api().getVideoRoomName(interviewId), s); }
    public static void getWishList(BaseSubscriber<? super WishListResult> s) { call(api().getWishList(), s); }
    public static void getWithdrawDetail(String withdrawId, BaseSubscriber<? super WithdrawalDeatailBean> s) { call(api().getWithdrawDetail(withdrawId), s); }
    public static void getWithdrawalDelete(String itemId, BaseSubscriber<? super String> s) { call(api().getWithdrawalDelete(itemId), s); }
    public static void getWithdrawalList(int page, int pageSize, BaseSubscriber<? super List<WithdrawListBean>> s) { call(api().getWithdrawalList(page, pageSize), s); }
    public static void getWithdrawalSMSCode(String mobile, BaseSubscriber<? super String> s) { call(api().getWithdrawalSMSCode(mobile), s); }
    public static void getbabyFoodClasses(BaseSubscriber<? super List<BabyFoodClasses>> s) { call(api().getbabyFoodClasses(), s); }
    /**
     * This lower-case variant sends a key field to its own case-sensitive path. Calling it in
     * place of getWithdrawalSMSCode changes both the endpoint and the field that is sent.
     */
    public static void getwithdrawalSMSCode(String key, BaseSubscriber<? super String> s) { call(api().getwithdrawalSMSCode(key), s); }
    public static void goldYSInit(BaseSubscriber<? super String> s) { call(api().goldYSInit(), s); }
    public static void goldYSList(String startTime, String endTime, String pageNo, String pageSize, String city, BaseSubscriber<? super List<NurseBaseBean>> s) { call(api().goldYSList(startTime, endTime, pageNo, pageSize, city), s); }
    /**
     * count accepts an int, which is autoboxed. Passing null for count or limitId leaves that
     * field out, while id and ids are still sent if they are not null.
     */
    public static void goodsBuyNow(Integer count, String id, String ids, Object limitId, BaseSubscriber<? super ShoppingCart> s) { call(api().goodsBuyNow(count, id, ids, limitId), s); }
    public static void goodsCartRemove(String ids, BaseSubscriber<? super String> s) { call(api().goodsCartRemove(ids), s); }
    public static void goodsCartRemoveAll(String id, BaseSubscriber<? super String> s) { call(api().goodsCartRemoveAll(id), s); }
    public static void goodsCartmodifyNum(String num, String id, BaseSubscriber<? super String> s) { call(api().goodsCartmodifyNum(num, id), s); }
    public static void goodsList(int storeId, Integer pageNum, String type, BaseSubscriber<? super List<ShopGoodsList>> s) { call(api().goodsList(storeId, pageNum, type), s); }
    public static void goodsOrderList(int pageIndex, int pageSize, BaseSubscriber<? super List<OrderServerListBean>> s) { call(api().goodsOrderList(pageIndex, pageSize), s); }
    public static void goodsOrderLogistics(Integer orderId, BaseSubscriber<? super ServerOrderLogistics> s) { call(api().goodsOrderLogistics(orderId), s); }
    public static void goodsOrderCancel(Integer orderId, BaseSubscriber<? super String> s) { call(api().goodsOrderCancel(orderId), s); }
    public static void goodsOrderDelete(Integer orderId, BaseSubscriber<? super String> s) { call(api().goodsOrderDelete(orderId), s); }
    public static void goodsOrderDetail(Integer orderId, BaseSubscriber<? super OrderServerListBean> s) { call(api().goodsOrderDetail(orderId), s); }
    public static void goodsOrderEvaluate(Integer orderId, String content, BaseSubscriber<? super String> s) { call(api().goodsOrderEvaluate(orderId, content), s); }
    public static void goodsOrderLoadBrother(Integer orderId, BaseSubscriber<? super List<OrderServerListBean>> s) { call(api().goodsOrderLoadBrother(orderId), s); }
    /**
     * couponId, invoiceId and addressId accept ints through autoboxing. A caller with no coupon
     * passes null rather than 0, because 0 would be sent as couponId=0.
     */
    public static void goodsOrderPay(String orderId, boolean needInvoice, Integer invoiceId, Integer addressId, Integer couponId, boolean useBalance, String payMethod, BaseSubscriber<? super OrderBean> s) { call(api().goodsOrderPay(orderId, needInvoice, invoiceId, addressId, couponId, useBalance, payMethod), s); }
    public static void goodsOrderPayMsg(String orderId, boolean hasSuit, Integer suitScore, Integer suitScoreMoney, Integer couponId, BaseSubscriber<? super ShopOrderPayMeg> s) { call(api().goodsOrderPayMsg(orderId, hasSuit, suitScore, suitScoreMoney, couponId), s); }
    public static void goodsOrderRefundDetail(Integer refundId, BaseSubscriber<? super ServerOrderRefund> s) { call(api().goodsOrderRefundDetail(refundId), s); }
    public static void goodsOrderRemindDelivery(Integer orderId, BaseSubscriber<? super String> s) { call(api().goodsOrderRemindDelivery(orderId), s); }
    public static void goodsOrderSure(Integer orderId, BaseSubscriber<? super String> s) { call(api().goodsOrderSure(orderId), s); }
    /**
     * refundPrice is a boxed Double, so an int argument such as 30 does not compile. Java will not
     * box an int into a Double, so the caller writes 30.0 or 30d instead.
     */
    public static void goodsOrderrefundGoods(Integer goodsCount, Integer targetId, String pictureUrls, String goodsStatus, String otherReason, Double refundPrice, String refundReason, String refundMode, BaseSubscriber<? super String> s) { call(api().goodsOrderrefundGoods(goodsCount, targetId, pictureUrls, goodsStatus, otherReason, refundPrice, refundReason, refundMode), s); }
    public static void goodsTryindexApplycommit(Integer goodsId, String answerSummary, String content, String name, String phone, String address, String postcode, BaseSubscriber<? super String> s) { call(api().goodsTryindexApplycommit(goodsId, answerSummary, content, name, phone, address, postcode), s); }
    public static void goodsTryindexApplyed(Integer formerlyPage, Integer pageSize, BaseSubscriber<? super List<ProbationNow>> s) { call(api().goodsTryindexApplyed(formerlyPage, pageSize), s); }
    public static void goodsTryindexApplying(Integer nowPage, Integer pageSize, BaseSubscriber<? super List<ProbationNow>> s) { call(api().goodsTryindexApplying(nowPage, pageSize), s); }
    public static void goodsTryindexApplylist(Integer pageNo, Integer pageSize, BaseSubscriber<? super List<ProbationExperience>> s) { call(api().goodsTryindexApplylist(pageNo, pageSize), s); }
    /**
     * reportId, trialId and goodsId are Objects, so any mix of Integer, Long or String ids
     * compiles. They are converted with toString(), and null values are left out.
     */
    public static void goodsTryindexCommitreport(Object reportId, Object trialId, Integer sort, String title, String content, String images, String score, Object goodsId, String subject, String summary, BaseSubscriber<? super Integer> s) { call(api().goodsTryindexCommitreport(reportId, trialId, sort, title, content, images, score, goodsId, subject, summary), s); }
    public static void goodsTryindexLoadquestion(Integer goodsId, BaseSubscriber<? super List<ApplyForTrial>> s) { call(api().goodsTryindexLoadquestion(goodsId), s); }
    public static void goodsTryindexMoretryreport(Integer probationId, Integer pageIndex, Integer pageSize, BaseSubscriber<? super List<TrialReport>> s) { call(api().goodsTryindexMoretryreport(probationId, pageIndex, pageSize), s); }
    public static void goodsTryindexZIndextop(BaseSubscriber<? super ProbationResult> s) { call(api().goodsTryindexZIndextop(), s); }
    public static void hospitalPojectOrder(String status, String page, BaseSubscriber<? super List<NurseAccompanyOrder>> s) { call(api().hospitalPojectOrder(status, page), s); }
    public static void hospitalPojectOrderCancel(Integer id, BaseSubscriber<? super String> s) { call(api().hospitalPojectOrderCancel(id), s); }
    public static void hospitalPojectOrderDelete(Integer id, BaseSubscriber<? super String> s) { call(api().hospitalPojectOrderDelete(id), s); }
    public static void hospitalPojectOrderSure(Integer id, BaseSubscriber<? super String> s) { call(api().hospitalPojectOrderSure(id), s); }
    public static void hospitalPricePoject(String city, BaseSubscriber<? super List<PojectPrice>> s) { call(api().hospitalPricePoject(city), s); }
    public static void hospitalPricePojectOrderRefundDetail(Integer refundId, BaseSubscriber<? super ServerOrderRefund> s) { call(api().hospitalPricePojectOrderRefundDetail(refundId), s); }
    /**
     * pictureUrls comes first here, where the goods refund wrapper takes goodsCount first. Code
     * that builds both calls has to order each argument list separately.
     */
    public static void hospitalPricePojectOrderrefundGoods(String pictureUrls, Integer targetId, String goodsStatus, String otherReason, Double refundPrice, String refundReason, BaseSubscriber<? super String> s) { call(api().hospitalPricePojectOrderrefundGoods(pictureUrls, targetId, goodsStatus, otherReason, refundPrice, refundReason), s); }
    public static void hotSearch(String city, BaseSubscriber<? super List<LabelBean>> s) { call(api().hotSearch(city), s); }
    public static void indexToIndex7(String city, BaseSubscriber<? super Home3Result> s) { call(api().indexToIndex7(city), s); }
    public static void indexToIndex7Posts(int pageNumber, int pageSize, BaseSubscriber<? super List<CommunityPost>> s) { call(api().indexToIndex7Posts(pageNumber, pageSize), s); }
    public static void interviewCheckAndLoadNameJob(String keyword, BaseSubscriber<? super NurseJobAndMobile> s) { call(api().interviewCheckAndLoadNameJob(keyword), s); }
    public static void interviewControllorList(String category, Integer pageNo, BaseSubscriber<? super List<NurseInterviewOrder>> s) { call(api().interviewControllorList(category, pageNo), s); }
    public static void interviewManagerConfirmOrder(Object orderId, BaseSubscriber<? super String> s) { call(api().interviewManagerConfirmOrder(orderId), s); }
    public static void interviewManagerCreateGroupName(int interviewId, String roomName, BaseSubscriber<? super String> s) { call(api().interviewManagerCreateGroupName(interviewId, roomName), s); }
    public static void interviewMangerComment(String remark, int interviewId, String label, BaseSubscriber<? super String> s) { call(api().interviewMangerComment(remark, interviewId, label), s); }
    public static void interviewNurseList(Integer pageNum, BaseSubscriber<? super List<NurseInterviewOrder>> s) { call(api().interviewNurseList(pageNum), s); }
    public static void interviewUserList(BaseSubscriber<? super List<NurseInterviewOrder>> s) { call(api().interviewUserList(), s); }
    public static void interviewUserListCancel(Object orderId, BaseSubscriber<? super String> s) { call(api().interviewUserListCancel(orderId), s); }
    public static void interviewUserListDelete(Object orderId, BaseSubscriber<? super String> s) { call(api().interviewUserListDelete(orderId), s); }
    public static void interviewUserTimeSelect(Integer selectedJobId, String time, BaseSubscriber<? super String> s) { call(api().interviewUserTimeSelect(selectedJobId, time), s); }
    public static void interviewcheckAndLoadName(String keyword, BaseSubscriber<? super String> s) { call(api().interviewcheckAndLoadName(keyword), s); }
    public static void interviewmanagerOrder(String time, Integer nurseJobId, String userphone, BaseSubscriber<? super NurseInterviewOrder> s) { call(api().interviewmanagerOrder(time, nurseJobId, userphone), s); }
    /**
     * time is passed as an Object, so a caller can hand over a String or a number. Whatever its
     * toString() produces is what the server receives as time.
     */
    public static void interviewredactOrder(Object orderId, Object time, Integer nurseJobId, BaseSubscriber<? super NurseInterviewOrder> s) { call(api().interviewredactOrder(orderId, time, nurseJobId), s); }
    public static void journalAddChild(String babyName, int sex, int familyId, String avatarUrl, String birthday, BaseSubscriber<? super String> s) { call(api().journalAddChild(babyName, sex, familyId, avatarUrl, birthday), s); }
    /**
     * A null userInfoId or tabIndex drops that field. The wrapper keeps the interface order:
     * familyId, tabIndex, dateText, userInfoId, requestPage.
     */
    public static void journalContentList(Integer familyId, Object tabIndex, String dateText, Integer userInfoId, Integer requestPage, BaseSubscriber<? super List<JournalRecordBean>> s) { call(api().journalContentList(familyId, tabIndex, dateText, userInfoId, requestPage), s); }
    public static void journalFamilyInfomation(Integer familyId, BaseSubscriber<? super JournalFamilyResult> s) { call(api().journalFamilyInfomation(familyId), s); }
    public static void journalFamilyList(BaseSubscriber<? super List<JournalFamilyBean>> s) { call(api().journalFamilyList(), s); }
    public static void journalListdate(Integer familyId, Integer type, Integer userInfoId, BaseSubscriber<? super List<JournalRecordBean>> s) { call(api().journalListdate(familyId, type, userInfoId), s); }
    public static void journalModifyfamilyMember(Integer userInfoId, Integer familyId, BaseSubscriber<? super String> s) { call(api().journalModifyfamilyMember(userInfoId, familyId), s); }
    public static void loadJobTitls2Images(BaseSubscriber<? super List<ImageWidthHeight>> s) { call(api().loadJobTitls2Images(), s); }
    public static void logOut(BaseSubscriber<? super String> s) { call(api().logOut(), s); }
    /**
     * The result goes only to the subscriber on the main thread. Nothing in this class keeps the
     * LoginResult or any token from it for later requests.
     */
    public static void login(String userName, String password, String channel, BaseSubscriber<? super LoginResult> s) { call(api().login(userName, password, channel), s); }
    public static void loginFast(String mobile, String requestTag, Object type, String channel, Object code, BaseSubscriber<? super LoginResult> s) { call(api().loginFast(mobile, requestTag, type, channel, code), s); }
    public static void majorcourseDetail(int courseId, BaseSubscriber<? super CollegeCourseSpecialtyDetails> s) { call(api().majorcourseDetail(courseId), s); }
    /**
     * content and title are Objects and may be null, which leaves them out. Passing the unchanged
     * values together with a new circleId sends every non-null field again.
     */
    public static void modifyPost(String postId, String circleId, Object content, String uploadedKeys, Object title, String postType, String options, BaseSubscriber<? super String> s) { call(api().modifyPost(postId, circleId, content, uploadedKeys, title, postType, options), s); }
    public static void modifyQuestion(String content, String uploadedKeys, boolean anonymous, String circleId, String questionCategory, String title, BaseSubscriber<? super String> s) { call(api().modifyQuestion(content, uploadedKeys, anonymous, circleId, questionCategory, title), s); }
    public static void modifySignature(String signature, BaseSubscriber<? super Integer> s) { call(api().modifySignature(signature), s); }
    public static void myBlocksList(String userId, BaseSubscriber<? super List<CommunityCircleBean>> s) { call(api().myBlocksList(userId), s); }
    public static void mycourseApplied(BaseSubscriber<? super List<CollegeCourseSpecialty>> s) { call(api().mycourseApplied(), s); }
    public static void mycourseAttended(BaseSubscriber<? super List<CollegeStayonin>> s) { call(api().mycourseAttended(), s); }
    public static void mycourseAttendedComment(Integer courseId, String content, BaseSubscriber<? super String> s) { call(api().mycourseAttendedComment(courseId, content), s); }
    public static void mycourseWaitattend(BaseSubscriber<? super List<CollegeStayonin>> s) { call(api().mycourseWaitattend(), s); }
    public static void newsCollection(String page, BaseSubscriber<? super List<Offer>> s) { call(api().newsCollection(page), s); }
    public static void newsMainDetail(String newsId, String pageNum, BaseSubscriber<? super NewsMainAll> s) { call(api().newsMainDetail(newsId, pageNum), s); }
    public static void newsShareCallback(String index, BaseSubscriber<? super String> s) { call(api().newsShareCallback(index), s); }
    public static void nomajorcourseApply(Integer courseId, String phone, String name, String weixin, BaseSubscriber<? super String> s) { call(api().nomajorcourseApply(courseId, phone, name, weixin), s); }
    public static void nomajorcourseList(BaseSubscriber<? super CollegeCourseNonProfessional> s) { call(api().nomajorcourseList(), s); }
    public static void nurseAccompanyOrderDetail(Integer orderId, BaseSubscriber<? super NurseAccompanyOrder> s) { call(api().nurseAccompanyOrderDetail(orderId), s); }
    public static void nurseCommentList(String pageIndex, String nurseId, Object job, BaseSubscriber<? super List<OrderComments>> s) { call(api().nurseCommentList(pageIndex, nurseId, job), s); }
    public static void nurseDetailseeOrders(String nurseId, BaseSubscriber<? super List<Order>> s) { call(api().nurseDetailseeOrders(nurseId), s); }
    public static void nurseIndexallSuit(BaseSubscriber<? super List<StewardIndexMeals>> s) { call(api().nurseIndexallSuit(), s); }
    /**
     * couponId is the only boxed parameter here. With no coupon the caller passes null and the
     * field is left out, while every String argument is sent when it is not null.
     */
    public static void nurseOrderAddOrder(String prodPkgIds, String job, String nurseId, String jobId, String payTypeDay, String realHireStartTime, String realHireEndTime, String userAddress, String userMobile, String userName, String cardId, Integer couponId, BaseSubscriber<? super OrderBean> s) { call(api().nurseOrderAddOrder(prodPkgIds, job, nurseId, jobId, payTypeDay, realHireStartTime, realHireEndTime, userAddress, userMobile, userName, cardId, couponId), s); }
    public static void nurseOrderCancel(Object orderId, BaseSubscriber<? super String> s) { call(api().nurseOrderCancel(orderId), s); }
    public static void nurseOrderDelete(Object orderId, BaseSubscriber<? super String> s) { call(api().nurseOrderDelete(orderId), s); }
    public static void nurseOrderList(String orderType, int pageIndex, int pageSize, BaseSubscriber<? super List<OrderListsBean>> s) { call(api().nurseOrderList(orderType, pageIndex, pageSize), s); }
    public static void nurseSearchInit(String jobType, String city, BaseSubscriber<? super NurseSearchInit> s) { call(api().nurseSearchInit(jobType, city), s); }
    public static void nurseSearchInit1(String job, String city, BaseSubscriber<? super NurseSearchInit1> s) { call(api().nurseSearchInit1(job, city), s); }
    public static void nurseUserInterviewAdd(String jobType, Object nurseJobId, BaseSubscriber<? super String> s) { call(api().nurseUserInterviewAdd(jobType, nurseJobId), s); }
    public static void nurseUserInterviewCommit(String city, String interviewIdsParam, BaseSubscriber<? super String> s) { call(api().nurseUserInterviewCommit(city, interviewIdsParam), s); }
    public static void nurseUserInterviewCount(BaseSubscriber<? super Integer> s) { call(api().nurseUserInterviewCount(), s); }
    public static void nurseUserInterviewList(BaseSubscriber<? super List<NurseInterview>> s) { call(api().nurseUserInterviewList(), s); }
    public static void nursebaseDetail(String job, String nurseId, String nurseJobId, BaseSubscriber<? super NurseDetails> s) { call(api().nursebaseDetail(job, nurseId, nurseJobId), s); }
    public static void nursebaseDetail1(String job, String nurseId, String nurseJobId, BaseSubscriber<? super NurseDetails> s) { call(api().nursebaseDetail1(job, nurseId, nurseJobId), s); }
    public static void orderDetailNew(String orderId, BaseSubscriber<? super NurseOrderResh> s) { call(api().orderDetailNew(orderId), s); }
    public static void orderNotice(BaseSubscriber<? super String> s) { call(api().orderNotice(), s); }
    public static void ordercommentClientsays(int pageIndex, int pageSize, BaseSubscriber<? super List<OrderComments>> s) { call(api().ordercommentClientsays(pageIndex, pageSize), s); }
    public static void payOrderFree(String qt, String id, String payType, String money, boolean yue, BaseSubscriber<? super OrderBean> s) { call(api().payOrderFree(qt, id, payType, money, yue), s); }
    /**
     * payOrderNew takes payMethod before useBalance, and pojectOrderPay on the next line takes
     * useBalance first. The compiler rejects a call copied from one to the other, since a boolean
     * cannot stand in for a String.
     */
    public static void payOrderNew(String orderId, String payMethod, boolean useBalance, BaseSubscriber<? super OrderBean> s) { call(api().payOrderNew(orderId, payMethod, useBalance), s); }
    public static void pojectOrderPay(String orderId, boolean useBalance, String payMethod, BaseSubscriber<? super OrderBean> s) { call(api().pojectOrderPay(orderId, useBalance, payMethod), s); }
    public static void postCircleAttentionDo(String blockId, BaseSubscriber<? super String> s) { call(api().postCircleAttentionDo(blockId), s); }
    public static void postReplyList(String postId, String userFilter, String pageNum, String pageSize, BaseSubscriber<? super List<CommunityRepliesOutside>> s) { call(api().postReplyList(postId, userFilter, pageNum, pageSize), s); }
    public static void postReplyPostUpDown(String action, String replyId, BaseSubscriber<? super Integer> s) { call(api().postReplyPostUpDown(action, replyId), s); }
    public static void postReplyReplyOne(String targetId, String content, String uploadedImageNames, BaseSubscriber<? super CommunityRepliesOutside> s) { call(api().postReplyReplyOne(targetId, content, uploadedImageNames), s); }
    public static void postReplyReplySecond(String replyId, String content, String images, BaseSubscriber<? super CommunityRepliesInside> s) { call(api().postReplyReplySecond(replyId, content, images), s); }
    public static void postReplyReport(String postId, String reportReason, BaseSubscriber<? super String> s) { call(api().postReplyReport(postId, reportReason), s); }
    public static void postReport(String postId, String reportReason, BaseSubscriber<? super String> s) { call(api().postReport(postId, reportReason), s); }
    public static void postUpDown(String actionLabel, String thisPostId, BaseSubscriber<? super Integer> s) { call(api().postUpDown(actionLabel, thisPostId), s); }
    public static void postUserType(String pageType, BaseSubscriber<? super String> s) { call(api().postUserType(pageType), s); }
    public static void postVote(String chooseProjectId, BaseSubscriber<? super List<CommunityVoteProject>> s) { call(api().postVote(chooseProjectId), s); }
    /**
     * familyId is a String while userInfoId and roleType are Integers, so a numeric family id must
     * be converted to text before this call.
     */
    public static void publishDailyRecord(String recordsInput, String uploadedNames, Integer circleId, String sync, String visibleRange, String familyId, Integer userInfoId, Integer roleType, BaseSubscriber<? super String> s) { call(api().publishDailyRecord(recordsInput, uploadedNames, circleId, sync, visibleRange, familyId, userInfoId, roleType), s); }
    public static void publishMedicalRecord(String recordsInput, String uploadedNames, String visibleRange, String noticeTime, String logTypeStr, String familyId, Integer userInfoId, Integer roleType, BaseSubscriber<? super String> s) { call(api().publishMedicalRecord(recordsInput, uploadedNames, visibleRange, noticeTime, logTypeStr, familyId, userInfoId, roleType), s); }
    public static void publishPost(String circleId, Object content, String uploadedKeys, Object title, String voteKind, String options, BaseSubscriber<? super CommunityPostResult> s) { call(api().publishPost(circleId, content, uploadedKeys, title, voteKind, options), s); }
    public static void questionDetail(String questionId, BaseSubscriber<? super CommunityPost> s) { call(api().questionDetail(questionId), s); }
    public static void questionList(String labelId, String sortOrder, String keyword, String page, String pageSize, BaseSubscriber<? super List<CommunityPost>> s) { call(api().questionList(labelId, sortOrder, keyword, page, pageSize), s); }
    public static void questionLoadProjects(BaseSubscriber<? super List<LabelBean>> s) { call(api().questionLoadProjects(), s); }
    public static void questionPost(String content, String uploadedKeys, boolean anonymous, String circleId, String questionCategory, String title, BaseSubscriber<? super CommunityPostResult> s) { call(api().questionPost(content, uploadedKeys, anonymous, circleId, questionCategory, title), s); }
    public static void questionPostCollect(String questionId, BaseSubscriber<? super String> s) { call(api().questionPostCollect(questionId), s); }
    public static void questionPostReplyReport(String questionId, String reason, BaseSubscriber<? super String> s) { call(api().questionPostReplyReport(questionId, reason), s); }
    public static void questionPostReport(String questionId, String reason, BaseSubscriber<? super String> s) { call(api().questionPostReport(questionId, reason), s); }
    public static void questionPostUserDel(String selectedPostId, BaseSubscriber<? super String> s) { call(api().questionPostUserDel(selectedPostId), s); }
    public static void questionReplyList(String questionId, String pageIndex, String pageSize, BaseSubscriber<? super List<CommunityRepliesOutside>> s) { call(api().questionReplyList(questionId, pageIndex, pageSize), s); }
    public static void questionReplyPostUpDown(String action, String replyId, BaseSubscriber<? super Integer> s) { call(api().questionReplyPostUpDown(action, replyId), s); }
    public static void questionReplyReplyOne(String targetId, String content, String uploadedImageNames, BaseSubscriber<? super CommunityRepliesOutside> s) { call(api().questionReplyReplyOne(targetId, content, uploadedImageNames), s); }
    public static void questionReplyReplySecond(String replyId, String content, String images, BaseSubscriber<? super CommunityRepliesInside> s) { call(api().questionReplyReplySecond(replyId, content, images), s); }
    public static void questionReplyUserDel(String replyToDeleteId, BaseSubscriber<? super String> s) { call(api().questionReplyUserDel(replyToDeleteId), s); }
    public static void questionpostUpDown(String action, String postId, BaseSubscriber<? super Integer> s) { call(api().questionpostUpDown(action, postId), s); }
    public static void quickOrderDel(String subscribeId, BaseSubscriber<? super String> s) { call(api().quickOrderDel(subscribeId), s); }
    public static void recommendUserList(String page, String pageSize, BaseSubscriber<? super List<CommunityTarento>> s) { call(api().recommendUserList(page, pageSize), s); }
    public static void refreshAppToken(String channel, BaseSubscriber<? super LoginResult> s) { call(api().refreshAppToken(channel), s); }
    /**
     * Only a BaseSubscriber declared for Object fits the bound ? super Object. A subscriber
     * written for a narrower type fails to compile here.
     */
    public static void refundCancel(Object refundId, BaseSubscriber<? super Object> s) { call(api().refundCancel(refundId), s); }
    public static void refundOfDeposit(Integer orderId, BaseSubscriber<? super String> s) { call(api().refundOfDeposit(orderId), s); }
    public static void registerNetEasy(BaseSubscriber<? super ChatVideoInfo> s) { call(api().registerNetEasy(), s); }
    public static void rejectCall(String roomName, BaseSubscriber<? super String> s) { call(api().rejectCall(roomName), s); }
    public static void reportloadReasons(BaseSubscriber<? super List<String>> s) { call(api().reportloadReasons(), s); }
    public static void roleList(BaseSubscriber<? super List<JournalRoleTags>> s) { call(api().roleList(), s); }
    public static void saveAddress(String address, String area, String city, String mobile, String name, String zipCode, String province, BaseSubscriber<? super String> s) { call(api().saveAddress(address, area, city, mobile, name, zipCode, province), s); }
    public static void saveBirthday(String date, BaseSubscriber<? super String> s) { call(api().saveBirthday(date), s); }
    public static void saveComment(String nurseId, String nurseName, String job, String score, String pjString, String images, BaseSubscriber<? super String> s) { call(api().saveComment(nurseId, nurseName, job, score, pjString, images), s); }
    public static void saveMes(String birthday, String cycleDays, String firstDays, BaseSubscriber<? super String> s) { call(api().saveMes(birthday, cycleDays, firstDays), s); }
    public static void saveMotherType(String type, BaseSubscriber<? super String> s) { call(api().saveMotherType(type), s); }
    /**
     * isAuthentication is an int and is always sent, so passing 0 still sends isAuthentication=0.
     * The other nineteen arguments are boxed or Strings and are left out when null.
     */
    public static void saveOrder(String cashCoupon, Integer orderTypeId, String orderIdCard, String job, String nurseId, String nurseJobId, String discountId, String endTime, String startTime, String remarks, String discountCode, String userAddress, String userPhone, String userName, String extra1, String extra2, String extra3, String extra4, String cityName, int isAuthentication, BaseSubscriber<? super OrderBean> s) { call(api().saveOrder(cashCoupon, orderTypeId, orderIdCard, job, nurseId, nurseJobId, discountId, endTime, startTime, remarks, discountCode, userAddress, userPhone, userName, extra1, extra2, extra3, extra4, cityName, isAuthentication), s); }
    public static void savePreDate(String day, BaseSubscriber<? super String> s) { call(api().savePreDate(day), s); }
    public static void saveSign(BaseSubscriber<? super SignBean> s) { call(api().saveSign(), s); }
    public static void saveSuggestion(String sug, String phone, BaseSubscriber<? super String> s) { call(api().saveSuggestion(sug, phone), s); }
    public static void saveUserLoginAddress(String province, String city, String district, BaseSubscriber<? super String> s) { call(api().saveUserLoginAddress(province, city, district), s); }
    public static void scoreRules(BaseSubscriber<? super ScoreRules> s) { call(api().scoreRules(), s); }
    public static void search(String city, String word, BaseSubscriber<? super List<SearchResultOutside>> s) { call(api().search(city, word), s); }
    /**
     * pageSize is an Object, so 20 and "20" send the same field. pageNo is an Integer and is left
     * out when null.
     */
    public static void searchResultList(String city, String searchName, String searchType, Integer pageNo, Object pageSize, BaseSubscriber<? super List<SearchResultInner>> s) { call(api().searchResultList(city, searchName, searchType, pageNo, pageSize), s); }
    /**
     * Fourteen String arguments pass through by position. cityName and city are both sent, so a
     * caller wanting only one of them passes null for the other.
     */
    public static void searchYuesao(String hireStartTime, String hireEndTime, String ageStart, String ageEnd, String priceStart, String priceEnd, String jobType, String extraFilter, String cityName, String searchKeyword, String sortValue, String pageNo, String pageSize, String city, BaseSubscriber<? super List<NurseBaseBean>> s) { call(api().searchYuesao(hireStartTime, hireEndTime, ageStart, ageEnd, priceStart, priceEnd, jobType, extraFilter, cityName, searchKeyword, sortValue, pageNo, pageSize, city), s); }
    public static void searchYuesaoNew(String hireStartTime, String hireEndTime, String age, String workYear, String price, String animalType, String job, String workMonth, String province, String keyword, String sortType, int pageNo, int pageSize, String city, String level, BaseSubscriber<? super List<NurseBaseBean>> s) { call(api().searchYuesaoNew(hireStartTime, hireEndTime, age, workYear, price, animalType, job, workMonth, province, keyword, sortType, pageNo, pageSize, city, level), s); }
    public static void sendInviteMsg(String phone, String roleType, String inviteType, String familyId, String selectedRole, BaseSubscriber<? super Integer> s) { call(api().sendInviteMsg(phone, roleType, inviteType, familyId, selectedRole), s); }
    public static void serviceCategoryList(BaseSubscriber<? super List<HotEvents>> s) { call(api().serviceCategoryList(), s); }
    public static void shareIntegral(String url, BaseSubscriber<? super Integer> s) { call(api().shareIntegral(url), s); }
    public static void shoppingGetAllClassTwo(int classOneId, BaseSubscriber<? super List<OptimizingClassTwoBean>> s) { call(api().shoppingGetAllClassTwo(classOneId), s); }
    public static void shoppingGetClassTwoGoods(int classOneId, int classId, int pageNum, BaseSubscriber<? super List<ShopGoodsList>> s) { call(api().shoppingGetClassTwoGoods(classOneId, classId, pageNum), s); }
    public static void shoppingGoodsAllClass(BaseSubscriber<? super List<OptimizinggoodsClassOne>> s) { call(api().shoppingGoodsAllClass(), s); }
    public static void shoppingGoodsNextClass(int classOneId, BaseSubscriber<? super OptimizinggoodsClassTwo> s) { call(api().shoppingGoodsNextClass(classOneId), s); }
    public static void shoppingStorelist(int storeId, String sortOrder, Integer classifyId, BaseSubscriber<? super List<ShopGoodsList>> s) { call(api().shoppingStorelist(storeId, sortOrder, classifyId), s); }
    public static void shoppingStoretop(int storeId, BaseSubscriber<? super ShopStoreDetail> s) { call(api().shoppingStoretop(storeId), s); }
    public static void shoppingloadGoodsSafeguard(int goodsId, BaseSubscriber<? super List<Skill>> s) { call(api().shoppingloadGoodsSafeguard(goodsId), s); }
    public static void shoppingloadOrderHint(BaseSubscriber<? super String> s) { call(api().shoppingloadOrderHint(), s); }
    public static void shoppingshowMoreLimitGoods(int page, int pageSize, BaseSubscriber<? super List<ShopGoodsList>> s) { call(api().shoppingshowMoreLimitGoods(page, pageSize), s); }
    public static void shoppingshowMoreYanChoose(int pageNum, int pageSize, BaseSubscriber<? super List<StewardIndexMeals>> s) { call(api().shoppingshowMoreYanChoose(pageNum, pageSize), s); }
    public static void stewardCombos(Integer storeId, String msg, BaseSubscriber<? super List<Coupon>> s) { call(api().stewardCombos(storeId, msg), s); }
    public static void stewardCouponExchange(String type, String content, BaseSubscriber<? super String> s) { call(api().stewardCouponExchange(type, content), s); }
    public static void stewardLoadOpenArea(BaseSubscriber<? super List<StewardOpenCity>> s) { call(api().stewardLoadOpenArea(), s); }
    /**
     * Arrays.asList(3, 5) for serviceIds with Arrays.asList(1, 2) for serviceCounts sends two
     * pairs under each name. The lists should have the same length so the server can pair them by
     * position.
     */
    public static void stewardOrderAddOrder(List<Integer> serviceIds, List<Integer> serviceCounts, Integer serviceId, Integer couponId, Integer buyType, String payMethod, String selectTime, String contactName, String contactMobile, String province, String city, String area, String fullAddress, String demand, BaseSubscriber<? super OrderBean> s) { call(api().stewardOrderAddOrder(serviceIds, serviceCounts, serviceId, couponId, buyType, payMethod, selectTime, contactName, contactMobile, province, city, area, fullAddress, demand), s); }
    public static void stewardOrderCancel(int id, String reason, BaseSubscriber<? super String> s) { call(api().stewardOrderCancel(id, reason), s); }
    public static void stewardOrderCancelReason(BaseSubscriber<? super List<String>> s) { call(api().stewardOrderCancelReason(), s); }
    public static void stewardOrderCombos(Object comboId, String serviceType, BaseSubscriber<? super List<Coupon>> s) { call(api().stewardOrderCombos(comboId, serviceType), s); }
    /**
     * selectedLabels is an Object, so passing a List sends its toString() text as one field, for
     * example [1, 2], rather than one field per label.
     */
    public static void stewardOrderComment(int orderId, int starRating, Object selectedLabels, String content, String images, String commentType, BaseSubscriber<? super String> s) { call(api().stewardOrderComment(orderId, starRating, selectedLabels, content, images, commentType), s); }
    public static void stewardOrderDetails(Integer orderId, BaseSubscriber<? super StewardOrder> s) { call(api().stewardOrderDetails(orderId), s); }
    public static void stewardOrderInit(int id, BaseSubscriber<? super StewardAddOrder> s) { call(api().stewardOrderInit(id), s); }
    public static void stewardOrderLabelsListSpecial(int activityId, String labelType, BaseSubscriber<? super List<StewardLabel>> s) { call(api().stewardOrderLabelsListSpecial(activityId, labelType), s); }
    public static void stewardOrderLabelslist(BaseSubscriber<? super List<CommentDegree>> s) { call(api().stewardOrderLabelslist(), s); }
    public static void stewardOrderList(int pageNo, BaseSubscriber<? super List<StewardOrder>> s) { call(api().stewardOrderList(pageNo), s); }
    public static void stewardOrderModifyTime(int itemId, String time, BaseSubscriber<? super String> s) { call(api().stewardOrderModifyTime(itemId, time), s); }
    public static void stewardOrderPay(Object orderId, String payMethod, BaseSubscriber<? super OrderBean> s) { call(api().stewardOrderPay(orderId, payMethod), s); }
    public static void stewardOrderSchedule(int scheduleId, BaseSubscriber<? super StewardOrderSchedule> s) { call(api().stewardOrderSchedule(scheduleId), s); }
    public static void stewardOrderSuitList(int pageNum, BaseSubscriber<? super List<StewardOrder>> s) { call(api().stewardOrderSuitList(pageNum), s); }
    public static void stewardOrderSure(Object orderId, BaseSubscriber<? super String> s) { call(api().stewardOrderSure(orderId), s); }
    public static void stewardOrderloadServiceDate(int stewardId, String serviceType, int page, BaseSubscriber<? super List<StewardAddOrderTime>> s) { call(api().stewardOrderloadServiceDate(stewardId, serviceType, page), s); }
    public static void stewardOrderloadServiceForm(int serviceId, BaseSubscriber<? super List<StewardAddOrderFrom>> s) { call(api().stewardOrderloadServiceForm(serviceId), s); }
    /**
     * amount comes before orderId, and both are ints. Reversed arguments still compile and send
     * the order id as amount.
     */
    public static void stewardOrdermodifyAmount(int amount, int orderId, BaseSubscriber<? super EasyStewardOrderModifyAmount> s) { call(api().stewardOrdermodifyAmount(amount, orderId), s); }
    public static void stewardSuitAddOrder(int suitId, Integer couponId, String serviceTime, String name, String phone, String province, String city, String area, String fullAddress, String demand, BaseSubscriber<? super OrderBean> s) { call(api().stewardSuitAddOrder(suitId, couponId, serviceTime, name, phone, province, city, area, fullAddress, demand), s); }
    public static void stewardSuitCollect(Object suitId, BaseSubscriber<? super String> s) { call(api().stewardSuitCollect(suitId), s); }
    public static void stewardSuitCollectionList(int page, int pageSize, BaseSubscriber<? super List<SearchResultInner>> s) { call(api().stewardSuitCollectionList(page, pageSize), s); }
    public static void storeDetail(int storeId, BaseSubscriber<? super ShopStoreDetail> s) { call(api().storeDetail(storeId), s); }
    public static void storeGoodsDetail(Integer goodsId, BaseSubscriber<? super ShopStoreGoods> s) { call(api().storeGoodsDetail(goodsId), s); }
    public static void storeHome(String city, String longitude, String latitude, BaseSubscriber<? super ShoppingResult> s) { call(api().storeHome(city, longitude, latitude), s); }
    public static void storeHome1(String city, String longitude, String latitude, BaseSubscriber<? super OptimizingResult> s) { call(api().storeHome1(city, longitude, latitude), s); }
    /**
     * latitude comes before longitude in this argument list, while storeHome and storeHome1 take
     * longitude first. Each call site must follow its own method's order.
     */
    public static void storeList(String areaType, String areaValue, String cityName, String latitude, String keyValue, String longitude, String extraKey, String orderByValue, Integer pageNumber, BaseSubscriber<? super List<ShoppingShop>> s) { call(api().storeList(areaType, areaValue, cityName, latitude, keyValue, longitude, extraKey, orderByValue, pageNumber), s); }
    public static void storeListInit(String cityName, BaseSubscriber<? super ShopingStoreListInit> s) { call(api().storeListInit(cityName), s); }
    /**
     * score is a String and job an Object in this wrapper, so values from commentForPay2 must be
     * converted: the int score becomes text, and job may stay as it is.
     */
    public static void submitComment(String selectedTagIds, String realName, String babyLoveScore, String careSkillScore, String carefulnessScore, String babyCareScore, String patienceScore, String appearanceScore, String extra1, String extra2, String extra3, String communicationScore, String professionalScore, String affinityScore, String mealScore, String commentContent, String score, Object job, String nurseId, String imageNames, BaseSubscriber<? super String> s) { call(api().submitComment(selectedTagIds, realName, babyLoveScore, careSkillScore, carefulnessScore, babyCareScore, patienceScore, appearanceScore, extra1, extra2, extra3, communicationScore, professionalScore, affinityScore, mealScore, commentContent, score, job, nurseId, imageNames), s); }
    public static void subscribeList(BaseSubscriber<? super SubObject> s) { call(api().subscribeList(), s); }
    public static void subscribeNews(String subjectId, BaseSubscriber<? super String> s) { call(api().subscribeNews(subjectId), s); }
    /**
     * Passing (nurseJobId, end, start) matches this wrapper. Passing the dates start-first sends
     * the start date as endDate2.
     */
    public static void toCheckOrder(String nurseJobId, String endDate2, String startDate2, BaseSubscriber<? super List<HolidaysBean>> s) { call(api().toCheckOrder(nurseJobId, endDate2, startDate2), s); }
    public static void toOfflinePayOrder(Integer orderId, BaseSubscriber<? super String> s) { call(api().toOfflinePayOrder(orderId), s); }
    public static void toPersonalCent(BaseSubscriber<? super UserInfos> s) { call(api().toPersonalCent(), s); }
    public static void unchooseBlocks(String pageSize, BaseSubscriber<? super List<CommunityCircleBean>> s) { call(api().unchooseBlocks(pageSize), s); }
    /**
     * addressId goes first, followed by the same arguments as saveAddress. Leaving out addressId
     * shifts every later String into the wrong field and still compiles.
     */
    public static void updateAddress(String addressId, String address, String area, String city, String mobile, String name, String zipCode, String province, BaseSubscriber<? super String> s) { call(api().updateAddress(addressId, address, area, city, mobile, name, zipCode, province), s); }
    public static void userAttentionDo(String userId, BaseSubscriber<? super String> s) { call(api().userAttentionDo(userId), s); }
    public static void userAttentionFriend(BaseSubscriber<? super List<CommunityUserAttention>> s) { call(api().userAttentionFriend(), s); }
    public static void userAttentionFriendPosts(String pageIndex, String pageSize, BaseSubscriber<? super List<CommunityPost>> s) { call(api().userAttentionFriendPosts(pageIndex, pageSize), s); }
    public static void userAttentionList(String userId, String pageNum, String pageSize, BaseSubscriber<? super List<CommunityUserAttention>> s) { call(api().userAttentionList(userId, pageNum, pageSize), s); }
    public static void userFanList(String userId, String pageNum, String pageSize, BaseSubscriber<? super List<CommunityUserAttention>> s) { call(api().userFanList(userId, pageNum, pageSize), s); }
    public static void userVistorInit(BaseSubscriber<? super CommunityVistorInit> s) { call(api().userVistorInit(), s); }
    public static void uservistorUserList(String pageIndex, String pageSize, BaseSubscriber<? super List<CommunityUserAttention>> s) { call(api().uservistorUserList(pageIndex, pageSize), s); }
    public static void vaccineList(BaseSubscriber<? super List<JournalVaccine>> s) { call(api().vaccineList(), s); }
    public static void validationSMSCode(String tvPhone, String validationKey, String code, BaseSubscriber<? super String> s) { call(api().validationSMSCode(tvPhone, validationKey, code), s); }
    public static void vipIndex(BaseSubscriber<? super VipHome> s) { call(api().vipIndex(), s); }
    public static void vipSuitList(Object suitId, BaseSubscriber<? super VipCustomizeResult> s) { call(api().vipSuitList(suitId), s); }
    /**
     * Any of suitId, typeId or goodsId can be null, which leaves that field out. action is a
     * String and is sent as given.
     */
    public static void vipSuitSelecte(Object suitId, Object typeId, Object goodsId, String action, BaseSubscriber<? super String> s) { call(api().vipSuitSelecte(suitId, typeId, goodsId, action), s); }
    public static void vipSuitSelecteClear(Integer suitId, BaseSubscriber<? super String> s) { call(api().vipSuitSelecteClear(suitId), s); }
    public static void vipSuitSelecteSettle(Integer suitId, BaseSubscriber<? super VipSettlement> s) { call(api().vipSuitSelecteSettle(suitId), s); }
    public static void yueSaoList(String page, String pageSize, BaseSubscriber<? super List<CommunityPost>> s) { call(api().yueSaoList(page, pageSize), s); }
    public static void zan(String id, String action, BaseSubscriber<? super String> s) { call(api().zan(id, action), s); }
    /**
     * As with every no-argument wrapper here, the only inputs are the subscriber and the base URL
     * current when api() runs, so a BASE_URL change takes effect on the next call.
     */
    public static void zhaoShanMsg(BaseSubscriber<? super String> s) { call(api().zhaoShanMsg(), s); }
}
