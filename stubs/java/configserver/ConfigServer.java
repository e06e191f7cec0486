// Stand-in for the app's config server (HttpHelper.BASE_URL), which can't be had.
// A plain Java HTTP server on 127.0.0.1 that answers GET /subdomain/8/?url=<appId> from a small
// data file (one app per line: "appId status url", '#' starts a comment line):
//   known appId  -> 200 {"status":"<status>","url":"<url>"}
//   unknown appId or no ?url= -> 404 {"status":"-1","msg":"unknown app"}
// Point the app at it with -Dpros.config.url=http://127.0.0.1:<port>/subdomain/8/?url=
// Run: java configserver.ConfigServer [port [dataFile]]
//   (defaults: system properties config.port (18360) and config.apps (stubs/config/apps.txt))
package configserver;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigServer {
    public static final String PATH = "/subdomain/8/";

    private final HttpServer server;
    private final Map<String, String[]> apps;

    private ConfigServer(HttpServer server, Map<String, String[]> apps) {
        this.server = server;
        this.apps = apps;
    }

    /** Reads dataFile and starts serving on 127.0.0.1:port (port 0 picks a free port, see getPort). */
    public static ConfigServer start(int port, File dataFile) throws IOException {
        Map<String, String[]> apps = readApps(dataFile);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        final ConfigServer cs = new ConfigServer(server, apps);
        server.createContext("/", cs::handle);
        server.start();
        return cs;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static Map<String, String[]> readApps(File dataFile) throws IOException {
        Map<String, String[]> apps = new HashMap<>();
        List<String> lines = Files.readAllLines(dataFile.toPath(), StandardCharsets.UTF_8);
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i).trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] parts = line.split("\\s+", 3);
            if (parts.length < 3) {
                throw new IOException(dataFile + ":" + (i + 1) + ": expected \"appId status url\"");
            }
            apps.put(parts[0], new String[]{parts[1], parts[2]});
        }
        return apps;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String appId = PATH.equals(ex.getRequestURI().getPath()) ? queryParam(ex.getRequestURI().getRawQuery(), "url") : null;
            String[] app = appId == null ? null : apps.get(appId);
            if (app == null) {
                send(ex, 404, "{\"status\":\"-1\",\"msg\":\"unknown app\"}");
            } else {
                send(ex, 200, "{\"status\":\"" + json(app[0]) + "\",\"url\":\"" + json(app[1]) + "\"}");
            }
        } finally {
            ex.close();
        }
    }

    private static String queryParam(String rawQuery, String name) {
        if (rawQuery == null) {
            return null;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            if (name.equals(URLDecoder.decode(key, StandardCharsets.UTF_8))) {
                return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Escapes a string for use inside JSON double quotes. */
    static String json(String s) {
        StringBuilder sb = new StringBuilder(s.length() + 8);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("config.port", 18360);
        File data = new File(args.length > 1 ? args[1] : System.getProperty("config.apps", "stubs/config/apps.txt"));
        ConfigServer cs = start(port, data);
        System.out.println("ConfigServer on http://127.0.0.1:" + cs.getPort() + PATH + "?url=<appId> from " + data);
    }
}
