/*
 * Lets the user edit five grid colours (background, foreground, up, down, selection), shown as
 * small swatch panels seeded from the applet's current colours. Each Select button opens a colour
 * chooser tied to its own swatch, and DEFAULT reloads the swatches from a comma-separated defaults
 * file beside the base URL. SAVE reads the five swatch colours in a fixed order, serialises them
 * as "r|g|b*" text to a servlet, copies them into the applet's colour fields and asks it to apply
 * them. Only SAVE changes the applet; CANCEL and closing the window just return focus to it.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.border.SoftBevelBorder;

public class ColorDialog extends JDialog{
	
	JPanel mainPanel= new JPanel();
	JPanel topPanel= new JPanel();
	JPanel bottomPanel= new JPanel();
	JPanel backPanel= new JPanel();
	JPanel forePanel= new JPanel();
	JPanel upPanel= new JPanel();
	JPanel downPanel= new JPanel();
	JPanel selectPanel= new JPanel();
	JPanel dummyPanel= new JPanel();
	JPanel savePanel= new JPanel();
	/**
	 * The swatch backgrounds are the working colour values; get_Color_Values reads them back from
	 * here.
	 */
	public  JPanel jpBack= new JPanel();
	public  JPanel jpFore= new JPanel();
	public  JPanel jpUp= new JPanel();
	public  JPanel jpDown= new JPanel();
	public  JPanel jpSelection= new JPanel();

	public  JLabel jlback= new JLabel("Background:",SwingConstants.RIGHT);
	public  JLabel jlFore= new JLabel("Foreground:",SwingConstants.RIGHT);
	public  JLabel jlUp= new JLabel("Up:",SwingConstants.RIGHT);
	public  JLabel jlDown= new JLabel("Down:",SwingConstants.RIGHT);
	public  JLabel jlSelection= new JLabel("Selection:",SwingConstants.RIGHT);
	JButton jbBack= new JButton("Select");
	JButton jbFore= new JButton("Select");
	JButton jbUp= new JButton("Select");
	JButton jbDown= new JButton("Select");
	JButton jbSelection= new JButton("Select");
	JColorChooser colorChoose= new JColorChooser();

	JButton colorOK= new JButton("  SAVE  ");
	JButton Default= new JButton(" DEFAULT ");
	JButton cancel= new JButton(" CANCEL ");
	JLabel jlDummy= new JLabel("           ");
	JLabel jlDummy2= new JLabel("         ");
	/**
	 * Base for resolving the defaults file; default_actionPerformed replaces it with the resolved
	 * file URL.
	 */
	URL url;
	QuoteApplet oQapplet;
	String sClient;
	Font place_label_font;

	public ColorDialog (QuoteApplet oQa,URL test,String clientId)
	{
		this.oQapplet=oQa;
		this.url=test;
		this.sClient=clientId;
		color_Dialog();
	}

	/**
	 * Builds nothing and leaves oQapplet null, so no handler of this dialog can run on an instance
	 * made this way.
	 */
	ColorDialog()
	{
	}

	void color_Dialog()
	{
		  try
		  {
			jbInit();
		  }catch (Exception e)
		  {
			e.printStackTrace();
		  }
		
		// jbInit neither packs nor sizes the dialog, so the size here is still 0x0; on a 1280x1024
		// screen the dialog lands at (426, 341).
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = this.getSize();

		if (frameSize.height > screenSize.height)
			frameSize.height = screenSize.height;

		if (frameSize.width > screenSize.width)
			  frameSize.width = screenSize.width;
		this.setLocation((screenSize.width-frameSize.width)/3, (screenSize.height-frameSize.height)/3);
	}

	public void jbInit() throws Exception 
	{
        // Closing by the window frame discards the swatch edits and gives focus back to the
        // applet's t component.
        this.addWindowListener(new WindowAdapter()
                                  {
                                      public void windowClosing(WindowEvent evt)
                                      {
                                          oQapplet.t.requestFocus();
                                      }
                                  });
		place_label_font=new Font("Verdana",Font.BOLD,10);
		// Seven rows, one per panel added below; dummyPanel is an empty spacer row above the
		// buttons.
		mainPanel.setLayout(new GridLayout(7,1));
		mainPanel.setPreferredSize(new Dimension(350,300));

		FlowLayout flow= new FlowLayout();
		flow.setHgap(15);
		flow.setVgap(5);
		this.setResizable(true);

		GridLayout gridLayout1= new GridLayout(6,3);

		this.getContentPane().add(mainPanel);

		backPanel.setLayout(flow);
		backPanel.setPreferredSize(new Dimension(300,50));

		backPanel.setBackground(new Color(238,238,238));
		
		forePanel.setLayout(flow);
		forePanel.setPreferredSize(new Dimension(300,50));

		forePanel.setBackground(new Color(238,238,238));
		
		upPanel.setLayout(flow);
		upPanel.setPreferredSize(new Dimension(300,50));

		upPanel.setBackground(new Color(238,238,238));
	
		downPanel.setLayout(flow);
		downPanel.setPreferredSize(new Dimension(300,50));

		downPanel.setBackground(new Color(238,238,238));
		
		selectPanel.setLayout(flow);
		selectPanel.setPreferredSize(new Dimension(300,50));

		selectPanel.setBackground(new Color(238,238,238));
		
		dummyPanel.setLayout(flow);
		dummyPanel.setPreferredSize(new Dimension(300,50));

		dummyPanel.setBackground(new Color(238,238,238));
		
		savePanel.setLayout(flow);
		savePanel.setPreferredSize(new Dimension(300,50));

		savePanel.setBackground(new Color(238,238,238));
		
	
		
		jlback.setPreferredSize(new Dimension(80,45));
		
		jlFore.setPreferredSize(new Dimension(80,45));
		
		jlUp.setPreferredSize(new Dimension(80,45));
		
		jlDown.setPreferredSize(new Dimension(80,45));

		jlSelection.setPreferredSize(new Dimension(80,45));
		
		
		jlback.setFont(place_label_font);
		jlFore.setFont(place_label_font);
		jlUp.setFont(place_label_font);
		jlDown.setFont(place_label_font);		
		jlSelection.setFont(place_label_font);		

		// Each colour row holds a right-aligned label, an 80x25 swatch and its Select button.
		backPanel.add(jlback);

		backPanel.add(jpBack);
		backPanel.add(jbBack);
		
		forePanel.add(jlFore);
		forePanel.add(jpFore);
		forePanel.add(jbFore);	
		

		upPanel.add(jlUp);
		upPanel.add(jpUp);
		upPanel.add(jbUp);	
		
		downPanel.add(jlDown);
		downPanel.add(jpDown);
		downPanel.add(jbDown);	

		selectPanel.add(jlSelection);
		selectPanel.add(jpSelection);
		selectPanel.add(jbSelection);	
		

		savePanel.add(colorOK);
		savePanel.add(cancel);
		savePanel.add(Default);	


		mainPanel.add(backPanel);
		mainPanel.add(forePanel);
		mainPanel.add(upPanel);
		mainPanel.add(downPanel);
		mainPanel.add(selectPanel);
		mainPanel.add(dummyPanel);
		mainPanel.add(savePanel);


	
		
		colorOK.setBackground(new Color(124,140,123));
		colorOK.setForeground(new Color(255,255,255));
		colorOK.setFont(new Font("Arial",Font.BOLD,13));
		
        colorOK.setBorder(new SoftBevelBorder(0));
        colorOK. setPreferredSize(new Dimension(90,25));

		Default.setBackground(new Color(124,140,123));
		Default.setForeground(new Color(255,255,255));
		Default.setFont(new Font("Arial",Font.BOLD,13));
		
        Default.setBorder(new SoftBevelBorder(0));
        Default. setPreferredSize(new Dimension(90,25));
	
		cancel.setBackground(new Color(124,140,123));
		cancel.setForeground(new Color(255,255,255));
		cancel.setFont(new Font("Arial",Font.BOLD,13));
		
        cancel.setBorder(new SoftBevelBorder(0)); 
		cancel. setPreferredSize(new Dimension(90,25));

		jpBack.setPreferredSize(new Dimension(80,25));
		jpFore.setPreferredSize(new Dimension(80,25));
		jpUp.setPreferredSize(new Dimension(80,25));
		jpDown.setPreferredSize(new Dimension(80,25));
		jpSelection.setPreferredSize(new Dimension(80,25));

		Border thickBorder3 = new LineBorder(Color.black,1);
		jpBack.setBorder(thickBorder3);
		jpFore.setBorder(thickBorder3);
		jpUp.setBorder(thickBorder3);
		jpDown.setBorder(thickBorder3);
		jpSelection.setBorder(thickBorder3);
		
		// The background swatch takes the applet's cNSE colour; SAVE later writes that one value
		// into both cBSE and cNSE.
		jpBack.setBackground(oQapplet.cNSE);
		jpFore.setBackground(oQapplet.cUnchanged);
		jpUp.setBackground(oQapplet.cUp);
		jpDown.setBackground(oQapplet.cDown);
		jpSelection.setBackground(oQapplet.cSelectedRow);
		
		jbBack.setFont(new Font("Arial",Font.BOLD,13));
        jbBack.setBorder(new SoftBevelBorder(0));
        jbBack. setPreferredSize(new Dimension(90,25));

		jbFore.setFont(new Font("Arial",Font.BOLD,13));
        jbFore.setBorder(new SoftBevelBorder(0));
        jbFore. setPreferredSize(new Dimension(90,25));
	
		jbUp.setFont(new Font("Arial",Font.BOLD,13));
        jbUp.setBorder(new SoftBevelBorder(0));
        jbUp. setPreferredSize(new Dimension(90,25));
	
		jbDown.setFont(new Font("Arial",Font.BOLD,13));
        jbDown.setBorder(new SoftBevelBorder(0));
        jbDown. setPreferredSize(new Dimension(90,25));
	
		jbSelection.setFont(new Font("Arial",Font.BOLD,13));
        jbSelection.setBorder(new SoftBevelBorder(0));
        jbSelection. setPreferredSize(new Dimension(90,25));
  		
		// Each adapter is bound to its own swatch, so the chooser it opens edits only that panel's
		// background.
		jbBack.addActionListener(new select_actionAdapter(this,jpBack));
		jbFore.addActionListener(new select_actionAdapter(this,jpFore));
		jbUp.addActionListener(new select_actionAdapter(this,jpUp));
		jbDown.addActionListener(new select_actionAdapter(this,jpDown));
		jbSelection.addActionListener(new select_actionAdapter(this,jpSelection));
		colorOK.addActionListener(new ok_actionAdapter(this));
		cancel.addActionListener(new cancel_actionAdapter(this));
		Default.addActionListener(new default_actionAdapter(this));
		
	}
	/**
	 * Index order is fixed (0 background, 1 foreground, 2 up, 3 down, 4 selection); onSendData and
	 * ok_actionPerformed both read by these indexes.
	 */
	public Vector get_Color_Values()
	{
		Vector oColors=new Vector(5);
		
		
		System.out.println("jpBack.getBackground()"+jpBack.getBackground().toString()+"jpFore.getBackground()"+jpFore.getBackground().toString());
		oColors.add(0,jpBack.getBackground());
		oColors.add(1,jpFore.getBackground());
		oColors.add(2,jpUp.getBackground());
		oColors.add(3,jpDown.getBackground());
		oColors.add(4,jpSelection.getBackground());

		return oColors;
	}
	/**
	 * Carries the swatch chosen when the button was wired, so one adapter class serves all five
	 * Select buttons.
	 */
	class select_actionAdapter implements ActionListener{
	JPanel jtextField;
		ColorDialog adaptee;
		select_actionAdapter(ColorDialog  adaptee,JPanel jt)
		{
			this.adaptee=adaptee;
			this.jtextField=jt;
		}
		public void actionPerformed(ActionEvent e){
			adaptee.select_actionPerformed(e,jtextField);
		}
	}
	public void select_actionPerformed(ActionEvent e,JPanel jt)
	{
		
		colorChooserDialog ccd= new colorChooserDialog(this,"Color Chooser",true,jt);

		ccd.setSize(540,440);
		ccd.show();

	}

	
	/**
	 * Sends the vector [client id, "COLOR", colour text] as one serialised object; the passed
	 * vector must hold at least five Color entries.
	 */
	public void onSendData(Vector oColor)
	{
		try
		{
			String sf="";
			Vector oInput= new Vector();
			oInput.add(sClient);
			oInput.add("COLOR");
			// Each colour adds red|green|blue and a star, so black then white gives
			// "0|0|0*255|255|255*" followed by three more entries.
			for(int iInd=0;iInd<5;iInd++)
			{
				sf=sf+((Color)oColor.get(iInd)).getRed()+"|"+((Color)oColor.get(iInd)).getGreen()+"|"+((Color)oColor.get(iInd)).getBlue()+"*";			
			}

			System.out.println("sf------------>"+sf);
			oInput.add(sf);
			URLConnection con=oQapplet.CommonFunctionQA.getServletConnection(oQapplet,"NESTSetGridColourSettings");
			OutputStream outstream = con.getOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(outstream);
			oos.writeObject(oInput);
			oos.flush();
			oos.close();

			// Reading the response only after the request body is written and closed completes the
			// exchange; the ObjectInputStream constructor consumes the stream header, and no
			// object is read from it.
			InputStream instr = con.getInputStream();
			ObjectInputStream inputFromServlet = new ObjectInputStream(instr);
			inputFromServlet.close();
			instr.close();
		}	
		catch(Exception ex)
		{
			System.out.println("Exception in onsend data ------>"+ex.toString());
		}
		
		
	}



	class ok_actionAdapter implements ActionListener
	{
		ColorDialog adaptee;

		ok_actionAdapter(ColorDialog adaptee)
		{
			this.adaptee = adaptee;
		}
		public void actionPerformed(ActionEvent e)
		{
			adaptee.ok_actionPerformed(e);
		}
	}
	
	/**
	 * Saves to the server first, then updates the applet in memory, applies the change and closes.
	 */
	public void ok_actionPerformed(ActionEvent e)
	{
				Vector oColor=get_Color_Values();
				onSendData(oColor);
				
				oQapplet.cBSE=(Color)oColor.get(0);
				oQapplet.cNSE=(Color)oColor.get(0);
				oQapplet.cUnchanged=(Color)oColor.get(1);
				oQapplet.cSelectedRow=(Color)oColor.get(4);
 				// The old up and down colours are copied into cPrevUp and cPrevDown before being
 				// overwritten, so this order must be kept.
 				oQapplet.cPrevUp=oQapplet.cUp;
				oQapplet.cPrevDown=oQapplet.cDown;
				oQapplet.cUp=(Color)oColor.get(2);
				oQapplet.cDown=(Color)oColor.get(3);
                				
				oQapplet.setColorChanges();
				this.dispose();	
				oQapplet.t.requestFocus();
	}

	class cancel_actionAdapter implements ActionListener
	{
		ColorDialog adaptee;

		cancel_actionAdapter(ColorDialog adaptee)
		{
			this.adaptee = adaptee;
		}
		public void actionPerformed(ActionEvent e)
		{
			adaptee.cancel_actionPerformed(e);
		}
	}


	/**
	 * Drops the dialog without touching the applet, so any swatch edits are lost.
	 */
	public void cancel_actionPerformed(ActionEvent e)
	{
	
		this.dispose();
		oQapplet.t.requestFocus();
	}

	class default_actionAdapter implements ActionListener
	{
		ColorDialog adaptee;

		default_actionAdapter(ColorDialog adaptee)
		{
			this.adaptee = adaptee;
		}
		public void actionPerformed(ActionEvent e)
		{
			adaptee.default_actionPerformed(e);
		}
	}

	/**
	 * Resets only the swatches; the applet keeps its colours until SAVE.
	 */
	public void default_actionPerformed(ActionEvent e)
	{
		
		String FileToRead ="default.txt";
 
		try
		{
			url=new URL(url,FileToRead);
		
		}catch(Exception ex)
		{
			System.out.println("Malformed URL ");
		}
		try
		{
			InputStream in = url.openStream();	
			BufferedReader dis=new BufferedReader(new InputStreamReader(in));
			String str= new String();
			// Only the first line is read; an empty file gives null here, and the resulting
			// exception is swallowed by the catch below.
			str=dis.readLine();
			StringTokenizer subString= new StringTokenizer(str,",");
		
			
			// All five tokens are read before any swatch changes, so a line with fewer than five
			// values throws NoSuchElementException and leaves every swatch as it was.
			String back=(String)subString.nextElement();
			String fore=(String)subString.nextElement();
			String Up=(String)subString.nextElement();
			String Down=(String)subString.nextElement();
			String Selection=(String)subString.nextElement();

			jpBack.setBackground(oQapplet.setColor(back));
			jpFore.setBackground(oQapplet.setColor(fore));
			jpUp.setBackground(oQapplet.setColor(Up));
			jpDown.setBackground(oQapplet.setColor(Down));
			jpSelection.setBackground(oQapplet.setColor(Selection));
		}catch(Exception e1)
		{
			// missing or malformed defaults file leaves the current colours
		}
	
	}

}
