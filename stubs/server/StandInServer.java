/*
 * Stand-in for the applet's two servers: the servlets (HTTP, ServletPath) and the market-data
 * socket (MWServerIp:MWServerPort), both on 127.0.0.1. Order, trade, position and holding servlets
 * are answered by Orders; this class answers the market-watch, settings, log and news servlets and
 * runs the feed. Every answer is computed from the requests received and the files in stubs/data.
 * Start it alone with: java server.StandInServer [data folder]
 */
package server;

import com.cyvitia.mw.classes.CIndexStruct;
import com.cyvitia.mw.classes.CMarketStat;
import com.cyvitia.mw.classes.CSensexInfo;
import com.cyvitia.mw.classes.CServerRequest;
import com.cyvitia.mw.classes.CStreamData;
import com.cyvitia.mw.classes.cProIdResponse;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.Vector;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class StandInServer {

	public static Properties settings;   // server.properties, plus dataDir

	// depth subscription codes (unsubscribe = code + 1) and the exchange each one serves
	private static final Map<Integer, String> DEPTH = Map.ofEntries(Map.entry(465, "NSE"), Map.entry(467, "BSE"),
			Map.entry(469, "NFO"), Map.entry(471, "NCDEX"), Map.entry(473, "MCX"), Map.entry(475, "CDS"),
			Map.entry(485, "NMCE"), Map.entry(487, "ICEX"), Map.entry(490, "DGCX"), Map.entry(500, "CDS"),
			Map.entry(502, "CDS"));
	private static final Random RANDOM = new Random();

	private static Vector<Scrip> scrips;
	private static Vector<Index> indices;
	private static Vector<String> news;
	private static Hashtable<String, Vector<String>> watchNames;  // client -> its market watches, in order
	private static Hashtable<String, Vector<Scrip>> watches;      // "client|watch" -> scrips
	private static Hashtable<String, String> clientSettings;      // "client|QUOTE/FONT/COLOR" -> saved text
	private static Hashtable<String, Vector<String>> logs;         // client -> log lines
	private static final Vector<Conn> conns = new Vector<>();
	private static HttpServer http;
	private static ServerSocket feed;
	private static ScheduledExecutorService timer;
	private static int ticks;

	public static void main(String[] args) {
		start(args.length > 0 ? args[0] : "stubs/data");
		System.out.println("Stand-in server: servlets at http://127.0.0.1:" + settings.getProperty("httpPort")
				+ "/servlet/, feed at 127.0.0.1:" + settings.getProperty("feedPort"));
	}

	/** Loads the data files, resets all state and starts the HTTP server and the feed in this JVM. */
	public static synchronized void start(String dataDir) {
		stop();
		try {
			load(dataDir);
			Orders.reset();
			InetAddress local = InetAddress.getByName("127.0.0.1");
			http = HttpServer.create(new InetSocketAddress(local, Integer.parseInt(settings.getProperty("httpPort"))), 0);
			http.createContext("/", StandInServer::serve);
			http.createContext("/images/", StandInServer::image);
			http.start();
			feed = new ServerSocket(Integer.parseInt(settings.getProperty("feedPort")), 50, local);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		new Thread(StandInServer::accept, "feed-accept").start();
		int millis = Integer.parseInt(settings.getProperty("tickMillis"));
		timer = Executors.newSingleThreadScheduledExecutor();
		timer.scheduleAtFixedRate(StandInServer::tick, millis, millis, TimeUnit.MILLISECONDS);
	}

	private static void load(String dataDir) throws IOException {
		settings = new Properties();
		try (FileReader r = new FileReader(Path.of(dataDir, "server.properties").toFile())) {
			settings.load(r);
		}
		settings.setProperty("dataDir", dataDir);   // where Orders finds holdings.csv
		scrips = new Vector<>();
		for (String line : lines(dataDir, "scrips.csv"))
			scrips.add(new Scrip(line));
		indices = new Vector<>();
		for (String line : lines(dataDir, "indices.csv"))
			indices.add(new Index(line.split(",")));
		news = lines(dataDir, "news.txt");
		watchNames = new Hashtable<>();
		watches = new Hashtable<>();
		for (String line : lines(dataDir, "watches.txt")) {
			String[] f = line.split("\\|");
			Vector<Scrip> list = new Vector<>();
			for (String key : f[2].split(",")) {
				String[] k = key.trim().split(":");
				Scrip s = scrip(k[0], k[1]);
				if (s == null)
					throw new IOException("watches.txt: no scrip " + key);
				list.add(s);
			}
			watchNames.computeIfAbsent(f[0], c -> new Vector<>()).add(f[1]);
			watches.put(f[0] + "|" + f[1], list);
		}
		clientSettings = new Hashtable<>();
		logs = new Hashtable<>();
	}

	/** Closes the HTTP server, the feed socket and all feed connections. */
	public static synchronized void stop() {
		if (http == null)
			return;
		http.stop(0);
		timer.shutdownNow();
		try {
			feed.close();
		} catch (IOException e) {
		}
		for (Conn c : conns.toArray(new Conn[0]))
			c.close();
		http = null;
	}

	/** exchange: short name or segment code; key: token or trading symbol. */
	public static Scrip scrip(String exchange, String key) {
		String exch = Scrip.exchange(exchange);
		for (Scrip s : scrips)
			if (s.exchange.equals(exch) && (s.token.equals(key) || s.symbol.equalsIgnoreCase(key)))
				return s;
		return null;
	}

	public static Vector scrips() {
		return scrips;
	}

	/** Sends message code to every feed connection of clntid. */
	public static void push(String clntid, int code, Object obj) {
		for (Conn c : conns.toArray(new Conn[0]))
			if (clntid.equals(c.clntid))
				try {
					c.send(code, obj);
				} catch (IOException e) {
					c.close();
				}
	}

	/** A line for the client's log book (NESTLogIntermediet). */
	public static void log(String clntid, String line) {
		logs.computeIfAbsent(clntid, c -> new Vector<>()).add(new SimpleDateFormat("HH:mm:ss").format(new Date()) + "  " + line);
		System.out.println("[" + clntid + "] " + line);
	}

	private static Vector<String> lines(String dir, String file) throws IOException {
		Vector<String> v = new Vector<>();
		for (String line : Files.readAllLines(Path.of(dir, file)))
			if (!line.isBlank() && !line.startsWith("#"))
				v.add(line.trim());
		return v;
	}

	// ---------------------------------------------------------------- servlets

	/** Any path ending in /<Name> is servlet <Name>: one serialized object in, one out. */
	private static void serve(HttpExchange x) throws IOException {
		String path = x.getRequestURI().getPath();
		String name = path.substring(path.lastIndexOf('/') + 1);
		Object reply;
		try (ObjectInputStream in = new ObjectInputStream(x.getRequestBody())) {
			Object request = in.readObject();
			reply = Orders.handle(name, request);
			if (reply == null)
				reply = servlet(name, request);
		} catch (Exception e) {
			e.printStackTrace();
			x.sendResponseHeaders(500, -1);
			x.close();
			return;
		}
		if (reply == null) {
			System.out.println("No servlet " + name);
			x.sendResponseHeaders(404, -1);
			x.close();
			return;
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(reply);
		}
		x.getResponseHeaders().set("Content-Type", "application/x-java-serialized-object");
		x.sendResponseHeaders(200, bytes.size());
		try (OutputStream out = x.getResponseBody()) {
			bytes.writeTo(out);
		}
	}

	/** The page's images (its ImagePath), from the data folder's images/. */
	private static void image(HttpExchange x) throws IOException {
		Path file = Path.of(settings.getProperty("dataDir"), "images", Path.of(x.getRequestURI().getPath()).getFileName().toString());
		if (!Files.isRegularFile(file)) {
			x.sendResponseHeaders(404, -1);
			x.close();
			return;
		}
		x.sendResponseHeaders(200, Files.size(file));
		try (OutputStream out = x.getResponseBody()) {
			Files.copy(file, out);
		}
	}

	private static Object servlet(String name, Object request) {
		Vector<?> v = (Vector<?>) request;
		String clnt = (String) v.get(0);
		switch (name) {
		case "NESTGetColumns": {   // [clntid, "QUOTE"]
			String saved = clientSettings.get(clnt + "|" + v.get(1));
			return new Vector<>(List.of(saved == null ? "NODATA" : saved));
		}
		case "NESTSetColumns":              // [clntid, "QUOTE", "Name=width|..."]
		case "NESTSetGridColourSettings":   // [clntid, "FONT" or "COLOR", settings]
			clientSettings.put(clnt + "|" + v.get(1), (String) v.get(2));
			log(clnt, v.get(1) + " settings saved");
			return "SUCCESS";
		case "NESTSaveMarketWatch":   // [clntid, "<mw>|seg|scripNo,seg|scripNo,...,", <mw>]
			return saveWatch(clnt, (String) v.get(1));
		case "NESTDelScripApplet": {  // [clntid, mw, segCode, scripNo]
			Vector<Scrip> list = watches.get(clnt + "|" + v.get(1));
			Scrip s = v.size() > 3 ? scrip((String) v.get(2), (String) v.get(3)) : null;
			if (list == null || s == null || !list.remove(s))
				return "Scrip not in market watch " + v.get(1);
			log(clnt, s.symbol + " (" + s.exchange + ") deleted from market watch " + v.get(1));
			return "SUCCESS";
		}
		case "AddScrip":              // [clntid, mw, exchange, trading symbol or token]
			return addScrip(clnt, (String) v.get(1), (String) v.get(2), (String) v.get(3));
		case "NESTLogIntermediet":    // [clntid]
			return new Vector<>(logs.getOrDefault(clnt, new Vector<>()));
		case "NESTGetNewsLogInter":   // [clntid, ACID]; element 0 is shown on top
			return news.isEmpty() ? new Vector<>(List.of("NODATA")) : new Vector<>(news);
		case "NESTWriteAppletLogs":   // [clntid, MWServerIp, MWServerPort, RouterIp, RouterPort, connectType, addr, exception]
			System.err.println("Applet log from " + clnt + ": " + v);
			log(clnt, "Feed connection to " + v.get(1) + ":" + v.get(2) + " failed: " + v.get(7));
			return "SUCCESS";
		default:
			return null;
		}
	}

	private static String saveWatch(String clnt, String payload) {
		int bar = payload.indexOf('|');
		String mw = payload.substring(0, bar);
		Vector<Scrip> list = new Vector<>();
		for (String entry : payload.substring(bar + 1).split(",")) {
			String[] f = entry.split("\\|");
			Scrip s = f.length == 2 ? scrip(f[0], f[1]) : null;
			if (s != null)
				list.add(s);
		}
		Vector<String> names = watchNames.computeIfAbsent(clnt, c -> new Vector<>());
		if (!names.contains(mw))
			names.add(mw);
		watches.put(clnt + "|" + mw, list);
		log(clnt, "Market watch " + mw + " saved with " + list.size() + " scrips");
		return "SUCCESS";
	}

	private static String addScrip(String clnt, String mw, String exchange, String key) {
		Vector<Scrip> list = watches.get(clnt + "|" + mw);
		Scrip s = scrip(exchange, key);
		if (list == null)
			return "No market watch " + mw;
		if (s == null)
			return "No scrip " + key + " on " + exchange;
		if (list.contains(s))
			return s.symbol + " is already in " + mw;
		list.add(s);
		log(clnt, s.symbol + " (" + s.exchange + ") added to market watch " + mw);
		for (Conn c : conns.toArray(new Conn[0]))
			if (clnt.equals(c.clntid) && mw.equals(c.watch))
				try {
					c.add(s);
				} catch (IOException e) {
					c.close();
				}
		return "SUCCESS";
	}

	// ---------------------------------------------------------------- feed

	private static void accept() {
		try {
			while (true) {
				Conn c = new Conn(feed.accept());
				conns.add(c);
				c.start();
			}
		} catch (IOException e) {
			// the feed socket was closed by stop()
		}
	}

	/** Every tickMillis: all prices and indices move, then each connection gets its ticks. */
	private static void tick() {
		try {
			for (Scrip s : scrips) {
				s.move();
				Orders.tick(s);
			}
			for (Index i : indices)
				i.move();
			boolean keepAlive = ++ticks % Integer.parseInt(settings.getProperty("keepAliveEvery")) == 0;
			for (Conn c : conns.toArray(new Conn[0]))
				try {
					c.tick(keepAlive);
				} catch (IOException e) {
					c.close();
				}
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	/** An index of indices.csv (name,symbol,segment,close,value) and its value on the feed. */
	private static class Index {
		final String name, symbol, segment;
		final double close;
		double value;

		Index(String[] f) {
			name = f[0];
			symbol = f[1];
			segment = f[2];
			close = Double.parseDouble(f[3]);
			value = Double.parseDouble(f[4]);
		}

		void move() {
			value = Math.round(value * (1 + (RANDOM.nextDouble() - 0.5) / 1000) * 100) / 100.0;
		}

		CIndexStruct struct() {
			CIndexStruct c = new CIndexStruct();
			c.s_INDEX_NAME = name;
			c.s_SYMBOL = symbol;
			c.s_EXCH_SEG = segment;
			return c;
		}

		CSensexInfo info() {
			CSensexInfo c = new CSensexInfo();
			c.oName = name;
			c.oToken = name;
			c.iValue = (int) Math.round(value * 100);
			c.iCloseIndex = (int) Math.round(close * 100);
			return c;
		}
	}

	/** One feed connection. All writes go through the synchronized send; request handling and ticks hold the same lock. */
	private static class Conn extends Thread {
		final Socket socket;
		final ObjectOutputStream out;
		String clntid, watch;
		Vector<Scrip> rows = new Vector<>();                      // the client's rows, as last sent (0, 5)
		final Vector<Index> subscribed = new Vector<>();          // 451 / 452
		final Hashtable<Integer, Scrip> depth = new Hashtable<>();  // depth code -> scrip

		Conn(Socket socket) throws IOException {
			super("feed-" + socket.getPort());
			this.socket = socket;
			out = new ObjectOutputStream(socket.getOutputStream());
			out.flush();   // the client waits for the stream header before it sends its login
		}

		@Override
		public void run() {
			try (ObjectInputStream in = new ObjectInputStream(socket.getInputStream())) {
				while (true) {
					Object request;
					try {
						request = in.readObject();
					} catch (OptionalDataException e) {
						in.readBoolean();   // the client's answer to a keepalive (7)
						continue;
					}
					if (!request((CServerRequest) request))
						break;
				}
			} catch (Exception e) {
				// the client went away or stop() closed the socket
			}
			close();
		}

		void close() {
			conns.remove(this);
			try {
				socket.close();
			} catch (IOException e) {
			}
		}

		synchronized void send(int code, Object obj) throws IOException {
			CStreamData d = new CStreamData();
			d.iMsgCode = code;
			d.oStreamObj = obj;
			out.writeObject(d);
			out.reset();
			out.flush();
		}

		/** Answers one request; false ends the session. */
		synchronized boolean request(CServerRequest r) throws IOException {
			int code = r.iReqType;
			switch (code) {
			case 0:
				login(r.oAccountId, r.sPortfolio);
				break;
			case 461:
				log(clntid, "Logged out of the feed");
				return false;
			case 463:
				watch(r.sPortfolio);
				break;
			case 451:
			case 452:
				for (Index i : indices)
					if (i.symbol.equals(r.sPortfolio) && i.segment.equals(r.sExchange)) {
						subscribed.remove(i);
						if (code == 451) {
							subscribed.add(i);
							send(2, i.info());
						}
					}
				break;
			default:
				if (DEPTH.containsKey(code)) {
					Scrip s = scrip(DEPTH.get(code), r.sPortfolio);
					if (s != null) {
						depth.put(code, s);
						send(code, depthObject(code, s));
					}
				} else if (DEPTH.containsKey(code - 1)) {
					Scrip s = depth.get(code - 1);
					if (s != null && s.token.equals(r.sPortfolio))
						depth.remove(code - 1);
				}
			}
			return true;
		}

		private void login(String clnt, String portfolio) throws IOException {
			clntid = clnt;
			log(clnt, "Logged in to the feed");
			for (Conn c : new Vector<>(conns))
				if (c != this && clnt.equals(c.clntid)) {   // this login takes over: the older session expires
					cProIdResponse taken = new cProIdResponse();
					taken.sNewUser = clnt;
					taken.sProcId = getName();
					taken.sSource = socket.getInetAddress().getHostAddress();
					try {
						c.send(151, taken);
					} catch (IOException e) {
						// that session has gone already
					}
				}
			Vector<String> names = watchNames.computeIfAbsent(clnt, c -> new Vector<>(List.of(portfolio)));
			send(462, new Vector<>(names));
			watch(names.contains(portfolio) ? portfolio : names.get(0));
			Vector<CIndexStruct> list = new Vector<>();
			for (Index i : indices)
				list.add(i.struct());
			send(450, list);
			String status = settings.getProperty("marketStatus");
			for (String seg : Scrip.SEGMENTS) {
				CMarketStat m = new CMarketStat();
				m.sExch = seg;
				m.sNse = m.sBse = m.sNfo = m.sNcdex = m.sMcx = m.sCfo = m.sNmce = m.sIcx = m.sDgcx = status;
				send(10, m);
			}
			send(4, new Date());
			if (!news.isEmpty())
				send(11, news.get(0));   // the newest admin message, as broadcast to those logging in
		}

		/** Makes mw the current watch and sends its scrips (message 0). */
		private void watch(String mw) throws IOException {
			watch = mw;
			rows = new Vector<>(watches.getOrDefault(clntid + "|" + mw, new Vector<>()));
			Object[] infos = new Object[rows.size()];
			for (int i = 0; i < infos.length; i++)
				infos[i] = rows.get(i).info(false);
			send(0, infos);
			log(clntid, "Market watch " + mw + " opened (" + rows.size() + " scrips)");
		}

		/** Appends a scrip to the client's table (message 5). */
		synchronized void add(Scrip s) throws IOException {
			rows.add(s);
			send(5, s.info(true));
		}

		synchronized void tick(boolean keepAlive) throws IOException {
			for (Scrip s : rows)
				send(1, s.touchLine());
			for (Index i : subscribed)
				send(2, i.info());
			for (Map.Entry<Integer, Scrip> e : depth.entrySet())
				send(e.getKey(), depthObject(e.getKey(), e.getValue()));
			send(4, new Date());
			if (keepAlive)
				send(7, null);
		}

		private static Object depthObject(int code, Scrip s) {
			return code == 500 ? s.mbaQty() : code == 502 ? s.mbaValue() : s.depth();
		}
	}
}
