import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.Serializable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.SoftBevelBorder;

/**
 * Order entry window for one quote row. aObj carries that row's values by position, and sType "B"
 * selects the buy layout; any other value gives the sell layout.
 */
public class OrderFrame extends JFrame implements Serializable {
	Object[] aObj;
	JLabel jlOrderType = new JLabel("Order Type");
	JLabel jlSeries = new JLabel(" Series ");
	JLabel jlScripName = new JLabel("Scrip Name");
	JLabel jlTotalQty;

	JLabel jlPrice;
	JLabel jlDiscQty;
	JLabel jlValidity = new JLabel(" Validity ");
	JLabel jlPCode = new JLabel(" PCode ");
	JLabel jlTriggerPrice = new JLabel("Trigger");
	JLabel jlInstrument;
	JLabel jlExpiryDate;
	JLabel jlOption;
	JLabel jlStrikePrice;
	JLabel jlValidtill = new JLabel("Days/Date");
	JLabel jlCal = new JLabel("Cal");

	JLabel jCOprice = new JLabel("CO Price Range");
	JLabel jCOPer = new JLabel("          CO Percentage");

	JComboBox jcOrderType = new JComboBox();
	JComboBox jcValidity = new JComboBox();
	JComboBox jcPCode = new JComboBox();
	JTextField jtSeries = new JTextField(3);
	JTextField jtScripName = new JTextField(9);
	JTextField jtTotalQty = new JTextField(5);
	JTextField jtPrice = new JTextField(6);
	JTextField jtDiscQty = new JTextField(5);
	JTextField jtTriggerPrice = new JTextField(5);
	JTextField jtExpiryDate;
	JTextField jtOption = new JTextField(3);
	JTextField jtCoPrice;
	JTextField jtCoPer = new JTextField(6);

	JTextField jtGTD = new JTextField();

	JPanel jPSeries = new JPanel();
	JPanel jPScripName = new JPanel();
	JPanel jpQty = new JPanel();
	JPanel jPOrderType = new JPanel();
	JPanel jPPCode = new JPanel();
	JPanel jPTradeType = new JPanel();

	JPanel jPValidity = new JPanel();
	JPanel jPDates = new JPanel();
	JPanel jPCbut = new JPanel();
	JPanel jPPrice = new JPanel();
	JPanel jPDiscQty = new JPanel();
	JPanel jPTrigerPrice = new JPanel();
	JPanel jPButton = new JPanel();
	JPanel jPExpiry = new JPanel();
	JPanel jPOption = new JPanel();
	JPanel jPCoPrice = new JPanel();
	JPanel jPCoPer = new JPanel();
	JButton jbMrktDepth = new JButton("MkDpt");
	JButton jbSubmit = new JButton("SUBMIT");
	JButton jbCalendar = new JButton();
	GridLayout gridLayout = new GridLayout(2, 1);
	JPanel centerPanel = new JPanel();

	Color cButtonSell;
	Color cButtonBuy;
	Color cBackground;
	String sType;
	String sTouchlineInfo=null;
	String sDefProd = "";

	public QuoteApplet qApp;
	String sExch;
	String sTradeSymbol;
	/**
	 * "NO_DATA" in both range fields means no circuit price range is in force. jbInit puts it back
	 * unless the CKTLIMIT parameter is exactly "YES".
	 */
	String lowPriceRange = "NO_DATA";
	String highPriceRange = "NO_DATA";

	java.awt.Font place_font;
	java.awt.Font place_label_font;

