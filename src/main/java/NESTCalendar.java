/*
 * Shows a calendar dialog for picking a date and writes the picked date into the GTD field of the
 * window that opened it. The constructor chooses the owner window and target field, then builds
 * the month header and day grid and shows the dialog. actionPerformed serves both kinds of button:
 * the arrows shift cShown by a month and rebuild the grid through showMonth, while a day button's
 * label becomes the day of month.
 */
import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Date picker of the GTD field: a month of day buttons with previous/next month buttons. The day
 * picked is written as dd-MM-yyyy into jtGTD of the order window (mode 1) or of the modify
 * window (mode 2), and the picker closes.
 */
public class NESTCalendar extends JDialog implements ActionListener {
	Calendar cShown;
	JTextField jtTarget;
	JLabel jlMonth = new JLabel("", SwingConstants.CENTER);
	JPanel jpDays = new JPanel(new GridLayout(0, 7));
	SimpleDateFormat sdfMonth = new SimpleDateFormat("MMMM yyyy");

	public NESTCalendar(Calendar cInitial, boolean bModal, OrderFrame oFrame, int iMode, ModifyOrderFrame oModify) {
		// Mode 1 uses oFrame; any other mode uses oModify, which must then be non-null.
		super(iMode == 1 ? oFrame : oModify, "Select Date", bModal);
		jtTarget = iMode == 1 ? oFrame.jtGTD : oModify.jtGTD;
		// Cloning keeps month navigation from changing the caller's calendar; a null start means
		// today.
		cShown = cInitial == null ? Calendar.getInstance() : (Calendar) cInitial.clone();
		// Pinning day 1 gives showMonth the weekday the month starts on, and stops month steps
		// from overflowing (31 January plus one month).
		cShown.set(Calendar.DAY_OF_MONTH, 1);
		sdfMonth.setTimeZone(cShown.getTimeZone());
		JButton jbPrev = new JButton("<");
		JButton jbNext = new JButton(">");
		jbPrev.addActionListener(this);
		jbNext.addActionListener(this);
		JPanel jpMonth = new JPanel(new BorderLayout());
		jpMonth.add(jbPrev, BorderLayout.WEST);
		jpMonth.add(jlMonth, BorderLayout.CENTER);
		jpMonth.add(jbNext, BorderLayout.EAST);
		getContentPane().add(jpMonth, BorderLayout.NORTH);
		getContentPane().add(jpDays, BorderLayout.CENTER);
		showMonth();
		setLocationRelativeTo(getOwner());
		// When modal, the constructor returns only after the dialog closes.
		setVisible(true);
	}

	void showMonth() {
		jlMonth.setText(sdfMonth.format(cShown.getTime()));
		jpDays.removeAll();
		for (String sDay : new String[] { "Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat" })
			jpDays.add(new JLabel(sDay, SwingConstants.CENTER));
		// DAY_OF_WEEK runs 1 (Sunday) to 7, so a month starting on Wednesday (4) gets three blank
		// cells and day 1 lands under "Wed".
		for (int i = 1; i < cShown.get(Calendar.DAY_OF_WEEK); i++)
			jpDays.add(new JLabel());
		for (int i = 1; i <= cShown.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
			JButton jbDay = new JButton(String.valueOf(i));
			jbDay.addActionListener(this);
			jpDays.add(jbDay);
		}
		pack();
	}

	public void actionPerformed(ActionEvent e) {
		String sCommand = e.getActionCommand();
		if (sCommand.equals("<") || sCommand.equals(">")) {
			cShown.add(Calendar.MONTH, sCommand.equals("<") ? -1 : 1);
			showMonth();
			return;
		}
		cShown.set(Calendar.DAY_OF_MONTH, Integer.parseInt(sCommand));
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
		sdf.setTimeZone(cShown.getTimeZone());
		jtTarget.setText(sdf.format(cShown.getTime()));
		dispose();
	}
}
