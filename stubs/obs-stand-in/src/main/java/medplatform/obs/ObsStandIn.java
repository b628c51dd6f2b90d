// Stand-in for the Huawei OBS object storage host: stores the objects the OBS SDK puts (path-style
// PUT /bucket/key, chunked or sized body) under a data folder and serves them back (GET/HEAD). A bucket is a folder
// of the data folder (the first upload makes it); HEAD /bucket answers 200 for it, as the SDK's headBucket expects.
package medplatform.obs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.concurrent.Executors;

public final class ObsStandIn {

    private final HttpServer server;
    private final Path root;

    private ObsStandIn(String host, int port, Path root) throws IOException {
        this.root = root.toAbsolutePath().normalize();
        this.server = HttpServer.create(new InetSocketAddress(host, port), 0);
        this.server.createContext("/", this::handle);
        this.server.setExecutor(Executors.newFixedThreadPool(8));
    }

    public static ObsStandIn start(int port, Path root) throws IOException {
        return start("127.0.0.1", port, root);
    }

    public static ObsStandIn start(String host, int port, Path root) throws IOException {
        ObsStandIn obs = new ObsStandIn(host, port, root);
        obs.server.start();
        return obs;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 9000;
        Path dir = Paths.get(args.length > 1 ? args[1] : System.getProperty("java.io.tmpdir") + "/obs-stand-in");
        String host = args.length > 2 ? args[2] : "127.0.0.1";
        start(host, port, dir);
        System.out.println("OBS stand-in on " + host + ":" + port + ", data in " + dir);
    }

    /**
     * No Authorization header or signature is checked here, unlike OBS, which authenticates
     * requests to private buckets.
     */
    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String key = URLDecoder.decode(exchange.getRequestURI().getRawPath(), StandardCharsets.UTF_8);
            Path file = root.resolve(key.replaceFirst("^/+", "")).normalize();
            if (!file.startsWith(root) || file.equals(root)) {
                send(exchange, 400, null);
                return;
            }
            switch (exchange.getRequestMethod()) {
                case "PUT":
                    byte[] body;
                    try (InputStream in = exchange.getRequestBody()) {
                        body = in.readAllBytes();
                    }
                    Files.createDirectories(file.getParent());
                    // Only the body is kept; the upload's Content-Type and x-obs-meta headers are
                    // dropped, though OBS stores them.
                    Files.write(file, body);
                    exchange.getResponseHeaders().add("ETag", "\"" + md5(body) + "\"");
                    send(exchange, 200, null);
                    break;
                case "GET":
                case "HEAD":
                    if ("HEAD".equals(exchange.getRequestMethod()) && root.equals(file.getParent()) && Files.isDirectory(file)) {
                        send(exchange, 200, null);
                        return;
                    }
                    if (!Files.isRegularFile(file)) {
                        send(exchange, 404, null);
                        return;
                    }
                    // The type is guessed from the stored file, whereas OBS returns the
                    // Content-Type given at upload.
                    String type = Files.probeContentType(file);
                    exchange.getResponseHeaders().add("Content-Type", type == null ? "application/octet-stream" : type);
                    send(exchange, 200, "HEAD".equals(exchange.getRequestMethod()) ? null : Files.readAllBytes(file));
                    break;
                // DELETE also gets a bare 405 here, where OBS would delete the object.
                default:
                    send(exchange, 405, null);
            }
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
