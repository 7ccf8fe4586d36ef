/*
 * Shows a modal dialog that asks for a transaction password and reports the outcome through the
 * owner's QuoteApplet. Each constructor takes a different owning frame, copies that frame's qApp
 * into qa and then calls InitDialog to build and place the window. Submitting sends the client id
 * and password to a servlet and sets qa.bFirstTransaction to false on the reply "Ok" or true
 * otherwise. Cancelling by button or Escape closes the dialog and also sets the flag to true.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.net.URLConnection;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

/************************* Transaction Password ************************************/

public class passwordDialog extends JDialog 
{
    /**
     * Only the reference passed to the constructor that ran is set; the other two stay null, and
     * after construction only qa is read.
     */
    OrderFrame      oFrame;
    NormalBasket  nBOF;
    ModifyOrderFrame oMFrame;


    JPanel          centerPanel         = new JPanel();
    JPanel          bottomPanel         = new JPanel();
    JPanel          topPanel            = new JPanel();
    JPasswordField  jPassword           = new JPasswordField();
    JLabel          jlMsg               = new JLabel();
    JButton         jbOk                = new JButton("SUBMIT");
    JButton         jbCancel            = new JButton("CANCEL");
    /**
     * Supplies the client id and servlet helpers, and receives the pass or fail result in
     * bFirstTransaction.
     */
    QuoteApplet qa=null;

    public passwordDialog(OrderFrame of) 
    {
        oFrame = of ;
        qa=oFrame.qApp;

        InitDialog();

    }
 
     public passwordDialog(ModifyOrderFrame of) 
    {
        oMFrame = of ;
        qa=oMFrame.qApp;
        
        InitDialog();

    }
     public passwordDialog(NormalBasket nbOF) 
    {
        nBOF = nbOF ;
        qa=nBOF.qApp;
        
        InitDialog();

    }
    
    
    /**
     * Places the dialog one third of the way into the free screen space rather than centring it,
     * e.g. on a 1920x1080 screen the 300x150 dialog lands at ((1920-300)/3, (1080-150)/3) = (540,
     * 310).
     */
    public void InitDialog()
    {
        Init();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Init must run first, because this size comes from its setSize call; before that the size
        // is 0x0.
        Dimension frameSize  = getSize();
       
        // Clamping stops the offsets going negative when the screen is smaller than the dialog.
        if ( frameSize.height > screenSize.height )
        {
            frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width) 
        {
            frameSize.width = screenSize.width;
        }
        setLocation((screenSize.width - frameSize.width)/3, (screenSize.height - frameSize.height)/3);
    }
    
    public void Init()
    {
        setTitle("  Transaction Password .... ");
        // Being modal, the dialog blocks input to the application's other windows until it is
        // disposed.
        setModal(true);
        getContentPane().add(centerPanel);
        setSize(new Dimension(300,150));
        
        //Set the properties 
        
        bottomPanel.setPreferredSize(new Dimension(300,50));
        topPanel.setPreferredSize(new Dimension(300,50));
        centerPanel.setPreferredSize(new Dimension(300,100));
        
        FlowLayout flow = new FlowLayout();
        flow.setAlignment(FlowLayout.CENTER);
        
        bottomPanel.setLayout(flow);
        centerPanel.setLayout(new BorderLayout());
        
        jPassword.setPreferredSize(new Dimension(125,25));
        jlMsg.setText(" Enter Password : ");
        
        //set the components 
        
        centerPanel.add(topPanel,BorderLayout.CENTER);
        centerPanel.add(bottomPanel,BorderLayout.SOUTH);
        
        // topPanel keeps JPanel's default FlowLayout, which ignores these BorderLayout
        // constraints, so the label and field sit side by side.
        topPanel.add(jlMsg , BorderLayout.NORTH);
        topPanel.add(jPassword ,BorderLayout.CENTER);
        
        bottomPanel.add(jbOk);
        bottomPanel.add(jbCancel);
        jbOk.setPreferredSize(new Dimension(80,25));
        jbCancel.setPreferredSize(new Dimension(80,25));
        jPassword.requestFocus();

        // Enter in the password field submits just like the SUBMIT button, and Escape cancels.
        jPassword.addKeyListener (new KeyAdapter()
        {
            public void keyPressed (KeyEvent ke)
            {
                if (ke.getKeyCode()== KeyEvent.VK_ENTER)
                    getSetPW();


                else if (ke.getKeyCode()== KeyEvent.VK_ESCAPE)
                {
                    Dispose();
                    returnFail();
                }
            }
        });

        jbOk.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                getSetPW();
            }
        });    


          jbOk.addKeyListener (new KeyAdapter()
          {
              public void keyPressed (KeyEvent ke)
              {
                   if (ke.getKeyCode()== KeyEvent.VK_ENTER)
                    {
                        getSetPW();
                  
                    }
                    else if (ke.getKeyCode()== KeyEvent.VK_ESCAPE)
                    {
                        Dispose();
                        returnFail();
                    }
                 }
            });

        
        jbCancel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                Dispose();
                returnFail();
            }
        });

          jbCancel.addKeyListener (new KeyAdapter()
          {
              public void keyPressed (KeyEvent ke)
              {
                   // On the CANCEL button, Enter cancels as well, matching a click.
                   if (ke.getKeyCode()== KeyEvent.VK_ENTER)
                    {
                   
                        Dispose();
                        returnFail();
                    }
                    else if (ke.getKeyCode()== KeyEvent.VK_ESCAPE)
                    {
                        
                        Dispose();
                        returnFail();
                    }
                 }
            });

       
    }

    // Sends "clientId|password" to the server and records whether the check passed
    public void getSetPW()
    {
        String oSendVector = null;
        // Any exception, such as a connection failure or a null reply hitting equals, is only
        // printed, so the dialog stays open and bFirstTransaction keeps its previous value.
        try
        {
            oSendVector = qa.clntid  +"|"+ jPassword.getText();
            URLConnection con = qa.CommonFunctionQA.getServletConnection(qa,"NESTOMCheckTransPwdIntermediate");
            String oResult = qa.CommonFunctionQA.sendStringgetString(con, oSendVector);
            // Only the exact string "Ok" counts as success; any other reply, including "OK", is
            // treated as a wrong password.
            if(oResult.equals("Ok"))
            {
                Dispose();
                qa.bFirstTransaction=false;
            }
             else
             {
                 // The dialog closes before the warning is shown, so the user has to reopen it to
                 // try again.
                 Dispose();
                 warningDialog wd = new warningDialog("                                                 INVALID PASSWORD ");
                 wd.show();
                 qa.bFirstTransaction=true;
            }
        }
        catch(Exception e)
        { System.out.println("Exception in Checking Transaction Password"+e); }
    }
    
    /**
     * Cancelling leaves the flag in the same state as a rejected password.
     */
    public void returnFail()
    {
        qa.bFirstTransaction=true;
    }

    public void Dispose()
    {
        dispose();
    }

}
