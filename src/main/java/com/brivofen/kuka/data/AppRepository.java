/*
 * Single data entry point for view models, typed as both the HTTP and the database source. Every
 * method shown forwards its arguments unchanged to mHttpDataSource and returns that Observable as
 * is. Nothing here caches, maps, retries or switches threads, so subscribers see exactly what the
 * HTTP source emits, errors included. getInstance builds the repository once, with double-checked
 * locking, from the sources given on the first call.
 */
package com.brivofen.kuka.data;

import androidx.annotation.NonNull;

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
import com.brivofen.kuka.data.source.DBDataSource;
import com.brivofen.kuka.data.source.HttpDataSource;
import com.brivofen.mylibrary.bean.AppLibraryVO;

import io.reactivex.Observable;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseModel;

/**
 * Description:mvvmhabit-template
 */


public class AppRepository extends BaseModel implements HttpDataSource, DBDataSource {
    /**
     * volatile is what makes the double-checked locking below correct. Without it, another thread
     * could see a non-null reference before the constructor's field writes are visible.
     */
    private volatile static AppRepository INSTANCE = null;
    private final HttpDataSource mHttpDataSource;
    private final DBDataSource dbDataSource;
    private final HttpDataSource uploadHttpDataSource;

    private AppRepository(@NonNull HttpDataSource mHttpDataSource, HttpDataSource uploadHttpDataSource, DBDataSource dbDataSource) {
        this.mHttpDataSource = mHttpDataSource;
        this.dbDataSource = dbDataSource;
        this.uploadHttpDataSource = uploadHttpDataSource;
    }

