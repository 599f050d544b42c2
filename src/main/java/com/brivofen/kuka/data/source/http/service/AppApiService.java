/*
 * Declares the app's HTTP calls as a Retrofit interface, so that Retrofit generates the
 * implementation and the calls need an RxJava call adapter to return Observable. Each method names
 * one server path and turns its answer into a bean, mostly inside the UserOrderInfo wrapper. Paths
 * start with "/", so Retrofit resolves them against the host of the base URL and drops any path
 * the base URL has. Most calls pass the caller's token as a "token" header. POST calls send a
 * RequestBody that the caller has already built, so this interface does not fix the JSON fields.
 */
package com.brivofen.kuka.data.source.http.service;

import com.brivofen.kuka.data.bean.ALiPayBean;
import com.brivofen.kuka.data.bean.ALiPayResultBean;
import com.brivofen.kuka.data.bean.APageBase;
import com.brivofen.kuka.data.bean.AdvertisementBean;
import com.brivofen.kuka.data.bean.AllGameListBean;
import com.brivofen.kuka.data.bean.AnnouncementSendModel;
import com.brivofen.kuka.data.bean.AppConfigInfo;
import com.brivofen.kuka.data.bean.AppVersionBean;
import com.brivofen.kuka.data.bean.BannerBean;
import com.brivofen.kuka.data.bean.BannerResult;
import com.brivofen.kuka.data.bean.CategoryListInfo;
import com.brivofen.kuka.data.bean.ConvertListBean;
import com.brivofen.kuka.data.bean.CreateOrderBean;
import com.brivofen.kuka.data.bean.DPageBase;
import com.brivofen.kuka.data.bean.EarningsDetailBean;
import com.brivofen.kuka.data.bean.FeedbackListBean;
import com.brivofen.kuka.data.bean.FkListBean;
import com.brivofen.kuka.data.bean.GameTypeListBean;
import com.brivofen.kuka.data.bean.GamesZjBean;
import com.brivofen.kuka.data.bean.GetSginInInfoBean;
import com.brivofen.kuka.data.bean.GoodsOrderListBean;
import com.brivofen.kuka.data.bean.GoodsSkuListBean;
import com.brivofen.kuka.data.bean.HmOpenGameBean;
import com.brivofen.kuka.data.bean.HomeGameListBean;
import com.brivofen.kuka.data.bean.InviteBean;
import com.brivofen.kuka.data.bean.LoginBean;
import com.brivofen.kuka.data.bean.MessageCenterStaticsVO;
import com.brivofen.kuka.data.bean.MyAwardListBean;
import com.brivofen.kuka.data.bean.OPageBase;
import com.brivofen.kuka.data.bean.OrderGoodsDetailBean;
import com.brivofen.kuka.data.bean.OrderInfoBean;
import com.brivofen.kuka.data.bean.OrderListBean;
import com.brivofen.kuka.data.bean.PageBean;
import com.brivofen.kuka.data.bean.PopularizeBean;
import com.brivofen.kuka.data.bean.PopularizePeopleBean;
import com.brivofen.kuka.data.bean.PopularizePeopleDetailBean;
import com.brivofen.kuka.data.bean.ProductListBean;
import com.brivofen.kuka.data.bean.QcodeBean;
import com.brivofen.kuka.data.bean.QueueNumBean;
import com.brivofen.kuka.data.bean.RPageBase;
import com.brivofen.kuka.data.bean.RegisterResultBean;
import com.brivofen.kuka.data.bean.RenWuBean;
import com.brivofen.kuka.data.bean.TrackOrderBean;
import com.brivofen.kuka.data.bean.UserInfoBean;
import com.brivofen.kuka.data.bean.UserOrderInfo;
import com.brivofen.kuka.data.bean.VipListBean;
import com.brivofen.kuka.data.bean.WXUnifiedOrderBean;
import com.brivofen.kuka.data.bean.WithdrawDepositBean;
import com.brivofen.kuka.data.bean.WithdrawMoneyBean;
import com.brivofen.mylibrary.bean.AppLibraryVO;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Each call returns a new Observable, and the request goes out only when it is subscribed. Because
 * the same path can be declared more than once with different result types, the caller chooses the
 * parse shape by choosing the method.
 */
public interface AppApiService {

    /**
     * login and loginMm post to different versioned paths but parse into the same LoginBean
     * wrapper. The caller-built body decides what credentials are sent.
     */
    @Headers("Content-Type:application/json")
    @POST("/app/loginV7")
    Observable<UserOrderInfo<LoginBean>> login(@Body RequestBody body);

