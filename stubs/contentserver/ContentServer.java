// Stand-in for the app's content server (which can't be had here): serves files from a folder over HTTP.
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ContentServer {

	private final HttpServer server;
	private final ExecutorService executor;
	private final Path root;
	private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

	private ContentServer(HttpServer server, ExecutorService executor, Path root) {
		this.server = server;
		this.executor = executor;
		this.root = root;
	}

	/** Binds the host and port of appUrl (e.g. "http://localhost:8765/") and serves folder. */
	public static ContentServer start(String appUrl, File folder) throws IOException {
		URI uri = URI.create(appUrl);
		int port = uri.getPort() != -1 ? uri.getPort() : 80;
		HttpServer server = HttpServer.create(new InetSocketAddress(uri.getHost(), port), 0);
		ExecutorService executor = Executors.newCachedThreadPool();
		final ContentServer contentServer = new ContentServer(server, executor,
				folder.getCanonicalFile().toPath());
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				contentServer.serve(exchange);
			}
		});
		server.setExecutor(executor);
		server.start();
		return contentServer;
	}

	public void stop() {
		server.stop(0);
		executor.shutdownNow();
	}

	/** The paths requested so far, in arrival order. */
	public List<String> requests() {
		synchronized (requests) {
			return new ArrayList<String>(requests);
		}
	}

	private void serve(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			requests.add(path);
			Path file = root.resolve(path.replaceFirst("^/+", "")).normalize();
			if (!file.startsWith(root)) {
				exchange.sendResponseHeaders(403, -1);
				return;
			}
			if (!Files.isRegularFile(file)) {
				exchange.sendResponseHeaders(404, -1);
				return;
			}
			byte[] body = Files.readAllBytes(file);
			exchange.getResponseHeaders().set("Content-Type", contentType(file.getFileName().toString()));
			exchange.sendResponseHeaders(200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		} finally {
			exchange.close();
		}
	}

	private static String contentType(String name) {
		if (name.endsWith(".mp3")) {
			return "audio/mpeg";
		} else if (name.endsWith(".json")) {
			return "application/json";
		} else if (name.endsWith(".png")) {
			return "image/png";
		}
		return "text/plain";
	}
}
