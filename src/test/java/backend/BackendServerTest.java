/*
 * End-to-end test of the in-process BackendServer over real HTTP. One test walks through SMS
 * login, token-protected profile reads, order creation and payment state, and logout. Server hooks
 * read the issued SMS code (smsCode) and mark an order paid (markPaid), so the test reaches every
 * state without an outside service.
 */
package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class BackendServerTest {

    private BackendServer server;

    @Before
    public void setUp() {
        // A fresh server for each test, started on port 0; call builds its URLs from port() rather
        // than a fixed number.
        server = BackendServer.start(0);
    }

    @After
    public void tearDown() {
        // Runs after every test, including a failing one.
        server.stop();
    }

    private JsonObject call(String method, String path, String token, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + server.port() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", "application/json");
        // The token travels in a header named token; null leaves the header out, as in the login
        // calls.
        if (token != null) c.setRequestProperty("token", token);
        if (body != null) {
            // Set only when there is a body, because writing output turns a GET into a POST in
            // HttpURLConnection.
            c.setDoOutput(true);
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws IOException on an HTTP error code. Every status asserted below,
        // 500 and 10009 included, is therefore the status field of a JSON body sent without one.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void smsLoginIssuesTokenThatOpensProfileAndOrdersStayUnpaid() throws IOException {
        String phone = "13900001111";
        assertEquals(200, call("GET", "/app/sms/sendRegisterCode/" + phone, null, null).get("status").getAsInt());
        String wrong = "{\"name\":\"" + phone + "\",\"pwd\":\"000000x\",\"device_id\":\"aaaa\"}";
        // A wrong code for a phone that has been sent one is rejected with status 500.
        assertEquals(500, call("POST", "/app/loginV7", null, wrong).get("status").getAsInt());
        String swapped = "{\"name\":\"aaaa\",\"pwd\":\"" + server.smsCode(phone) + "\",\"device_id\":\"" + phone + "\"}";
        // The right code with name and device_id swapped also fails, so the code is checked
        // against name and not against device_id.
        assertEquals(500, call("POST", "/app/loginV7", null, swapped).get("status").getAsInt());
        String body = "{\"name\":\"" + phone + "\",\"pwd\":\"" + server.smsCode(phone) + "\",\"device_id\":\"aaaa\"}";
        JsonObject login = call("POST", "/app/loginV7", null, body).getAsJsonObject("data");
        String token = login.get("token").getAsString();

        JsonObject info = call("GET", "/app/userInfo", token, null);
        assertEquals(phone, info.getAsJsonObject("data").get("mobile").getAsString());
        assertEquals(login.get("userId").getAsString(), info.getAsJsonObject("data").get("id").getAsString());
        // An unknown token gets status 10009 instead of an HTTP error.
        assertEquals(10009, call("GET", "/app/userInfo", "not-a-token", null).get("status").getAsInt());

        String sn = call("POST", "/app/wxPay/unifiedOrder", token, "{\"orderID\":\"p1\",\"rechange\":\"1\"}")
                .getAsJsonObject("data").get("orderSn").getAsString();
        assertEquals("NOTPAY", call("GET", "/wx/wxpay/queryOrders?orderSn=" + sn, token, null).getAsJsonObject("data").get("tradeState").getAsString());
        // markPaid returns true for the order number just issued, and the same query then reports
        // SUCCESS.
        assertTrue(server.markPaid(sn));
        assertEquals("SUCCESS", call("GET", "/wx/wxpay/queryOrders?orderSn=" + sn, token, null).getAsJsonObject("data").get("tradeState").getAsString());

        call("POST", "/app/logout", token, "{\"token\":\"" + token + "\"}");
        // After logout, the same token fails on another authenticated path with 10009, so the
        // token itself no longer works.
        assertEquals(10009, call("GET", "/app/time", token, null).get("status").getAsInt());
    }
}
