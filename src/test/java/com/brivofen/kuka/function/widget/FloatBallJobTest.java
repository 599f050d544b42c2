/*
 * Checks the float ball on the game screen. A CloudGameServer is started, and its SaaS address is
 * put into a system property before the activity is built. A click on the ball opens a popup, and
 * its hour and minute fields are read from the window's decor view. A click on the popup's close
 * entry hides the ball and removes the popup's views. tearDown clears the property and stops the
 * server after every run, so no address carries into later tests.
 */
package com.brivofen.kuka.function.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brivofen.kuka.R;
import com.brivofen.kuka.app.constant.HmCloudConstant;
import com.brivofen.kuka.data.bean.HmOpenGameBean;
import com.brivofen.kuka.function.hmcloud.HmCloudMainActivity;
import com.privilin.hmcp.HmcpManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.CloudGameServer;

/** The game screen's float ball: its popup shows the remaining time and "close" hides the ball. */
@RunWith(RobolectricTestRunner.class)
public class FloatBallJobTest {
    private CloudGameServer server;

    @Before
    public void setUp() throws Exception {
        server = new CloudGameServer(0, 1).start();
        // setUp runs before the test body, so the property already holds this server's address
        // when buildActivity creates the game screen.
        System.setProperty(HmcpManager.SAAS_AUTH_URL_PROPERTY, server.saasUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty(HmcpManager.SAAS_AUTH_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void floatBallPopupShowsRemainingTimeAndCloseHidesTheBall() {
        // The third constructor argument is 125, and the asserts below expect 2 and 5, which
        // matches 125 split as 2 × 60 + 5.
        HmOpenGameBean granted = new HmOpenGameBean(1, "com.example.game", 125, false, "kky", "42",
                HmCloudConstant.channelCode, "ctoken-1", "kuka-bid", "kuka-access-42");
        HmCloudMainActivity game = Robolectric.buildActivity(HmCloudMainActivity.class,
                new Intent().putExtra("hmOpenGameBean", granted)).setup().get();
        View ball = game.findViewById(R.id.float_ball_view);
        ball.findViewById(R.id.rl_float_ball).performClick();
        // The popup's fields are looked up through the whole window, so they are found wherever
        // the popup is attached in it.
        View decor = game.getWindow().getDecorView();
        assertEquals("2", ((TextView) decor.findViewById(R.id.tv_hour)).getText().toString());
        assertEquals("5", ((TextView) decor.findViewById(R.id.tv_min)).getText().toString());

        decor.findViewById(R.id.tv_close).performClick();
        assertEquals(View.GONE, ball.getVisibility());
        // A null lookup shows that the popup's views were taken out of the window, not just
        // hidden.
        assertNull(decor.findViewById(R.id.tv_hour));
        game.finish();
    }
}
