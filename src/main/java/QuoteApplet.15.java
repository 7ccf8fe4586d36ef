import com.cyvitia.mw.classes.CScripInfo;
import com.cyvitia.mw.gui.TableEvent;
import com.cyvitia.mw.gui.TableListener;

import java.applet.Applet;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import netscape.javascript.JSException;
import netscape.javascript.JSObject;

public class QuoteApplet extends Applet implements ItemListener ,TableListener
{

	Color cGridCol;
	JCheckBox jcGrid = new JCheckBox("Grid Lines");
	public String clntid, sAccountId;
	JSObject win;
	MWTable table;
	String addr = "NO_DATA";
	Font fTableHeader;
	int ColumnCount;
	public int iSelectedRow;
	private TextArea newsLogs;
	public JComboBox lOptions,cStat;
	public Hashtable oScripMap,oColumns;
	
	String sNewsMsg="N/A";
	String sServletPath="";
	String sLogMessage;
	boolean bClickTabFirst=false;
	NESTCommons CommonFunctionQA = new NESTCommons();
	JFrame frame;
	boolean bNrmlbskt=false;
	boolean bLog_msg=false;
	boolean bNews_msg=false;
	JButton jbLog = new JButton("Log");
	public int sConnectType = 1;
	public JTabbedPane messagePane;
	NormalBasket nrbs;
	public Vector oExchanges = new Vector();
	String sAMOOrder="YES";
	public int check_count=0;
	
	
	class GridActionListener implements ActionListener
	{
		QuoteApplet qAp;

		GridActionListener(QuoteApplet qa)
		{
			qAp = qa;
		}

		public void actionPerformed(ActionEvent e)
		{
			
		}
	}

	class FontActionListener implements ActionListener
	{
		QuoteApplet qAp;

		FontActionListener(QuoteApplet qa)
		{
			qAp = qa;
		}

		public void actionPerformed(ActionEvent e)
		{
			
		}
	}

	

	public void setLookAndFeelHDrop()
	{

		int i,j,width;
		String[] headers = table.getHeader();
		
		// map each header name to its column index
		for(i=0;i<headers.length;i++)
		{
			oColumns.put(headers[i],Integer.valueOf(i+""));
		}	
		table.setForeground(java.awt.Color.BLACK);
	
		// alignment: 0 = left, 1 = center, 2 = right
		for(j=0;j < ColumnCount;j++)
		{	
			String s=headers[j];
			width=10;
			if(s.equals("ScripName"))
			{
				width=table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnCollapsable(j, true);	
				table.setColumnAlignment(j,0);
			}
			else if(s.equals("Instrument"))
			{
				width	=table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnCollapsable(j, true);
			}
			else if(s.equals("ExpiryDate"))
			{
				width=table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnCollapsable(j, true);
			}
			else if(s.equals("Option"))
			{
				width=table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnCollapsable(j, true);
			}
			else if(s.equals("StrikePrice"))
			{
				width=table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnAlignment(j, 2);
				table.setDecimalCount(j,2);
				table.setColumnCollapsable(j, true);
			}
	
			else if(s.equals("Exchange"))
			{
				width=table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnCollapsable(j, true);
			}
			
			else if(s.equals("BuyQty"))
			{
				width=table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnAlignment(j, 2);	
				table.setColumnCollapsable(j, true);
			}
			else if(s.equals("BuyRate"))
			{
				width=table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnAlignment(j, 2);
				table.setDecimalCount(j,2);	
				table.setColumnCollapsable(j, true);
			}
			else if(s.equals("SellRate"))
			{
				width=table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnAlignment(j, 2);	
				table.setDecimalCount(j,2);	
				table.setColumnCollapsable(j, true);
			}
			else if(s.equals("SellQty"))
			{
				width=table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnAlignment(j, 2);
				table.setColumnCollapsable(j, true);
			}
			else if(s.equals("CloseRate"))
			{
				width=table.getColumnWidth(j);
				table.setColumnWidth(j, 45);
				table.setColumnAlignment(j, 2);
				table.setDecimalCount(j,2);	
				table.setColumnCollapsable(j, true);
			}
			else if(s.equals("OpenRate"))
			{
				width=table.getColumnWidth(j);
				table.setColumnWidth(j, 45);
				table.setColumnAlignment(j, 2);
				table.setDecimalCount(j,2);	
				table.setColumnCollapsable(j, true);
			}
			else if(s.equals("LTQty"))
			{
				width=table.getColumnWidth(j);
				table.setColumnWidth(j, 45);
				table.setColumnAlignment(j, 2);	
				table.setColumnCollapsable(j, true);
			}
			else if(s.equals("LTRate"))
			{
				width=table.getColumnWidth(j);
				table.setColumnWidth(j, 45);
				table.setColumnAlignment(j, 2);	
				table.setDecimalCount(j,2);	
				table.setColumnCollapsable(j, true);
			}
			else if(s.equals("Volume"))
			{
				width=table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnAlignment(j, 2);				
				table.setColumnCollapsable(j, true);
			}
			else if(s.equals("%Change"))
			{
				width=table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnAlignment(j, 2);
				table.setDecimalCount(j,2);	
				table.setColumnCollapsable(j, true);
			}
			else if(s.equals("Symbol"))
			{
				width=table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnAlignment(j, 2);
				table.setColumnCollapsable(j, true);
			}
			else if(s.equals("LTTime"))
			{	
				width=table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnCollapsable(j, true);
			}
			else if(s.equals("High"))
			{	
				width=table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnAlignment(j, 2);
				table.setDecimalCount(j,2);	
				table.setColumnCollapsable(j, true);
			}
			else if(s.equals("Low"))
			{
				width=table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnAlignment(j, 2);
				table.setDecimalCount(j,2);	
				table.setColumnCollapsable(j, true);
			}
			else if(s.equals("OpenInt"))
			{
				width=table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnAlignment(j, 2);
				table.setDecimalCount(j,2);	
				table.setColumnCollapsable(j, true);
			}
			else if(s.equals("TradeSymbol"))
			{
				width=table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnAlignment(j, 0);
				table.setColumnCollapsable(j, true);
			}
			else if(s.equals("NetChange"))
			{
				width=table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnAlignment(j, 1);
				table.setColumnCollapsable(j, true);
			}
			else if(s.equals("Trend"))
			{
				width=table.getColumnWidth(j);
				table.setColumnWidth(j, width);
				table.setColumnAlignment(j, 1);
				table.setColumnCollapsable(j, true);
			}
		}	
		table.setGridOn(jcGrid.isSelected());
		table.setGridColor(cGridCol);
		table.setFont("headerFont",fTableHeader);	
	}
	public void headerDropped(TableEvent e , int src, int dest)
	{
		
		setLookAndFeelHDrop();
		setGrid();
	}

	

