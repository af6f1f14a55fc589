/*
 * Stand-in for the shop backend that ShopApi talks to (http://m.mall.example/amall/..., and the
 * pages and pictures on image.shop.example). It is a small HTTP server on the JDK's
 * com.sun.net.httpserver that answers each endpoint from its own state, seeded from the data files
 * shopserver/seed-*.json beside it, and changes that state as the calls ask. Answers are
 * {"success":true,"data":...} or {"success":false,"fail_code":N}; dates are yyyy-MM-ddTHH:mm:ss.
 * It listens on port 80 of the address that m.mall.example resolves to: the JVM's
 * jdk.net.hosts.file (stubs/hosts) points that name and image.shop.example at this machine.
 * Start it alone with: java -cp <class path> shopserver.ShopServer
 */
package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;

public class ShopServer {

	/** fail_code values this server defines besides the app's own 258 and 512. */
	public static final int NOT_LOGGED_IN = 300;
	public static final int BAD_REQUEST = 301;
	public static final int NOT_FOUND = 302;

	public interface Endpoint {
		Object answer(Call call) throws Exception;
	}

	/** One request: its parameters (query and form body, URL-decoded), its body and session. */
	public static class Call {
		public final ShopServer server;
		public final String path;
		public final Map<String, String> params = new HashMap<>();
		public final byte[] body;
		public final String contentType;

		Call(ShopServer server, HttpExchange ex) throws Exception {
			this.server = server;
			this.path = ex.getRequestURI().getPath();
			this.contentType = ex.getRequestHeaders().getFirst("Content-Type");
			try (InputStream in = ex.getRequestBody()) {
				this.body = in.readAllBytes();
			}
			parse(ex.getRequestURI().getRawQuery());
			if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
				parse(new String(body, StandardCharsets.UTF_8));
			}
		}

