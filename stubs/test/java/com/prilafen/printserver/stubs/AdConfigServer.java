// Stand-in for the app's ad-config server (the adConfigVersion endpoint that ApiService.adConfig
// POSTs to): a tiny HTTP server on 127.0.0.1 that answers with the ad switch it was started with.
package com.prilafen.printserver.stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class AdConfigServer {
  private static final String PATH = "/app/apiSys/appApi/adConfigVersion";
  private final HttpServer server;

  private AdConfigServer(HttpServer server) {
    this.server = server;
  }

  /** Binds a free port; a null adSwitch answers data null. */
  public static AdConfigServer start(Integer adSwitch) {
    return start(adSwitch, 0);
  }

  /** As start(adSwitch), answering each request delayMillis after it came in. */
  public static AdConfigServer start(Integer adSwitch, long delayMillis) {
    HttpServer server;
    try {
      server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    byte[] answer = ("{\"code\":200,\"msg\":\"ok\",\"data\":" + adSwitch + "}")
        .getBytes(StandardCharsets.UTF_8);
    server.createContext(PATH, exchange -> {
      try (InputStream in = exchange.getRequestBody()) {
        in.readAllBytes();
      }
      try {
        Thread.sleep(delayMillis);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
      boolean ok = "POST".equals(exchange.getRequestMethod())
          && PATH.equals(exchange.getRequestURI().getPath());
      exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
      exchange.sendResponseHeaders(ok ? 200 : 404, ok ? answer.length : -1);
      try (OutputStream out = exchange.getResponseBody()) {
        if (ok) {
          out.write(answer);
        }
      }
    });
    server.start();
    return new AdConfigServer(server);
  }

  public String url() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
  }

  public void stop() {
    server.stop(0);
  }
}
