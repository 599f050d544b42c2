/*
 * Declares network operations, each returning an RxJava Observable of a response bean. Most
 * results come wrapped in UserOrderInfo with a typed payload. Some calls return beans such as
 * AppConfigInfo, RegisterResultBean or QueueNumBean directly, and a few use the raw UserOrderInfo
 * with no payload type. The interface holds no state and sets no call order; when a request runs,
 * and on which thread results arrive, depends on the implementation and the subscriber.
 */
package com.brivofen.kuka.data.source;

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

/**
 * Many parameter lists put same-typed values side by side, such as paging ints and id strings, so
 * a swapped argument compiles without warning; check the parameter names at each call site.
 */
public interface HttpDataSource {

    Observable<UserOrderInfo<InviteBean>> banner();

    Observable<UserOrderInfo<BannerResult>> bannerInfo();

    /**
     * Takes the same arguments as getAllGameByTypeIDApi below but yields a plain list instead of a
     * CategoryListInfo. Callers choose between the two by the result shape they need.
     */
    Observable<UserOrderInfo<List<AllGameListBean>>>  getAllGameByTypeID(String dpId, String key, int page ,int pagerSize);

    Observable<UserOrderInfo<CategoryListInfo>>  getAllGameByTypeIDApi(String dpId, String key, int page ,int pagerSize);

    Observable<UserOrderInfo<AdvertisementBean>> getadvertisement(String title);

    Observable<UserOrderInfo<PopularizeBean>> getPopularizeCount();

    Observable<UserOrderInfo<AppVersionBean>> getAppVersion();

    /**
     * login and loginMm share one signature and one result type; only the implementation tells
     * them apart.
     */
    Observable<UserOrderInfo<LoginBean>> login(String name, String pwd, String device_id);

    Observable<UserOrderInfo<LoginBean>> loginMm(String name, String pwd, String device_id);

    Observable<RegisterResultBean> register(String account, String password, String code,String parentId);

    Observable<AppConfigInfo> sendRegisterCode(String phone);

    Observable<AppConfigInfo> forgetPassword(String username,String code,String password);

    Observable<AppConfigInfo> sendForgetPasswordCode(String username);

    /**
     * getInfo, logout and getUserOpenInfo take the token as an argument, while most other methods
     * here take no token parameter.
     */
    Observable<UserOrderInfo<OrderInfoBean>> getInfo(String token);

    Observable<QueueNumBean> getQueueNum(int BBLevel);

    Observable<AppConfigInfo> cutQueueNum(int BBLevel);

    Observable<AppConfigInfo> logout(String token);

    Observable<AppConfigInfo> exchangeCode(String code);

    Observable<AppConfigInfo> updateInfo(int sex,String nickName,String HeaderImg,int age,String Birthday,String email,String sign);

    Observable<UserOrderInfo<GetSginInInfoBean>> getSignInInfo();

    /**
     * sign is a caller-supplied string passed along with the other values. The same pattern
     * appears in getPeopleList, realName and activationFront.
     */
    Observable<UserOrderInfo<RPageBase>> usageRecord(String filter, int pageNo, int pageLimit, String sign);

    Observable<UserOrderInfo<FeedbackListBean>> getIdeaList(int page, int pagesize);

    Observable<UserOrderInfo<MyAwardListBean>> getAwardList(int page, int pagesize);

    Observable<AppConfigInfo> checkPhone(String phone);

    Observable<UserOrderInfo<ConvertListBean>> getConvertList(int page, int pagesize);

    /**
     * deviceInfo returns a bare list of UserInfoBean, whereas userInfo and userOrderInfo wrap the
     * same bean in a DPageBase.
     */
    Observable<UserOrderInfo<List<UserInfoBean>>> deviceInfo();

    Observable<UserOrderInfo<WithdrawDepositBean>> getWithdrawDeposit(int page, int pagesize, String status);

    Observable<UserOrderInfo<QcodeBean>> getQcode();

    /**
     * amount is a double, so amounts can carry binary rounding before they reach the request.
     */
    Observable<WithdrawMoneyBean> getWithdrawMoney(String alipayAccount, double amount, String realName, String extractType);

    Observable<UserOrderInfo<PopularizePeopleBean>> getPeopleList(int level, int pageNo, int pageLimit, String sign);

    Observable<CreateOrderBean> qrcode();

    Observable<UserOrderInfo<List<ProductListBean>>> getProductList(String id);

    Observable<UserOrderInfo<GoodsSkuListBean>> getInventoryById(String id);

    /**
     * The payload is a list of lists of BannerBean, so callers unwrap two levels to reach a single
     * banner.
     */
    Observable<UserOrderInfo<List<List<BannerBean>>>> queryBannerList(int bannerType, int page);

