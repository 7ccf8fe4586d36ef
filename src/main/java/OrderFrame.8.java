import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.Serializable;
import java.net.URLConnection;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextField;

public class OrderFrame extends JFrame implements	Serializable
{
	Object aObj[];	
	JComboBox jcOrderType = new JComboBox();
	JComboBox jcValidity = new JComboBox();
	JComboBox jcPCode = new JComboBox();
	JTextField jtTriggerPrice = new JTextField(5);
	JButton jbSubmit = new JButton("SUBMIT");
	public QuoteApplet qApp;
	String sExch;
	String lowPriceRange = "NO_DATA";
	String highPriceRange = "NO_DATA";
	String lowPriceRange_co = "0";
	String highPriceRange_co = "0";
	String sTickSize = "NO_DATA";
	String sTrigPerc="NA";
	class CalKey_adapter implements KeyListener
	{
		ModifyOrderFrame of;
		CalKey_adapter(OrderFrame orderFrame)
		{
		}
		public void keyPressed(KeyEvent e)
		{
			if(e.getKeyCode()==KeyEvent.VK_ENTER)
			{
				jbCalendar_actionPerformed();
			}
		}
		public void keyReleased(KeyEvent e)
		{
		}
		public void keyTyped(KeyEvent e)
		{
		}
	}
	class Trigger_adapter implements KeyListener
	{
		OrderFrame of;
		boolean bAlpha=false;
		String x="";
		Trigger_adapter(OrderFrame ofo)
		{
			of=ofo;
		}
		public void keyPressed(KeyEvent e)
		{
			// Escape closes the frame. + or F1 and - or F2 close it and open a buy or sell window
			// with true; K and L do the same with false. F3 and F8 open the order and trade books
			// for sExch and leave this frame open.
			if(e.getKeyCode()==KeyEvent.VK_ESCAPE)
			{
				of.dispose();
			}
			else if(e.getKeyCode()==KeyEvent.VK_ADD || e.getKeyCode() == KeyEvent.VK_F1)
			{
				of.dispose();
				qApp.buyOrderWindow(true);
			}
			else if(e.getKeyCode()==KeyEvent.VK_SUBTRACT || e.getKeyCode() == KeyEvent.VK_F2)
			{
				of.dispose();
				qApp.sellOrderWindow(true);
			}
			else if(e.getKeyCode()==KeyEvent.VK_K)
			{
				of.dispose();
				qApp.buyOrderWindow(false);
			}
			else if(e.getKeyCode()==KeyEvent.VK_L)
			{
				of.dispose();
				qApp.sellOrderWindow(false);
			}
			else if(e.getKeyCode()==KeyEvent.VK_ENTER)
			{
				// Enter submits only when the order type list is closed, so it can pick an item
				// from that list instead.
				if(!jcOrderType.isPopupVisible())
				{
					// Focus moves to the submit button before the submit handler runs.
					of.jbSubmit.requestFocus();
					Submit_actionPerformed();
				}
			}
			else if(e.getKeyCode()==KeyEvent.VK_F3)
			{
				qApp.OrderBookWindow(sExch);
			}
			else if(e.getKeyCode()==KeyEvent.VK_F8)
			{
				qApp.tradeBookWindow(sExch);
			}	
			// remember the current text so a non-numeric key can be undone on release
			else if(((e.getKeyCode()>57 && e.getKeyCode()<96
					&& e.getKeyCode()!=KeyEvent.VK_BACK_SPACE
					&& e.getKeyCode()!=KeyEvent.VK_DECIMAL
					&& e.getKeyCode()!=KeyEvent.VK_PERIOD
					&& e.getKeyCode()!=KeyEvent.VK_LEFT
					&& e.getKeyCode()!=KeyEvent.VK_HOME)
					|| (e.getKeyCode()<48
					&& e.getKeyCode()!=KeyEvent.VK_BACK_SPACE
					&& e.getKeyCode()!=KeyEvent.VK_DECIMAL
					&& e.getKeyCode()!=KeyEvent.VK_PERIOD
					&& e.getKeyCode()!=KeyEvent.VK_LEFT
					&& e.getKeyCode()!=KeyEvent.VK_HOME)
					|| (e.getKeyCode()>105
					&& e.getKeyCode()!=KeyEvent.VK_BACK_SPACE
					&& e.getKeyCode()!=KeyEvent.VK_DECIMAL
					&& e.getKeyCode()!=KeyEvent.VK_DELETE
					&& e.getKeyCode()!=KeyEvent.VK_PERIOD)) && !bAlpha)
			{
				// The guard keeps only the first snapshot while a key is held, so auto-repeated
				// presses cannot replace it with text that already holds the rejected character.
				// Digit keys 48-57 and keypad digits 96-105 never reach here.
				bAlpha=true;
				x=((JTextField)e.getComponent()).getText();
			}
			if(e.isShiftDown())
			{
				// Shift+Home selects the whole trigger price.
				if(e.getKeyCode() == KeyEvent.VK_HOME)
					jtTriggerPrice.selectAll();
			}
		}
		public void keyReleased(KeyEvent e)
		{
			// Restores the text saved on press, undoing whatever the non-digit key inserted.
			if(bAlpha)
			{
				((JTextField)e.getComponent()).setText(x);
				bAlpha=false;
			}
		}
		public void keyTyped(KeyEvent e)
		{
		}
	}
	boolean validNum(String inputStr)
    {
		// Accepts only ASCII digits: "0042" passes, while "12.5" and "-3" fail. An empty string
		// passes because the loop never runs.
		for(int i=0; i < inputStr.length(); i++) 
        {
			char oneChar = inputStr.charAt(i);
		    char comp = (new String("0")).charAt(0);
		    char comp1 = (new String("9")).charAt(0);
		    if (oneChar < comp || oneChar > comp1) 
			 return(false);
		}
		return(true);
    }
	class Dispose {

