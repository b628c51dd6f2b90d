// Stand-in for the iText member called by prescriptionCenter (PrescriptionToPDFService); the HTML-to-PDF work is handed on to openhtmltopdf.
package com.itextpdf.kernel.font;

import com.itextpdf.io.font.FontProgram;

public class PdfFontFactory {

    /**
     * A font by name and encoding. The stand-in embeds nothing: the renderer uses its own fonts.
     */
    public static PdfFont createFont(String fontProgram, String encoding, boolean embedded) {
        return new PdfFont(new FontProgram(fontProgram), encoding);
    }
}