    @Headers("Content-Type:application/json")
    @POST("/app/loginV2")
    Observable<UserOrderInfo<LoginBean>> loginMm(@Body RequestBody body);

    /**
     * register sends no token header and parses the whole reply as RegisterResultBean rather than
     * wrapping it in UserOrderInfo.
     */
    @Headers("Content-Type:application/json")
    @POST("/app/regNv")
    Observable<RegisterResultBean> register(@Body RequestBody body);

    /***
     * 手机号判断是否注册
     */
    @GET("/app/checkPhone/{mobile}")
    @Headers("Content-Type:application/json")
    Observable<AppConfigInfo> checkPhone(@Path("mobile") String mobile);

    /***
     * 兑换码兑换
     */
    @GET("/app/exchangeCode/{code}")
    @Headers("Content-Type:application/json")
    Observable<AppConfigInfo> exchangeCode(@Header("token") String token, @Path("code") String code);


    /***
     * 用户剩余时间
     */
    @GET("/app/time")
    @Headers("Content-Type:application/json")
    Observable<UserOrderInfo> getUserTime(@Header("token") String token);

    /***
     * 设备信息显示
     */
    @GET("/app/deviceInfo")
    @Headers("Content-Type:application/json")
    Observable<UserOrderInfo<List<UserInfoBean>>> deviceInfo(@Header("token") String token);

    /***
     * 我的推广二维码链接
     */
    @GET("/app/qrcode/spread/banner")
    @Headers("Content-Type:application/json")
    Observable<UserOrderInfo<InviteBean>> banner(@Header("token") String token);

    /***
     * 注销账号
     */
    @GET("/app/logOff")
    @Headers("Content-Type:application/json")
    Observable<AppConfigInfo> logOff(@Header("token") String token);

    /**
     * When the token argument is null, Retrofit leaves the "token" header out rather than sending
     * an empty one. The request still goes out.
     */
    @Headers("Content-Type:application/json")
    @POST("/app/game-order/getMyOrderList")
    Observable<UserOrderInfo<GoodsOrderListBean>> orderListByUserId(@Header("token") String token, @Body RequestBody body);


    //用户登出
    @Headers("Content-Type:application/json")
    @POST("/app/logout")
    Observable<AppConfigInfo> logout(@Header("token") String token, @Body RequestBody body);

    /**
     * createGameGoodsOrder and createGameGoodsOrderWx post to the same path. They differ only in
     * whether the reply data is read as ALiPayBean or WXUnifiedOrderBean, so the caller must pick
     * the one that matches what its body requested.
     */
    @Headers("Content-Type:application/json")
    @POST("/app/game-order/createGameGoodsOrder")
    Observable<UserOrderInfo<ALiPayBean>> createGameGoodsOrder(@Header("token") String token, @Body RequestBody body);

    @Headers("Content-Type:application/json")
    @POST("/app/game-order/createGameGoodsOrder")
    Observable<UserOrderInfo<WXUnifiedOrderBean>> createGameGoodsOrderWx(@Header("token") String token, @Body RequestBody body);

    //更新用户信息
    @Headers("Content-Type:application/json")
    @POST("/app/updateInfo")
    Observable<AppConfigInfo> updateInfo(@Header("token") String token, @Body RequestBody body);

    /***
     * @description :提现
     */
    @Headers("Content-Type:application/json")
    @POST("/cash/extract/cash")
    Observable<WithdrawMoneyBean> getWithdrawMoney(@Header("token") String token, @Body RequestBody body);


    /**
     * getAllGameByTypeID and getAllGameByTypeIDApi use the same sub-path under the "/app" and
     * "/api" prefixes. They read different result shapes: a list of AllGameListBean here, a single
     * CategoryListInfo below.
     */
    @Headers("Content-Type:application/json")
    @POST("/app/home/getGameListById")
    Observable<UserOrderInfo<List<AllGameListBean>>> getAllGameByTypeID(@Header("token") String token, @Body RequestBody body);

    @Headers("Content-Type:application/json")
    @POST("/api/home/getGameListById")
    Observable<UserOrderInfo<CategoryListInfo>> getAllGameByTypeIDApi(@Header("token") String token, @Body RequestBody body);

    @Headers("Content-Type:application/json")
    @POST("/app/home/homePageList")
    Observable<UserOrderInfo<List<HomeGameListBean>>> getGameCenterList(@Header("token") String token, @Body RequestBody body);

    @Headers("Content-Type:application/json")
    @POST("/app/home/getCategoryList")
    Observable<UserOrderInfo<List<GameTypeListBean>>> getGameTypeList(@Header("token") String token);