	public class ToolTip extends Canvas {

			protected String tip;
			protected Component owner;
			private Container mainContainer;
			private LayoutManager mainLayout;
			private boolean shown;


			public ToolTip(Color cTextCol , Color cBkgnd)
			{
				owner = jbLog;
				setBackground(cBkgnd);
				setForeground(cTextCol);
				setFont(new Font("verdana",Font.BOLD, 11));
			}
		
			public void paint(Graphics g)
			{

						g.clearRect(0, 0, getSize().width-1,getSize().height-1);
						int iHeight = 20;
						g.drawRect(0,0, getSize().width-1, getSize().height-1);
						System.out.println("The Log Flag ------------>"+bLog_msg);
						System.out.println("The News Msg Flag ------->"+bNews_msg);
						String[] sArray;
						if(bLog_msg)
						{
							sArray = TokenizeString(sLogMessage);
							g.drawString("Click \"LOG\" for more details ",10,iHeight);
							for(int i=1;i<=sArray.length;i++)
							{
					  		g.drawString(sArray[i-1],10,iHeight+(i*15));
							}
							return;	
						}
						if(bNews_msg)
						{
							try
								{
										System.out.println("----Message---->"+sNewsMsg);
										}catch(Exception ex){
						  					System.out.println("--------->"+ex.toString());
												}
											g.drawString("Click on \"AdminMessage\" tab  to read all Admin Messages ",10,iHeight);	
											g.drawString(sNewsMsg,10,iHeight+15);
				    }				
		  }

			private void addToolTip(int hor, int ver)
			{

				mainContainer.setLayout(null);
				getFontMetrics(owner.getFont());

				setSize(700, 100);
				setLocation(hor, ver);
				setVisible(false);

				mainContainer.add(this, 0);
				setVisible(true);	

				mainContainer.validate();

				repaint();

				shown = true;
			}

