/*
 * Table subclass that routes key presses to the window owning the table. Each constructor passes
 * the column count on to Table, stores the owner in its typed field and sets one matching flag.
 * processKeys consumes every key event and acts only on key-pressed events. It runs the block for
 * the set flag, calling the owner's handlers, and then in most blocks calls gotoRow with the
 * owner's iSelectedRow to move the selection.
 */
import com.cyvitia.mw.gui.Table;

import java.awt.event.KeyEvent;

public class MWTable extends Table
{
	/**
	 * Exactly one of these flags is set by each constructor; processKeys checks them in turn to
	 * choose a block.
	 */
	boolean	bOrder = false;
	boolean	bTrade = false;
	boolean	bOrderHistory = false;
	boolean	bPos = false;
	boolean	bHolding = false;
	boolean bRMSHolding = false;
	boolean bQuote = false;
	boolean bAMOrderBook = false;
	boolean bNBOrder = false;
	
	QuoteApplet app;
	OrderBookWindow	app1;
	TradeBookDialog app2;
	OrderHistoryWindow app3;
	positionReport app5;
	RMSHolding app8;
	NormalBasket app9;
	BasketReport app10;
	
	public MWTable(int i, QuoteApplet quoteclientapplet)
	{
		super(i);
		bQuote = true;
		app = quoteclientapplet;
	}

	public MWTable(int i, OrderBookWindow obw)
	{
		super(i);
		bOrder = true;
		app1=obw;
	}
	
	public MWTable(int i, positionReport obw)
	{
		super(i);
		bPos = true;
		app5=obw;
	}
	 public MWTable(int i, TradeBookDialog obw)
	 {
		super(i);
		bTrade = true;
		app2=obw;
	}

	public MWTable(int i, OrderHistoryWindow obw)
	{
		super(i);
		bOrderHistory = true;
		app3=obw;
	}
	
	public MWTable(int i, RMSHolding obw)
	{
		super(i);
  		bRMSHolding=true;
  		app8=obw;
 	}

	public MWTable(int i, NormalBasket obw)
	{
		super(i);
  		bNBOrder=true;
  		app9=obw;
 	}
	
	public MWTable(int i, BasketReport obw)
	{
		super(i);
  		bNBOrder=true;
  		app10=obw;
 	}

