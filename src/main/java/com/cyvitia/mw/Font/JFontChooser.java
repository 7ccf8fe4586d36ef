package com.cyvitia.mw.Font;

import java.awt.Font;

import org.drjekyll.fontchooser.FontChooser;

/**
 * Font panel of the font dialog: family, style and size lists with a preview, starting at the
 * given font; getFont() is the font the user chose.
 */
public class JFontChooser extends FontChooser {

    public JFontChooser(Font fInitial) {
        super(fInitial);
    }

    /** The chosen font; while the panel is still being built, the panel's own font. */
    public Font getFont() {
        // Until a selection model exists, the component's own font is returned instead of a
        // selection.
        return getSelectionModel() == null ? super.getFont() : getSelectedFont();
    }
}