			public void removeToolTip() {

				if (shown) {
					mainContainer.remove(0);
					mainContainer.setLayout(mainLayout);
					mainContainer.validate();
				}

				shown = false;
			}

			private void findMainContainer() {



				Container parent = owner.getParent();

				// walk up to the enclosing applet or frame
				while (!(parent instanceof Applet) && !(parent instanceof Frame)) {
					parent = parent.getParent();
				}
  
				mainContainer = parent;
				mainLayout = mainContainer.getLayout();
				}

				public void showLog(int horizntl ,int verticl)
					{

						if (!shown) {
							findMainContainer();
							addToolTip(horizntl , verticl);
					}else
								repaint();
					}
					}



public void addExchangestoMrktStat() {
					//add to market status combo box.
					try
						{
						    String sEx;
							Enumeration enu = oExchanges.elements();
				
							while(enu.hasMoreElements())
								{
							  	sEx = (String)enu.nextElement();
								cStat.addItem(sEx);
								}
				    }catch(Exception e){}
			}

public void getOptionSelected()
		{
				int iIndex = lOptions.getSelectedIndex();
				if(!sAMOOrder.equals("NO"))
				{
							switch(iIndex)
									{
											case 0 :
																	buyOrderWindow(true);												
																	break;
											case 1 :
																	sellOrderWindow(true);												
																	break;
											case 2 :
																	buyOrderWindow(false);
																	break;
											case 3 :
																	sellOrderWindow(false);												
																	break;
											case 4 :
																	OrderBookWindow("ALL");												
																	break;
										  case 5 :
																	tradeBookWindow("ALL");
																  break;
												case 6 :
																	addScrip();
																	break;
												case 7 :
																	deleteScrip();
																	break;
												case 8 :
																	showGraph();
																	break;
												case 9 :
																	positionReport((String)oExchanges.get(0));
																	break;
												case 10 :
																	RMSholdingReport();
																	break;
												case 11 :
																	rmsReport();
																	break;
											  case 12 :
							            										NormalBasketOrderWindow(true);
							            										break;
												case 13 :
							           											 PopMboMbpFrame();
							           											 break;
										}
									}else
									{
										 switch(iIndex)
									{
											case 0 :
																	buyOrderWindow(true);												
																	break;
											case 1 :
																	sellOrderWindow(true);												
																	break;
											case 2 :
																	OrderBookWindow("ALL");												
																	break;
											case 3 :
																	tradeBookWindow("ALL");
																	break;
											case 4 :
																	addScrip();
																	break;
											case 5 :
																	deleteScrip();
																	break;
											case 6 :
																	showGraph();
																	break;
											case 7 :
																	positionReport((String)oExchanges.get(0));
																	break;
											case 8 :
																	RMSholdingReport();
																	break;
											case 9 :
																	rmsReport();
																	break;
										  case 10 :
							            										NormalBasketOrderWindow(true);
							            										break;
										  case 11 :
							           											 PopMboMbpFrame();
							           											 break;
										}
									}
			}           
        
