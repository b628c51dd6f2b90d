// Stand-in for the iText member called by prescriptionCenter (PrescriptionToPDFService); the HTML-to-PDF work is handed on to openhtmltopdf.
package com.itextpdf.kernel.pdf;

import java.io.OutputStream;

/** Where the finished PDF bytes are written. */
public class PdfWriter {

    private final OutputStream outputStream;
    private final WriterProperties properties;

    public PdfWriter(OutputStream outputStream, WriterProperties properties) {
        this.outputStream = outputStream;
        this.properties = properties;
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }

    public WriterProperties getProperties() {
        return properties;
    }
}