    @Headers("Content-Type:application/json")
    @POST("/cash/revenueDetails")
    Observable<UserOrderInfo<EarningsDetailBean>> getEarningsDetail(@Header("token") String token, @Body RequestBody body);

    @Headers("Content-Type:application/json")
    @POST("/cash/extract/record")
    Observable<UserOrderInfo<WithdrawDepositBean>> getWithdrawDeposit(@Header("token") String token, @Body RequestBody body);

    @GET("/spread/people/count")
    @Headers("Content-Type:application/json")
    Observable<UserOrderInfo<PopularizePeopleDetailBean>> getPoularizeDetail(@Header("token") String token);

    /**
     * The grid argument is sent as the "grade" query key. The three String arguments are dropped
     * from the query when null. The int arguments are always sent; for example pageNo 1 and
     * pageSize 20 give "pageNo=1&pageSize=20&grade=…".
     */
    @GET("/spread/people")
    @Headers("Content-Type:application/json")
    Observable<UserOrderInfo<PopularizePeopleBean>> getPeopleList(@Header("token") String token, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("grade") int grid, @Query("sortKey") String sortKey, @Query("isAsc") String isAsc, @Query("keyword") String keyword);

    @GET("/spreadStatistics")
    @Headers("Content-Type:application/json")
    Observable<UserOrderInfo<PopularizeBean>> getPopularizeCount(@Header("token") String token);

    @Headers("Content-Type:application/json")
    @POST("/qrcode/getNormalQrCode")
    Observable<UserOrderInfo<QcodeBean>> getQcode(@Header("token") String token,@Body RequestBody body);

    @Headers("Content-Type:application/json")
    @POST("/getInvitationCode")
    Observable<AppConfigInfo> getInvitationCode(@Header("token") String token,@Body RequestBody body);
    //反馈列表
    @Headers("Content-Type:application/json")
    @POST("/report/reportPage")
    Observable<UserOrderInfo<FeedbackListBean>> getIdeaList(@Header("token") String token,@Body RequestBody body);

    //提交反馈
    @Headers("Content-Type:application/json")
    @POST("/report/save")
    Observable<UserOrderInfo> submitIdea(@Header("token") String token,@Body RequestBody body);

    /**
     * fplatform is URL-encoded into the last path segment, so a "/" inside it becomes "%2F" rather
     * than a new segment.
     */
    @GET("/appVersion/getKukaVersion/{fplatform}")
    @Headers("Content-Type:application/json")
    Observable<UserOrderInfo<AppVersionBean>> getAppVersion(@Header("token") String token,@Path("fplatform") String fplatform);

    /**
     * unifiedOrder and unifiedOrder_zfb post to separate paths and parse into the WeChat and
     * Alipay order beans respectively.
     */
    @Headers("Content-Type:application/json")
    @POST("/app/wxPay/unifiedOrder")
    Observable<UserOrderInfo<WXUnifiedOrderBean>> unifiedOrder(@Header("token") String token, @Body RequestBody body);

    @Headers("Content-Type:application/json")
    @POST("/app/aliPay/advancePay")
    Observable<UserOrderInfo<ALiPayBean>> unifiedOrder_zfb(@Header("token") String token, @Body RequestBody body);

    /**
     * The WeChat status query passes orderSn as a query parameter, while queryOrders_zfb below
     * puts it in the path. A caller switching between them must not mix the forms.
     */
    @GET("/wx/wxpay/queryOrders")
    @Headers("Content-Type:application/json")
    Observable<UserOrderInfo<TrackOrderBean>> queryOrders(@Header("token") String token, @Query("orderSn") String orderSn);


    @GET("/aliPay/queryOrders/{orderSn}")
    @Headers("Content-Type:application/json")
    Observable<UserOrderInfo<ALiPayResultBean>> queryOrders_zfb(@Header("token") String token, @Path("orderSn") String orderSn);

    /**
     * The reply data here is a Boolean, so unboxing it without a null check fails when the server
     * sends no data.
     */
    @Headers("Content-Type:application/json")
    @POST("/app/game-order/queryOrders")
    Observable<UserOrderInfo<Boolean>> queryOrdersGame(@Header("token") String token, @Body RequestBody body);

    @Headers("Content-Type:application/json")
    @POST("/order/orderNewPage")
    Observable<UserOrderInfo<OrderListBean>> getOrderList(@Header("token") String token, @Body RequestBody body);

    /**
     * orderPage, usageRecord and activationFront each read a different page wrapper type. The
     * caller must use the matching wrapper for each path.
     */
    @Headers("Content-Type:application/json")
    @POST("/app/order/orderPage")
    Observable<UserOrderInfo<OPageBase>> orderPage(@Header("token") String token, @Body RequestBody body);

