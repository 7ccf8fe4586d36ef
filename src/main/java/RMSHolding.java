/*
 * Shows one client's holdings in a fixed-size window: building the frame fetches the report from a
 * servlet, fills a 17-column table and sums the BSE and NSE LTP valuations shown beneath it. The
 * constructor reads two disclaimer texts from the applet parameters, then holding_Report runs
 * jbInit, which lays out the panels, styles the table, attaches the close handlers and finally
 * calls getPositionReport, which feeds displayReport. Row highlighting is shared state: iPrevRow
 * holds the row last painted as selected, so tableSelection and navigation can restore its
 * background before painting the new one. Closing the window hands focus back to the applet.
 */
import com.cyvitia.mw.gui.Table;
import com.cyvitia.mw.gui.TableEvent;
import com.cyvitia.mw.gui.TableListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Registers itself with the table as its TableListener, so table selection events arrive in
 * tableSelection.
 */
public class RMSHolding extends JFrame implements TableListener
{
	JPanel mainPanel=new JPanel();
	JPanel titlePanel=new JPanel();
	JPanel holdingPanel=new JPanel();
	JPanel clientidPanel=new JPanel();
	JPanel infoPanel=new JPanel();
	JPanel lowerPanel=new JPanel();
	JPanel lastPanel=new JPanel();
	JPanel blnkP1=new JPanel();
	JPanel blnkP2=new JPanel();
	JPanel disclaimerPanel=new JPanel();
	/**
	 * Two rows and one column, stacking the two disclaimer labels one above the other.
	 */
	GridLayout grid=new GridLayout(2,1);

	MWTable holdingTable;
	String sClient;
	int iDefault=15;
	Vector oReport;
	JButton jbClose=new JButton( " CLOSE " );
	JLabel jlTitle;
	/**
	 * Header labels in display order; column i of a row is filled from element i+1 of the server
	 * row. SetorderTableLookAndFeel matches these exact strings, including the trailing space in
	 * the hair-cut label, to pick column widths.
	 */
	String [] asSe={"Scrip Code","Series","Symbol","Product Code","Qty","BTST Qty","Used Qty","BSE LTP","NSE LTP","BSE LTP Valuation","NSE LTP Valuation","Collateral Type","Price","Hair Cut(%) ","Target Product","Holding Update Qty","Collateral Update Qty"};
	QuoteApplet qApp;
	/**
	 * 17, one per header label, and the length of every row array built in displayReport.
	 */
	int iColumnNo=asSe.length;
	int iSelectedRow=0;
	/**
	 * Row last painted as selected; it is -1 until tableDefaultSelect runs, and navigation does
	 * nothing while it is -1.
	 */
	int iPrevRow=-1;

	JLabel bseHold=new JLabel("BSE Hold Value = ");
	JLabel nseHold=new JLabel("NSE Hold Value = ");
	JLabel lclientId=new JLabel("Holdings for the Client Id  : ");
	JLabel lclientIdValue=new JLabel();
	JLabel bseLtpValuationTotal=new JLabel("BSE LTP Valuation Total = ");
	JLabel nseLtpValuationTotal=new JLabel("NSE LTP Valuation Total = ");
	JLabel bseLtpValTotalValue=new JLabel();
	JLabel nseLtpValTotalValue=new JLabel();
	/**
	 * Running sums over all rows, starting from the field default of zero; displayReport only adds
	 * to them and never clears them.
	 */
	double bseLtpValTotal;
	double nseLtpValTotal;

	JLabel j1Disclaimer=new JLabel();
	JLabel j2Disclaimer=new JLabel();



