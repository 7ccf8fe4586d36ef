/*
 * Opens the settings dialog (class test) with F7 and changes the watch's columns, row height,
 * grid, font and colours, checking each change on the applet's table. SAVE must print the server's
 * saved lines and the page's refershwin call. A fresh applet must then show the saved column
 * order. Refused changes must raise a warning naming the reason, which refused answers with OK.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.Test;

import server.StandInServer;

/** Column and view settings, colour scheme, log book. */
public class SettingsTest
{
	@Test
	public void columnAndViewSettings() throws Exception
	{
		QuoteApplet qa = Program.applet();
		test t = open(qa);
		Program.edt(() -> t.currentColumn.setSelectedValue("Trend", false));
		Program.click(t, "<< REMOVE");
		// currentColumn lists the watch's shown columns and data the columns that can be added;
		// REMOVE moves Trend out of the first list.
		Program.until("Trend removed", () -> !columns(t).contains("Trend"));
		Program.edt(() -> t.data.setSelectedValue("Trend", false));
		Program.click(t, "ADD >>");
		// ADD appends at the end, so Trend's index must equal size - 1.
		Program.until("Trend added at the end", () -> columns(t).indexOf("Trend") == columns(t).size() - 1);
		Program.edt(() -> t.currentColumn.setSelectedValue("Volume", false));
		Program.edt(t.jbUp::doClick);
		// Moving Volume up one place must leave it right before LTTime, so LTTime sat just above
		// it: with LTTime at 5 and Volume at 6, Volume becomes 5 and LTTime 6.
		assertEquals(columns(t).indexOf("LTTime") - 1, columns(t).indexOf("Volume"));
		Program.edt(() -> t.jcHeight.setSelectedItem("24"));
		assertEquals(24, qa.table.iRowHeight);
		// The grid state is read first, so the check holds whether the grid started on or off.
		boolean grid = qa.table.isGridOn();
		Program.edt(t.jcGrid::doClick);
		assertEquals(!grid, qa.table.isGridOn());
		Program.click(t, "F");
		FontChooserDialog fonts = Program.window(FontChooserDialog.class, null);
		Program.edt(() -> fonts.colorChoose.setSelectedFont(new Font("Serif", Font.ITALIC, 14)));
		Program.click(fonts, "OK");
		Program.until("the watch in the chosen font", () -> qa.table.getFont("rowFont").getFamily().equals("Serif") && qa.table.getFont("rowFont").getSize() == 14);
		int mark = Program.mark();
		Program.click(t, "SAVE");
		Program.printed(mark, "[CLIENT1] QUOTE settings saved");
		Program.printed(mark, "[CLIENT1] FONT settings saved");
		Program.printed(mark, "page: refershwin");
		// the user reloads the page (refershwin): the new applet reads the saved columns
		Program.close(SwingUtilities.getWindowAncestor(qa));
		List<String> header = Arrays.asList(Program.applet().table.getHeader());
		assertEquals(header.indexOf("LTTime") - 1, header.indexOf("Volume"));
	}

	@Test
	public void settingsRefuseBadColumnChanges() throws Exception
	{
		test t = open(Program.applet());
		Program.edt(() -> t.currentColumn.setSelectedValue("LTRate", false));
		refused(t.Remove, "Basic Columns cann't be Removed");
		assertTrue(columns(t).contains("LTRate"));
		// Index 0 can't move up and the last index can't move down; with nothing selected even Up
		// is refused.
		Program.edt(() -> t.currentColumn.setSelectedIndex(0));
		refused(t.jbUp, "Start Position , Can not move up");
		Program.edt(() -> t.currentColumn.setSelectedIndex(columns(t).size() - 1));
		refused(t.JbDown, "Last Position , Can not move Down");
		Program.edt(t.currentColumn::clearSelection);
		refused(t.jbUp, "Please Select column to change Position");
		Program.click(t, "CANCEL");
	}

	@Test
	public void colourScheme() throws Exception
	{
		QuoteApplet qa = Program.applet();
		test t = open(qa);
		Program.click(t, "COLOR");
		ColorDialog c = Program.window(ColorDialog.class, null);
		Program.click(c, "Select");
		colorChooserDialog chooser = Program.window(colorChooserDialog.class, null);
		Program.edt(() -> chooser.colorChoose.setColor(new Color(10, 20, 30)));
		Program.click(chooser, "OK");
		// The chosen colour is checked on jpBack before DEFAULT resets it to white.
		Program.until("the chosen background", () -> c.jpBack.getBackground().equals(new Color(10, 20, 30)));
		Program.click(c, "DEFAULT");
		Program.until("the default background", () -> c.jpBack.getBackground().equals(Color.WHITE));
		int mark = Program.mark();
		Program.click(c, "SAVE");
		Program.printed(mark, "[CLIENT1] COLOR settings saved");
		Program.until("the colour dialog to close", () -> !c.isShowing());
		// Saving the defaults must set the applet's cBSE to white.
		assertEquals(Color.WHITE, qa.cBSE);
		Program.click(t, "CANCEL");
	}

	@Test
	public void logBook() throws Exception
	{
		QuoteApplet qa = Program.applet();
		Program.edt(qa.jbLog::doClick);
		LogWindow w = Program.window(LogWindow.class, null);
		assertTrue(w.jtLogText.getText().contains("Logged in to the feed"));
		// A line written to the server log after the window opened shows only once Refresh rereads
		// it.
		StandInServer.log("CLIENT1", "a new line for the log book");
		Program.click(w, "Refresh");
		Program.until("the new line", () -> w.jtLogText.getText().contains("a new line for the log book"));
		Program.click(w, "Close");
		Program.until("the log book to close", () -> !w.isShowing());
	}

	/** Opens the settings dialog with F7. */
	static test open(QuoteApplet qa)
	{
		Program.key(qa.table, KeyEvent.VK_F7, 0);
		return Program.window(test.class, null);
	}

	/** The watch's columns as the dialog lists them. */
	static List<Object> columns(test t)
	{
		List<Object> list = new ArrayList<>();
		// Copies the list model in display order, so indexes match the dialog's positions.
		for (int i = 0; i < t.currentColumn.getModel().getSize(); i++)
			list.add(t.currentColumn.getModel().getElementAt(i));
		return list;
	}

	/** Presses button and answers the warning that must show message. */
	static void refused(JButton button, String message)
	{
		// The click is queued rather than run here, so this thread stays free to find and answer
		// the warning while the click is still running.
		EventQueue.invokeLater(button::doClick);
		JDialog d = Program.window(JDialog.class, message);
		Program.click(d, "OK");
		Program.until("the warning to close", () -> !d.isShowing());
	}
}
