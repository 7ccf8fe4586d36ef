import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Modal message box: the text and an OK button. Opened over the window that raised it (an order
 * window, the modify window, the order book or the applet); after a modify reply it refreshes the
 * order book when it closes.
 */
public class warningDialog extends JDialog {
	OrderBookWindow orderWindow;
	JButton jbOK = new JButton("OK");

	public warningDialog(Component owner, String sMessage) {
		// With a null owner, JOptionPane's shared root frame becomes the parent.
		super(JOptionPane.getFrameForComponent(owner), "Message", true);
		JLabel jlMessage = new JLabel(sMessage);
		jlMessage.setBorder(BorderFactory.createEmptyBorder(15, 15, 10, 15));
		JPanel jpButton = new JPanel(new FlowLayout());
		jpButton.add(jbOK);
		getContentPane().add(jlMessage, BorderLayout.CENTER);
		getContentPane().add(jpButton, BorderLayout.SOUTH);
		// Enter presses OK.
		getRootPane().setDefaultButton(jbOK);
		jbOK.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		// The close button also ends in dispose, so the refresh below runs on that path too.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		pack();
		// Not shown here; the caller's setVisible blocks because the dialog is modal.
		setLocationRelativeTo(owner);
	}

	public warningDialog(String sMessage) {
		this(null, sMessage);
	}

	public warningDialog(ModifyOrderFrame owner, String sMessage, OrderBookWindow oWindow) {
		this(owner, sMessage);
		orderWindow = oWindow;
	}

	/**
	 * OK, Enter and the close button all end here, so the order book refreshes after a modify
	 * reply however the box is closed.
	 */
	public void dispose() {
		super.dispose();
		if (orderWindow != null)
			orderWindow.submitPerformed();
	}
}
