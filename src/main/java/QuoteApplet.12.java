import com.cyvitia.mw.classes.CScripInfo;
import com.cyvitia.mw.classes.CTouchLineInfo;
import com.cyvitia.mw.gui.TableListener;

import java.applet.Applet;
import java.awt.Color;
import java.awt.event.ItemListener;
import java.text.NumberFormat;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.JButton;

/*
 * This file shows one section of the QuoteApplet class. This section handles
 * refreshing a table row from a quote update and recolouring rows, and it
 * relies on the members below that are declared in the other sections:
 *
 *   public void tableDefaultSelect(int iRow)
 *   public String convert(String Val)
 */
public class QuoteApplet extends Applet implements ItemListener, TableListener
{
	Color cUp;
	Color cDown;
	Color cUnchanged;
	public Color cNSE;
		
	public Color cPrevUp;
	public Color cPrevDown;
	
	MWTable table;

	/**
	 * updateRow writes to this row and never derives it from the quote, so the caller must set it
	 * to the quote's row first.
	 */
	int rowIndex;

	public int iPrevRow;

	public Hashtable oQuoteMap; // keyed on scrip number followed by exchange

	public Hashtable oColumns;
	
	public JButton jbFont;
	

	NumberFormat NumFormat;
	NumberFormat NumFormat1;

	/**
	 * One Vector per table row, each holding 8 colours by slot: 0 BuyQty, 1 BuyRate, 2 SellQty, 3
	 * SellRate, 4 LTRate, 5 %Change, 6 LTQty, 7 Trend. Rows must exist here before updateRow or
	 * setColorChanges index them.
	 */
	Vector oRowForColor = new Vector();

	
	public String FlagLots = "";

