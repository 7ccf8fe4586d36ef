/*
 * Stands in for the order-routing servers behind the order servlets: order entry, order book,
 * order history, modify, cancel, cover-order exit, trade book, positions and their conversion,
 * holdings and the transaction password. Every reply is computed from the requests received, the
 * scrip master (StandInServer.scrips) and the account's holdings (holdings.csv). A market order
 * fills at once at the scrip's last price; limit and stop-loss orders fill when the last price
 * crosses them (tick); after-market orders wait. Each order event is pushed to the client's feed
 * as message 6.
 */
package server;

import com.cyvitia.mw.classes.CLogResponse;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Locale;
import java.util.Vector;

public class Orders {

	// Stop-loss range of a cover order, per cent of the last price
	static final double CO_PERCENT = 3;
	static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss");
	static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");
	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");

	static class Order {
		String no, acid, clntid, exch, symbol, side, validity, type, product, gtd, status, date, time;
		String exchNo = "", exchTime = "", symOrd = "";	// symOrd: a cover order's stop-loss leg holds its entry's number
		Scrip s;
		int qty, filled, disc, reqId = 1;
		double price, trigger, avg, ref;	// ref: the last price when placed
		boolean amo;
		Vector history = new Vector();
	}

	static class Position {
		String acid, product;
		Scrip s;
		int buyQty, sellQty;
		double buyAmt, sellAmt;
	}

	static Vector orders = new Vector();	// Order, oldest first
	static Vector trades = new Vector();	// trade-book rows (Vector of Strings), [14] the account
	static Vector positions = new Vector();	// Position, one per account, scrip and product
	static Vector holdings = new Vector();	// String[] lines of holdings.csv
	static int lastOrderNo, lastTradeNo;

	public static synchronized void reset() {
		orders.clear();
		trades.clear();
		positions.clear();
		holdings.clear();
		lastOrderNo = 1000;
		lastTradeNo = 5000;
		String dir = StandInServer.settings.getProperty("dataDir", "stubs/data");
		try (BufferedReader in = new BufferedReader(new FileReader(dir + "/holdings.csv"))) {
			for (String line; (line = in.readLine()) != null; )
				if (!line.startsWith("#") && !line.isBlank())
					holdings.add(line.trim().split("\\s*,\\s*"));
		} catch (IOException e) {
			System.out.println("Orders: no holdings: " + e);
		}
	}

	public static synchronized Object handle(String servlet, Object request) {
		Vector v = request instanceof Vector ? (Vector) request : new Vector();
		switch (servlet) {
		case "NESTOMCheckTransPwdIntermediate":	// "clntid|password"
			String password = String.valueOf(request).substring(String.valueOf(request).indexOf('|') + 1);
			return password.equals(StandInServer.settings.getProperty("txnPassword")) ? "Ok" : "Invalid transaction password";
		case "NESTGetMrvTickCktLimit":
			return limits(StandInServer.scrip(str(v, 0), str(v, 1)));
		case "NESTGetOMScripsIntermediet":
			return search(str(v, 0), str(v, 1));
		case "NESTPlaceOrderIntermediet":
			return place(v, false);
		case "NESTPlaceAMOrderIntermediet":
			return place(v, true);
		case "NESTOrderModifyIntermediet":
			return modify(v, false);
		case "NESTAMOrderModifyIntermediet":
			return modify(v, true);
		case "NESTOrderCancelIntermediet":
			return cancel(order(str(v, 1)), false);
		case "NESTAMOrderCancelIntermediet":
			return cancel(order(str(v, 1)), true);
		case "NESTExitOrderIntermediet":
			return exit(order(str(v, 1)));
		case "NESTOrderIntermediet":
			return orderBook(str(v, 3), str(v, 1), v.size() > 2 ? v.get(2) : null);
		case "NESTGetOrderHistoryIntermediet":
			Order o = order(str(v, 1));
			return o == null ? new Vector() : new Vector(o.history);
		case "NESTGetOrderDataIntermediet":
			return orderData(order(str(v, 1)));
		case "NESTTradeIntermediet":
			return tradeBook(str(v, 3), str(v, 1), v.size() > 2 ? v.get(2) : null);
		case "NESTOMPositionConversionInter":
			return convertTrade(v);
		case "NESTPositionIntermediet":
			return positionBook(str(v, 1), str(v, 0), str(v, 3));
		case "NESTPartialPositionConvIntermediate":
			return convertPosition(v);
		case "NESTHoldingIntermediet":
			return holdingRows(str(v, 0));
		default:
			return null;
		}
	}

