// Stand-in for the iText member called by prescriptionCenter (PrescriptionToPDFService); the HTML-to-PDF work is handed on to openhtmltopdf.
package com.itextpdf.html2pdf.attach.impl;

/** Marks that headings should become PDF bookmarks. */
public class OutlineHandler {

    public static OutlineHandler createStandardHandler() {
        return new OutlineHandler();
    }
}
