/*
 * Lets the user choose which quote columns a Table shows, in what order and at what width, and
 * adjust the table's grid, row height and background settings. The constructor takes a Vector
 * whose element 0 is a Hashtable of column name to width string and whose element 1 is the ordered
 * Vector of chosen names, then settings() builds the window through jtinit() and places it. Add,
 * remove, drag and the up and down buttons all edit the order Vector v, and the width combo edits
 * colh. Grid, row height and background changes go straight to the Table. Save serialises the
 * order and widths to a servlet, asks the applet to save its settings and calls a page script
 * before closing.
 */
import com.cyvitia.mw.gui.Table;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.LineBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import netscape.javascript.JSException;
import netscape.javascript.JSObject;

public class test extends JDialog implements ActionListener,ListSelectionListener
{
/**
 * Browser window of the applet page, looked up at the end of jtinit(); it stays null if that
 * lookup throws, and Save calls a script function through it.
 */
JSObject win;
 URL url; 
 QuoteApplet oQapplet;
 String sClient;
 Table table;
 JCheckBox jcGrid;
 JCheckBox jcBgColor;
 JComboBox jcHeight;
 /**
  * Font colour from the applet's FORFONTCOL parameter, used as the font button's text colour.
  */
 Color cUnchanged;
 FontChooserDialog oFc;
 public JButton jbCol;
 public JButton jbFont;
 ColorDialog colorDialog;
 /**
  * Holds the constructor's col argument: element 0 is the width Hashtable and element 1 the order
  * Vector.
  */
 Vector columns=new Vector();
 /**
  * Column name to width string; a newly added column gets "100", and choosing a width in jc
  * overwrites the entry for the selected column.
  */
 Hashtable colh=new Hashtable();
 JButton Add=new JButton("ADD >>");
 JButton Remove=new JButton("<< REMOVE");
 JButton jbUp=new JButton();
 JButton JbDown = new JButton();
 Font fButton=new Font("Verdana", Font.BOLD, 11);
 JButton Save=new JButton("SAVE");
 JButton Cancel=new JButton("CANCEL");
 JButton jbColor=new JButton("COLOR");
 JLabel jl= new JLabel("SelectCoulmnWidth");
 JLabel jl2= new JLabel("SelectGridSize");
 JLabel space =new JLabel("                                   ");
 JComboBox jc;
 SoftBevelBorder sbb=new SoftBevelBorder(0);
 /**
  * Starting width choices for jc; valueChanged() replaces them with choices built around the
  * selected column's width.
  */
 String temp[]={"50","100","150"};
 /**
  * The five basic columns: the default order when none is given, and the only names the Remove
  * button and double click refuse to remove.
  */
 String d1[]={"TradeSymbol","SellRate","BuyRate","LTRate","Exchange"};
 /**
  * Columns offered in the left list; none of d1's names appear here, so basic columns come only
  * from the starting order.
  */
 String d[]={"ScripName","Symbol","Instrument","ExpiryDate","StrikePrice","%Change","Option","BuyQty","SellQty","CloseRate","OpenRate","LTQty","High","Low","OpenInt","LTTime","Volume","TotalBuyQuantity","TotalSellQuantity","NetChange","Trend"};
 /**
  * Ordered names of the chosen columns, shown in currentColumn and sent to the servlet on Save.
  */
 Vector v=new Vector();
 JPanel jp=new JPanel();
 JPanel jp2=new JPanel();
 JPanel jp3=new JPanel();
 JPanel jp4=new JPanel();
 JPanel jp5=new JPanel();
 JPanel jp6=new JPanel();
 JPanel jp7=new JPanel();
 JScrollPane scrollPane1=new JScrollPane();
 JScrollPane scrollPane2=new JScrollPane();
 JList data=new JList(d);
 JLabel jl1=new JLabel("           ");
 JList currentColumn;
 int size=0;
 /**
  * Set once the first colour dialog exists, so later clicks replace that dialog instead of
  * creating a first one.
  */
 boolean bColour=false;
 /**
  * Index of the chosen-list row under the last mouse press; the drag handler moves the entry at
  * this index and then updates it to the new position.
  */
 int from;
 ImageIcon iUp;
 ImageIcon iDown; 
/**
 * Keeps the caller's objects rather than copies, so edits to v and colh change the contents of col
 * itself. If col has fewer than two elements or other types, the lines before the try throw and no
 * dialog is built.
 */
public test(QuoteApplet oQa,URL test,String clientId,Vector col,Table table1)
{
oQapplet=oQa;
sClient=clientId;
columns=col;
table=table1;
url=test;


colh=(Hashtable)columns.elementAt(0);
v=(Vector)columns.elementAt(1);
try
{
currentColumn=new JList();
// When no order Vector is given, the list falls back to the five basic columns in d1, held in a
// new v so that later add, remove or move actions work on it.
if(v == null)
v=new Vector(Arrays.asList(d1));
currentColumn.setListData(v);
}
catch(Exception e)
{
 // Any failure while filling the list leaves a list of the five basic columns, while v keeps
 // whatever it already held.
 currentColumn=new JList(d1);
}
// Builds the widgets and positions the dialog; it is not made visible here.
settings();
}
/**
 * Lays out three rows in jp3: the available list, Add and Remove, the chosen list and the up and
 * down arrows; then colour, row height, grid and font controls; then the background checkbox with
 * Save and Cancel. It also wires every listener and finally looks up the browser window.
 */
void jtinit() 
{
			setTitle("AddRemoveColumn...");
			setResizable(false);
      
       jcGrid = new JCheckBox("Grid Lines");
       jcBgColor = new JCheckBox("BackGround Color");
       jcHeight = new JComboBox();
       
       cUnchanged = oQapplet.setColor( oQapplet.getParameter("FORFONTCOL"));
      jbFont=new JButton();
         
           
            jbFont.setForeground(cUnchanged);
            jbFont.setBackground(oQapplet.cNSE);
            jbFont.setPreferredSize(new Dimension(30,20));
            jbFont.setToolTipText("Font");
            jbFont.setText("F");
            jbFont.setFont(oQapplet.fTable);
            jbFont.setBorder(new LineBorder(oQapplet.cBorderCol,1));
         		
			jbCol=new JButton();
			       
			     
		          jc =new JComboBox(temp );
		          // jc stays disabled until valueChanged() sees a selected chosen column.
		          jc.setEnabled(false);
		        
		          jp3.setLayout(new FlowLayout());
		          jp3.setPreferredSize(new Dimension(450,300));
		         
		          getContentPane().add(jp3);
		         
		          jp.setLayout(new FlowLayout());
		        
		          try
		          {
		          // If either image URL cannot be built, the exception is ignored and the arrow
		          // buttons are left without icons.
		          URL uUp= new URL(oQapplet.sImageUrl+"up.gif");
		          URL uDown=new URL(oQapplet.sImageUrl+"down.gif");
		           iUp=new ImageIcon(uUp);
		          	iDown=new ImageIcon(uDown);
		          }
		          catch(Exception e)
		          {}
		          jp2.setLayout(new FlowLayout());
 		          jp2.setPreferredSize(new Dimension(450,50));
		
                 data.setFixedCellWidth(100);
		         scrollPane1.getViewport().setView(data);
                 scrollPane1.setPreferredSize(new Dimension(120,170));
                 scrollPane2.setPreferredSize(new Dimension(120,170));
        
                 jp.add(scrollPane1);

                 jp4.setLayout(new BorderLayout());
		        	jp7.setLayout(new BorderLayout());
                 jp4.setPreferredSize(new Dimension(100,55));
		             jp7.setPreferredSize(new Dimension(70,55));
                 jp5.setLayout(new BorderLayout());
                 jp5.setPreferredSize(new Dimension(450,50));
                 jp6.setLayout(new FlowLayout());
                 jp6.setPreferredSize(new Dimension(190,50));
                 Add.setPreferredSize(new Dimension(98,15));
                 Add.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
                 Remove.setPreferredSize(new Dimension(98,15));
                 Remove.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
                 jl1.setPreferredSize(new Dimension(20,25));
                 jbUp.setPreferredSize(new Dimension(20,25));
                 JbDown.setPreferredSize(new Dimension(20,25));
                 
                  jbUp.setIcon(iUp);
                  JbDown.setIcon(iDown);
                 jp4.add(Add, BorderLayout.NORTH);
                 jp4.add(new JLabel("     "),BorderLayout.CENTER);
                 jp4.add(Remove, BorderLayout.SOUTH);
                 jp7.add(jbUp,BorderLayout.NORTH);
                 jp7.add(jl1,BorderLayout.CENTER);
                 jp7.add(JbDown,BorderLayout.SOUTH);
                 
                 jp6.add(Save);
                 jp6.add(Cancel);
                 jp5.add(jcBgColor, BorderLayout.WEST);
                 jp5.add(new JLabel("     "), BorderLayout.CENTER);
                 jp5.add(jp6, BorderLayout.EAST);
                 jp.add(jp4);

                 currentColumn.setFixedCellWidth(100);
                 scrollPane2.getViewport().setView(currentColumn);
                 jp.add(scrollPane2);
		         jp.add(jp7);
		        
				 jp2.add(jbColor);
				 jp2.add(jl2);
		         jp2.add(jcHeight);

                 jp2.add(jcGrid);
		          jp2.add(jbCol);
		           jp2.add(jbFont);
		         
		          jp3.add(jp);
		          jp3.add(jp2);
		          jp3.add(jp5);
          
	          // Offers row heights 12 to 30 and preselects the table's current height. The height
	          // listener is attached only later, so filling the combo does not change the table.
	          for(int i=12;i<31;i++)
	          {
	          jcHeight.addItem(new StringBuilder( String.valueOf(i)).toString() );
	          if(i==table.iRowHeight)
	          jcHeight.setSelectedItem(new StringBuilder( String.valueOf(i)).toString());
	          			
	          }
			        
		          jcHeight.setPreferredSize(new Dimension(50,20));
		        jbCol.setBackground(table.getGridColor());
                 jbCol.setPreferredSize(new Dimension(18,20));
                 jbCol.setToolTipText("Click It!");
		        // The grid and background checkboxes start from the table's current settings.
		        jcGrid.setSelected(table.isGridOn());
				 jcBgColor.setSelected(table.cellBGColor);
		
		        jbUp.addActionListener
		          (new ActionListener()
			   	  {
                      public void actionPerformed(ActionEvent e)
				      {
				      Move_PositionUP();
				      }
				   });
		      	JbDown.addActionListener
		      	(new ActionListener()
			      {
                   public void actionPerformed(ActionEvent e)
				   {
				   Move_PositionDown();
				   }
			  });
		          jcGrid.addActionListener
			   (new ActionListener()
				   {
				      public void actionPerformed(ActionEvent e)
				      {
				      setGrid();
				      }
				   });
		          jcBgColor.addActionListener
			      (new ActionListener()
				      {
				       public void actionPerformed(ActionEvent e)
				       {
                          setBgColor();
				       }
				      });
		           Add.addActionListener(this);
			       Remove.addActionListener(this);
                 Cancel.addActionListener(this);
			       Save.addActionListener(this);
			      jbColor.addActionListener(this);

			        jc.addActionListener(this);
			       currentColumn.addListSelectionListener(this);
			       // Works with mousePressed below: the press records from, and each drag step
			       // moves the entry at from to the index now selected, because the JList
			       // selection follows the pointer while dragging. For example, with v = [A, B,
			       // C], pressing on A and dragging to the third row removes A to give [B, C] and
			       // inserts it at 2, giving [B, C, A]. The model from setListData(Vector) reads v
			       // itself, so no reset is needed.
			       currentColumn.addMouseMotionListener(new MouseMotionAdapter()
			       {
			        
			           public void mouseDragged(MouseEvent m)
			           {
				          // move the dragged column to the row now under the pointer
				          int to = currentColumn.getSelectedIndex();
				         	
				    
				          if (to == from)
				              return;
				        String s= (String)v.remove(from);
				          
				          v.add(to, s);
				          from = to;
					    
				           }
		           });
		           jbCol.addActionListener(new GridActionListener(this));
		            jbFont.addActionListener(new FontActionListener(this));
		         	    
			      
            // Applies a chosen row height to the table at once and sets bRowHeight along with the
            // new height.
            jcHeight.addActionListener(new ActionListener()
            {
            	public void actionPerformed(ActionEvent ae)
            	{
                   table.iRowHeight=Integer.parseInt((String)jcHeight.getSelectedItem());
				   table.bRowHeight=true;
            	   table.repaint();
            } });
        
		           // Shared by both lists: a double click on the available list adds a column, a
		           // double click on the chosen list removes one, and a single click on the chosen
		           // list turns on drag.
		           MouseListener mouseListener = new MouseAdapter()
		           {

			     public void mousePressed(MouseEvent m)
		             {
		              if((m.getSource()).equals(currentColumn))
		                  {
				             from=currentColumn.getSelectedIndex();
		                  }
		                }
		                  public void mouseClicked(MouseEvent e)
			              {
			             
			             boolean flag=true;
                           if (e.getSource() == data)
			                 {
				                if (e.getClickCount() == 2)
				                 {
				                   String s=(String)data.getSelectedValue();
				                   //Add it into the vector
                                   Enumeration ee=v.elements();
				                    while(ee.hasMoreElements())
				                    {
					
                                   if(ee.nextElement().equals(s))
                                   {
                                   flag=false;
                                   }
                                   }
                                   // A name already in v is not added again; a new name is
                                   // appended at the end with a default width of "100".
                                   if(flag)
				                   {
				                    v.addElement(s);


				                    String temp="100";
                                    colh.put(s,temp);

				                    if(!(s == null))
				                    currentColumn.setListData(v);
		                       }
		                    }
				  }
				
                   // A double click on a basic column changes nothing and, unlike the Remove
                   // button, shows no warning.
                   if (e.getSource() == currentColumn)
				   {
                      if (e.getClickCount() == 2)
				       {
                        String s = (String)currentColumn.getSelectedValue();
                          //Check the string
                           if(s.equals("LTRate")||s.equals("TradeSymbol")||s.equals("BuyRate")||s.equals("SellRate")||s.equals("Exchange")	)

				            {
				            	flag=false;
				              }
				              if(flag)
					               {
					                 v.removeElement(s);
				                    currentColumn.setListData(v);
					           }

		                 }
		                   else  if (e.getClickCount() ==1)
				             {
				               currentColumn.setDragEnabled(true);
				             }
				}
			}
			};
			data.addMouseListener(mouseListener);
            currentColumn.addMouseListener(mouseListener);
		     try
		     {
			  // Any failure to reach the page window is ignored, leaving win null.
			  win = JSObject.getWindow( oQapplet );
		     }
		     catch(JSException j){}
		     catch(Exception e){}
		
	}
	//! ListSelectionListener required methods.
        
