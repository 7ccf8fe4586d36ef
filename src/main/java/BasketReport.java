/*
 * Shows a fixed-size window that lists basket order results in a six-column table, one row per
 * result, with an OK button at the bottom. The constructor stores the result vector, the row count
 * and the applet, then builds the widgets, fills the rows and positions the window. The widgets
 * are built in jbInit, which applies the table styling, marks the default row and then calls
 * displayReport to copy each CBasketResult field into a row. Closing the window hands focus back
 * to the applet through its setFocus method.
 */
import com.cyvitia.mw.classes.CBasketResult;
import com.cyvitia.mw.gui.Table;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.ScrollPane;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class BasketReport extends JFrame
{
    JPanel mainPanel = new JPanel();
    JPanel titlePanel = new JPanel();
    JPanel lowerPanel= new JPanel();
	MWTable basketreportTable;
    ScrollPane dataPanel= new ScrollPane();
    int iDefault=15;
    /**
     * Holds CBasketResult elements, of which only the first iorder_count are displayed.
     */
    Vector oReport= new Vector();
    int iorder_count;
    JButton jbClose= new JButton(" OK ");
    Dimension screenSize;
    Dimension frameSize;
    /**
     * Row currently highlighted grey, and the row to repaint black when the highlight moves; -1
     * means no row has been highlighted yet.
     */
    int iSelectedRow=0;
    int iPrevRow=-1;
    QuoteApplet oQapplet;
    String sClient;
    JLabel jlTitle;
    Vector oLabel;
    /**
     * Header labels, one per table column, in the same order that displayReport fills the fields.
     */
    String[] as1 = {" Exchange", " Trading Symbol","Orderno ",
					 "Quantity","Price","Status" };
	boolean bExp = false;
  
    /**
     * All building and showing happen inside the constructor, so the fields must be assigned first
     * because displayReport reads oReport and iorder_count.
     */
    public BasketReport(Vector oInput, int iord_count, QuoteApplet qapp)
    {        
        oQapplet= qapp;
        oReport= oInput;
        iorder_count = iord_count;
        basket_Report();
        this.requestFocus();
    }
    
    void basket_Report()
    {
        try
        {
              jbInit();

			  Toolkit tKit=Toolkit.getDefaultToolkit();	      
			  screenSize=tKit.getScreenSize();
			  frameSize=new Dimension(980,425);
			  frameSize = this.getSize();
			  System.out.println("framesize"+frameSize);
			  // Uses the 700x395 size set in jbInit: on a 1280x1024 screen x = 580/3-10 = 183 and
			  // y = 629/3+80 = 289.
			  this.setLocation((screenSize.width-frameSize.width)/3-10,(screenSize.height-frameSize.height)/3+180-100);
			  setVisible(true);
			  this.pack();
			  this.requestFocus(true);
		}	
        catch (Exception e)
        {
            e.printStackTrace();
        }

		// The final position is recomputed from the packed size, clamped to the screen, at one
		// third of the free space; a 700x395 frame on 1280x1024 lands at (193, 209).
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = this.getSize();

		if (frameSize.height > screenSize.height)
			frameSize.height = screenSize.height;

		if (frameSize.width > screenSize.width)
			frameSize.width = screenSize.width;
		this.setLocation((screenSize.width-frameSize.width)/3, (screenSize.height-frameSize.height)/3);		
		
    }
    
	public void jbInit() throws Exception 
	{
		
		this.addWindowListener(new WindowAdapter()	
				{		
					public void windowClosing(WindowEvent evt)			
					{												
						oQapplet.setFocus();			
					}
				});
		this.setTitle("Basket Order Report .....");
		this.setState(NORMAL);    
		// Six columns, matching the six header labels and the six fields per row.
		basketreportTable = new MWTable(6,  this) ;
		basketreportTable.setSize(690, 290);  
	
		BorderLayout bl=new BorderLayout()     ;    
		this.getContentPane().add(mainPanel);     
		mainPanel.setLayout(bl);
		this.setSize(new Dimension(700,395));    
		mainPanel.setPreferredSize(new Dimension(700,340));      
		basketreportTable.getForeground()         ;        
		FlowLayout flow1 = new FlowLayout(FlowLayout.CENTER);
		this.setResizable(false);

		titlePanel.setLayout(flow1);
		lowerPanel.setLayout(flow1); 

		titlePanel.setPreferredSize(new Dimension(700,20));  
		dataPanel.setPreferredSize(new Dimension(700,280));			
		lowerPanel.setPreferredSize(new Dimension(700,40));  
		
		dataPanel.setBackground(Color.BLACK);
		dataPanel.setForeground(new Color(204,206,157)); 
		basketreportTable.setBackground(new Color(204,206,157));
		basketreportTable.setForeground(new Color(0,0,0));
		
	    SetorderTableLookAndFeel(basketreportTable);

        // Marks row 0 before any rows are filled; displayReport runs at the end of this method.
        tableDefaultSelect();
        
		dataPanel.add(basketreportTable);
		mainPanel.add(titlePanel, BorderLayout.NORTH)  ;  
		mainPanel.add(dataPanel, BorderLayout.CENTER);
		mainPanel.add(lowerPanel, BorderLayout.SOUTH);
		basketreportTable.setHeader(as1);
		lowerPanel.add(jbClose);        
		jbClose.requestFocus()          ;        
		jbClose.addKeyListener( new cancel_key_Performed(this));
		jbClose.addActionListener( new cancel_actionAdapter(this));                  
		this.addKeyListener(new Key_Table_Performed(this));  
		displayReport();

  }
  
	public void SetorderTableLookAndFeel( Table table1 )
	{
		table1.setEnabled(true);
		table1.setColumnStretchOn( false );
		basketreportTable.setForeground(new Color(0,0,0));
		basketreportTable.setBackground(new Color(204,206,157));

		// Every column gets alignment code 0.
		for( int i=0; i<6; i++ )
		basketreportTable.setColumnAlignment( i, 0 );
		for( int i=0; i<6; i++ )
		{
			// Exchange, quantity, price and status get 80 pixels each; trading symbol and order
			// number get 200 each, 720 in all.
			if(i==0 || i==3 || i==4 || i==5 )
				table1.setColumnWidth( i, 80);
			else if(i==1 || i==2)
				table1.setColumnWidth( i, 200);		
		}
		table1.setGridOn(true);
		table1.setHeaderOn(true);
  }  
    
    void displayReport()
    {
        CBasketResult basketresult = new CBasketResult();
		// One array is reused for every row, refilled before each setRow call.
		String[] as = new String[6]; 
		// With a count of zero no rows are set; a count above the vector size makes elementAt
		// throw, which ends jbInit and is printed by the catch in basket_Report.
		for(int iInd=0;iInd<iorder_count;iInd++)
		{
			basketresult = (CBasketResult)oReport.elementAt(iInd);
			as[0]=basketresult.Exchange;
			as[1]=basketresult.TradingSym;
            as[2]=basketresult.OrderNo;
			as[3]=basketresult.Qty;
			as[4]=basketresult.Price;
			as[5]=basketresult.Status;
			basketreportTable.setRow(iInd,as);
            basketreportTable.setRowBackground(iInd,Color.BLACK);
            basketreportTable.setRowForeground(iInd,Color.GREEN);	
            basketreportTable.setRowFont(iInd,new Font("verdana",Font.BOLD,14));
		}
        
    }
    
    public void tableDefaultSelect()
    {
        try
        {
            iSelectedRow=0;
            // On the first call iPrevRow is -1, and any exception here skips the remaining steps
            // through the catch below.
            basketreportTable.setRowBackground(iPrevRow,Color.BLACK);
            iPrevRow=iSelectedRow;
            basketreportTable.setRowBackground(iSelectedRow,Color.GRAY);
        }
        catch(Exception ex)
        {
            // no previous row to reset on first selection
        }

    }
}
