/*
 * Key listener for a BasketReport: pressing Enter or Escape disposes the report, while key
 * releases and typed keys are ignored.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class cancel_key_Performed implements KeyListener
	 {
	  BasketReport adaptee;
	  cancel_key_Performed(BasketReport adaptee)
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
	public void keyReleased(KeyEvent ke)
	{

	}

	public void keyTyped(KeyEvent ke)
	{

	}
}