 public void NormalBasketOrderWindow(boolean oOtype)
				{
							try
								{
								    Object[] aobject = new Object[15];
										String sTradeSymb = table.getCell(iSelectedRow,(Integer)oColumns.get("TradeSymbol")).toString().trim();
				    				String sExch= table.getCell(iSelectedRow,(Integer)oColumns.get("Exchange")).toString().trim();
				    				CScripInfo cScripinfo = (CScripInfo)(oScripMap.get(sTradeSymb+sExch));
								    
								    String  sName=cScripinfo.oScripName;  
            
						 				String  sSeries="";
										String  sType="B";
										String sMtouchLine = (String)table.getCell(iSelectedRow,(Integer)oColumns.get("BuyRate"));
				    				if(cScripinfo.oExchange.equals("NFO") || cScripinfo.oExchange.equals("NCDEX") || cScripinfo.oExchange.equals("MCX") || cScripinfo.oExchange.equals("NMCE")|| cScripinfo.oExchange.equals("ICEX"))
               			{
                  		sName= sName.substring( 0, sName.indexOf("--") );
            
                 		}else
						 		{
						 			sName=sName.substring( 0, sName.indexOf("--") );
						 			sSeries = cScripinfo.oScripName.substring(cScripinfo.oScripName.indexOf("--")+2,(cScripinfo.oScripName.trim()).length());
						 		}							
									aobject[0]= cScripinfo.oExchange;//sExchange
									aobject[1]=  sName;//ScripName
									aobject[2]=  sSeries;//Series
								  aobject[3]=cScripinfo.oScripNo;//ScripCode
									aobject[4]=  (String)table.getCell(iSelectedRow,((Integer)oColumns.get("LTRate")).intValue())+"";//mtouchline
									aobject[5]= "Sell";//BuyOrSell
					   
					  			if(aobject[0].equals("NFO") || aobject[0].equals("NCDEX") || aobject[0].equals("MCX") || aobject[0].equals("NMCE") || aobject[0].equals("ICEX") || aobject[0].equals("DGCX"))
           		   {
        					  			aobject[6]=cScripinfo.oSymbol;//UnderlyingName
						        			aobject[7]=getExpDate(cScripinfo.iExpiryDate,cScripinfo.oExchange).toString();//ExpiryDate
							    			aobject[8]=cScripinfo.sOptionType;//optiontype
					      	  	aobject[9]=String.valueOf(cScripinfo.iStrikePrice/100F);//StrikePrice
					      	  	aobject[10]= String.valueOf(cScripinfo.iExpiryDate);//original Expiry date
  				      	  	aobject[11]= String.valueOf(cScripinfo.iBoardLotQty);//Boardlot Quantity  
 	     		  	 }
 	     		  
                if(!cScripinfo.oExchange.equals("NFO") && !cScripinfo.oExchange.equals("NCDEX") && !cScripinfo.oExchange.equals("MCX") && !cScripinfo.oExchange.equals("ICEX") && !cScripinfo.oExchange.equals("NMCE") && !cScripinfo.oExchange.equals("DGCX"))
 	     		 		{
                aobject[12]=cScripinfo.oScripName;//ScripCompleteName
							   }else
							   {
                aobject[12]=sName;//ScripCompleteName
				      	}
					       
				      	aobject[13]=  cScripinfo.sTradingSym;//TradingSymbol
				      	aobject[14]= new Boolean(oOtype);
                SessionCheck();
                check_count = 0;
               if(!bNrmlbskt)
									{ 
				        	nrbs = new NormalBasket(this,sType,sMtouchLine,aobject,oOtype);
				        	bNrmlbskt = true;
				    			nrbs.setVisible(true);
				    		}else
									{
									 if(nrbs.isShowing())
                  nrbs.dispose();
				        	nrbs = new NormalBasket(this,sType,sMtouchLine,aobject,oOtype);
				    			nrbs.setVisible(true);
										}
 
                
				    		}catch(Exception e)
								{
					  	System.out.println(e);
								}
								}  
  		public void SpreadOrderEntry()
			{
				 
				String sTradeSymb= table.getCell(iSelectedRow,(Integer)oColumns.get("TradeSymbol")).toString().trim();
				String sExch= table.getCell(iSelectedRow,(Integer)oColumns.get("Exchange")).toString().trim();
				CScripInfo cScripinfoSp = (CScripInfo)oScripMap.get(sTradeSymb+sExch);
				String Exch_Segment = cScripinfoSp.oExchange;
		
				if(!Exch_Segment.equals("NFO") && !Exch_Segment.equals("NCDEX") && !Exch_Segment.equals("MCX") && !Exch_Segment.equals("ICEX") && !Exch_Segment.equals("NMCE"))
				{
						JFrame frame = null;
					 	
					 	JOptionPane.showMessageDialog(frame,"Please Select a Scrip from NFO or MCX or NCDEX exchange","Warning",JOptionPane.WARNING_MESSAGE);
					 	
				} 
				else
				{
							if(Exch_Segment.equals("NFO"))
       				{
           	 			Exch_Segment = "nse_fo";
           			}
         			else if(Exch_Segment.equals("MCX"))
         			{
            			Exch_Segment = "ncx_fo";
           			}
         			else if(Exch_Segment.equals("NCDEX"))
         			{
            			Exch_Segment = "mcx_fo";
           			}
         			else if(Exch_Segment.equals("NMCE"))
         			{
            			Exch_Segment = "nmc_fo";
           			}
           			else if(Exch_Segment.equals("ICEX"))
         			{
            			Exch_Segment = "icx_fo";
           			}
    				Object[] aobj = new Object[1];
				    aobj[0] = Exch_Segment;
				    try
								{
					    	win.call("Spread",aobj);
							}catch(JSException EE){}
      			
				}
			}

