/*
 * Every public method funnels into the private execute, so threading and callback order are
 * decided in one place. Each wrapper only picks the repository call, forwards its arguments
 * (reordered only in updateInfo) and fixes the type the onNext consumer receives. Some calls
 * answer a bean inside UserOrderInfo, others the bean itself, so check the signature before
 * reading the data. The repository is the only field, so one instance can serve overlapping
 * requests.
 */
package com.brivofen.kuka.app.base;

import com.brivofen.kuka.data.AppRepository;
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
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseModel;

/**
 * What the view models call: each method asks AppRepository for the request, runs it on the io
 * scheduler and hands the answer to the given callbacks on the main thread. The Disposable
 * consumer (progressConsumer shows the loading dialog) runs on subscribe, the Action
 * (actionConsumer hides it) when the request ends either way.
 */
public class Api {
    /**
     * The only state; every request is built by this repository.
     */
    private final AppRepository model;

    /**
     * Private, so instances come only from getInstance, which performs the cast.
     */
    private Api(AppRepository model) {
        this.model = model;
    }

    /**
     * One Api per view model, holding the repository that view model was built with. The view
     * model itself needs no reference: its callbacks are passed with every call.
     */
    public static Api getInstance(BaseModel model, AppViewMode viewMode) {
        // The cast throws ClassCastException unless the model is an AppRepository. viewMode is
        // ignored, and each call returns a fresh Api.
        return new Api((AppRepository) model);
    }

    /**
     * subscribeOn(io) runs the repository's request on an io thread, and observeOn moves onNext,
     * onError and the final action to the main thread. On success the order is consumer, then
     * onNext for each emitted item, then onComplete. On failure it is consumer, onError,
     * onComplete.
     */
    private <T> void execute(Observable<T> observable, Consumer<Disposable> consumer, Consumer<? super T> onNext,
                             Consumer<Throwable> onError, Action onComplete) {
        Observable<T> call = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // doOnSubscribe sits below subscribeOn, so consumer runs on the thread that calls execute,
        // before the request starts. A null consumer leaves this step out, since RxJava rejects a
        // null Consumer.
        if (consumer != null) {
            call = call.doOnSubscribe(consumer);
        }
        // doFinally also fires when the subscription is disposed, and RxJava requires onComplete,
        // onNext and onError to be non-null. The Disposable that subscribe returns is dropped, so
        // cancelling works only through the one handed to consumer.
        call.doFinally(onComplete).subscribe(onNext, onError);
    }

