/*
 * Starts a JDK HttpServer on a free localhost port that echoes the uid and app_id headers and the
 * request body, encoded with OO3.enCode and then URL-encoded, answering 500 on /fail and 200
 * elsewhere. Running under BaseApp, the tests check that HttpManager.post sends BaseApp's headers
 * and undoes that encoding, and that an HTTP error reaches an HttpObserver as err with the status,
 * followed by end.
 */
package ps.center.library.http.base;

import static org.junit.Assert.assertEquals;

import com.peltenor.project.BaseApp;
import com.sun.net.httpserver.HttpServer;
import com.umeng.common.OO3;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import ps.center.utils.Save;

/** HttpManager as BaseApp sets it up: its header map on each request, its decoder on each body. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class FrameworkHttpManagerTest {

    private HttpServer server;
    private String base;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when base is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String seen = exchange.getRequestHeaders().getFirst("uid") + "|"
                    + exchange.getRequestHeaders().getFirst("app_id") + "|" + body;
            // The reply is encoded the way BaseApp's body decoder expects, so the test sees plain
            // text only if decoding works.
            byte[] out = URLEncoder.encode(OO3.enCode(seen), "UTF-8").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/fail") ? 500 : 200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void sendsBaseAppHeadersAndDecodesBody() {
        // The uid stored in Save becomes the uid header; app_id comes from BaseApp's setup.
        Save.instance.put("uid", 42L);
        String text = HttpManager.post(base + "user/info", "{\"a\":1}").blockingFirst();
        assertEquals("42|gamesight|{\"a\":1}", text);
    }

    @Test
    public void httpErrorReachesErrWithStatusThenEnd() {
        List<String> calls = new ArrayList<>();
        // blockingSubscribe runs the callbacks before it returns, so calls can be checked right
        // after.
        HttpManager.post(base + "fail", "{}").blockingSubscribe(new HttpObserver<String>(null) {
            @Override
            public void success(String data) {
                calls.add("success");
            }

            @Override
            public void err(int errCode, String msg) {
                calls.add("err " + errCode);
            }

            @Override
            public void end() {
                calls.add("end");
            }
        });
        // No success: err with 500 is followed by end.
        assertEquals("[err 500, end]", calls.toString());
    }
}
