/*
 * Implements each HttpDataSource call as a single forwarding call to AppApiService and returns
 * that Observable without subscribing to it, so threading and error handling stay with the caller.
 * Request bodies come from body(), which turns name/value pairs into a JSON object using one
 * shared Gson. token() supplies the stored login token as the first argument of most calls. Two
 * lazily created singletons exist, one bound to the first AppApiService passed and a separate
 * upload instance. No method keeps state between calls, so calls can be made in any order.
 */
package com.brivofen.kuka.data.source.http;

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
import com.brivofen.kuka.data.source.HttpDataSource;
import com.brivofen.kuka.data.source.http.service.AppApiService;
import com.brivofen.kuka.data.source.http.service.UploadApiService;
import com.brivofen.kuka.utils.SpUtil;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Sends each call through AppApiService: the arguments become a JSON body (or path/query values
 * where the service declares them), and calls that carry a token get the one stored at login
 * (SpUtil "token"), read anew on every call.
 */
public class HttpDataSourceImpl implements HttpDataSource {
    /** Path value of getAppVersion: this is the Android client. */
    private static final String PLATFORM = "android";
    /**
     * Content type for every body() request; the explicit utf-8 charset makes OkHttp encode the
     * JSON string as UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * One Gson with default settings serves every call. Gson instances can be shared across
     * threads, and the default settings are why null map values are dropped from bodies.
     */
    private static final Gson GSON = new Gson();

    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private volatile static HttpDataSourceImpl INSTANCE = null;
    /**
     * Kept apart from INSTANCE, so the upload source never replaces the main one or is replaced by
     * it. Both getInstance overloads lock on the same class object.
     */
    private volatile static HttpDataSourceImpl UPLOAD_INSTANCE = null;
    /**
     * Final and set once by the constructor; every public method forwards through it.
     */
    private final AppApiService apiService;