	 public void valueChanged( ListSelectionEvent event)
	 {
		  if(event.getSource()==currentColumn)
		  {
        
		     String selection = null;
		
		     String stringValue = (String)currentColumn.getSelectedValue();
		     if (stringValue != null)
		     {
			       selection = (String)colh.get(stringValue);
			       jc.setEnabled(true);
          
		    }
	
		  if(selection==null)
		  {
		  selection="100";
		  }
	jc.removeAllItems();
	int i=Integer.parseInt(selection);
        jc.addItem(selection);
	for(int j=40;j<(i+60);j+=20)
	 {
	 jc.addItem(new Integer(j).toString());
	 }
	jc.setSelectedItem(selection);
 	
 	
		 
 } 
 
 
}
/**
 * Runs jtinit(), printing any failure instead of passing it on, then positions the dialog. The
 * size is clamped to the screen and the dialog is placed a third of the way into the spare space
 * on each axis; a 300-pixel-high dialog on a 900-pixel screen goes to y = 200.
 */
void settings()
{
try
{
jtinit();
}
catch(Exception e)
{
e.printStackTrace();
}
Dimension screenSize= Toolkit.getDefaultToolkit().getScreenSize ();
Dimension frameSize= getSize();
if(frameSize.height >screenSize.height)
{

frameSize.height=screenSize.height;

}
if(frameSize.width>screenSize.width)
{
frameSize.width=screenSize.width;

}

setLocation((screenSize.width-frameSize.width)/3,(screenSize.height-frameSize.height)/3);
}
/**
 * Handles the Add, Remove, Cancel, Save, COLOR and width combo events by comparing the source with
 * each field; flag is shared by the Add and Remove branches.
 */
public void actionPerformed(ActionEvent ae)