	/** After each price move of s: open limit and stop-loss orders of s that the price crosses fill or trigger. */
	public static synchronized void tick(Scrip s) {
		for (int i = 0, n = orders.size(); i < n; i++) {
			Order o = (Order) orders.get(i);
			if (o.s == s && (o.status.equals("Open") || o.status.equals("trigger pending")))
				match(o);
		}
	}

	// [tick, upper circuit, lower circuit, decimals, cover-order %], "NO_DATA" where none
	static Vector limits(Scrip s) {
		if (s == null)
			return strings("NO_DATA", "NO_DATA", "NO_DATA", "NO_DATA", "NO_DATA");
		boolean circuit = s.upper > 0 && s.lower > 0;
		return strings(s.tick > 0 ? fmt(s, s.tick) : "NO_DATA", circuit ? fmt(s, s.upper) : "NO_DATA",
				circuit ? fmt(s, s.lower) : "NO_DATA", "" + s.precision, "" + CO_PERCENT);
	}

	// Basket search: [trading symbols, board lots] of the exchange's scrips whose symbol holds text
	static Vector search(String exch, String text) {
		Vector symbols = new Vector(), lots = new Vector();
		for (Object x : StandInServer.scrips()) {
			Scrip s = (Scrip) x;
			if (s.exchange.equals(exch) && s.symbol.toUpperCase().contains(text.toUpperCase())) {
				symbols.add(s.symbol);
				lots.add("" + s.lot);
			}
		}
		Vector reply = new Vector();
		reply.add(symbols);
		reply.add(lots);
		return reply;
	}

	// Order window: Vector(16) with [11] a Boolean and the cover-order trigger in [15]; basket: 13 Strings
	static String place(Vector v, boolean amoServlet) {
		Order o = new Order();
		o.exch = str(v, 0);
		o.symbol = str(v, 1);
		o.acid = str(v, 2);
		o.side = str(v, 3).startsWith("B") ? "BUY" : "SELL";
		o.validity = str(v, 4);
		o.qty = (int) num(v, 5);
		o.price = num(v, 6);
		o.type = str(v, 7);
		o.trigger = num(v, 8);
		o.disc = (int) num(v, 9);
		o.clntid = str(v, 10);
		o.amo = amoServlet || !Boolean.parseBoolean(str(v, 11));
		o.product = str(v, 12);
		o.gtd = str(v, 13);
		if (o.product.equals("CO"))
			o.trigger = num(v, 15);
		o.s = StandInServer.scrip(o.exch, o.symbol);
		String error = check(o.s, o.side, o.type, o.product, o.qty, o.price, o.trigger);
		if (error != null)
			return amoServlet ? "0-rejected-" + error.replace('-', ' ') : "API : " + error;
		o.ref = ltp(o.s);
		add(o);
		record(o, "put order req received");
		if (o.amo) {
			event(o, "AMO req received", null);
		} else {
			o.exchNo = "" + (1100000000000000L + Long.parseLong(o.no));
			route(o);
		}
		return amoServlet ? o.no + "-" + o.status + "-NO_DATA" : o.no;
	}

	// Why the exchange would refuse the order, or null
	static String check(Scrip s, String side, String type, String product, int qty, double price, double trigger) {
		if (s == null)
			return "Invalid scrip";
		if (qty <= 0 || qty % Math.max(1, s.lot) != 0)
			return "Quantity should be a multiple of the board lot " + s.lot;
		String error = null;
		if (type.equals("Limit") || type.equals("SL-L"))
			error = checkPrice(s, price, "Price");
		if (error == null && (type.startsWith("SL") || product.equals("CO")))
			error = checkPrice(s, trigger, "Trigger price");
		if (error == null && type.equals("SL-L") && (side.equals("BUY") ? trigger > price : trigger < price))
			error = "Trigger price should be " + (side.equals("BUY") ? "at or below" : "at or above") + " the price";
		return error;
	}

	static String checkPrice(Scrip s, double p, String what) {
		if (p <= 0)
			return what + " should be above 0";
		if (s.tick > 0 && Math.abs(p / s.tick - Math.round(p / s.tick)) > 1e-6)
			return what + " should be a multiple of the tick size " + fmt(s, s.tick);
		if (s.upper > 0 && s.lower > 0 && (p > s.upper || p < s.lower))
			return what + " should be within the circuit limits " + fmt(s, s.lower) + " to " + fmt(s, s.upper);
		return null;
	}

