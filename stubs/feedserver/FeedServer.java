/*
 * Stand-in for the app's feed server (a Google Apps Script web app serving sheets as JSON) and for
 * the host of AppUdateDatails.json, neither of which can be had here. It serves a folder of
 * NAME.json files: GET /macros/s/SCRIPT_ID/exec?id=SHEET_ID&sheet=NAME answers NAME.json, GET
 * /AppUdateDatails.json answers that file, and anything the folder does not hold answers 404.
 */
package feedserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FeedServer {
    public static final String SCRIPT_PATH = "/macros/s/SCRIPT_ID/exec";

    private final File folder;
    private HttpServer server;

    public FeedServer(File folder) {
        this.folder = folder;
    }

    /** Starts on a free port of the loopback address and returns the server's base URL. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = null;
        if (path.equals(SCRIPT_PATH)) {
            name = queryValue(exchange.getRequestURI().getRawQuery(), "sheet");
        } else if (path.equals("/AppUdateDatails.json")) {
            name = "AppUdateDatails";
        }
        File file = name == null || name.contains("/") || name.contains("\\") ? null : new File(folder, name + ".json");
        byte[] body = file != null && file.isFile() ? Files.readAllBytes(file.toPath()) : null;
        if (body == null) {
            body = ("{\"error\":\"not found: " + path + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(file != null && file.isFile() ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String queryValue(String query, String key) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(key)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /** Serves the folder given (the sample beside this file by default) until stopped. */
    public static void main(String[] args) throws IOException {
        FeedServer feedServer = new FeedServer(new File(args.length > 0 ? args[0] : "stubs/feedserver/sample"));
        System.out.println(feedServer.start());
    }
}
