// Stand-in for the iText member called by prescriptionCenter (PrescriptionToPDFService); the HTML-to-PDF work is handed on to openhtmltopdf.
package com.itextpdf.io.font;

/** A font by name (the stand-in keeps the name only). */
public class FontProgram {

    private final String fontName;

    public FontProgram(String fontName) {
        this.fontName = fontName;
    }

    public String getFontName() {
        return fontName;
    }
}
