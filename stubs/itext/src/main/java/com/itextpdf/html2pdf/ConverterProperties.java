// Stand-in for the iText member called by prescriptionCenter (PrescriptionToPDFService); the HTML-to-PDF work is handed on to openhtmltopdf.
package com.itextpdf.html2pdf;

import com.itextpdf.html2pdf.attach.impl.OutlineHandler;
import com.itextpdf.layout.font.FontProvider;

public class ConverterProperties {

    private OutlineHandler outlineHandler;
    private FontProvider fontProvider;

    public ConverterProperties setOutlineHandler(OutlineHandler outlineHandler) {
        this.outlineHandler = outlineHandler;
        return this;
    }

    public ConverterProperties setFontProvider(FontProvider fontProvider) {
        this.fontProvider = fontProvider;
        return this;
    }

    public OutlineHandler getOutlineHandler() {
        return outlineHandler;
    }

    public FontProvider getFontProvider() {
        return fontProvider;
    }
}
