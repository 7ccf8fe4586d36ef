/*
 * Shows a font picker seeded with a previous font and, on OK, applies the chosen font to the quote
 * applet and the caller's controls. The constructor stores its arguments, then color_Dialog builds
 * the widgets through jbInit and places the window. OK reads the chooser's font and writes it to
 * qApp.fTable and to the "rowFont" of qApp.table. It also sets t's height combo and t's font
 * button from that font, then disposes the dialog. Cancel only disposes, so nothing outside the
 * dialog changes.
 */
import com.cyvitia.mw.Font.JFontChooser;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.SoftBevelBorder;

public class FontChooserDialog extends JDialog {
	
	JPanel mainPanel=new JPanel();
	JPanel SavePanel=new JPanel();
	JFontChooser colorChoose;
	JButton jbOK = new JButton("   OK   ");
	ColorDialog parentDialog;
	JTextField jtextfield=new JTextField();
	JButton cancelb = new JButton(" Cancel ");
	
	QuoteApplet qApp = null;
	boolean bApp = false;
	JButton jbCol = new JButton();
	
	/**
	 * Font handed to the chooser in jbInit; it must be assigned before jbInit runs.
	 */
	Font fPrevios=null;
	test t=null;
	
	/**
	 * fPrevios is assigned before color_Dialog because jbInit reads it to seed the chooser.
	 */
	public FontChooserDialog(test t,QuoteApplet qa,Font fPrev) {
		fPrevios=fPrev;
		bApp = true;
		qApp = qa;
		this.t=t;
		color_Dialog();
	}
	
	void color_Dialog()
	{
		// A failure inside jbInit is printed and swallowed, so the dialog is still positioned even
		// if only partly built.
		try {
		jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		Dimension screenSize=Toolkit.getDefaultToolkit().getScreenSize();
		// The size here is the 550x370 set in jbInit, clamped to the screen on each axis.
		Dimension frameSize=this.getSize();
		if (frameSize.height > screenSize.height)
		{
			frameSize.height = screenSize.height;
		}
		if (frameSize.width > screenSize.width)
		{
			frameSize.width = screenSize.width;
		}
		// The dialog is placed a third of the way in, not centred: on a 1280x800 screen x =
		// (1280-550)/3 = 243 and y = (800-370)/3 = 143.
		this.setLocation((screenSize.width - frameSize.width)/3, (screenSize.height - frameSize.height) / 3);
	}

	public void jbInit() throws Exception {
		this.setTitle("Font Chooser");
		this.setSize(new Dimension(550, 370));
		this.setResizable(false);
		// The chooser is created here rather than at the field so it can receive fPrevios.
		colorChoose=new JFontChooser(fPrevios);
		mainPanel.setLayout(new BorderLayout());

		mainPanel.setPreferredSize(new Dimension(520, 370));
		mainPanel.setBackground(new Color(187, 201, 194));
		SavePanel.setLayout(new FlowLayout());
		SavePanel.setPreferredSize(new Dimension(520, 50));
		SavePanel.setBackground(new Color(187, 201, 194));
		jbOK.setPreferredSize(new Dimension(110, 25));
		jbOK.setFont(new Font("Arial", Font.BOLD, 13));
		jbOK.setBackground(new Color(124, 140, 123));
		jbOK.setForeground(new Color(255, 255, 255));
		jbOK.setBorder(new SoftBevelBorder(0));
		cancelb.setPreferredSize(new Dimension(110, 25));
		cancelb.setFont(new Font("Arial", Font.BOLD, 13));
		cancelb.setBackground(new Color(124, 140, 123));
		cancelb.setForeground(new Color(255, 255, 255));
		cancelb.setBorder(new SoftBevelBorder(0));
		SavePanel.add(jbOK);
		SavePanel.add(cancelb);
		this.getContentPane().add(mainPanel);
		colorChoose.setBackground(Color.black);
		colorChoose.setPreferredSize(new Dimension(520, 300));
		// The chooser takes the 300-pixel top area and the OK/Cancel strip fills the centre below
		// it.
		mainPanel.add(colorChoose, BorderLayout.NORTH);
		mainPanel.add(SavePanel, BorderLayout.CENTER);
		jbOK.addActionListener(new ok_actionAdapter(this));
		cancelb.addActionListener(new cancel_actionAdapter(this));
	}
	class ok_actionAdapter implements ActionListener
	{
		FontChooserDialog adaptee;
		ok_actionAdapter(FontChooserDialog adaptee)
		{
			this.adaptee = adaptee;
		}
		public void actionPerformed(ActionEvent e)
		{
			adaptee.ok_actionPerformed(e);
		}
	}
	void ok_actionPerformed(ActionEvent e)
	{
		// The selected font is read back from the chooser when OK is pressed.
		Font fTable = colorChoose.getFont();
		qApp.fTable = fTable;

		qApp.table.setFont("rowFont", fTable);
		System.out.println("in color chooser"+fTable.getFontName()+"set in qApp.table");
		
		
				
	// The height combo gets the font size plus 6 as text, e.g. size 12 selects "18". A
	// non-editable JComboBox keeps its old selection if no item equals that string.
	t.jcHeight.setSelectedItem(String.valueOf(fTable.getSize()+6));
	t.jbFont.setFont(fTable);
	
	
		this.dispose();
	}
	class cancel_actionAdapter implements ActionListener
	{
		FontChooserDialog adaptee;
		cancel_actionAdapter(FontChooserDialog adaptee)
		{
			this.adaptee = adaptee;
		}
		public void actionPerformed(ActionEvent e)
		{
			adaptee.cancel_actionPerformed(e);
		}
	}
	/**
	 * Closes without writing to qApp or t, so the previous font stays in use.
	 */
	void cancel_actionPerformed(ActionEvent e)
	{
		this.dispose();
	}

	
	
}
