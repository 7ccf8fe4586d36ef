import com.cyvitia.mw.classes.CScripInfo;
import com.cyvitia.mw.gui.TableListener;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import netscape.javascript.JSException;
import netscape.javascript.JSObject;

public class QuoteApplet extends Applet implements ItemListener,TableListener
{
	Color cGridCol;
	String cBGCol;
	String host;
	String MWServerIp;
	String BackupMWServerIp;
	int BackupPort;
	public String clntid;
	String sPortfolio;
	JSObject win = null;
	MWTable table;
	Font fTableHeader;
	int port;
	public int iSelectedRow;
	public JComboBox lPortfolios;
	public Hashtable oMWWatch;
	public Hashtable oScripMap;
	public Hashtable	oColumns;
	String sServletPath="";
	JCheckBox jcGrid=new JCheckBox("Grid Lines");
	public int check_count=0;
	String Payin="N";
	

	public void payoutcall()
	{
		// The payout and fund transfer page calls run only when Payin is "Y"; a JavaScript failure
		// is ignored.
		if(Payin.equals("Y"))
		{
			Object args[] = new Object[1];
			try
			{
				win.call("payoutcall",args);
			}
			catch (JSException jse)
			{
			}
		}
	}  
	public void fundtrancall()
	{
		if(Payin.equals("Y"))
		{
			Object args[] = new Object[1];
			try
			{
				win.call("fundtran",args);
			}
			catch (JSException jse)
			{
			}
		}    
	}
	public void RMSLimitscall()
	{
	      // Unlike the two calls above, this one is not gated by Payin.
	      Object args[] = new Object[1];
	      try
	      {
	          win.call("RMSLimits",args);
	      }
	      catch (JSException jse)
	      {
	      }
	}
	public void callRef()
	{
	}
	
	public void deleteScrip() 
	{
		JFrame frame =null;
		Vector oDeleteScrip=null;
		int n = 0;
		Object[] options = {"Yes","No"};
		// The dialog returns 0 for "Yes", 1 for "No" and -1 when it is closed; closing does
		// nothing.
		n = JOptionPane.showOptionDialog(frame,"Are you sure you want to delete selected security ?","Delete Security",
		JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,null,options,options[0]);						
		
		if(n == 0)
		{

		try
		{
			System.out.println("Coming in YES Option");
			oDeleteScrip = new Vector();
			
			String sReport="N/A";
			// Column indexes come from oColumns, which SetTableLookAndFeel fills from the header
			// names; before that runs, these lookups return null and the cast throws, which is
			// caught and only logged below.
			String sTradeSymb = table.getCell(iSelectedRow,((Integer)oColumns.get("TradeSymbol")).intValue()).toString().trim();
			String sExch = table.getCell(iSelectedRow,((Integer)oColumns.get("Exchange")).intValue()).toString().trim();
			// The scrip map key is the trimmed trade symbol followed by the trimmed exchange, for
			// example "ABC" and "NSE" give "ABCNSE".
			CScripInfo cScripinfo=(CScripInfo)oScripMap.get(sTradeSymb+sExch);
			
			// The delete request is positional: client id, portfolio name, exchange segment code,
			// scrip number. An exchange outside the listed ones adds no segment entry, which
			// shifts the scrip number into the third slot.
			oDeleteScrip.add(clntid);
			// The portfolio name is looked up by the combo box's selected index turned into a
			// string, so oMWWatch must be keyed "0", "1", ... in the same order as the combo
			// entries.
			oDeleteScrip.add(oMWWatch.get(String.valueOf(lPortfolios.getSelectedIndex())).toString().trim());			

			if(cScripinfo.oExchange.equals("NSE"))
			{
				oDeleteScrip.add("nse_cm");
			}
			else if(cScripinfo.oExchange.equals("BSE"))
			{
				oDeleteScrip.add("bse_cm");
			}
			else if(cScripinfo.oExchange.equals("NFO"))
			{
				oDeleteScrip.add("nse_fo");
			}
			else if(cScripinfo.oExchange.equals("NCDEX"))
			{
				oDeleteScrip.add("ncx_fo");
			}
			else if(cScripinfo.oExchange.equals("MCX"))
			{
				oDeleteScrip.add("mcx_fo");
			}
			else if(cScripinfo.oExchange.equals("NMCE"))
			{
				oDeleteScrip.add("nmc_fo");
			}
			else if(cScripinfo.oExchange.equals("ICEX"))
			{
				oDeleteScrip.add("icx_fo");
			}
			else if(cScripinfo.oExchange.equals("CDS"))
			{
				oDeleteScrip.add("cde_fo");
			}
			else if(cScripinfo.oExchange.equals("DGCX"))
			{
				oDeleteScrip.add("dgx_fo");
			}
			oDeleteScrip.add(cScripinfo.oScripNo);
			
			try
			{
				// The request vector is written first and the output stream closed before the
				// input stream is opened; on a URLConnection, asking for the input first sends the
				// request without the body.
				URLConnection con = getServletConnectionToDel();				
				OutputStream outstream = con.getOutputStream();
				ObjectOutputStream oos = new ObjectOutputStream(outstream);
				System.out.println("The Size of Del vector is -->"+oDeleteScrip.size());
				oos.writeObject(oDeleteScrip);
				oos.flush();
				oos.close();

				InputStream instr=con.getInputStream();
				ObjectInputStream inputFromServlet=openServletInput(instr);
				sReport=(String)inputFromServlet.readObject();
				inputFromServlet.close();
				instr.close(); 

				// Only an exact "SUCCESS" reply refreshes the watch; any other reply leaves the
				// table as it is without telling the user.
				if(sReport.equals("SUCCESS"))
				{
					refreshMarketWatch1();
				}
			}
			catch (Exception ex)
			{
				System.out.println("Exception in Sending Recieving Del Script --->"+ex.toString());
			}
			
		}
		catch(Exception et)
		{
			System.out.println("Exception in YES Option Del Script--->"+et.toString());
		}
		}
		else if(n == 1)
		{		
			this.requestFocus();
		}
	}
	
