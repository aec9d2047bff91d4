package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's own server, every https host under {@code .example}, and for the few
 * Google Drive REST calls the app makes (www.googleapis.com): an HTTPS server on loopback, reached
 * through a CONNECT proxy on {@code https.proxyHost}/{@code https.proxyPort}, so the app's URLs
 * stay as written. Its certificate is the PKCS12 file named by
 * {@code javax.net.ssl.trustStore}, which the client trusts through the same file.
 *
 * <p>Each part of the app has a file in this package, a class implementing {@link Part} whose
 * {@code routes()} registers its endpoints with {@link #get}/{@link #post}. {@link #start()} loads
 * every such class it finds here, so a new part's file needs no other edit. Handlers keep what is
 * uploaded in {@link Store} and answer downloads from it; payment and recharge endpoints answer
 * unpaid; an endpoint that pushes a notification records it with {@link Store#push}.
 */
public final class Backend {

    /** One part of the app's server: registers its endpoints. */
    public interface Part {
        void routes();
    }

    /** Answers one request: a JsonElement goes out as JSON, a byte[] as a file, anything else as its text. */
    public interface Handler {
        Object answer(Request request) throws Exception;
    }

    /** An answer with an HTTP status other than 200. */
    public static final class Failure extends RuntimeException {
        final int status;

        public Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** Every request seen, as "METHOD host /path?query", served or not. */
    public static final List<String> REQUESTS = new CopyOnWriteArrayList<>();

    private static final List<Route> ROUTES = new ArrayList<>();
    private static ServerSocket proxy;

    private Backend() {
    }

    /**
     * Registers a GET endpoint. The pattern is a path, or a host followed by a path where two
     * hosts share a path; a segment {@code {name}} matches any one segment, read by
     * {@code request.param("name")}.
     */
    public static void get(String pattern, Handler handler) {
        ROUTES.add(new Route("GET", pattern, handler));
    }

    public static void post(String pattern, Handler handler) {
        ROUTES.add(new Route("POST", pattern, handler));
    }

    /** Starts the server and the proxy once per JVM (idempotent), with every part's routes. */
    public static synchronized void start() throws Exception {
        if (proxy != null) {
            // this copy (this Robolectric sandbox) may have handed the port to another copy: take
            // it back, so that requests reach the store the calling test sees
            System.setProperty("https.proxyPort", String.valueOf(proxy.getLocalPort()));
            return;
        }
        String storeFile = System.getProperty("javax.net.ssl.trustStore");
        String password = System.getProperty("javax.net.ssl.trustStorePassword");
        if (storeFile == null || password == null || System.getProperty("https.proxyPort") == null) {
            throw new IllegalStateException("the backend stand-in needs -Dhttps.proxyHost/-Dhttps.proxyPort"
                    + " and -Djavax.net.ssl.trustStore/-Djavax.net.ssl.trustStorePassword (see pom.xml)");
        }
        loadParts();
        char[] pass = password.toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(storeFile)) {
            keys.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, pass);
        // Conscrypt, not the JDK's SunJSSE: once Robolectric has made Conscrypt provider #1,
        // SunJSSE's server side fails in its static tables
        SSLContext tls = SSLContext.getInstance("TLS", org.conscrypt.Conscrypt.newProvider());
        tls.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", Backend::exchange);
        server.setExecutor(Executors.newCachedThreadPool(Backend::daemon));
        server.start();
        int target = server.getAddress().getPort();
        try {
            proxy = new ServerSocket(Integer.getInteger("https.proxyPort"), 50, InetAddress.getLoopbackAddress());
        } catch (BindException taken) {
            // another JVM (a parallel build) or another copy of this class (a second Robolectric
            // sandbox) holds the port: take a free one; the JDK and OkHttp read the property on
            // each request
            proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            System.setProperty("https.proxyPort", String.valueOf(proxy.getLocalPort()));
        }
        daemon(() -> {
            while (true) {
                try {
                    Socket client = proxy.accept();
                    daemon(() -> tunnel(client, target)).start();
                } catch (Exception e) {
                    return;
                }
            }
        }).start();
    }

    /** Loads each class of this package that implements Part and lets it register its routes. */
    private static void loadParts() throws Exception {
        File dir = new File(Backend.class.getResource("Backend.class").toURI()).getParentFile();
        for (String name : dir.list()) {
            if (!name.endsWith(".class") || name.contains("$")) continue;
            Class<?> type = Class.forName("backend." + name.substring(0, name.length() - 6), true,
                    Backend.class.getClassLoader());
            if (Part.class.isAssignableFrom(type) && !type.isInterface()) {
                ((Part) type.getDeclaredConstructor().newInstance()).routes();
            }
        }
    }

    private static void exchange(HttpExchange ex) {
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).split(":")[0];
        URI uri = ex.getRequestURI();
        String line = ex.getRequestMethod() + " " + host + " " + uri;
        REQUESTS.add(line);
        int status = 200;
        Object out;
        try {
            InputStream in = ex.getRequestBody();
            // the Google API client (Drive) gzips what it sends
            if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) {
                in = new GZIPInputStream(in);
            }
            Request request = new Request(ex.getRequestMethod(), host, uri, in.readAllBytes(), ex.getRequestHeaders());
            synchronized (Store.class) {
                out = dispatch(request, line);
            }
        } catch (Failure f) {
            status = f.status;
            out = f.getMessage();
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = String.valueOf(e);
        }
        try (OutputStream os = ex.getResponseBody()) {
            boolean file = out instanceof byte[];
            byte[] bytes = file ? (byte[]) out : String.valueOf(out).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", file ? "application/octet-stream" : "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, bytes.length);
            os.write(bytes);
        } catch (Exception ignored) {
        }
    }

    private static Object dispatch(Request request, String line) throws Exception {
        Route chosen = null;
        for (Route route : ROUTES) {
            if (!route.method.equals(request.method) || !route.matches(request)) continue;
            if (chosen == null || chosen.host == null && route.host != null) chosen = route;
        }
        if (chosen == null) throw new Failure(404, "no stand-in endpoint for " + line);
        chosen.bind(request);
        return chosen.handler.answer(request);
    }

    // --- the JSON shapes the app's response beans read ---

    /** {key: [rows]}, each row with Error and NoData null; no rows gives one NoData "107" row. */
    public static JsonObject result(String key, List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject copy = row.deepCopy();
            if (!copy.has("Error")) copy.add("Error", JsonNull.INSTANCE);
            if (!copy.has("NoData")) copy.add("NoData", JsonNull.INSTANCE);
            list.add(copy);
        }
        if (rows.isEmpty()) list.add(flag("107"));
        JsonObject answer = new JsonObject();
        answer.add(key, list);
        return answer;
    }

    public static JsonObject result(String key, JsonObject row) {
        return result(key, row == null ? List.of() : List.of(row));
    }

    /** {key: [{Error: "105"}]}: the request could not be served. */
    public static JsonObject failed(String key) {
        JsonObject row = new JsonObject();
        row.addProperty("Error", "105");
        row.add("NoData", JsonNull.INSTANCE);
        JsonArray list = new JsonArray();
        list.add(row);
        JsonObject answer = new JsonObject();
        answer.add(key, list);
        return answer;
    }

    private static JsonObject flag(String noData) {
        JsonObject row = new JsonObject();
        row.add("Error", JsonNull.INSTANCE);
        row.addProperty("NoData", noData);
        return row;
    }

    // --- the CONNECT proxy ---

    /**
     * "CONNECT host:443" for a .example host or Google Drive's API host: 200, then bytes both ways;
     * anything else: 403.
     */
    private static void tunnel(Socket client, int target) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            for (int b, n = 0; n < 4 && (b = in.read()) != -1; n = (b == '\r' || b == '\n') ? n + 1 : 0) {
                head.write(b);
            }
            String[] first = head.toString(StandardCharsets.ISO_8859_1).split("\r\n", 2)[0].split(" ");
            OutputStream out = c.getOutputStream();
            if (first.length < 2 || !first[0].equals("CONNECT") || !(first[1].split(":")[0].endsWith(".example") || first[1].split(":")[0].equals("www.googleapis.com"))) {
                out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            try (Socket up = new Socket(InetAddress.getLoopbackAddress(), target)) {
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                Thread back = daemon(() -> pipe(up, c));
                back.start();
                pipe(c, up);
                back.join();
            }
        } catch (Exception ignored) {
        }
    }

    private static void pipe(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (Exception ignored) {
        }
    }

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "backend-stand-in");
        t.setDaemon(true);
        return t;
    }

    /** One request: its query, path and form parameters, and its JSON body if it has one. */
    public static final class Request {
        public final String method;
        public final String host;
        public final String path;
        public final String body;
        /** The body as it came (e.g. a recording). */
        public final byte[] bytes;
        private final Headers headers;
        private final Map<String, String> params = new HashMap<>();
        private JsonElement json = JsonNull.INSTANCE;

        Request(String method, String host, URI uri, byte[] bytes, Headers headers) {
            this.method = method;
            this.host = host;
            this.path = uri.getPath();
            this.bytes = bytes;
            this.body = new String(bytes, StandardCharsets.UTF_8);
            this.headers = headers;
            parse(uri.getRawQuery());
            String text = body.trim();
            // the app's uploads send JSON under a form Content-Type too: go by the body itself
            if (text.startsWith("{") || text.startsWith("[")) {
                json = JsonParser.parseString(text);
            } else {
                try {
                    parse(text);
                } catch (IllegalArgumentException notForm) {
                    // a recording's bytes, sent under a form Content-Type, are no form
                }
            }
        }

        private void parse(String encoded) {
            if (encoded == null || encoded.isEmpty()) return;
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.putIfAbsent(URLDecoder.decode(name, StandardCharsets.UTF_8),
                        URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        /** A query, path or form parameter, else a top-level key of the JSON body; "" if absent. */
        public String param(String name) {
            String value = params.get(name);
            if (value != null) return value;
            JsonObject object = object();
            return object == null ? "" : Store.text(object, name);
        }

        public String header(String name) {
            String value = headers.getFirst(name);
            return value == null ? "" : value;
        }

        /** The body's object, or the first object of a body that is an array. */
        public JsonObject object() {
            if (json.isJsonObject()) return json.getAsJsonObject();
            if (json.isJsonArray() && json.getAsJsonArray().size() > 0
                    && json.getAsJsonArray().get(0).isJsonObject()) {
                return json.getAsJsonArray().get(0).getAsJsonObject();
            }
            return null;
        }
    }

    private static final class Route {
        final String method;
        final String host;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            int slash = pattern.indexOf('/');
            this.host = slash > 0 ? pattern.substring(0, slash) : null;
            this.segments = pattern.substring(Math.max(slash, 0)).split("/", -1);
            this.handler = handler;
        }

        boolean matches(Request request) {
            if (host != null && !host.equals(request.host)) return false;
            String[] parts = request.path.split("/", -1);
            if (parts.length != segments.length) return false;
            for (int i = 0; i < parts.length; i++) {
                if (!segments[i].startsWith("{") && !segments[i].equals(parts[i])) return false;
            }
            return true;
        }

        void bind(Request request) {
            String[] parts = request.path.split("/", -1);
            for (int i = 0; i < parts.length; i++) {
                if (segments[i].startsWith("{")) {
                    request.params.put(segments[i].substring(1, segments[i].length() - 1), parts[i]);
                }
            }
        }
    }
}