	public RMSHolding(QuoteApplet oQ,String clientId)
	{
		qApp=oQ;
		sClient=clientId;
		j1Disclaimer.setText(qApp.getParameter("HoldingDisclaimer1"));
		j2Disclaimer.setText(qApp.getParameter("HoldingDisclaimer2"));
		// Builds the window and also performs the network fetch, so the constructor does not
		// return until the report has been received and displayed.
		holding_Report();
	}
	void holding_Report()
	{
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			// A layout or loading failure is only printed; the frame is still positioned
			// afterwards.
			e.printStackTrace();
		}

		  Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		  Dimension frameSize = getSize();
		  if (frameSize.height > screenSize.height)
		  {
			  frameSize.height = screenSize.height;
		  }
		  if (frameSize.width > screenSize.width)
		  {
			  frameSize.width = screenSize.width;
		  }
		  // Places the frame a third of the free space from the top-left rather than centred; for
		  // example, a 1280x1024 screen and the 800x535 frame give (160, 163).
		  setLocation((screenSize.width - frameSize.width) /3 , (screenSize.height - frameSize.height) / 3);
	}
	public void jbInit() throws Exception
	{

		// The handler only hands focus back to the applet; no default close operation is set here,
		// so JFrame's default hides the window rather than disposing it.
		this.addWindowListener
		(
				new WindowAdapter()
				{
					public void windowClosing(WindowEvent evt)
					{
						qApp.setFocus();
					}
				}
		);
		this.setTitle("Holdings Report .....");
		// Created with the column count and this frame before any panel or styling uses it.
		holdingTable=new MWTable(iColumnNo,this);
		BorderLayout bl=new BorderLayout();
		getContentPane().add(mainPanel);

		mainPanel.setLayout(bl);

		blnkP1.setPreferredSize(new Dimension(15,300));
		blnkP2.setPreferredSize(new Dimension(15,300));
		mainPanel.setPreferredSize(new Dimension(800,505));
		this.setSize(new Dimension(800,535));
		titlePanel.setPreferredSize(new Dimension(800,75));
		holdingPanel.setPreferredSize(new Dimension(800,35));
		clientidPanel.setPreferredSize(new Dimension(800,35));
		lowerPanel.setPreferredSize(new Dimension(800,35));
		lastPanel.setPreferredSize(new Dimension(800,115));
		infoPanel.setSize(new Dimension(800,35));
		holdingTable.setSize(new Dimension(763,290));
		disclaimerPanel.setPreferredSize(new Dimension(800,35));
		disclaimerPanel.setLayout(grid);
		holdingTable.addTableListener(this);
		FlowLayout flow1=new FlowLayout(FlowLayout.CENTER);
		FlowLayout flow2=new FlowLayout(FlowLayout.CENTER);
		this.setResizable(false);
		titlePanel.setLayout(new BorderLayout());
		holdingPanel.setLayout(flow1);
		clientidPanel.setLayout(flow1);
		lastPanel.setLayout(new BorderLayout());
		lowerPanel.setLayout(flow1);
		flow2.setVgap(5);
		infoPanel.setLayout(flow2);

		Color col1 = new Color(239,239,239);
		mainPanel.setBackground(col1);
		titlePanel.setBackground(col1);
		holdingPanel.setBackground(col1);
		clientidPanel.setBackground(col1);
		lowerPanel.setBackground(col1);
		lastPanel.setBackground(col1);
		infoPanel.setBackground(col1);
		blnkP1.setBackground(col1);
		blnkP2.setBackground(col1);

		// Title and client id go on top, the table in the centre between two 15-pixel blank
		// margins, and totals, the close button and the disclaimers at the bottom.
		mainPanel.add(titlePanel,BorderLayout.NORTH);
		mainPanel.add(holdingTable,BorderLayout.CENTER);
		mainPanel.add(blnkP1,BorderLayout.WEST);
		mainPanel.add(blnkP2,BorderLayout.EAST);
		mainPanel.add(lastPanel,BorderLayout.SOUTH);
		lastPanel.add(infoPanel,BorderLayout.NORTH);
		lastPanel.add(lowerPanel,BorderLayout.CENTER);
		lastPanel.add(disclaimerPanel,BorderLayout.SOUTH);

		holdingTable.setBackground(new Color(204,206,157));
		holdingTable.setForeground(Color.BLACK);
		bseLtpValuationTotal.setForeground(Color.BLACK);
		bseLtpValTotalValue.setForeground(Color.BLUE);
		nseLtpValuationTotal.setForeground(Color.BLACK);
		nseLtpValTotalValue.setForeground(Color.BLUE);
		j1Disclaimer.setForeground(Color.BLUE);
		j2Disclaimer.setForeground(Color.BLUE);

		j1Disclaimer.setFont(new Font("serif", Font.PLAIN, 14));
		j2Disclaimer.setFont(new Font("serif", Font.PLAIN, 14));
		infoPanel.add(new JLabel("             "));
		infoPanel.add(bseLtpValuationTotal);
		infoPanel.add(bseLtpValTotalValue);
		infoPanel.add(new JLabel("             "));
		infoPanel.add(nseLtpValuationTotal);
		infoPanel.add(nseLtpValTotalValue);
		disclaimerPanel.add(j1Disclaimer);
		disclaimerPanel.add(j2Disclaimer);


		jlTitle=new JLabel(" Holdings ");
		jlTitle.setForeground(new Color(0,0,174));
		jlTitle.setFont(new Font("font1",Font.BOLD,20));
		Font f1 = new Font("font",Font.BOLD,14);
		Font f2 = new Font("font2",Font.PLAIN,14);
		holdingPanel.add(jlTitle);
		clientidPanel.add(lclientId);
		clientidPanel.add(lclientIdValue);
		titlePanel.add(holdingPanel,BorderLayout.CENTER);
		titlePanel.add(clientidPanel,BorderLayout.SOUTH);
		// Header and widths are applied before any row is loaded.
		SetorderTableLookAndFeel(holdingTable);
		// Runs while the table is still empty and iPrevRow is -1; any exception from painting
		// these rows is swallowed.
		tableDefaultSelect();

		lowerPanel.add(jbClose);
		// These names resolve to the inner classes declared below, which shadow the top-level
		// classes of the same names that take a BasketReport.
		jbClose.addKeyListener(new cancel_key_Performed(this));
		jbClose.addActionListener(new cancel_actionAdapter(this));

		// Escape anywhere in the frame closes it; Enter closes it only when the close button has
		// focus.
		addKeyListener(new Key_Table_Performed(this));

		// Runs last, so the labels and table it fills already exist.
		getPositionReport();
	}

	/**
	 * Sends the client id followed by the applet's clntid to the NESTHoldingIntermediet servlet
	 * and keeps the returned Vector in oReport. A failed exchange is only printed, and
	 * displayReport is still called afterwards.
	 */
	void getPositionReport()
	{
		try
		{

			Vector oSend = new Vector();
			URLConnection connection = qApp.CommonFunctionQA.getServletConnection(qApp,"NESTHoldingIntermediet");
			oSend.add(sClient);
			oSend.add(qApp.clntid);

			oReport=(Vector)qApp.CommonFunctionQA.sendVectorgetVector(connection,oSend);
		}
		catch(Exception e){System.out.println("Error in holding writng and radng objectrs"+e);}
		displayReport();
	}
	/**
	 * Expects one of two reply shapes. The first is a Vector whose first element is the string
	 * NO_DATA, which retitles the window and returns false. The second is a Vector of row Vectors
	 * of at least 18 strings, where element 0 is the client id and elements 1 to 17 fill the
	 * columns; in that case it returns true once every row is loaded.
	 */
	boolean displayReport()
	{

		DecimalFormat df = new DecimalFormat("0.00");
		try
		{
			// For a normal report the first element is a row Vector, so this cast throws; the
			// catch prints the exception and execution falls through to the row loop.
			if(((String)oReport.get(0)).equals("NO_DATA"))
			{
				jlTitle.setText("Holdings .......No Data Available");
				return false;
			}
		}
		catch(Exception ex){System.out.println("Error in holding"+ex);}
		jlTitle.setText(" Holdings");
		for(int iInd=0;iInd<oReport.size();iInd++)
		{
			String [] as1=new String[iColumnNo];
			Vector oRes=(Vector)oReport.get(iInd);
			// Shifted by one because element 0 of each row is the client id, not a column.
			as1[0]=(String)oRes.get(1);
			as1[1]=(String)oRes.get(2);
			as1[2]=(String)oRes.get(3);
			as1[3]=(String)oRes.get(4);
			as1[4]=(String)oRes.get(5);
			as1[5]=(String)oRes.get(6);
			as1[6]=(String)oRes.get(7);
			as1[7]=(String)oRes.get(8);
			as1[8]=(String)oRes.get(9);
			as1[9]=(String)oRes.get(10);
			as1[10]=(String)oRes.get(11);
			as1[11]=(String)oRes.get(12);
			as1[12]=(String)oRes.get(13);
			as1[13]=(String)oRes.get(14);
			as1[14]=(String)oRes.get(15);
			as1[15]=(String)oRes.get(16);
			as1[16]=(String)oRes.get(17);
			// Each row overwrites the client id label, so it ends up showing the id from the last
			// row.
			lclientIdValue.setText((String)oRes.get(0));
			// Elements 10 and 11 are the BSE and NSE LTP valuation columns. A blank or non-numeric
			// value makes parseDouble throw, and that exception leaves through jbInit to be
			// printed by holding_Report. Example: valuations 100.5 and 20 sum to 120.5, shown as
			// 120.50 by the two-decimal format.
			bseLtpValTotal=bseLtpValTotal+(Double.parseDouble((String)oRes.get(10)));
			nseLtpValTotal=nseLtpValTotal+(Double.parseDouble((String)oRes.get(11)));
			bseLtpValTotalValue.setText(df.format(bseLtpValTotal));
			nseLtpValTotalValue.setText(df.format(nseLtpValTotal));
			// Row index equals the position in the reply; every row gets the applet's table
			// background, green text and a bold 12-point font.
			holdingTable.setRow(iInd,as1);
			holdingTable.setRowBackground(iInd,qApp.cWinTableBack);
			holdingTable.setRowForeground(iInd,Color.GREEN);
			holdingTable.setRowFont(iInd,new Font("font22",Font.BOLD,12));
		}

		return true;
	}
	/**
	 * Resets the selection to row 0: it repaints the previous row and row 0 with the plain table
	 * background and records row 0 as previous, so the arrow keys start there. Exceptions are
	 * ignored.
	 */
	public void tableDefaultSelect()
	{
		try
		{
			iSelectedRow=0;
			holdingTable.setRowBackground(iPrevRow,qApp.cWinTableBack);
			iPrevRow=iSelectedRow;
			holdingTable.setRowBackground(iSelectedRow,qApp.cWinTableBack);
			}catch(Exception e)
			{
			}
	}
	/**
	 * Applies headers, header colour, grid and fixed column widths; with stretching off, the
	 * widths add up to 1317 pixels against the 763-pixel table size.
	 */
	public void SetorderTableLookAndFeel(Table table1)
	{
		table1.setHeader(asSe);
		table1.setEnabled(true);
		table1.setColumnStretchOn(false);

		for(int i=0;i<iColumnNo;i++)
		{
			holdingTable.setColumnAlignment(i,0);
			table1.setHeaderBackground(i,new Color(204,206,157));
		}

		for(int i=0;i<iColumnNo;i++)
		{
			// A header with no matching branch keeps the table's default width.
			if(asSe[i].equals("Scrip Code"))
				table1.setColumnWidth(i,55);
			else if(asSe[i].equals("Series"))
				table1.setColumnWidth(i,80);
			else if(asSe[i].equals("Symbol"))
				table1.setColumnWidth(i,90);
			else if(asSe[i].equals("Product Code"))
				table1.setColumnWidth(i,80);
			else if(asSe[i].equals("Qty"))
				table1.setColumnWidth(i,77);
			else if(asSe[i].equals("BTST Qty"))
				table1.setColumnWidth(i,65);
			else if(asSe[i].equals("Used Qty"))
				table1.setColumnWidth(i,60);
			else if(asSe[i].equals("BSE LTP"))
				table1.setColumnWidth(i,70);
			else if(asSe[i].equals("NSE LTP"))
				table1.setColumnWidth(i,70);
			else if(asSe[i].equals("BSE LTP Valuation"))
				table1.setColumnWidth(i,80);
			else if(asSe[i].equals("NSE LTP Valuation"))
				table1.setColumnWidth(i,80);
			else if(asSe[i].equals("Collateral Type"))
				table1.setColumnWidth(i,90);
			else if(asSe[i].equals("Price"))
				table1.setColumnWidth(i,80);
			else if(asSe[i].equals("Hair Cut(%) "))
				table1.setColumnWidth(i,80);
			else if(asSe[i].equals("Target Product"))
				table1.setColumnWidth(i,80);
			else if(asSe[i].equals("Holding Update Qty"))
				table1.setColumnWidth(i,90);
			else if(asSe[i].equals("Collateral Update Qty"))
				table1.setColumnWidth(i,90);
		}
		table1.setGridOn(true);
		table1.setGridColor(new Color(102,102,102));
		table1.setHeaderOn(true);
	}

	/**
	 * Moves the highlight one row up or down for the arrow keys. It maps iPrevRow to its displayed
	 * position with getRowPosition, steps one position and maps back to a row index with
	 * getRowIndex. At the first or last position the selection stays put but is still repainted.
	 * The old row gets the plain background and the new one cyan. Other keys, the state before any
	 * selection (iPrevRow of -1) and exceptions are all ignored.
	 */
	public void navigation(KeyEvent keyevent)
	{
		Object aobj[] = new Object[7];
		// up arrow
		if(keyevent.getKeyCode() == KeyEvent.VK_UP)
		{
			try
			{
				if (iPrevRow != -1)
				{
					int iPosition =holdingTable.getRowPosition(iPrevRow);
					if (iPosition == 0)
						iSelectedRow += 0;
					else
						iSelectedRow = holdingTable.getRowIndex(iPosition - 1);
					holdingTable.setRowBackground(iPrevRow,qApp.cWinTableBack);

					iPrevRow = iSelectedRow;
					holdingTable.setRowBackground(iSelectedRow,new Color(81,255,255));
				}
			}
			catch(Exception exception1) { }
		}else if(keyevent.getKeyCode() == KeyEvent.VK_DOWN) // down arrow
		{
			try
			{
				if(iPrevRow != -1)
				{
					int iRowcnt = holdingTable.getRowCount();
					int iPosition = holdingTable.getRowPosition(iPrevRow);
					if(iPosition == iRowcnt - 1)
						iSelectedRow += 0;
					else
						iSelectedRow = holdingTable.getRowIndex(iPosition + 1);
					holdingTable.setRowBackground(iPrevRow,qApp.cWinTableBack);

					iPrevRow = iSelectedRow;
					holdingTable.setRowBackground(iSelectedRow,new Color(81,255,255));
				}
			}
			catch(Exception exception2)
			{
			}
		}

	}
	/**
	 * Event types 3 and 0 are handled the same way: the event's row becomes the selection, the
	 * previous row's background is restored and the new row is painted light grey, unlike the cyan
	 * used by navigation.
	 */
	public void tableSelection(TableEvent tableevent)
	{
		if (tableevent.getType() == 3)
		{

			try
			{
				iSelectedRow = tableevent.getRowIndex();
				holdingTable.setRowBackground(iPrevRow,qApp.cWinTableBack);

				iPrevRow = iSelectedRow;
				holdingTable.setRowBackground(iSelectedRow,Color.lightGray);
			}
			catch(Exception exception1)
			{
			}
		}
		if(tableevent.getType() == 0)
		{
			try
			{
				iSelectedRow = tableevent.getRowIndex();
				holdingTable.setRowBackground(iPrevRow,qApp.cWinTableBack);
				iPrevRow = iSelectedRow;
				holdingTable.setRowBackground(iSelectedRow,Color.lightGray);
			}
			catch(Exception exception){ }
		}

	}

	/**
	 * Clicks need no action here; highlighting is handled in tableSelection.
	 */
	public void tableClicked(TableEvent tableevent)
	{
	}

	public void headerDropped(TableEvent tableevent,int i,int j)
	{
	}


	/**
	 * Attached to the close button: Enter or Escape disposes the frame. The second constructor
	 * ignores its string argument.
	 */
	class cancel_key_Performed implements KeyListener
	{
		RMSHolding adaptee;
		cancel_key_Performed(RMSHolding adaptee)
		{
			this.adaptee = adaptee;
		}
		cancel_key_Performed(RMSHolding adaptee,String sT)
		{

			this.adaptee = adaptee;
		}

		public void keyPressed(KeyEvent ke)
		{
			if(ke.getKeyCode() == KeyEvent.VK_ENTER)
			{
				adaptee.dispose();
			}
			else if(ke.getKeyCode() == KeyEvent.VK_ESCAPE)
			{
				adaptee.dispose();
			}
		}
		public void keyReleased(KeyEvent ke){}

		public void keyTyped(KeyEvent ke){}
	}
	/**
	 * Attached to the frame itself; only Escape disposes it.
	 */
	class Key_Table_Performed implements KeyListener
	{
		RMSHolding tradebd;
		Key_Table_Performed(RMSHolding tbd)
		{
			tradebd = tbd;
		}
		public void keyPressed(KeyEvent e)
		{
		if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
			{
				tradebd.dispose();
			}


		}

		public void keyTyped(KeyEvent e)
		{
		}

		public void keyReleased(KeyEvent e)
		{
		}
	}

	/**
	 * Disposes the frame when the close button is pressed.
	 */
	class cancel_actionAdapter implements ActionListener
	{
		RMSHolding adaptee;
		cancel_actionAdapter(RMSHolding adaptee)
		{
		this.adaptee = adaptee;
		}
		public void actionPerformed(ActionEvent e)
		{
			adaptee.dispose();
		}
	}

	/**
	 * Constructing an instance minimises the frame and then disposes it; the class has no methods.
	 */
	class Dispose
	{
		RMSHolding adaptee;
		Dispose(RMSHolding ada)
		{
			adaptee = ada;
			adaptee.setState(Frame.ICONIFIED);
			adaptee.dispose();

		}
	}
}