    @Headers("Content-Type:application/json")
    @POST("/app/usageRecord/page")
    Observable<UserOrderInfo<RPageBase>> usageRecord(@Header("token") String token, @Body RequestBody body);

    @Headers("Content-Type:application/json")
    @POST("/app/activationFront/page")
    Observable<UserOrderInfo<APageBase>> activationFront(@Header("token") String token, @Body RequestBody body);

    /**
     * Same path as activationFront, parsed as ConvertListBean instead of APageBase.
     */
    @Headers("Content-Type:application/json")
    @POST("/app/activationFront/page")
    Observable<UserOrderInfo<ConvertListBean>> getConvertList(@Header("token") String token, @Body RequestBody body);

    /**
     * sendForgetPasswordCode and sendRegisterCode send no token. The mobile number is URL-encoded
     * into the path.
     */
    @GET("/app/sendForgetPasswordCode/{mobile}")
    @Headers("Content-Type:application/json")
    Observable<AppConfigInfo> sendForgetPasswordCode(@Path("mobile") String mobile);

    @GET("/app/sms/sendRegisterCode/{mobile}")
    @Headers("Content-Type:application/json")
    Observable<AppConfigInfo> sendRegisterCode(@Path("mobile") String mobile);

    /**
     * forgetPassword and realName also send no token header, so any identification must be carried
     * in the body.
     */
    @Headers("Content-Type:application/json")
    @POST("/app/forgetPassword")
    Observable<AppConfigInfo> forgetPassword(@Body RequestBody body);

    @Headers("Content-Type:application/json")
    @POST("/app/realName")
    Observable<UserOrderInfo> realName(@Body RequestBody body);

    /**
     * The Java parameter is named id, but it fills the {goodsId} placeholder.
     */
    @GET("/app/order/getInfo/{goodsId}")
    @Headers("Content-Type:application/json")
    Observable<UserOrderInfo<OrderInfoBean>> getInfo(@Header("token") String token, @Path("goodsId") String id);


    /**
     * getUserOpenInfo posts the caller's body to a versioned "usedV3" path and reads
     * HmOpenGameBean.
     */
    @Headers("Content-Type:application/json")
    @POST("/app/haima/usedV3")
    Observable<UserOrderInfo<HmOpenGameBean>> getUserOpenInfo(@Header("token") String token, @Body RequestBody body);


    @Headers("Content-Type:application/json")
    @POST("/api/game/appointmentGame")
    Observable<UserOrderInfo> appointmentGame(@Header("token") String token, @Body RequestBody body);

    /**
     * userInfo and userOrderInfo hit different paths but parse into the same
     * DPageBase<UserInfoBean> shape.
     */
    @GET("/app/userInfo")
    @Headers("Content-Type:application/json")
    Observable<UserOrderInfo<DPageBase<UserInfoBean>>> userInfo(@Header("token") String token);

    @GET("/app/gameClientInfo")
    @Headers("Content-Type:application/json")
    Observable<UserOrderInfo<DPageBase<UserInfoBean>>> userOrderInfo(@Header("token") String token);

    /**
     * bannerInfo, getSignInInfo and qrcode are POSTs with no body, so Retrofit sends an empty
     * body.
     */
    @Headers("Content-Type:application/json")
    @POST("/app/banner/info")
    Observable<UserOrderInfo<BannerResult>> bannerInfo(@Header("token") String token);

    @Headers("Content-Type:application/json")
    @POST("/app/signIn/getCycleList")
    Observable<UserOrderInfo<GetSginInInfoBean>> getSignInInfo(@Header("token") String token);

    @Headers("Content-Type:application/json")
    @POST("/app/signIn/add")
    Observable<UserOrderInfo>  addSignIn(@Header("token") String token, @Body RequestBody body);

    @Headers("Content-Type:application/json")
    @POST("/app/signIn/page")
    Observable<UserOrderInfo<MyAwardListBean>> getAwardList(@Header("token") String token, @Body RequestBody body);

    /**
     * The result type AppLibraryVO comes from the shared library module rather than this app's
     * bean package.
     */
    @GET("/app/home/getDetailById/{id}")
    @Headers("Content-Type:application/json")
    Observable<UserOrderInfo<AppLibraryVO>> getGoodsById(@Header("token") String token, @Path("id") String id);

    @GET("/app/mall/getGoodsByIdV2/{id}")
    @Headers("Content-Type:application/json")
    Observable<UserOrderInfo<GoodsSkuListBean>> getInventoryById(@Header("token") String token, @Path("id") String id);

