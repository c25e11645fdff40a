// The local replacement for the app maker's servers (which can't be had): a JDK HttpServer that answers each
// GET with the data file at the same path under stubs/localserver/data (".json" added to a path without an
// extension). The app reaches it through the setting "filemanager.server" (default http://localhost:8765/).
// Start: java -cp target/classes localserver.LocalServer [data folder]
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

public class LocalServer {
    public static final String DEFAULT_SERVER = "http://localhost:8765/";

    /** The port of the setting "filemanager.server". */
    public static int settingPort() {
        return URI.create(System.getProperty("filemanager.server", DEFAULT_SERVER)).getPort();
    }

    public static HttpServer start(int port, final File dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                File file = new File(dataDir, path.lastIndexOf('.') > path.lastIndexOf('/') ? path : path + ".json");
                boolean found = !path.contains("..") && file.isFile();
                byte[] body = found ? Files.readAllBytes(file.toPath()) : ("not found: " + path).getBytes("UTF-8");
                String type = file.getName().endsWith(".html") ? "text/html" : found ? "application/json" : "text/plain";
                exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
                exchange.sendResponseHeaders(found ? 200 : 404, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        File data = new File(args.length > 0 ? args[0] : "stubs/localserver/data");
        start(settingPort(), data);
        System.out.println("local server: http://localhost:" + settingPort() + "/ serving " + data.getAbsolutePath());
    }
}