	private ObjectInputStream openServletInput(InputStream in) throws IOException
	{
		ObjectInputStream ois = new ObjectInputStream(in);
		// Only java.lang and java.util classes may be deserialized; any other class in the servlet
		// reply is rejected before it is built, so the reply must stay made of strings, vectors,
		// hashtables and boxed values.
		ois.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.lang.*;java.util.*;!*"));
		return ois;
	}
	
	/**
	 * Any failure while building the connection is logged and null is returned, so the caller
	 * fails on its first use of the connection and lands in its own catch.
	 */
	private URLConnection getServletConnectionToDel() throws MalformedURLException, IOException
	{
		URL baseUrl, urlServlet;
		URLConnection con=null;
		try
		{
			baseUrl = new URL(sServletPath);
			// The servlet name is resolved against sServletPath, so that path needs a trailing
			// slash or its last segment is replaced.
			urlServlet = new URL(baseUrl, "NESTDelScripApplet");
			con = urlServlet.openConnection();
			con.setDoInput(true);
			con.setDoOutput(true);
			con.setUseCaches (false);
			con.setRequestProperty("Content-Type","application/x-java-serialized-object");
		}
		catch(Exception ex)
		{
			System.out.println("Exception in servletconnectiontodel ---->>>>>>>>"+ex.toString());
		}
		return con;
	}
	