		OrderFrame adaptee;

		/**
		 * Building this object is the action itself: the frame is minimised, then disposed.
		 */
		Dispose(OrderFrame ada) {
			adaptee = ada;
			adaptee.setState(Frame.ICONIFIED);
			adaptee.dispose();
		}
	}
	class Qtykey_adapter implements KeyListener
	{
		OrderFrame of;
		boolean bAlpha=false;
		String x="";
		Qtykey_adapter(OrderFrame ofo)
		{
			of=ofo;
		}
		public void keyPressed(KeyEvent e)
		{
			if(e.getKeyCode()==KeyEvent.VK_ESCAPE)
			{
				of.dispose();
			}
			else if(e.getKeyCode()==KeyEvent.VK_ADD || e.getKeyCode() == KeyEvent.VK_F1)
			{
				of.dispose();
				qApp.buyOrderWindow(true);
			}
			else if(e.getKeyCode()==KeyEvent.VK_SUBTRACT || e.getKeyCode() == KeyEvent.VK_F2)
			{
				of.dispose();
				qApp.sellOrderWindow(true);
			}
			else if(e.getKeyCode()==KeyEvent.VK_UP || e.getKeyCode()==KeyEvent.VK_DOWN)
			{
				// arrow keys are left alone
			}
			else if(e.getKeyCode()==KeyEvent.VK_ENTER)
			{
				if(!jcOrderType.isPopupVisible())
				{
					// Enter submits only when no combo list is open, so it can pick a list item
					// instead.
					if (jcValidity.isPopupVisible()){
						System.out.println("jcValidity.isPopupVisible");
					}else if (jcPCode.isPopupVisible()){
						System.out.println("jcPCode.isPopupVisible");
					}else{
						of.jbSubmit.requestFocus();
						Submit_actionPerformed();
					}
				}
			}
			else if(e.getKeyCode()==KeyEvent.VK_F3)
			{
				qApp.OrderBookWindow(sExch);
			}
			else if(e.getKeyCode()==KeyEvent.VK_F8)
			{
				qApp.tradeBookWindow(sExch);
			}
			else if((e.getKeyCode()!=KeyEvent.VK_SPACE && (e.getKeyCode()<=57 || e.getKeyCode()>=96 || e.getKeyCode()==KeyEvent.VK_BACK_SPACE))&&((e.getKeyCode()>=48|| e.getKeyCode()==KeyEvent.VK_BACK_SPACE)&&(e.getKeyCode()>105)))
			{
				e.getKeyCode();
			}
			Toolkit tool = Toolkit.getDefaultToolkit();
			boolean b=false;
			try{
				// Not every platform can read the Num Lock state; an exception counts as Num Lock
				// off.
				b = tool.getLockingKeyState(KeyEvent.VK_NUM_LOCK);  
				System.out.println("b value"+ b);
			}catch(Exception ex){b=false;System.out.println("b value"+ b);}
			// C, Page Down, or keypad 3 with Num Lock off select CNC, only for NSE and BSE. sExch
			// must be set before any key arrives.
			if((e.getKeyCode()==KeyEvent.VK_C || ((e.getKeyCode()==KeyEvent.VK_NUMPAD3)&& b==false) || e.getKeyCode()==KeyEvent.VK_PAGE_DOWN  )&&(sExch.equals("NSE")||sExch.equals("BSE")))
			{
				jcPCode.setSelectedItem("CNC");	
			}
		}	
		public void keyReleased(KeyEvent e)
		{
			if(bAlpha)
			{
				((JTextField)e.getComponent()).setText(x);
				bAlpha=false;
			}
			if(e.isShiftDown())
			{
				((JTextField)e.getComponent()).setText(x);
				bAlpha=false;
			}
		}
		public void keyTyped(KeyEvent e)
		{
		}
	}
	class Pcode_adapetr implements KeyListener
	{
		OrderFrame of;
		boolean bAlpha=false;
		String x="";
		Pcode_adapetr(OrderFrame ofo)
		{
			of=ofo;
		}
		public void keyPressed(KeyEvent e)
		{
				System.out.println("Qtykey_adapter"+e.getKeyCode());
			if(e.getKeyCode()==KeyEvent.VK_ESCAPE)
			{
				of.dispose();
			}
			else if(e.getKeyCode()==KeyEvent.VK_ADD || e.getKeyCode() == KeyEvent.VK_F1)
			{
				of.dispose();
				qApp.buyOrderWindow(true);
			}
			else if(e.getKeyCode()==KeyEvent.VK_SUBTRACT || e.getKeyCode() == KeyEvent.VK_F2)
			{
				of.dispose();
				qApp.sellOrderWindow(true);
			}
			else if(e.getKeyCode()==KeyEvent.VK_UP || e.getKeyCode()==KeyEvent.VK_DOWN)
			{
				// arrow keys are left alone
			}
			else if(e.getKeyCode()==KeyEvent.VK_ENTER)
			{
				if(!jcOrderType.isPopupVisible())
				{
					if (jcValidity.isPopupVisible()){
						System.out.println("jcValidity.isPopupVisible");
					}else if (jcPCode.isPopupVisible()){
						System.out.println("jcPCode.isPopupVisible");
					}else{
						of.jbSubmit.requestFocus();
					Submit_actionPerformed();
					}
				}
			}
			else if(e.getKeyCode()==KeyEvent.VK_F3)
			{
				qApp.OrderBookWindow(sExch);
			}
			else if(e.getKeyCode()==KeyEvent.VK_F8)
			{
				qApp.tradeBookWindow(sExch);
			}
			else if((e.getKeyCode()!=KeyEvent.VK_SPACE && (e.getKeyCode()<=57 || e.getKeyCode()>=96 || e.getKeyCode()==KeyEvent.VK_BACK_SPACE))&&((e.getKeyCode()>=48|| e.getKeyCode()==KeyEvent.VK_BACK_SPACE)&&(e.getKeyCode()>105)))
			{
				e.getKeyCode();
			}
			Toolkit tool = Toolkit.getDefaultToolkit();
			boolean b=false;
			try{
				b = tool.getLockingKeyState(KeyEvent.VK_NUM_LOCK);  
				System.out.println("b value"+ b);
			}catch(Exception ex){b=false;System.out.println("b value"+ b);}
			// Same CNC shortcut as the quantity field.
			if((e.getKeyCode()==KeyEvent.VK_C || ((e.getKeyCode()==KeyEvent.VK_NUMPAD3)&& b==false) || e.getKeyCode()==KeyEvent.VK_PAGE_DOWN  )&&(sExch.equals("NSE")||sExch.equals("BSE")))
			{
				jcPCode.setSelectedItem("CNC");
			}
		}	
		public void keyReleased(KeyEvent e)
		{
			if(bAlpha)
			{
				((JTextField)e.getComponent()).setText(x);
				bAlpha=false;
			}
			if(e.isShiftDown())
			{
				((JTextField)e.getComponent()).setText(x);
				bAlpha=false;
			}
		}
		public void keyTyped(KeyEvent e)
		{
		}
	}
	public void RepeatTransactionCode()
    {
    try
       {
        // With TxnFlg set the password dialog is shown. Otherwise bFirstTransaction is cleared, so
        // ConfirmTransctionCode will not prompt. Any exception is ignored without a message.
        if(qApp.TxnFlg==true){
         passwordDialog pwDialog=new passwordDialog(this);
         pwDialog.setVisible(true);
        }
        else
				{
					qApp.bFirstTransaction=false;
				}
       }
    catch(Exception e1){}
    }
	public void ConfirmTransctionCode()
    {
    try{
				// Prompts only while bFirstTransaction is still set. Any exception is ignored.
				if(qApp.bFirstTransaction)
				{
				         passwordDialog pwDialog=new passwordDialog(this);
		         pwDialog.setVisible(true);
				}
    }catch(Exception e1){}
    }
	public void getCktLimit()
	{
		// Maps the display exchange name to a segment code, for example NFO to nse_fo.
		try{
			Vector vOutToServlet = new Vector();			
			String sExc=null;
			if(sExch.equals("NSE"))
				sExc="nse_cm";
			else if(sExch.equals("BSE"))
				sExc="bse_cm";
			else if(sExch.equals("NFO"))
				sExc="nse_fo";
			else if(sExch.equals("NCDEX"))
				sExc="ncx_fo";
			else if(sExch.equals("MCX"))
				sExc="mcx_fo";
			else if(sExch.equals("CDS"))
				sExc="cde_fo";
			else if(sExch.equals("NMCE"))
				sExc="nmc_fo";
			else if(sExch.equals("ICEX"))
				sExc="icx_fo";
			else if(sExch.equals("DGCX"))
				sExc="dgx_fo";
			// The servlet gets exactly two elements in this order: the segment code, then aObj[3].
			// An exchange outside the list above leaves the code null.
			vOutToServlet.addElement(sExc);
			vOutToServlet.addElement(aObj[3]);
			URLConnection con = qApp.CommonFunctionQA.getServletConnection(qApp, "NESTGetMrvTickCktLimit");
			Vector vResult=qApp.CommonFunctionQA.sendVectorgetVector(con,vOutToServlet);
			// Reply slots are 0 tick size, 1 high price range, 2 low price range and 4 trigger
			// percentage; slot 3 is not read. Any exception, such as a short reply, is only
			// printed, so fields set before it keep their new values and later ones keep their
			// previous values.
			sTickSize= (String) vResult.elementAt(0);
			highPriceRange= (String) vResult.elementAt(1);
			highPriceRange_co= (String) vResult.elementAt(1);
			lowPriceRange= (String) vResult.elementAt(2);
			lowPriceRange_co= (String) vResult.elementAt(2);
			sTrigPerc= (String) vResult.elementAt(4);
			System.out.println("ticksize- - - "+sTickSize+"- - -ckt limit frm servlet-->lowPriceRange:"+lowPriceRange+", highPriceRange:"+highPriceRange);
			System.out.println("sTrigPerc==="+sTrigPerc);
		}catch(Exception ex){System.out.println("Exception in getCktLimit"+ex);}
	}
}
