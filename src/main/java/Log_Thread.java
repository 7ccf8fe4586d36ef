/**
 * Starts itself on construction and, while oQApplet.bLog_Thread_Show is true, counts
 * oQApplet.iDuration down once per second, then clears that flag and bLog_msg and removes the
 * applet's tooltip; exceptions are printed and end the thread.
 */
public class Log_Thread extends Thread
{
	QuoteApplet oQApplet;
	
	Log_Thread(QuoteApplet oQApp)
	{
		oQApplet=oQApp;
		start();
	}

	void resumeRun()
	{
		resume();
	}

	public void run()
	{	
		try
		{
			while(oQApplet.bLog_Thread_Show)
			{
				while(oQApplet.iDuration>0)
				{
					Log_Thread.sleep(1000);
					System.out.println("Duration of Log= "+oQApplet.iDuration);
					oQApplet.iDuration--;

				}
				oQApplet.bLog_Thread_Show=false;
				oQApplet.oToolTip.removeToolTip();	
				oQApplet.bLog_msg = false;
			}
		}
		catch(Exception ex)
		{
			System.out.println("Inside LogThread --->");
			ex.printStackTrace();
		}
	}
}
