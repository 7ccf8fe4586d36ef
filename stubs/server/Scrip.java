/*
 * Stand-in for one contract of the exchanges' scrip master (one line of stubs/data/scrips.csv)
 * together with its market on the stand-in feed: the last price walks by the tick size inside the
 * circuit band, and the touchline, depth and MBA views the feed sends are built from that state.
 */
package server;

import com.cyvitia.mw.classes.CBestRates;
import com.cyvitia.mw.classes.CMbaQty;
import com.cyvitia.mw.classes.CMbaQtyInfo;
import com.cyvitia.mw.classes.CMbaValInfo;
import com.cyvitia.mw.classes.CMbaValue;
import com.cyvitia.mw.classes.CMboMbp;
import com.cyvitia.mw.classes.CMbpInfo;
import com.cyvitia.mw.classes.CScripInfo;
import com.cyvitia.mw.classes.CTouchLineInfo;

import java.time.LocalDate;
import java.util.Random;
import java.util.Vector;

public class Scrip {

	static final String[] EXCHANGES = { "NSE", "BSE", "NFO", "NCDEX", "MCX", "CDS", "NMCE", "ICEX", "DGCX" };
	static final String[] SEGMENTS = { "nse_cm", "bse_cm", "nse_fo", "ncx_fo", "mcx_fo", "cde_fo", "nmc_fo", "icx_fo", "dgx_fo" };
	private static final Random RANDOM = new Random();
	private static final long DAY_1980 = LocalDate.of(1980, 1, 1).toEpochDay();

	public String exchange;   // short name: NSE BSE NFO NCDEX MCX CDS NMCE ICEX DGCX
	public String segment;    // nse_cm bse_cm nse_fo ncx_fo mcx_fo cde_fo nmc_fo icx_fo dgx_fo
	public String token, symbol /*trading symbol*/, name /*underlying*/, series /*EQ etc., or instrument FUTSTK/OPTIDX/FUTCOM/FUTCUR...*/, optionType /*CE/PE/XX or ""*/;
	public int expiry;        // CScripInfo.iExpiryDate: seconds from 1980-01-01 plus one day, 0 for equities
	public double strike, tick, upper, lower; // circuit limits
	public int lot, precision;
	public boolean spread;    // a spread contract, ordered through the page's SPOrder
	public volatile double ltp, close;  // last price, previous close
	// the day's trading on the stand-in feed
	public double open, high, low, turnover;
	public int volume, lastQty, openInterest;
	// depth: quantity and number of orders of the five bids (0-4) and the five asks (5-9)
	public final int[] qty = new int[10], orders = new int[10];

	/** A line of scrips.csv: exchange,token,symbol,name,series,optionType,expiry,strike,lot,tick,band%,close,price,precision[,SP] */
	Scrip(String line) {
		String[] f = line.split(",", -1);
		exchange = f[0];
		segment = segment(exchange);
		token = f[1];
		symbol = f[2];
		name = f[3];
		series = f[4];
		optionType = f[5];
		expiry = f[6].isEmpty() ? 0 : (int) ((LocalDate.parse(f[6]).toEpochDay() - DAY_1980 + 1) * 86400);
		strike = f[7].isEmpty() ? 0 : Double.parseDouble(f[7]);
		lot = Integer.parseInt(f[8]);
		tick = Double.parseDouble(f[9]);
		precision = Integer.parseInt(f[13]);
		spread = f.length > 14 && f[14].equals("SP");
		close = Double.parseDouble(f[11]);
		double band = Double.parseDouble(f[10]) / 100;
		upper = round(close * (1 + band));
		lower = round(close * (1 - band));
		ltp = open = high = low = round(Double.parseDouble(f[12]));
		openInterest = expiry == 0 ? 0 : lot * 1000;
		move(0);
	}

	static String segment(String exchange) {
		for (int i = 0; i < EXCHANGES.length; i++)
			if (EXCHANGES[i].equals(exchange))
				return SEGMENTS[i];
		return exchange;
	}

	static String exchange(String segment) {
		for (int i = 0; i < SEGMENTS.length; i++)
			if (SEGMENTS[i].equals(segment))
				return EXCHANGES[i];
		return segment;
	}

	/** The price on this scrip's tick grid, with its precision. */
	public double round(double price) {
		double scale = Math.pow(10, precision);
		return Math.round(Math.round(price / tick) * tick * scale) / scale;
	}

	/** One feed tick: the price moves by up to 3 ticks (or stays), one trade is done and the depth is refreshed. */
	void move() {
		move(RANDOM.nextInt(7) - 3);
	}

	private void move(int ticks) {
		ltp = Math.min(upper, Math.max(lower, round(ltp + ticks * tick)));
		high = Math.max(high, ltp);
		low = Math.min(low, ltp);
		lastQty = lot * (1 + RANDOM.nextInt(10));
		volume += lastQty;
		turnover += lastQty * ltp;
		if (expiry != 0)
			openInterest = Math.max(0, openInterest + lot * (RANDOM.nextInt(5) - 2));
		for (int i = 0; i < 10; i++) {
			qty[i] = lot * (1 + RANDOM.nextInt(50));
			orders[i] = 1 + RANDOM.nextInt(qty[i] / lot);
		}
	}

