import static org.junit.Assert.*;

import org.junit.Test;

/** Jobs 1-7: the market watch. */
public class MarketWatchTest
{
	@Test
	public void startLoadsTheWatch() throws Exception
	{
		QuoteApplet qa = Program.applet();
		assertEquals("Watch1", String.valueOf(qa.lPortfolios.getSelectedItem()));
		assertTrue(Program.row("RELIANCE-EQ") >= 0);
		assertTrue(Program.row("GOLD27FEBFUT") >= 0);
	}

	@Test
	public void livePricesReachTheWatch() throws Exception
	{
		QuoteApplet qa = Program.applet();
		int row = Program.row("TCS-EQ"), col = (Integer) qa.oColumns.get("LTRate");
		Object first = qa.table.getCell(row, col);
		Program.until("a new last price for TCS", () -> !qa.table.getCell(row, col).equals(first));
	}
}