	{boolean flag=true;
	 // Adds the selected available column under the same duplicate check and "100" default as a
	 // double click.
	 if(ae.getSource()==Add)
	 {
	 String s=(String)data.getSelectedValue();
	 if(!(s == null))
	 {
	  Enumeration e=v.elements();
	             while(e.hasMoreElements())
	             {
                if(e.nextElement().equals(s))
                 {  flag=false;
                 }
				
                }
				if(flag)
				 {
			                
			  v.addElement(s);
			
			String temp="100";
                        
                        colh.put(s,temp);
                       
               if(!(s == null))currentColumn.setListData(v);
			   }
		   
		  }

	 }
	 
	 // Removes the selected chosen column unless it is one of the five basic ones, which gets a
	 // warning and returns focus to the list.
	 if(ae.getSource()==Remove)
{

String s=(String)currentColumn.getSelectedValue();
if(!(s == null))
{
	
	                        if(s.equals("LTRate")||s.equals("TradeSymbol")||s.equals("BuyRate")||s.equals("SellRate")||s.equals("Exchange")	)
	                            {
	                            	flag=false;
	                            }
	                        if(flag)
	                         {
                             v.removeElement(s);
                             currentColumn.setListData(v);
			                  }
					   	  else {
					   	  	Frame frame=null;
					 JOptionPane.showMessageDialog(frame,"Basic Columns cann't be Removed","Invalid Selection",JOptionPane.WARNING_MESSAGE );
		                        
					   	  	      scrollPane2.requestFocus();
					   	       }

}
	              
}
// Only closes the dialog: edits already made to v, colh and the table stay in place.
if(ae.getSource()==Cancel)
        {
	  dispose();
	  oQapplet.setFocus();
	}
// Sends the order and widths first, then has the applet save its settings, then asks the page to
// refresh through refershwin with two null arguments. A script exception is ignored so the dialog
// still closes.
if(ae.getSource()==Save)
{

onSendData(v);
oQapplet.saveSetting();
	    
   Object args[] = new Object[2];
               
              
           oQapplet.setFocus();	
		try
		{
	        win.call("refershwin", args);
		}
		catch(JSException j){}
		 dispose();
}
if(ae.getSource()==jbColor)
{
colorButton_actionPerformed(ae);
}
// Stores the chosen width for the currently selected chosen column; it is printed to the console
// as well.
if(ae.getSource()==jc)
{
  
  String  width=(String)jc.getSelectedItem();
  if(!(width==null))
  { 
  
                String name=(String)currentColumn.getSelectedValue();
		System.out.println(name+"============"+width);
		
		//set width of a particular column
		if(name!=null)
		colh.put(name,width);
  }
 }
 }
  /**
   * Appends an Enumeration over colh's width values to v and returns v itself, so each call adds
   * one more element to the order Vector.
   */
  public Vector getColumns()
               {
               
               Enumeration e=colh.elements();
			        v.addElement(e);
			        return v;
			        
			
   
               }
	
