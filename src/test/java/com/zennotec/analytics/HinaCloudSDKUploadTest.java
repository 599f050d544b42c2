/*
 * Follows one custom event from the HinaCloudSDK store through upload to removal, using an
 * HttpServer on a free loopback port as the collector. The collector queues every request body and
 * answers 400 to the first request and 200 to later ones. So the first flush must leave the event
 * stored, and the second must deliver it and then delete it. The delivered body is parsed as a
 * form, its crc is checked against data_list, and data_list is decoded from Base64 and gunzipped
 * into the JSON array of events. The collector is stopped in finally, so a failed assertion does
 * not leave it bound.
 */
package com.zennotec.analytics;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;
import com.zennotec.analytics.common.install.HinaLibManager;
import com.zennotec.analytics.common.store.EventContentProvider;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;

/**
 * The SDK as the app starts it, pointed at a collector on this machine: one custom event goes
 * from the store to the upload, stays stored while the collector refuses it, and is removed once taken.
 */
@RunWith(RobolectricTestRunner.class)
public class HinaCloudSDKUploadTest {

    @Test
    public void trackedEventIsStoredThenUploadedAndRemoved() throws Exception {
        BlockingQueue<String> uploads = new LinkedBlockingQueue<>();
        // Counts requests to the collector. Only the first request sees 1 and gets 400, every
        // later one gets 200, and -1 means the response has no body.
        AtomicInteger received = new AtomicInteger();
        // Port 0 lets the system pick a free port, which is read back with getAddress; a backlog
        // of 0 takes the default.
        HttpServer collector = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        collector.createContext("/collect", exchange -> {
            uploads.add(new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            // the first batch is refused, as the backend refuses one whose crc does not match
            exchange.sendResponseHeaders(received.incrementAndGet() == 1 ? 400 : 200, -1);
            exchange.close();
        });
        collector.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The app's App started the SDK; only the collector's address is this test's.
            HinaCloudSDK.getInstance().setServerUrl("http://127.0.0.1:" + collector.getAddress().getPort() + "/collect");

            HinaCloudSDK.getInstance().track("buy_time", new JSONObject().put("minutes", 30));
            // Polls queryEventCount(2) every 50 ms for up to 15 s, to make sure the tracked event
            // is written before any flush.
            assertTrue("event stored", waitForStoredCount(1));

            HinaCloudSDK.getInstance().flush();
            assertNotNull("refused upload", uploads.poll(15, TimeUnit.SECONDS));
            // The half-second pause gives the SDK time to finish handling the 400 before the store
            // is counted. Without it, the count could be read while that upload is still in
            // progress.
            Thread.sleep(500);
            assertEquals("refused event kept", 1, HinaLibManager.getInstance().queryEventCount(2));
            HinaCloudSDK.getInstance().flush();
            String body = uploads.poll(15, TimeUnit.SECONDS);
            assertNotNull("upload received", body);

            Map<String, String> form = new HashMap<>();
            // Splits the body as URL-encoded form data: pairs on &, key and value on the first =,
            // with values decoded as UTF-8. A pair with no = throws ArrayIndexOutOfBoundsException
            // at kv[1].
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
            }
            String dataList = form.get("data_list");
            // crc is expected to be the decimal String.hashCode of the decoded data_list. For
            // example, a data_list of ab would need crc 3105, since 97 × 31 + 98 = 3105.
            assertEquals(String.valueOf(dataList.hashCode()), form.get("crc"));
            assertEquals("1", form.get("gzip"));
            // The MIME decoder skips line breaks inside the Base64 text, which the basic decoder
            // would reject. The bytes are then gunzipped, matching the gzip flag of 1.
            byte[] json = new GZIPInputStream(new ByteArrayInputStream(Base64.getMimeDecoder().decode(dataList))).readAllBytes();
            JSONArray events = new JSONArray(new String(json, UTF_8));
            assertEquals(1, events.length());
            JSONObject event = events.getJSONObject(0);
            assertEquals("buy_time", event.getString("event"));
            assertEquals("track", event.getString("type"));
            assertEquals(30, event.getJSONObject("properties").getInt("minutes"));
            // H_lib equal to Android shows that the SDK adds its own properties next to the
            // tracked minutes.
            assertEquals("Android", event.getJSONObject("properties").getString("H_lib"));

            // After the accepted upload, the stored count must drop to 0 within the same 15 s
            // wait.
            assertTrue("uploaded event removed from the store", waitForStoredCount(0));
        } finally {
            collector.stop(0);
        }
    }

    private static boolean waitForStoredCount(int expected) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline) {
            if (HinaLibManager.getInstance().queryEventCount(2) == expected) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
