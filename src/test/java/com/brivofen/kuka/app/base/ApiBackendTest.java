/*
 * Exercises the app's real network path against a fresh BackendServer for each test. Api is built
 * from Injection's repository, and its callbacks store the answer in AtomicReferences. await polls
 * those references while idling the main looper, because callbacks are posted there. smsLogin
 * performs the code-then-login sequence that both tests need. The token stored through SpUtil is
 * what the later userInfo calls send.
 */
package com.brivofen.kuka.app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.brivofen.kuka.data.bean.AppConfigInfo;
import com.brivofen.kuka.data.bean.DPageBase;
import com.brivofen.kuka.data.bean.LoginBean;
import com.brivofen.kuka.data.bean.UserInfoBean;
import com.brivofen.kuka.data.bean.UserOrderInfo;
import com.brivofen.kuka.function.user.model.RzhNameVIewModel;
import com.brivofen.kuka.utils.SpUtil;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;
import me.goldze.mvvmhabit.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A call through Api, AppRepository, HttpDataSourceImpl and Retrofit reaches the backend stand-in,
 * with the body it understands and the token stored at login, and its answer comes back on the
 * main thread (into the view model's LiveData).
 */
@RunWith(RobolectricTestRunner.class)
public class ApiBackendTest {
    /**
     * Unlike StartSupport, each test here starts and stops its own server and sets kuka.baseUrl
     * again.
     */
    private BackendServer server;
    /**
     * Any error callback stores its throwable here, which ends every wait early and fails the next
     * await.
     */
    private final AtomicReference<Throwable> error = new AtomicReference<>();
    /**
     * Set to true by the completion Action passed to Api. It is cleared by hand before a call
     * whose completion is checked.
     */
    private final AtomicReference<Boolean> done = new AtomicReference<>();
    private Context context;
    private Api api;

    @Before
    public void setUp() {
        server = BackendServer.start(0);
        System.setProperty("kuka.baseUrl", "http://localhost:" + server.port() + "/");
        // Utils.init is done before any repository is built, so that the app utilities have the
        // test application.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("kuka.baseUrl");
    }

    /**
     * Waits up to 500 rounds of 10 ms (about 5 seconds) for an answer or an error. A null return
     * means the call did not answer in time.
     */
    private <T> T await(AtomicReference<T> answer) throws InterruptedException {
        for (int i = 0; i < 500 && answer.get() == null && error.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle after the loop runs callbacks posted just as the answer was stored.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(error.get());
        return answer.get();
    }

    private UserOrderInfo<LoginBean> smsLogin(String phone) throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The second argument is null here, so Api is given no lifecycle owner or view-model
        // context.
        api = Api.getInstance(Injection.provideAppRepository(context), null);
        AtomicReference<AppConfigInfo> sent = new AtomicReference<>();
        api.sendRegisterCode(phone, d -> { }, sent::set, error::set, () -> done.set(true));
        assertEquals(200, await(sent).getStatus());
        // as LoginViewModel sends it (LoginActivity's "aaaa" lands in device_id): the phone number, the SMS code, "aaaa"
        AtomicReference<UserOrderInfo<LoginBean>> login = new AtomicReference<>();
        api.login(phone, server.smsCode(phone), "aaaa", d -> { }, login::set, error::set, () -> done.set(true));
        assertEquals(200, await(login).getStatus());
        return login.get();
    }

    @Test
    public void profileIsReadWithTheStoredToken() throws Exception {
        String phone = "13900002222";
        LoginBean login = smsLogin(phone).getData();
        SpUtil.writeString("token", login.getToken());

        AtomicReference<UserOrderInfo<DPageBase<UserInfoBean>>> info = new AtomicReference<>();
        // done may already be true from the login calls, so it is reset to show that this call's
        // own Action ran.
        done.set(null);
        api.userInfo(info::set, error::set, () -> done.set(true));
        assertEquals(200, await(info).getStatus());
        assertEquals(phone, info.get().getData().getMobile());
        assertEquals(login.getUserId(), info.get().getData().getId());
        // the Action given (the view models' actionConsumer hides the loading dialog) has run
        assertTrue(await(done));

        // With the stored token cleared, the same call must come back with status 10009 rather
        // than as an error callback.
        SpUtil.writeString("token", "");
        info.set(null);
        api.userInfo(info::set, error::set, () -> done.set(true));
        assertEquals(10009, await(info).getStatus());
    }

    @Test
    public void realNameAnswerReachesTheViewModelEvent() throws Exception {
        String userId = smsLogin("13900003333").getData().getUserId();
        RzhNameVIewModel viewModel = new RzhNameVIewModel(context, Injection.provideAppRepository(context));
        AtomicReference<Boolean> verified = new AtomicReference<>();
        viewModel.rzhNameEvent.observeForever(v -> verified.set(true));

        // A malformed ID number must not fire rzhNameEvent. About 1 second of looper idling gives
        // a wrong answer time to arrive before the null check.
        viewModel.rzhName("张三", "12345", userId);
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(verified.get());

        viewModel.rzhName("张三", "110101199001011234", userId);
        assertTrue(await(verified));
    }
}
