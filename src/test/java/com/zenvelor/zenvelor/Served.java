/*
 * Serves one fixed status and body from a loopback server on a free port. While it is open,
 * stubs.port points at it, so StubServer's https route sends every request here. Closing it
 * restores the earlier port.
 */
package com.zenvelor.zenvelor;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

/** A server that answers every request with one status and body, routed in place of stubs/ while open. */
class Served implements AutoCloseable {
    private final HttpServer server;
    private final String previousPort;

    Served(int status, String body) throws IOException {
        // This runs first so the https route exists and previousPort gets the file server's port.
        StubServer.start();
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // An empty body must send -1, meaning no body; a length of 0 would ask for a chunked
            // response instead.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        previousPort = System.setProperty("stubs.port", String.valueOf(server.getAddress().getPort()));
    }

    @Override
    public void close() {
        System.setProperty("stubs.port", previousPort);
        server.stop(0);
    }
}
