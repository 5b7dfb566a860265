/*
 * Runs JavaNetUtils against JDK HTTP and HTTPS servers on the loopback address. One handler echoes
 * the request method, raw query, Cookie header and body, and replies with a cookie and a custom
 * header, so each assertion shows exactly what the client sent. The HTTPS test makes a self-signed
 * key pair with keytool. It uses the same key store for the server's keys and for the client's
 * trust, and installs that context as the default for HTTPS connections.
 */
package com.dorvatec.util;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job C3: JavaNetUtils against http and https servers on localhost. */
public class JavaNetUtilsTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** Answers with the method, query, cookie and body it got, and sets a cookie and a header. */
    private static void echo(HttpExchange ex) throws java.io.IOException {
        // The request body is read before replying; ISO-8859-1 maps each char to one byte, so
        // out.length is the exact content length.
        String body = StreamUtils.readFromStream(ex.getRequestBody());
        byte[] out = (ex.getRequestMethod() + " " + ex.getRequestURI().getRawQuery() + " cookie="
                + ex.getRequestHeaders().getFirst("Cookie") + " body=" + body).getBytes("ISO-8859-1");
        ex.getResponseHeaders().add("Set-Cookie", "sid=42");
        ex.getResponseHeaders().add("Served-by", "test");
        // Passing the byte count sends a fixed Content-Length rather than a chunked body.
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    @Test
    public void getAndPostFormsWithCookiesOverHttp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", JavaNetUtilsTest::echo);
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/echo";
            Map<String, Object> form = new LinkedHashMap<String, Object>();
            // The space and ampersand show the form encoding: "a b&c" becomes a+b%26c.
            form.put("q", "a b&c");
            // An array value repeats its key once per element, giving k=1&k=2.
            form.put("k", new String[] {"1", "2"});

            // For GET, the form goes into the query and the cookie into the Cookie header, so the
            // echoed body is empty.
            HttpURLConnection get = JavaNetUtils.doGet(url, "c=1", form);
            assertEquals("GET q=a+b%26c&k=1&k=2 cookie=c=1 body=", JavaNetUtils.readFromConnection(get));
            assertEquals("sid=42", JavaNetUtils.getCookie(get));
            assertEquals("test", JavaNetUtils.getHeaders(get).get("Served-by"));

            HttpURLConnection post = JavaNetUtils.doPost(url, form, "c=2");
            assertEquals(200, JavaNetUtils.getResponseCode(post));
            // POST carries the same encoded form in the body, so the echoed query is null.
            assertEquals("POST null cookie=c=2 body=q=a+b%26c&k=1&k=2", JavaNetUtils.readFromConnection(post));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void httpsUrlsOpenThroughTheHandler() throws Exception {
        File ks = new File(tmp.getRoot(), "ks.p12");
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "t", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=localhost", "-validity", "2",
                "-ext", "san=dns:localhost", "-storetype", "PKCS12", "-keystore", ks.getPath(),
                "-storepass", "secret", "-keypass", "secret").inheritIO().start();
        assertTrue(keytool.waitFor(60, TimeUnit.SECONDS));
        assertEquals(0, keytool.exitValue());
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(ks)) { store.load(in, "secret".toCharArray()); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, "secret".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The same store serves as the trust store, so the client accepts the server's self-signed
        // certificate.
        tmf.init(store);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        // Sets the default factory for every later HttpsURLConnection in this JVM, not only this
        // test.
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/echo", JavaNetUtilsTest::echo);
        server.start();
        try {
            HttpURLConnection conn = JavaNetUtils.doGet("https://localhost:" + server.getAddress().getPort() + "/echo", "c=3");
            assertTrue(conn instanceof HttpsURLConnection);
            assertEquals("GET null cookie=c=3 body=", JavaNetUtils.readFromConnection(conn));
        } finally {
            server.stop(0);
        }
    }
}
