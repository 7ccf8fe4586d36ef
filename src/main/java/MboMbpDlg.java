/*
 * Non-modal AWT dialog for one scrip's Mbo/Mbp view, titled "symbol - exchange" and owned by a new
 * hidden Frame. It listens to its own window and key events. Escape and the window's close button
 * both dispose it, clear app.bIsMboMbpShowing and unsubscribe the client thread from the scrip's
 * Mbo/Mbp data. Losing activation requests focus back.
 */
import com.cyvitia.mw.classes.CScripInfo;
import com.cyvitia.mw.gui.Table;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class MboMbpDlg extends Dialog implements WindowListener, KeyListener
{
	CScripInfo oScripInfo;
	public Table table;
	QuoteApplet app;
	
	MboMbpDlg(String s,CScripInfo cscripinfo,QuoteApplet quoteclientapplet)
	{
		// The title is built from the trimmed trading symbol and the exchange, so cscripinfo must
		// be non-null here.
		super(new Frame(),(new StringBuilder()).append(cscripinfo.sTradingSym.trim()).append(" - ").append(cscripinfo.oExchange).toString(),false);
		table = null;
		oScripInfo = null;
		app = null;
		// The fields end up holding the arguments; the null assignments just above are overwritten
		// at once.
		oScripInfo = cscripinfo;
		app = quoteclientapplet;
		addWindowListener(this);
		addKeyListener(this);
	}
	
	 public void keyPressed(KeyEvent keyevent)
	    {
			// Only key-pressed events (ID 401) are handled.
			if(keyevent.getID() != 401)
				return;
			
			switch(keyevent.getKeyCode())
			{
			
			default:
				break;

			// Escape closes with the same steps as windowClosing: dispose, reset the flag,
			// unsubscribe by scrip number.
			case 27: // Escape
				dispose();
				app.bIsMboMbpShowing = false;
				app.tClientThread.UnSubscribeForMboMbp(oScripInfo.oScripNo);
				break;
			}
	    }

	public void keyReleased(KeyEvent keyevent) 
	{}
	public void keyTyped(KeyEvent keyevent) 
	{}
	public void windowActivated(WindowEvent windowevent) 
	{}
	public void windowClosed(WindowEvent windowevent) 
	{}
	
	public void windowClosing(WindowEvent windowevent) 
	{
		dispose();
		app.bIsMboMbpShowing = false;
		app.tClientThread.UnSubscribeForMboMbp(oScripInfo.oScripNo);
	}
	
	public void windowDeactivated(WindowEvent windowevent) 
	{
		// Requests focus when deactivated so key presses keep returning to this dialog.
		requestFocus();
	}
	public void windowDeiconified(WindowEvent windowevent) {}
	public void windowIconified(WindowEvent windowevent) {}
	public void windowOpened(WindowEvent windowevent) {}
}
