// Stand-in for the iText member called by prescriptionCenter (PrescriptionToPDFService); the HTML-to-PDF work is handed on to openhtmltopdf.
package com.itextpdf.layout.font;

import com.itextpdf.io.font.FontProgram;

import java.util.ArrayList;
import java.util.List;

/** The fonts offered to the HTML renderer. */
public class FontProvider {

    private final List<FontProgram> fonts = new ArrayList<>();

    public boolean addFont(FontProgram fontProgram, String encoding) {
        return fonts.add(fontProgram);
    }

    public List<FontProgram> getFonts() {
        return fonts;
    }
}
