/*
 * Dialog around a JColorChooser that applies the picked colour to one target when OK is pressed.
 * The first constructor, used with a ColorDialog owner, targets a panel's background. The second
 * sets bApp and targets a button, then calls setGrid on the test object once the colour is set.
 * Both constructors run color_Dialog, which builds the layout through jbInit and positions the
 * dialog. OK applies the colour and closes the dialog; Cancel closes it without changes.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.border.SoftBevelBorder;

public class colorChooserDialog extends JDialog
	{


		JPanel mainPanel=new JPanel(); // Main Panel
		JPanel SavePanel=new JPanel();
		JColorChooser colorChoose=new JColorChooser();
		JButton jbOK=new JButton("   OK   ");

		ColorDialog parentDialog;

		JPanel jtextfield=new JPanel();
		JButton cancelb=new JButton(" Cancel ");

		QuoteApplet qApp;
		boolean bApp=false;
		JButton jbCol=new JButton();
		test t;

		/**
		 * color_Dialog runs before parentDialog and jtextfield are assigned; jbInit reads neither
		 * of them.
		 */
		public colorChooserDialog(ColorDialog parent, String title,boolean modal, JPanel jtext)
		{
			super(parent,title,modal);
			color_Dialog();
			parentDialog=parent;
			jtextfield=jtext;
		}
		/**
		 * Calls the no-argument JDialog constructor, so this dialog has no owner or title and is
		 * not modal. jtextfield keeps its placeholder panel, which OK never touches in this mode.
		 */
		public colorChooserDialog(test t1,QuoteApplet qa,JButton jb)
		{
			bApp=true;
			qApp=qa;
			jbCol=jb;
			t=t1;
			color_Dialog();

		}

		void color_Dialog()
		{
			try
			{
				jbInit();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}

			  Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			  Dimension frameSize = getSize();
			  if (frameSize.height > screenSize.height)
			  {
				  frameSize.height = screenSize.height;
			  }
			  if (frameSize.width > screenSize.width)
			  {
				  frameSize.width = screenSize.width;
			  }
			  // Puts the 540x450 dialog a third of the free space from the top-left, for example
			  // (246, 191) on a 1280x1024 screen.
			  setLocation((screenSize.width - frameSize.width) /3 , (screenSize.height - frameSize.height) / 3);
		}

		public void jbInit() throws Exception
		{
			this.setSize(new Dimension(540,450));
			this.setResizable(false);
			mainPanel.setLayout(new BorderLayout());
			mainPanel.setPreferredSize(new Dimension(540,370));
			mainPanel.setBackground(new Color(187,201,194));
			SavePanel.setLayout(new FlowLayout());
			SavePanel.setPreferredSize(new Dimension(440,50));
			SavePanel.setBackground(new Color(187,201,194));

			jbOK.setPreferredSize(new Dimension(110,25));
			jbOK.setFont(new Font("Arial",Font.BOLD,13));
			jbOK.setBackground(new Color(124,140,123));
			jbOK.setForeground(new Color(255,255,255));
			// Bevel type 0 is BevelBorder.RAISED.
			jbOK.setBorder(new SoftBevelBorder(0));

			cancelb.setPreferredSize(new Dimension(110,25));
			cancelb.setFont(new Font("Arial",Font.BOLD,13));
			cancelb.setBackground(new Color(124,140,123));
			cancelb.setForeground(new Color(255,255,255));
			cancelb.setBorder(new SoftBevelBorder(0));

			SavePanel.add(jbOK);
			SavePanel.add(cancelb);
			getContentPane().add(mainPanel);
			colorChoose.setBackground(Color.black);
			colorChoose.setPreferredSize(new Dimension(520,320));

			mainPanel.add(colorChoose,BorderLayout.NORTH);
			mainPanel.add(SavePanel,BorderLayout.CENTER);



			jbOK.addActionListener(new ok_actionAdapter(this));
			// Resolves to the inner cancel_actionAdapter below, not the top-level class of that
			// name that takes a BasketReport.
			cancelb.addActionListener(new cancel_actionAdapter(this));


		 }
		  class ok_actionAdapter implements ActionListener
		  {
				 colorChooserDialog adaptee;
				 ok_actionAdapter(colorChooserDialog adaptee)
				 {
					 this.adaptee = adaptee;
				 }
				 public void actionPerformed(ActionEvent e)
				 {
					 adaptee.ok_actionPerformed(e);

				 }
		  }
		  /**
		   * Reads the chooser's current colour at click time; in both modes the dialog is disposed
		   * only after its target has been updated.
		   */
		  void ok_actionPerformed(ActionEvent e)
		  {
				 if(bApp)
				 {
					 jbCol.setBackground(colorChoose.getColor());
					 t.setGrid();
				 }
				 else
				 {

					 jtextfield.setBackground(colorChoose.getColor());
				 }
				 dispose();
		  }
		  class cancel_actionAdapter implements ActionListener
		  {
				 colorChooserDialog adaptee;
				 cancel_actionAdapter(colorChooserDialog adaptee)
				 {
					 this.adaptee = adaptee;
				 }
				 public void actionPerformed(ActionEvent e)
				 {
					 adaptee.cancel_actionPerformed(e);

				 }
		  }
		  /**
		   * Closes without touching the target, so its colour stays unchanged.
		   */
		  void cancel_actionPerformed(ActionEvent e)
		  {
			 dispose();
		  }
	}
