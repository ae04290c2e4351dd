/*
 * Stand-in for the two servers the app calls, the ads list (https://ads-config.example/db) and the
 * config that SplashActivity fetches: a small file server on 127.0.0.1 that serves the files under
 * stubs/server/www by their path, and a URL stream handler that sends every https request of this
 * JVM to it, path unchanged. The system property "stubs.port" says where the server listens; a
 * test may point it at a server of its own.
 */
package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class StubServer {

    /** Starts the file server and the https route once per JVM (Robolectric sandboxes share it). */
    public static synchronized void start() throws IOException {
        if (System.getProperty("stubs.port") != null) {
            return;
        }
        Path root = Paths.get("stubs/server/www").toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            byte[] body = file.startsWith(root) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            exchange.getResponseHeaders().set("Content-Type",
                    file.toString().endsWith(".png") ? "image/png" : "application/json; charset=utf-8");
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        server.start();
        System.setProperty("stubs.port", String.valueOf(server.getAddress().getPort()));
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                int port = Integer.parseInt(System.getProperty("stubs.port"));
                return new URL("http", "127.0.0.1", port, url.getFile()).openConnection();
            }
        });
    }
}