		private void parse(String query) throws Exception {
			if (query == null || query.isEmpty()) {
				return;
			}
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				String key = eq < 0 ? pair : pair.substring(0, eq);
				String value = eq < 0 ? "" : pair.substring(eq + 1);
				params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
			}
		}

		/** The parameter, or "" when it is absent. */
		public String param(String name) {
			String value = params.get(name);
			return value == null ? "" : value;
		}

		public int intParam(String name, int fallback) {
			try {
				return Integer.parseInt(param(name));
			} catch (NumberFormatException e) {
				return fallback;
			}
		}

		/** The account of the sessionId parameter, or null when no session has that id. */
		public String user() {
			return server.sessions.get(param("sessionId"));
		}

		/** The user's record in state "users", or null when not logged in. */
		public JSONObject account() throws Exception {
			String user = user();
			return user == null ? null : server.state.getJSONObject("users").optJSONObject(user);
		}

		/** The fail answer for a call that has no shop: not logged in, or no shop set up yet. */
		public JSONObject noShop() throws Exception {
			return fail(user() == null ? NOT_LOGGED_IN : AccountEndpoints.NO_SHOP);
		}

		/** The logged-in user's shop in state "shops", or null when there is none. */
		public JSONObject shop() throws Exception {
			JSONObject account = account();
			if (account == null || account.optString("shop").isEmpty()) {
				return null;
			}
			return server.state.getJSONObject("shops").optJSONObject(account.getString("shop"));
		}
	}

	/** An answer that is not JSON: bytes with their content type. */
	public static class Raw {
		final String type;
		final byte[] bytes;

		public Raw(String type, byte[] bytes) {
			this.type = type;
			this.bytes = bytes;
		}

		public static Raw html(String html) {
			return new Raw("text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
		}
	}

	public final JSONObject state = new JSONObject();
	final Map<String, String> sessions = new HashMap<>();
	/** Files stored by uploads, by path; shipped pictures are under shopserver/pictures/. */
	public final Map<String, byte[]> files = new HashMap<>();
	/** The last verification code sent to each account (what the SMS / mail gateway delivered). */
	final Map<String, String> codes = new HashMap<>();
	private final Map<String, Endpoint> endpoints = new HashMap<>();
	private final Random random = new Random();
	private final HttpServer http;

	/**
	 * Stops the running server, if any, and starts a new one on fresh seed data. The stop is kept
	 * in a system property, so a server this class started under another class loader (each
	 * Robolectric sandbox has its own) is stopped too.
	 */
	public static synchronized ShopServer restart() throws Exception {
		Object stop = System.getProperties().get(ShopServer.class.getName());
		if (stop instanceof AutoCloseable) {
			((AutoCloseable) stop).close();
		}
		ShopServer running = new ShopServer();
		System.getProperties().put(ShopServer.class.getName(), (AutoCloseable) () -> running.http.stop(0));
		return running;
	}

	public static void main(String[] args) throws Exception {
		ShopServer server = restart();
		System.out.println("shop server on " + server.http.getAddress());
	}

	ShopServer() throws Exception {
		on("/pictures/", this::picture);
		// the app asks for the pictures getGoodsGrass names below /amall/ (ShopApi.amallResourceUrl)
		on("/amall/pictures/", this::picture);
		AccountEndpoints.register(this);
		GoodsEndpoints.register(this);
		AdvEndpoints.register(this);
		OrderEndpoints.register(this);
		MoneyEndpoints.register(this);
		GoodsDetailEndpoints.register(this);
		ShopEndpoints.register(this);
		http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("m.mall.example"), 80), 0);
		http.createContext("/", this::handle);
		http.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "shop-server");
			t.setDaemon(true);
			return t;
		}));
		http.start();
	}

	/** Merges the top-level keys of shopserver/seed-NAME.json into the state. */
	public void seed(String name) throws Exception {
		try (InputStream in = ShopServer.class.getResourceAsStream("seed-" + name + ".json")) {
			JSONObject seed = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			for (Iterator<String> keys = seed.keys(); keys.hasNext();) {
				String key = keys.next();
				state.put(key, seed.get(key));
			}
		}
	}

	/** Registers an endpoint; a path ending in "/" answers every path below it. */
	public void on(String path, Endpoint endpoint) {
		endpoints.put(path, endpoint);
	}

	/** The endpoint that answers the path, so that a test can wrap it (hold or count its calls). */
	public Endpoint endpoint(String path) {
		Endpoint endpoint = endpoints.get(path);
		for (int cut = path.lastIndexOf('/'); endpoint == null && cut >= 0; cut = path.lastIndexOf('/', cut - 1)) {
			endpoint = endpoints.get(path.substring(0, cut + 1));
		}
		return endpoint;
	}

	/** A stored upload, else a picture shipped beside the server, as a PNG or JPEG. */
	private Object picture(Call call) throws Exception {
		String path = call.path.substring(call.path.indexOf("/pictures/"));
		byte[] bytes = files.get(path);
		if (bytes == null) {
			try (InputStream in = ShopServer.class.getResourceAsStream(path.substring(1))) {
				if (in == null) {
					return new Raw("text/plain", new byte[0]);
				}
				bytes = in.readAllBytes();
			}
		}
		return new Raw(path.endsWith(".png") ? "image/png" : "image/jpeg", bytes);
	}

	/** The verification code last sent to the account, as its owner would read it. */
	public String sentCode(String account) {
		return codes.get(account);
	}

	public String newSession(String user) {
		String id = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
		sessions.put(id, user);
		return id;
	}

	public String newCode(String account) {
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(account, code);
		System.out.println("shop server: code " + code + " sent to " + account);
		return code;
	}

	public static String now() {
		return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
	}

	public static JSONObject ok(Object data) throws Exception {
		JSONObject answer = new JSONObject().put("success", true);
		return data == null ? answer : answer.put("data", data);
	}

	public static JSONObject fail(int code) throws Exception {
		return new JSONObject().put("success", false).put("fail_code", code);
	}

	/** The first row whose key holds the value, or null. */
	public static JSONObject find(JSONArray rows, String key, String value) throws Exception {
		for (int i = 0; i < rows.length(); i++) {
			if (rows.getJSONObject(i).optString(key).equals(value)) {
				return rows.getJSONObject(i);
			}
		}
		return null;
	}

	/** An amount rounded to the cent. */
	public static double cents(double amount) {
		return Math.round(amount * 100) / 100.0;
	}

	/** One page (max rows from offset) of a list. */
	public static JSONArray page(JSONArray rows, Call call) throws Exception {
		int max = call.intParam("max", 10), offset = call.intParam("offset", 0);
		JSONArray page = new JSONArray();
		for (int i = offset; i < rows.length() && i < offset + max; i++) {
			page.put(rows.get(i));
		}
		return page;
	}

	private void handle(HttpExchange ex) {
		try {
			Endpoint endpoint = endpoint(ex.getRequestURI().getPath());
			int status = 200;
			Raw answer;
			if (endpoint == null) {
				status = 404;
				answer = new Raw("text/plain", "not found".getBytes(StandardCharsets.UTF_8));
			} else {
				Object result;
				try {
					result = endpoint.answer(new Call(this, ex));
				} catch (Exception e) {
					e.printStackTrace();
					result = fail(BAD_REQUEST);
				}
				answer = result instanceof Raw ? (Raw) result
						: new Raw("application/json; charset=UTF-8", result.toString().getBytes(StandardCharsets.UTF_8));
			}
			ex.getResponseHeaders().set("Content-Type", answer.type);
			ex.sendResponseHeaders(status, answer.bytes.length == 0 ? -1 : answer.bytes.length);
			try (OutputStream out = ex.getResponseBody()) {
				out.write(answer.bytes);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			ex.close();
		}
	}
}
