/*
 * Shows log lines fetched from the server in a fixed-size frame with Close and Refresh buttons.
 * Both constructors run jbInit and then position the window. jbInit calls DisplayText, and
 * DisplayText calls defaultText. defaultText sends the applet's client id to the
 * "NESTLogIntermediet" servlet through qaa.CommonFunctionQA and receives a Vector. DisplayText
 * joins each element's toString with newlines into the text area. Refresh repeats the fetch and
 * replaces the text, and Close disposes the frame.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.ScrollPane;
import java.awt.TextArea;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URLConnection;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/** 
 *
 * PurposeOfTheClass : To Display Logs on Logwindow. 
 */

public class LogWindow extends JFrame 
{

	JPanel panel = new JPanel();
	JPanel centrePanel= new JPanel();
	BorderLayout borderlayout = new BorderLayout();
	JScrollPane tablePane = new JScrollPane();
	JButton jbClose = new JButton(" Close ");
	JButton jbRefresh = new JButton("Refresh");
	 
	
	/**
	 * This AWT ScrollPane never shows its own scrollbars, so scrolling comes from the TextArea,
	 * which by default has both scrollbars.
	 */
	ScrollPane jtLogPane = new ScrollPane(ScrollPane.SCROLLBARS_NEVER);
	TextArea  jtLogText =  new TextArea();

	QuoteApplet qaa;
	
	String sLog = "";
	StringBuffer  sLog1;
	/**
	 * Holds the Vector from the latest fetch; each DisplayText call replaces it.
	 */
	Vector oLogs = null;

	  /**
	   * Does the same as the single-argument constructor and also keeps s in sLog.
	   */
	  public LogWindow(QuoteApplet qa,String s) 
	  {
		qaa = qa;
		sLog=s;
		// Any exception from building or positioning is silently dropped, which can leave the
		// window partly set up.
		try
		{
  			jbInit();
			Dimension screenSize=Toolkit.getDefaultToolkit().getScreenSize();
			Dimension frameSize=this.getSize();
			if (frameSize.height > screenSize.height) 
			{
				frameSize.height = screenSize.height;
			}
			if (frameSize.width > screenSize.width) 
			{
				frameSize.width = screenSize.width;
			}
			// The window sits a third of the way across and 100 pixels lower: on a 1280x1024
			// screen x = (1280-800)/3 = 160 and y = (1024-385)/3+100 = 313.
			this.setLocation((screenSize.width - frameSize.width)/3, (screenSize.height - frameSize.height)/3+100);
		}
		catch(Exception e){}	
	  }

	public LogWindow(QuoteApplet qa) 
	{
		qaa = qa;
		try
		{
  			jbInit();
			Dimension screenSize=Toolkit.getDefaultToolkit().getScreenSize();
			Dimension frameSize=this.getSize();
			if (frameSize.height > screenSize.height) 
			{
				frameSize.height = screenSize.height;
			}
			if (frameSize.width > screenSize.width) 
			{
					frameSize.width = screenSize.width;
			}
			this.setLocation((screenSize.width - frameSize.width)/3, (screenSize.height - frameSize.height)/3+100);
		}
		catch(Exception e){}	
	}
	      
	public void jbInit() throws Exception 
	{		
		this.setTitle("Log Book");
		this.getContentPane().add(centrePanel);
		this.setSize(new Dimension(800,385));
		this.setResizable(false);
		// The first server fetch happens here, during construction and on the constructing thread,
		// before the panels are laid out.
		DisplayText();
		centrePanel.setLayout(borderlayout);
		centrePanel.add(jtLogPane,BorderLayout.NORTH);
		
		centrePanel.add(panel,BorderLayout.SOUTH);
		centrePanel.setSize(new Dimension(800,385));
		jtLogPane.setSize(new Dimension(800,295));
		jtLogText.setSize(new Dimension(780,280));
		
		panel.setSize(new Dimension(800,50));
		panel.setLayout(new FlowLayout());
		panel.add(jbClose);
		jbClose.setSize(new Dimension(80,30));
		panel.add(jbRefresh);
		jbRefresh.setSize(new Dimension(80,30));
		jtLogPane.add(jtLogText);
		jtLogText.setBackground(Color.WHITE);
		jtLogText.setForeground(Color.BLACK);		
		jtLogText.setFont(new Font("ariel", Font.PLAIN,10));
		setBackground(new Color(220,220,220));
		centrePanel.setBackground(new Color(220,220,220));
		jtLogPane.setBackground(new Color(220,220,220));
		panel.setBackground(new Color(205,205,205));
				
		jbClose.addActionListener(new ActionAdapter(this));
		// Refresh repeats the server fetch and overwrites the whole text area.
		jbRefresh.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					DisplayText();
				}
		});
	}
	
	/**
	 * If the connection or exchange throws, the empty Vector created above is returned, so the
	 * window shows no text.
	 */
	public Vector defaultText()
	{
		URLConnection oServerCon = null;
		Vector oTrades = new Vector();

		try
		{
			Vector oSubmit = new Vector();
			// The request carries a single element, the applet's client id.
			oSubmit.add(qaa.clntid );
			oServerCon = qaa.CommonFunctionQA.getServletConnection(qaa,"NESTLogIntermediet");
			oTrades = (Vector) qaa.CommonFunctionQA.sendVectorgetVector(oServerCon, oSubmit);
		}
		catch (Exception ex)
		{
		}
		return(oTrades);
	}

	public void DisplayText()
	{
		oLogs =  defaultText();
		sLog1 =  new StringBuffer();
		
		// Each element becomes one line, e.g. elements "a" and "b" give "a\nb\n".
		for(int i=0; i< oLogs.size(); i++)
		{
			String arg = oLogs.elementAt(i).toString();							
			sLog1.append(arg +  "\n");						
			
		}
		jtLogText.setText(sLog1.toString());
	}

	/**
	 * Close disposes this frame; qaa and its state are left untouched.
	 */
	class ActionAdapter implements ActionListener
	{
		LogWindow lg;
		ActionAdapter(LogWindow lgwin)
		{
			lg = lgwin;
		}
		public void actionPerformed(ActionEvent e)
		{
			lg.dispose();
		}
	}
}