    /**
     * Payload is typed UserOrderInfo<InviteBean>; bannerInfo below is the call whose payload is
     * BannerResult.
     */
    public void banner(Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<InviteBean>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.banner(), consumer, onNext, onError, onComplete);
    }

    public void bannerInfo(Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<BannerResult>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.bannerInfo(), consumer, onNext, onError, onComplete);
    }

    /**
     * Takes the same four arguments as getAllGameByTypeIDApi. The two differ only in the
     * repository call and in the payload, a plain list here.
     */
    public void getAllGameByTypeID(String dpId, String key, int page, int pagerSize, Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<List<AllGameListBean>>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.getAllGameByTypeID(dpId, key, page, pagerSize), consumer, onNext, onError, onComplete);
    }

    /**
     * Payload is CategoryListInfo rather than a list. page and pagerSize pass through unchecked,
     * so zero or negative values reach the repository as given.
     */
    public void getAllGameByTypeIDApi(String dpId, String key, int page, int pagerSize, Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<CategoryListInfo>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.getAllGameByTypeIDApi(dpId, key, page, pagerSize), consumer, onNext, onError, onComplete);
    }

    /**
     * title is the only argument; the payload is one AdvertisementBean, not a list.
     */
    public void getadvertisement(String title, Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<AdvertisementBean>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.getadvertisement(title), consumer, onNext, onError, onComplete);
    }

    public void getPopularizeCount(Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<PopularizeBean>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.getPopularizeCount(), consumer, onNext, onError, onComplete);
    }

    public void getAppVersion(Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<AppVersionBean>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.getAppVersion(), consumer, onNext, onError, onComplete);
    }

    /**
     * login and loginMm take the same arguments and payload type; only the repository method
     * differs, so which request is sent is decided there.
     */
    public void login(String name, String pwd, String device_id, Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<LoginBean>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.login(name, pwd, device_id), consumer, onNext, onError, onComplete);
    }

    public void loginMm(String name, String pwd, String device_id, Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<LoginBean>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.loginMm(name, pwd, device_id), consumer, onNext, onError, onComplete);
    }

    /**
     * Answers with RegisterResultBean directly, not wrapped in UserOrderInfo, so onNext receives
     * the bean itself. parentId is forwarded as given, null included.
     */
    public void register(String account, String password, String code, String parentId, Consumer<Disposable> consumer, Consumer<? super RegisterResultBean> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.register(account, password, code, parentId), consumer, onNext, onError, onComplete);
    }

    /**
     * Like every call typed AppConfigInfo here, the answer arrives unwrapped.
     */
    public void sendRegisterCode(String phone, Consumer<Disposable> consumer, Consumer<? super AppConfigInfo> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.sendRegisterCode(phone), consumer, onNext, onError, onComplete);
    }

    /**
     * username, code, password are passed in the order received; only updateInfo reorders its
     * arguments.
     */
    public void forgetPassword(String username, String code, String password, Consumer<Disposable> consumer, Consumer<? super AppConfigInfo> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.forgetPassword(username, code, password), consumer, onNext, onError, onComplete);
    }

    public void sendForgetPasswordCode(String username, Consumer<Disposable> consumer, Consumer<? super AppConfigInfo> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.sendForgetPasswordCode(username), consumer, onNext, onError, onComplete);
    }

    /**
     * The token is passed explicitly here, whereas updateInfo drops the one it is given.
     */
    public void getInfo(String token, Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<OrderInfoBean>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.getInfo(token), consumer, onNext, onError, onComplete);
    }

    /**
     * BBLevel is forwarded as an int, and the payload is QueueNumBean, unwrapped.
     */
    public void getQueueNum(int BBLevel, Consumer<Disposable> consumer, Consumer<? super QueueNumBean> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.getQueueNum(BBLevel), consumer, onNext, onError, onComplete);
    }

    /**
     * Takes the same level argument as getQueueNum, but the answer is AppConfigInfo.
     */
    public void cutQueueNum(int BBLevel, Consumer<Disposable> consumer, Consumer<? super AppConfigInfo> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.cutQueueNum(BBLevel), consumer, onNext, onError, onComplete);
    }

    /**
     * The caller's token is forwarded unchanged, as in getInfo.
     */
    public void logout(String token, Consumer<Disposable> consumer, Consumer<? super AppConfigInfo> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.logout(token), consumer, onNext, onError, onComplete);
    }

    public void exchangeCode(String code, Consumer<Disposable> consumer, Consumer<? super AppConfigInfo> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.exchangeCode(code), consumer, onNext, onError, onComplete);
    }

    /**
     * The view models pass (age, headerImg, birthday, gender, token, nickName, sign); the token is
     * not forwarded, since HttpDataSourceImpl adds the stored one.
     */
    public void updateInfo(int age, String headerImg, String birthday, int sex, String token, String nickName, String sign, Consumer<Disposable> consumer, Consumer<? super AppConfigInfo> onNext, Consumer<Throwable> onError, Action onComplete) {
        // The repository takes sex first and age fourth. Both are ints, so swapping them here
        // would still compile and send one as the other. E.g. age 20, sex 1 arrive as
        // updateInfo(20, h, b, 1, t, n, s) and leave as model.updateInfo(1, n, h, 20, b, null, s).
        execute(model.updateInfo(sex, nickName, headerImg, age, birthday, null, sign), consumer, onNext, onError, onComplete);
    }

    public void getSignInInfo(Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<GetSginInInfoBean>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.getSignInInfo(), consumer, onNext, onError, onComplete);
    }

    /**
     * filter and sign pass through unchanged, between and after the paging pair; the page payload
     * is RPageBase.
     */
    public void usageRecord(String filter, int pageNo, int pageLimit, String sign, Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<RPageBase>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.usageRecord(filter, pageNo, pageLimit, sign), consumer, onNext, onError, onComplete);
    }

    /**
     * Paging values pass through as given. No bounds check or offset conversion happens in this
     * class, so numbering follows the repository.
     */
    public void getIdeaList(int page, int pagesize, Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<FeedbackListBean>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.getIdeaList(page, pagesize), consumer, onNext, onError, onComplete);
    }

    public void getAwardList(int page, int pagesize, Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<MyAwardListBean>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.getAwardList(page, pagesize), consumer, onNext, onError, onComplete);
    }

    public void checkPhone(String phone, Consumer<Disposable> consumer, Consumer<? super AppConfigInfo> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.checkPhone(phone), consumer, onNext, onError, onComplete);
    }

    /**
     * Same paging pass-through as getIdeaList; the payload is ConvertListBean.
     */
    public void getConvertList(int page, int pagesize, Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<ConvertListBean>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.getConvertList(page, pagesize), consumer, onNext, onError, onComplete);
    }

    /**
     * The payload is a list of UserInfoBean wrapped in UserOrderInfo.
     */
    public void deviceInfo(Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<List<UserInfoBean>>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.deviceInfo(), consumer, onNext, onError, onComplete);
    }

    /**
     * status is a String, forwarded after the paging pair.
     */
    public void getWithdrawDeposit(int page, int pagesize, String status, Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<WithdrawDepositBean>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.getWithdrawDeposit(page, pagesize, status), consumer, onNext, onError, onComplete);
    }

    /**
     * Compare qrcode below: getQcode answers UserOrderInfo<QcodeBean>, qrcode answers
     * CreateOrderBean unwrapped.
     */
    public void getQcode(Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<QcodeBean>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.getQcode(), consumer, onNext, onError, onComplete);
    }

    /**
     * amount is a double forwarded as is, with no rounding in this class. The answer is
     * WithdrawMoneyBean, unwrapped.
     */
    public void getWithdrawMoney(String alipayAccount, double amount, String realName, String extractType, Consumer<Disposable> consumer, Consumer<? super WithdrawMoneyBean> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.getWithdrawMoney(alipayAccount, amount, realName, extractType), consumer, onNext, onError, onComplete);
    }

    /**
     * level, paging and sign are forwarded in the order received.
     */
    public void getPeopleList(int level, int pageNo, int pageLimit, String sign, Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<PopularizePeopleBean>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.getPeopleList(level, pageNo, pageLimit, sign), consumer, onNext, onError, onComplete);
    }

    public void qrcode(Consumer<Disposable> consumer, Consumer<? super CreateOrderBean> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.qrcode(), consumer, onNext, onError, onComplete);
    }

    /**
     * id is a String here, as in every id-based call of this class.
     */
    public void getProductList(String id, Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<List<ProductListBean>>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.getProductList(id), consumer, onNext, onError, onComplete);
    }

    public void getInventoryById(String id, Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<GoodsSkuListBean>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.getInventoryById(id), consumer, onNext, onError, onComplete);
    }

    /**
     * The payload nests lists, List<List<BannerBean>>, so onNext receives groups of banners.
     */
    public void queryBannerList(int bannerType, int page, Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<List<List<BannerBean>>>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.queryBannerList(bannerType, page), consumer, onNext, onError, onComplete);
    }

    /**
     * Takes the same arguments as createGameGoodsOrderWx; only the payload type, ALiPayBean here,
     * tells the two apart.
     */
    public void createGameGoodsOrder(String id, String set_meal_id, String user_id, int type, int set_meal_number, Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<ALiPayBean>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.createGameGoodsOrder(id, set_meal_id, user_id, type, set_meal_number), consumer, onNext, onError, onComplete);
    }

    /**
     * The WXUnifiedOrderBean twin of createGameGoodsOrder.
     */
    public void createGameGoodsOrderWx(String id, String set_meal_id, String user_id, int type, int set_meal_number, Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<WXUnifiedOrderBean>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.createGameGoodsOrderWx(id, set_meal_id, user_id, type, set_meal_number), consumer, onNext, onError, onComplete);
    }

    /**
     * Answers with TrackOrderBean; queryOrders_zfb and queryOrdersGame answer with other payloads.
     */
    public void queryOrders(String id, Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<TrackOrderBean>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.queryOrders(id), consumer, onNext, onError, onComplete);
    }

    /**
     * Payload is a raw UserOrderInfo, so onNext gets no typed data.
     */
    public void submitIdea(int type, String title, String content, Consumer<Disposable> consumer, Consumer<? super UserOrderInfo> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.submitIdea(type, title, content), consumer, onNext, onError, onComplete);
    }

    /**
     * Takes no Disposable consumer: execute gets null, so no subscribe hook runs and no loading
     * dialog shows, yet onComplete still runs at the end.
     */
    public void userInfo(Consumer<? super UserOrderInfo<DPageBase<UserInfoBean>>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.userInfo(), null, onNext, onError, onComplete);
    }

    /**
     * Has the same payload type as userInfo, but with the subscribe hook.
     */
    public void userOrderInfo(Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<DPageBase<UserInfoBean>>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.userOrderInfo(), consumer, onNext, onError, onComplete);
    }

    /**
     * name, idNum and sign are forwarded unchanged; the answer is a raw UserOrderInfo.
     */
    public void realName(String name, String idNum, String sign, Consumer<Disposable> consumer, Consumer<? super UserOrderInfo> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.realName(name, idNum, sign), consumer, onNext, onError, onComplete);
    }

    /**
     * Payload is a list of VipListBean.
     */
    public void getKkhLevels(Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<List<VipListBean>>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.getKkhLevels(), consumer, onNext, onError, onComplete);
    }

    /**
     * The code is forwarded as is; the answer is AppConfigInfo, unwrapped.
     */
    public void getInvitationCode(String invitationCode, Consumer<Disposable> consumer, Consumer<? super AppConfigInfo> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.getInvitationCode(invitationCode), consumer, onNext, onError, onComplete);
    }

    /**
     * Takes the same orderID and rechange as unifiedOrder; the payload is ALiPayBean here and
     * WXUnifiedOrderBean there.
     */
    public void unifiedOrder_zfb(String orderID, String rechange, Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<ALiPayBean>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.unifiedOrder_zfb(orderID, rechange), consumer, onNext, onError, onComplete);
    }

    public void unifiedOrder(String orderID, String rechange, Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<WXUnifiedOrderBean>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.unifiedOrder(orderID, rechange), consumer, onNext, onError, onComplete);
    }

    /**
     * Payload is ALiPayResultBean, unlike queryOrders' TrackOrderBean.
     */
    public void queryOrders_zfb(String orderID, Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<ALiPayResultBean>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.queryOrders_zfb(orderID), consumer, onNext, onError, onComplete);
    }

    /**
     * enabled is a String, forwarded after the paging pair.
     */
    public void orderListByUserId(int page, int pagesize, String enabled, Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<GoodsOrderListBean>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.orderListByUserId(page, pagesize, enabled), consumer, onNext, onError, onComplete);
    }

    public void getPoularizeDetail(Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<PopularizePeopleDetailBean>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.getPoularizeDetail(), consumer, onNext, onError, onComplete);
    }

    /**
     * type comes before the paging pair, matching the repository's order.
     */
    public void getEarningsDetail(int type, int page, int pagesize, Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<EarningsDetailBean>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.getEarningsDetail(type, page, pagesize), consumer, onNext, onError, onComplete);
    }

    /**
     * The order is pageNo, orderStatus, pageLimit. The status sits between the two paging ints, so
     * a positional mix-up compiles silently.
     */
    public void orderPage(int pageNo, int orderStatus, int pageLimit, Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<OPageBase>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.orderPage(pageNo, orderStatus, pageLimit), consumer, onNext, onError, onComplete);
    }

    /**
     * Plain paging pair; payload OrderListBean.
     */
    public void getOrderList(int page, int pagesize, Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<OrderListBean>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.getOrderList(page, pagesize), consumer, onNext, onError, onComplete);
    }

    /**
     * Takes no consumer, like userInfo: it runs without the subscribe hook.
     */
    public void getPopUpMessage(Consumer<? super UserOrderInfo<AnnouncementSendModel>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.getPopUpMessage(), null, onNext, onError, onComplete);
    }

    /**
     * The payload type AppLibraryVO comes from the mylibrary bean package, not the app's own
     * beans.
     */
    public void getGoodsById(String id, Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<AppLibraryVO>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.getGoodsById(id), consumer, onNext, onError, onComplete);
    }

    /**
     * Has the same AnnouncementSendModel payload as getPopUpMessage, but fetched by id and with
     * the subscribe hook.
     */
    public void messageCenterGetOne(String id, Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<AnnouncementSendModel>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.messageCenterGetOne(id), consumer, onNext, onError, onComplete);
    }

    /**
     * Takes no consumer either; onNext receives MessageCenterStaticsVO.
     */
    public void messageListByUser(Consumer<? super UserOrderInfo<MessageCenterStaticsVO>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.messageListByUser(), null, onNext, onError, onComplete);
    }

    /**
     * orderId is forwarded; payload OrderGoodsDetailBean.
     */
    public void getGameOrderById(String orderId, Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<OrderGoodsDetailBean>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.getGameOrderById(orderId), consumer, onNext, onError, onComplete);
    }

    /**
     * The payload is a Boolean wrapped in UserOrderInfo, so onNext must unwrap it before testing
     * it.
     */
    public void queryOrdersGame(String orderSn, int orderType, Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<Boolean>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.queryOrdersGame(orderSn, orderType), consumer, onNext, onError, onComplete);
    }

    /**
     * getChJImg answers one RenWuBean, and getRwImg below answers a list of them.
     */
    public void getChJImg(Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<RenWuBean>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.getChJImg(), consumer, onNext, onError, onComplete);
    }

    public void getRwImg(Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<List<RenWuBean>>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.getRwImg(), consumer, onNext, onError, onComplete);
    }

    /**
     * getFkImages and getFlImages share the payload type List<FkListBean> and differ only in the
     * repository call.
     */
    public void getFkImages(Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<List<FkListBean>>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.getFkImages(), consumer, onNext, onError, onComplete);
    }

    public void getFlImages(Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<List<FkListBean>>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.getFlImages(), consumer, onNext, onError, onComplete);
    }

    /**
     * Payload is a list of GamesZjBean.
     */
    public void getZjGames(Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<List<GamesZjBean>>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.getZjGames(), consumer, onNext, onError, onComplete);
    }

    /**
     * The server answers with a plain UserOrderInfo; GameDetailViewModel reads it as
     * UserOrderInfo<HmOpenGameBean>.
     */
    @SuppressWarnings("unchecked")
    public void appointmentGame(String id, boolean reserve, Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<HmOpenGameBean>> onNext, Consumer<Throwable> onError, Action onComplete) {
        // The cast through the raw Observable is unchecked. Nothing converts the payload; only the
        // compile-time type changes.
        execute((Observable<UserOrderInfo<HmOpenGameBean>>) (Observable) model.appointmentGame(id, reserve), consumer, onNext, onError, onComplete);
    }

    /**
     * No arguments; the answer is AppConfigInfo, unwrapped.
     */
    public void logOff(Consumer<Disposable> consumer, Consumer<? super AppConfigInfo> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.logOff(), consumer, onNext, onError, onComplete);
    }

    /**
     * Payload is a raw UserOrderInfo, as with getArticlePro and addSignIn.
     */
    public void getUserTime(Consumer<Disposable> consumer, Consumer<? super UserOrderInfo> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.getUserTime(), consumer, onNext, onError, onComplete);
    }

    /**
     * id and sign are forwarded; payload APageBase.
     */
    public void activationFront(String id, String sign, Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<APageBase>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.activationFront(id, sign), consumer, onNext, onError, onComplete);
    }

    public void getArticlePro(Consumer<Disposable> consumer, Consumer<? super UserOrderInfo> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.getArticlePro(), consumer, onNext, onError, onComplete);
    }

    /**
     * Has the same payload type as appointmentGame, but the repository supplies it typed, so no
     * cast is needed.
     */
    public void getUserOpenInfo(String token, String id, Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<HmOpenGameBean>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.getUserOpenInfo(token, id), consumer, onNext, onError, onComplete);
    }

    /**
     * No arguments; payload is a list of GameTypeListBean.
     */
    public void getGameTypeList(Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<List<GameTypeListBean>>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.getGameTypeList(), consumer, onNext, onError, onComplete);
    }

    /**
     * The paging pair comes before type; the payload is PageBean of AnnouncementSendModel.
     */
    public void getMyAnnouncementSend(int pageNo, int pageLimit, int type, Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<PageBean<AnnouncementSendModel>>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.getMyAnnouncementSend(pageNo, pageLimit, type), consumer, onNext, onError, onComplete);
    }

    public void addSignIn(Consumer<Disposable> consumer, Consumer<? super UserOrderInfo> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.addSignIn(), consumer, onNext, onError, onComplete);
    }

    /**
     * type is the only argument; payload is a list of HomeGameListBean.
     */
    public void getGameCenterList(int type, Consumer<Disposable> consumer, Consumer<? super UserOrderInfo<List<HomeGameListBean>>> onNext, Consumer<Throwable> onError, Action onComplete) {
        execute(model.getGameCenterList(type), consumer, onNext, onError, onComplete);
    }
}
