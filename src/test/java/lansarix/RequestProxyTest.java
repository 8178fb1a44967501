/*
 * Exercises clj-http's proxy subclass of HttpClient's entity-enclosing request, where the proxy's
 * getMethod comes from a function map installed with __initClojureFnMappings. A local JDK
 * HttpServer echoes the method, the X-Tag header and the body as one string, so a single
 * comparison checks that all three reached the wire. With an empty mapping, getMethod must throw
 * UnsupportedOperationException.
 */
package lansarix;

import static org.junit.Assert.assertEquals;

import clj_http.core.proxy$org.apache.http.client.methods.HttpEntityEnclosingRequestBaseClosure0;
import clojure.lang.AFn;
import clojure.lang.PersistentHashMap;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.junit.Test;

public class RequestProxyTest {

  @Test
  public void mappedMethodAndBodyReachTheServer() throws Exception {
    // Port 0 lets the system pick a free port, which is read back when building the URI.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      InputStream in = exchange.getRequestBody();
      ByteArrayOutputStream body = new ByteArrayOutputStream();
      byte[] buf = new byte[1024];
      // Copies the request body until read reports no more bytes.
      for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
      byte[] answer = (exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("X-Tag")
          + " " + body.toString("UTF-8")).getBytes("UTF-8");
      // Sends the exact byte length before writing, so the client reads a fixed-length response.
      exchange.sendResponseHeaders(200, answer.length);
      exchange.getResponseBody().write(answer);
      exchange.close();
    });
    server.start();
    try (CloseableHttpClient client = HttpClients.createDefault()) {
      HttpEntityEnclosingRequestBaseClosure0 request = new HttpEntityEnclosingRequestBaseClosure0();
      // The key is the proxied method's name; the function receives the request as self, and its
      // "PATCH" becomes the method on the request line.
      request.__initClojureFnMappings(PersistentHashMap.create("getMethod", new AFn() {
        public Object invoke(Object self) { return "PATCH"; }
      }));
      request.setURI(new URI("http://127.0.0.1:" + server.getAddress().getPort() + "/items"));
      request.setHeader("X-Tag", "t1");
      request.setEntity(new StringEntity("hello"));
      try (CloseableHttpResponse response = client.execute(request)) {
        assertEquals("PATCH t1 hello", EntityUtils.toString(response.getEntity()));
      }
    } finally {
      // Stopping with zero delay inside finally frees the port even when an assertion fails.
      server.stop(0);
    }
  }

  @Test(expected = UnsupportedOperationException.class)
  public void unmappedGetMethodThrows() {
    HttpEntityEnclosingRequestBaseClosure0 request = new HttpEntityEnclosingRequestBaseClosure0();
    // No function is mapped for getMethod, so calling it must throw.
    request.__initClojureFnMappings(PersistentHashMap.EMPTY);
    request.getMethod();
  }
}