	/**
	 * Rebuilds the column name to index map from the table headers and sets per column width,
	 * alignment, decimals and collapsing. A saved width that is missing or not a number falls back
	 * to 100, or 70 for Trend.
	 */
	public void SetTableLookAndFeel()
	{
		Hashtable col = new Hashtable();
		Vector colw = new Vector();
		colw=readColumnWidth();
		col = (Hashtable)colw.get(0);
		String[] headers = table.getHeader();
		for(int i=0; i < headers.length; i++)
		{
			// oColumns is filled here, before any cell lookups by column name elsewhere in this
			// class can work.
			oColumns.put(headers[i],new Integer(i+""));
			table.setHeaderBackground(i,getColor(getParameter("ColorTableBackGround")));
		}
		table.setForeground(Color.BLACK);
		table.setBackground(getColor(getParameter("ColorTableBackGround")));

		for (int j = 0; j < headers.length; j++)
		{
			String colName = headers[j];
			int width = 10;
			if (colName.equals("ScripName"))
			{
				try{
					String name=(String)col.get(colName);
					width=(Integer.parseInt(name));
				}
				catch(Exception colex)
				{
					width = 100;
				}
				table.setColumnWidth(j, width);
				table.setColumnCollapsable(j,true);
				table.setColumnAlignment(j, 0);
			}
			else if (colName.equals("Instrument"))
			{
				try
				{
					String name=(String)col.get(colName);
					width=(Integer.parseInt(name));
				}
				catch(Exception colex)
				{
					width = 100;
				}
				table.setColumnWidth(j, width);
				table.setColumnCollapsable(j,true);
			}
			else if (colName.equals("ExpiryDate"))
			{
				try{
					String name=(String)col.get(colName);
					width=(Integer.parseInt(name));
				}
				catch(Exception colex)
				{
					width = 100;
				}
				table.setColumnWidth(j, width);		
				table.setColumnCollapsable(j,true);	
			}
			else if(colName.equals("Option"))
			{
				try{
					String name=(String)col.get(colName);
					width=(Integer.parseInt(name));
				}
				catch(Exception colex)
				{
					width = 100;
				}
			
				table.setColumnWidth(j, width);	
				table.setColumnCollapsable(j,true);
			}
			else if(colName.equals("StrikePrice"))
			{
				try
				{
				String name=(String)col.get(colName);
				width=(Integer.parseInt(name));
				}
				catch(Exception colex)
				{
					width = 100;
				}
				table.setColumnWidth(j, width);	
				table.setColumnAlignment(j, 2);
				table.setDecimalCount(j, 2);
				table.setColumnCollapsable(j,true);
			}
			else if(colName.equals("Exchange"))
			{
				try{
					String name=(String)col.get(colName);
					width=(Integer.parseInt(name));
				}
				catch(Exception colex)
				{
					width = 100;
				}
				table.setColumnWidth(j, width);	
				table.setColumnCollapsable(j,true);
			}
			else if(colName.equals("BuyQty"))
			{
				try{
				String name=(String)col.get(colName);
				width=(Integer.parseInt(name));
				}
				catch(Exception colex)
				{
					width = 100;
				}
				table.setColumnWidth(j, width);	
				table.setColumnAlignment(j, 2);
				table.setColumnCollapsable(j,true);
			}
			else if (colName.equals("BuyRate"))
			{
				try
				{
				String name=(String)col.get(colName);
				width=(Integer.parseInt(name));
				}
				catch(Exception colex)
				{
					width = 100;
				}
				table.setColumnWidth(j, width);	
				table.setColumnAlignment(j, 2);
				table.setDecimalCount(j, 2);
				table.setColumnCollapsable(j,true);
			}
			else if (colName.equals("SellRate"))
			{
				try{
				String name=(String)col.get(colName);
				width=(Integer.parseInt(name));
				}
				catch(Exception colex)
				{
					width = 100;
				}
				table.setColumnWidth(j, width);	
				table.setColumnAlignment(j, 2);
				table.setDecimalCount(j, 2);
				table.setColumnCollapsable(j,true);
			}
			else if (colName.equals("SellQty"))
			{
				try
				{
				String name=(String)col.get(colName);
				width=(Integer.parseInt(name));
				}
				catch(Exception colex)
				{
					width = 100;
				}
				table.setColumnWidth(j, width);	
				table.setColumnAlignment(j, 2);
				table.setColumnCollapsable(j,true);
			}
			else if (colName.equals("CloseRate"))
			{
				try
				{
				String name=(String)col.get(colName);
				width=(Integer.parseInt(name));
				}
				catch(Exception colex)
				{
					width = 100;
				}
				table.setColumnWidth(j, width);	
				table.setColumnAlignment(j, 2);
				table.setDecimalCount(j, 2);
				table.setColumnCollapsable(j,true);
			}
			else if (colName.equals("OpenRate"))
			{
				try{
				String name=(String)col.get(colName);
				width=(Integer.parseInt(name));
				}
				catch(Exception colex)
				{
					width = 100;
				}
				table.setColumnWidth(j, width);	
				table.setColumnAlignment(j,2);
				table.setDecimalCount(j, 2);
				table.setColumnCollapsable(j,true);
			}
			else if (colName.equals("LTQty"))
			{
				try{
				String name=(String)col.get(colName);
				width=(Integer.parseInt(name));
				}
				catch(Exception colex)
				{
					width = 100;
				}
				table.setColumnWidth(j, width);	
				table.setColumnAlignment(j, 2);
				table.setColumnCollapsable(j,true);
			}
			else if (colName.equals("LTRate"))
			{
				try{
				String name=(String)col.get(colName);
				width=(Integer.parseInt(name));
				}
				catch(Exception colex)
				{
					width = 100;
				}
				table.setColumnWidth(j, width);	
				table.setColumnAlignment(j, 2);
				table.setDecimalCount(j, 2);
				table.setColumnCollapsable(j,true);
			}
			else if (colName.equals("Volume"))
			{
				try{
				String name=(String)col.get(colName);
				width=(Integer.parseInt(name));
				}
				catch(Exception colex)
				{
					width = 100;
				}
				table.setColumnWidth(j, width);	
				table.setColumnAlignment(j, 2);
				table.setColumnCollapsable(j,true);
			}
			else if (colName.equals("%Change"))
			{
				try{
				String name=(String)col.get(colName);
				width=(Integer.parseInt(name));
				}
				catch(Exception colex)
				{
					width = 100;
				}
				table.setColumnWidth(j, width);	
				table.setColumnAlignment(j, 2);
				table.setDecimalCount(j, 2);	
				table.setColumnCollapsable(j,true);
			}
			else if (colName.equals("Symbol"))
			{
				try{
				String name=(String)col.get(colName);
				width=(Integer.parseInt(name));
				}
				catch(Exception colex)
				{
					width = 100;
				}
				table.setColumnWidth(j, width);	
				table.setColumnAlignment(j, 0);	
				table.setColumnCollapsable(j,true);	
			}
			else if (colName.equals("LTTime"))
			{
				try{
				String name=(String)col.get(colName);
				width=(Integer.parseInt(name));
				}
				catch(Exception colex)
				{
					width = 100;
				}
				table.setColumnWidth(j, width);	
				table.setColumnCollapsable(j,true);	
			}
			else if (colName.equals("High"))
			{
				try{
				String name=(String)col.get(colName);
				width=(Integer.parseInt(name));
				}
				catch(Exception colex)
				{
					width = 100;
				}
				table.setColumnWidth(j, width);	
				table.setColumnAlignment(j, 2);
				table.setDecimalCount(j, 2);
				table.setColumnCollapsable(j,true);
				
			}
			else if (colName.equals("Low"))
			{
				try{
					String name=(String)col.get(colName);
					width=(Integer.parseInt(name));
				}
				catch(Exception colex)
				{
					width = 100;
				}
				table.setColumnWidth(j, width);	
				table.setColumnAlignment(j, 2);
				table.setDecimalCount(j, 2);
				table.setColumnCollapsable(j,true);
			}
			else if (colName.equals("OpenInt"))
			{				
				try{
				String name=(String)col.get(colName);
				width=(Integer.parseInt(name));
				}
				catch(Exception colex)
				{
					width = 100;
				}
				table.setColumnWidth(j, width);	
				table.setColumnAlignment(j, 2);
				table.setDecimalCount(j, 2);
				table.setColumnCollapsable(j,true);
			}
			else if(colName.equals("TradeSymbol"))
			{
				try	{
				String name=(String)col.get(colName);
				width=(Integer.parseInt(name));
				}
				catch(Exception colex){
					width = 100;
				}
				table.setColumnWidth(j, width);	
				table.setColumnAlignment(j, 0);
				table.setColumnCollapsable(j,true);
			}
			else if(colName.equals("Trend"))
			{
				try	{
				String name=(String)col.get(colName);
				width=(Integer.parseInt(name));
				}
				catch(Exception colex){
					width = 70;
				}
				table.setColumnWidth(j, width);	
				table.setColumnAlignment(j, 1);
				table.setColumnCollapsable(j,true);
			}
			else if(colName.equals("NetChange"))
			{
				try	{
				String name=(String)col.get(colName);
				width=(Integer.parseInt(name));
				}
				catch(Exception colex){
					width = 100;
				}
				table.setColumnWidth(j, width);	
				table.setColumnAlignment(j, 1);
				table.setColumnCollapsable(j,true);
			} 
		}
		table.setGridOn(jcGrid.isSelected());
		table.setGridColor(cGridCol);
		table.setFont("headerFont",fTableHeader  );
		// Cell background colouring is on only when cBGCol is exactly "1"; cBGCol must be set
		// before this runs.
		if(cBGCol.equals("1") )
		{
			table.cellBGColor=true;
		}
		else	{
			table.cellBGColor=false;
		}

		
	}	
	