	/**
	 * Opens a 350 by 300 colour dialog. After the first one, any dialog still showing is disposed
	 * and a new one is made, so only the latest one stays open.
	 */
	void colorButton_actionPerformed(ActionEvent e)
    {
          if(!bColour){
		        colorDialog=new ColorDialog(oQapplet,url,sClient);
				colorDialog.setSize(350,300);
		          bColour=true;
			        colorDialog.setVisible(true);
			        
		  }
		   else{
				  if(colorDialog.isShowing())
				{
				colorDialog.dispose();
				}
				colorDialog = new ColorDialog( oQapplet,url,sClient);
		                  colorDialog.setSize(350,300);
		                  colorDialog.setVisible(true);
		
		        }
             
	     }
	     
	     /**
	      * Opens a font chooser for this dialog, starting from the table's "rowFont" font.
	      */
	     class FontActionListener implements ActionListener
           {
               	QuoteApplet qAp;
               test t;
               FontActionListener(test t1)
               {
               t=t1;
               }
               public void actionPerformed(ActionEvent e)
               {
               
               FontChooserDialog oFc=new FontChooserDialog(t,oQapplet,table.getFont("rowFont"));
			      oFc.setVisible(true);
               }
           }
	     
	    /**
	     * Moves the selected chosen column one place up by copying v to vTemp and rebuilding v
	     * with the entries at iSelected - 1 and iSelected swapped. With v = [A, B, C] and C
	     * selected (2), the pass adds A, then at index 1 adds C and B and skips ahead, giving [A,
	     * C, B]. Index 1 is then selected so the moved column stays selected. With no selection,
	     * or with the first row selected, only a warning is shown.
	     */
	    void Move_PositionUP()
      {
                
                if(currentColumn.getSelectedValue() == null)
                {
                    Frame frame=null;
                    JOptionPane.showMessageDialog(frame,"Please Select column to change Position","Invalid Selection",JOptionPane.WARNING_MESSAGE );
                  scrollPane2.requestFocus();
                }
                else
                {

                if(currentColumn.getSelectedIndex() != 0)
                {
                int iSelected=currentColumn.getSelectedIndex();
                 System.out.println("Move Position Up"+iSelected+"Size of V"+v.size());
                Vector vTemp=new Vector();

                for(int ix=0;ix<v.size();ix++)
                {
                 vTemp.add(v.get(ix));
                }

                v.removeAllElements();

                System.out.println("vTemp Size ----------->"+vTemp.size());

                for(int iIndex=0;iIndex<vTemp.size();iIndex++)
                {
                    System.out.println("vTemp Element ----->"+vTemp.get(iIndex));


                    if(iIndex == (iSelected-1))
                    {
                     v.add(vTemp.get(iIndex+1));
                     v.add(vTemp.get(iIndex));
                     iIndex++;
                    }
                     else
                    {
                     v.add(vTemp.get(iIndex));
                    }


                }
                currentColumn.removeAll();
                currentColumn.setListData(v);
                currentColumn.setSelectedIndex(iSelected-1);
              }
              else
              {
               Frame frame=null;
               JOptionPane.showMessageDialog(frame,"Start Position , Can not move up","Invalid Selection",JOptionPane.WARNING_MESSAGE );
               scrollPane2.requestFocus();
              }
              }
      }
    /**
     * Moves the selected chosen column one place down in the same way, swapping the entries at
     * iSelected and iSelected + 1. With v = [A, B, C] and A selected (0), the pass adds B and A
     * and skips ahead, then adds C, giving [B, A, C], and index 1 is selected. The last row gets a
     * warning instead, since it has nothing below it.
     */
    void Move_PositionDown()
    {
                
                if(currentColumn.getSelectedValue() == null)
                {
                    Frame frame=null;
                    JOptionPane.showMessageDialog(frame,"Please Select column to change Position","Invalid Selection",JOptionPane.WARNING_MESSAGE );
                  scrollPane2.requestFocus();
                }
                else
                {

                if(currentColumn.getSelectedIndex() != (v.size()-1))
                {
                int iSelected=currentColumn.getSelectedIndex();
                 System.out.println("Move Position Up"+iSelected+"Size of V"+v.size());
                Vector vTemp=new Vector();

                for(int ix=0;ix<v.size();ix++)
                {
                 vTemp.add(v.get(ix));
                }

                v.removeAllElements();

                System.out.println("vTemp Size ----------->"+vTemp.size());

                for(int iIndex=0;iIndex<vTemp.size();iIndex++)
                {
                    System.out.println("vTemp Element ----->"+vTemp.get(iIndex));


                    if(iIndex == (iSelected))
                    {
                     v.add(vTemp.get(iIndex+1));
                     v.add(vTemp.get(iIndex));
                     iIndex++;
                    }
                     else
                    {
                     v.add(vTemp.get(iIndex));
                    }


                }
                currentColumn.removeAll();
                currentColumn.setListData(v);
                currentColumn.setSelectedIndex(iSelected+1);
                }
                else
                {
                 Frame frame=null;
                 JOptionPane.showMessageDialog(frame,"Last Position , Can not move Down","Invalid Selection",JOptionPane.WARNING_MESSAGE );
                 scrollPane2.requestFocus();
                }
              }
        }
        /**
         * Turning the grid on also applies jbCol's background as the grid colour, so a colour
         * picked on that button takes effect here.
         */
        void setGrid()
    {
    if(jcGrid.isSelected())
        {
        table.setGridOn(true);
		table.setGridColor(jbCol.getBackground());
		table.repaint();
        }
        else
        {
         table.setGridOn(false);
         table.repaint();
        }

    }
	/**
	 * Only sets the table's flag; no repaint is requested here.
	 */
	void setBgColor()
    {
     if(jcBgColor.isSelected())
        {
        table.cellBGColor=true;
		
        }
        else
        {
        table.cellBGColor=false;
       }

    }
         /**
          * Opens the grid colour chooser with this dialog and jbCol, the button whose background
          * setGrid() uses as the grid colour.
          */
         class GridActionListener implements ActionListener
         {
                 QuoteApplet qAp;
                 test t;
               GridActionListener(test t1)
               {
               t=t1;
               }
               public void actionPerformed(ActionEvent e)
               {

                colorChooserDialog ccd=new colorChooserDialog(t,qAp,jbCol);
                 ccd.setVisible(true);
               }
         }
/**
 * Builds one "name=width|" string in the order of data; v = [Symbol, Exchange] with widths "100"
 * and "50" gives "Symbol=100|Exchange=50|". A name with no colh entry is written as name=null. The
 * string is sent with the client id and "QUOTE" as a serialised three-element Vector. Any
 * exception is printed and not passed on, so Save goes ahead regardless.
 */
public void onSendData(Vector data)
{
   String sQuoteToSend="";
                   Vector write=new Vector();
                  try
                  {
                	  
                    for(int i=0;i<data.size();i++)
                    {
                        String sColumn=(String)data.get(i);
                        String width=(String)colh.get(sColumn);
                         sQuoteToSend=sQuoteToSend+sColumn+"="+width+"|";
                        
                    }
                    write.add(sClient);
                    write.add("QUOTE");
                    write.add(sQuoteToSend);

                    
                   // The applet's helper opens the connection to the NESTSetColumns servlet, and
                   // its URL is printed.
                   URLConnection con = oQapplet.CommonFunctionQA.getServletConnection(oQapplet,"NESTSetColumns");
                   System.out.println(con.getURL().toString());
                      OutputStream outstream = con.getOutputStream();
                      ObjectOutputStream oos = new ObjectOutputStream(outstream);
                      oos.writeObject(write);
                      oos.flush();
                      oos.close();        

    //------------------- Initiate Streams to receive reply from the server
                       InputStream instr = con.getInputStream();
                        // Opening the input stream waits for the servlet's reply. Building the
                        // ObjectInputStream reads only the stream header; no object is read before
                        // both streams are closed.
                        ObjectInputStream inputFromServlet =new ObjectInputStream(instr);
                         inputFromServlet.close();
                      	instr.close();

                
                   
               
                   }catch(Exception ex){System.out.println("------"+ex);}
        
              }
}
