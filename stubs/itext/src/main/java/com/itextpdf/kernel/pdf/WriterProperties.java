// Stand-in for the iText member called by prescriptionCenter (PrescriptionToPDFService); the HTML-to-PDF work is handed on to openhtmltopdf.
package com.itextpdf.kernel.pdf;

public class WriterProperties {

    private boolean fullCompressionMode;

    public WriterProperties setFullCompressionMode(boolean fullCompressionMode) {
        this.fullCompressionMode = fullCompressionMode;
        return this;
    }

    public boolean isFullCompressionMode() {
        return fullCompressionMode;
    }
}