	/** Depth level i: bids 0-4 below the last price, asks 5-9 above it, one tick apart. */
	public double price(int i) {
		return round(i < 5 ? ltp - (i + 1) * tick : ltp + (i - 4) * tick);
	}

	private int total(int from) {
		int sum = 0;
		for (int i = from; i < from + 5; i++)
			sum += qty[i];
		return sum;
	}

	/** The scrip as the market watch gets it; the portfolio (message 0) names the exchange by segment code, message 5 by short name. */
	CScripInfo info(boolean shortName) {
		CScripInfo c = new CScripInfo();
		c.bSubscribe = true;
		c.oExchange = shortName ? exchange : segment;
		c.oSymbol = expiry == 0 ? name : series;
		c.oScripNo = token;
		c.oScripName = name;
		c.iBoardLotQty = lot;
		c.sTradingSym = symbol;
		c.sSeries = series;
		c.iExpiryDate = expiry;
		c.iStrikePrice = (int) Math.round(strike * Math.pow(10, precision));
		c.sOptionType = optionType;
		c.shPrecision = (short) precision;
		if (spread)
			c.sContract_Id = "SP";
		return c;
	}

	CTouchLineInfo touchLine() {
		CTouchLineInfo t = new CTouchLineInfo();
		t.oScripNo = token;
		t.oExchange = exchange;
		t.bNetChgInd = (byte) (ltp < close ? '-' : '+');
		t.iBuyQty = qty[0];
		t.iSellQty = qty[5];
		t.iLTQty = lastQty;
		t.iCumTrade = volume;
		t.iOpenInterest = openInterest;
		t.iBuyRate = price(0);
		t.iSellRate = price(5);
		t.iLTRate = ltp;
		t.iCloseRate = close;
		t.iOpenRate = open;
		t.iHiRate = high;
		t.iLoRate = low;
		t.iNetChange = Math.round((ltp - close) * 10000 / close);
		t.lFeedTime = System.currentTimeMillis() / 1000;
		t.iTotalBuyQuantity = String.valueOf(total(0));
		t.iTotalSellQuantity = String.valueOf(total(5));
		return t;
	}

	/** Market depth; BSE sends its five levels as CBestRates rows, the others ten CMbpInfo (bids, then asks). */
	CMboMbp depth() {
		CMboMbp d = new CMboMbp();
		d.iScripCode = token;
		d.iNoOfTrades = volume;
		d.iLastTradeQty = lastQty;
		d.iLowerCktLimit = lower;
		d.iUpperCktLimit = upper;
		d.iAvgTradePrice = volume == 0 ? ltp : turnover / volume;
		d.dTotBuyQty = total(0);
		d.dTotSellQty = total(5);
		d.dOpenRate = open;
		d.dCloseRate = close;
		d.dHighRate = high;
		d.dLowRate = low;
		d.dLastTradeRate = ltp;
		for (int i = 0; i < 10; i++) {
			if (exchange.equals("BSE")) {
				if (i >= 5)
					break;
				CBestRates b = new CBestRates();
				b.iTotalBuyQty = qty[i];
				b.iBestBuyRate = price(i);
				b.iBestSellRate = price(i + 5);
				b.iTotSellQty = qty[i + 5];
				d.vBestRates.add(b);
			} else {
				CMbpInfo m = new CMbpInfo();
				m.siNoofOrders = (short) orders[i];
				m.iQty = qty[i];
				m.iPrice = price(i);
				d.vBestRates.add(m);
			}
		}
		return d;
	}

	/** Market by amount for levels 0-9 (buy 0-4, sell 5-9): impact cost %, total value, WAP and cumulative quantity from the best level of that side down to level i, and its price. */
	private double[] mba(int i) {
		double cum = 0, value = 0, ideal = idealPrice();
		for (int k = i < 5 ? 0 : 5; k <= i; k++) {
			cum += qty[k];
			value += qty[k] * price(k);
		}
		double wap = value / cum;
		return new double[] { Math.round(Math.abs(wap - ideal) * 1000000 / ideal) / 10000.0, value, wap, cum, price(i) };
	}

	private double idealPrice() {
		return (price(0) + price(5)) / 2;
	}

	CMbaQty mbaQty() {
		CMbaQty m = new CMbaQty();
		m.iIdealprice = idealPrice();
		m.vQty = new Vector();
		for (int i = 0; i < 10; i++) {
			double[] r = mba(i);
			CMbaQtyInfo q = new CMbaQtyInfo();
			q.dMbaBuyIC = r[0];
			q.dMbaBuyTval = r[1];
			q.dMbaBuyWap = r[2];
			q.dMbaBuyCumQty = r[3];
			q.dMbaBuyPrice = r[4];
			m.vQty.add(q);
		}
		return m;
	}

	CMbaValue mbaValue() {
		CMbaValue m = new CMbaValue();
		m.iIdealprice = idealPrice();
		m.vValue = new Vector();
		for (int i = 0; i < 10; i++) {
			double[] r = mba(i);
			CMbaValInfo v = new CMbaValInfo();
			v.dMbaValBuyIC = r[0];
			v.dMbaValBuyTval = r[1];
			v.dMbaValBuyWap = r[2];
			v.dMbaValBuyCumQty = r[3];
			v.dMbaValBuyPrice = r[4];
			m.vValue.add(v);
		}
		return m;
	}
}