	/**
	 * Returns a two element vector: element 0 is a Hashtable of column name to width string,
	 * element 1 is a Vector of column names in saved order. Both stay empty if the servlet call
	 * fails.
	 */
	public Vector readColumnWidth()
	{
		URL url=null;
		String fileName=null;
		System.out.println("Coming in Read column Width");
		Hashtable col = new Hashtable();
		Vector hname = new Vector();
		Vector oSendVector=new Vector();
		SessionCheck();
		// Resets check_count after the session check.
		check_count=0;
		Vector oResult	= new Vector();
	try
	{
		oSendVector.add(clntid);
		oSendVector.add("QUOTE");
		
		URLConnection urlCon=getServletConnectionToReadColumns();
		System.out.println("Path to Servlet is --->" + urlCon.toString());
		OutputStream outstream = urlCon.getOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(outstream);
		oos.writeObject(oSendVector);
		oos.flush();
		oos.close();
		InputStream instr=urlCon.getInputStream();
		ObjectInputStream inputFromServlet=openServletInput(instr);
		oResult=(Vector)inputFromServlet.readObject();
		inputFromServlet.close();
		instr.close();
		// The reply's first element is either "NODATA" or settings in the form
		// "name=width|name=width".
		String sCol_Settings=(String)oResult.elementAt(0);
		if(sCol_Settings.equals("NODATA"))
		{
			try
			{
				System.out.println("sColumn_settings--->"+sCol_Settings);
				// With no server settings, widths are read from a file named after the client id,
				// such as "C1columns.txt" for client C1, beside the applet's code base, one
				// "name=width" per line.
				fileName=clntid+"columns.txt";
				String line="";
				String[] column;
				url = new URL(getCodeBase(),fileName);
				InputStream in=url.openStream();
				BufferedReader br=new BufferedReader(new InputStreamReader(in));
				while( (line=br.readLine())!=null )
				{
					column = line.split("=");
					// A line without "=" throws here and drops into the fallback, so the whole
					// file is replaced by the master column list with no widths.
					col.put(column[0],column[1]);
					hname.add(column[0]);
				}
			}
			catch(Exception e)
			{
				System.out.println("No Saved Data in File");
				hname = new Vector();
				for( int i=0;i<sMasterColumnList.length;i++)
				{
					hname.add(sMasterColumnList[i]);
				}
			}
		}
		else
		{	
			String[] sAllCol = sCol_Settings.split("\\|");
			for(int i=0;i<sAllCol.length;i++)
			{
				// An entry without "=" throws and ends parsing; entries already read are kept and
				// the rest are lost.
				String[] column = sAllCol[i].split("=");
				col.put(column[0],column[1]);
				hname.add(column[0]);
			}
		}
	}
	catch(Exception ex)
	{	
		System.out.println("Exception in Read ColumnWidth--->"+ex.toString());
		ex.printStackTrace();
	}
		Vector colw = new Vector();
		colw.add(col);
		colw.add(hname);
		return(colw);
	}
	public void itemStateChanged(ItemEvent itemevent)
	{
	}
	/**
	 * Parses "r|g|b" into a colour. Missing parts stay 255, and a bad part stops parsing at that
	 * point: "10|x|30" gives (10, 255, 255). Tokens after the third are ignored. Values outside 0
	 * to 255 make the Color constructor throw outside the try.
	 */
	Color setColor(String spec)
	{
		int index       = 0;
		int red=255, green=255, blue=255;
		StringTokenizer tok;
		String token;
		try{
			for (tok =  new StringTokenizer(spec, "|"); tok.hasMoreTokens() ;)
			{
				token = (String) tok.nextToken();
				switch(index)
				{
					case 0:
						red = (new Integer(token)).intValue(); break;
					case 1:
						green = (new Integer(token)).intValue(); break;
					case 2:
						blue = (new Integer(token)).intValue(); break;
				}
				index++;
			}
		}catch(Exception ex){}
		return new Color(red, green, blue);
	}
	/**
	 * The new thread gets a copy of the current connection settings, so later changes to these
	 * fields do not reach a thread already made.
	 */
	public HandleMessageThread CreateNewThread()
	{
		return new HandleMessageThread(this,MWServerIp,clntid,sPortfolio,host,port,BackupMWServerIp,BackupPort);
	}
}