    private HttpDataSourceImpl(AppApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Only the first call's apiService is kept. Later calls return the existing instance and
     * ignore their argument, so passing a different service afterwards has no effect.
     */
    public static HttpDataSourceImpl getInstance(AppApiService apiService) {
        if (INSTANCE == null) {
            synchronized (HttpDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpDataSourceImpl(apiService);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * UploadApiService declares no calls, so the upload source is an instance of its own without
     * a service; AppRepository only keeps it.
     */
    public static HttpDataSourceImpl getInstance(UploadApiService uploadApiService) {
        // The uploadApiService argument is never stored or used. The outer null check skips
        // locking once the instance exists.
        if (UPLOAD_INSTANCE == null) {
            synchronized (HttpDataSourceImpl.class) {
                if (UPLOAD_INSTANCE == null) {
                    UPLOAD_INSTANCE = new HttpDataSourceImpl(null);
                }
            }
        }
        return UPLOAD_INSTANCE;
    }

    /**
     * Called at the moment each request method runs, so the value used is whatever SpUtil holds
     * then. Nothing here checks that a token is present before the request is sent.
     */
    private static String token() {
        return SpUtil.readString("token", "");
    }

    /**
     * JSON object of the given name/value pairs; null values are left out.
     */
    private static RequestBody body(Object... pairs) {
        // LinkedHashMap keeps keys in the order given, so body("page", 1, "size", 20) serializes
        // as {"page":1,"size":20}. A repeated key keeps its first position but takes the later
        // value.
        Map<String, Object> map = new LinkedHashMap<>();
        // Pairs are read two at a time. With an odd count the last item has no value and is
        // dropped, so body("a", 1, "b") gives {"a":1}, and body() gives {}. Each key is cast to
        // String, so a non-String key throws ClassCastException.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        // Gson writes boxed numbers as JSON numbers and booleans as true or false, so an int page
        // stays 1 and a double 12.5 stays 12.5.
        return RequestBody.create(JSON, GSON.toJson(map));
    }

    @Override
    public Observable<UserOrderInfo<InviteBean>> banner() {
        return apiService.banner(token());
    }

    @Override
    public Observable<UserOrderInfo<BannerResult>> bannerInfo() {
        return apiService.bannerInfo(token());
    }

    @Override
    public Observable<UserOrderInfo<List<AllGameListBean>>> getAllGameByTypeID(String dpId, String key, int page, int pagerSize) {
        // This and getAllGameByTypeIDApi send the same four keys and differ only in the service
        // call and reply type. A null dpId or key is left out of the body, while page and size are
        // always present because ints cannot be null.
        return apiService.getAllGameByTypeID(token(), body("typeId", dpId, "keyword", key, "page", page, "size", pagerSize));
    }

    @Override
    public Observable<UserOrderInfo<CategoryListInfo>> getAllGameByTypeIDApi(String dpId, String key, int page, int pagerSize) {
        return apiService.getAllGameByTypeIDApi(token(), body("typeId", dpId, "keyword", key, "page", page, "size", pagerSize));
    }

    @Override
    public Observable<UserOrderInfo<AdvertisementBean>> getadvertisement(String title) {
        // title is handed to the service as its own argument, not wrapped in a JSON body.
        return apiService.getadvertisement(token(), title);
    }

    @Override
    public Observable<UserOrderInfo<PopularizeBean>> getPopularizeCount() {
        return apiService.getPopularizeCount(token());
    }

    @Override
    public Observable<UserOrderInfo<AppVersionBean>> getAppVersion() {
        // The platform value is always the PLATFORM constant and is never supplied by the caller.
        return apiService.getAppVersion(token(), PLATFORM);
    }

    @Override
    public Observable<UserOrderInfo<LoginBean>> login(String name, String pwd, String device_id) {
        // No stored token is passed here or in loginMm; name, pwd and device_id travel together in
        // one JSON body.
        return apiService.login(body("name", name, "pwd", pwd, "device_id", device_id));
    }

    @Override
    public Observable<UserOrderInfo<LoginBean>> loginMm(String name, String pwd, String device_id) {
        return apiService.loginMm(body("name", name, "pwd", pwd, "device_id", device_id));
    }

    @Override
    public Observable<RegisterResultBean> register(String account, String password, String code, String parentId) {
        // Registration passes no stored token, and a null parentId is simply omitted from the
        // body.
        return apiService.register(body("account", account, "password", password, "code", code, "parentId", parentId));
    }

    @Override
    public Observable<AppConfigInfo> sendRegisterCode(String phone) {
        // sendRegisterCode, sendForgetPasswordCode and checkPhone pass the raw string straight to
        // the service, with no token and no JSON body.
        return apiService.sendRegisterCode(phone);
    }

    @Override
    public Observable<AppConfigInfo> forgetPassword(String username, String code, String password) {
        return apiService.forgetPassword(body("username", username, "code", code, "password", password));
    }

    @Override
    public Observable<AppConfigInfo> sendForgetPasswordCode(String username) {
        return apiService.sendForgetPasswordCode(username);
    }

    @Override
    public Observable<UserOrderInfo<OrderInfoBean>> getInfo(String token) {
        // Two tokens are passed: the stored one from token() first, then the caller's argument,
        // which need not match it.
        return apiService.getInfo(token(), token);
    }

    @Override
    public Observable<QueueNumBean> getQueueNum(int BBLevel) {
        // BBLevel is forwarded as a plain int argument rather than in a body; cutQueueNum passes
        // it the same way.
        return apiService.getQueueNum(token(), BBLevel);
    }

    @Override
    public Observable<AppConfigInfo> cutQueueNum(int BBLevel) {
        return apiService.cutQueueNum(token(), BBLevel);
    }

    @Override
    public Observable<AppConfigInfo> logout(String token) {
        // The stored token goes as the first argument, and the caller's token goes inside the JSON
        // body under "token".
        return apiService.logout(token(), body("token", token));
    }

    @Override
    public Observable<AppConfigInfo> exchangeCode(String code) {
        return apiService.exchangeCode(token(), code);
    }

    @Override
    public Observable<AppConfigInfo> updateInfo(int sex, String nickName, String HeaderImg, int age, String Birthday, String email, String sign) {
        // Some parameter names differ in case from the body keys (HeaderImg becomes headerImg,
        // Birthday becomes birthday). sex and age are ints and always sent, while null strings are
        // dropped, so an update with only nickName set sends sex, nickName and age.
        return apiService.updateInfo(token(), body("sex", sex, "nickName", nickName, "headerImg", HeaderImg, "age", age, "birthday", Birthday, "email", email, "sign", sign));
    }

    @Override
    public Observable<UserOrderInfo<GetSginInInfoBean>> getSignInInfo() {
        return apiService.getSignInInfo(token());
    }

    @Override
    public Observable<UserOrderInfo<RPageBase>> usageRecord(String filter, int pageNo, int pageLimit, String sign) {
        // This call pages with the keys pageNo and pageLimit, unlike the page/size keys that most
        // list calls use.
        return apiService.usageRecord(token(), body("filter", filter, "pageNo", pageNo, "pageLimit", pageLimit, "sign", sign));
    }

    @Override
    public Observable<UserOrderInfo<FeedbackListBean>> getIdeaList(int page, int pagesize) {
        return apiService.getIdeaList(token(), body("page", page, "size", pagesize));
    }

    @Override
    public Observable<UserOrderInfo<MyAwardListBean>> getAwardList(int page, int pagesize) {
        return apiService.getAwardList(token(), body("page", page, "size", pagesize));
    }

    @Override
    public Observable<AppConfigInfo> checkPhone(String phone) {
        return apiService.checkPhone(phone);
    }

    @Override
    public Observable<UserOrderInfo<ConvertListBean>> getConvertList(int page, int pagesize) {
        return apiService.getConvertList(token(), body("page", page, "size", pagesize));
    }

    @Override
    public Observable<UserOrderInfo<List<UserInfoBean>>> deviceInfo() {
        return apiService.deviceInfo(token());
    }

    @Override
    public Observable<UserOrderInfo<WithdrawDepositBean>> getWithdrawDeposit(int page, int pagesize, String status) {
        return apiService.getWithdrawDeposit(token(), body("page", page, "size", pagesize, "status", status));
    }

    @Override
    public Observable<UserOrderInfo<QcodeBean>> getQcode() {
        // body() with no pairs sends an empty JSON object {} rather than no body; addSignIn does
        // the same.
        return apiService.getQcode(token(), body());
    }

    @Override
    public Observable<WithdrawMoneyBean> getWithdrawMoney(String alipayAccount, double amount, String realName, String extractType) {
        return apiService.getWithdrawMoney(token(), body("payNumber", alipayAccount, "donateCoin", amount, "name", realName, "payPassword", extractType));
    }

    @Override
    public Observable<UserOrderInfo<PopularizePeopleBean>> getPeopleList(int pageNo, int pageSize, int level, String keyword) {
        // Paging, level and keyword go to the service as separate arguments, not a JSON body. The
        // fifth and sixth service arguments are always null here.
        return apiService.getPeopleList(token(), pageNo, pageSize, level, null, null, keyword);
    }

    @Override
    public Observable<CreateOrderBean> qrcode() {
        return apiService.qrcode(token());
    }

    @Override
    public Observable<UserOrderInfo<List<ProductListBean>>> getProductList(String id) {
        return apiService.getProductList(token(), id);
    }

    @Override
    public Observable<UserOrderInfo<GoodsSkuListBean>> getInventoryById(String id) {
        return apiService.getInventoryById(token(), id);
    }

    @Override
    public Observable<UserOrderInfo<List<List<BannerBean>>>> queryBannerList(int bannerType, int page) {
        // The reply is a list of lists of BannerBean and is passed through as is, without
        // flattening.
        return apiService.queryBannerList(token(), body("bannerType", bannerType, "page", page));
    }

    @Override
    public Observable<UserOrderInfo<ALiPayBean>> createGameGoodsOrder(String id, String set_meal_id, String user_id, int type, int set_meal_number) {
        return apiService.createGameGoodsOrder(token(), body("mid", id, "gameGoodsId", set_meal_id, "gameId", user_id, "count", type, "payType", set_meal_number));
    }

    @Override
    public Observable<UserOrderInfo<WXUnifiedOrderBean>> createGameGoodsOrderWx(String id, String set_meal_id, String user_id, int type, int set_meal_number) {
        // Builds the same body as createGameGoodsOrder; only the service call and the reply type,
        // WXUnifiedOrderBean, differ.
        return apiService.createGameGoodsOrderWx(token(), body("mid", id, "gameGoodsId", set_meal_id, "gameId", user_id, "count", type, "payType", set_meal_number));
    }

    @Override
    public Observable<UserOrderInfo<TrackOrderBean>> queryOrders(String id) {
        // The order number goes as a plain argument. The reply's tradeState carries the payment
        // state.
        return apiService.queryOrders(token(), id);
    }

    @Override
    public Observable<UserOrderInfo> submitIdea(int type, String title, String content) {
        return apiService.submitIdea(token(), body("type", type, "content", title, "errorUrl", content));
    }

    @Override
    public Observable<UserOrderInfo<DPageBase<UserInfoBean>>> userInfo() {
        return apiService.userInfo(token());
    }

    @Override
    public Observable<UserOrderInfo<DPageBase<UserInfoBean>>> userOrderInfo() {
        return apiService.userOrderInfo(token());
    }

    @Override
    public Observable<UserOrderInfo> realName(String name, String idNum, String sign) {
        // Like login, register and forgetPassword, this call sends only a JSON body and no stored
        // token.
        return apiService.realName(body("name", name, "idNum", idNum, "userId", sign));
    }

    @Override
    public Observable<UserOrderInfo<List<VipListBean>>> getKkhLevels() {
        return apiService.getKkhLevels(token());
    }

    @Override
    public Observable<AppConfigInfo> getInvitationCode(String invitationCode) {
        return apiService.getInvitationCode(token(), body("code", invitationCode));
    }

    @Override
    public Observable<UserOrderInfo<ALiPayBean>> unifiedOrder_zfb(String orderID, String rechange) {
        // unifiedOrder_zfb and unifiedOrder send the same orderID/rechange body. Only the reply
        // differs: ALiPayBean here and WXUnifiedOrderBean for unifiedOrder.
        return apiService.unifiedOrder_zfb(token(), body("orderID", orderID, "rechange", rechange));
    }

    @Override
    public Observable<UserOrderInfo<WXUnifiedOrderBean>> unifiedOrder(String orderID, String rechange) {
        return apiService.unifiedOrder(token(), body("orderID", orderID, "rechange", rechange));
    }

    @Override
    public Observable<UserOrderInfo<ALiPayResultBean>> queryOrders_zfb(String orderID) {
        return apiService.queryOrders_zfb(token(), orderID);
    }

    @Override
    public Observable<UserOrderInfo<GoodsOrderListBean>> orderListByUserId(int page, int pagesize, String enabled) {
        // The enabled argument is sent under the key "status", and a null value drops that key.
        return apiService.orderListByUserId(token(), body("page", page, "size", pagesize, "status", enabled));
    }

    @Override
    public Observable<UserOrderInfo<PopularizePeopleDetailBean>> getPoularizeDetail() {
        return apiService.getPoularizeDetail(token());
    }

    @Override
    public Observable<UserOrderInfo<EarningsDetailBean>> getEarningsDetail(int type, int page, int pagesize) {
        return apiService.getEarningsDetail(token(), body("type", type, "page", page, "size", pagesize));
    }

    @Override
    public Observable<UserOrderInfo<OPageBase>> orderPage(int pageNo, int pageSize, int orderStatus) {
        // status is always sent because orderStatus is an int and cannot be null.
        return apiService.orderPage(token(), body("page", pageNo, "size", pageSize, "status", orderStatus));
    }

    @Override
    public Observable<UserOrderInfo<OrderListBean>> getOrderList(int page, int pagesize) {
        return apiService.getOrderList(token(), body("page", page, "size", pagesize));
    }

    @Override
    public Observable<UserOrderInfo<AnnouncementSendModel>> getPopUpMessage() {
        return apiService.getPopUpMessage(token());
    }

    @Override
    public Observable<UserOrderInfo<AppLibraryVO>> getGoodsById(String id) {
        return apiService.getGoodsById(token(), id);
    }

    @Override
    public Observable<UserOrderInfo<AnnouncementSendModel>> messageCenterGetOne(String id) {
        return apiService.messageCenterGetOne(token(), id);
    }

    @Override
    public Observable<UserOrderInfo<MessageCenterStaticsVO>> messageListByUser() {
        return apiService.messageListByUser(token());
    }

    @Override
    public Observable<UserOrderInfo<OrderGoodsDetailBean>> getGameOrderById(String orderId) {
        return apiService.getGameOrderById(token(), orderId);
    }

    @Override
    public Observable<UserOrderInfo<Boolean>> queryOrdersGame(String orderSn, int orderType) {
        // orderType is sent under the key payType. The reply's data is a Boolean that can be null,
        // so it needs a check before unboxing.
        return apiService.queryOrdersGame(token(), body("orderSn", orderSn, "payType", orderType));
    }

    @Override
    public Observable<UserOrderInfo<RenWuBean>> getChJImg() {
        return apiService.getChJImg(token());
    }

    @Override
    public Observable<UserOrderInfo<List<RenWuBean>>> getRwImg() {
        return apiService.getRwImg(token());
    }

    @Override
    public Observable<UserOrderInfo<List<FkListBean>>> getFkImages() {
        return apiService.getFkImages(token());
    }

    @Override
    public Observable<UserOrderInfo<List<FkListBean>>> getFlImages() {
        return apiService.getFlImages(token());
    }

    @Override
    public Observable<UserOrderInfo<List<GamesZjBean>>> getZjGames() {
        return apiService.getZjGames(token());
    }

    @Override
    public Observable<UserOrderInfo> appointmentGame(String id, boolean reserve) {
        // reserve is written as a JSON boolean and is never omitted, since it is primitive.
        return apiService.appointmentGame(token(), body("id", id, "reserve", reserve));
    }

    @Override
    public Observable<AppConfigInfo> logOff() {
        return apiService.logOff(token());
    }

    @Override
    public Observable<UserOrderInfo> getUserTime() {
        return apiService.getUserTime(token());
    }

    @Override
    public Observable<UserOrderInfo<APageBase>> activationFront(String page, String size) {
        // page and size are strings here, so Gson writes them as JSON strings, for example "1"
        // rather than the 1 that int paging sends.
        return apiService.activationFront(token(), body("page", page, "size", size));
    }

    @Override
    public Observable<UserOrderInfo> getArticlePro() {
        return apiService.getArticlePro(token());
    }

    @Override
    public Observable<UserOrderInfo<HmOpenGameBean>> getUserOpenInfo(String gameName, String packageName) {
        // Both names go in the body; a null packageName leaves only gameName.
        return apiService.getUserOpenInfo(token(), body("gameName", gameName, "packageName", packageName));
    }

    @Override
    public Observable<UserOrderInfo<List<GameTypeListBean>>> getGameTypeList() {
        return apiService.getGameTypeList(token());
    }

    @Override
    public Observable<UserOrderInfo<PageBean<AnnouncementSendModel>>> getMyAnnouncementSend(int pageNo, int pageLimit, int type) {
        // Paging and type go to the service as separate arguments. The reply wraps a PageBean of
        // AnnouncementSendModel inside UserOrderInfo.
        return apiService.getMyAnnouncementSend(token(), pageNo, pageLimit, type);
    }

    @Override
    public Observable<UserOrderInfo> addSignIn() {
        return apiService.addSignIn(token(), body());
    }

    @Override
    public Observable<UserOrderInfo<List<HomeGameListBean>>> getGameCenterList(int type) {
        // type is the only body key, so getGameCenterList(2) posts {"type":2}.
        return apiService.getGameCenterList(token(), body("type", type));
    }
}