	// Numbers the order and books it
	static void add(Order o) {
		o.no = "" + (++lastOrderNo);
		o.date = LocalDateTime.now().format(DATE);
		o.time = LocalDateTime.now().format(STAMP);
		orders.add(o);
	}

	static Order order(String no) {
		for (Object x : orders)
			if (((Order) x).no.equals(no))
				return (Order) x;
		return null;
	}

	// Puts an order on the market: it fills (or triggers) at once when the last price allows, else waits
	static void route(Order o) {
		o.status = o.type.startsWith("SL") ? "trigger pending" : "Open";
		if (!match(o))
			event(o, o.validity.equals("IOC") ? "cancelled" : o.status, null);
	}

	// Fills or triggers the order when the last price crosses its price or trigger; true when it did
	static boolean match(Order o) {
		double ltp = ltp(o.s);
		boolean buy = o.side.equals("BUY");
		if (o.status.equals("trigger pending")) {
			if (buy ? ltp < o.trigger : ltp > o.trigger)
				return false;
			if (o.type.equals("SL-L") && (buy ? o.price < ltp : o.price > ltp)) {
				event(o, "Open", null);	// triggered, now a limit order
				return true;
			}
		} else if (!o.type.equals("Market") && (buy ? o.price < ltp : o.price > ltp)) {
			return false;
		}
		fill(o, ltp);
		return true;
	}

	static void fill(Order o, double price) {
		o.filled = o.qty;
		o.avg = price;
		LocalDateTime now = LocalDateTime.now();
		Vector trade = strings(o.no, "" + (++lastTradeNo), now.format(TIME), o.symbol, o.s.series, o.exch, o.type, o.product,
				o.side, fmt(o.s, o.price), fmt(o.s, price), "" + o.qty, fmt(o.qty * price), o.exchNo, o.acid, option(o.s),
				strike(o.s), expiry(o.s), o.s.token, "1", "C", "" + o.qty, now.format(DATE), now.format(TIME), "" + o.qty,
				o.validity, "" + o.reqId);
		trades.add(trade);
		book(position(o.acid, o.s, o.product), o.side, o.qty, o.qty * price);
		event(o, "complete", trade);
		if (o.product.equals("CO") && o.symOrd.equals("")) {	// the entry filled: its stop-loss leg waits
			Order leg = new Order();
			leg.acid = o.acid;
			leg.clntid = o.clntid;
			leg.exch = o.exch;
			leg.symbol = o.symbol;
			leg.s = o.s;
			leg.side = o.side.equals("BUY") ? "SELL" : "BUY";
			leg.validity = o.validity;
			leg.type = "SL-M";
			leg.product = "CO";
			leg.gtd = "";
			leg.qty = o.qty;
			leg.trigger = o.trigger;
			leg.ref = o.ref;
			leg.symOrd = o.no;
			add(leg);
			leg.exchNo = "" + (1100000000000000L + Long.parseLong(leg.no));
			record(leg, "put order req received");
			route(leg);
		}
	}

	// Adds the order's state, as it now stands, to its history (the rows of NESTGetOrderHistoryIntermediet)
	static void record(Order o, String status) {
		o.status = status;
		if (!o.amo)
			o.exchTime = LocalDateTime.now().format(STAMP);
		o.history.add(strings(status, o.type, "" + o.reqId, LocalDateTime.now().format(STAMP), o.symbol, o.s.series, "RL",
				o.side, o.product, o.validity, fmt(o.s, o.price), fmt(o.s, o.trigger), "" + o.qty, "" + pending(o),
				"" + o.filled, "" + o.disc, o.exchTime, o.exch, o.exchNo, o.acid));
	}

	// Records an order event and pushes it to the client as message 6 (an open order book refreshes on it)
	static void event(Order o, String status, Vector trade) {
		record(o, status);
		CLogResponse log = new CLogResponse();
		log.sAccountId = o.clntid;
		log.sNestOrderNo = o.no;
		log.sNestOrderReqId = "" + o.reqId;
		log.sTradingSymbol = o.symbol;
		log.sExchnage = o.exch;
		log.sPriceType = o.type;
		log.sTransactionType = o.side;
		log.Qty = "" + o.qty;
		log.Price = fmt(o.s, o.price);
		log.sOrderDuration = o.validity;
		log.sDiscQty = "" + o.disc;
		log.sTrigPrice = fmt(o.s, o.trigger);
		log.sFillsize = trade == null ? "0" : (String) trade.get(11);
		log.sFillPrice = trade == null ? "0" : (String) trade.get(10);
		log.sProduct = o.product;
		log.sCustomerFirm = "C";
		log.sBoe = LocalDateTime.now().format(STAMP);
		log.sStatus = status;
		log.sFillId = trade == null ? "" : (String) trade.get(1);
		StandInServer.push(o.clntid, 6, log);
		StandInServer.log(o.clntid, "Order " + o.no + " " + o.side + " " + o.qty + " " + o.symbol + " (" + o.exch + ") " + o.type
				+ " @ " + log.Price + ": " + status + (trade == null ? "" : ", trade " + log.sFillId + " at " + log.sFillPrice));
	}

