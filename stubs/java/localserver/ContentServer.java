// Stand-in for the app's content server (not reachable): serves the static files of stubs/server on http://127.0.0.1:8765/.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Executors;

/**
 * GET and HEAD of the files under the folder given by system property content.dir (default
 * stubs/server, relative to the working dir), with Content-Length; 404 for a missing file.
 */
public final class ContentServer {
    public static final int PORT = 8765;
    public static final String URL = "http://127.0.0.1:" + PORT + "/";

    private static HttpServer server;

    private ContentServer() {
    }

    /** Starts the server once per process; returns its base URL. */
    public static synchronized String start() {
        if (server != null) return URL;
        Path root = new File(System.getProperty("content.dir", "stubs/server")).getAbsoluteFile().toPath().normalize();
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
            s.createContext("/", exchange -> serve(exchange, root));
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "content-server");
                t.setDaemon(true);
                return t;
            }));
            // Started from a daemon thread so that the dispatcher thread is a daemon too and the process can end.
            Thread starter = new Thread(s::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            server = s;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot start the content server on port " + PORT, e);
        }
        return URL;
    }

    private static void serve(HttpExchange exchange, Path root) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            Path file = root.resolve(exchange.getRequestURI().getPath().replaceFirst("^/+", "")).normalize();
            if (!method.equals("GET") && !method.equals("HEAD")) {
                exchange.sendResponseHeaders(405, -1);
            } else if (!file.startsWith(root) || !Files.isRegularFile(file)) {
                byte[] body = "Not found".getBytes("UTF-8");
                exchange.sendResponseHeaders(404, body.length);
                exchange.getResponseBody().write(body);
            } else {
                exchange.getResponseHeaders().set("Content-Type", contentType(file.getFileName().toString()));
                long length = Files.size(file);
                if (method.equals("HEAD")) {
                    exchange.getResponseHeaders().set("Content-Length", Long.toString(length));
                    exchange.sendResponseHeaders(200, -1);
                } else {
                    exchange.sendResponseHeaders(200, length == 0 ? -1 : length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        Files.copy(file, out);
                    }
                }
            }
        } finally {
            exchange.close();
        }
    }

    private static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "json":
            case "php":
                return "application/json; charset=utf-8";
            case "mp3":
                return "audio/mpeg";
            case "wav":
                return "audio/wav";
            case "pdf":
                return "application/pdf";
            case "png":
                return "image/png";
            default:
                return "application/octet-stream";
        }
    }

    /** Runs the server on its own until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        System.out.println("Serving " + System.getProperty("content.dir", "stubs/server") + " on " + start());
        Thread.currentThread().join();
    }
}