    /**
     * createGameGoodsOrder and the Wx variant below take identical arguments and differ only in
     * the payload: ALiPayBean versus WXUnifiedOrderBean. unifiedOrder_zfb and unifiedOrder follow
     * the same split.
     */
    Observable<UserOrderInfo<ALiPayBean>> createGameGoodsOrder(String id,String set_meal_id,String user_id,int type,int set_meal_number);
    Observable<UserOrderInfo<WXUnifiedOrderBean>> createGameGoodsOrderWx(String id,String set_meal_id,String user_id,int type,int set_meal_number);
    Observable<UserOrderInfo<TrackOrderBean>> queryOrders(String id);

    /**
     * This returns the raw UserOrderInfo, so its payload is untyped: a caller that reads it must
     * cast, and a wrong cast fails only at run time. realName, appointmentGame, getUserTime,
     * getArticlePro and addSignIn are declared the same way.
     */
    Observable<UserOrderInfo> submitIdea(int type, String title, String content);

    /**
     * userInfo and userOrderInfo have the same result type, a DPageBase of UserInfoBean, so the
     * compiler cannot catch a call to the wrong one.
     */
    Observable<UserOrderInfo<DPageBase<UserInfoBean>>> userInfo();
    Observable<UserOrderInfo<DPageBase<UserInfoBean>>> userOrderInfo();

    Observable<UserOrderInfo> realName(String name, String idNum, String sign);

    Observable<UserOrderInfo<List<VipListBean>>> getKkhLevels();

    Observable<AppConfigInfo> getInvitationCode(String invitationCode);

    Observable<UserOrderInfo<ALiPayBean>> unifiedOrder_zfb(String orderID, String rechange);
    Observable<UserOrderInfo<WXUnifiedOrderBean>> unifiedOrder(String orderID, String rechange);
   Observable<UserOrderInfo<ALiPayResultBean>> queryOrders_zfb(String orderID);

    Observable<UserOrderInfo<GoodsOrderListBean>> orderListByUserId(int page, int pagesize, String enabled);

    Observable<UserOrderInfo<PopularizePeopleDetailBean>> getPoularizeDetail();

    Observable<UserOrderInfo<EarningsDetailBean>> getEarningsDetail(int type, int page, int pagesize);

    /**
     * Parameter order here is pageNo, orderStatus, pageLimit, with the status between the two
     * paging ints. This differs from the page-then-size order of getOrderList, and since all three
     * are ints, a mix-up compiles silently.
     */
    Observable<UserOrderInfo<OPageBase>> orderPage(int pageNo, int orderStatus,int pageLimit);

    Observable<UserOrderInfo<OrderListBean>> getOrderList(int page, int pagesize);

    Observable<UserOrderInfo<AnnouncementSendModel>> getPopUpMessage();


    Observable<UserOrderInfo<AppLibraryVO>> getGoodsById(String id);

    Observable<UserOrderInfo<AnnouncementSendModel>> messageCenterGetOne(String id);


    Observable<UserOrderInfo<MessageCenterStaticsVO>> messageListByUser();

    Observable<UserOrderInfo<OrderGoodsDetailBean>> getGameOrderById(String orderId);

    /**
     * The payload is a boxed Boolean, so unboxing it straight into a boolean throws
     * NullPointerException if the response carries null.
     */
    Observable<UserOrderInfo<Boolean>> queryOrdersGame(String orderSn, int orderType);

    Observable<UserOrderInfo<RenWuBean>> getChJImg();

    Observable<UserOrderInfo<List<RenWuBean>>> getRwImg();

    Observable<UserOrderInfo<List<FkListBean>>> getFkImages();

    Observable<UserOrderInfo<List<FkListBean>>> getFlImages();

    Observable<UserOrderInfo<List<GamesZjBean>>> getZjGames();

    Observable<UserOrderInfo> appointmentGame(String id,boolean reserve);

    Observable<AppConfigInfo> logOff();


    Observable<UserOrderInfo> getUserTime();


    Observable<UserOrderInfo<APageBase>> activationFront(String id,String sign);

    Observable<UserOrderInfo> getArticlePro();

    Observable<UserOrderInfo<HmOpenGameBean>> getUserOpenInfo(String token ,String id );
    Observable<UserOrderInfo<List<GameTypeListBean>>>  getGameTypeList();

    Observable<UserOrderInfo<PageBean<AnnouncementSendModel>>> getMyAnnouncementSend(int pageNo, int pageLimit ,int type);

    Observable<UserOrderInfo> addSignIn();

    Observable<UserOrderInfo<List<HomeGameListBean>>> getGameCenterList(int type);
}
