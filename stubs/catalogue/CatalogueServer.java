// Stand-in for the maker's catalogue server, which can't be had here; it runs on this machine only.
//   java stubs/catalogue/CatalogueServer.java <catalogue file> <port>
// GET /imagefiles/release answers as DataController reads it, built from the catalogue file at each request:
// "temp" is the Base64 of the launcher line, "themes" holds the theme lines, each urlThumb naming the cover
// that GET /covers/<file> serves from the covers folder beside the catalogue file.
// Catalogue lines, fields split by tabs (other lines are skipped):
//   launcher <launcher activity class>;<launcher package>
//   theme    <name> <packageName> <downloads> <time> <rating> <cover file>
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.List;
import java.util.StringJoiner;

public class CatalogueServer {
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Path.of(args[0]), Integer.parseInt(args[1]));
        System.out.println("catalogue stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/imagefiles/release");
    }

    public static HttpServer start(Path catalogue, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/imagefiles/release", exchange -> {
            String covers = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/covers/";
            send(exchange, release(Files.readAllLines(catalogue), covers).getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/covers/", exchange -> {
            Path cover = catalogue.resolveSibling(exchange.getRequestURI().getPath().substring(1));
            send(exchange, Files.isRegularFile(cover) ? Files.readAllBytes(cover) : null);
        });
        server.start();
        return server;
    }

    static String release(List<String> lines, String covers) {
        String temp = "";
        StringJoiner themes = new StringJoiner(",", "[", "]");
        for (String line : lines) {
            String[] field = line.split("\t");
            if (field[0].equals("launcher")) {
                temp = Base64.getEncoder().encodeToString(field[1].getBytes(StandardCharsets.UTF_8));
            } else if (field[0].equals("theme")) {
                themes.add("{\"name\":" + quote(field[1]) + ",\"packageName\":" + quote(field[2])
                        + ",\"downloads\":" + field[3] + ",\"time\":" + field[4] + ",\"rating\":" + field[5]
                        + ",\"urlThumb\":" + quote(covers + field[6]) + "}");
            }
        }
        return "{\"temp\":\"" + temp + "\",\"themes\":" + themes + "}";
    }

    static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) out.write(body);
        }
    }
}
