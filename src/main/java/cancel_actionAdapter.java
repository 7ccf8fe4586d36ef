/*
 * Closes a BasketReport: the button event it listens for calls dispose on that report.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class cancel_actionAdapter implements ActionListener
	 {
	  BasketReport adaptee;

	 cancel_actionAdapter(BasketReport adaptee)
	 {
	  this.adaptee = adaptee;
	 }


	  public void actionPerformed(ActionEvent e)
	  {
		 adaptee.dispose();

	  }
	 }