   public void SpreadBook()
			{
					Object[] aobject = new Object[1];
      		try
						{
        		win.call("SpreadBook",aobject);
        	}catch(JSException e){}
			}
    
    public void SessionCheck()
						{
               
								System.out.println("Checking Session");
    
					      Object[] abj = new Object[1];
				      	try
										{
				        	win.call("SessionCheck",abj);
				
				      	}catch(Exception ex)
										{
					    	System.out.println("Exception in Session Check"+ex.toString());
					    	ex.printStackTrace();
					  	}
							} 
    
			public void writeToLogs(Exception exception)
				{
				    Vector oLogInput = new Vector();
				    oLogInput.add(clntid);
				    oLogInput.add(this.getParameter("MWServerIp"));
				    oLogInput.add(this.getParameter("MWServerPort"));
				    oLogInput.add(this.getParameter("RouterIp"));
				    oLogInput.add(this.getParameter("RouterPort"));
				    oLogInput.add(sConnectType);
				    oLogInput.add(addr);
				    oLogInput.add(exception);
				
				try
					{
		  			URLConnection con = CommonFunctionQA.getServletConnection(this,"NESTWriteAppletLogs");
		  			CommonFunctionQA.sendVectorgetString(con,oLogInput);
				}catch(MalformedURLException e)
						{
		  		 e.printStackTrace();
				}catch(IOException e)
						{
		   		e.printStackTrace();
				}
					}
			
	class ChangeTabListener implements	ChangeListener
		{
		public ChangeTabListener()
			{
			}
	
		public void	stateChanged(ChangeEvent e)
			{
				System.out.println("Selected Tab=="+messagePane.getTitleAt(messagePane.getSelectedIndex()));
				String TAbName = messagePane.getTitleAt(messagePane.getSelectedIndex()).trim();
				if(!bClickTabFirst)
				{
					if(TAbName.equals("AdminMessage"))
					{
						bClickTabFirst = true;
						System.out.println("Tab is Clicked First Time");
						GetAllAdminMessage();
					}
				}
				
			}
		}

	private void GetAllAdminMessage()
		{
					Vector oGetAlMsg; 
					Vector oSubmit = new Vector();
					
					try
					{
							//Connecting to Servlet
							URLConnection con=GetAdminInterServlet();
							OutputStream outstream = con.getOutputStream();
							ObjectOutputStream oos = new ObjectOutputStream(outstream);
							try
								{				
									//creating the vector and passing to the servlets
									oSubmit.add(clntid);
									oSubmit.add(sAccountId);
									oos.writeObject(oSubmit);
									oSubmit.removeAllElements();
									oos.flush();
									oos.close();
									//reading the vector that was passed by the servlet
									InputStream instr=con.getInputStream();
				      						ObjectInputStream inputFromServlet= new ObjectInputStream(instr);
		
									oGetAlMsg = (Vector)inputFromServlet.readObject();
									inputFromServlet.close();	
									instr.close();
		
									if(!oGetAlMsg.get(0).equals("NODATA"))
									{
											String sTempNewsMsg;
											for(int iInd=0;iInd < oGetAlMsg.size() ; iInd++)
												{
											
												sTempNewsMsg=oGetAlMsg.get(oGetAlMsg.size()-iInd-1).toString();
												String temp = newsLogs.getText();
												System.out.println("------->2"+temp);
												newsLogs.setForeground(setColor(this.getParameter("INDEXPANELBKGCOL")));
												System.out.println("------->3");
												newsLogs.setText("*************\n"+sTempNewsMsg+"\n\n"+temp);
												System.out.println("------->4"+sNewsMsg+"new msg->"+temp);
			
												}
										}else System.out.println("Nodata");
							
									}catch(Exception ex1)
										{
										ex1.printStackTrace();
										}
				
							}catch(Exception ex2){ex2.printStackTrace();}		
						}

  private URLConnection GetAdminInterServlet() throws MalformedURLException,IOException
  		{
    			URL baseUrl,urlServlet;
			    URLConnection con=null; 
			    try
					  {
							baseUrl = new URL(sServletPath);
							urlServlet = new URL(baseUrl,"NESTGetNewsLogInter");
							con=urlServlet.openConnection();
					    con.setDoInput(true);
							con.setDoOutput(true);
							con.setUseCaches(false);
							con.setRequestProperty("Content-Type", "application/x-java-serialized-object");
				}catch(Exception e){System.out.println(e);}
				return con;
		}  
}
