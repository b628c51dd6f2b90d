// Stand-in for the iText member called by prescriptionCenter (PrescriptionToPDFService); the HTML-to-PDF work is handed on to openhtmltopdf.
package com.itextpdf.html2pdf;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.openhtmltopdf.pdfboxout.PdfRendererBuilder;

import java.io.IOException;
import java.io.UncheckedIOException;

public class HtmlConverter {

    /**
     * Renders the (X)HTML text into the document's output stream as a PDF.
     */
    public static void convertToPdf(String html, PdfDocument pdfDocument, ConverterProperties properties) {
        try {
            PdfRendererBuilder builder = new PdfRendererBuilder();
            builder.useFastMode();
            builder.withHtmlContent(html, null);
            builder.toStream(pdfDocument.getWriter().getOutputStream());
            builder.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
