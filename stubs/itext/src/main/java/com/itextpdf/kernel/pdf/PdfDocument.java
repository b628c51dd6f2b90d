// Stand-in for the iText member called by prescriptionCenter (PrescriptionToPDFService); the HTML-to-PDF work is handed on to openhtmltopdf.
package com.itextpdf.kernel.pdf;

/** A PDF document to be written through its writer. */
public class PdfDocument {

    private final PdfWriter writer;

    public PdfDocument(PdfWriter writer) {
        this.writer = writer;
    }

    public PdfWriter getWriter() {
        return writer;
    }
}