    /**
     * Arguments matter only on the first call. Later calls return the existing instance and
     * silently ignore whatever sources they pass, even different ones.
     */
    public static AppRepository getInstance(HttpDataSource mHttpDataSource
            , HttpDataSource uploadHttpDataSource
            , DBDataSource mDBDataSource) {
        // The outer check skips locking once the instance exists. The inner check, under the class
        // lock, stops two threads that both saw null from constructing twice.
        if (INSTANCE == null) {
            synchronized (AppRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppRepository(mHttpDataSource, uploadHttpDataSource, mDBDataSource);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The phone string goes through untouched; any trimming or format checks belong to the source
     * or the server.
     */
    @Override
    public Observable<AppConfigInfo> checkPhone(String phone) {
        return mHttpDataSource.checkPhone(phone);
    }

    @Override
    public Observable<AppConfigInfo> sendRegisterCode(String phone) {
        return mHttpDataSource.sendRegisterCode(phone);
    }

    /**
     * Forwarded in the same positional order. All four are Strings, so swapped arguments at a call
     * site compile and reach the server swapped.
     */
    @Override
    public Observable<RegisterResultBean> register(String phone, String code, String password, String invitationCode) {
        return mHttpDataSource.register(phone, code, password, invitationCode);
    }

    /**
     * Same parameters and return type as loginMm. The two differ only in which source method they
     * reach.
     */
    @Override
    public Observable<UserOrderInfo<LoginBean>> login(String account, String password, String deviceNo) {
        return mHttpDataSource.login(account, password, deviceNo);
    }

    @Override
    public Observable<AppConfigInfo> sendForgetPasswordCode(String phone) {
        return mHttpDataSource.sendForgetPasswordCode(phone);
    }

    @Override
    public Observable<AppConfigInfo> forgetPassword(String phone, String code, String password) {
        return mHttpDataSource.forgetPassword(phone, code, password);
    }

    /**
     * userInfo and userOrderInfo share an identical return type but call different source methods,
     * so the compiler cannot catch a mix-up between them.
     */
    @Override
    public Observable<UserOrderInfo<DPageBase<UserInfoBean>>> userInfo() {
        return mHttpDataSource.userInfo();
    }

    @Override
    public Observable<UserOrderInfo<DPageBase<UserInfoBean>>> userOrderInfo() {
        return mHttpDataSource.userOrderInfo();
    }

    /**
     * includeDeleted is a String, not a boolean, and is passed exactly as given.
     */
    @Override
    public Observable<UserOrderInfo<OrderInfoBean>> getInfo(String includeDeleted) {
        return mHttpDataSource.getInfo(includeDeleted);
    }

    /**
     * Despite its name, this yields an InviteBean payload. bannerInfo and queryBannerList return
     * BannerResult and nested BannerBean lists instead.
     */
    @Override
    public Observable<UserOrderInfo<InviteBean>> banner() {
        return mHttpDataSource.banner();
    }

    @Override
    public Observable<CreateOrderBean> qrcode() {
        return mHttpDataSource.qrcode();
    }

    /**
     * page and pageSize are forwarded with no bounds check, so zero or negative values reach the
     * source unchanged.
     */
    @Override
    public Observable<UserOrderInfo<RPageBase>> usageRecord(String deviceCode, int page, int pageSize, String isMask) {
        return mHttpDataSource.usageRecord(deviceCode, page, pageSize, isMask);
    }

    @Override
    public Observable<UserOrderInfo<List<UserInfoBean>>> deviceInfo() {
        return mHttpDataSource.deviceInfo();
    }

    /**
     * Seven positional arguments: type and level are ints, the other five are Strings. Any
     * reordering among the Strings compiles without warning.
     */
    @Override
    public Observable<AppConfigInfo> updateInfo(int type, String id, String nickName, int level, String introduction, String deviceCode, String loginName) {
        return mHttpDataSource.updateInfo(type, id, nickName, level, introduction, deviceCode, loginName);
    }

    @Override
    public Observable<AppConfigInfo> exchangeCode(String keyword) {
        return mHttpDataSource.exchangeCode(keyword);
    }

    @Override
    public Observable<UserOrderInfo<APageBase>> activationFront(String cardNo, String deviceCode) {
        return mHttpDataSource.activationFront(cardNo, deviceCode);
    }

    @Override
    public Observable<UserOrderInfo<BannerResult>> bannerInfo() {
        return mHttpDataSource.bannerInfo();
    }

    /**
     * The paging values and isShow are plain ints, forwarded without defaults or validation.
     */
    @Override
    public Observable<UserOrderInfo<PageBean<AnnouncementSendModel>>> getMyAnnouncementSend(int pageNo, int pageSize, int isShow) {
        return mHttpDataSource.getMyAnnouncementSend(pageNo, pageSize, isShow);
    }

    @Override
    public Observable<UserOrderInfo<AnnouncementSendModel>> getPopUpMessage() {
        return mHttpDataSource.getPopUpMessage();
    }

    @Override
    public Observable<UserOrderInfo<MessageCenterStaticsVO>> messageListByUser() {
        return mHttpDataSource.messageListByUser();
    }

    @Override
    public Observable<UserOrderInfo<AnnouncementSendModel>> messageCenterGetOne(String sendId) {
        return mHttpDataSource.messageCenterGetOne(sendId);
    }

    @Override
    public Observable<AppConfigInfo> logout(String deviceCode) {
        return mHttpDataSource.logout(deviceCode);
    }

    /**
     * paymentMode is forwarded as an int alongside the paging values, with nothing mapped here.
     */
    @Override
    public Observable<UserOrderInfo<OPageBase>> orderPage(int pageNo, int pageSize, int paymentMode) {
        return mHttpDataSource.orderPage(pageNo, pageSize, paymentMode);
    }

    @Override
    public Observable<UserOrderInfo<AppVersionBean>> getAppVersion() {
        return mHttpDataSource.getAppVersion();
    }

    @Override
    public Observable<AppConfigInfo> logOff() {
        return mHttpDataSource.logOff();
    }

    /**
     * Returns a bare QueueNumBean, not one wrapped in UserOrderInfo. Subscribers read it directly.
     */
    @Override
    public Observable<QueueNumBean> getQueueNum(int param) {
        return mHttpDataSource.getQueueNum(param);
    }

    /**
     * Takes the order id as an int, unlike queryOrders, which takes a String order code.
     */
    @Override
    public Observable<AppConfigInfo> cutQueueNum(int orderId) {
        return mHttpDataSource.cutQueueNum(orderId);
    }

    @Override
    public Observable<UserOrderInfo<List<ProductListBean>>> getProductList(String param) {
        return mHttpDataSource.getProductList(param);
    }

    /**
     * Same parameters as unifiedOrder_zfb, but this yields a WXUnifiedOrderBean and that one an
     * ALiPayBean. Choosing the method chooses the payload type.
     */
    @Override
    public Observable<UserOrderInfo<WXUnifiedOrderBean>> unifiedOrder(String productId, String userId) {
        return mHttpDataSource.unifiedOrder(productId, userId);
    }

    @Override
    public Observable<UserOrderInfo<ALiPayBean>> unifiedOrder_zfb(String productId, String userId) {
        return mHttpDataSource.unifiedOrder_zfb(productId, userId);
    }

    /**
     * Paired with queryOrders_zfb in the same way: one order code in, a TrackOrderBean here versus
     * an ALiPayResultBean there.
     */
    @Override
    public Observable<UserOrderInfo<TrackOrderBean>> queryOrders(String orderCode) {
        return mHttpDataSource.queryOrders(orderCode);
    }

    @Override
    public Observable<UserOrderInfo<ALiPayResultBean>> queryOrders_zfb(String orderCode) {
        return mHttpDataSource.queryOrders_zfb(orderCode);
    }

    /**
     * Raw UserOrderInfo, so subscribers get no compile-time payload type and must cast anything
     * they read from it.
     */
    @Override
    public Observable<UserOrderInfo> submitIdea(int type, String content, String contactInfo) {
        return mHttpDataSource.submitIdea(type, content, contactInfo);
    }

    @Override
    public Observable<UserOrderInfo<FeedbackListBean>> getIdeaList(int pageNo, int pageSize) {
        return mHttpDataSource.getIdeaList(pageNo, pageSize);
    }

    /**
     * getOrderList and getConvertList take the same two paging ints but produce different beans.
     */
    @Override
    public Observable<UserOrderInfo<OrderListBean>> getOrderList(int pageNo, int pageSize) {
        return mHttpDataSource.getOrderList(pageNo, pageSize);
    }

    @Override
    public Observable<UserOrderInfo<ConvertListBean>> getConvertList(int pageNo, int pageSize) {
        return mHttpDataSource.getConvertList(pageNo, pageSize);
    }

    @Override
    public Observable<UserOrderInfo<PopularizeBean>> getPopularizeCount() {
        return mHttpDataSource.getPopularizeCount();
    }

    /**
     * The level int and chuseJuese String are forwarded as they stand, after the paging values.
     */
    @Override
    public Observable<UserOrderInfo<PopularizePeopleBean>> getPeopleList(int pageNo, int pageSize, int level, String chuseJuese) {
        return mHttpDataSource.getPeopleList(pageNo, pageSize, level, chuseJuese);
    }

    @Override
    public Observable<UserOrderInfo<PopularizePeopleDetailBean>> getPoularizeDetail() {
        return mHttpDataSource.getPoularizeDetail();
    }

    @Override
    public Observable<UserOrderInfo<EarningsDetailBean>> getEarningsDetail(int pageNo, int pageSize, int type) {
        return mHttpDataSource.getEarningsDetail(pageNo, pageSize, type);
    }

    @Override
    public Observable<UserOrderInfo<WithdrawDepositBean>> getWithdrawDeposit(int pageNo, int pageSize, String chuseJuese) {
        return mHttpDataSource.getWithdrawDeposit(pageNo, pageSize, chuseJuese);
    }

    /**
     * Returns a bare WithdrawMoneyBean. amount is a double passed through with no rounding or
     * range check here.
     */
    @Override
    public Observable<WithdrawMoneyBean> getWithdrawMoney(String alipayAccount, double amount, String realName, String extractType) {
        return mHttpDataSource.getWithdrawMoney(alipayAccount, amount, realName, extractType);
    }

    @Override
    public Observable<UserOrderInfo<QcodeBean>> getQcode() {
        return mHttpDataSource.getQcode();
    }

    /**
     * Takes only a page size, with no page number, unlike the other list calls.
     */
    @Override
    public Observable<UserOrderInfo<List<HomeGameListBean>>> getGameCenterList(int pageSize) {
        return mHttpDataSource.getGameCenterList(pageSize);
    }

    @Override
    public Observable<UserOrderInfo<GetSginInInfoBean>> getSignInInfo() {
        return mHttpDataSource.getSignInInfo();
    }

    /**
     * Takes no arguments and returns a raw UserOrderInfo. Repeat calls are each forwarded; nothing
     * here prevents duplicates.
     */
    @Override
    public Observable<UserOrderInfo> addSignIn() {
        return mHttpDataSource.addSignIn();
    }

    @Override
    public Observable<UserOrderInfo<MyAwardListBean>> getAwardList(int page, int pageSize) {
        return mHttpDataSource.getAwardList(page, pageSize);
    }

    @Override
    public Observable<UserOrderInfo<List<GameTypeListBean>>> getGameTypeList() {
        return mHttpDataSource.getGameTypeList();
    }

    /**
     * Same four arguments as getAllGameByTypeIDApi. This one yields a list of AllGameListBean, the
     * other a single CategoryListInfo.
     */
    @Override
    public Observable<UserOrderInfo<List<AllGameListBean>>> getAllGameByTypeID(String typeId, String code,int current,int pageSize) {
        return mHttpDataSource.getAllGameByTypeID(typeId, code,current,pageSize);
    }

    @Override
    public Observable<UserOrderInfo<CategoryListInfo>> getAllGameByTypeIDApi(String typeId, String code,int current,int pageSize) {
        return mHttpDataSource.getAllGameByTypeIDApi(typeId, code,current,pageSize);
    }
    @Override
    public Observable<UserOrderInfo<AppLibraryVO>> getGoodsById(String goodsId) {
        return mHttpDataSource.getGoodsById(goodsId);
    }
    @Override
    public Observable<UserOrderInfo<GoodsSkuListBean>> getInventoryById(String goodsId) {
        return mHttpDataSource.getInventoryById(goodsId);
    }
    /**
     * quantity is a String while payAmount and payType are ints. The payload here is an
     * ALiPayBean, against a WXUnifiedOrderBean from createGameGoodsOrderWx.
     */
    @Override
    public Observable<UserOrderInfo<ALiPayBean>> createGameGoodsOrder(String goodsSkuId, String quantity, String userId, int payAmount,int payType) {
        return mHttpDataSource.createGameGoodsOrder(goodsSkuId, quantity, userId, payAmount,payType);
    }

    @Override
    public Observable<UserOrderInfo<WXUnifiedOrderBean>> createGameGoodsOrderWx(String goodsSkuId, String quantity, String userId, int payAmount,int payType) {
        return mHttpDataSource.createGameGoodsOrderWx(goodsSkuId, quantity, userId, payAmount,payType);
    }
    /**
     * The wrapped payload is a Boolean, so subscribers also need to handle a null value inside
     * UserOrderInfo.
     */
    @Override
    public Observable<UserOrderInfo<Boolean>> queryOrdersGame(String orderCode, int param) {
        return mHttpDataSource.queryOrdersGame(orderCode, param);
    }

    @Override
    public Observable<UserOrderInfo<GoodsOrderListBean>> orderListByUserId(int pageNo, int pageSize, String listType) {
        return mHttpDataSource.orderListByUserId(pageNo, pageSize, listType);
    }

    @Override
    public Observable<UserOrderInfo<OrderGoodsDetailBean>> getGameOrderById(String orderId) {
        return mHttpDataSource.getGameOrderById(orderId);
    }

    /**
     * The payload is a list of lists of BannerBean, so callers index two levels deep.
     */
    @Override
    public Observable<UserOrderInfo<List<List<BannerBean>>>> queryBannerList(int type, int position) {
        return mHttpDataSource.queryBannerList(type, position);
    }
    /**
     * gameCode comes first and userId second, both Strings; the order must match the source's
     * signature.
     */
    @Override
    public Observable<UserOrderInfo<HmOpenGameBean>> getUserOpenInfo(String gameCode,String userId) {
        return mHttpDataSource.getUserOpenInfo(gameCode,userId);
    }

    /**
     * isYuyue is a primitive boolean and cannot be null; the result is a raw UserOrderInfo.
     */
    @Override
    public Observable<UserOrderInfo> appointmentGame(String gameId, boolean isYuyue) {
        return mHttpDataSource.appointmentGame(gameId, isYuyue);
    }

    @Override
    public Observable<UserOrderInfo> getUserTime() {
        return mHttpDataSource.getUserTime();
    }

    @Override
    public Observable<AppConfigInfo> getInvitationCode(String deviceCode) {
        return mHttpDataSource.getInvitationCode(deviceCode);
    }

    @Override
    public Observable<UserOrderInfo<List<VipListBean>>> getKkhLevels() {
        return mHttpDataSource.getKkhLevels();
    }

    @Override
    public Observable<UserOrderInfo<LoginBean>> loginMm(String account, String password,String deviceNo) {
        return mHttpDataSource.loginMm(account, password,deviceNo);
    }

    @Override
    public Observable<UserOrderInfo<List<GamesZjBean>>> getZjGames() {
        return mHttpDataSource.getZjGames();
    }

    /**
     * getFkImages and getFlImages share an identical return type but reach different source
     * methods.
     */
    @Override
    public Observable<UserOrderInfo<List<FkListBean>>> getFkImages() {
        return mHttpDataSource.getFkImages();
    }

    @Override
    public Observable<UserOrderInfo<List<FkListBean>>> getFlImages() {
        return mHttpDataSource.getFlImages();
    }

    @Override
    public Observable<UserOrderInfo> getArticlePro() {
        return mHttpDataSource.getArticlePro();
    }

    @Override
    public Observable<UserOrderInfo<AdvertisementBean>> getadvertisement(String code) {
        return mHttpDataSource.getadvertisement(code);
    }

    /**
     * Three Strings in the order idcard, realName, mobile, forwarded unchanged.
     */
    @Override
    public Observable<UserOrderInfo> realName(String idcard, String realName, String mobile) {
        return mHttpDataSource.realName(idcard, realName, mobile);
    }

    @Override
    public Observable<UserOrderInfo<List<RenWuBean>>> getRwImg() {
        return mHttpDataSource.getRwImg();
    }

    /**
     * Returns one RenWuBean, whereas getRwImg returns a list of them.
     */
    @Override
    public Observable<UserOrderInfo<RenWuBean>> getChJImg() {
        return mHttpDataSource.getChJImg();
    }
}
