// Stand-in for the game's server, which can't be had here. Not part of the app.
// Run from the project root: java stubs/HwServer.java PORT (0 picks a free port). It prints its
// address, serves the files under stubs/www at their paths with ${BASE} replaced by that address
// (pictures as they are), answers a POST with the body it received, and 404 for a missing file.
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class HwServer {
    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            int status = 200;
            byte[] body;
            Path file = Paths.get("stubs/www", exchange.getRequestURI().getPath());
            if (exchange.getRequestMethod().equals("POST")) {
                body = exchange.getRequestBody().readAllBytes();
            } else if (!Files.isRegularFile(file)) {
                status = 404;
                body = "not found".getBytes(StandardCharsets.UTF_8);
            } else {
                body = Files.readAllBytes(file);
                if (!file.toString().endsWith(".png")) {
                    body = new String(body, StandardCharsets.UTF_8).replace("${BASE}", base).getBytes(StandardCharsets.UTF_8);
                }
            }
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println(base);
    }
}
