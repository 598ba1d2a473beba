/*
 * Runs HttpConnectionHelper's get and post, and WebAccessThread, against a local HttpServer that
 * starts before each test and stops after it. The /echo handler replies with the method, raw
 * query, body and X-Game header, so the asserts show how parameters and headers were sent;
 * /missing always answers 404. Error cases cover a failing status, a null request and a server
 * that has stopped.
 */
package com.android.gemstone.sdk.offline.utils.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.milebex.flyman.Launcher;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** HttpConnectionHelper and WebAccessThread against a server on 127.0.0.1 that the test starts. */
@RunWith(RobolectricTestRunner.class)
public class HttpTest {
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, which is read back into base after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The fields are joined by single spaces, so a missing query prints as null and an
            // empty body leaves a double space before the header.
            answer(exchange, 200, "成功 " + exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery()
                    + " " + body + " " + exchange.getRequestHeaders().getFirst("X-Game"));
        });
        server.createContext("/missing", exchange -> answer(exchange, 404, "no"));
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static void answer(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        // The exact byte count is sent as the content length, so the UTF-8 Chinese text arrives
        // whole.
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private HttpRequest request(String path) {
        Map<String, Object> params = new LinkedHashMap<>();
        // LinkedHashMap keeps item before count in the encoded string. The value holds a space, an
        // ampersand and non-ASCII text, so escaping gets tested.
        params.put("item", "钻石 x40&more");
        params.put("count", 2);
        return new HttpRequest(base + path, params).buildHeader(Map.of("X-Game", "flyman"));
    }

    @Test
    public void getAndPostSendTheEncodedParamsAndReturnTheResponseText() {
        HttpResponse get = HttpConnectionHelper.get(request("/echo"), true);
        HttpResponse post = HttpConnectionHelper.post(request("/echo"), true);

        // GET sends the params in the query with an empty body, and POST sends them as the body
        // with no query. Either way the space becomes +, & becomes %26 and the Chinese text
        // becomes UTF-8 percent codes.
        String params = "item=%E9%92%BB%E7%9F%B3+x40%26more&count=2";
        assertEquals(200, get.getResponseCode());
        assertEquals("成功 GET " + params + "  flyman", get.getResult());
        assertEquals("成功 POST null " + params + " flyman", post.getResult());
    }

    @Test
    public void errorsGiveTheirCodesWithoutResult() throws IOException {
        HttpResponse missing = HttpConnectionHelper.post(request("/missing"), true);
        assertEquals(404, missing.getResponseCode());
        assertNull(missing.getResult());
        // With false as the second argument the result is null, even for the working /echo path.
        assertNull(HttpConnectionHelper.get(request("/echo"), false).getResult());
        // A null request gives INVALID_REQUEST, and once the server has stopped, the refused
        // connection gives INVALID_NETWORK for both methods.
        assertEquals(HttpResponse.INVALID_REQUEST, HttpConnectionHelper.get(null, true).getResponseCode());

        server.stop(0);
        assertEquals(HttpResponse.INVALID_NETWORK, HttpConnectionHelper.get(request("/echo"), true).getResponseCode());
        assertEquals(HttpResponse.INVALID_NETWORK, HttpConnectionHelper.post(request("/echo"), true).getResponseCode());
    }

    @Test
    public void webAccessThreadAnswersOnTheMainThread() throws InterruptedException {
        // A one-element array lets the anonymous listener store the response.
        final HttpResponse[] answer = new HttpResponse[1];
        // This setup sends a POST, as the echo shows. onResponse arrives through the main looper,
        // so Launcher.await idles it until the answer is set.
        new WebAccessThread(true, new WebAccessThread.WebAccessResponse() {
            @Override
            public void onResponse(HttpResponse response) {
                answer[0] = response;
            }
        }, true).executeSafe(request("/echo"));
        Launcher.await(() -> answer[0] != null);

        assertEquals(200, answer[0].getResponseCode());
        assertEquals("成功 POST null item=%E9%92%BB%E7%9F%B3+x40%26more&count=2 flyman", answer[0].getResult());
    }
}
