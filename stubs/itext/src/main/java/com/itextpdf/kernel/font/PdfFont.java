// Stand-in for the iText member called by prescriptionCenter (PrescriptionToPDFService); the HTML-to-PDF work is handed on to openhtmltopdf.
package com.itextpdf.kernel.font;

import com.itextpdf.io.font.FontProgram;

public class PdfFont {

    private final FontProgram fontProgram;
    private final String encoding;

    PdfFont(FontProgram fontProgram, String encoding) {
        this.fontProgram = fontProgram;
        this.encoding = encoding;
    }

    public FontProgram getFontProgram() {
        return fontProgram;
    }

    public String getEncoding() {
        return encoding;
    }
}