	/**
	 * Builds and wires the whole form. aObj, qApp, sType and cBackground must already be set,
	 * because they are read here without null checks.
	 */
	void jbInit() {

		this.setResizable(false);
		getContentPane().add(centerPanel);
		centerPanel.setLayout(gridLayout);
		// Index 0 of the row must be a String naming the exchange. It drives every
		// exchange-specific branch below.
		sExch = (String) aObj[0];
		sTradeSymbol = aObj[3].toString();
		Vector<Integer> temp1 = new Vector<Integer>();
		Vector<Integer> temp2 = new Vector<Integer>();
		// Button colours arrive as "r|g|b", e.g. "0|128|255". Each needs at least three integer
		// parts in 0-255. Otherwise parseInt, get(2) or the Color constructor throws and the frame
		// is never built.
		String temp3[] = qApp.ColorBuyButton.split("\\|");
		String temp4[] = qApp.ColorSellButton.split("\\|");
	
		for (int i = 0; i < temp3.length; i++) {
			temp1.add(Integer.parseInt(temp3[i]));
		}
		for (int i = 0; i < temp4.length; i++) {
			temp2.add(Integer.parseInt(temp4[i]));
		}

		cButtonSell = new Color(temp2.get(0), temp2.get(1), temp2.get(2));
		cButtonBuy = new Color(temp1.get(0), temp1.get(1), temp1.get(2));
		if (sExch.equalsIgnoreCase("NSE") || sExch.equalsIgnoreCase("BSE")) {
			jtCoPrice = new JTextField();
		} else {
			jtCoPrice = new JTextField();
		}
		boolean bFlag = false;
		// The limit -1 keeps empty entries, which are skipped below. Each entry reads
		// "segment|mode". When the segment matches this exchange, a mode of "Weights" clears the
		// flag and any other mode sets it. There is no break, so the last matching entry wins. For
		// example, "mcx_fo|Lots,mcx_fo|Weights" on MCX leaves the flag false. A matching segment
		// with no "|" throws at index 1.
		String mySplitResult[] = qApp.FlagLots.split("\\,", -1);
		for (int i = 0; i < mySplitResult.length; i++) {
			if (!mySplitResult[i].equals("")) {
				String SplitResult[] = mySplitResult[i].split("\\|", -1);
				if (SplitResult[0].equals("ncx_fo")
						&& sExch.equalsIgnoreCase("NCDEX")) {
					if (SplitResult[1].equals("Weights")) {
						bFlag = false;
					} else {
						bFlag = true;
					}
				}
				if (SplitResult[0].equals("mcx_fo")
						&& sExch.equalsIgnoreCase("MCX")) {
					if (SplitResult[1].equals("Weights")) {
						bFlag = false;
					} else {
						bFlag = true;
					}
				}
				if (SplitResult[0].equals("dgx_fo")
						&& sExch.equalsIgnoreCase("DGCX")) {
					if (SplitResult[1].equals("Weights")) {
						bFlag = false;
					} else {
						bFlag = true;
					}
				}
				if (SplitResult[0].equals("nmc_fo")
						&& sExch.equalsIgnoreCase("NMCE")) {
					if (SplitResult[1].equals("Weights")) {
						bFlag = false;
					} else {
						bFlag = true;
					}
				}
				if (SplitResult[0].equals("icx_fo")
						&& sExch.equalsIgnoreCase("ICEX")) {
					if (SplitResult[1].equals("Weights")) {
						bFlag = false;
					} else {
						bFlag = true;
					}
				}
			}
		}
		// Only MCX and NCDEX show units in the labels, taken from the row. The sell layout reads
		// each index one higher than the buy layout: quantity 19 instead of 18, and price 21+20
		// instead of 20+19.
		if (sExch.equalsIgnoreCase("MCX") || sExch.equalsIgnoreCase("NCDEX")) {
			if (sType.equalsIgnoreCase("B")) {
				jlTotalQty = bFlag ? new JLabel("Lot(" + aObj[18].toString()
						+ ")") : new JLabel("Qty(" + aObj[18].toString() + ")");
				jlPrice = new JLabel("Price(" + aObj[20].toString()
						+ aObj[19].toString() + ")");
			} else {
				jlPrice = new JLabel("Price(" + aObj[21].toString()
						+ aObj[20].toString() + ")");
				jlTotalQty = bFlag ? new JLabel("Lot(" + aObj[19].toString()
						+ ")") : new JLabel("Qty(" + aObj[19].toString() + ")");
			}
		} else {
			jlPrice = new JLabel("Price");
			jlTotalQty = new JLabel("Qty");
		}
		// bFlag can only be set for the five commodity segments above. Every other exchange gets
		// "Disc Qty".
		jlDiscQty = bFlag ? new JLabel("Disc Lot") : new JLabel("Disc Qty");
		// Font style 1 is bold and 0 is plain. SoftBevelBorder(0) is a raised bevel.
		Font fButton = new Font("Verdana", 1, 11);
		place_font = new java.awt.Font("Verdana", 0, 11);
		place_label_font = new java.awt.Font("Verdana", 1, 10);
		SoftBevelBorder sbb = new SoftBevelBorder(0);
		jtCoPer.setVisible(false);
		jtCoPrice.setVisible(false);
		jCOPer.setVisible(false);
		jCOprice.setVisible(false);
		jtCoPer.setEditable(false);
		jtCoPrice.setEditable(false);
		jlInstrument = new JLabel("Instrmnt");
		jlExpiryDate = new JLabel("Expr Date");
		jlOption = new JLabel("Option");
		jlStrikePrice = new JLabel("Strike Prc");
		jtExpiryDate = new JTextField(7);
		jtExpiryDate.setEditable(false);
		jtExpiryDate.setCaretPosition(0);
		jlExpiryDate.setFont(place_label_font);
		jlInstrument.setFont(place_label_font);
		jtExpiryDate.setFont(place_font);
		jlOption.setFont(place_label_font);
		jlStrikePrice.setFont(place_label_font);
		jbSubmit.setFont(fButton);
		jbSubmit.setBorder(sbb);
		jbMrktDepth.setFont(fButton);
		jbMrktDepth.setBorder(sbb);
		jbCalendar.setFont(fButton);
		jbCalendar.setBorder(sbb);
		jPOrderType.setPreferredSize(new Dimension(67, 78));
		jPSeries.setPreferredSize(new Dimension(55, 78));
		jPScripName.setPreferredSize(new Dimension(110, 78));
		jpQty.setPreferredSize(new Dimension(70, 78));
		jPPCode.setPreferredSize(new Dimension(75, 78));
		jPTradeType.setPreferredSize(new Dimension(63, 78));
		jPValidity.setPreferredSize(new Dimension(63, 78));
		jPDates.setPreferredSize(new Dimension(90, 78));
		jPCbut.setPreferredSize(new Dimension(35, 78));
		jPPrice.setPreferredSize(new Dimension(75, 78));
		jPDiscQty.setPreferredSize(new Dimension(63, 78));
		jPTrigerPrice.setPreferredSize(new Dimension(65, 78));
		jPButton.setPreferredSize(new Dimension(63, 78));
		jPExpiry.setPreferredSize(new Dimension(85, 78));
		jPOption.setPreferredSize(new Dimension(50, 78));
		jPCoPrice.setPreferredSize(new Dimension(150, 78));
		jPCoPer.setPreferredSize(new Dimension(150, 78));
		jcOrderType.setPreferredSize(new Dimension(65, 25));
		jlOrderType.setPreferredSize(new Dimension(67, 25));
		jlSeries.setPreferredSize(new Dimension(45, 25));
		jtSeries.setPreferredSize(new Dimension(58, 25));
		jlOption.setPreferredSize(new Dimension(45, 25));
		jtOption.setPreferredSize(new Dimension(58, 25));
		jcPCode.setPreferredSize(new Dimension(74, 25));
		jlPCode.setPreferredSize(new Dimension(50, 25));
		jcValidity.setPreferredSize(new Dimension(63, 25));
		jlValidity.setPreferredSize(new Dimension(57, 25));
		jtTotalQty.setPreferredSize(new Dimension(58, 25));
		// The wider label widths make room for the unit suffix added above. DGCX also gets the
		// wider widths even though its text is plain "Qty"/"Price".
		if (sExch.equalsIgnoreCase("MCX") || sExch.equalsIgnoreCase("NCDEX")
				|| sExch.equalsIgnoreCase("DGCX")) {
			jlTotalQty.setPreferredSize(new Dimension(70, 25));
		} else {
			jlTotalQty.setPreferredSize(new Dimension(58, 25));
		}
		jtPrice.setPreferredSize(new Dimension(58, 25));
		if (sExch.equalsIgnoreCase("MCX") || sExch.equalsIgnoreCase("NCDEX")
				|| sExch.equalsIgnoreCase("DGCX")) {
			jlPrice.setPreferredSize(new Dimension(78, 25));
		} else {
			jlPrice.setPreferredSize(new Dimension(40, 25));
		}
		jtDiscQty.setPreferredSize(new Dimension(58, 25));
		jlDiscQty.setPreferredSize(new Dimension(58, 25));
		jtTriggerPrice.setPreferredSize(new Dimension(80, 25));
		jlTriggerPrice.setPreferredSize(new Dimension(50, 25));
		jlScripName.setPreferredSize(new Dimension(80, 25));
		jtScripName.setPreferredSize(new Dimension(110, 25));
		jlExpiryDate.setPreferredSize(new Dimension(58, 25));
		jtExpiryDate.setPreferredSize(new Dimension(110, 25));
		jlValidtill.setPreferredSize(new Dimension(70, 25));
		jtGTD.setPreferredSize(new Dimension(90, 25));
		jlInstrument.setPreferredSize(new Dimension(58, 25));
		jlOption.setPreferredSize(new Dimension(40, 25));
		jlStrikePrice.setPreferredSize(new Dimension(58, 25));
		jlCal.setPreferredSize(new Dimension(25, 25));
		jlCal.setFont(place_label_font);
		jCOprice.setPreferredSize(new Dimension(150, 25));
		jtCoPrice.setPreferredSize(new Dimension(150, 25));
		jCOPer.setPreferredSize(new Dimension(150, 25));
		jtCoPer.setPreferredSize(new Dimension(150, 25));
		jlScripName.setFont(place_label_font);
		jtScripName.setFont(place_font);
		jcOrderType.setFont(place_font);
		jlOrderType.setFont(place_label_font);
		jlSeries.setFont(place_label_font);
		jtSeries.setFont(place_font);
		jcPCode.setFont(place_font);
		jlPCode.setFont(place_label_font);
		jcValidity.setFont(place_font);
		jlValidity.setFont(place_label_font);
		jtTotalQty.setFont(place_font);
		jlTotalQty.setFont(place_label_font);
		jtPrice.setFont(place_font);
		jlPrice.setFont(place_label_font);
		jtDiscQty.setFont(place_font);
		jlDiscQty.setFont(place_label_font);
		jtTriggerPrice.setFont(place_font);
		jlTriggerPrice.setFont(place_label_font);
		jtExpiryDate.setFont(place_font);
		jlExpiryDate.setFont(place_label_font);
		jlValidtill.setFont(place_label_font);
		jtGTD.setFont(place_font);
		jCOprice.setFont(place_label_font);
		jtCoPrice.setFont(place_font);
		jCOPer.setFont(place_label_font);
		jtCoPer.setFont(place_font);
		jbSubmit.setPreferredSize(new Dimension(60, 25));
		jbMrktDepth.setPreferredSize(new Dimension(59, 25));
		jbCalendar.setPreferredSize(new Dimension(23, 25));
		window_Setup(120);
		jcOrderType.setPopupVisible(false);
		jcValidity.setPopupVisible(false);
		jcPCode.setPopupVisible(false);
		jtSeries.setEditable(false);
		jtPrice.select(0, jtPrice.getText().trim().length());
		jtPrice.setSelectedTextColor(Color.GRAY);
		jtCoPrice.select(0, jtCoPrice.getText().trim().length());
		jtCoPrice.setSelectedTextColor(Color.GRAY);
		jtGTD.setEnabled(false);
		jbCalendar.setEnabled(false);
		jbMrktDepth.addKeyListener(new keyMrkt_adapter(this));
		jbSubmit.addKeyListener(new key_adapter(this));
		jtTotalQty.addKeyListener(new totalQtyKey_adapter(this));
		jtPrice.addKeyListener(new priceKey_adapter(this));
		jbCalendar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ex) {
				jbCalendar_actionPerformed();
			}
		});
		jtPrice.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent fe) {
				jtPrice_focusGained(fe);
			}
		});
		jtTotalQty.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent fe) {
				jtTotal_focusGained(fe);
			}
		});
		jtDiscQty.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent fe) {
				jtDiscQty_focusGained(fe);
			}
		});
		jtTotalQty.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent fe) {
				jtTotal_focusGained(fe);
			}
		});
		jtTriggerPrice.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent fe) {
				jtTriggerPrice_focusGained(fe);
			}
		});
		jcValidity.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ex) {
				jcValidity_ActionPerformed();
			}
		});
		jcPCode.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ex) {
				jcPCode_ActionPerformed();
			}
		});
		jtTriggerPrice.addKeyListener(new Trigger_adapter(this));
		jcValidity.addKeyListener(new Qtykey_adapter(this));
		jcPCode.addKeyListener(new Pcode_adapetr(this));
		jtDiscQty.addKeyListener(new DiscQty_adapter(this));
		jbCalendar.addKeyListener(new CalKey_adapter(this));
		jbCalendar.setText("C");
		jbSubmit.setFocusPainted(true);
		jbMrktDepth.setFocusPainted(true);
		sDefProd = this.qApp.getParameter("DefaultProd");
		// Defaults to "NO" when the parameter is absent or reading it throws. This leaves circuit
		// limits off.
		String sCktLimt = "NO";
		try {
			sCktLimt = this.qApp.getParameter("CKTLIMIT").toString().trim();
		} catch (Exception e1) {

		}
		getCktLimit();
		if (sType.equalsIgnoreCase("B")) {
			setValues(120, false);
			// The CO value comes from index 16 of the row on the buy side and index 17 on the sell
			// side.
			setCO((String) aObj[16]);
		} else {
			setValues(120, false);
			setCO((String) aObj[17]);
		}
		// This runs after getCktLimit and setValues. Unless the parameter is exactly "YES"
		// (case-sensitive), any range loaded there is overwritten.
		if (!sCktLimt.trim().equals("YES")) {
			highPriceRange = "NO_DATA";
			lowPriceRange = "NO_DATA";
		}
		// Moving focus off the button turns "Confirm" back into "SUBMIT". A pending confirmation
		// therefore never survives focus leaving the button.
		jbSubmit.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent fe) {
			}

			public void focusLost(FocusEvent fe) {
				jbSubmit.setText("SUBMIT");
			}
		});
		// Each order type fixes which price fields may be edited. Market and SL-M force the price
		// to "0" and disable it. Limit and SL-L restore the touchline price. The trigger field is
		// enabled only for the two SL types, and is cleared when Market or Limit is chosen. The
		// match is on trimmed, case-sensitive text, so any other item changes nothing.
		jcOrderType.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (((String) jcOrderType.getSelectedItem()).trim().equals("Market")) {
					jtTriggerPrice.setText("");
					jtTriggerPrice.setEnabled(false);
					jtPrice.setText("0");
					jtPrice.setEnabled(false);
					if (sExch.equals("BSE")) {
						String sPrc = "";
						if (sType.equals("B")) {
							sPrc = (float) (Double
									.parseDouble((String) aObj[4]) * 1.05)
									+ "";
						} else {
							sPrc = (float) (Double
									.parseDouble((String) aObj[4]) * .95)
									+ "";
						}

					} else {
						jtPrice.setText("0");
					}
					jtPrice.setEnabled(false);
				} else if (((String) jcOrderType.getSelectedItem()).trim().equals(
						"Limit")) {
					jtTriggerPrice.setText("");
					jtTriggerPrice.setEnabled(false);
					jtPrice.setText(sTouchlineInfo);
					jtPrice.setEnabled(true);
				} else if (((String) jcOrderType.getSelectedItem()).trim().equals(
						"SL-L")) {
					jtTriggerPrice.setEnabled(true);
					jtPrice.setText(sTouchlineInfo);
					jtPrice.setEnabled(true);
				} else if (((String) jcOrderType.getSelectedItem()).trim().equals(
						"SL-M")) {
					jtTriggerPrice.setEnabled(true);
					jtPrice.setText("0");
					jtPrice.setEnabled(false);
				}
			}
		});
		jcValidity.setBackground(Color.WHITE);
		jcPCode.setBackground(Color.WHITE);
		jtScripName.setEditable(false);
		jtTriggerPrice.setEnabled(false);
		centerPanel.setBorder(BorderFactory.createEtchedBorder());
		jPSeries.setBackground(cBackground);
		jPScripName.setBackground(cBackground);
		jPPCode.setBackground(cBackground);
		jPValidity.setBackground(cBackground);
		jPDiscQty.setBackground(cBackground);
		jPPrice.setBackground(cBackground);
		jpQty.setBackground(cBackground);
		jPTrigerPrice.setBackground(cBackground);
		jPTradeType.setBackground(cBackground);
		jPOrderType.setBackground(cBackground);
		jPExpiry.setBackground(cBackground);
		jPDates.setBackground(cBackground);
		jPButton.setBackground(cBackground);
		jPOption.setBackground(cBackground);
		jPCbut.setBackground(cBackground);
		jPCoPrice.setBackground(cBackground);
		jPCoPer.setBackground(cBackground);
		centerPanel.setBackground(cBackground);
		// This is a two-step submit keyed on the button text. "SUBMIT" runs the first step and
		// "Confirm" places the order. Any other text does nothing.
		jbSubmit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (jbSubmit.getText().equals("SUBMIT")) {

					Submit_actionPerformed();
				} else if (jbSubmit.getText().equals("Confirm")) {
					Submit_Performed();

				}
			}
		});

		jbMrktDepth.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				marketDepth_actionPerformed(e);
			}
		});

	}

	/**
	 * Lets the Enter key on the calendar button do the same as clicking it.
	 */
	class CalKey_adapter implements KeyListener {
		ModifyOrderFrame of;

		CalKey_adapter(OrderFrame modifyorderframe) {

		}

		public void keyTyped(KeyEvent e) {
		}

		public void keyPressed(KeyEvent e) {
			// 10 is KeyEvent.VK_ENTER.
			if (e.getKeyCode() == 10) {
				jbCalendar_actionPerformed();
			}
		}

		public void keyReleased(KeyEvent e) {
		}
	}

}
