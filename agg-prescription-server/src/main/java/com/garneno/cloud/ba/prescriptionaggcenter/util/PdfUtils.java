/*
 * Loads a prescription PDF from a URL with PDFBox. It either finds the first page containing a
 * keyword or renders the first page to PNG and uploads it through ObsUtil. Each call downloads and
 * parses the document again and closes it through try-with-resources. Failures surface as
 * IllegalStateException carrying the URL.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.util;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;

/**
 * 处方 PDF 工具（PDFBox）：关键字所在页、首页转 PNG 并上传 OBS
 */
public final class PdfUtils {

    private PdfUtils() {
    }

    /**
     * 关键字首次出现的页码（从 1 开始）；关键字为空或未找到时返回最后一页
     */
    public static int getKeyWordPage(String pdfUrl, String keyword) {
        try (PDDocument document = load(pdfUrl)) {
            int pages = document.getNumberOfPages();
            if (StringUtils.isBlank(keyword)) {
                return pages;
            }
            PDFTextStripper stripper = new PDFTextStripper();
            // Text is extracted one page at a time by setting the start and end page to the same
            // value. Pages are 1-based, so with 3 pages and the keyword only on page 2 the result
            // is 2.
            for (int page = 1; page <= pages; page++) {
                stripper.setStartPage(page);
                stripper.setEndPage(page);
                if (stripper.getText(document).contains(keyword)) {
                    return page;
                }
            }
            return pages;
        } catch (IOException e) {
            throw new IllegalStateException("读取处方PDF失败：" + pdfUrl, e);
        }
    }

    /**
     * PDF 首页渲染为 PNG 并上传，返回图片地址
     */
    public static String pdfImageToPng(String pdfUrl) {
        try (PDDocument document = load(pdfUrl)) {
            // The page index here is 0-based, so 0 is the first page. 150 DPI sets the output
            // resolution.
            BufferedImage image = new PDFRenderer(document).renderImageWithDPI(0, 150);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return ObsUtil.uploadPictures(new ByteArrayInputStream(out.toByteArray()), System.currentTimeMillis() + ".png");
        } catch (Exception e) {
            throw new IllegalStateException("处方PDF转图片失败：" + pdfUrl, e);
        }
    }

    /**
     * The input stream is closed once PDFBox has read it. The returned document stays open, and
     * the caller must close it.
     */
    private static PDDocument load(String pdfUrl) throws IOException {
        try (InputStream in = new URL(pdfUrl).openStream()) {
            return PDDocument.load(in);
        }
    }
}