	protected void processKeys(KeyEvent keyevent)
	{
		// Every event is consumed, including typed and released events, even though only pressed
		// events are acted on below.
		keyevent.consume();
		// 401 is KeyEvent.KEY_PRESSED.
		if(keyevent.getID() != 401)
			return;
		
		if(bQuote)
		{
		// The case values are KeyEvent VK codes, e.g. 112 is F1 and 27 is Escape.
		switch(keyevent.getKeyCode())
		{
		case 27: // Escape
			app.popup.setVisible(false);
			break;

		case 38: // Up
			app.navigation(keyevent);
			break;

		case 40: // Down
			app.navigation(keyevent);
			break;

		case 81: // 'Q'
			if(keyevent.isAltDown())
				app.PopMbaFrame();
			break;
		
		case 86: // 'V'
			if(keyevent.isAltDown())
				app.PopMbaValueFrame();
			break;
			
		case 117: // F6
		{
			try
			{
				app.PopMboMbpFrame();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			break;
		}
			// A default placed mid-switch still catches only unlisted keys; they do nothing here
			// but still reach gotoRow below.
			default:
				
				break;

		case 107: // numpad '+'
			
			app.buyOrderWindow(true);
			break;

		case 109: // numpad '-'
			
			app.sellOrderWindow(true);
			break;

		case 115: // F4
				app.addScrip();
			break;

        // Plain F1 and numpad '+' both call buyOrderWindow(true), while Ctrl+F1 passes false.
        case 112: // F1, BUY (Ctrl: market)
        	if(keyevent.isControlDown())
				app.buyOrderWindow(false);
			else
				app.buyOrderWindow(true);
        	break;
        	
        case 113: // F2, SELL (Ctrl: market)
        	if(keyevent.isControlDown())
				app.sellOrderWindow(false);
			else
				app.sellOrderWindow(true);
        	break;
        
        case 116: //F5-REFRESH
        	app.refreshMarketWatch1();
        	break;
        
        case 118: //F7-VIEW
        	app.shortcut_action();
        	break;
        	
        case 121: //F10-GRAPH
        	app.showGraph();
        	break;
        		
        case 114: //F3-ORDERBOOK
        	// F3, F8 and F12 pass the Exchange cell of the selected row; oColumns maps the column
        	// name "Exchange" to its index.
        	app.OrderBookWindow((String)app.table.getCell(app.iSelectedRow,(Integer)app.oColumns.get("Exchange")));
        	break;
        
        case  119: //F8-TRADEBOOK	
        		app.tradeBookWindow((String)app.table.getCell(app.iSelectedRow,(Integer)app.oColumns.get("Exchange")));
        	break;
        	
        case 122: //F11-RMS REPORT
        	app.rmsReport();
        	break;
        	
        case 123: //F12-POSITION REPORT
        	app.positionReport((String)app.table.getCell(app.iSelectedRow,(Integer)app.oColumns.get("Exchange")));
        	break;
        	
        case 120: //F9-HOLDING REPORT
        	app.RMSholdingReport();
        	break;
        	
        case 127: // Delete
        	app.deleteScrip();
        	break;
		}
		// Runs for every pressed key in this block, re-selecting the row that navigation may have
		// moved.
		gotoRow(app.iSelectedRow);
		}
		  
		if(bOrder)
		{
			switch(keyevent.getKeyCode()){
			
			case 27: // Escape
				// Escape closes only when bEligible is true, then sets it true either way, so an
				// Escape while it is false just arms the next one.
				if(app1.bEligible)
					app1.dispose();
			app1.bEligible=true;
				break;
			
			case 38: // Up
				app1.navigation(keyevent);
				break;
			
			case 40: // Down
				app1.navigation(keyevent);
				break;
			
			default:
				break;
			
			}
			gotoRow(app1.iSelectedRow);
		}
			
			if(bOrderHistory)
			{
				switch(keyevent.getKeyCode()){
				
				case 27: // Escape
						app3.dispose();
						break;
				
				case 38: // Up
						app3.navigation(keyevent);
					break;
				
				case 40: // Down
						app3.navigation(keyevent);
					break;
				
				default:
					break;
				
				}
				gotoRow(app3.iSelectedRow);
			}
		    
		    if(bTrade)
		    {
		    	switch(keyevent.getKeyCode()){
		    	
		    	case 27: // Escape
		    		// The same two-step Escape as the order book: it closes only if bEligible was
		    		// already true.
		    		if(app2.bEligible)
		    			app2.dispose();
		    		app2.bEligible=true;
		    		break;
		    	
		    	case 38: // Up
		    		app2.navigation(keyevent);
		    		break;
		    	
		    	case 40: // Down
		    		app2.navigation(keyevent);
		    		break;
		    	
		    	default:
		    		break;
		    	 	
		    }
		    gotoRow(app2.iSelectedRow);
		    }
		    
		    if(bPos)
		    {
		    	switch(keyevent.getKeyCode()){
		    	
		    	case 27: // Escape
		    	app5.dispose();
		    	break;
		    	
		    	case 38: // Up
		    		app5.navigation(keyevent);
		    		
		    		break;
		    	
		    	case 40: // Down
		    		app5.navigation(keyevent);
		    		
		    		break;
		    	
		    	default:
		    		break;
		    	
		    }	
		    gotoRow(app5.iSelectedRow);
		    }
		    
		    // This block moves no selection afterwards, so the highlighted row stays wherever the
		    // base table left it.
		    if(bRMSHolding)
		    	switch(keyevent.getKeyCode()){
		    	
		    	case 27: // Escape
		    	app8.dispose();
		    	break;
		    	
		    	case 38: // Up
		    		app8.navigation(keyevent);
		    		
		    		break;
		    	
		    	case 40: // Down
		    		app8.navigation(keyevent);
		    		
		    		break;
		    	
		    	default:
		    		break;
		    	
		    }	
		    
		    // This block has only a default case, so pressed keys here do nothing beyond being
		    // consumed.
		    if(bNBOrder)
		    	switch(keyevent.getKeyCode()){
		    	
		    	default:
			     break;
		    	}
	}
}
