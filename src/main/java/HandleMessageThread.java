/*
 * Runs one client session against a market-data server over Java object streams. The constructor
 * connects through a proxy tunnel, a router lookup or a direct socket, falling back from the
 * primary to a backup address, and sends a login request. run() then reads CStreamData messages
 * until the stream fails and routes each one by iMsgCode into the QuoteApplet's labels, tables and
 * maps. The request methods fill the shared oReqName with a request type, the account id, the
 * iDDInteractive flag and a symbol or portfolio string, then write and flush it on the shared out
 * stream. A depth request's type number is the same iMsgCode that run() handles for its data, and
 * the matching unsubscribe uses the next number up. The connection must exist before start() is
 * called, since run() reads from ois at once, and nothing in this class reconnects after a
 * failure.
 */
import com.cyvitia.mw.classes.CBestRates;
import com.cyvitia.mw.classes.CIndexStruct;
import com.cyvitia.mw.classes.CLogResponse;
import com.cyvitia.mw.classes.CMarketStat;
import com.cyvitia.mw.classes.CMbaQty;
import com.cyvitia.mw.classes.CMbaQtyInfo;
import com.cyvitia.mw.classes.CMbaValInfo;
import com.cyvitia.mw.classes.CMbaValue;
import com.cyvitia.mw.classes.CMboMbp;
import com.cyvitia.mw.classes.CMbpInfo;
import com.cyvitia.mw.classes.CScripInfo;
import com.cyvitia.mw.classes.CSensexInfo;
import com.cyvitia.mw.classes.CServerRequest;
import com.cyvitia.mw.classes.CStreamData;
import com.cyvitia.mw.classes.CTouchLineInfo;
import com.cyvitia.mw.classes.cProIdResponse;
import com.cyvitia.mw.gui.Table;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.Socket;
import java.net.SocketException;
import java.net.URI;
import java.net.UnknownHostException;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * A Thread subclass whose constructor does the blocking connect on the thread that creates it.
 * Only the read loop in run() runs on the new thread. The request methods run on whatever thread
 * calls them and write to the same out stream, and run() itself also writes there in cases 7, 151
 * and 450 and on failure.
 */
class HandleMessageThread extends Thread {

	/**
	 * Closes the output stream, the input stream and then the socket inside one try, so an
	 * exception from an earlier close skips the later ones and is dropped silently. run() calls
	 * this for message code -1. The next readObject then fails on the closed stream, and that
	 * failure is what ends the loop.
	 */
	public void CleanUpResources() {

		try {
			out.close();
			ois.close();
			socket.close();

		} catch (Exception f) {
		}

	}

	/**
	 * Builds request type 0 with the account id and the starting portfolio name and writes it on
	 * out. Each connect path calls it once its output stream is open and isServerRunning is still
	 * true. ConnectViaRouter calls it before opening ois, and the other paths call it after. Write
	 * failures only reach the console, so the status label keeps its previous text.
	 */
	public void SendClientId() {

		System.out.println("in send client id");
		oReqName = new CServerRequest();
		oReqName.iReqType = 0;
		oReqName.oAccountId = clntid;
		oReqName.sPortfolio = portfolio;
		oReqName.iDDInteractive = app.iInteractiveDD;
		try {
			out.writeObject(oReqName);
			out.flush();
			// The waiting message is shown only after flush has returned without an exception.
			app.lblStatus.setText("Request placed to server...please wait");
			System.out.println("Request placed to server...please wait");
		} catch (IOException ioexception) {
			System.out.println("exception in send client id--" + ioexception);
		}
	}// sendClientId

	/**
	 * Sends request type 461 for this session's own account id and portfolio. Any IOException is
	 * swallowed. This matters because run() calls the method from its failure handler, after a
	 * read on the same socket has already failed, when a write may fail too.
	 */
	public void DisconnectFromServer() {

		oReqName = new CServerRequest();
		oReqName.iReqType = 461;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = portfolio;
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (IOException ioexception) {
		}
	}

	/**
	 * Same request type 461 as DisconnectFromServer, but for the account id passed in rather than
	 * clntid. run() uses it in case 151 with the sNewUser value from the server's message.
	 */
	public void DisconnectFromServerProcID(String sActId) {

		oReqName = new CServerRequest();
		oReqName.iReqType = 461;
		oReqName.oAccountId = sActId;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = portfolio;
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (IOException ioexception) {
		}
	}

	/**
	 * Asks the server to switch to market watch s with request type 463. While bMWGroups is true
	 * the request is not sent, yet the Please Wait text is still set above; case 462 in run()
	 * holds that flag for as long as it fills lPortfolios. SocketException is caught ahead of
	 * IOException because it is a subclass, and both lead to the same status text.
	 */
	public void ChangeMarketWatch(String s) {
		app.lbltext.setText("Please Wait...");
		if (!bMWGroups) {
			oReqName = new CServerRequest();
			oReqName.iReqType = 463;
			oReqName.oAccountId = clntid;
			oReqName.iDDInteractive = app.iInteractiveDD;
			oReqName.sPortfolio = s;
			try {
				out.writeObject(oReqName);
				out.flush();
				app.lblStatus.setText("Request placed to change marketwatch");
			} catch (SocketException socketexception) {
				app.lblStatus.setText("Server could not be contacted.Please try again later.");
			} catch (IOException ioexception) {
				app.lblStatus.setText("Server could not be contacted.Please try again later.");
			}
		}
	}

	/**
	 * Unsubscribes from an index with request type 452. The name s must already be a key of
	 * app.oIndexList, which case 450 fills. For an unknown name, get returns null and the field
	 * access throws a NullPointerException that these IO handlers do not catch. The index symbol
	 * travels in the sPortfolio field and its raw segment code in sExchange.
	 */
	public void unsubscribefromIndex(String s) {
		CIndexStruct cint1 = (CIndexStruct) app.oIndexList.get(s);
		oReqName = new CServerRequest();
		oReqName.iReqType = 452;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = cint1.s_SYMBOL;
		oReqName.sExchange = cint1.s_EXCH_SEG;
		try {
			out.writeObject(oReqName);
			out.flush();

		} catch (SocketException socketexception) {
			app.lblStatus.setText("Server could not be contacted.Please try again later.");
		} catch (IOException ioexception) {
			app.lblStatus.setText("Server could not be contacted.Please try again later.");
		}
	}

	/**
	 * Subscribe counterpart of unsubscribefromIndex, with request type 451 and the same lookup and
	 * precondition. Case 450 calls it for app.sIndex11 and then app.sIndex12. If the first name is
	 * missing, the exception reaches the dispatch catch in run() and the second subscription is
	 * not sent.
	 */
	public void subscribefromIndex(String s) {
		CIndexStruct cint1 = (CIndexStruct) app.oIndexList.get(s);
		oReqName = new CServerRequest();
		oReqName.iReqType = 451;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = cint1.s_SYMBOL;
		oReqName.sExchange = cint1.s_EXCH_SEG;
		try {
			out.writeObject(oReqName);
			out.flush();

		} catch (SocketException socketexception) {
			app.lblStatus.setText("Server could not be contacted.Please try again later.");
		} catch (IOException ioexception) {
			app.lblStatus.setText("Server could not be contacted.Please try again later.");
		}
	}