	static int pending(Order o) {
		return o.status.equals("cancelled") ? 0 : o.qty - o.filled;
	}

	// Whether the regular (amo false) or the AMO servlets may still modify or cancel the order
	static boolean modifiable(Order o, boolean amo) {
		return o.amo == amo && (amo ? o.status.endsWith("AMO req received")
				: o.status.equals("Open") || o.status.equals("trigger pending"));
	}

	// [orderNo, price, orderType, qty (pending), validity, trigger, clntid, ACID, discQty, side, exch, symbol, reqId, filled, GTD, product]
	static String modify(Vector v, boolean amo) {
		Order o = order(str(v, 0));
		if (o == null)
			return "API : Order " + str(v, 0) + " not found";
		if (!modifiable(o, amo))
			return "API : Order " + o.no + " is " + o.status + " and cannot be modified";
		int qty = o.filled + (int) num(v, 3);
		String error = check(o.s, o.side, str(v, 2), str(v, 15), qty, num(v, 1), num(v, 5));
		if (error != null)
			return "API : " + error;
		o.price = num(v, 1);
		o.type = str(v, 2);
		o.qty = qty;
		o.validity = str(v, 4);
		o.trigger = num(v, 5);
		o.disc = (int) num(v, 8);
		o.gtd = str(v, 14);
		o.product = str(v, 15);
		o.reqId++;
		if (amo) {
			event(o, "modify AMO req received", null);
		} else {
			record(o, "modify order req received");
			route(o);
		}
		return "Order " + o.no + " modified";
	}

	static String cancel(Order o, boolean amo) {
		if (o == null)
			return "Order not found";
		if (!modifiable(o, amo))
			return "Order " + o.no + " is " + o.status + " and cannot be cancelled";
		event(o, "cancelled", null);
		return "Order " + o.no + " cancelled";
	}

	// Cover-order exit: an entry still open is cancelled; else the stop-loss leg is closed at the market
	static String exit(Order o) {
		if (o == null || !o.product.equals("CO"))
			return "Not a cover order";
		Order entry = o.symOrd.equals("") ? o : order(o.symOrd);
		if (entry.status.equals("Open")) {
			event(entry, "cancelled", null);
			return "Cover order " + entry.no + " cancelled";
		}
		for (Object x : orders) {
			Order leg = (Order) x;
			if (leg.symOrd.equals(entry.no) && leg.status.equals("trigger pending")) {
				leg.type = "Market";
				leg.reqId++;
				fill(leg, ltp(leg.s));
				return "Cover order " + entry.no + " exited at " + fmt(leg.s, leg.avg);
			}
		}
		return "Cover order " + entry.no + " is already closed";
	}

	// Rows of at least 32 Strings, newest first (the order book servlet's layout)
	static Vector orderBook(String acid, String exch, Object exchanges) {
		Vector rows = new Vector();
		for (Object x : orders) {
			Order o = (Order) x;
			if (o.acid.equals(acid) && wanted(o.exch, exch, exchanges))
				rows.add(0, strings(o.no, o.status, "", o.symbol, o.s.series, "RL", o.side, o.product, fmt(o.s, o.price),
						fmt(o.s, o.trigger), "" + o.qty, "" + pending(o), "" + o.filled, "" + o.disc, o.exchNo, o.time, o.exch,
						option(o.s), strike(o.s), expiry(o.s), "" + o.reqId, o.clntid, o.type, o.validity, "", "NA", "", o.gtd,
						fmt(o.qty * (o.filled > 0 ? o.avg : o.price)), "", o.exchTime, o.symOrd));
		}
		return rows;
	}

	// Whether an exchange is the one asked for; "ALL" means any of the client's exchanges
	static boolean wanted(String exch, String asked, Object exchanges) {
		if (!asked.equals("ALL"))
			return asked.equals(exch);
		return !(exchanges instanceof Vector) || ((Vector) exchanges).contains(exch);
	}

