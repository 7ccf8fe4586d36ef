import com.cyvitia.mw.classes.CMarketStat;
import com.cyvitia.mw.classes.CScripInfo;
import com.cyvitia.mw.gui.TableListener;

import java.applet.Applet;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.URLConnection;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;

import netscape.javascript.JSException;
import netscape.javascript.JSObject;

/**
 * Market watch applet: shows exchange status, talks to the page through JavaScript calls, and
 * opens the order, trade, position and holding windows from a menu or function keys.
 */
public class QuoteApplet extends Applet implements ItemListener, TableListener
	{	
		public String sNse = "Status Not Available";
		public String sBse = "Status Not Available";
		public String sNfo = "Status Not Available";
		public String sNcdex = "Status Not Available";
		public String sMcx = "Status Not Available";
		public String sCfo = "Status Not Available";
		public String sNmce = "Status Not Available";
		public String sIcx = "Status Not Available";
		public String sDgcx = "Status Not Available";
		
		public HandleMessageThread tClientThread;
		
		boolean bAppletDestroyed;	
		
		MWTable table;
		JLabel lblStat;
		
		public int iSelectedRow;
		
		public JComboBox lPortfolios;
		public JComboBox lOptions;
		public JComboBox cStat;
		
		public Hashtable oMWWatch;
		public Hashtable oScripMap;
		public Hashtable oColumns;	
		
		NESTCommons CommonFunctionQA = new NESTCommons();
		
		JPopupMenu popup = new JPopupMenu();

		boolean tradeFrameShow = false; 
		boolean orderFrameShow = false;
		boolean brmsHold = false;
		boolean bPosition = false;
		positionReport oPr;
		RMSHolding rhold;
		TradeBookDialog tbWin;
		OrderBookWindow obWin;
		
		public Vector oExchanges = new Vector();
		
		public void SetMarketStatus(CMarketStat cMStat)
		{
			try
			{
				// Each status message updates only the field for its own segment, so the other
				// segments keep their last value. Any exception, such as a null sExch or a null
				// status string, is dropped silently.
				if (cMStat.sExch.equals("nse_cm") )
		     	{
					sNse = cMStat.sNse.trim();
				}
				else if(cMStat.sExch.equals("bse_cm") )
				{
				sBse = cMStat.sBse.trim();
				}
				else if(cMStat.sExch.equals("nse_fo"))
				{
				sNfo = cMStat.sNfo.trim();
				}
				else if(cMStat.sExch.equals("ncx_fo"))
				{
				sNcdex = cMStat.sNcdex.trim();
				}
				else if(cMStat.sExch.equals("mcx_fo"))
				{
				sMcx = cMStat.sMcx.trim();
				}
				else if(cMStat.sExch.equals("cde_fo"))
				{
				sCfo = cMStat.sCfo.trim();
				}
				else if(cMStat.sExch.equals("nmc_fo"))
				{
				sNmce = cMStat.sNmce.trim();
				}
				else if(cMStat.sExch.equals("icx_fo"))
				{
				sIcx=cMStat.sIcx.trim();
				}
				else if(cMStat.sExch.equals("dgx_fo"))
				{
				sDgcx=cMStat.sDgcx.trim();
				}
				// The label shows only the status of the exchange chosen in cStat. Updates for
				// other segments are stored and appear once that exchange is selected.
				String sExchange = (String)cStat.getSelectedItem();
				if(sExchange.trim().equals("NSE") )
				{	
					lblStat.setText(sNse);
				}
				else if(sExchange.trim().equals("BSE"))
				{
					lblStat.setText(sBse);
				}
				else if(sExchange.trim().equals("NFO"))
				{
					lblStat.setText(sNfo);
				}
				else if(sExchange.trim().equals("NCDEX"))
				{
					lblStat.setText(sNcdex);
				}
				else if(sExchange.trim().equals("MCX"))
				{
					lblStat.setText(sMcx);
				}
				else if(sExchange.trim().equals("CDS"))
				{
					lblStat.setText(sCfo);
				}
				else if(sExchange.trim().equals("NMCE"))
				{
					lblStat.setText(sNmce);
				}
				else if(sExchange.trim().equals("ICEX"))
				{
					lblStat.setText(sIcx);
				}
				else if(sExchange.trim().equals("DGCX"))
				{
					lblStat.setText(sDgcx);
				}
			}
			catch (Exception exception) {}
		}
		
		@Override
		public void destroy()
		{
			try
			{
				int iRowCount = this.table.getRowCount();
				String Scrip = "";
				String MarketWatch = "";
				if(iRowCount!=0)
				{
					// Portfolio names are keyed by the selected combo index as a string, e.g. "0".
					MarketWatch = this.oMWWatch.get(String.valueOf(this.lPortfolios.getSelectedIndex())).toString();
					Scrip = MarketWatch + "|";
					// Builds "name|EX|no,EX|no," with a trailing comma. Portfolio "W1" with two
					// rows gives "W1|ex1|101,ex2|202,".
					for (int i=0;i<iRowCount;i++)
					{
						// Rows are read through getRowIndex so the saved order follows the table's
						// current view order.
						String sTradeSymb = table.getCell(table.getRowIndex(i), (Integer)oColumns.get("TradeSymbol")).toString().trim();
						String sExch = table.getCell( table.getRowIndex(i), (Integer) oColumns.get ("Exchange") ).toString().trim();
						CScripInfo cScripinfo = (CScripInfo)oScripMap.get(sTradeSymb+sExch);
						String sScripNo = cScripinfo.oScripNo;
						String Ex = this.GetExchnages(sExch);
						Scrip = Scrip +Ex+"|"+sScripNo+",";
					}
				}
				if(iRowCount!=0)
				{
					// The watch is saved to the server only while the portfolio combo is enabled
					// and the table has rows.
					if(this.lPortfolios.isEnabled())
					{
						Vector oSubmit = new Vector();
						oSubmit.add(this.clntid);
						oSubmit.add(Scrip);
						oSubmit.add(MarketWatch);
						URLConnection con=CommonFunctionQA.getServletConnection(this,"NESTSaveMarketWatch");
						CommonFunctionQA.sendVectorgetString(con,oSubmit);
					}
				}
				// Disconnects before releasing resources. The thread reference is then cleared and
				// the applet is marked destroyed.
				this.tClientThread.DisconnectFromServer();
				this.tClientThread.CleanUpResources();
				this.tClientThread = null;
				this.bAppletDestroyed = true;
			}
			catch(Exception eDest)
			{
			}
		}	
		
		class focus_MouseAdapter implements MouseListener
		{
			public void mouseClicked(MouseEvent me){}
			public void mousePressed(MouseEvent me){}
			public void mouseReleased(MouseEvent me)
			{
				setFocus();
			}
			public void mouseEntered(MouseEvent me){}
			public void mouseExited(MouseEvent me){}
		}
		
		public String clntid;
		
		public String[] TokenizeString(String sTip)
		{
			// Each of '^', '%' and '$' is its own delimiter, and empty tokens are dropped, so
			// "a^b%%c" gives a, b and c.
			StringTokenizer st = new StringTokenizer(sTip, "^%$");
		    String[] sTokens = new String[st.countTokens()];
		    int i=0;
		    while (st.hasMoreTokens())
		    {
		    	sTokens[i] = st.nextToken();
		    	System.out.println(sTokens[i]);
		    	i++;
		    }
		    return sTokens;
		}
		
		
		JSObject win;
		
		void ExerciseOrder()
		{
			Object[] aArgs = new Object[1];
			try
			{
				// Exercise orders are always requested for the nse_fo segment.
				aArgs[0] = "nse_fo";
				win.call("ExerciseOrder", aArgs);
			}
			catch(JSException jsEx)
			{
				System.out.println("Js Exception++++>" +jsEx);
			}
			
		}
		
		void GetQuotes()
		{
			String Sexch_temp = null;
			String sScripNm = null;
			String sScripN_m = null;
			String sGroup = null;
			Object[] aArgs;
			// With an empty table the page still gets called, with four empty strings.
			if(this.table.getRowCount() != 0)
			{
				aArgs = new Object[4];
				System.out.println("Comin in if");
			
				String sTradeSymb = table.getCell(this.iSelectedRow, (Integer)oColumns.get("TradeSymbol")).toString().trim();
				String sExch = table.getCell( this.iSelectedRow, (Integer) oColumns.get ("Exchange") ).toString().trim();
				// The lookup key is the trade symbol joined directly to the exchange, the same key
				// destroy uses.
				CScripInfo cScripinfo = (CScripInfo)oScripMap.get(sTradeSymb+sExch);
				
				// Turns the display exchange name into the segment code the page scripts expect.
				// An exchange not listed here leaves the code null.
				if(cScripinfo.oExchange.equals("NSE") )
				{
					Sexch_temp = "nse_cm";
				}	
				else if(cScripinfo.oExchange.equals("BSE"))
				{
					Sexch_temp = "bse_cm";
				}
				else if(cScripinfo.oExchange.equals("NCDEX"))
				{
					Sexch_temp = "ncx_fo";
				}
				else if(cScripinfo.oExchange.equals("MCX"))
				{
					Sexch_temp = "mcx_fo";
				}
				else if(cScripinfo.oExchange.equals("NFO"))
				{
					Sexch_temp = "nse_fo";
				}
				else if(cScripinfo.oExchange.equals("CDS"))
				{
					Sexch_temp = "cde_fo";
				}
				else if(cScripinfo.oExchange.equals("NMCE"))
				{
					Sexch_temp = "nmce_fo";
				}
				else if(cScripinfo.oExchange.equals("ICEX"))
				{
					Sexch_temp = "icx_fo";
				}
				else if(cScripinfo.oExchange.equals("DGCX"))
				{
					Sexch_temp = "dgx_fo";
				}
				// For NFO, NCDEX, MCX, ICEX, NMCE and DGCX the group sent to the page is the
				// underlying symbol. For NSE, BSE and CDS it is the series.
				if(cScripinfo.oExchange.equals("NFO") || cScripinfo.oExchange.equals("NCDEX") || cScripinfo.oExchange.equals("MCX") || cScripinfo.oExchange.equals("ICEX") || cScripinfo.oExchange.equals("NMCE") || cScripinfo.oExchange.equals("DGCX"))
				{
					sGroup = cScripinfo.oSymbol;
				}
				else
				{
					sGroup = cScripinfo.sSeries;
				}
				sScripNm = cScripinfo.oScripName;
				int iIndex = sScripNm.indexOf("-");
				// Keeps the part of the scrip name before the first "-", so "ABC-EQ" gives "ABC".
				// The name must contain "-", because indexOf returns -1 otherwise and
				// substring(0,-1) throws.
				sScripN_m = sScripNm.substring(0,iIndex); 
			
				aArgs[0] = Sexch_temp;
				aArgs[1] = sScripN_m;
				aArgs[2] = sGroup;
				aArgs[3]  = cScripinfo.oScripNo;
			}
			
			else
			{
				aArgs = new Object[4];
				aArgs[0] = "";
				aArgs[1] = "";
				aArgs[2] = "";
				aArgs[3] = "";
			}	
			try
			{
	            win.call("GetQuotes", aArgs);
	        }
			catch(JSException jsException)
	        {
				System.out.println("Js Exception-->" +jsException);
	        }
		}	
		
		public int check_count=0;
		public String sHolding="";
		public String sAccountId;
		
		void RMSholdingReport()
		{
			SessionCheck();
			// The counter is reset after every session check made from a user action.
			check_count=0;
			// Holding "Y" opens the holdings window. Any other value asks the page for security
			// information on the selected row instead.
			if(sHolding.equals("Y"))
			{
			
				// The first call creates the window. Later calls close any window still showing
				// and open a fresh one for the current account.
				if(!brmsHold)
				{
					rhold = new RMSHolding(this,sAccountId);
					brmsHold=true;
					rhold.show();
				}
				else
				{
					if(rhold.isShowing())
		    		{
						rhold.dispose();
		    		}
		    		rhold = new RMSHolding(this,sAccountId);
					rhold.show();
				}			
			}
			else
			{
				String Sexch_temp = null;
				String sScripNm = null;
				String sScripN_m = null;
				String sGroup = null;
				Object[] aArgs;
				if(this.table.getRowCount() != 0)
				{
					aArgs = new Object[4];
					System.out.println("Comin in if");
				
					String sTradeSymb = table.getCell(this.iSelectedRow, (Integer)oColumns.get("TradeSymbol")).toString().trim();
					String sExch = table.getCell( this.iSelectedRow, (Integer) oColumns.get ("Exchange") ).toString().trim();
					CScripInfo cScripinfo = (CScripInfo)oScripMap.get(sTradeSymb+sExch);
					
					if(cScripinfo.oExchange.equals("NSE") )
					{
						Sexch_temp = "nse_cm";
					}	
					else if(cScripinfo.oExchange.equals("BSE"))
					{
						Sexch_temp = "bse_cm";
					}
					else if(cScripinfo.oExchange.equals("NCDEX"))
					{
						Sexch_temp = "ncx_fo";
					}
					else if(cScripinfo.oExchange.equals("MCX"))
					{
						Sexch_temp = "mcx_fo";
					}
					else if(cScripinfo.oExchange.equals("NFO"))
					{
						Sexch_temp = "nse_fo";
					}
					else if(cScripinfo.oExchange.equals("CDS"))
					{
						Sexch_temp = "cde_fo";
					}
					else if(cScripinfo.oExchange.equals("NMCE"))
					{
						Sexch_temp = "nmce_fo";
					}
					else if(cScripinfo.oExchange.equals("ICEX"))
					{
						Sexch_temp = "icx_fo";
					}
					else if(cScripinfo.oExchange.equals("DGCX"))
					{
						Sexch_temp = "dgx_fo";
					}
					if(cScripinfo.oExchange.equals("NFO") || cScripinfo.oExchange.equals("NCDEX") || cScripinfo.oExchange.equals("MCX") || cScripinfo.oExchange.equals("ICEX") || cScripinfo.oExchange.equals("NMCE") || cScripinfo.oExchange.equals("DGCX"))
					{
						sGroup = cScripinfo.oSymbol;
					}
					else
					{
						sGroup = cScripinfo.sSeries;
					}
					sScripNm = cScripinfo.oScripName;
					int iIndex = sScripNm.indexOf("-");
					sScripN_m = sScripNm.substring(0,iIndex); 
				
					aArgs[0] = Sexch_temp;
					aArgs[1] = sScripN_m;
					aArgs[2] = sGroup;
					aArgs[3]  = cScripinfo.oScripNo;
				}
				else
				{
					aArgs = new Object[4];
					aArgs[0] = "";
					aArgs[1] = "";
					aArgs[2] = "";
					aArgs[3] = "";
				}	
				try
				{
		            win.call("SecurityInfo", aArgs);
		        }
				catch(JSException jsException)
		        {
					System.out.println("Js Exception-->" +jsException);
		        }
			}
		}
			
		void rmsReport()
		{	
			SessionCheck();
			check_count=0;
			RMSLimitscall();
		}
		
		void positionReport(String sExch)
		{
			SessionCheck();
			check_count=0;
			// The same pattern of open-once, then dispose and recreate is used for the position,
			// trade book and order book windows.
			if(!bPosition)
			{
				oPr = new positionReport(this,sAccountId,sExch);	  
				bPosition = true;    
				oPr.setVisible(true);
			}
			else
			{
				if(oPr.isShowing())
	    		{
	    			oPr.dispose();
	    		}
	    		oPr = new positionReport(this,sAccountId,sExch);
				oPr.setVisible(true);
			}
		}
		
		void tradeBookWindow(String exc)
		{
			SessionCheck();
			// Unlike the other report methods, this one does not reset check_count.
			if(!tradeFrameShow)
			{		 
				tbWin = new TradeBookDialog(this,exc);	
				tradeFrameShow = true;
				tbWin.setVisible(true);
			}
			else
			{
				if(tbWin.isShowing())
	    		{
					tbWin.dispose();
	    		}
				tbWin = new TradeBookDialog(this,exc);
				tbWin.setVisible(true);
			}
		}
		
		
		void OrderBookWindow(String exc)
		{
			SessionCheck();
			check_count=0;
			if(!orderFrameShow)
			{
				obWin = new OrderBookWindow(this,exc);	
				orderFrameShow = true;
				obWin.setVisible(true);
			}
			else
			{
				if(obWin.isShowing())
	    		{
					obWin.dispose();
	    		}
				obWin = new OrderBookWindow(this,exc);
				obWin.setVisible(true);
			}
		}
		
		Color getColor(String sCol)
		{
			StringTokenizer st = new StringTokenizer(sCol, "|");
			int i=0;
			// Expects three integer components separated by '|', each from 0 to 255, for example
			// "255|128|0" for an orange colour.
			int r = -1;
			int g = -1;
			int b = -1;
			while (st.hasMoreTokens()) 
			{
				i++;
				if(i==1)
					r = Integer.parseInt(st.nextToken());
				if(i==2)
					g = Integer.parseInt(st.nextToken());
				if(i==3)
					b = Integer.parseInt(st.nextToken());
			}
			return (new Color(r,g,b));
		}
		
		public String sAMOOrder="YES";
		
		class shortcut_KeyAdapter implements KeyListener
		{

			public void keyTyped(KeyEvent e) {
							
			}	
			
			public void keyPressed(KeyEvent e) {
				
				if(e.getKeyCode()==KeyEvent.VK_ESCAPE) {
						
					popup.setVisible(false);	
							
						}

					/**			Navigation Keys Start From Here						**/

				if(e.getKeyCode()==KeyEvent.VK_F7)
					{
					
						
					shortcut_action();
	   						     				
					}					
				else if(e.getKeyCode()==KeyEvent.VK_F3) {
						
							OrderBookWindow("ALL");
					}
				else if(e.getKeyCode()==KeyEvent.VK_F2) {
							
					
					// Ctrl+F2 opens the sell window with false, the same argument the AMO menu
					// entries pass.
					if(e.isControlDown()){
							
								sellOrderWindow(false);
							 }						
					 else{
							 sellOrderWindow(true);
							}										
					}
				else if(e.getKeyCode()==KeyEvent.VK_F8) {
							
							tradeBookWindow("ALL");
						}
				else if(e.getKeyCode()==KeyEvent.VK_F5) {
									refreshMarketWatch();
								}
				else if(e.getKeyCode()==KeyEvent.VK_F11) {
							 								
									rmsReport();
					 									
								}
				else if(e.getKeyCode()==KeyEvent.VK_F12) {
												
								// F12 and the position menu entry use the first listed exchange,
								// so oExchanges must hold at least one entry.
								positionReport((String)oExchanges.get(0));
						
						}
				else if(e.getKeyCode()==KeyEvent.VK_F9) {
								
								RMSholdingReport();
								
								
						 }
					 else if(e.getKeyCode()==KeyEvent.VK_ADD) {
						
						buyOrderWindow(true);
 										   							
					}else if(e.getKeyCode()==KeyEvent.VK_SUBTRACT) {						
						sellOrderWindow(true);   							
					}	
			
					
									
			}


			public void keyReleased(KeyEvent e) {
				
			}
	
		}
		
		
		public void setFocus(){
			this.requestFocus();
			this.setFocusable(true);
		}				
		
		class OptionPerformed implements ActionListener
		{
			public void actionPerformed(ActionEvent ae)
			{
				int iIndex = lOptions.getSelectedIndex();
				
				/* Filter's For AMO starts from here */
				
				if(!sAMOOrder.equals("NO")) {
					
					// The cases must match the order of entries in lOptions. When AMO is allowed,
					// indices 2 and 3 are the extra buy and sell entries with false, and every
					// later entry sits two positions higher than in the non-AMO list.
					switch(iIndex)
					{
					case 0:
						buyOrderWindow(true);
						break;

					case 1:
						sellOrderWindow(true);
						break;

					case 2:
						buyOrderWindow(false);
						break;

					case 3:
						sellOrderWindow(false);
						break;	

					case  4:
						OrderBookWindow("ALL");
						break;

					case 5:
						tradeBookWindow("ALL");
						break;

					case 6:
						addScrip();
						break;

					case 7:
						deleteScrip();
						break;	
						
					case 8:
						showGraph();
						break;				
							
					case 9:			
						positionReport((String)oExchanges.get(0));
						
						break;		
						
					case 10:							
						RMSholdingReport();							
				 		break;
				 		
					case 11:        							
		 					rmsReport();
		 					break;		
		 					
		 					

					case 12:        							
							NormalBasketOrderWindow(true);
		 					break;	
							
					case 13:
						PopMboMbpFrame();
						break;							
					}					
				}
				
				/* Filter's For All Other Order Type  starts from here */
				
				else {
					
					switch(iIndex)
					{
					case 0:
						buyOrderWindow(true);
						break;

					case 1:
						sellOrderWindow(true);
						break;

					
					case  2:
						OrderBookWindow("ALL");
						break;

					case 3:
						tradeBookWindow("ALL");
						break;

					case 4:
						addScrip();
						break;

					case 5:
						deleteScrip();
						break;	
						
					case 6:
						showGraph();
						break;				
							
					case 7:						
						positionReport((String)oExchanges.get(0));
						
						break;		
						
					case 8:				
						RMSholdingReport();							
				 		break;
				 		
					case 9:				   							
							rmsReport();
		 					break;		
		 			
					case 10:				   							
							NormalBasketOrderWindow(true);
		 					break;	
							
					case 11:
						PopMboMbpFrame();
						break;							
					}
				}	
			}
		}
}