    @GET("/goodsFront/appProductList/{type}")
    @Headers("Content-Type:application/json")
    Observable<UserOrderInfo<List<ProductListBean>>> getProductList(@Header("token") String token, @Path("type") String type);

    @GET("/goodsFront/getKkhLevels")
    @Headers("Content-Type:application/json")
    Observable<UserOrderInfo<List<VipListBean>>> getKkhLevels(@Header("token") String token);

    @GET("/app/game-order/getDetailById/{id}")
    @Headers("Content-Type:application/json")
    Observable<UserOrderInfo<OrderGoodsDetailBean>> getGameOrderById(@Header("token") String token, @Path("id") String id);

    /**
     * The data is a list of lists, so each inner list is one group of BannerBean entries.
     */
    @Headers("Content-Type:application/json")
    @POST("/app/banner-manage/list")
    Observable<UserOrderInfo<List<List<BannerBean>>>> queryBannerList(@Header("token") String token, @Body RequestBody body);

    /**
     * The reply is parsed as CreateOrderBean directly, without the UserOrderInfo wrapper.
     */
    @Headers("Content-Type:application/json")
    @POST("/app/qrcode/get")
    Observable<CreateOrderBean> qrcode(@Header("token") String token);

    /**
     * getFlImages and getFkImages call the same listByModule path with the module fixed at 4 and 0
     * respectively.
     */
    @GET("/front/qrCode/listByModule/4")
    @Headers("Content-Type:application/json")
    Observable<UserOrderInfo<List<FkListBean>>> getFlImages(@Header("token") String token);

    /**
     * Only the trailing id varies; the "APP" segment is fixed.
     */
    @GET("/front/activity/getByClientType/APP/{id}")
    @Headers("Content-Type:application/json")
    Observable<UserOrderInfo<AdvertisementBean>> getadvertisement(@Header("token") String token,@Path("id") String id);

    /**
     * The int type is written into the path in decimal; for example type 2 gives
     * "/app/queue/getQueueNum/2". getQueueNum reads QueueNumBean while cutQueueNum reads
     * AppConfigInfo.
     */
    @GET("/app/queue/getQueueNum/{type}")
    @Headers("Content-Type:application/json")
    Observable<QueueNumBean> getQueueNum(@Header("token") String token, @Path("type") int type);

    @GET("/app/queue/cutQueueNum/{type}")
    @Headers("Content-Type:application/json")
    Observable<AppConfigInfo> cutQueueNum(@Header("token") String token, @Path("type") int type);

    /**
     * getChJImg uses a fixed "AAPP/0" path and reads one RenWuBean. getRwImg below reads a list
     * from a different path.
     */
    @GET("/front/activity/getByClientType/AAPP/0")
    @Headers("Content-Type:application/json")
    Observable<UserOrderInfo<RenWuBean>> getChJImg(@Header("token") String token);

    @GET("/front/activity/getByAappAct/AAPP")
    @Headers("Content-Type:application/json")
    Observable<UserOrderInfo<List<RenWuBean>>> getRwImg(@Header("token") String token);

    //弹窗消息
    @GET("/app/messageCenter/getPopUpMessage")
    @Headers("Content-Type:application/json")
    Observable<UserOrderInfo<AnnouncementSendModel>> getPopUpMessage(@Header("token") String token);

    @GET("/front/qrCode/listByModule/0")
    @Headers("Content-Type:application/json")
    Observable<UserOrderInfo<List<FkListBean>>> getFkImages(@Header("token") String token);

    //获取文章协议
    @GET("/api/home/getKkhArticleProtocol")
    @Headers("Content-Type:application/json")
    Observable<UserOrderInfo> getArticlePro(@Header("token") String token);

    //获取最近游玩游戏
    @GET("/api/game/selectRecentGames")
    @Headers("Content-Type:application/json")
    Observable<UserOrderInfo<List<GamesZjBean>>> getZjGames(@Header("token") String token);

    //(公告通知-已发布列表)
    @GET("/app/messageCenter/getMyAnnouncementSend")
    @Headers("Content-Type:application/json")
    Observable<UserOrderInfo<PageBean<AnnouncementSendModel>>> getMyAnnouncementSend(@Header("token") String token, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("type") int type);

    //(公告通知-详情)
    @GET("/app/messageCenter/getDetailById")
    @Headers("Content-Type:application/json")
    Observable<UserOrderInfo<AnnouncementSendModel>> messageCenterGetOne(@Header("token") String token, @Query("sendId") String sendId);

    //(消息通知-统计)
    @GET("/admin/message/getMsgUnReadStatic")
    @Headers("Content-Type:application/json")
    Observable<UserOrderInfo<MessageCenterStaticsVO>> messageListByUser(@Header("token") String token);
}