	// [symbol, type, qty, price, disc, trigger, product, validity, exch, no, filled, token, reqId, date, lot, CO fraction, reference price]
	static Vector orderData(Order o) {
		if (o == null)
			return new Vector();
		return strings(o.symbol, o.type, "" + o.qty, fmt(o.s, o.price), "" + o.disc, fmt(o.s, o.trigger), o.product,
				o.validity, o.exch, o.no, "" + o.filled, o.s.token, "" + o.reqId, o.date, "" + o.s.lot, "" + CO_PERCENT / 100,
				fmt(o.s, o.ref));
	}

	static Vector tradeBook(String acid, String exch, Object exchanges) {
		Vector rows = new Vector();
		for (Object x : trades) {
			Vector t = (Vector) x;
			if (t.get(14).equals(acid) && wanted((String) t.get(5), exch, exchanges))
				rows.add(0, new Vector(t));
		}
		return rows;
	}

	static Position position(String acid, Scrip s, String product) {
		for (Object x : positions) {
			Position p = (Position) x;
			if (p.acid.equals(acid) && p.s == s && p.product.equals(product))
				return p;
		}
		Position p = new Position();
		p.acid = acid;
		p.s = s;
		p.product = product;
		positions.add(p);
		return p;
	}

	static void book(Position p, String side, int qty, double amount) {
		if (side.equals("BUY")) {
			p.buyQty += qty;
			p.buyAmt += amount;
		} else {
			p.sellQty += qty;
			p.sellAmt += amount;
		}
	}

	// Moves qty bought (or sold) at price from position p to product target; why not, or null
	static String move(Position p, String target, String side, int qty, double price) {
		if (target.equals(p.product) || target.equals(""))
			return "Choose a product other than " + p.product;
		if (target.equals("CNC") && !p.s.exchange.equals("NSE") && !p.s.exchange.equals("BSE"))
			return "CNC is for NSE and BSE only";
		int held = side.equals("BUY") ? p.buyQty : p.sellQty;
		if (qty <= 0 || qty > held)
			return "Quantity should be between 1 and " + held;
		book(p, side, -qty, -qty * price);
		book(position(p.acid, p.s, target), side, qty, qty * price);
		return null;
	}

	// Trade book: [clntid, ACID, orderNo, tradeNo, exch, token, side, product, qty, tradePrice, ..., targetProduct at 20]
	static Vector convertTrade(Vector v) {
		for (Object x : trades) {
			Vector t = (Vector) x;
			if (t.get(0).equals(str(v, 2)) && t.get(1).equals(str(v, 3)) && t.get(14).equals(str(v, 1))) {
				Scrip s = StandInServer.scrip((String) t.get(5), (String) t.get(18));
				String error = move(position(str(v, 1), s, (String) t.get(7)), str(v, 20), (String) t.get(8),
						Integer.parseInt((String) t.get(11)), Double.parseDouble((String) t.get(10)));
				if (error != null)
					return strings("NOT_OK", error);
				t.set(7, str(v, 20));
				return strings("OK");
			}
		}
		return strings("NOT_OK", "Trade " + str(v, 3) + " not found");
	}

	// Position book: [clntid, ACID, broker, branch, exch, symbol, B/S, ..., product at 12, target, netQty, qty, BUY/SELL]
	static Vector convertPosition(Vector v) {
		Scrip s = StandInServer.scrip(str(v, 4), str(v, 5));
		if (s == null)
			return strings("NOT_OK", "Invalid scrip");
		String side = str(v, 16).equals("BUY") || str(v, 16).equals("SELL") ? str(v, 16) : str(v, 6).equals("B") ? "BUY" : "SELL";
		Position p = position(str(v, 1), s, str(v, 12));
		double avg = side.equals("BUY") ? p.buyAmt / Math.max(1, p.buyQty) : p.sellAmt / Math.max(1, p.sellQty);
		String error = move(p, str(v, 13), side, (int) num(v, 15), avg);
		return error == null ? strings("OK") : strings("NOT_OK", error);
	}

