// Replacement for the content server (api.infoapp.example and the image hosts), which can't be had here.
// It answers from its own folder: content/json holds section files, content/images the images.
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ContentServer {
    private static final String PORT_PROPERTY = "contentserver.port";
    private static final String FILES_URL = "https://api.infoapp.example/infoapp/files/";
    private final File folder;

    private ContentServer(File folder) {
        this.folder = folder;
    }

    /** Starts the server on a free loopback port, once per JVM, and points the *.example hosts at it. */
    public static synchronized int start() throws IOException {
        String running = System.getProperty(PORT_PROPERTY);
        if (running != null) {
            return Integer.parseInt(running);
        }
        ContentServer content = new ContentServer(new File("stubs/server/content"));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/infoapp/check_updates.php", content::checkUpdates);
        server.createContext("/infoapp/files/", exchange -> content.serve(exchange, "json"));
        server.createContext("/images/", exchange -> content.serve(exchange, "images"));
        server.start();
        int port = server.getAddress().getPort();
        System.setProperty(PORT_PROPERTY, String.valueOf(port));
        // What a hosts entry would do: https://*.example/... goes to http://127.0.0.1:port/...
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                if (!url.getHost().endsWith(".example")) {
                    throw new IOException("No network here for " + url);
                }
                int to = Integer.parseInt(System.getProperty(PORT_PROPERTY));
                return new URL("http", InetAddress.getLoopbackAddress().getHostAddress(), to, url.getFile()).openConnection();
            }
        });
        return port;
    }

    /** Lists each file of the folder whose version is newer than the one the query gives for its id. */
    private void checkUpdates(HttpExchange exchange) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
        }
        Map<Integer, Integer> versions = new LinkedHashMap<>();
        versions.put(Integer.parseInt(query.get("content_id")), Integer.parseInt(query.get("content_version")));
        String[] pairs = query.getOrDefault("section_ids_versions", "").split(",");
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            versions.put(Integer.parseInt(pairs[i]), Integer.parseInt(pairs[i + 1]));
        }
        try {
            JSONArray files = new JSONArray();
            for (Map.Entry<Integer, Integer> entry : versions.entrySet()) {
                File file = new File(folder, "json/" + entry.getKey() + ".json");
                if (file.isFile() && new JSONObject(read(file)).getInt("version") > entry.getValue()) {
                    files.put(new JSONObject().put("type", 2).put("path", FILES_URL + file.getName()).put("filename", file.getName()));
                }
            }
            send(exchange, 200, new JSONObject().put("download_files", files).toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            send(exchange, 500, e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serve(HttpExchange exchange, String subfolder) throws IOException {
        String name = new File(exchange.getRequestURI().getPath()).getName();
        File file = new File(folder, subfolder + "/" + name);
        if (file.isFile()) {
            send(exchange, 200, Files.readAllBytes(file.toPath()));
        } else {
            send(exchange, 404, new byte[0]);
        }
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
