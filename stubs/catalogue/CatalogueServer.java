// Stand-in for the maker's catalogue server, which can't be had here; it runs on this machine only.
//   java stubs/catalogue/CatalogueServer.java <catalogue file> <port>
// GET /imagefiles/release answers as DataController reads it, built from the catalogue file at each request:
// "temp" is the Base64 of the launcher line, "themes" holds the theme lines, each urlThumb naming the cover
// that GET /covers/<file> serves from the covers folder beside the catalogue file.
// Catalogue lines, fields split by tabs (other lines are skipped):
//   launcher <launcher activity class>;<launcher package>
//   theme    <name> <packageName> <downloads> <time> <rating> <cover file>
// It speaks HTTPS only, with a self-signed certificate for 127.0.0.1 and localhost that the JDK's keytool makes
// into KEYSTORE when that file is missing. A client trusts it with
//   -Djavax.net.ssl.trustStore=target/catalogue-stand-in.p12 -Djavax.net.ssl.trustStorePassword=catalogue
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Base64;
import java.util.List;
import java.util.StringJoiner;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class CatalogueServer {
    public static final Path KEYSTORE = Path.of("target", "catalogue-stand-in.p12");
    public static final String PASSWORD = "catalogue";

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Path.of(args[0]), Integer.parseInt(args[1]));
        System.out.println("catalogue stand-in on https://127.0.0.1:" + server.getAddress().getPort() + "/imagefiles/release");
    }

    public static HttpsServer start(Path catalogue, int port) throws IOException {
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls()));
        return serve(server, catalogue);
    }

    public static <T extends HttpServer> T serve(T server, Path catalogue) {
        server.createContext("/imagefiles/release", exchange -> {
            String covers = "https://" + exchange.getRequestHeaders().getFirst("Host") + "/covers/";
            send(exchange, release(Files.readAllLines(catalogue), covers).getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/covers/", exchange -> {
            Path cover = catalogue.resolveSibling(exchange.getRequestURI().getPath().substring(1));
            send(exchange, Files.isRegularFile(cover) ? Files.readAllBytes(cover) : null);
        });
        server.start();
        return server;
    }

    static SSLContext tls() throws IOException {
        try {
            if (!Files.exists(KEYSTORE)) {
                Files.createDirectories(KEYSTORE.getParent());
                String keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
                Process made = new ProcessBuilder(keytool, "-genkeypair", "-keystore", KEYSTORE.toString(),
                        "-storetype", "PKCS12", "-storepass", PASSWORD, "-alias", "catalogue", "-keyalg", "EC",
                        "-dname", "CN=localhost", "-ext", "SAN=ip:127.0.0.1,dns:localhost", "-validity", "3650").inheritIO().start();
                if (made.waitFor() != 0) throw new IOException("keytool failed");
            }
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(KEYSTORE)) {
                store.load(in, PASSWORD.toCharArray());
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        }
    }

    static String release(List<String> lines, String covers) {
        String launcher = "";
        StringJoiner themes = new StringJoiner(",", "[", "]");
        for (String line : lines) {
            String[] field = line.split("\t");
            if (field[0].equals("launcher")) {
                launcher = Base64.getEncoder().encodeToString(field[1].getBytes(StandardCharsets.UTF_8));
            } else if (field[0].equals("theme")) {
                themes.add("{\"name\":" + quote(field[1]) + ",\"packageName\":" + quote(field[2])
                        + ",\"downloads\":" + field[3] + ",\"time\":" + field[4] + ",\"rating\":" + field[5]
                        + ",\"urlThumb\":" + quote(covers + field[6]) + "}");
            }
        }
        return "{\"temp\":\"" + launcher + "\",\"themes\":" + themes + "}";
    }

    static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    public static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) out.write(body);
        }
    }
}