	// ["NO_DATA"] or [marker, rows of 18 Strings..., buy total, sell total, net total]. No earlier
	// sessions are kept, so the day-wise and the net-wise books are the same.
	static Vector positionBook(String acid, String exch, String product) {
		Vector reply = strings("POSITIONS");
		double buy = 0, sell = 0;
		for (Object x : positions) {
			Position p = (Position) x;
			if (!p.acid.equals(acid) || p.buyQty + p.sellQty == 0 || !(exch.equals("ALL") || exch.equals(p.s.exchange))
					|| !(product.equals("ALL") || product.equals(p.product)))
				continue;
			Scrip s = p.s;
			int net = p.buyQty - p.sellQty;
			double netAmt = p.sellAmt - p.buyAmt;
			reply.add(strings(s.symbol, s.series, s.exchange, "" + p.buyQty, fmt(s, p.buyAmt / Math.max(1, p.buyQty)),
					fmt(p.buyAmt), "" + p.sellQty, fmt(s, p.sellAmt / Math.max(1, p.sellQty)), fmt(p.sellAmt), p.product,
					s.expiry == 0 ? "" : s.series, expiry(s), option(s), strike(s), "" + net, fmt(netAmt),
					fmt(netAmt + net * ltp(s)), fmt(s, net == 0 ? 0 : -netAmt / net)));
			buy += p.buyAmt;
			sell += p.sellAmt;
		}
		if (reply.size() == 1)
			return strings("NO_DATA");
		reply.add(fmt(buy));
		reply.add(fmt(sell));
		reply.add(fmt(sell - buy));
		return reply;
	}

	// holdings.csv lines plus the day's delivery (CNC) trades on NSE and BSE, by underlying name
	static Vector holdingRows(String acid) {
		Vector lines = new Vector(holdings);
		for (Object x : positions) {
			Position p = (Position) x;
			if (p.acid.equals(acid) && p.product.equals("CNC") && !held(lines, p.s.name))
				lines.add(new String[] { p.s.name, "0", "0", "", "0" });
		}
		Vector rows = new Vector();
		for (Object x : lines) {
			String[] h = (String[]) x;	// name, qty, average price, collateral type, haircut %
			int qty = Integer.parseInt(h[1]), bought = 0, sold = 0;
			double cost = qty * Double.parseDouble(h[2]);
			for (Object y : positions) {
				Position p = (Position) y;
				if (p.acid.equals(acid) && p.product.equals("CNC") && p.s.name.equals(h[0])) {
					bought += p.buyQty;
					sold += p.sellQty;
					cost += p.buyAmt;
				}
			}
			qty += bought;
			Scrip nse = equity("NSE", h[0]), bse = equity("BSE", h[0]), any = nse != null ? nse : bse;
			if (any == null || qty == 0)
				continue;
			double nseLtp = nse == null ? 0 : ltp(nse), bseLtp = bse == null ? 0 : ltp(bse);
			int free = qty - sold;
			rows.add(strings(acid, any.token, any.series, h[0], "CNC", "" + qty, "" + bought, "" + sold, fmt(bseLtp),
					fmt(nseLtp), fmt(free * bseLtp), fmt(free * nseLtp), h[3], fmt(cost / qty), h[4], "CNC", "" + free, "0"));
		}
		return rows.isEmpty() ? strings("NO_DATA") : rows;
	}

	static boolean held(Vector lines, String name) {
		for (Object x : lines)
			if (((String[]) x)[0].equals(name))
				return true;
		return false;
	}

	static Scrip equity(String exch, String name) {
		for (Object x : StandInServer.scrips()) {
			Scrip s = (Scrip) x;
			if (s.exchange.equals(exch) && s.name.equals(name) && s.expiry == 0)
				return s;
		}
		return null;
	}

	static double ltp(Scrip s) {
		return s.ltp > 0 ? s.ltp : s.close;
	}

	static String option(Scrip s) {
		return s.optionType == null ? "" : s.optionType;
	}

	static String strike(Scrip s) {
		return s.strike > 0 ? fmt(s, s.strike) : "";
	}

	// dd-MM-yyyy (the modify window parses it); Scrip.expiry counts from 1980-01-01 plus one day
	static String expiry(Scrip s) {
		return s.expiry == 0 ? "" : LocalDateTime.of(1980, 1, 1, 0, 0).plusSeconds(s.expiry - 86400L).format(DATE);
	}

	static String fmt(Scrip s, double v) {
		return String.format(Locale.ROOT, "%." + (s.precision > 0 ? s.precision : 2) + "f", v);
	}

	static String fmt(double v) {
		return String.format(Locale.ROOT, "%.2f", v);
	}

	static String str(Vector v, int i) {
		return i < v.size() && v.get(i) != null ? v.get(i).toString().trim() : "";
	}

	static double num(Vector v, int i) {
		try {
			return Double.parseDouble(str(v, i));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static Vector strings(String... a) {
		return new Vector(Arrays.asList(a));
	}
}
