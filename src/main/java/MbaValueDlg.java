/*
 * Non-modal AWT dialog for one scrip's Mba value view, titled "symbol - exchange" and owned by a
 * new hidden Frame. It listens to its own window and key events. Escape and the window's close
 * button both dispose it, clear app.bIsMbaValueShowing and unsubscribe the client thread from the
 * scrip's Mba value data. Losing activation requests focus back.
 */
import com.cyvitia.mw.classes.CScripInfo;
import com.cyvitia.mw.gui.Table;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class MbaValueDlg extends Dialog
implements WindowListener, KeyListener
{

	CScripInfo oScripInfo = null;
	QuoteApplet app = null;
	public Table table = null;

	MbaValueDlg(String s, CScripInfo cscripinfo, QuoteApplet quoteclientapplet)
	{
		// cscripinfo must be non-null, since its trimmed trading symbol and exchange form the
		// title.
		super(new Frame(), cscripinfo.sTradingSym.trim() + " - " + cscripinfo.oExchange, false);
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

		// Escape tears down the dialog the same way as closing the window.
		case 27: // Escape
			dispose();
			app.bIsMbaValueShowing= false;
			app.tClientThread.UnSubscribeForMbaValue(oScripInfo.oScripNo);
			break;
		}
    }

	public void windowOpened(WindowEvent windowevent)
	{
		
	}

	public void windowClosing(WindowEvent windowevent)
	{
		dispose();
		app.bIsMbaValueShowing = false;
		app.tClientThread.UnSubscribeForMbaValue(oScripInfo.oScripNo);
	}

	public void windowClosed(WindowEvent windowevent)
	{
		
	}

	public void windowIconified(WindowEvent windowevent)
	{
		
	}

	public void windowDeiconified(WindowEvent windowevent)
	{
		
	}

	public void windowActivated(WindowEvent windowevent)
	{
		
	}

	public void windowDeactivated(WindowEvent windowevent)
	{
		// Requests focus on deactivation so key presses keep coming back to this dialog.
		requestFocus();
	}

	public void keyTyped(KeyEvent keyevent)
	{
		
	}

	public void keyReleased(KeyEvent keyevent)
	{
		
	}
}
