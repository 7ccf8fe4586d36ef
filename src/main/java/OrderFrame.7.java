import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.Serializable;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class OrderFrame extends JFrame implements Serializable {

    JLabel jlTotalQty;

    JComboBox jcOrderType = new JComboBox();// Order Type
    JComboBox jcValidity = new JComboBox();// Validity list
    JComboBox jcPCode = new JComboBox();// Product code list
    JTextField jtTotalQty = new JTextField(5);// Total Quantity
    JTextField jtPrice = new JTextField(6);// Price
    JTextField jtDiscQty = new JTextField(5);// Disclosed Quantity
    JTextField jtOption = new JTextField(3);
    JButton jbSubmit = new JButton("SUBMIT");// Submit button
    public QuoteApplet qApp;

    String sExch;
    /**
     * Lot size used to step quantities on commodity exchanges. While it is 0, Up and Down leave
     * the quantity unchanged there.
     */
    int iLotQty = 0;
    /**
     * Read by the price Up/Down keys as a decimal step. It must hold a number before those keys
     * are used.
     */
    String sTickSize = "NO_DATA";

    void marketDepth_actionPerformed(ActionEvent e) {
        qApp.PopMboMbpFrame(true);
    }


    /**
     * check_count is reset before SessionCheck so the check starts from zero. put_Order runs only
     * after the session check has been invoked.
     */
    public void Submit_Performed() {
        qApp.check_count = 0;
        qApp.SessionCheck();
        put_Order();
    }

    public void keyTyped(KeyEvent e) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            dispose();
        }
    }

    public void keyReleased(KeyEvent e) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    class key_adapter implements KeyListener {

        OrderFrame of;

        key_adapter(OrderFrame ofo) {
            of = ofo;
        }

        public void keyPressed(KeyEvent e) {

            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                // The button caption acts as a two-step state. While it reads "Confirm", Enter
                // places the order; otherwise Enter runs the first submit step.
                if (jbSubmit.getText().equals("Confirm")) {
                    Submit_Performed();
                } else {
                    Submit_actionPerformed();
                }
            } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                of.dispose();
            } else if (e.getKeyCode() == KeyEvent.VK_ADD || e.getKeyCode() == KeyEvent.VK_F1) {
                // The current frame is disposed before a new one opens. "+"/F1 opens a buy window
                // and "-"/F2 a sell window with true; K and L open the same windows with false.
                of.dispose();
                qApp.buyOrderWindow(true);
            } else if (e.getKeyCode() == KeyEvent.VK_SUBTRACT || e.getKeyCode() == KeyEvent.VK_F2) {
                of.dispose();
                qApp.sellOrderWindow(true);
            } else if (e.getKeyCode() == KeyEvent.VK_K) {
                of.dispose();
                qApp.buyOrderWindow(false);
            } else if (e.getKeyCode() == KeyEvent.VK_L) {
                of.dispose();
                qApp.sellOrderWindow(false);
            } else if (e.getKeyCode() == KeyEvent.VK_F3) {
                // F3 (order book) and F8 (trade book) open beside this frame without closing it.
                qApp.OrderBookWindow(sExch);
            } else if (e.getKeyCode() == KeyEvent.VK_F8) {
                qApp.tradeBookWindow(sExch);
            }

        }

        public void keyReleased(KeyEvent e) {
        }
        public void keyTyped(KeyEvent e) {
        }
    }

    class keyMrkt_adapter implements KeyListener {

        OrderFrame of;
        
        keyMrkt_adapter(OrderFrame ofo) {
            of = ofo;
        }

        public void keyPressed(KeyEvent e) {
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                qApp.PopMboMbpFrame(true);
            } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                of.dispose();
            } else if (e.getKeyCode() == KeyEvent.VK_ADD || e.getKeyCode() == KeyEvent.VK_F1) {
                of.dispose();
                qApp.buyOrderWindow(true);
            } else if (e.getKeyCode() == KeyEvent.VK_SUBTRACT || e.getKeyCode() == KeyEvent.VK_F2) {
                of.dispose();
                qApp.sellOrderWindow(true);
            } else if (e.getKeyCode() == KeyEvent.VK_K) {
                of.dispose();
                qApp.buyOrderWindow(false);
            } else if (e.getKeyCode() == KeyEvent.VK_L) {
                of.dispose();
                qApp.sellOrderWindow(false);
            } else if (e.getKeyCode() == KeyEvent.VK_F3) {
                qApp.OrderBookWindow(sExch);
            } else if (e.getKeyCode() == KeyEvent.VK_F8) {
                qApp.tradeBookWindow(sExch);
            }
        }

        public void keyReleased(KeyEvent e) {
        }

        public void keyTyped(KeyEvent e) {
        }
    }

    class GTD_adapter implements KeyListener {

        OrderFrame off;
        boolean bAlpha;
        String x = "";

        GTD_adapter(OrderFrame ofo) {
            off = ofo;
        }

        public void keyTyped(KeyEvent e) {
        }

        public void keyPressed(KeyEvent e) {
            // For GTD the date may contain minus signs, from the main keyboard or from the numpad
            // (109). GTDys accepts digits only. In both modes, Tab or Enter moves focus to
            // jtOption.
            if (jcValidity.getSelectedItem().toString().equals("GTD")) {
                if ((e.getKeyCode() > 47 && e.getKeyCode() < 58) || e.getKeyCode()
                        == KeyEvent.VK_MINUS || e.getKeyCode() == KeyEvent.VK_LEFT || e.getKeyCode()
                        == KeyEvent.VK_RIGHT || e.getKeyCode() == KeyEvent.VK_TAB || (e.getKeyCode()
                        > 95 && e.getKeyCode() < 106) || e.getKeyCode()
                        == 109 || e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode()
                        == KeyEvent.VK_DELETE || e.getKeyCode() == KeyEvent.VK_BACK_SPACE) {
                    if (e.getKeyCode() == KeyEvent.VK_TAB || e.getKeyCode() == KeyEvent.VK_ENTER) {
                        off.jtOption.requestFocus();
                    }
                } else {
                    // The snapshot flag is set here, but this adapter's keyReleased is empty, so
                    // nothing is restored.
                    if (!bAlpha) {
                        bAlpha = true;
                        x = ((JTextField) (e.getComponent())).getText();
                    }
                }

            } else if (jcValidity.getSelectedItem().toString().equals("GTDys")) {
                if ((e.getKeyCode() > 47 && e.getKeyCode() < 58) || e.getKeyCode()
                        == KeyEvent.VK_TAB || (e.getKeyCode() > 95 && e.getKeyCode()
                        < 106) || e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode()
                        == KeyEvent.VK_DELETE || e.getKeyCode() == KeyEvent.VK_BACK_SPACE || e.getKeyCode()
                        == KeyEvent.VK_LEFT || e.getKeyCode() == KeyEvent.VK_RIGHT) {
                    if (e.getKeyCode() == KeyEvent.VK_TAB || e.getKeyCode() == KeyEvent.VK_ENTER) {
                        off.jtOption.requestFocus();
                    }
                } else {
                    if (!bAlpha) {
                        bAlpha = true;
                        x = ((JTextField) (e.getComponent())).getText();
                    }
                }

            }

        }

        public void keyReleased(KeyEvent e) {
        }
    }

    class priceKey_adapter implements KeyListener {

        OrderFrame of;
        boolean bAlpha = false;
        String x = "";

        priceKey_adapter(OrderFrame ofo) {
            of = ofo;
        }

        public void keyPressed(KeyEvent e) {
            // This if is separate from the chain below. Enter is not among the excluded keys
            // there, so it also takes the disallowed-key branch, and on release the field is reset
            // to its text at press time.
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                of.jbSubmit.requestFocus();
                Submit_actionPerformed();

            }
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                of.dispose();
            } else if (e.getKeyCode() == KeyEvent.VK_UP) {
                // An empty field starts at one tick. sTickSize keeps its initial "NO_DATA" until
                // it is set, and parsing that throws NumberFormatException.
                if (jtPrice.getText().equals("") || jtPrice.getText().equals(null)) {
                    jtPrice.setText(Float.parseFloat(sTickSize) + "");
                } else {
                    // The sum is done in double and then narrowed to float for display, e.g. 100.0
                    // + 0.05 shows as "100.05". The Down branch has no lower bound, so the price
                    // can go below zero.
                    float p = (float) (Double.parseDouble(jtPrice.getText().trim()) + Double.parseDouble(sTickSize));
                    System.out.println("p------------>" + p);
                    jtPrice.setText(p + "");
                }
            } else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
                if (jtPrice.getText().equals("") || jtPrice.getText().equals(null)) {
                    jtPrice.setText(Float.parseFloat(sTickSize) + "");
                } else {
                    float p = (float) (Double.parseDouble(jtPrice.getText().trim()) - Double.parseDouble(
                            sTickSize));
                    System.out.println("p------------>" + p);
                    jtPrice.setText(p + "");
                }
            } else if (e.getKeyCode() == KeyEvent.VK_ADD || e.getKeyCode() == KeyEvent.VK_F1) {
                of.dispose();
                qApp.buyOrderWindow(true);
            } else if (e.getKeyCode() == KeyEvent.VK_SUBTRACT || e.getKeyCode() == KeyEvent.VK_F2) {
                of.dispose();
                qApp.sellOrderWindow(true);
            } else if (e.getKeyCode() == KeyEvent.VK_K) {
                of.dispose();
                qApp.buyOrderWindow(false);
            } else if (e.getKeyCode() == KeyEvent.VK_L) {
                of.dispose();
                qApp.sellOrderWindow(false);
            } else if (e.getKeyCode() == KeyEvent.VK_F3) {
                qApp.OrderBookWindow(sExch);
            } else if (e.getKeyCode() == KeyEvent.VK_F8) {
                qApp.tradeBookWindow(sExch);
            } else if ((e.getKeyCode() > 57 && e.getKeyCode() < 96) && e.getKeyCode()
                    != KeyEvent.VK_BACK_SPACE && e.getKeyCode() != 110 && e.getKeyCode()
                    != KeyEvent.VK_PERIOD && e.getKeyCode() != KeyEvent.VK_LEFT || (e.getKeyCode()
                    < 48 && e.getKeyCode() != KeyEvent.VK_BACK_SPACE && e.getKeyCode()
                    != 110 && e.getKeyCode() != KeyEvent.VK_PERIOD && e.getKeyCode()
                    != KeyEvent.VK_LEFT) || (e.getKeyCode() > 105 && e.getKeyCode()
                    != KeyEvent.VK_BACK_SPACE && e.getKeyCode() != KeyEvent.VK_DELETE && e.getKeyCode()
                    != 110 && e.getKeyCode() != KeyEvent.VK_PERIOD)) {
                
                // The first disallowed key captures the text before the character lands, and
                // keyReleased writes it back, so the character is undone. Allowed keys here are
                // digits 48-57, numpad digits 96-105, VK_DECIMAL (110), period, backspace, delete
                // and left arrow.
                if (!bAlpha) {
                    bAlpha = true;
                    x = ((JTextField) (e.getComponent())).getText();
                }
            } else {
                
                // With Shift held, the text is re-captured on every press so that keyReleased can
                // restore it. This blocks shifted symbols typed with the digit keys.
                if (e.isShiftDown()) {
                    x = ((JTextField) (e.getComponent())).getText();
                } else {
                    bAlpha = false;
                }
            }

            if (e.isShiftDown() && e.getKeyCode() == KeyEvent.VK_HOME) {
                jtPrice.selectAll();
                bAlpha = false;
            }
        }

        /**
         * Restores the snapshot taken in keyPressed. Clearing bAlpha ends the undo cycle, so the
         * next disallowed key takes a fresh snapshot.
         */
        public void keyReleased(KeyEvent e) {
            
            if (bAlpha) {
                ((JTextField) (e.getComponent())).setText(x);
                bAlpha = false;
            }

        }

        public void keyTyped(KeyEvent e) {
        }
    }

    class totalQtyKey_adapter implements KeyListener {

        OrderFrame of;
        String x = "";
        boolean bAlphaf = false;

        totalQtyKey_adapter(OrderFrame ofo) {
            of = ofo;
        }

        public void keyPressed(KeyEvent e) {
            boolean bFlag = false;
            String sData = "";
            // FlagLots is read as comma-separated "segment|unit" entries, and split with -1 keeps
            // empty entries, which are skipped. For each segment that matches the current
            // exchange, bFlag becomes true unless the unit is "Weights", and the last matching
            // entry wins. An entry that names one of these segments must have a second field, or
            // SplitResult[1] throws.
            String[] mySplitResult = qApp.FlagLots.split("\\,", -1);
            
            for (String s : mySplitResult) {
                sData = s;
                if (!sData.equals("")) {
                String[] SplitResult = sData.split("\\|", -1);
                    if (SplitResult[0].equals("ncx_fo") && (sExch.equalsIgnoreCase("NCDEX") || sExch.equalsIgnoreCase("MCX"))) {
                        if (!SplitResult[1].equals("Weights")) {
                            bFlag = true;
                        } else {
                            bFlag = false;
                        }
                    }
                    if (SplitResult[0].equals("mcx_fo") && (sExch.equalsIgnoreCase("MCX") || sExch.equalsIgnoreCase("MCX"))) {
                        if (!SplitResult[1].equals("Weights")) {
                            bFlag = true;
                        } else {
                            bFlag = false;
                        }
                    }
                    if (SplitResult[0].equals("dgx_fo") && (sExch.equalsIgnoreCase("DGCX") || sExch.equalsIgnoreCase("DGCX"))) {
                        if (!SplitResult[1].equals("Weights")) {
                            bFlag = true;
                        } else {
                            bFlag = false;
                        }
                    }
                    if (SplitResult[0].equals("nmc_fo") && (sExch.equalsIgnoreCase("NMCE") || sExch.equalsIgnoreCase("NMCE"))) {
                        if (!SplitResult[1].equals("Weights")) {
                            bFlag = true;
                        } else {
                            bFlag = false;
                        }
                    }
                    if (SplitResult[0].equals("icx_fo") && (sExch.equalsIgnoreCase("ICEX") || sExch.equalsIgnoreCase("ICEX"))) {
                        if (!SplitResult[1].equals("Weights")) {
                            bFlag = true;
                        } else {
                            bFlag = false;
                        }
                    }
                }
            }

            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                of.jbSubmit.requestFocus();
                Submit_actionPerformed();

            } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                // The frame is disposed first, then focus is requested on jlTotalQty.
                of.dispose();
                jlTotalQty.requestFocusInWindow();
            } else if (e.getKeyCode() == KeyEvent.VK_UP) {
                String s = "";
                // For these exchanges, Up steps by 1 when bFlag is set and by iLotQty otherwise,
                // so with iLotQty 100, "300" becomes "400". Other exchanges always step by 1.
                // Empty or non-numeric text makes parseInt throw.
                if (sExch.equals("NCDEX") || sExch.equals("MCX") || sExch.equals("DGCX") || sExch.equals("NMCE") || sExch.equals("ICEX")) {
                   
                    if (bFlag) {
                        s = (Integer.parseInt(jtTotalQty.getText().trim()) + 1) + "";
                    } else {
                        s = (Integer.parseInt(jtTotalQty.getText().trim()) + iLotQty) + "";
                    }
                } else {
                    s = (Integer.parseInt(jtTotalQty.getText().trim()) + 1) + "";
                }
                jtTotalQty.setText(s);

            } else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
                String s = jtTotalQty.getText().trim();
                if (sExch.equals("NCDEX") || sExch.equals("MCX") || sExch.equals("DGCX") || sExch.equals("NMCE") || sExch.equals("ICEX")) {
                    // Down only steps when the current value is above zero. The test is on the
                    // value before subtracting.
                    if (bFlag) {
                        if (Integer.parseInt(jtTotalQty.getText().trim()) > 0) {
                            s = (Integer.parseInt(jtTotalQty.getText().trim()) - 1) + "";
                        }
                    } else {
                        if (Integer.parseInt(jtTotalQty.getText().trim()) > 0) {
                            s = (Integer.parseInt(jtTotalQty.getText().trim()) - iLotQty) + "";
                        }
                    }
                } else {
                    if (Integer.parseInt(jtTotalQty.getText().trim()) > 0) {
                        s = (Integer.parseInt(jtTotalQty.getText().trim()) - 1) + "";
                    }
                }
                jtTotalQty.setText(s);

            } else if (e.getKeyCode() == KeyEvent.VK_ADD || e.getKeyCode() == KeyEvent.VK_F1) {
                of.dispose();
                qApp.buyOrderWindow(true);
            } else if (e.getKeyCode() == KeyEvent.VK_SUBTRACT || e.getKeyCode() == KeyEvent.VK_F2) {
                of.dispose();
                qApp.sellOrderWindow(true);
            } else if (e.getKeyCode() == KeyEvent.VK_K) {
                of.dispose();
                qApp.buyOrderWindow(false);
            } else if (e.getKeyCode() == KeyEvent.VK_L) {
                of.dispose();
                qApp.sellOrderWindow(false);
            } else if (e.getKeyCode() == KeyEvent.VK_F3) {
                qApp.OrderBookWindow(sExch);
            } else if (e.getKeyCode() == KeyEvent.VK_F8) {
                qApp.tradeBookWindow(sExch);
            } else if ((e.getKeyCode() > 57 && e.getKeyCode() < 96) && e.getKeyCode() != KeyEvent.VK_BACK_SPACE && e.getKeyCode()
                    != KeyEvent.VK_LEFT || (e.getKeyCode() < 48 && e.getKeyCode() != KeyEvent.VK_BACK_SPACE && e.getKeyCode()
                    != KeyEvent.VK_LEFT) || (e.getKeyCode() > 105 && e.getKeyCode() != KeyEvent.VK_BACK_SPACE && e.getKeyCode()
                    != KeyEvent.VK_DELETE)) {
           
                // Same undo scheme as the price field, but without the decimal point, since a
                // quantity is integral.
                if (!bAlphaf) {
                    bAlphaf = true;
                    x = ((JTextField) (e.getComponent())).getText();
                }
            } else {
                
                if (e.isShiftDown()) {
                    x = ((JTextField) (e.getComponent())).getText();
                } else {
                    bAlphaf = false;
                }

            }
            if (e.isShiftDown() && e.getKeyCode() == KeyEvent.VK_HOME) {
                jtTotalQty.selectAll();
                bAlphaf = false;
            }


        }

        public void keyReleased(KeyEvent e) {
          
            if (bAlphaf) {
                ((JTextField) (e.getComponent())).setText(x);
                bAlphaf = false;
            }
            // Any release with Shift down restores x, not only after a disallowed key. A
            // Shift+digit therefore leaves the field unchanged.
            if (e.isShiftDown()) {
                ((JTextField) (e.getComponent())).setText(x);
                bAlphaf = false;
            }

        }

        public void keyTyped(KeyEvent e) {
        }
    }

    class DiscQty_adapter implements KeyListener {

        OrderFrame of;
        boolean bAlpha = false;
        String x = "";

        DiscQty_adapter(OrderFrame ofo) {
            of = ofo;
        }

        public void keyPressed(KeyEvent e) {
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                of.dispose();
            } else if (e.getKeyCode() == KeyEvent.VK_ADD || e.getKeyCode() == KeyEvent.VK_F1) {
                of.dispose();
                qApp.buyOrderWindow(true);
            } else if (e.getKeyCode() == KeyEvent.VK_SUBTRACT || e.getKeyCode() == KeyEvent.VK_F2) {
                of.dispose();
                qApp.sellOrderWindow(true);
            } else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                // Enter submits only when no combo drop-down is open. This way Enter used to pick
                // an item from a list does not also send the order.
                if (!(jcOrderType.isPopupVisible() || jcValidity.isPopupVisible()
                        || jcPCode.isPopupVisible())) {
                    of.jbSubmit.requestFocus();
                    Submit_actionPerformed();


                }

            } else if (e.getKeyCode() == KeyEvent.VK_F3) {
                qApp.OrderBookWindow(sExch);
            } else if (e.getKeyCode() == KeyEvent.VK_F8) {
                qApp.tradeBookWindow(sExch);
            } else if (e.getKeyCode() == KeyEvent.VK_SPACE) {
                // space is ignored
            } else if ((e.getKeyCode() > 57 && e.getKeyCode() < 96) && e.getKeyCode()
                    != KeyEvent.VK_BACK_SPACE && e.getKeyCode() != KeyEvent.VK_LEFT || (e.getKeyCode()
                    < 48 && e.getKeyCode() != KeyEvent.VK_BACK_SPACE && e.getKeyCode()
                    != KeyEvent.VK_LEFT) || (e.getKeyCode() > 105 && e.getKeyCode()
                    != KeyEvent.VK_BACK_SPACE && e.getKeyCode() != KeyEvent.VK_DELETE)) {

                if (!bAlpha) {
                    bAlpha = true;
                    x = ((JTextField) (e.getComponent())).getText();
                }
            } else {                
                if (e.isShiftDown()) {
                    x = ((JTextField) (e.getComponent())).getText();
                } else {
                    bAlpha = false;
                }
            }
            if (e.isShiftDown() && e.getKeyCode() == KeyEvent.VK_HOME) {
                jtDiscQty.selectAll();
                bAlpha = false;
            }

            boolean b;
            Toolkit tool = Toolkit.getDefaultToolkit();

            // getLockingKeyState throws UnsupportedOperationException on platforms that cannot
            // report lock keys. In that case Num Lock is treated as off.
            try {
                b = tool.getLockingKeyState(KeyEvent.VK_NUM_LOCK);
            } catch (Exception ex) {
                b = false; // treat as off if the state cannot be determined
            }

            // For NSE and BSE only, C, Page Down, or numpad 3 with Num Lock off selects the "CNC"
            // product code.
            if ((e.getKeyCode() == KeyEvent.VK_C || (e.getKeyCode() == KeyEvent.VK_NUMPAD3 && !b) || e.getKeyCode() == KeyEvent.VK_PAGE_DOWN) && (sExch.equals("NSE") || sExch.equals("BSE"))) {
                jcPCode.setSelectedItem("CNC");
            }
        }

        public void keyReleased(KeyEvent e) {
            
            if (bAlpha) {
                ((JTextField) (e.getComponent())).setText(x);
                bAlpha = false;
            }
            if (e.isShiftDown()) {
                ((JTextField) (e.getComponent())).setText(x);
                bAlpha = false;
            }
        }

        public void keyTyped(KeyEvent e) {
        }
    }
}
