/*
 * Closes the given BasketReport when Escape is pressed in the component this listener is attached
 * to; typed and released keys are ignored.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/** 
 *
 * PurposeOfTheClass : To registerKeyEvent in table. 
 */

class Key_Table_Performed implements KeyListener
{
	BasketReport tradebd;
	
	Key_Table_Performed(BasketReport tbd)
	{
		tradebd = tbd;
	}

	public void keyPressed(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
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
