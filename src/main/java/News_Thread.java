/** 
 *
 * PurposeOfTheClass : To check maximum duration of ToolTip showing, After this duration elapses, tool tip is removed.
 */

public class News_Thread extends Thread
{
	QuoteApplet oQApplet;
	
	News_Thread(QuoteApplet oQApp)
	{
		oQApplet=oQApp;
		start();
	}

	void resumeRun()
	{
		resume();
	}

	/**
	 * Counts iNews_duration down once per second. At zero it removes the news tip and clears
	 * bNews_Thread_Show, ending the loop. Exceptions are swallowed silently.
	 */
	public void run()
	{	
		try
		{
			while(oQApplet.bNews_Thread_Show)
			{
				
				while(oQApplet.iNews_duration > 0)
				{
					News_Thread.sleep(1000);
					System.out.println("Duration of News = " + oQApplet.iNews_duration);
					oQApplet.iNews_duration--;
				}
				oQApplet.bNews_Thread_Show= false;
				oQApplet.oNewsTip.removeToolTip();
				oQApplet.bNews_msg = false;
			}
		}catch(Exception e){}
	}

}