	/**
	 * Requests depth data for scrip key s with type 465. run() handles the data under message code
	 * 465, and UnSubNseMboMbp stops it with 466. The Get methods that follow differ only in the
	 * type number and in their catch clauses.
	 */
	public void GetNseMboMbp(String s) {

		oReqName = new CServerRequest();
		oReqName.iReqType = 465;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = s;
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException socketexception) {
			app.lblStatus.setText("Server could not be contacted.Please try again later.");
		} catch (IOException ioexception) {
			app.lblStatus.setText("Server could not be contacted.Please try again later.");
		}
	}

	/**
	 * Type 469, handled by case 469 in run() and stopped by UnSubNseFoMboMbp with 470.
	 */
	public void GetNseFoMboMbp(String s) {

		oReqName = new CServerRequest();
		oReqName.iReqType = 469;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = s;
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException socketexception) {
			app.lblStatus.setText("Server could not be contacted.Please try again later.");
		} catch (IOException ioexception) {
			app.lblStatus.setText("Server could not be contacted.Please try again later.");
		}
	}

	/**
	 * Type 471, handled by case 471, which can divide quantities by the board lot; stopped with
	 * 472.
	 */
	public void GetNcxFoMboMbp(String s) {

		oReqName = new CServerRequest();
		oReqName.iReqType = 471;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = s;
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException socketexception) {
			app.lblStatus.setText("Server could not be contacted.Please try again later.");
		} catch (IOException ioexception) {
			app.lblStatus.setText("Server could not be contacted.Please try again later.");
		}
	}

	/**
	 * Type 475, handled by case 475 with four-decimal formatting and stopped with 476. Unlike most
	 * request methods, its status texts tell which catch ran. A final catch drops any other
	 * exception, such as a NullPointerException while out is null, without a trace.
	 */
	public void GetCfoMboMbp(String s) {

		oReqName = new CServerRequest();
		oReqName.iReqType = 475;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = s;
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException socketexception) {
			app.lblStatus.setText("Socket-cfo-Server could not be contacted.Please try again later.");
		} catch (IOException ioexception) {
			app.lblStatus.setText("IO-CfoServer could not be contacted.Please try again later.");
		} catch (Exception ex) {
		}
	}

	/**
	 * Type 473, handled by case 473 with optional lot conversion; stopped with 474. Here a non-IO
	 * exception such as a NullPointerException from a null out is not caught and reaches the
	 * caller.
	 */
	public void GetMcxFoMboMbp(String s) {

		oReqName = new CServerRequest();
		oReqName.iReqType = 473;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = s;
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException socketexception) {
			app.lblStatus.setText("Server could not be contacted.Please try again later.");
		} catch (IOException ioexception) {
			app.lblStatus.setText("Server could not be contacted.Please try again later.");
		}
	}

	/**
	 * Type 467, handled by case 467, whose data arrive as CBestRates rows rather than CMbpInfo
	 * entries; stopped with 468. The trailing catch drops any non-IO exception silently.
	 */
	public void GetBseMboMbp(String s) {

		oReqName = new CServerRequest();
		oReqName.iReqType = 467;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = s;
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException socketexception) {
			app.lblStatus.setText("Server could not be contacted.Please try again later.");
		} catch (IOException ioexception) {
			app.lblStatus.setText("Server could not be contacted.Please try again later.");
		} catch (Exception ex) {
		}
	}

	/**
	 * Type 487, handled by case 487 with optional lot conversion; stopped by UnSubICXMboMbp with
	 * 488.
	 */
	public void GetICXMboMbp(String s) {

		oReqName = new CServerRequest();
		oReqName.iReqType = 487;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = s;
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException socketexception) {
			app.lblStatus.setText("Server could not be contacted.Please try again later.");
		} catch (IOException ioexception) {
			app.lblStatus.setText("Server could not be contacted.Please try again later.");
		} catch (Exception ex) {
		}
	}

	/**
	 * Type 485, handled by case 485 with optional lot conversion; stopped by UnSubNMCEMboMbp with
	 * 486.
	 */
	public void GetNMCEMboMbp(String s) {

		oReqName = new CServerRequest();
		oReqName.iReqType = 485;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = s;
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException socketexception) {
			app.lblStatus.setText("Server could not be contacted.Please try again later.");
		} catch (IOException ioexception) {
			app.lblStatus.setText("Server could not be contacted.Please try again later.");
		} catch (Exception ex) {
		}
	}

	/**
	 * Type 490, handled by case 490 with optional lot conversion; stopped by UnSubDGCXMboMbp with
	 * 491.
	 */
	public void GetDGCXMboMbp(String s) {

		oReqName = new CServerRequest();
		oReqName.iReqType = 490;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = s;
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException socketexception) {
			app.lblStatus.setText("Server could not be contacted.Please try again later.");
		} catch (IOException ioexception) {
			app.lblStatus.setText("Server could not be contacted.Please try again later.");
		} catch (Exception ex) {
		}
	}

	/**
	 * Sends the quantity-based unsubscribe, request type 501, only when the Exchange cell of the
	 * currently selected row equals the one code tested here; for any other exchange nothing is
	 * sent. The row is read at call time, so this must run before the selection moves to another
	 * scrip.
	 */
	public void UnSubscribeForMba(String s) {
		if (app.table.getCell(app.iSelectedRow, (Integer) app.oColumns.get("Exchange")).toString().equals("CDS"))
			UnSubCFoMba(s);

	}

	/**
	 * Same check as UnSubscribeForMba, leading to the value-based unsubscribe, request type 503.
	 */
	public void UnSubscribeForMbaValue(String s) {
		if (app.table.getCell(app.iSelectedRow, (Integer) app.oColumns.get("Exchange")).toString().equals("CDS"))
			UnSubCfoMbaValue(s);
	}

	/**
	 * Chooses the unsubscribe request from the Exchange text of the currently selected row,
	 * reading the cell anew for every comparison. A value matching none of the nine codes sends
	 * nothing. Any exception, for example a null cell, is printed and swallowed, so the caller
	 * cannot tell whether a request went out. The selection must still point at the scrip whose
	 * depth is open.
	 */
	public void UnSubscribeForMboMbp(String s) {
		try {
			if (app.table.getCell(app.iSelectedRow, (Integer) app.oColumns.get("Exchange")).toString().equals("NSE"))
				UnSubNseMboMbp(s);
			else if (app.table.getCell(app.iSelectedRow, (Integer) app.oColumns.get("Exchange")).toString().equals("BSE"))
				UnSubBseMboMbp(s);
			else if (app.table.getCell(app.iSelectedRow, (Integer) app.oColumns.get("Exchange")).toString().equals("NFO"))
				UnSubNseFoMboMbp(s);
			else if (app.table.getCell(app.iSelectedRow, (Integer) app.oColumns.get("Exchange")).toString().equals("NCDEX"))
				UnSubNcxFoMboMbp(s);
			else if (app.table.getCell(app.iSelectedRow, (Integer) app.oColumns.get("Exchange")).toString().equals("MCX"))
				UnSubMcxFoMboMbp(s);
			else if (app.table.getCell(app.iSelectedRow, (Integer) app.oColumns.get("Exchange")).toString().equals("CDS"))
				UnSubCFoMboMbp(s);
			else if (app.table.getCell(app.iSelectedRow, (Integer) app.oColumns.get("Exchange")).toString().equals("NMCE"))
				UnSubNMCEMboMbp(s);
			else if (app.table.getCell(app.iSelectedRow, (Integer) app.oColumns.get("Exchange")).toString().equals("ICEX"))
				UnSubICXMboMbp(s);
			else if (app.table.getCell(app.iSelectedRow, (Integer) app.oColumns.get("Exchange")).toString().equals("DGCX"))
				UnSubDGCXMboMbp(s);
		} catch (Exception exz) {
			System.out.println("in UnSubscribeForMboMbp--------->" + exz);
			exz.printStackTrace();
		}
	}

	/**
	 * Type 466 ends the 465 stream. Like the other UnSub methods, it replaces oReqName and writes
	 * on out, and a failed write only changes the status label.
	 */
	public void UnSubNseMboMbp(String s) {

		oReqName = new CServerRequest();
		oReqName.iReqType = 466;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = s;
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException socketexception) {
			app.lblStatus.setText("Server could not be contacted.Please try again later.");
		} catch (IOException ioexception) {
			app.lblStatus.setText("Server could not be contacted.Please try again later.");
		}
	}

	/**
	 * Type 470 ends the 469 stream.
	 */
	public void UnSubNseFoMboMbp(String s) {

		oReqName = new CServerRequest();
		oReqName.iReqType = 470;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = s;
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException socketexception) {
			app.lblStatus.setText("Server could not be contacted.Please try again later.");
		} catch (IOException ioexception) {
			app.lblStatus.setText("Server could not be contacted.Please try again later.");
		}
	}

	/**
	 * Type 472 ends the 471 stream.
	 */
	public void UnSubNcxFoMboMbp(String s) {

		oReqName = new CServerRequest();
		oReqName.iReqType = 472;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = s;
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException socketexception) {
			app.lblStatus.setText("Server could not be contacted.Please try again later.");
		} catch (IOException ioexception) {
			app.lblStatus.setText("Server could not be contacted.Please try again later.");
		}
	}

	/**
	 * Type 474 ends the 473 stream.
	 */
	public void UnSubMcxFoMboMbp(String s) {

		oReqName = new CServerRequest();
		oReqName.iReqType = 474;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = s;
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException socketexception) {
			app.lblStatus.setText("Server could not be contacted.Please try again later.");
		} catch (IOException ioexception) {
			app.lblStatus.setText("Server could not be contacted.Please try again later.");
		}
	}

	/**
	 * Type 468 ends the 467 stream.
	 */
	public void UnSubBseMboMbp(String s) {

		oReqName = new CServerRequest();
		oReqName.iReqType = 468;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = s;
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException socketexception) {
			app.lblStatus.setText("Server could not be contacted.Please try again later.");
		} catch (IOException ioexception) {
			app.lblStatus.setText("Server could not be contacted.Please try again later.");
		}
	}

	/**
	 * Type 476 ends the 475 stream.
	 */
	public void UnSubCFoMboMbp(String s) {

		oReqName = new CServerRequest();
		oReqName.iReqType = 476;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = s;
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException socketexception) {
			app.lblStatus.setText("Server could not be contacted.Please try again later.");
		} catch (IOException ioexception) {
			app.lblStatus.setText("Server could not be contacted.Please try again later.");
		}
	}

	/**
	 * Type 491 ends the 490 stream. On IOException the stack trace is printed as well as the
	 * status text.
	 */
	public void UnSubDGCXMboMbp(String s) {

		oReqName = new CServerRequest();
		oReqName.iReqType = 491;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = s;
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException socketexception) {
			app.lblStatus.setText("Server could not be contacted.Please try again later.");
		} catch (IOException ioexception) {
			app.lblStatus.setText("Server could not be contacted.Please try again later.");
			ioexception.printStackTrace();
		}
	}

	/**
	 * Type 488 ends the 487 stream. On IOException the stack trace is printed as well as the
	 * status text.
	 */
	public void UnSubICXMboMbp(String s) {
		oReqName = new CServerRequest();
		oReqName.iReqType = 488;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = s;
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException socketexception) {
			app.lblStatus.setText("Server could not be contacted.Please try again later.");
		} catch (IOException ioexception) {
			app.lblStatus.setText("Server could not be contacted.Please try again later.");
			ioexception.printStackTrace();
		}
	}

	/**
	 * Type 486 ends the 485 stream.
	 */
	public void UnSubNMCEMboMbp(String s) {
		oReqName = new CServerRequest();
		oReqName.iReqType = 486;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = s;
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException socketexception) {
			app.lblStatus.setText("Server could not be contacted.Please try again later.");
		} catch (IOException ioexception) {
			app.lblStatus.setText("Server could not be contacted.Please try again later.");
		}

	}

	/**
	 * Type 501 ends the 500 stream, which case 500 writes into app.mbaTable.
	 */
	public void UnSubCFoMba(String s) {

		oReqName = new CServerRequest();
		oReqName.iReqType = 501;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = s;
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException socketexception) {
			app.lblStatus.setText("Server could not be contacted.Please try again later.");
		} catch (IOException ioexception) {
			app.lblStatus.setText("Server could not be contacted.Please try again later.");
		}
	}

	/**
	 * Type 503 ends the 502 stream, which case 502 writes into app.mbaValueTable.
	 */
	public void UnSubCfoMbaValue(String s) {

		oReqName = new CServerRequest();
		oReqName.iReqType = 503;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = s;
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException socketexception) {
			app.lblStatus.setText("Server could not be contacted.Please try again later.");
		} catch (IOException ioexception) {
			app.lblStatus.setText("Server could not be contacted.Please try again later.");
		}
	}

	/**
	 * Requests the value-based MBA data for s with type 502. Case 502 in run() fills
	 * app.mbaValueTable and the IdealPrice label from it.
	 */
	public void GetCdeMbaValue(String s) {

		oReqName = new CServerRequest();
		oReqName.iReqType = 502;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = s;
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException socketexception) {
			app.lblStatus.setText("Server could not be contacted.Please try again later.");
		} catch (IOException ioexception) {
			app.lblStatus.setText("Server could not be contacted.Please try again later.");
		}
	}

	/**
	 * Requests the quantity-based MBA data for s with type 500. Case 500 in run() fills
	 * app.mbaTable and the IdealPrice label from it.
	 */
	public void GetCdeMba(String s) {
		oReqName = new CServerRequest();
		oReqName.iReqType = 500;
		oReqName.oAccountId = clntid;
		oReqName.iDDInteractive = app.iInteractiveDD;
		oReqName.sPortfolio = s;
		try {
			out.writeObject(oReqName);
			out.flush();
		} catch (SocketException socketexception) {
			app.lblStatus.setText("Server could not be contacted.Please try again later.");
		} catch (IOException ioexception) {
			app.lblStatus.setText("Server could not be contacted.Please try again later.");
		}
	}

	/*
	 * sConnectType ==1 means ProxyConnection
	 * 
	 * sConnectType ==3 means NonProxyConn
	 */
	public void ConnectViaRouter() {

		// Used for connection type 2. getServerAddress returns a two-element Vector holding a host
		// String and a port Integer. When the router gives nothing it falls back to MWServerIp and
		// port itself, so the first and second attempts below can target the same address.
		// isServerRunning is set true first because only a failure below turns it false.
		System.out.println("Connect to Server Without Proxy with router");
		Vector oSock = getServerAddress();
		System.out.println("SocketAddr :size: " + oSock.size());
		isServerRunning = true;
		try {
			// A Vector shorter than two elements, or one holding other types, throws here and
			// sends control to the default address just as a refused connection would. The
			// attempts run in the order router address, then MWServerIp:port, then
			// BackupMWServerIp:BackupPort. If all three fail, the status text reports the first
			// exception, not the last.
			System.out.println("server socket returned is" + (String) oSock.get(0));
			socket = new Socket((String) oSock.get(0), ((Integer) oSock.get(1)).intValue());
			out = new ObjectOutputStream(socket.getOutputStream());
		} catch (Exception exception) {
			try {
				System.out.println("Taking default ip and port");
				socket = new Socket(MWServerIp, port);
				out = new ObjectOutputStream(socket.getOutputStream());
			} catch (Exception ex) {
				try {
					System.out.println("Taking backup ip and port");
					socket = new Socket(BackupMWServerIp, BackupPort);
					out = new ObjectOutputStream(socket.getOutputStream());
				} catch (Exception ex2) {
					app.lblStatus.setText(exception + " : Server could not be contacted...Please try again later");
					isServerRunning = false;
				}
			}

		}
		// The login request goes out before ois is opened. The ObjectInputStream constructor
		// blocks until the server's stream header arrives, so writing first lets the server see
		// the login before this thread waits. If opening ois then fails, the login has already
		// been sent even though the session is marked down.
		if (isServerRunning) {
			SendClientId();
			try {

				ois = openObjectInput(socket.getInputStream());
			} catch (Exception exception) {
				app.lblStatus.setText(exception + " : Server could not be contacted...Please try again later");
				isServerRunning = false;
				exception.printStackTrace();
			}
		}

	}// ConnectViaRouter

	/**
	 * Used for connection type 3. Tries MWServerIp:port and then BackupMWServerIp:BackupPort,
	 * opening out before ois each time, and sends the login only if one of them worked. It never
	 * sets isServerRunning to true, so it relies on the constructor having done so.
	 */
	void ConnectToServerWithoutPrxy() {

		System.out.println("Connect to Server Without Proxy");
		try {
			// The two lookups only fill the address field; when both resolve, it ends up holding
			// the backup's address. A lookup failure updates the log and the status label but does
			// not stop the socket attempts below.
			address = InetAddress.getByName(MWServerIp);
			address = InetAddress.getByName(BackupMWServerIp);

		} catch (UnknownHostException unknownhostexception) {

			app.writeToLogs(unknownhostexception);
			System.out.println("==>ConnectToServer() direct server" + unknownhostexception);
			app.lblStatus.setText("Couldn't get Internet address: Unknown host");
		}

		try {

			// Creating out before ois matters. ObjectOutputStream writes its header at once, while
			// ObjectInputStream waits for the peer's header, so if both ends opened their input
			// first, each would wait for the other.
			socket = new Socket(MWServerIp, port);
			out = new ObjectOutputStream(socket.getOutputStream());
			System.out.println("got OutPutStream--");

			System.out.println("created Zip Input Stream");

			ois = openObjectInput(socket.getInputStream());
			System.out.println("got InPutStream--");
		} catch (Exception exception) {

			// Backup attempt. If it fails as well, the primary's exception, not the backup's, is
			// logged and shown. isServerRunning turns false, so the constructor skips formatter
			// setup and run() exits on its first pass.
			try {
				System.out.println("backup server ip n port");
				socket = new Socket(BackupMWServerIp, BackupPort);
				out = new ObjectOutputStream(socket.getOutputStream());
				System.out.println("got OutPutStream--");

				System.out.println("created Zip Input Stream");

				ois = openObjectInput(socket.getInputStream());
				System.out.println("got InPutStream--");
			} catch (Exception ex) {
				exception.printStackTrace();
				app.writeToLogs(exception);
				System.out.println(
						"==>==>ConnectToServer() direct server" + exception + BackupPort + "" + BackupMWServerIp);
				app.lblStatus.setText(exception + " : Server could not be contacted...Please try again later");
				isServerRunning = false;
			}
		}

		// Here ois is already open, so the server has sent its stream header before the login goes
		// out.
		if (isServerRunning) {
			SendClientId();

		}
	}// ConnectToServerWithoutPrxy

	/**
	 * Used for connection type 1. Enables the JVM's use of the system proxy settings, then asks
	 * the default ProxySelector which proxies apply to a URI built from the Protocol applet
	 * parameter and host. It handles each returned entry in turn. An entry without an address
	 * repeats the direct connect with backup; otherwise an HTTP CONNECT tunnel is opened through
	 * that proxy to MWServerIp:port. When several entries come back, each successful one replaces
	 * out and ois and sends another login.
	 */
	public void ConnectToServerWithPrxy() {
		System.out.println("Connect to Server With Proxy");
		try {
			System.setProperty("java.net.useSystemProxies", "true");
			List l = ProxySelector.getDefault()
					.select(new URI("" + app.getParameter("Protocol") + "://" + host + "/"));
			Iterator iter = l.iterator();

			while (iter.hasNext()) {

				Proxy proxy = (Proxy) iter.next();
				System.out.println("proxy Type : " + proxy.type());

				// A DIRECT Proxy reports a null address, which is what the branch below tests for.
				InetSocketAddress addr = (InetSocketAddress) proxy.address();

				if (addr == null) {

					System.out.println("No Proxy");
					try {
						address = InetAddress.getByName(MWServerIp);
						address = InetAddress.getByName(BackupMWServerIp);

					} catch (UnknownHostException unknownhostexception) {
						app.writeToLogs(unknownhostexception);
						System.out.println("==>ConnectToServer() direct server" + unknownhostexception);
						app.lblStatus.setText("Couldn't get Internet address: Unknown host");
					}

					// This repeats the direct attempt of ConnectToServerWithoutPrxy: primary
					// first, then backup, with out created before ois. If both fail, the primary's
					// exception is shown.
					try {

						socket = new Socket(MWServerIp, port);
						out = new ObjectOutputStream(socket.getOutputStream());
						System.out.println("got OutPutStream--");
						ois = openObjectInput(socket.getInputStream());
						System.out.println("got InPutStream--");
					} catch (Exception exception) {

						try {
							System.out.println("backup server ip n port");
							socket = new Socket(BackupMWServerIp, BackupPort);
							out = new ObjectOutputStream(socket.getOutputStream());
							System.out.println("got OutPutStream--");
							ois = openObjectInput(socket.getInputStream());
							System.out.println("got InPutStream--");
						} catch (Exception e1) {
							app.writeToLogs(e1);
							System.out.println("==>==>ConnectToServer() direct server" + exception + BackupPort
									+ "" + BackupMWServerIp);
							app.lblStatus
									.setText(exception + " : Server could not be contacted...Please try again later");
							isServerRunning = false;
						}

					}
					if (isServerRunning) {
						SendClientId();

					}

				} else {

					// The proxy host and port are kept in app.addr, joined by five dashes; for
					// host h and port 8080 the text is h-----8080.
					System.out.println("proxy hostname : " + addr.getHostName());
					System.out.println("proxy port : " + addr.getPort());
					app.addr = addr.getHostName() + "-----" + addr.getPort();

					InetSocketAddress proxyServerAddress;

					proxyServerAddress = new InetSocketAddress(addr.getHostName(), addr.getPort());

					System.out.println("proxyServerAddress:" + proxyServerAddress.toString());

					try {

						// HTTP CONNECT request that opens a tunnel through the proxy
						String Connection = "CONNECT " + MWServerIp + ":" + port + " HTTP/1.0\nUser-agent: Nest Streamer\n\n";
						// The request line ends with a single newline and the header block with a
						// blank line. Only the primary address and port are requested through the
						// proxy; the backup is not tried on this path.
						System.out.print(Connection);

						// This local socket hides the field of the same name, so the field keeps
						// whatever it held before. After this block the tunnel is reachable only
						// through out and ois.
						Socket socket = new Socket();
						byte b[] = new byte[500];
						socket.connect(proxyServerAddress);

						InputStream ins = socket.getInputStream();
						BufferedInputStream bins = new BufferedInputStream(ins);
						OutputStream outs = socket.getOutputStream();
						BufferedOutputStream bouts = new BufferedOutputStream(outs);
						bouts.write(Connection.getBytes());
						bouts.flush();

						System.out.println(" Waiting for read...");
						int count = 0;
						int c;
						// Reads the proxy's reply one byte at a time until the header ends, the
						// 500-byte buffer is full, or the stream ends. The test accepts a blank
						// line written as LF LF or as CR LF CR LF. For a reply ending in \r\n\r\n,
						// count-1 is \n, count-2 is \r and count-3 is \n, so the loop stops right
						// after the header.
						while (count < b.length && (c = bins.read()) != -1) {
							b[count++] = (byte) c;
							if (count >= 2 && b[count - 1] == '\n' && (b[count - 2] == '\n'
									|| (count >= 3 && b[count - 2] == '\r' && b[count - 3] == '\n')))
								break;
						}
						System.out.println(" Read success ...");
						// The reply text is only printed to the console.
						String proxyReply = new String(b, 0, count);
						System.out.println(proxyReply + "\n count " + count);

						// out wraps the raw socket stream. bouts was flushed above and holds
						// nothing, so the CONNECT bytes go out before the object stream header.
						out = new ObjectOutputStream(outs);
						System.out.println(" got ObjectOutputStream ");

						// ois wraps bins rather than ins because bins may already hold bytes read
						// from the socket past the proxy header. The byte-by-byte loop above
						// leaves those bytes in its buffer, and reading ins directly would lose
						// them.
						ois = openObjectInput(bins);
						System.out.println(" got ObjectInputStream");

					} catch (Exception exception) {
						app.writeToLogs(exception);
						isServerRunning = false;
					}
					// Login is sent only when both object streams were created without an
					// exception.
					if (isServerRunning) {
						SendClientId();

					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}// ConnectToServerWithPrxy

	/**
	 * Asks a router for the server address. It connects to the RouterIp and RouterPort applet
	 * parameters, reads one object without sending anything, and expects a Vector of a host String
	 * and a port Integer. Any failure, including a non-numeric RouterPort, is printed and leads to
	 * the fallback below. The router connection is left in the socket field, which the caller then
	 * replaces.
	 */
	Vector getServerAddress() {

		Vector oSocket = null;
		try {
			String sIp = app.getParameter("RouterIp");
			int sPort = Integer.parseInt(app.getParameter("RouterPort"));
			System.out.println("router ip:port-->" + sIp + ":" + sPort);
			System.out.println("connecting to router");
			try {
				// On a failed connect, the same host and port are tried once more after closing
				// the socket field. Any exception during that retry goes to the outer catch.
				socket = new Socket(sIp, sPort);
				System.out.println(" socket at " + sIp + ":" + sPort);
			} catch (Exception e) {
				System.out.println("HandleMessageThread-exception in creating Router socket at" + sIp + ":" + sPort
						+ ":-->" + e);
				socket.close();
				socket = new Socket(sIp, sPort);
				System.out.println(" socket at " + sIp + ":" + sPort);

			}
			System.out.println("socket for router created:" + socket.isConnected());
			System.out.println(" socket at " + sIp + ":" + sPort);
			// This local ois goes through the shared filter too, so the Vector and its String and
			// Integer elements pass. It hides the field of the same name, which is not touched
			// here.
			ObjectInputStream ois = openObjectInput(socket.getInputStream());
			oSocket = (Vector) ois.readObject();
			System.out.println("server returned by router:" + (String) oSocket.get(0)
					+ ((Integer) oSocket.get(1)).intValue());

		} catch (Exception exception) {
			exception.printStackTrace();
			System.out.println("==>" + exception);
		}
		// fall back to the configured server when the router gives no address
		if (oSocket == null || oSocket.size() == 0) {
			oSocket = new Vector();
			oSocket.add(MWServerIp);
			// port is boxed to an Integer here, which matches the cast ConnectViaRouter applies to
			// element 1.
			oSocket.add(port);
		}
		return oSocket;
	}

	/**
	 * Every object stream opened by this class goes through here, so replies from the server, the
	 * router and the proxy tunnel are all read with the same deserialisation filter. The filter
	 * accepts classes from com.cyvitia.mw.classes, java.lang and java.util, and the trailing "!*"
	 * rejects anything else. A new message class that lives outside those packages will fail at
	 * readObject unless its package is added to this pattern.
	 */
	private ObjectInputStream openObjectInput(InputStream in) throws IOException {
		// The constructor reads the peer's stream header, so this call blocks until the other end
		// has created its ObjectOutputStream. The filter is installed before any readObject call,
		// which the library requires.
		ObjectInputStream stream = new ObjectInputStream(in);
		stream.setObjectInputFilter(
				ObjectInputFilter.Config.createFilter("com.cyvitia.mw.classes.*;java.lang.*;java.util.*;!*"));
		return stream;
	}

	/**
	 * Plain accessor for the public field of the same name. That field is written by the connect
	 * methods and by run().
	 */
	public boolean isServerRunning() {

		return isServerRunning;

	}

	/**
	 * Builds the decimal text of i, as Double.toString writes it, and parses it with
	 * Float.valueOf. It returns true when parsing succeeds and false on NumberFormatException.
	 * Values beyond the float range parse to infinity rather than failing.
	 */
	public boolean isNumber(double i) {

		try {

			Float.valueOf(i + "");
			return true;

		} catch (NumberFormatException nfe) {
			return false;
		}

	}

	/**
	 * Two-decimal format without digit grouping for prices in the depth panel; 1234.5 becomes
	 * 1234.50. This and the next three formats are created only when the constructor's connect
	 * succeeded; otherwise they stay null.
	 */
	NumberFormat mbombpNumFormat;
	/**
	 * Four-decimal format used by case 475 and for MBA prices. Grouping is left at its default, so
	 * in an English locale 1234.5 becomes 1,234.5000.
	 */
	NumberFormat mbombpCdsNumFormat;
	/**
	 * Zero fraction digits with default grouping, used for MBA total values after Math.round;
	 * 1234567.6 rounds to 1234568 and prints as 1,234,568 in an English locale.
	 */
	NumberFormat mbaTotalValueFormat;
	/**
	 * Whole-number format without grouping for volumes and total quantities; 2500.0 prints as 2500
	 * and 2500.6 as 2501.
	 */
	NumberFormat nfNseFractionless;
	/**
	 * The message most recently read by run(); the switch reads its iMsgCode and oStreamObj.
	 */
	CStreamData oData;
	/**
	 * The session socket, set by the direct and router connect paths and closed by
	 * CleanUpResources.
	 */
	Socket socket;
	/**
	 * Shared request stream. Each request method and case 7 of run() write to it, from whichever
	 * thread calls them.
	 */
	ObjectOutputStream out;
	/**
	 * Filtered input stream from openObjectInput that run() reads from.
	 */
	ObjectInputStream ois;
	/**
	 * Scratch request object. Each request method replaces it with a new CServerRequest before
	 * writing, so it only ever holds the last request sent.
	 */
	CServerRequest oReqName;
	CTouchLineInfo oTouchLine;
	CSensexInfo oSensex;
	CScripInfo oScrip;
	/**
	 * Holders for the depth data of each segment. Each case assigns its holder, reads it, and sets
	 * it back to null at the end of normal processing.
	 */
	CMboMbp oBseMboMbp;
	CMboMbp oNseMboMbp;
	CMboMbp oNseFoMboMbp;
	CMboMbp oNcxFoMboMbp;
	CMboMbp oMcxFoMboMbp;
	CMboMbp oCfoMboMbp;
	CMboMbp oNmceMboMbp;
	CMboMbp oIcxMboMbp;
	CMboMbp oDgcxMboMbp;
	CMbaQty oCdeMbaMbp;
	CMbaValue oCdeMbaValMbp;
	/**
	 * The applet whose labels, tables, maps and flags this class reads and updates; set once in
	 * the constructor.
	 */
	QuoteApplet app;
	InetAddress address;
	/**
	 * Primary server port; also the fallback port that getServerAddress hands back.
	 */
	int port;
	/**
	 * Host name used only to build the URI given to the ProxySelector.
	 */
	String host;
	/**
	 * Primary server address, tried first by the direct paths and named in the proxy CONNECT
	 * request.
	 */
	String MWServerIp;
	String BackupMWServerIp;
	int BackupPort;
	String clntid;
	String portfolio;
	/**
	 * The depth table being filled. It is reloaded from app.mbombpTable at the start of each depth
	 * message, so a table swapped in the applet takes effect on the next message.
	 */
	Table mbombpTable;
	Table mbaTable;
	Table mbaValueTable;
	/**
	 * True until a connect attempt or a read fails; run() tests it at the top of every pass and
	 * stops when it is false.
	 */
	public boolean isServerRunning;
	/**
	 * Raised by case 462 while it fills the market-watch list, so that ChangeMarketWatch sends
	 * nothing during that time.
	 */
	public boolean bMWGroups;
	/**
	 * A two-decimal format and a default format without grouping, built in the constructor
	 * alongside the others.
	 */
	NumberFormat NumFormat;
	NumberFormat NumFormat1;

	/**
	 * Stores the addresses and account data, then connects at once according to app.sConnectType:
	 * 1 through a proxy, 2 through the router, 3 directly. All network I/O therefore happens on
	 * the thread that builds this object, before start(). An unknown connection type only prints a
	 * message and opens no connection.
	 */
	public HandleMessageThread(QuoteApplet quoteclientapplet, String sMWServerIp, String Sclntid, String SPortflo,
			String sHost, int iPort , String sBackupMWServerIp , int sBackupPort) {
		oData = null;
		socket = null;
		out = null;
		ois = null;
		oReqName = null;
		oTouchLine = null;
		oSensex = null;
		oScrip = null;
		oNseMboMbp = null;
		oNseFoMboMbp = null;
		oNcxFoMboMbp = null;
		oMcxFoMboMbp = null;
		oCfoMboMbp = null;
		oBseMboMbp = null;
		oNmceMboMbp = null;
		oIcxMboMbp = null;
		oDgcxMboMbp = null;
		app = null;
		mbombpTable = null;
		// Starts true because the proxy and direct connect methods only lower it on failure. The
		// null assignments above repeat the field defaults.
		isServerRunning = true;
		bMWGroups = false;
		app = quoteclientapplet;
		host = sHost;
		MWServerIp = sMWServerIp;
		BackupMWServerIp = sBackupMWServerIp;
		BackupPort = sBackupPort;
		clntid = Sclntid;
		portfolio = SPortflo;
		port = iPort;
		System.out.println("sConnectType in -->Handlemsgtrd" + quoteclientapplet.sConnectType);

		switch (quoteclientapplet.sConnectType) {
		case 1: {
			System.out.println("case 1");
			ConnectToServerWithPrxy();
			break;
		}
		case 2: {
			System.out.println("case 2");
			ConnectViaRouter();
			break;
		}
		case 3: {
			System.out.println("case 3");
			ConnectToServerWithoutPrxy();
			break;
		}
		default: {
			System.out.println("Not able to read Variable Connection Type. Please check configeration");
			break;
		}

		}// switch

		// The formatters are built only when the connection came up. With a failed connection they
		// stay null, and run() leaves its loop before any message is formatted.
		if (isServerRunning) {
			System.out.println("server is running");
			mbombpNumFormat = NumberFormat.getInstance();
			mbombpCdsNumFormat = NumberFormat.getInstance();
			mbaTotalValueFormat = NumberFormat.getInstance();
			nfNseFractionless = NumberFormat.getInstance();
			mbombpNumFormat.setMaximumFractionDigits(2);
			mbombpNumFormat.setMinimumFractionDigits(2);
			mbaTotalValueFormat.setMaximumFractionDigits(0);
			mbombpCdsNumFormat.setMinimumFractionDigits(4);
			mbombpCdsNumFormat.setMaximumFractionDigits(4);
			mbombpNumFormat.setGroupingUsed(false);
			nfNseFractionless.setMaximumFractionDigits(0);
			nfNseFractionless.setMinimumFractionDigits(0);
			nfNseFractionless.setGroupingUsed(false);

			NumFormat = NumberFormat.getInstance();
			NumFormat1 = NumberFormat.getInstance();
			NumFormat.setMaximumFractionDigits(2);
			NumFormat.setMinimumFractionDigits(2);
			NumFormat.setGroupingUsed(false);
			NumFormat1.setGroupingUsed(false);

		}
	}

	/**
	 * Public flag set when message code -1 arrives; this class does not read it.
	 */
	public boolean bAlreadyIn = false;

	/**
	 * Reads one message per pass and dispatches on its iMsgCode; codes with no case are ignored.
	 * readObject blocks, so this thread waits there between messages. Exceptions thrown while
	 * handling a message are swallowed by the inner catch, and the loop continues. A failure of
	 * the read itself ends the session through the outer catch, including a filter rejection or an
	 * object that is not a CStreamData.
	 */
	@Override
	public void run() {
		do {
			if (!isServerRunning) {
				System.out.println(" server is not running");
				break;
			}

			try {
				oData = (CStreamData) ois.readObject();
				if (oData != null) {
					// An exception in any case below drops the rest of that message silently and
					// leaves the connection up.
					try {
						switch (oData.iMsgCode) {
						// The server's text is shown and all three resources are closed. The next
						// readObject then throws and the outer catch marks the session down, so
						// this code ends the session.
						case -1:
							bAlreadyIn = true;
							app.lblStatus.setText((String) oData.oStreamObj);
							CleanUpResources();
							break;

						// Receives the whole scrip list as an Object[] of CScripInfo. Existing
						// rows are removed unless this is the first list. Each raw segment code is
						// replaced by its display code and each name gets a suffix; only after
						// that are the scrips added as rows 0, 1, 2 and so on.
						case 0:
							app.lblStatus.setText("Got the subscribed scrips from the server.Waiting to receive the feed");
							app.lbltext.setText("");
							if (!app.bIsFirst)
								app.RemoveAllRows();
							Object aobj[] = (Object[]) null;
							aobj = (Object[]) (Object[]) oData.oStreamObj;
							// The selection map is emptied before rows are added, so old row
							// entries do not survive a portfolio change.
							app.oSelectRow.clear();
							app.lPortfolios.setEnabled(true);
							for (int iInd = 0; iInd < aobj.length; iInd++) {

								// A raw code not in this chain keeps its value, and its name later
								// takes the series suffix of the final else.
								if (((CScripInfo) aobj[iInd]).oExchange.equals("nse_cm")) {
									((CScripInfo) aobj[iInd]).oExchange = "NSE";
								} else if (((CScripInfo) aobj[iInd]).oExchange.equals("bse_cm")) {
									((CScripInfo) aobj[iInd]).oExchange = "BSE";
								} else if (((CScripInfo) aobj[iInd]).oExchange.equals("nse_fo")) {
									((CScripInfo) aobj[iInd]).oExchange = "NFO";
								} else if (((CScripInfo) aobj[iInd]).oExchange.equals("ncx_fo")) {
									((CScripInfo) aobj[iInd]).oExchange = "NCDEX";
								} else if (((CScripInfo) aobj[iInd]).oExchange.equals("mcx_fo")) {
									((CScripInfo) aobj[iInd]).oExchange = "MCX";
								} else if (((CScripInfo) aobj[iInd]).oExchange.equals("cde_fo")) {
									((CScripInfo) aobj[iInd]).oExchange = "CDS";
								} else if (((CScripInfo) aobj[iInd]).oExchange.equals("nmc_fo")) {
									((CScripInfo) aobj[iInd]).oExchange = "NMCE";
								} else if (((CScripInfo) aobj[iInd]).oExchange.equals("icx_fo")) {
									((CScripInfo) aobj[iInd]).oExchange = "ICEX";
								} else if (((CScripInfo) aobj[iInd]).oExchange.equals("dgx_fo")) {
									((CScripInfo) aobj[iInd]).oExchange = "DGCX";
								}
								if (((CScripInfo) aobj[iInd]).oExchange.equals("NFO")
										|| ((CScripInfo) aobj[iInd]).oExchange.equals("NCDEX")
										|| ((CScripInfo) aobj[iInd]).oExchange.equals("MCX")
										|| ((CScripInfo) aobj[iInd]).oExchange.equals("CDS")
										|| ((CScripInfo) aobj[iInd]).oExchange.equals("NMCE")
										|| ((CScripInfo) aobj[iInd]).oExchange.equals("ICEX")
										|| ((CScripInfo) aobj[iInd]).oExchange.equals("DGCX")) {
									// Segments in the list above get the scrip number as their
									// suffix; the others get the series. A name "ABC " with series
									// S1 becomes "ABC--S1". A name already holding -- is left as
									// it is, so a scrip sent again is not suffixed twice.
									if (((CScripInfo) aobj[iInd]).oScripName.indexOf("--") == -1)
										((CScripInfo) aobj[iInd]).oScripName = ((CScripInfo) aobj[iInd]).oScripName
												.trim() + "--" + ((CScripInfo) aobj[iInd]).oScripNo;
								} else if (((CScripInfo) aobj[iInd]).oScripName.indexOf("--") == -1)
									((CScripInfo) aobj[iInd]).oScripName = ((CScripInfo) aobj[iInd]).oScripName.trim()
											+ "--" + ((CScripInfo) aobj[iInd]).sSeries;
							}// for

							for (int i = 0; i < aobj.length; i++) {
								// The row index follows the array order, so the table keeps the
								// server's order.
								app.AddNewScrip((CScripInfo) aobj[i], i);
							}
							app.bIsFirst = false;
							break;

						case 1:

							// No table check here, unlike the cases that follow;
							// ProcessTouchLineInfo receives touchlines even before app.table
							// exists.
							oTouchLine = (CTouchLineInfo) oData.oStreamObj;
							app.ProcessTouchLineInfo(oTouchLine);
							break;

						case 2:
							// Cases 2, 4, 5, 6, 10 and 11 drop their data while app.table is still
							// null.
							oSensex = (CSensexInfo) oData.oStreamObj;
							if (app.table != null)
								app.ProcessSensexInfo(oSensex);

							break;

						case 4:

							if (app.table != null)
								app.SetExchangeTime((Date) oData.oStreamObj);
							break;

						case 5:
							// A single added scrip. Its oExchange must already be a display code,
							// since no raw-code mapping happens here. It gets the same suffix rule
							// as case 0 and is appended after the last current row.
							oScrip = (CScripInfo) oData.oStreamObj;
							if ((oScrip.oExchange.equals("NFO")) || (oScrip.oExchange.equals("NCDEX"))
									|| (oScrip.oExchange.equals("MCX")) ||
									(oScrip.oExchange.equals("NMCE")) || (oScrip.oExchange.equals("ICEX"))
									|| (oScrip.oExchange.equals("DGCX"))) {

								if (oScrip.oScripName.indexOf("--") == -1) {
									oScrip.oScripName = oScrip.oScripName.trim() + "--" + oScrip.oScripNo;
								}
							} else {
								if (oScrip.oScripName.indexOf("--") == -1)
									oScrip.oScripName = oScrip.oScripName.trim() + "--" + oScrip.sSeries;
							}
							if (app.table != null)
								app.AddNewScrip(oScrip, app.table.getRowCount());
							break;

						case 6:
							if (app.table != null) {
								// Log messages (code 6) and news messages (code 11) are gated by
								// the app's bNews_msg and bLog_msg flags. This thread spins here
								// until the other flag is cleared elsewhere, then sets its own
								// flag while a popup will show it (the popup's thread clears it).
								// While it spins, no further messages are read from the server.
								while (app.bNews_msg) {
								}
								app.bLog_msg = app.bLogPopup;
								CLogResponse clogresponse = (CLogResponse) oData.oStreamObj;

								// The whole order log line is built as one string from the
								// CLogResponse fields and handed to HandleLogMessages.
								String msg = "\nFor LOGIN ID :" + clogresponse.sAccountId + "NEST Order No :"
										+ clogresponse.sNestOrderNo + " with " + "Request ID :"
										+ clogresponse.sNestOrderReqId + "Symbol:" + clogresponse.sTradingSymbol
										+ " Exchange :" + clogresponse.sExchnage + " Price Type :"
										+ clogresponse.sPriceType + " Trans Type :" + clogresponse.sTransactionType
										+ " QTY :" + clogresponse.Qty + " PRICE :" + clogresponse.Price + " DURATION :"
										+ clogresponse.sOrderDuration + " Disc Qty :" + clogresponse.sDiscQty
										+ " Trigger Prc :" + clogresponse.sTrigPrice + " Executed Qty :"
										+ clogresponse.sFillsize + "Executed Price :" + clogresponse.sFillPrice
										+ " Product Code :" + clogresponse.sProduct + " Customer/Firm :"
										+ clogresponse.sCustomerFirm + "  @    " + clogresponse.sBoe + "is :   "
										+ clogresponse.sStatus + "with Trade Id  :   \"" + clogresponse.sFillId;

								app.HandleLogMessages(msg);
							}

							break;
						case 7:
							try {
								// Answers with a single boolean written into the object stream as
								// block data, which the server has to read as a primitive rather
								// than an object. A failed write is ignored.
								out.writeBoolean(true);
								out.flush();
							} catch (Exception ex) {
							}
							break;

						case 9:
							// Only the status label changes; the table keeps its rows.
							app.lblStatus.setText("No scrips found in the portfolio");
							break;

						case 10:
							// Market status is passed on as a CMarketStat; a different object type
							// throws ClassCastException, which the dispatch catch drops.
							if (app.table != null)
								app.SetMarketStatus((CMarketStat) oData.oStreamObj);
							break;

						case 11:
							if (app.table != null) {
								// This is the mirror of the wait in the code 6 branch. It spins
								// while bLog_msg is set, then raises bNews_msg, while a popup will
								// show the news, before the news text is handed to the app.
								while (app.bLog_msg) {
								}
								app.bNews_msg = app.bLogPopup;
								app.HandleNewsResearchCalls((String) oData.oStreamObj);
							}
							break;

						case 151:
							try {
								// Reports another login for this user. The disconnect for sNewUser
								// goes out first. The modal dialog then blocks this thread, so no
								// further messages are read until it is closed, and only after
								// that are the status text set and CallLogOut invoked.
								cProIdResponse cPro = (cProIdResponse) oData.oStreamObj;
								DisconnectFromServerProcID(cPro.sNewUser);
								System.out.println("Case 151--->Session Expired..." + cPro.sNewUser
										+ " LOGGED INTO " + cPro.sProcId + " Device with Source ::" + cPro.sSource);
								JOptionPane.showMessageDialog(app, "Session Expired..." + cPro.sNewUser
										+ " LOGGED INTO " + cPro.sProcId + " Device with Source ::" + cPro.sSource);
								app.lblStatus.setText("Session Expired..." + cPro.sNewUser + " LOGGED INTO "
										+ cPro.sProcId + " Device with Source ::" + cPro.sSource);
								app.CallLogOut();
							} catch (Exception ex) {
								System.out.println(ex.getCause() + "-------------error 151--------------" + ex.toString());
								ex.printStackTrace();
							}
							break;

						case 450:
							// Receives the list of available indices. Both index combo boxes are
							// emptied and each index is stored in app.oIndexList under its name. A
							// name is offered in a box unless it equals, ignoring case, the index
							// already chosen for that box.
							Vector oObj = (Vector) oData.oStreamObj;

							app.jcIndex1.removeAll();
							app.jcIndex2.removeAll();
							String sExtp = "";

							for (int i2 = 0; i2 < oObj.size(); i2++) {
								CIndexStruct cind = (CIndexStruct) oObj.get(i2);

								// The display code chosen here is kept only in sExtp; the map and
								// the combo boxes get the CIndexStruct and its name unchanged.
								if (cind.s_EXCH_SEG.equals("nse_cm")) {
									sExtp = "NSE";
								} else if (cind.s_EXCH_SEG.equals("bse_cm")) {
									sExtp = "BSE";
								} else if (cind.s_EXCH_SEG.equals("nse_fo")) {
									sExtp = "NFO";
								} else if (cind.s_EXCH_SEG.equals("ncx_fo")) {
									sExtp = "NCDEX";
								} else if (cind.s_EXCH_SEG.equals("mcx_fo")) {
									sExtp = "MCX";
								} else if (cind.s_EXCH_SEG.equals("cde_fo")) {
									sExtp = "CDS";
								} else if (cind.s_EXCH_SEG.equals("nmc_fo")) {
									sExtp = "NMCE";
								} else if (cind.s_EXCH_SEG.equals("icx_fo")) {
									sExtp = "ICEX";
								} else if (cind.s_EXCH_SEG.equals("dgx_fo")) {
									sExtp = "DGCX";
								}
								app.oIndexList.put(cind.s_INDEX_NAME, cind);

								if (!cind.s_INDEX_NAME.equalsIgnoreCase(app.sIndex11))
									app.jcIndex1.addItem(cind.s_INDEX_NAME);

								if (!cind.s_INDEX_NAME.equalsIgnoreCase(app.sIndex12))
									app.jcIndex2.addItem(cind.s_INDEX_NAME);
							}

							// The subscriptions for the two chosen indices go out only after the
							// map is filled, because subscribefromIndex looks the names up there.
							subscribefromIndex(app.sIndex11);

							subscribefromIndex(app.sIndex12);
							break;

						case 462:
							try {
								// bMWGroups stays true while lPortfolios is filled and selected,
								// so ChangeMarketWatch sends nothing during that time. It is
								// cleared on both the normal and the exception path.
								bMWGroups = true;
								for (int j1 = 0; j1 < ((Vector) (Vector) oData.oStreamObj).size(); j1++) {

									String s = ((Vector) (Vector) oData.oStreamObj).elementAt(j1).toString();
									// Names are stored in app.oMWWatch under their position as
									// text: "0", "1" and so on.
									app.oMWWatch.put(String.valueOf(j1), s);
									app.lPortfolios.addItem(s);
								}

								try {
									app.lPortfolios.setSelectedItem(app.sPortfolio);
								} catch (Exception ei1) {
									System.out.println("marketwatch default sertting err" + ei1);
								}
								bMWGroups = false;
							} catch (Exception ex) {
								bMWGroups = false;
							}
							break;

						case 465:
							String sString = "";

							// Depth data for the selected scrip. A value not above
							// Integer.MIN_VALUE is treated as absent, and its label keeps its
							// previous text, so a label changes only when a message brings a new
							// value.
							oNseMboMbp = (CMboMbp) oData.oStreamObj;
							mbombpTable = app.mbombpTable;

							if (oNseMboMbp.dCloseRate > Integer.MIN_VALUE)
								app.lblPrevCloseVal.setText(sString + mbombpNumFormat.format(oNseMboMbp.dCloseRate));

							if (oNseMboMbp.dOpenRate > Integer.MIN_VALUE)
								app.lblOpenVal.setText(sString + mbombpNumFormat.format(oNseMboMbp.dOpenRate));

							if (oNseMboMbp.dHighRate > Integer.MIN_VALUE)
								app.lblHighVal.setText(sString + mbombpNumFormat.format(oNseMboMbp.dHighRate));

							if (oNseMboMbp.dLowRate > Integer.MIN_VALUE)
								app.lblLowVal.setText(sString + mbombpNumFormat.format(oNseMboMbp.dLowRate));

							// The yearly high shows the larger of today's high and the stored
							// yearly high; a high of 105 with a yearly high of 100 shows 105.00.
							// The yearly low works the same way with the smaller value.
							if (oNseMboMbp.dHighRate > oNseMboMbp.dYearlyHighPrice) {
								if (oNseMboMbp.dHighRate > Integer.MIN_VALUE)
									app.lblYearlyHighVal.setText(sString + mbombpNumFormat.format(oNseMboMbp.dHighRate));
							} else if (oNseMboMbp.dYearlyHighPrice > Integer.MIN_VALUE)
								app.lblYearlyHighVal
										.setText(sString + mbombpNumFormat.format(oNseMboMbp.dYearlyHighPrice));

							if (oNseMboMbp.dLowRate < oNseMboMbp.dYearlyLowPrice) {
								if (oNseMboMbp.dLowRate > Integer.MIN_VALUE)
									app.lblYearlyLowVal.setText(sString + mbombpNumFormat.format(oNseMboMbp.dLowRate));
							} else if (oNseMboMbp.dYearlyLowPrice > Integer.MIN_VALUE)
								app.lblYearlyLowVal
										.setText(sString + mbombpNumFormat.format(oNseMboMbp.dYearlyLowPrice));

							// Counts and totals are shown only when positive, using the
							// whole-number format.
							if (oNseMboMbp.iNoOfTrades > 0)
								app.lblVolTradedVal
										.setText(sString + nfNseFractionless.format(oNseMboMbp.iNoOfTrades));
							if (oNseMboMbp.dTotSellQty > 0.0D)
								app.lblTotalSellVal
										.setText(sString + nfNseFractionless.format(oNseMboMbp.dTotSellQty));
							if (oNseMboMbp.dTotBuyQty > 0.0D)
								app.lblTotalBuyVal.setText(sString + nfNseFractionless.format(oNseMboMbp.dTotBuyQty));

							if (!oNseMboMbp.sCreditValue.equals(""))
								app.lblCreditRatingVal.setText(oNseMboMbp.sCreditValue);

							if (oNseMboMbp.iAvgTradePrice > 0.0D)
								app.lblAvgTrdPriceVal
										.setText(sString + mbombpNumFormat.format(oNseMboMbp.iAvgTradePrice));

							// Circuit limits are shown only when above -1, rather than being
							// tested against Integer.MIN_VALUE.
							if (oNseMboMbp.iLowerCktLimit > -1D)
								app.lblLowerCircuit.setText(sString + mbombpNumFormat.format(oNseMboMbp.iLowerCktLimit));
							if (oNseMboMbp.iUpperCktLimit > -1D)
								app.lblUpperCircuit.setText(sString + mbombpNumFormat.format(oNseMboMbp.iUpperCktLimit));

							// iNetChange is divided by 100 before display, so 250 shows as 2.50.
							// Without it, the percentage is derived: a last trade of 102 with a
							// close of 100 gives (102 - 100) * 100 / 100 = 2.00.
							if (oNseMboMbp.iNetChange != Integer.MIN_VALUE) {
								app.lblPerChangeVal.setText(
										sString + mbombpNumFormat.format((double) oNseMboMbp.iNetChange / 100D));
							} else if (oNseMboMbp.dLastTradeRate > Integer.MIN_VALUE
									&& oNseMboMbp.dCloseRate > Integer.MIN_VALUE)
								app.lblPerChangeVal.setText(sString
										+ mbombpNumFormat.format(((oNseMboMbp.dLastTradeRate - oNseMboMbp.dCloseRate)
												* 100D) / oNseMboMbp.dCloseRate));
							// A last trade rate of exactly 0 shows the net change as 0, not as the
							// negative close.
							if (oNseMboMbp.dLastTradeRate == 0.0D)
								app.lblNetChangeVal.setText("0");
							else if (oNseMboMbp.dLastTradeRate > Integer.MIN_VALUE
									&& oNseMboMbp.dCloseRate > Integer.MIN_VALUE)
								app.lblNetChangeVal.setText(sString + mbombpNumFormat
										.format(oNseMboMbp.dLastTradeRate - oNseMboMbp.dCloseRate));

							CMbpInfo cmbpinfo1;
							// The first five entries fill rows 0 to 4 in columns 0 to 2 as orders,
							// quantity and price. Later entries go to row k - 5 in columns 3 to 5,
							// in the order price, quantity, orders, so entry 7 lands in row 2. An
							// exception from setCell skips the rest of that entry only, and cells
							// whose value fails its check keep their old text.
							for (int k = 0; k < oNseMboMbp.vBestRates.size();) {
								cmbpinfo1 = (CMbpInfo) oNseMboMbp.vBestRates.elementAt(k);
								if (k < 5) {
									try {
										if (cmbpinfo1.siNoofOrders > 0)
											mbombpTable.setCell(k, 0, String.valueOf(cmbpinfo1.siNoofOrders));
										if (cmbpinfo1.iQty > -1)
											mbombpTable.setCell(k, 1, String.valueOf(cmbpinfo1.iQty));
										// The price one above Integer.MIN_VALUE, -2147483646, is
										// shown as the text ATO instead of a number.
										if (cmbpinfo1.iPrice > Integer.MIN_VALUE)
											if (cmbpinfo1.iPrice == -2147483646)
												mbombpTable.setCell(k, 2, "ATO");
											else
												mbombpTable.setCell(k, 2,
														String.valueOf(mbombpNumFormat.format(cmbpinfo1.iPrice)));
									} catch (Exception ex) {
									}
								} else {
									try {
										if (cmbpinfo1.iQty > -1)
											mbombpTable.setCell(k - 5, 4, String.valueOf(cmbpinfo1.iQty));
										if (cmbpinfo1.siNoofOrders > 0)
											mbombpTable.setCell(k - 5, 5, String.valueOf(cmbpinfo1.siNoofOrders));
										if (cmbpinfo1.iPrice > Integer.MIN_VALUE)
											if (cmbpinfo1.iPrice == -2147483646)
												mbombpTable.setCell(k - 5, 3, "ATO");
											else
												mbombpTable.setCell(k - 5, 3,
														String.valueOf(mbombpNumFormat.format(cmbpinfo1.iPrice)));
									} catch (Exception ex) {
									}
								}
								k++;
								cmbpinfo1 = null;
							}

							oNseMboMbp = null;
							break;

						case 467:
							try {
								String sString1 = "";

								// This segment's depth arrives as CBestRates rows. The formatters
								// are built anew for each message with the same settings as
								// mbombpNumFormat and nfNseFractionless. The whole case sits in
								// one try, so an exception ends processing of the message without
								// any trace.
								oBseMboMbp = (CMboMbp) oData.oStreamObj;
								mbombpTable = app.mbombpTable;
								NumberFormat numberformat = NumberFormat.getInstance();
								NumberFormat numberformat1 = NumberFormat.getInstance();
								numberformat.setMaximumFractionDigits(2);
								numberformat.setMinimumFractionDigits(2);
								numberformat.setGroupingUsed(false);
								numberformat1.setMaximumFractionDigits(0);
								numberformat1.setMinimumFractionDigits(0);
								numberformat1.setGroupingUsed(false);
								if (oBseMboMbp.dCloseRate > Integer.MIN_VALUE)
									app.lblPrevCloseVal.setText(sString1 + numberformat.format(oBseMboMbp.dCloseRate));
								if (oBseMboMbp.dOpenRate > Integer.MIN_VALUE)
									app.lblOpenVal.setText(sString1 + numberformat.format(oBseMboMbp.dOpenRate));
								if (oBseMboMbp.dHighRate > Integer.MIN_VALUE)
									app.lblHighVal.setText(sString1 + numberformat.format(oBseMboMbp.dHighRate));
								if (oBseMboMbp.dLowRate > Integer.MIN_VALUE)
									app.lblLowVal.setText(sString1 + numberformat.format(oBseMboMbp.dLowRate));
								// Unlike case 465, the stored yearly values and the circuit limits
								// here must be above 0, not just above Integer.MIN_VALUE or -1.
								if (oBseMboMbp.dHighRate > oBseMboMbp.dYearlyHighPrice) {
									if (oBseMboMbp.dHighRate > Integer.MIN_VALUE)
										app.lblYearlyHighVal
												.setText(sString1 + numberformat.format(oBseMboMbp.dHighRate));
								} else if (oBseMboMbp.dYearlyHighPrice > 0.0D)
									app.lblYearlyHighVal
											.setText(sString1 + numberformat.format(oBseMboMbp.dYearlyHighPrice));
								if (oBseMboMbp.dLowRate < oBseMboMbp.dYearlyLowPrice) {
									if (oBseMboMbp.dLowRate > Integer.MIN_VALUE)
										app.lblYearlyLowVal
												.setText(sString1 + numberformat.format(oBseMboMbp.dLowRate));
								} else if (oBseMboMbp.dYearlyLowPrice > 0.0D)
									app.lblYearlyLowVal
											.setText(sString1 + numberformat.format(oBseMboMbp.dYearlyLowPrice));
								if (oBseMboMbp.iNoOfTrades > 0)
									app.lblVolTradedVal
											.setText(sString1 + numberformat1.format(oBseMboMbp.iNoOfTrades));
								if (oBseMboMbp.dTotSellQty > 0.0D)
									app.lblTotalSellVal
											.setText(sString1 + numberformat1.format(oBseMboMbp.dTotSellQty));
								if (oBseMboMbp.dTotBuyQty > 0.0D)
									app.lblTotalBuyVal.setText(sString1 + numberformat1.format(oBseMboMbp.dTotBuyQty));
								if (oBseMboMbp.iAvgTradePrice > 0.0D)
									app.lblAvgTrdPriceVal
											.setText(sString1 + numberformat.format(oBseMboMbp.iAvgTradePrice));
								if (oBseMboMbp.iUpperCktLimit > 0.0D)
									app.lblUpperCircuit
											.setText(sString1 + numberformat.format(oBseMboMbp.iUpperCktLimit));
								if (oBseMboMbp.iLowerCktLimit > 0.0D)
									app.lblLowerCircuit
											.setText(sString1 + numberformat.format(oBseMboMbp.iLowerCktLimit));
								if (oBseMboMbp.iNetChange != Integer.MIN_VALUE) {
									app.lblPerChangeVal.setText(sString1
											+ mbombpNumFormat.format((double) oBseMboMbp.iNetChange / 100D));
								} else if (oBseMboMbp.dLastTradeRate > Integer.MIN_VALUE
										&& oBseMboMbp.dCloseRate > Integer.MIN_VALUE)
									app.lblPerChangeVal.setText(sString1
											+ mbombpNumFormat.format(((oBseMboMbp.dLastTradeRate - oBseMboMbp.dCloseRate)
													* 100D) / oBseMboMbp.dCloseRate));
								if (oBseMboMbp.dLastTradeRate == 0.0D)
									app.lblNetChangeVal.setText("0");
								else if (oBseMboMbp.dLastTradeRate > Integer.MIN_VALUE
										&& oBseMboMbp.dCloseRate > Integer.MIN_VALUE)
									app.lblNetChangeVal.setText(sString1 + numberformat
											.format(oBseMboMbp.dLastTradeRate - oBseMboMbp.dCloseRate));
								// One row per entry: column 0 is total buy quantity, 1 best buy
								// rate, 2 best sell rate, 3 total sell quantity. A rate of 0 or
								// below leaves its cell unchanged, except the -2147483646 marker,
								// which shows as ATO.
								for (int l = 0; l < oBseMboMbp.vBestRates.size(); l++) {
									CBestRates cbestrates = (CBestRates) oBseMboMbp.vBestRates.elementAt(l);
									try {
										if (cbestrates.iTotalBuyQty > -1)
											mbombpTable.setCell(l, 0,
													String.valueOf(numberformat1.format(cbestrates.iTotalBuyQty)));
										if (cbestrates.iBestBuyRate > Integer.MIN_VALUE)
											if (cbestrates.iBestBuyRate == -2147483646)
												mbombpTable.setCell(l, 1, "ATO");
											else if (cbestrates.iBestBuyRate > 0.0D)
												mbombpTable.setCell(l, 1,
														String.valueOf(numberformat.format(cbestrates.iBestBuyRate)));
										if (cbestrates.iBestSellRate > Integer.MIN_VALUE)
											if (cbestrates.iBestSellRate == -2147483646)
												mbombpTable.setCell(l, 2, "ATO");
											else if (cbestrates.iBestSellRate > 0.0D)
												mbombpTable.setCell(l, 2, String
														.valueOf(numberformat.format(cbestrates.iBestSellRate)));
										if (cbestrates.iTotSellQty > -1)
											mbombpTable.setCell(l, 3,
													String.valueOf(numberformat1.format(cbestrates.iTotSellQty)));
									} catch (Exception exception) {
									}
								}

							} catch (Exception exception) {
							}
							oBseMboMbp = null;
							break;

						case 469:
							String sString2 = "";

							// Like case 465, except that net and percentage change are derived
							// from last trade and close whenever both are present; iNetChange is
							// not used. No price is shown as ATO and there is no credit rating.
							oNseFoMboMbp = (CMboMbp) oData.oStreamObj;

							mbombpTable = app.mbombpTable;

							if (oNseFoMboMbp.dCloseRate > Integer.MIN_VALUE)
								app.lblPrevCloseVal.setText(sString2 + mbombpNumFormat.format(oNseFoMboMbp.dCloseRate));
							if (oNseFoMboMbp.dOpenRate > Integer.MIN_VALUE)
								app.lblOpenVal.setText(sString2 + mbombpNumFormat.format(oNseFoMboMbp.dOpenRate));
							if (oNseFoMboMbp.dHighRate > Integer.MIN_VALUE)
								app.lblHighVal.setText(sString2 + mbombpNumFormat.format(oNseFoMboMbp.dHighRate));
							if (oNseFoMboMbp.dLowRate > Integer.MIN_VALUE)
								app.lblLowVal.setText(sString2 + mbombpNumFormat.format(oNseFoMboMbp.dLowRate));
							if (oNseFoMboMbp.iNoOfTrades > 0)
								app.lblVolTradedVal
										.setText(sString2 + nfNseFractionless.format(oNseFoMboMbp.iNoOfTrades));
							if (oNseFoMboMbp.dTotSellQty > 0.0D)
								app.lblTotalSellVal
										.setText(sString2 + nfNseFractionless.format(oNseFoMboMbp.dTotSellQty));
							if (oNseFoMboMbp.dTotBuyQty > 0.0D)
								app.lblTotalBuyVal
										.setText(sString2 + nfNseFractionless.format(oNseFoMboMbp.dTotBuyQty));
							if (oNseFoMboMbp.iAvgTradePrice > Integer.MIN_VALUE)
								app.lblAvgTrdPriceVal
										.setText(sString2 + mbombpNumFormat.format(oNseFoMboMbp.iAvgTradePrice));
							if (oNseFoMboMbp.iLowerCktLimit > -1D)
								app.lblLowerCircuit
										.setText(sString2 + mbombpNumFormat.format(oNseFoMboMbp.iLowerCktLimit));
							if (oNseFoMboMbp.iUpperCktLimit > -1D)
								app.lblUpperCircuit
										.setText(sString2 + mbombpNumFormat.format(oNseFoMboMbp.iUpperCktLimit));
							// A close of 0 makes the percentage a double division by zero. That
							// yields infinity or NaN, and NumberFormat prints its infinity or NaN
							// symbol rather than throwing.
							if (oNseFoMboMbp.dLastTradeRate > Integer.MIN_VALUE
									&& oNseFoMboMbp.dCloseRate > Integer.MIN_VALUE) {
								app.lblNetChangeVal.setText(sString2
										+ mbombpNumFormat.format(oNseFoMboMbp.dLastTradeRate - oNseFoMboMbp.dCloseRate));
								app.lblPerChangeVal.setText(sString2 + mbombpNumFormat.format(
										((oNseFoMboMbp.dLastTradeRate - oNseFoMboMbp.dCloseRate) * 100D)
												/ oNseFoMboMbp.dCloseRate));
							}
							if (oNseFoMboMbp.dHighRate > oNseFoMboMbp.dYearlyHighPrice) {
								if (oNseFoMboMbp.dHighRate > Integer.MIN_VALUE)
									app.lblYearlyHighVal
											.setText(sString2 + mbombpNumFormat.format(oNseFoMboMbp.dHighRate));
							} else if (oNseFoMboMbp.dYearlyHighPrice > Integer.MIN_VALUE)
								app.lblYearlyHighVal
										.setText(sString2 + mbombpNumFormat.format(oNseFoMboMbp.dYearlyHighPrice));
							if (oNseFoMboMbp.dLowRate < oNseFoMboMbp.dYearlyLowPrice) {
								if (oNseFoMboMbp.dLowRate > Integer.MIN_VALUE)
									app.lblYearlyLowVal
											.setText(sString2 + mbombpNumFormat.format(oNseFoMboMbp.dLowRate));
							} else if (oNseFoMboMbp.dYearlyLowPrice > Integer.MIN_VALUE)
								app.lblYearlyLowVal
										.setText(sString2 + mbombpNumFormat.format(oNseFoMboMbp.dYearlyLowPrice));
							// cmbpinfo is declared here, but later cases reuse it because all
							// cases of the switch share one scope; the same holds for sString2.
							CMbpInfo cmbpinfo;
							for (int j = 0; j < oNseFoMboMbp.vBestRates.size();) {
								cmbpinfo = (CMbpInfo) oNseFoMboMbp.vBestRates.elementAt(j);
								if (j < 5) {
									try {
										if (cmbpinfo.siNoofOrders > 0)
											mbombpTable.setCell(j, 0, String.valueOf(cmbpinfo.siNoofOrders));
										if (cmbpinfo.iQty > -1)
											mbombpTable.setCell(j, 1, String.valueOf(cmbpinfo.iQty));
										if (cmbpinfo.iPrice > Integer.MIN_VALUE)
											mbombpTable.setCell(j, 2,
													String.valueOf(mbombpNumFormat.format(cmbpinfo.iPrice)));
									} catch (Exception ex) {

									}
								} else {
									try {
										if (cmbpinfo.iPrice > Integer.MIN_VALUE)
											mbombpTable.setCell(j - 5, 3,
													String.valueOf(mbombpNumFormat.format(cmbpinfo.iPrice)));
										if (cmbpinfo.iQty > -1)
											mbombpTable.setCell(j - 5, 4, String.valueOf(cmbpinfo.iQty));
										if (cmbpinfo.siNoofOrders > 0)
											mbombpTable.setCell(j - 5, 5, String.valueOf(cmbpinfo.siNoofOrders));
									} catch (Exception ex) {
									}
								}
								j++;
								cmbpinfo = null;
							}

							oNseFoMboMbp = null;
							break;

						case 471:
							sString2 = "";
							// The scrip of the selected row is found through app.oRevSelectRow and
							// app.oQuoteMap. It is dereferenced only when lot display is on, so a
							// missing entry matters only then.
							CScripInfo cscripinfo1 = (CScripInfo) app.oQuoteMap
									.get(app.oRevSelectRow.get(new Integer(app.iSelectedRow)));
							boolean bFlag1 = false;
							// app.FlagLots is a comma-separated list of segment|mode pairs. For an
							// entry whose segment is ncx_fo, the mode Weights turns lot display
							// off and any other mode turns it on. A later matching entry overrides
							// an earlier one, and no match leaves it off, so "x|A,ncx_fo|Weights"
							// keeps the flag false. An ncx_fo entry without | throws on index 1,
							// and the dispatch catch drops the message.
							String[] mySplitResult1 = app.FlagLots.split("\\,", -1);
							for (String sData : mySplitResult1) {
								if (!sData.equals("")) {
									String[] SplitResult1 = sData.split("\\|", -1);
									if (SplitResult1[0].equals("ncx_fo")) {
										if (SplitResult1[1].equals("Weights"))
											bFlag1 = false;
										else
											bFlag1 = true;
									}
								}
							}

							oNcxFoMboMbp = (CMboMbp) oData.oStreamObj;

							mbombpTable = app.mbombpTable;

							if (oNcxFoMboMbp.dCloseRate > Integer.MIN_VALUE)
								app.lblPrevCloseVal.setText(sString2 + mbombpNumFormat.format(oNcxFoMboMbp.dCloseRate));
							if (oNcxFoMboMbp.dOpenRate > Integer.MIN_VALUE)
								app.lblOpenVal.setText(sString2 + mbombpNumFormat.format(oNcxFoMboMbp.dOpenRate));
							if (oNcxFoMboMbp.dHighRate > Integer.MIN_VALUE)
								app.lblHighVal.setText(sString2 + mbombpNumFormat.format(oNcxFoMboMbp.dHighRate));
							if (oNcxFoMboMbp.dLowRate > Integer.MIN_VALUE)
								app.lblLowVal.setText(sString2 + mbombpNumFormat.format(oNcxFoMboMbp.dLowRate));
							// With lot display on, counts and quantities are divided by the board
							// lot size; a total buy quantity of 2500 with a lot of 100 shows as
							// 25.
							if (oNcxFoMboMbp.iNoOfTrades > 0) {
								if (bFlag1 == true)
									app.lblVolTradedVal.setText(sString2 + nfNseFractionless
											.format(oNcxFoMboMbp.iNoOfTrades / cscripinfo1.iBoardLotQty));
								else
									app.lblVolTradedVal
											.setText(sString2 + nfNseFractionless.format(oNcxFoMboMbp.iNoOfTrades));
							}
							if (oNcxFoMboMbp.dTotSellQty > 0.0D) {
								if (bFlag1 == true)
									app.lblTotalSellVal.setText(sString2 + nfNseFractionless
											.format(oNcxFoMboMbp.dTotSellQty / cscripinfo1.iBoardLotQty));
								else
									app.lblTotalSellVal
											.setText(sString2 + nfNseFractionless.format(oNcxFoMboMbp.dTotSellQty));
							}
							if (oNcxFoMboMbp.dTotBuyQty > 0.0D) {
								if (bFlag1 == true)
									app.lblTotalBuyVal.setText(sString2 + nfNseFractionless
											.format(oNcxFoMboMbp.dTotBuyQty / cscripinfo1.iBoardLotQty));
								else
									app.lblTotalBuyVal
											.setText(sString2 + nfNseFractionless.format(oNcxFoMboMbp.dTotBuyQty));
							}
							if (oNcxFoMboMbp.iAvgTradePrice > Integer.MIN_VALUE)
								app.lblAvgTrdPriceVal
										.setText(sString2 + mbombpNumFormat.format(oNcxFoMboMbp.iAvgTradePrice));
							if (oNcxFoMboMbp.dLastTradeRate > Integer.MIN_VALUE
									&& oNcxFoMboMbp.dCloseRate > Integer.MIN_VALUE) {
								app.lblNetChangeVal.setText(sString2
										+ mbombpNumFormat.format(oNcxFoMboMbp.dLastTradeRate - oNcxFoMboMbp.dCloseRate));
								app.lblPerChangeVal.setText(sString2 + mbombpNumFormat.format(
										((oNcxFoMboMbp.dLastTradeRate - oNcxFoMboMbp.dCloseRate) * 100D)
												/ oNcxFoMboMbp.dCloseRate));
							}

							if (oNcxFoMboMbp.dHighRate > oNcxFoMboMbp.dYearlyHighPrice) {
								if (oNcxFoMboMbp.dHighRate > Integer.MIN_VALUE)
									app.lblYearlyHighVal
											.setText(sString2 + mbombpNumFormat.format(oNcxFoMboMbp.dHighRate));
							} else if (oNcxFoMboMbp.dYearlyHighPrice > Integer.MIN_VALUE)
								app.lblYearlyHighVal
										.setText(sString2 + mbombpNumFormat.format(oNcxFoMboMbp.dYearlyHighPrice));

							if (oNcxFoMboMbp.dLowRate < oNcxFoMboMbp.dYearlyLowPrice) {
								if (oNcxFoMboMbp.dLowRate > Integer.MIN_VALUE)
									app.lblYearlyLowVal.setText(sString2 + mbombpNumFormat.format(oNcxFoMboMbp.dLowRate));
							} else if (oNcxFoMboMbp.dYearlyLowPrice > Integer.MIN_VALUE)
								app.lblYearlyLowVal
										.setText(sString2 + mbombpNumFormat.format(oNcxFoMboMbp.dYearlyLowPrice));

							if (oNcxFoMboMbp.iLowerCktLimit > -1D)
								app.lblLowerCircuit
										.setText(sString2 + mbombpNumFormat.format(oNcxFoMboMbp.iLowerCktLimit));
							if (oNcxFoMboMbp.iUpperCktLimit > -1D)
								app.lblUpperCircuit
										.setText(sString2 + mbombpNumFormat.format(oNcxFoMboMbp.iUpperCktLimit));

							// Same row and column layout as case 469; only the quantity columns
							// are divided by the board lot when the flag is on.
							for (int iInd = 0; iInd < oNcxFoMboMbp.vBestRates.size(); iInd++) {
								cmbpinfo = (CMbpInfo) oNcxFoMboMbp.vBestRates.elementAt(iInd);
								if (iInd < 5) {
									try {
										if (cmbpinfo.siNoofOrders > 0)
											mbombpTable.setCell(iInd, 0, String.valueOf(cmbpinfo.siNoofOrders));
										if (cmbpinfo.iQty > -1) {
											if (bFlag1 == true) {
												mbombpTable.setCell(iInd, 1,
														String.valueOf(cmbpinfo.iQty / cscripinfo1.iBoardLotQty));
											} else
												mbombpTable.setCell(iInd, 1, String.valueOf(cmbpinfo.iQty));

										}
										if (cmbpinfo.iPrice > Integer.MIN_VALUE)
											mbombpTable.setCell(iInd, 2,
													String.valueOf(mbombpNumFormat.format(cmbpinfo.iPrice)));
									} catch (Exception ex) {
									}
								} else {
									try {
										if (cmbpinfo.iPrice > Integer.MIN_VALUE)
											mbombpTable.setCell(iInd - 5, 3,
													String.valueOf(mbombpNumFormat.format(cmbpinfo.iPrice)));
										if (cmbpinfo.iQty > -1) {
											if (bFlag1 == true) {
												mbombpTable.setCell(iInd - 5, 4,
														String.valueOf(cmbpinfo.iQty / cscripinfo1.iBoardLotQty));
											} else
												mbombpTable.setCell(iInd - 5, 4, String.valueOf(cmbpinfo.iQty));

										}
										if (cmbpinfo.siNoofOrders > 0)
											mbombpTable.setCell(iInd - 5, 5, String.valueOf(cmbpinfo.siNoofOrders));
									} catch (Exception ex) {
									}
								}
							}

							oNcxFoMboMbp = null;
							break;

						case 473:
							sString2 = "";
							CScripInfo cscripinfo = (CScripInfo) app.oQuoteMap
									.get(app.oRevSelectRow.get(new Integer(app.iSelectedRow)));
							boolean bFlag = false;
							// Same FlagLots rule as case 471, matched on mcx_fo.
							String[] mySplitResult = app.FlagLots.split("\\,", -1);
							for (String sData : mySplitResult) {
								if (!sData.equals("")) {
									String[] SplitResult = sData.split("\\|", -1);
									if (SplitResult[0].equals("mcx_fo")) {
										if (SplitResult[1].equals("Weights"))
											bFlag = false;
										else
											bFlag = true;
									}
								}
							}
							oMcxFoMboMbp = (CMboMbp) oData.oStreamObj;
							mbombpTable = app.mbombpTable;
							if (oMcxFoMboMbp.dCloseRate > Integer.MIN_VALUE)
								app.lblPrevCloseVal.setText(sString2 + mbombpNumFormat.format(oMcxFoMboMbp.dCloseRate));
							if (oMcxFoMboMbp.dOpenRate > Integer.MIN_VALUE)
								app.lblOpenVal.setText(sString2 + mbombpNumFormat.format(oMcxFoMboMbp.dOpenRate));
							if (oMcxFoMboMbp.dHighRate > Integer.MIN_VALUE)
								app.lblHighVal.setText(sString2 + mbombpNumFormat.format(oMcxFoMboMbp.dHighRate));
							if (oMcxFoMboMbp.dLowRate > Integer.MIN_VALUE)
								app.lblLowVal.setText(sString2 + mbombpNumFormat.format(oMcxFoMboMbp.dLowRate));
							if (oMcxFoMboMbp.iNoOfTrades > 0) {
								if (bFlag == true)
									app.lblVolTradedVal.setText(sString2 + nfNseFractionless
											.format(oMcxFoMboMbp.iNoOfTrades / cscripinfo.iBoardLotQty));
								else
									app.lblVolTradedVal
											.setText(sString2 + nfNseFractionless.format(oMcxFoMboMbp.iNoOfTrades));
							}
							// Both totals are divided by the board lot only when the flag is on.
							// The average trade price that follows must be above 0 here.
							if (bFlag == true) {
								if (oMcxFoMboMbp.dTotSellQty > 0.0D)
									app.lblTotalSellVal.setText(sString2 + nfNseFractionless
											.format(oMcxFoMboMbp.dTotSellQty / cscripinfo.iBoardLotQty));
								if (oMcxFoMboMbp.dTotBuyQty > 0.0D)
									app.lblTotalBuyVal.setText(sString2 + nfNseFractionless
											.format(oMcxFoMboMbp.dTotBuyQty / cscripinfo.iBoardLotQty));
							} else {
								if (oMcxFoMboMbp.dTotSellQty > 0.0D)
									app.lblTotalSellVal
											.setText(sString2 + nfNseFractionless.format(oMcxFoMboMbp.dTotSellQty));
								if (oMcxFoMboMbp.dTotBuyQty > 0.0D)
									app.lblTotalBuyVal
											.setText(sString2 + nfNseFractionless.format(oMcxFoMboMbp.dTotBuyQty));
							}
							if (oMcxFoMboMbp.iAvgTradePrice > 0.0D)
								app.lblAvgTrdPriceVal
										.setText(sString2 + mbombpNumFormat.format(oMcxFoMboMbp.iAvgTradePrice));
							if (oMcxFoMboMbp.dLastTradeRate > Integer.MIN_VALUE
									&& oMcxFoMboMbp.dCloseRate > Integer.MIN_VALUE) {
								app.lblNetChangeVal.setText(sString2
										+ mbombpNumFormat.format(oMcxFoMboMbp.dLastTradeRate - oMcxFoMboMbp.dCloseRate));
								app.lblPerChangeVal.setText(sString2 + mbombpNumFormat.format(
										((oMcxFoMboMbp.dLastTradeRate - oMcxFoMboMbp.dCloseRate) * 100D)
												/ oMcxFoMboMbp.dCloseRate));
							}
							if (oMcxFoMboMbp.dHighRate > oMcxFoMboMbp.dYearlyHighPrice) {
								if (oMcxFoMboMbp.dHighRate > Integer.MIN_VALUE)
									app.lblYearlyHighVal
											.setText(sString2 + mbombpNumFormat.format(oMcxFoMboMbp.dHighRate));
							} else if (oMcxFoMboMbp.dYearlyHighPrice > Integer.MIN_VALUE)
								app.lblYearlyHighVal
										.setText(sString2 + mbombpNumFormat.format(oMcxFoMboMbp.dYearlyHighPrice));
							if (oMcxFoMboMbp.dLowRate < oMcxFoMboMbp.dYearlyLowPrice) {
								if (oMcxFoMboMbp.dLowRate > Integer.MIN_VALUE)
									app.lblYearlyLowVal
											.setText(sString2 + mbombpNumFormat.format(oMcxFoMboMbp.dLowRate));
							} else if (oMcxFoMboMbp.dYearlyLowPrice > Integer.MIN_VALUE)
								app.lblYearlyLowVal
										.setText(sString2 + mbombpNumFormat.format(oMcxFoMboMbp.dYearlyLowPrice));
							if (oMcxFoMboMbp.iLowerCktLimit > -1D)
								app.lblLowerCircuit
										.setText(sString2 + mbombpNumFormat.format(oMcxFoMboMbp.iLowerCktLimit));
							if (oMcxFoMboMbp.iUpperCktLimit > -1D)
								app.lblUpperCircuit
										.setText(sString2 + mbombpNumFormat.format(oMcxFoMboMbp.iUpperCktLimit));
							// Same layout as case 471, with lot division of the quantity columns
							// when the flag is on.
							for (int iIndex = 0; iIndex < oMcxFoMboMbp.vBestRates.size();) {
								cmbpinfo = (CMbpInfo) oMcxFoMboMbp.vBestRates.elementAt(iIndex);
								if (iIndex < 5) {
									try {
										if (cmbpinfo.siNoofOrders > 0)
											mbombpTable.setCell(iIndex, 0, String.valueOf(cmbpinfo.siNoofOrders));
										if (cmbpinfo.iQty > -1)
											if (bFlag == true)
												mbombpTable.setCell(iIndex, 1,
														String.valueOf(cmbpinfo.iQty / cscripinfo.iBoardLotQty));
											else
												mbombpTable.setCell(iIndex, 1, String.valueOf(cmbpinfo.iQty));
										if (cmbpinfo.iPrice > Integer.MIN_VALUE)
											mbombpTable.setCell(iIndex, 2,
													String.valueOf(mbombpNumFormat.format(cmbpinfo.iPrice)));
									} catch (Exception ex) {
									}
								} else {
									try {
										if (cmbpinfo.iPrice > Integer.MIN_VALUE)
											mbombpTable.setCell(iIndex - 5, 3,
													String.valueOf(mbombpNumFormat.format(cmbpinfo.iPrice)));
										if (cmbpinfo.iQty > -1)
											if (bFlag == true)
												mbombpTable.setCell(iIndex - 5, 4,
														String.valueOf(cmbpinfo.iQty / cscripinfo.iBoardLotQty));
											else
												mbombpTable.setCell(iIndex - 5, 4, String.valueOf(cmbpinfo.iQty));
										if (cmbpinfo.siNoofOrders > 0)
											mbombpTable.setCell(iIndex - 5, 5, String.valueOf(cmbpinfo.siNoofOrders));
									} catch (Exception ex) {
									}
								}
								iIndex++;
								cmbpinfo = null;
							}

							oMcxFoMboMbp = null;
							break;

						case 475:

							String sString3 = "";
							// Same layout as case 469, with the four-decimal format for prices,
							// rates and changes.
							oCfoMboMbp = (CMboMbp) oData.oStreamObj;
							mbombpTable = app.mbombpTable;
							if (oCfoMboMbp.dCloseRate > Integer.MIN_VALUE)
								app.lblPrevCloseVal
										.setText(sString3 + mbombpCdsNumFormat.format(oCfoMboMbp.dCloseRate));

							if (oCfoMboMbp.dOpenRate > Integer.MIN_VALUE)
								app.lblOpenVal.setText(sString3 + mbombpCdsNumFormat.format(oCfoMboMbp.dOpenRate));
							if (oCfoMboMbp.dHighRate > Integer.MIN_VALUE)
								app.lblHighVal.setText(sString3 + mbombpCdsNumFormat.format(oCfoMboMbp.dHighRate));
							if (oCfoMboMbp.dLowRate > Integer.MIN_VALUE)
								app.lblLowVal.setText(sString3 + mbombpCdsNumFormat.format(oCfoMboMbp.dLowRate));
							if (oCfoMboMbp.iNoOfTrades > 0)
								app.lblVolTradedVal
										.setText(sString3 + nfNseFractionless.format(oCfoMboMbp.iNoOfTrades));
							if (oCfoMboMbp.dTotSellQty > 0.0D)
								app.lblTotalSellVal
										.setText(sString3 + nfNseFractionless.format(oCfoMboMbp.dTotSellQty));
							if (oCfoMboMbp.dTotBuyQty > 0.0D)
								app.lblTotalBuyVal
										.setText(sString3 + nfNseFractionless.format(oCfoMboMbp.dTotBuyQty));
							if (oCfoMboMbp.iAvgTradePrice > Integer.MIN_VALUE)
								app.lblAvgTrdPriceVal
										.setText(sString3 + mbombpCdsNumFormat.format(oCfoMboMbp.iAvgTradePrice));
							if (oCfoMboMbp.dLastTradeRate > Integer.MIN_VALUE
									&& oCfoMboMbp.dCloseRate > Integer.MIN_VALUE) {
								app.lblNetChangeVal.setText(sString3 + mbombpCdsNumFormat
										.format(oCfoMboMbp.dLastTradeRate - oCfoMboMbp.dCloseRate));
								app.lblPerChangeVal.setText(sString3 + mbombpCdsNumFormat.format(
										((oCfoMboMbp.dLastTradeRate - oCfoMboMbp.dCloseRate) * 100D)
												/ oCfoMboMbp.dCloseRate));
							}
							if (oCfoMboMbp.dHighRate > oCfoMboMbp.dYearlyHighPrice) {
								if (oCfoMboMbp.dHighRate > Integer.MIN_VALUE)
									app.lblYearlyHighVal
											.setText(sString3 + mbombpCdsNumFormat.format(oCfoMboMbp.dHighRate));
							} else if (oCfoMboMbp.dYearlyHighPrice > Integer.MIN_VALUE) {
								app.lblYearlyHighVal
										.setText(sString3 + mbombpNumFormat.format(oCfoMboMbp.dYearlyHighPrice));
							}
							if (oCfoMboMbp.dLowRate < oCfoMboMbp.dYearlyLowPrice) {
								if (oCfoMboMbp.dLowRate > Integer.MIN_VALUE)
									app.lblYearlyLowVal.setText(sString3 + mbombpCdsNumFormat.format(oCfoMboMbp.dLowRate));
							} else if (oCfoMboMbp.dYearlyLowPrice > Integer.MIN_VALUE) {
								app.lblYearlyLowVal.setText(sString3 + mbombpNumFormat.format(oCfoMboMbp.dYearlyLowPrice));
							}
							if (oCfoMboMbp.iLowerCktLimit > -1D)
								app.lblLowerCircuit
										.setText(sString3 + mbombpNumFormat.format(oCfoMboMbp.iLowerCktLimit));
							if (oCfoMboMbp.iUpperCktLimit > -1D)
								app.lblUpperCircuit
										.setText(sString3 + mbombpNumFormat.format(oCfoMboMbp.iUpperCktLimit));
							int m = 0;

							// A while loop with the same row mapping as case 469: entries 0 to 4
							// in columns 0 to 2, later ones in row m - 5, columns 3 to 5.
							while (m < oCfoMboMbp.vBestRates.size()) {
								cmbpinfo = (CMbpInfo) oCfoMboMbp.vBestRates.elementAt(m);
								if (m < 5) {
									try {
										if (cmbpinfo.siNoofOrders > 0)
											mbombpTable.setCell(m, 0, String.valueOf(cmbpinfo.siNoofOrders));
										if (cmbpinfo.iQty > -1)
											mbombpTable.setCell(m, 1, String.valueOf(cmbpinfo.iQty));
										if (cmbpinfo.iPrice > Integer.MIN_VALUE)
											mbombpTable.setCell(m, 2,
													String.valueOf(mbombpCdsNumFormat.format(cmbpinfo.iPrice)));
									} catch (Exception ex) {
									}
								} else {

									try {
										if (cmbpinfo.iPrice > Integer.MIN_VALUE)
											mbombpTable.setCell(m - 5, 3,
													String.valueOf(mbombpCdsNumFormat.format(cmbpinfo.iPrice)));
										if (cmbpinfo.iQty > -1)
											mbombpTable.setCell(m - 5, 4, String.valueOf(cmbpinfo.iQty));
										if (cmbpinfo.siNoofOrders > 0)
											mbombpTable.setCell(m - 5, 5, String.valueOf(cmbpinfo.siNoofOrders));
									} catch (Exception ex) {
									}
								}
								m++;
								cmbpinfo = null;
							}

							oCfoMboMbp = null;
							break;

						case 485:
							sString2 = "";

							CScripInfo cscripinfo2 = (CScripInfo) app.oQuoteMap
									.get(app.oRevSelectRow.get(new Integer(app.iSelectedRow)));
							boolean bFlag2 = false;
							// Same FlagLots rule, matched on nmc_fo.
							String[] mySplitResult2 = app.FlagLots.split("\\,", -1);
							for (String sData : mySplitResult2) {
								if (!sData.equals("")) {
									String[] SplitResult2 = sData.split("\\|", -1);
									if (SplitResult2[0].equals("nmc_fo")) {
										if (SplitResult2[1].equals("Weights"))
											bFlag2 = false;
										else
											bFlag2 = true;
									}
								}
							}
							oNmceMboMbp = (CMboMbp) oData.oStreamObj;
							mbombpTable = app.mbombpTable;
							if (oNmceMboMbp.dCloseRate > Integer.MIN_VALUE)
								app.lblPrevCloseVal.setText(sString2 + mbombpNumFormat.format(oNmceMboMbp.dCloseRate));
							if (oNmceMboMbp.dOpenRate > Integer.MIN_VALUE)
								app.lblOpenVal.setText(sString2 + mbombpNumFormat.format(oNmceMboMbp.dOpenRate));
							if (oNmceMboMbp.dHighRate > Integer.MIN_VALUE)
								app.lblHighVal.setText(sString2 + mbombpNumFormat.format(oNmceMboMbp.dHighRate));
							if (oNmceMboMbp.dLowRate > Integer.MIN_VALUE)
								app.lblLowVal.setText(sString2 + mbombpNumFormat.format(oNmceMboMbp.dLowRate));
							// The volume label is set here and then set again in the branch below,
							// so the branch's value is the one shown.
							if (oNmceMboMbp.iNoOfTrades > 0)
								app.lblVolTradedVal
										.setText(sString2 + nfNseFractionless.format(oNmceMboMbp.iNoOfTrades));
							if (bFlag2 == true) {
								if (oNmceMboMbp.iNoOfTrades > 0)
									app.lblVolTradedVal.setText(sString2 + nfNseFractionless
											.format(oNmceMboMbp.iNoOfTrades / cscripinfo2.iBoardLotQty));
								if (oNmceMboMbp.dTotSellQty > 0.0D)
									app.lblTotalSellVal.setText(sString2 + nfNseFractionless
											.format(oNmceMboMbp.dTotSellQty / cscripinfo2.iBoardLotQty));
								if (oNmceMboMbp.dTotBuyQty > 0.0D)
									app.lblTotalBuyVal.setText(sString2 + nfNseFractionless
											.format(oNmceMboMbp.dTotBuyQty / cscripinfo2.iBoardLotQty));
							} else {
								if (oNmceMboMbp.iNoOfTrades > 0)
									app.lblVolTradedVal
											.setText(sString2 + nfNseFractionless.format(oNmceMboMbp.iNoOfTrades));
								if (oNmceMboMbp.dTotSellQty > 0.0D)
									app.lblTotalSellVal
											.setText(sString2 + nfNseFractionless.format(oNmceMboMbp.dTotSellQty));
								if (oNmceMboMbp.dTotBuyQty > 0.0D)
									app.lblTotalBuyVal
											.setText(sString2 + nfNseFractionless.format(oNmceMboMbp.dTotBuyQty));
							}
							if (oNmceMboMbp.iAvgTradePrice > 0.0D)
								app.lblAvgTrdPriceVal
										.setText(sString2 + mbombpNumFormat.format(oNmceMboMbp.iAvgTradePrice));
							if (oNmceMboMbp.dLastTradeRate > Integer.MIN_VALUE
									&& oNmceMboMbp.dCloseRate > Integer.MIN_VALUE) {
								app.lblNetChangeVal.setText(sString2
										+ mbombpNumFormat.format(oNmceMboMbp.dLastTradeRate - oNmceMboMbp.dCloseRate));
								app.lblPerChangeVal.setText(sString2 + mbombpNumFormat.format(
										((oNmceMboMbp.dLastTradeRate - oNmceMboMbp.dCloseRate) * 100D)
												/ oNmceMboMbp.dCloseRate));
							}
							if (oNmceMboMbp.dHighRate > oNmceMboMbp.dYearlyHighPrice) {
								if (oNmceMboMbp.dHighRate > Integer.MIN_VALUE)
									app.lblYearlyHighVal
											.setText(sString2 + mbombpNumFormat.format(oNmceMboMbp.dHighRate));
							} else if (oNmceMboMbp.dYearlyHighPrice > Integer.MIN_VALUE)
								app.lblYearlyHighVal
										.setText(sString2 + mbombpNumFormat.format(oNmceMboMbp.dYearlyHighPrice));
							if (oNmceMboMbp.dLowRate < oNmceMboMbp.dYearlyLowPrice) {
								if (oNmceMboMbp.dLowRate > Integer.MIN_VALUE)
									app.lblYearlyLowVal
											.setText(sString2 + mbombpNumFormat.format(oNmceMboMbp.dLowRate));
							} else if (oNmceMboMbp.dYearlyLowPrice > Integer.MIN_VALUE)
								app.lblYearlyLowVal
										.setText(sString2 + mbombpNumFormat.format(oNmceMboMbp.dYearlyLowPrice));

							if (oNmceMboMbp.iLowerCktLimit > -1D)
								app.lblLowerCircuit
										.setText(sString2 + mbombpNumFormat.format(oNmceMboMbp.iLowerCktLimit));
							if (oNmceMboMbp.iUpperCktLimit > -1D)
								app.lblUpperCircuit
										.setText(sString2 + mbombpNumFormat.format(oNmceMboMbp.iUpperCktLimit));
							for (int iIndex1 = 0; iIndex1 < oNmceMboMbp.vBestRates.size();) {
								cmbpinfo = (CMbpInfo) oNmceMboMbp.vBestRates.elementAt(iIndex1);
								if (iIndex1 < 5) {
									try {
										if (cmbpinfo.siNoofOrders > 0)
											mbombpTable.setCell(iIndex1, 0, String.valueOf(cmbpinfo.siNoofOrders));
										// Depth quantities must be above 0 here, not -1 or above
										// as in the other segments, so a zero quantity leaves its
										// cell unchanged.
										if (cmbpinfo.iQty > 0) {
											if (bFlag2 == true)
												mbombpTable.setCell(iIndex1, 1,
														String.valueOf(cmbpinfo.iQty / cscripinfo2.iBoardLotQty));
											else
												mbombpTable.setCell(iIndex1, 1, String.valueOf(cmbpinfo.iQty));
										}
										if (cmbpinfo.iPrice > Integer.MIN_VALUE)
											mbombpTable.setCell(iIndex1, 2,
													String.valueOf(mbombpNumFormat.format(cmbpinfo.iPrice)));
									} catch (Exception ex) {
									}
								} else {
									try {
										if (cmbpinfo.iPrice > Integer.MIN_VALUE)
											mbombpTable.setCell(iIndex1 - 5, 3,
													String.valueOf(mbombpNumFormat.format(cmbpinfo.iPrice)));
										if (cmbpinfo.iQty > 0) {
											if (bFlag2 == true)
												mbombpTable.setCell(iIndex1 - 5, 4,
														String.valueOf(cmbpinfo.iQty / cscripinfo2.iBoardLotQty));
											else
												mbombpTable.setCell(iIndex1 - 5, 4, String.valueOf(cmbpinfo.iQty));
										}
										if (cmbpinfo.siNoofOrders > 0)
											mbombpTable.setCell(iIndex1 - 5, 5, String.valueOf(cmbpinfo.siNoofOrders));
									} catch (Exception ex) {
									}
								}
								iIndex1++;
								cmbpinfo = null;
							}

							oNmceMboMbp = null;
							break;

						case 487:
							sString2 = "";

							CScripInfo cscripinfo4 = (CScripInfo) app.oQuoteMap
									.get(app.oRevSelectRow.get(new Integer(app.iSelectedRow)));
							boolean bFlag4 = false;
							// Same FlagLots rule, matched on icx_fo; the rest follows case 473.
							String[] mySplitResult4 = app.FlagLots.split("\\,", -1);
							for (String sData : mySplitResult4) {
								if (!sData.equals("")) {
									String[] SplitResult4 = sData.split("\\|", -1);
									if (SplitResult4[0].equals("icx_fo")) {
										if (SplitResult4[1].equals("Weights"))
											bFlag4 = false;
										else
											bFlag4 = true;
									}
								}
							}
							oIcxMboMbp = (CMboMbp) oData.oStreamObj;
							mbombpTable = app.mbombpTable;
							if (oIcxMboMbp.dCloseRate > Integer.MIN_VALUE)
								app.lblPrevCloseVal.setText(sString2 + mbombpNumFormat.format(oIcxMboMbp.dCloseRate));
							if (oIcxMboMbp.dOpenRate > Integer.MIN_VALUE)
								app.lblOpenVal.setText(sString2 + mbombpNumFormat.format(oIcxMboMbp.dOpenRate));
							if (oIcxMboMbp.dHighRate > Integer.MIN_VALUE)
								app.lblHighVal.setText(sString2 + mbombpNumFormat.format(oIcxMboMbp.dHighRate));
							if (oIcxMboMbp.dLowRate > Integer.MIN_VALUE)
								app.lblLowVal.setText(sString2 + mbombpNumFormat.format(oIcxMboMbp.dLowRate));

							// Volume and both totals are divided by the board lot only when the
							// flag is on; otherwise the raw values are shown.
							if (bFlag4 == true) {
								if (oIcxMboMbp.iNoOfTrades > 0)
									app.lblVolTradedVal.setText(sString2 + nfNseFractionless
											.format(oIcxMboMbp.iNoOfTrades / cscripinfo4.iBoardLotQty));
								if (oIcxMboMbp.dTotSellQty > 0.0D)
									app.lblTotalSellVal.setText(sString2 + nfNseFractionless
											.format(oIcxMboMbp.dTotSellQty / cscripinfo4.iBoardLotQty));
								if (oIcxMboMbp.dTotBuyQty > 0.0D)
									app.lblTotalBuyVal.setText(sString2 + nfNseFractionless
											.format(oIcxMboMbp.dTotBuyQty / cscripinfo4.iBoardLotQty));
							} else {
								if (oIcxMboMbp.iNoOfTrades > 0)
									app.lblVolTradedVal
											.setText(sString2 + nfNseFractionless.format(oIcxMboMbp.iNoOfTrades));
								if (oIcxMboMbp.dTotSellQty > 0.0D)
									app.lblTotalSellVal
											.setText(sString2 + nfNseFractionless.format(oIcxMboMbp.dTotSellQty));
								if (oIcxMboMbp.dTotBuyQty > 0.0D)
									app.lblTotalBuyVal
											.setText(sString2 + nfNseFractionless.format(oIcxMboMbp.dTotBuyQty));
							}
							if (oIcxMboMbp.iAvgTradePrice > 0.0D)
								app.lblAvgTrdPriceVal
										.setText(sString2 + mbombpNumFormat.format(oIcxMboMbp.iAvgTradePrice));
							if (oIcxMboMbp.dLastTradeRate > Integer.MIN_VALUE
									&& oIcxMboMbp.dCloseRate > Integer.MIN_VALUE) {
								app.lblNetChangeVal.setText(sString2
										+ mbombpNumFormat.format(oIcxMboMbp.dLastTradeRate - oIcxMboMbp.dCloseRate));
								app.lblPerChangeVal.setText(sString2 + mbombpNumFormat.format(
										((oIcxMboMbp.dLastTradeRate - oIcxMboMbp.dCloseRate) * 100D)
												/ oIcxMboMbp.dCloseRate));
							}
							if (oIcxMboMbp.dHighRate > oIcxMboMbp.dYearlyHighPrice) {
								if (oIcxMboMbp.dHighRate > Integer.MIN_VALUE)
									app.lblYearlyHighVal
											.setText(sString2 + mbombpNumFormat.format(oIcxMboMbp.dHighRate));
							} else if (oIcxMboMbp.dYearlyHighPrice > Integer.MIN_VALUE)
								app.lblYearlyHighVal
										.setText(sString2 + mbombpNumFormat.format(oIcxMboMbp.dYearlyHighPrice));
							if (oIcxMboMbp.dLowRate < oIcxMboMbp.dYearlyLowPrice) {
								if (oIcxMboMbp.dLowRate > Integer.MIN_VALUE)
									app.lblYearlyLowVal.setText(sString2 + mbombpNumFormat.format(oIcxMboMbp.dLowRate));
							} else if (oIcxMboMbp.dYearlyLowPrice > Integer.MIN_VALUE)
								app.lblYearlyLowVal
										.setText(sString2 + mbombpNumFormat.format(oIcxMboMbp.dYearlyLowPrice));

							if (oIcxMboMbp.iLowerCktLimit > -1D)
								app.lblLowerCircuit
										.setText(sString2 + mbombpNumFormat.format(oIcxMboMbp.iLowerCktLimit));
							if (oIcxMboMbp.iUpperCktLimit > -1D)
								app.lblUpperCircuit
										.setText(sString2 + mbombpNumFormat.format(oIcxMboMbp.iUpperCktLimit));

							// Same row mapping as case 473, with lot division of the quantity
							// columns when the flag is on.
							for (int iIndex2 = 0; iIndex2 < oIcxMboMbp.vBestRates.size();) {
								cmbpinfo = (CMbpInfo) oIcxMboMbp.vBestRates.elementAt(iIndex2);
								if (iIndex2 < 5) {
									try {
										if (cmbpinfo.siNoofOrders > 0)
											mbombpTable.setCell(iIndex2, 0, String.valueOf(cmbpinfo.siNoofOrders));
										if (cmbpinfo.iQty > -1)
											if (bFlag4 == true)
												mbombpTable.setCell(iIndex2, 1,
														String.valueOf(cmbpinfo.iQty / cscripinfo4.iBoardLotQty));
											else
												mbombpTable.setCell(iIndex2, 1, String.valueOf(cmbpinfo.iQty));
										if (cmbpinfo.iPrice > Integer.MIN_VALUE)
											mbombpTable.setCell(iIndex2, 2,
													String.valueOf(mbombpNumFormat.format(cmbpinfo.iPrice)));
									} catch (Exception ex) {
									}
								} else {
									try {
										if (cmbpinfo.iPrice > Integer.MIN_VALUE)
											mbombpTable.setCell(iIndex2 - 5, 3,
													String.valueOf(mbombpNumFormat.format(cmbpinfo.iPrice)));
										if (cmbpinfo.iQty > -1)
											if (bFlag4 == true)
												mbombpTable.setCell(iIndex2 - 5, 4,
														String.valueOf(cmbpinfo.iQty / cscripinfo4.iBoardLotQty));
											else
												mbombpTable.setCell(iIndex2 - 5, 4, String.valueOf(cmbpinfo.iQty));
										if (cmbpinfo.siNoofOrders > 0)
											mbombpTable.setCell(iIndex2 - 5, 5, String.valueOf(cmbpinfo.siNoofOrders));
									} catch (Exception ex) {
									}
								}
								iIndex2++;
								cmbpinfo = null;
							}

							oIcxMboMbp = null;
							break;

						case 490:
							sString2 = "";

							CScripInfo cscripinfo3 = (CScripInfo) app.oQuoteMap
									.get(app.oRevSelectRow.get(new Integer(app.iSelectedRow)));
							boolean bFlag3 = false;
							// Same FlagLots rule, matched on dgx_fo; the rest follows case 473.
							String[] mySplitResult3 = app.FlagLots.split("\\,", -1);

							for (String sData : mySplitResult3) {
								if (!sData.equals("")) {
									String[] SplitResult3 = sData.split("\\|", -1);
									if (SplitResult3[0].equals("dgx_fo")) {
										if (SplitResult3[1].equals("Weights"))
											bFlag3 = false;
										else
											bFlag3 = true;
									}
								}
							}
							oDgcxMboMbp = (CMboMbp) oData.oStreamObj;
							mbombpTable = app.mbombpTable;
							if (oDgcxMboMbp.dCloseRate > Integer.MIN_VALUE)
								app.lblPrevCloseVal.setText(sString2 + mbombpNumFormat.format(oDgcxMboMbp.dCloseRate));
							if (oDgcxMboMbp.dOpenRate > Integer.MIN_VALUE)
								app.lblOpenVal.setText(sString2 + mbombpNumFormat.format(oDgcxMboMbp.dOpenRate));
							if (oDgcxMboMbp.dHighRate > Integer.MIN_VALUE)
								app.lblHighVal.setText(sString2 + mbombpNumFormat.format(oDgcxMboMbp.dHighRate));
							if (oDgcxMboMbp.dLowRate > Integer.MIN_VALUE)
								app.lblLowVal.setText(sString2 + mbombpNumFormat.format(oDgcxMboMbp.dLowRate));
							if (bFlag3 == true) {
								if (oDgcxMboMbp.iNoOfTrades > 0)
									app.lblVolTradedVal.setText(sString2 + nfNseFractionless
											.format(oDgcxMboMbp.iNoOfTrades / cscripinfo3.iBoardLotQty));
								if (oDgcxMboMbp.dTotSellQty > 0.0D)
									app.lblTotalSellVal.setText(sString2 + nfNseFractionless
											.format(oDgcxMboMbp.dTotSellQty / cscripinfo3.iBoardLotQty));
								if (oDgcxMboMbp.dTotBuyQty > 0.0D)
									app.lblTotalBuyVal.setText(sString2 + nfNseFractionless
											.format(oDgcxMboMbp.dTotBuyQty / cscripinfo3.iBoardLotQty));
							} else {
								if (oDgcxMboMbp.iNoOfTrades > 0)
									app.lblVolTradedVal
											.setText(sString2 + nfNseFractionless.format(oDgcxMboMbp.iNoOfTrades));
								if (oDgcxMboMbp.dTotSellQty > 0.0D)
									app.lblTotalSellVal
											.setText(sString2 + nfNseFractionless.format(oDgcxMboMbp.dTotSellQty));
								if (oDgcxMboMbp.dTotBuyQty > 0.0D)
									app.lblTotalBuyVal
											.setText(sString2 + nfNseFractionless.format(oDgcxMboMbp.dTotBuyQty));
							}
							if (oDgcxMboMbp.iAvgTradePrice > 0.0D)
								app.lblAvgTrdPriceVal
										.setText(sString2 + mbombpNumFormat.format(oDgcxMboMbp.iAvgTradePrice));
							if (oDgcxMboMbp.dLastTradeRate > Integer.MIN_VALUE
									&& oDgcxMboMbp.dCloseRate > Integer.MIN_VALUE) {
								app.lblNetChangeVal.setText(sString2
										+ mbombpNumFormat.format(oDgcxMboMbp.dLastTradeRate - oDgcxMboMbp.dCloseRate));
								app.lblPerChangeVal.setText(sString2 + mbombpNumFormat.format(
										((oDgcxMboMbp.dLastTradeRate - oDgcxMboMbp.dCloseRate) * 100D)
												/ oDgcxMboMbp.dCloseRate));
							}
							if (oDgcxMboMbp.dHighRate > oDgcxMboMbp.dYearlyHighPrice) {
								if (oDgcxMboMbp.dHighRate > Integer.MIN_VALUE)
									app.lblYearlyHighVal
											.setText(sString2 + mbombpNumFormat.format(oDgcxMboMbp.dHighRate));
							} else if (oDgcxMboMbp.dYearlyHighPrice > Integer.MIN_VALUE)
								app.lblYearlyHighVal
										.setText(sString2 + mbombpNumFormat.format(oDgcxMboMbp.dYearlyHighPrice));
							if (oDgcxMboMbp.dLowRate < oDgcxMboMbp.dYearlyLowPrice) {
								if (oDgcxMboMbp.dLowRate > Integer.MIN_VALUE)
									app.lblYearlyLowVal
											.setText(sString2 + mbombpNumFormat.format(oDgcxMboMbp.dLowRate));
							} else if (oDgcxMboMbp.dYearlyLowPrice > Integer.MIN_VALUE)
								app.lblYearlyLowVal
										.setText(sString2 + mbombpNumFormat.format(oDgcxMboMbp.dYearlyLowPrice));

							if (oDgcxMboMbp.iLowerCktLimit > -1D)
								app.lblLowerCircuit
										.setText(sString2 + mbombpNumFormat.format(oDgcxMboMbp.iLowerCktLimit));
							if (oDgcxMboMbp.iUpperCktLimit > -1D)
								app.lblUpperCircuit
										.setText(sString2 + mbombpNumFormat.format(oDgcxMboMbp.iUpperCktLimit));
							// Same row mapping as case 473, with lot division of the quantity
							// columns when the flag is on.
							for (int iIndex22 = 0; iIndex22 < oDgcxMboMbp.vBestRates.size();) {
								cmbpinfo = (CMbpInfo) oDgcxMboMbp.vBestRates.elementAt(iIndex22);
								if (iIndex22 < 5) {
									try {
										if (cmbpinfo.siNoofOrders > 0)
											mbombpTable.setCell(iIndex22, 0, String.valueOf(cmbpinfo.siNoofOrders));
										if (cmbpinfo.iQty > -1)
											if (bFlag3 == true)
												mbombpTable.setCell(iIndex22, 1,
														String.valueOf(cmbpinfo.iQty / cscripinfo3.iBoardLotQty));
											else
												mbombpTable.setCell(iIndex22, 1, String.valueOf(cmbpinfo.iQty));
										if (cmbpinfo.iPrice > Integer.MIN_VALUE)
											mbombpTable.setCell(iIndex22, 2,
													String.valueOf(mbombpNumFormat.format(cmbpinfo.iPrice)));
									} catch (Exception ex) {
									}
								} else {
									try {
										if (cmbpinfo.iPrice > Integer.MIN_VALUE)
											mbombpTable.setCell(iIndex22 - 5, 3,
													String.valueOf(mbombpNumFormat.format(cmbpinfo.iPrice)));
										if (cmbpinfo.iQty > -1)
											if (bFlag3 == true)
												mbombpTable.setCell(iIndex22 - 5, 4,
														String.valueOf(cmbpinfo.iQty / cscripinfo3.iBoardLotQty));
											else
												mbombpTable.setCell(iIndex22 - 5, 4, String.valueOf(cmbpinfo.iQty));
										if (cmbpinfo.siNoofOrders > 0)
											mbombpTable.setCell(iIndex22 - 5, 5, String.valueOf(cmbpinfo.siNoofOrders));
									} catch (Exception ex) {
									}
								}
								iIndex22++;
								cmbpinfo = null;
							}

							oDgcxMboMbp = null;
							break;

						case 500:
							sString2 = "";
							try {
								// If the cast fails, the exception is printed and oCdeMbaMbp stays
								// null, as the previous message left it. The dereference below
								// then throws, and the dispatch catch drops the message.
								oCdeMbaMbp = (CMbaQty) oData.oStreamObj;
							} catch (Exception ex) {
								System.out.println("-------------------Exception---------------" + ex);
							}
							mbaTable = app.mbaTable;
							int p = 0;

							// The ideal price is shown only when above 0, with the four-decimal
							// format.
							if (oCdeMbaMbp.iIdealprice > 0.0D)
								app.IdealPrice
										.setText(sString2 + mbombpCdsNumFormat.format(oCdeMbaMbp.iIdealprice));
							// The first five entries fill rows 0 to 4 in columns 0 to 4 from
							// dMbaBuyIC, dMbaBuyTval, dMbaBuyWap, dMbaBuyCumQty and dMbaBuyPrice.
							// Later entries go to row p - 5 in columns 6 to 10 in reverse order,
							// and column 5 is not written. A value must be above 0 to be shown.
							do {
								if (p >= oCdeMbaMbp.vQty.size()) {
									break;
								}
								CMbaQtyInfo oinfo = (CMbaQtyInfo) oCdeMbaMbp.vQty.elementAt(p);
								if (p < 5) {
									try {
										if (oinfo.dMbaBuyIC > 0.0D)
											mbaTable.setCell(p, 0, String.valueOf(oinfo.dMbaBuyIC));
										if (oinfo.dMbaBuyTval > 0.0D) {
											try {
												// The total value is rounded to a whole number
												// first. The catch repeats the same call, so a
												// second failure escapes to the per-entry catch,
												// which prints it.
												mbaTable.setCell(p, 1, String.valueOf(
														mbaTotalValueFormat.format(Math.round(oinfo.dMbaBuyTval))));
											} catch (Exception nfe) {
												mbaTable.setCell(p, 1, String.valueOf(
														mbaTotalValueFormat.format(Math.round(oinfo.dMbaBuyTval))));
											}
										}
										if (oinfo.dMbaBuyWap > 0.0D)
											mbaTable.setCell(p, 2,
													String.valueOf(mbombpCdsNumFormat.format(oinfo.dMbaBuyWap)));
										// The int cast truncates, so a cumulative quantity of 12.9
										// shows as 12.
										if (oinfo.dMbaBuyCumQty > 0.0D)
											mbaTable.setCell(p, 3, String.valueOf((int) oinfo.dMbaBuyCumQty));
										if (oinfo.dMbaBuyPrice > 0.0D)
											mbaTable.setCell(p, 4,
													String.valueOf(mbombpCdsNumFormat.format(oinfo.dMbaBuyPrice)));
									} catch (Exception exception1) {
										System.out.println("exception1------------------" + exception1);
										exception1.printStackTrace();
									}
								} else {
									try {
										if (oinfo.dMbaBuyPrice > 0.0D)
											mbaTable.setCell(p - 5, 6,
													String.valueOf(mbombpCdsNumFormat.format(oinfo.dMbaBuyPrice)));
										if (oinfo.dMbaBuyCumQty > 0.0D)
											mbaTable.setCell(p - 5, 7, String.valueOf((int) oinfo.dMbaBuyCumQty));
										if (oinfo.dMbaBuyWap > 0.0D)
											mbaTable.setCell(p - 5, 8,
													String.valueOf(mbombpCdsNumFormat.format(oinfo.dMbaBuyWap)));
										if (oinfo.dMbaBuyTval > 0.0D) {
											try {
												mbaTable.setCell(p - 5, 9, String.valueOf(
														mbaTotalValueFormat.format(Math.round(oinfo.dMbaBuyTval))));
											} catch (Exception nfe) {

												mbaTable.setCell(p - 5, 9, String.valueOf(
														mbaTotalValueFormat.format(Math.round(oinfo.dMbaBuyTval))));
											}
										}
										if (oinfo.dMbaBuyIC > 0.0D)
											mbaTable.setCell(p - 5, 10, String.valueOf(oinfo.dMbaBuyIC));
									} catch (Exception exception1) {
										System.out.println("exception2------------------" + exception1);
										exception1.printStackTrace();

									}
								}
								p++;
								oinfo = null;
							} while (true);
							// The holder is cleared only after the loop ends normally.
							oCdeMbaMbp = null;
							break;

						case 502:
							sString2 = "";
							try {
								// A failed cast is swallowed without output. As in case 500, the
								// dereference below then throws and the dispatch catch drops the
								// message.
								oCdeMbaValMbp = (CMbaValue) oData.oStreamObj;
							} catch (Exception ex) {
							}
							mbaValueTable = app.mbaValueTable;
							int p1 = 0;

							if (oCdeMbaValMbp.iIdealprice > 0.0D)
								app.IdealPrice
										.setText(sString2 + mbombpCdsNumFormat.format(oCdeMbaValMbp.iIdealprice));
							// Same cell layout and rules as case 500, written into
							// app.mbaValueTable from the CMbaValInfo entries.
							do {
								if (p1 >= oCdeMbaValMbp.vValue.size()) {
									break;
								}
								CMbaValInfo oinfo = (CMbaValInfo) oCdeMbaValMbp.vValue.elementAt(p1);
								if (p1 < 5) {
									try {
										if (oinfo.dMbaValBuyIC > 0.0D)
											mbaValueTable.setCell(p1, 0, String.valueOf(oinfo.dMbaValBuyIC));
										if (oinfo.dMbaValBuyTval > 0.0D)
											try {
												mbaValueTable.setCell(p1, 1, String.valueOf(mbaTotalValueFormat
														.format(Math.round(oinfo.dMbaValBuyTval))));
											} catch (Exception nfe) {
												mbaValueTable.setCell(p1, 1, String.valueOf(mbaTotalValueFormat
														.format(Math.round(oinfo.dMbaValBuyTval))));
											}
										if (oinfo.dMbaValBuyWap > 0.0D)
											mbaValueTable.setCell(p1, 2,
													String.valueOf(mbombpCdsNumFormat.format(oinfo.dMbaValBuyWap)));
										if (oinfo.dMbaValBuyCumQty > 0.0D)
											mbaValueTable.setCell(p1, 3,
													String.valueOf((int) oinfo.dMbaValBuyCumQty));
										if (oinfo.dMbaValBuyPrice > 0.0D)
											mbaValueTable.setCell(p1, 4, String
													.valueOf(mbombpCdsNumFormat.format(oinfo.dMbaValBuyPrice)));
									} catch (Exception exception1) {
										System.out.println("exception1------------------" + exception1);
										exception1.printStackTrace();
									}
								} else {
									try {
										if (oinfo.dMbaValBuyPrice > 0.0D)
											mbaValueTable.setCell(p1 - 5, 6, String
													.valueOf(mbombpCdsNumFormat.format(oinfo.dMbaValBuyPrice)));
										if (oinfo.dMbaValBuyCumQty > 0.0D)
											mbaValueTable.setCell(p1 - 5, 7,
													String.valueOf((int) oinfo.dMbaValBuyCumQty));
										if (oinfo.dMbaValBuyWap > 0.0D)
											mbaValueTable.setCell(p1 - 5, 8,
													String.valueOf(mbombpCdsNumFormat.format(oinfo.dMbaValBuyWap)));
										if (oinfo.dMbaValBuyTval > 0.0D)
											try {
												mbaValueTable.setCell(p1 - 5, 9, String.valueOf(mbaTotalValueFormat
														.format(Math.round(oinfo.dMbaValBuyTval))));
											} catch (Exception nfe) {
												mbaValueTable.setCell(p1 - 5, 9, String.valueOf(mbaTotalValueFormat
														.format(Math.round(oinfo.dMbaValBuyTval))));
											}
										if (oinfo.dMbaValBuyIC > 0.0D)
											mbaValueTable.setCell(p1 - 5, 10, String.valueOf(oinfo.dMbaValBuyIC));
									} catch (Exception exception1) {
										System.out.println("exception2------------------" + exception1);
										exception1.printStackTrace();
									}
								}
								p1++;
								oinfo = null;
							} while (true);
							oCdeMbaValMbp = null;
							break;
						} // outer switch

					} catch (Exception ex) {
					}
				}
			} // try
			catch (Exception exception) {
				// Any failure of the read itself lands here. The flag is lowered first, then a
				// disconnect is attempted on the same stream with any IOException swallowed. The
				// loop goes on, finds the flag false at the top of the next pass, and run() ends.
				isServerRunning = false;
				exception.printStackTrace();
				DisconnectFromServer();
				app.lblStatus.setText(" : Server could not be contacted...Please try again later");

			}

		} while (true);
	}

}