	public void updateRow(CTouchLineInfo touchLineInfo)
	{
		
		// The key is scrip number followed by exchange, as in oQuoteMap. A scrip missing from the
		// map fails here, outside the try, so no cell or colour of the row is touched.
		NumFormat1.setMaximumFractionDigits(((CScripInfo) oQuoteMap.get(touchLineInfo.oScripNo + touchLineInfo.oExchange)).shPrecision);
		NumFormat1.setMinimumFractionDigits(((CScripInfo) oQuoteMap.get(touchLineInfo.oScripNo + touchLineInfo.oExchange)).shPrecision);

		// Quantities below are divided by this when bFlag is set. A zero lot size throws inside
		// the try, leaving the rest of the row unchanged, though colours are still pushed at the
		// end.
		int BoardLot = ((CScripInfo) oQuoteMap.get(touchLineInfo.oScripNo + touchLineInfo.oExchange)).iBoardLotQty;

		boolean bFlag = false;
		
		// The -1 limit keeps trailing empty entries, and line 67 skips them. Each entry must hold
		// a '|' because index 1 is read unguarded. An entry without one throws before the try
		// block and aborts the whole update.
		String[]  mySplitResult = FlagLots.split("\\,",-1);

		// bFlag is overwritten on every matching entry, so the last entry for the quote's exchange
		// decides whether quantities are shown in lots.
		for (String sData : mySplitResult)
		{
			if(!sData.equals(""))
			{
				String[] splitResult = sData.split("\\|",-1);
	        
				if (splitResult[0].equals("ncx_fo"))
				{
					if (touchLineInfo.oExchange.equalsIgnoreCase("NCDEX") || touchLineInfo.oExchange.equalsIgnoreCase("MCX"))
					{
						if (!splitResult[1].equals("Weights"))
						{
							bFlag = true;
						}
						else
						{
							bFlag = false;
						}
					}
				}
			
				if (splitResult[0].equals("mcx_fo"))
				{
					if (touchLineInfo.oExchange.equalsIgnoreCase("MCX") || touchLineInfo.oExchange.equalsIgnoreCase("MCX"))
					{
						if (!splitResult[1].equals("Weights"))
						{
							bFlag = true;
						}
						else
						{
							bFlag = false;
						}
					}
				}
				
				if (splitResult[0].equals("dgx_fo"))
				{
					if (touchLineInfo.oExchange.equalsIgnoreCase("DGCX") || touchLineInfo.oExchange.equalsIgnoreCase("DGCX"))
					{
						if (!splitResult[1].equals("Weights"))
						{
							bFlag = true;
						}
						else
						{
							bFlag = false;
						}
					}
				}
				
				if (splitResult[0].equals("nmc_fo"))
				{
					if (touchLineInfo.oExchange.equalsIgnoreCase("NMCE") || touchLineInfo.oExchange.equalsIgnoreCase("NMCE"))
					{
						if (!splitResult[1].equals("Weights"))
						{
							bFlag = true;
						}
						else
						{
							bFlag = false;
						}
					}
				}
				
				
				if (splitResult[0].equals("icx_fo"))
				{
					if (touchLineInfo.oExchange.equalsIgnoreCase("ICEX") || touchLineInfo.oExchange.equalsIgnoreCase("ICEX"))
					{
						if (!splitResult[1].equals("Weights"))
						{
							bFlag = true;
						}
						else
						{
							bFlag = false;
						}
					}
				}
			}
		}
		

		// Any failure from here on stops the remaining cells for this update. Cells already
		// written keep their new values.
		try
		{
			if (touchLineInfo.bNetChgInd>0)
			{
				switch (touchLineInfo.bNetChgInd)
				{
				case 43: 
					table.setRowForeground(rowIndex, cUnchanged);
					break;
				case 45:
					table.setRowForeground(rowIndex, cUnchanged);
					break;

				default: 
					table.setRowForeground(rowIndex, cUnchanged);
				break;
				
				}

			}

			
			table.setCell(rowIndex, ((Integer) oColumns.get("TradeSymbol")).intValue(), ((CScripInfo) oQuoteMap.get(touchLineInfo.oScripNo + touchLineInfo.oExchange)).sTradingSym);

			
			if (oColumns.get("ScripName") != null)
			{
				
				table.setCell(rowIndex, ((Integer) oColumns.get("ScripName")).intValue(), ((CScripInfo) oQuoteMap.get(touchLineInfo.oScripNo + touchLineInfo.oExchange)).oScripName);

			}

			if (oColumns.get("Exchange") != null)
			{
				table.setCell(rowIndex, ((Integer) oColumns.get("Exchange")).intValue(), table.getCell(rowIndex, ((Integer) oColumns.get("Exchange")).intValue()));
			}

			if (oColumns.get("Instrument") != null)
			{
				table.setCell(rowIndex, ((Integer) oColumns.get("Instrument")).intValue(), table.getCell(rowIndex, ((Integer) oColumns.get("Instrument")).intValue()));
			}

			if (oColumns.get("ExpiryDate") != null)
			{
				table.setCell(rowIndex, ((Integer) oColumns.get("ExpiryDate")).intValue(), table.getCell(rowIndex, ((Integer) oColumns.get("ExpiryDate")).intValue()));
			}

			if (oColumns.get("Symbol") != null)
			{
				table.setCell(rowIndex, ((Integer) oColumns.get("Symbol")).intValue(), table.getCell(rowIndex, ((Integer) oColumns.get("Symbol")).intValue()));
			}
			
			
			// Futures have no strike or option type, so a placeholder replaces whatever the row
			// held.
			if (oColumns.get("Instrument") != null)
			{
				if (((String) table.getCell(rowIndex, ((Integer) oColumns.get("Instrument")).intValue())).startsWith("FUT"))
				{
					if (oColumns.get("StrikePrice") != null)
					{
						table.setCell(rowIndex, ((Integer) oColumns.get("StrikePrice")).intValue(), " --      ");
					}

					if (oColumns.get("Option") != null)
					{
						table.setCell(rowIndex, ((Integer) oColumns.get("Option")).intValue(), " --      ");
					}
					
				}
				else
				{
					if (oColumns.get("StrikePrice") != null)
					{
						table.setCell(rowIndex, ((Integer) oColumns.get("StrikePrice")).intValue(), table.getCell(rowIndex, ((Integer) oColumns.get("StrikePrice")).intValue()));

					}

					if (oColumns.get("Option") != null)
					{
						table.setCell(rowIndex, ((Integer) oColumns.get("Option")).intValue(), table.getCell(rowIndex, ((Integer) oColumns.get("Option")).intValue()));

					}
				}
				
			}
			
			
			// The old cell text is read before it is overwritten, and the colour comes from
			// comparing new against old. Swapping those steps would always compare a value with
			// itself. Zero or negative quantities leave the cell as it is.
			if (oColumns.get("BuyQty") != null && touchLineInfo.iBuyQty > 0)
			{
				String s = (String) table.getCell(rowIndex, ((Integer) oColumns.get("BuyQty")).intValue());
				
				if(s.length() > 0)
				{
					// The cell may hold a lot count rather than the raw quantity when bFlag is
					// set, so the comparison mixes units in that case.
					if (touchLineInfo.iBuyQty >= Integer.parseInt(s))
					{
						Vector oVec = (Vector) oRowForColor.get(rowIndex);
						oVec.setElementAt(cUp, 0);
						oRowForColor.setElementAt(oVec, rowIndex);
						oVec=null;

					}
					else
					{
						Vector oVec = (Vector) oRowForColor.get(rowIndex);
						oVec.setElementAt(cDown, 0);
						oRowForColor.setElementAt(oVec, rowIndex);
						oVec=null;
					}
				}

				if (bFlag==true)
				{
					table.setCell(rowIndex, ((Integer) oColumns.get("BuyQty")).intValue(), String.valueOf(touchLineInfo.iBuyQty / BoardLot));
				}
				else
				{
					table.setCell(rowIndex, ((Integer) oColumns.get("BuyQty")).intValue(), String.valueOf(touchLineInfo.iBuyQty));
				}
			}

			// Integer.MIN_VALUE marks an absent rate, and the cell is then left as it is.
			if (oColumns.get("BuyRate") != null && touchLineInfo.iBuyRate > -2147483648)
			{
				String s = (String) table.getCell(rowIndex, ((Integer) oColumns.get("BuyRate")).intValue());
				
				// An "ATO" cell cannot be parsed as a number, so no colour is set for it.
				if(s.length() > 0 && !s.equals("ATO"))
				{
					if (touchLineInfo.iBuyRate >= Double.parseDouble(s))
					{
						Vector oVec = (Vector) oRowForColor.get(rowIndex);
						oVec.setElementAt(cUp, 1);
						oRowForColor.setElementAt(oVec, rowIndex);
						oVec=null;
					}
					else
					{
						Vector oVec = (Vector) oRowForColor.get(rowIndex);
						oVec.setElementAt(cDown, 1);
						oRowForColor.setElementAt(oVec, rowIndex);
						oVec=null;
					}
				}

				// this sentinel rate is shown as ATO
				if(touchLineInfo.iBuyRate==-2147483646)
				{
					table.setCell(rowIndex, ((Integer) oColumns.get("BuyRate")).intValue(), "ATO");
				}
				else
				{
					table.setCell(rowIndex, ((Integer) oColumns.get("BuyRate")).intValue(), String.valueOf(NumFormat1.format(touchLineInfo.iBuyRate)));
				}
			}

			if (oColumns.get("SellRate") != null && touchLineInfo.iSellRate > -2147483648)
			{
				String s = (String) table.getCell(rowIndex, ((Integer) oColumns.get("SellRate")).intValue());
				
				if(s.length() > 0 && !s.equals("ATO"))
				{
					if (touchLineInfo.iSellRate >= Double.parseDouble(s))
					{
						Vector oVec = (Vector) oRowForColor.get(rowIndex);
						oVec.setElementAt(cUp, 3);
						oRowForColor.setElementAt(oVec, rowIndex);
						oVec=null;
					}
					else
					{
						Vector oVec = (Vector) oRowForColor.get(rowIndex);
						oVec.setElementAt(cDown, 3);
						oRowForColor.setElementAt(oVec, rowIndex);
						oVec=null;
					}
				}
				
				if(touchLineInfo.iSellRate==-2147483646)
				{
					table.setCell(rowIndex, ((Integer) oColumns.get("SellRate")).intValue(), "ATO");
				}
				else
				{
				    table.setCell(rowIndex, ((Integer) oColumns.get("SellRate")).intValue(), String.valueOf(NumFormat1.format(touchLineInfo.iSellRate)));
				}
			}

			if (oColumns.get("SellQty") != null && touchLineInfo.iSellQty > 0)
			{
				String s = (String) table.getCell(rowIndex, ((Integer) oColumns.get("SellQty")).intValue());
				
				if(s.length() > 0)
				{
					if (touchLineInfo.iSellQty >= Integer.parseInt(s))
					{
						Vector oVec = (Vector) oRowForColor.get(rowIndex);
						oVec.setElementAt(cUp, 2);
						oRowForColor.setElementAt(oVec, rowIndex);
						oVec=null;
					}
					else
					{
						Vector oVec = (Vector) oRowForColor.get(rowIndex);
						oVec.setElementAt(cDown, 2);
						oRowForColor.setElementAt(oVec, rowIndex);
						oVec=null;
					}
				}

				if (bFlag==true)
				{
					table.setCell(rowIndex, ((Integer) oColumns.get("SellQty")).intValue(), String.valueOf(touchLineInfo.iSellQty / BoardLot));
				}
				else
				{
					table.setCell(rowIndex, ((Integer) oColumns.get("SellQty")).intValue(), String.valueOf(touchLineInfo.iSellQty));
				}
			}

			// LTRate has no "ATO" guard, so non-numeric text in this cell throws and ends the
			// update.
			if (oColumns.get("LTRate") != null && touchLineInfo.iLTRate > -2147483648)
			{
				String s = (String) table.getCell(rowIndex, ((Integer) oColumns.get("LTRate")).intValue());
				
				if(s.length() > 0)
				{
					if (touchLineInfo.iLTRate >= Double.parseDouble(s))
					{
						Vector oVec = (Vector) oRowForColor.get(rowIndex);
						oVec.setElementAt(cUp, 4);
						oRowForColor.setElementAt(oVec, rowIndex);
						oVec=null;
					}
					else
					{
						Vector oVec = (Vector) oRowForColor.get(rowIndex);
						oVec.setElementAt(cDown, 4);
						oRowForColor.setElementAt(oVec, rowIndex);
						oVec=null;
					}
				}
				table.setCell(rowIndex, ((Integer) oColumns.get("LTRate")).intValue(), String.valueOf(NumFormat1.format(touchLineInfo.iLTRate)));
			}

			if (oColumns.get("LTTime") != null && touchLineInfo.lFeedTime > 0)
			{
				table.setCell(rowIndex, ((Integer) oColumns.get("LTTime")).intValue(), convert(String.valueOf(touchLineInfo.lFeedTime)));

			}

			if (oColumns.get("LTQty") != null && touchLineInfo.iLTQty > 0)
			{
				String s = (String) table.getCell(rowIndex, ((Integer) oColumns.get("LTQty")).intValue());
				
				if(s.length() > 0)
				{
					if (touchLineInfo.iLTQty >= Integer.parseInt(s))
					{
						Vector oVec = (Vector) oRowForColor.get(rowIndex);
						oVec.setElementAt(cUp, 6);
						oRowForColor.setElementAt(oVec, rowIndex);
						oVec=null;
					}
					else
					{
						Vector oVec = (Vector) oRowForColor.get(rowIndex);
						oVec.setElementAt(cDown, 6);
						oRowForColor.setElementAt(oVec, rowIndex);
						oVec=null;
					}
				}

				if (bFlag==true)
				{
					table.setCell(rowIndex, ((Integer) oColumns.get("LTQty")).intValue(), String.valueOf(touchLineInfo.iLTQty / BoardLot));
				}
				else
				{
					table.setCell(rowIndex, ((Integer) oColumns.get("LTQty")).intValue(), String.valueOf(touchLineInfo.iLTQty));
				}
			}

			if (oColumns.get("Volume") != null && touchLineInfo.iCumTrade > 0)
			{
				if (bFlag==true)
				{
					table.setCell(rowIndex, ((Integer) oColumns.get("Volume")).intValue(), String.valueOf(touchLineInfo.iCumTrade / BoardLot));
				}
				else
				{
					table.setCell(rowIndex, ((Integer) oColumns.get("Volume")).intValue(), String.valueOf(touchLineInfo.iCumTrade));
				}
			}

			if (touchLineInfo.oExchange != null)
			{

				if (touchLineInfo.iNetChange != -2147483648)
				{
					if (oColumns.get("%Change") != null)
					{
						// The incoming net change is scaled by 100, e.g. 250 shows as 2.5 under
						// NumFormat.
						String sPerChange = String.valueOf(NumFormat.format(touchLineInfo.iNetChange / (double) 100));
							
						table.setCell(rowIndex, ((Integer) oColumns.get("%Change")).intValue(), sPerChange);
					}

					if (oColumns.get("CloseRate") != null)
					{
						table.setCell(rowIndex, ((Integer) oColumns.get("CloseRate")).intValue(), String.valueOf(NumFormat1.format(touchLineInfo.iCloseRate)));
					}

				}
				else if (touchLineInfo.iCloseRate > -2147483648)
				{
					// if NetChg field is null
					if (oColumns.get("%Change") != null && isNumber(touchLineInfo.iLTRate) && isNumber(touchLineInfo.iCloseRate) && touchLineInfo.iCloseRate > -2147483648 && touchLineInfo.iLTRate > -2147483648)
					{
						// Percentage from last traded against close, e.g. LT 105 and close 100
						// give 100*5/100 = 5.
						String sPerChange = String.valueOf(NumFormat.format(100 * (float) (touchLineInfo.iLTRate - touchLineInfo.iCloseRate) / (float) touchLineInfo.iCloseRate));

						// The colour follows the formatted text, so a tiny negative change that
						// rounds to zero still counts as up.
						if (Float.parseFloat(sPerChange) >= 0)
						{
							Vector oVec = (Vector) oRowForColor.get(rowIndex);
							oVec.setElementAt(cUp, 5);
							oRowForColor.setElementAt(oVec, rowIndex);
							oVec=null;
						}
						else if (Float.parseFloat(sPerChange) < 0)
						{
							Vector oVec = (Vector) oRowForColor.get(rowIndex);
							oVec.setElementAt(cDown, 5);
							oRowForColor.setElementAt(oVec, rowIndex);
							oVec=null;
						}

						table.setCell(rowIndex, ((Integer) oColumns.get("%Change")).intValue(), sPerChange);
					}
					if (oColumns.get("CloseRate") != null)
					{
						table.setCell(rowIndex, ((Integer) oColumns.get("CloseRate")).intValue(), String.valueOf(NumFormat1.format(touchLineInfo.iCloseRate)));
					}
				}
			}

			// Trend start here
			if (oColumns.get("Trend") != null && isNumber(touchLineInfo.iLTRate) && isNumber(touchLineInfo.iCloseRate) && touchLineInfo.iCloseRate > -2147483648 && touchLineInfo.iLTRate > -2147483648)
			{
				if (touchLineInfo.iLTRate > touchLineInfo.iCloseRate)
				{
					try
					{
						table.setCell(rowIndex, ((Integer) oColumns.get("Trend")).intValue(), "+");
					}
					catch (Exception e)
					{
					}
					Vector oVec = (Vector) oRowForColor.get(rowIndex);
					oVec.setElementAt(cUp, 7);
					oRowForColor.setElementAt(oVec, rowIndex);

					table.setRowForegroundColor(oRowForColor);
					oVec=null;

				}
				else if (touchLineInfo.iLTRate < touchLineInfo.iCloseRate)
				{
					try
					{
						table.setCell(rowIndex, ((Integer) oColumns.get("Trend")).intValue(), "-");
					}
					catch (Exception e)
					{
					}
					Vector oVec = (Vector) oRowForColor.get(rowIndex);
					oVec.setElementAt(cDown, 7);
					oRowForColor.setElementAt(oVec, rowIndex);

					table.setRowForegroundColor(oRowForColor);
					oVec=null;
				}
				else
				{
					Vector oVec = (Vector) oRowForColor.get(rowIndex);
					oVec.setElementAt(cUp, 7);
					oRowForColor.setElementAt(oVec, rowIndex);

					table.setRowForegroundColor(oRowForColor);
					oVec=null;

					table.setCell(rowIndex, ((Integer) oColumns.get("Trend")).intValue(), "=");
				}
				// Trend end here

			}

			if (oColumns.get("NetChange") != null && isNumber(touchLineInfo.iLTRate) && isNumber(touchLineInfo.iCloseRate) && touchLineInfo.iCloseRate > -2147483648 && touchLineInfo.iLTRate > -2147483648)
			{
				table.setCell(rowIndex, ((Integer) oColumns.get("NetChange")).intValue(), String.valueOf(NumFormat1.format(touchLineInfo.iLTRate - touchLineInfo.iCloseRate)));

			}

			if (oColumns.get("OpenRate") != null && touchLineInfo.iOpenRate > -2147483648)
			{
				table.setCell(rowIndex, ((Integer) oColumns.get("OpenRate")).intValue(), String.valueOf(NumFormat1.format(touchLineInfo.iOpenRate)));

			}

			if (oColumns.get("High") != null)
			{
				// A column index of -1 means the High column is present but hidden, so it is
				// skipped.
				if (((Integer) oColumns.get("High")).intValue() != -1)
				{
					if (touchLineInfo.iHiRate > -2147483648)
					{
						table.setCell(rowIndex, ((Integer) oColumns.get("High")).intValue(), String.valueOf(NumFormat1.format(touchLineInfo.iHiRate)));

					}
				}
			}

			if (oColumns.get("Low") != null)
			{
				if (touchLineInfo.iLoRate > -2147483648)
				{
					table.setCell(rowIndex, ((Integer) oColumns.get("Low")).intValue(), String.valueOf(NumFormat1.format(touchLineInfo.iLoRate)));

				}
			}
			if (oColumns.get("OpenInt") != null && touchLineInfo.iOpenInterest > 0)
			{
				if (bFlag==true)
				{
					// Integer division drops remainders, e.g. 250 with a lot of 100 shows 2.
					table.setCell(rowIndex, ((Integer) oColumns.get("OpenInt")).intValue(), String.valueOf(NumFormat.format(touchLineInfo.iOpenInterest / BoardLot)));
				}
				else
				{
					table.setCell(rowIndex, ((Integer) oColumns.get("OpenInt")).intValue(), String.valueOf(NumFormat.format(touchLineInfo.iOpenInterest)));
				}
			}

			if (oColumns.get("TotalBuyQuantity") != null)
			{
				// Totals arrive as text. Only the lot path parses them, so non-numeric text fails
				// only when bFlag is set.
				if (!touchLineInfo.iTotalBuyQuantity.equals(""))
				{
					if (bFlag==true)
					{
						table.setCell(rowIndex, ((Integer) oColumns.get("TotalBuyQuantity")).intValue(), new StringBuilder(String.valueOf(Integer.parseInt(touchLineInfo.iTotalBuyQuantity) / BoardLot)).toString());

					}
					else
					{
						table.setCell(rowIndex, ((Integer) oColumns.get("TotalBuyQuantity")).intValue(), touchLineInfo.iTotalBuyQuantity);

					}
				}
			}

			if (oColumns.get("TotalSellQuantity") != null)
			{
				if (!touchLineInfo.iTotalSellQuantity.equals(""))
				{
					if (bFlag==true)
					{
						table.setCell(rowIndex, ((Integer) oColumns.get("TotalSellQuantity")).intValue(), new StringBuilder(String.valueOf(Integer.parseInt(touchLineInfo.iTotalSellQuantity) / BoardLot)).toString());

					}
					else
					{
						table.setCell(rowIndex, ((Integer) oColumns.get("TotalSellQuantity")).intValue(), touchLineInfo.iTotalSellQuantity);

					}
				}
			}

		}
		catch (Exception e)
		{
		}

		
		// Runs even after a failure above, so colour slots changed before the failure still reach
		// the table.
		table.setRowForegroundColor(oRowForColor);
		
	}
	/**
	 * Swaps colours after a theme change. Only slots that still hold the old up or down colour
	 * object are replaced, because == compares identity, and other colours stay. Every row index
	 * below the table's row count must have an 8-entry Vector.
	 */
	public void setColorChanges()
	{
		int iTotalRows = table.getRowCount();
		
		for(int iIndex=0 ; iIndex < iTotalRows ; iIndex++)
		{
			Vector oVec = (Vector) oRowForColor.get(iIndex);
			for(int iInd=0 ;iInd < 8;iInd++)
			{
				if((Color)oVec.get(iInd) == cPrevUp)
				{
					oVec.setElementAt(cUp, iInd);
				}
				else if((Color)oVec.get(iInd) == cPrevDown)
				{
					oVec.setElementAt(cDown, iInd);
				}
			}
			
			oRowForColor.setElementAt(oVec, iIndex); 
		}
		table.setRowForegroundColor(oRowForColor);
	    
		// Resets every row to the base colours, after which per-cell colours come only from the
		// vectors pushed above.
		for(int iIndex=0 ; iIndex < iTotalRows ; iIndex++)
		{
			table.setRowBackground(iIndex, cNSE);
			
			table.setRowForeground(iIndex, cUnchanged);
			
		}
		
		jbFont.setBackground(cNSE);
		
		jbFont.setForeground(cUnchanged);
		
		
		// Reapplies the previous selection, since the loop above recoloured the selected row too.
		tableDefaultSelect(iPrevRow);
	}
	
	 /**
	  * Converts the double to text and parses it as float. Every double's text parses, including
	  * NaN and Infinity, so this returns true for any argument.
	  */
	 public boolean isNumber(double value)
		{
			 try
			 {
				 Float.valueOf(value+"");
				 return true;
			 }
			 catch(NumberFormatException e)
			 {
				 return false;
			 }
		}
}
