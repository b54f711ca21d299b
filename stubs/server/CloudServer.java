// Stand-in for the cloud server: HTTP over a folder of libraries (sub-folders); NAME.password
// locks one until posted; "starred" lists starred files. Alone: java stubs/server/CloudServer.java DIR PORT TOKEN
package server;

import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;

public class CloudServer implements HttpHandler {
	private final File root;
	private final String token;
	private final Set<String> unlocked = new HashSet<>();

	public CloudServer(File root, String token) {
		this.root = root;
		this.token = token;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[1])), 0);
		server.createContext("/", new CloudServer(new File(args[0]), args[2]));
		server.start();
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String call = exchange.getRequestURI().getPath();
		String path = URLDecoder.decode(exchange.getRequestURI().getRawQuery(), "UTF-8");
		String repo = path.split("/")[0];
		File file = new File(root, path);
		File password = new File(root, repo + ".password");
		byte[] body = {};
		int code = 200;
		try {
			if (!("Token " + token).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
				code = 401;
			} else if (call.equals("/password")) {
				String given = new String(exchange.getRequestBody().readAllBytes());
				if (password.exists() && given.equals(Files.readString(password.toPath()).trim())) {
					unlocked.add(repo);
				} else {
					code = 400;
				}
			} else if (password.exists() && !unlocked.contains(repo)) {
				code = 403;
			} else if (call.equals("/dir")) {
				StringBuilder lines = new StringBuilder();
				for (File child : new TreeSet<>(Arrays.asList(file.listFiles()))) {
					String type = child.isFile() ? "f" : new File(child + ".password").exists() ? "e" : "d";
					if (child.isDirectory() || !file.equals(root)) {
						lines.append(type + "\t" + child.length() + "\t" + child.getName() + "\n");
					}
				}
				body = lines.toString().getBytes("UTF-8");
			} else if (exchange.getRequestMethod().equals("PUT")) {
				Files.copy(exchange.getRequestBody(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			} else {
				body = Files.readAllBytes(file.toPath());
			}
		} catch (IOException e) {
			code = 404;
		}
		exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}
}
