/*
 * Renders a prescription into PDF files and stores their links. The prescription is filled into a
 * FreeMarker template, and iText converts the HTML to PDF in memory. The bytes are then uploaded
 * through ObsUtil, and the address it returns becomes the image URL. prescriptionHtmlToPDF
 * produces a signed and an unsigned copy of a new prescription without saving them.
 * prescriptionSignature adds one role's stamp to a stored prescription, re-renders only the signed
 * copy and persists it. toHtml, toPDF and html2pdf run as a chain in that order, and each catches
 * its own errors, so a failure shows up later as null HTML or an empty URL rather than as an
 * exception.
 */
package com.garneno.cloud.ba.prescriptionCenter.service;

import com.alibaba.excel.util.StringUtils;
import com.imedcloud.common.protocol.Result;
import com.itextpdf.html2pdf.ConverterProperties;
import com.itextpdf.html2pdf.HtmlConverter;
import com.itextpdf.html2pdf.attach.impl.OutlineHandler;
import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.font.PdfFontFactory;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.kernel.pdf.WriterProperties;
import com.itextpdf.layout.font.FontProvider;
import com.garneno.cloud.ba.prescriptionCenter.common.assembler.PoToDtoConvert;
import com.garneno.cloud.ba.prescriptionCenter.common.enums.PrescriptionServiceType;
import com.garneno.cloud.ba.prescriptionCenter.model.enums.PrescriptionInfoEnum;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionInfoVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionSignatureVO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PrescriptionInfoDetailDTO;
import com.garneno.cloud.ba.prescriptionCenter.util.ObsUtil;

import freemarker.template.Template;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.ui.freemarker.FreeMarkerTemplateUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.web.servlet.view.freemarker.FreeMarkerConfigurer;

/**
 * Spring service that extends PrescriptionToImageService: it reuses the inherited
 * getPrescriptionInfo to build template parameters and overrides prescriptionSignature so that
 * stamped prescriptions come out as PDF.
 */
@Service
public class PrescriptionToPDFService extends PrescriptionToImageService {

    private static final Logger log = LoggerFactory.getLogger(PrescriptionToPDFService.class);
    @Autowired
    private FreeMarkerConfigurer configuration;
    @Autowired
    private IPrescriptionInfoService prescriptionInfoService;
    @Autowired
    private PoToDtoConvert poToDtoConvert;

    /**
     * 电子处方转为PDF
     *
     * @param prescriptionInfoVO
     */
    public void prescriptionHtmlToPDF(PrescriptionInfoVO prescriptionInfoVO) {
        // The hospital code gets its "CF" default before the claim number is derived, because
        // getDurId takes it as its first argument, so this step must stay ahead of the next block.
        if(StringUtils.isEmpty(prescriptionInfoVO.getHosCode())){
            prescriptionInfoVO.setHosCode("CF");
        }
        // A claim number supplied by the caller is kept; only an empty one is generated from the
        // hospital code and prescription number, and either way it is put into the template as
        // jztClaimNo.
        if (org.springframework.util.StringUtils.isEmpty(prescriptionInfoVO.getJztClaimNo())) {
            String jztClaimNo = com.garneno.cloud.ba.prescriptionCenter.util.StringUtils.getDurId(prescriptionInfoVO.getHosCode(), prescriptionInfoVO.getPrescriptionNo());
            prescriptionInfoVO.setJztClaimNo(jztClaimNo);
        }
        // Renders twice. The first pass keeps the doctor signature and becomes
        // prescriptionImageUrl; the second blanks doctorImage and becomes
        // prescriptionNotSignImageUrl. If rendering or upload fails, the matching URL is set to an
        // empty string. Nothing is persisted here, so the caller must save the object.
        String htmlSrt = toHtml(prescriptionInfoVO, true);
        String signUrl = toPDF(htmlSrt);
        prescriptionInfoVO.setPrescriptionImageUrl(signUrl);
        String notHtmlSrt = toHtml(prescriptionInfoVO, false);
        String notSignUrl = toPDF(notHtmlSrt);
        prescriptionInfoVO.setPrescriptionNotSignImageUrl(notSignUrl);
    }


    @Override
    public Result prescriptionSignature(PrescriptionSignatureVO prescriptionSignatureVO, PrescriptionInfoDetailDTO prescriptionInfoDetailDTO) {
        // Checks run in this order: missing record, third-party image, then missing image; each
        // one returns a failure without changing anything.
        if (ObjectUtils.isEmpty(prescriptionInfoDetailDTO)) {
            return Result.failure("找不到处方信息盖章失败");
        }
        // A non-empty image URL that lacks the prescription-center-pic segment is treated as a
        // third-party image and refused.
        if (!org.springframework.util.StringUtils.isEmpty(prescriptionInfoDetailDTO.getPrescriptionImageUrl()) && !prescriptionInfoDetailDTO.getPrescriptionImageUrl().contains("prescription-center-pic")) {
            return Result.failure("三方处方图片盖章失败");
        }
        if (ObjectUtils.isEmpty(prescriptionInfoDetailDTO.getPrescriptionImageUrl())) {
            return Result.failure("处方原始图片不存在盖章失败");
        }
        // Each signature type fills its own image and name fields and may be applied once per
        // prescription: if that role's image is already set, the request fails as a repeat. The
        // signature type must be non-null because equals is called on it. A type that matches no
        // branch changes no field but still re-renders and saves the PDF.
        if (prescriptionSignatureVO.getSignatureType().equals(PrescriptionServiceType.PHARMACIST_SIGNATURE.getType())) {
            if (!org.springframework.util.StringUtils.isEmpty(prescriptionInfoDetailDTO.getPharmacistImage())) {
                return Result.failure("同一处方不可重发服务类型");
            }
            prescriptionInfoDetailDTO.setPharmacistImage(prescriptionSignatureVO.getSignImage());
            prescriptionInfoDetailDTO.setPharmacistName(prescriptionSignatureVO.getSignName());
        } else if (prescriptionSignatureVO.getSignatureType().equals(PrescriptionServiceType.DOCTOR_DOUBLE_SIGNATURE.getType())) {
            if (!org.springframework.util.StringUtils.isEmpty(prescriptionInfoDetailDTO.getDoctorDoubleSignatureUrl())) {
                return Result.failure("同一处方不可重发服务类型");
            }
            // A doctor double signature records no name; it sets doubleSign to 1 next to the image
            // URL.
            prescriptionInfoDetailDTO.setDoubleSign(1);
            prescriptionInfoDetailDTO.setDoctorDoubleSignatureUrl(prescriptionSignatureVO.getSignImage());
        } else if (prescriptionSignatureVO.getSignatureType().equals(PrescriptionServiceType.DISPENSE_MEDICINE_SIGNATURE.getType())) {
            if (!org.springframework.util.StringUtils.isEmpty(prescriptionInfoDetailDTO.getDispensemeDicineImage())) {
                return Result.failure("同一处方不可重发服务类型");
            }
            prescriptionInfoDetailDTO.setDispensemeDicineImage(prescriptionSignatureVO.getSignImage());
            prescriptionInfoDetailDTO.setDispensemeDicineName(prescriptionSignatureVO.getSignName());
        } else if (prescriptionSignatureVO.getSignatureType().equals(PrescriptionServiceType.CHECK_PHARMACIST_SIGNATURE.getType())) {
            if (!org.springframework.util.StringUtils.isEmpty(prescriptionInfoDetailDTO.getCheckPharmacistImage())) {
                return Result.failure("同一处方不可重发服务类型");
            }
            prescriptionInfoDetailDTO.setCheckPharmacistImage(prescriptionSignatureVO.getSignImage());
            prescriptionInfoDetailDTO.setCheckPharmacistName(prescriptionSignatureVO.getSignName());
        } else if (prescriptionSignatureVO.getSignatureType().equals(PrescriptionServiceType.DISPENSING_PHARMACIST_SIGNATURE.getType())) {
            if (!org.springframework.util.StringUtils.isEmpty(prescriptionInfoDetailDTO.getDispensingPharmacistImage())) {
                return Result.failure("同一处方不可重发服务类型");
            }
            prescriptionInfoDetailDTO.setDispensingPharmacistImage(prescriptionSignatureVO.getSignImage());
            prescriptionInfoDetailDTO.setDispensingPharmacistName(prescriptionSignatureVO.getSignName());
        }
        // The stamps now live on the DTO, so the VO is rebuilt from it before rendering with the
        // doctor signature included; the unsigned copy is not regenerated here.
        PrescriptionInfoVO prescriptionInfoVO = poToDtoConvert.detailDTO2Vo(prescriptionInfoDetailDTO);
        String htmlSrt = toHtml(prescriptionInfoVO, true);
        String signUrl = toPDF(htmlSrt);
        // toPDF returns an empty string on any conversion or upload error, so this check is the
        // only failure signal from rendering, and the stored record stays unchanged.
        if (org.springframework.util.StringUtils.isEmpty(signUrl)) {
            return Result.failure("处方盖章文件生成失败");
        }
        prescriptionInfoVO.setPrescriptionImageUrl(signUrl);
        // Saved only once the signed PDF has been uploaded and its URL is known.
        prescriptionInfoService.updatePrescription(prescriptionInfoVO);
        return Result.success(prescriptionInfoVO.getPrescriptionImageUrl());
    }

    /**
     * @param isDoctorImage 是否加医师签名
     */
    private String toHtml(PrescriptionInfoVO prescriptionInfoVO, boolean isDoctorImage) {
        String readyParsedTemplate = null;
        try {
            // The map comes from the inherited getPrescriptionInfo and is written to below, so it
            // must be mutable.
            Map<String, String> templateParams = getPrescriptionInfo(prescriptionInfoVO);
            configuration.setDefaultEncoding("UTF-8");
            Template template = null;
            if (prescriptionInfoVO.getPrescriptionSystemType().equals(PrescriptionInfoEnum.PrescriptionSystemTypeEnum.CHINESE_MEDICINE.getKey())) {
                template = configuration.getConfiguration().getTemplate("chinese_me_pdf.ftl");
            } else {
                template = configuration.getConfiguration().getTemplate("pre_info_pdf.ftl");
            }
            templateParams.put("jztClaimNo", prescriptionInfoVO.getJztClaimNo());
            // For the unsigned copy, the doctorImage entry is overwritten with null so the
            // template renders without the doctor signature; the signed copy keeps whatever
            // getPrescriptionInfo put there.
            if (!isDoctorImage) {
                templateParams.put("doctorImage", null);
            }
            readyParsedTemplate = FreeMarkerTemplateUtils.processTemplateIntoString(template, templateParams);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }

        return readyParsedTemplate;
    }

    /**
     * 文件生成
     *
     * @param content 模板内容
     * @return 空字符串 或者 OBS文件地址
     */
    private String toPDF(String content) {
        ByteArrayOutputStream out = null;
        ByteArrayInputStream imageInputStream = null;
        String imageUrl = "";
        try {
            out = html2pdf(content);
            imageInputStream = new ByteArrayInputStream(out.toByteArray());
            //上传obs
            imageUrl = ObsUtil.uploadPDF(imageInputStream);
            return imageUrl;
        } catch (Exception e) {
            log.error("prescriptionHtmlToPng error.", e);
        } finally {
            // Failures while closing are only logged and do not change the returned value.
            try {
                if (out != null) {
                    out.close();
                }
                if (imageInputStream != null) {
                    imageInputStream.close();
                }
            } catch (Exception e) {
                log.error(e.getMessage(), e);
            }
        }
        return imageUrl;
    }

    /**
     * Builds a fully compressed PDF in memory and returns its buffer, or returns null on error
     * after logging only the exception message. HtmlConverter.convertToPdf closes the PdfDocument,
     * which flushes the finished file into out, so the buffer is complete when it is returned.
     */
    private ByteArrayOutputStream html2pdf(String content) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            PdfWriter writer = new PdfWriter(out, new WriterProperties().setFullCompressionMode(true));
            PdfDocument doc = new PdfDocument(writer);
            FontProvider fontProvider = new FontProvider();
            // Registers iText's built-in STSongStd-Light font with the UniGB-UCS2-H encoding,
            // unembedded, as the only font in this provider, so that Chinese characters in the
            // HTML have glyphs.
            PdfFont pdfFont = PdfFontFactory.createFont("STSongStd-Light", "UniGB-UCS2-H", false);
            fontProvider.addFont(pdfFont.getFontProgram(), "UniGB-UCS2-H");
            ConverterProperties properties = new ConverterProperties();
            // The standard outline handler turns HTML headings into PDF bookmarks.
            properties.setOutlineHandler(OutlineHandler.createStandardHandler());
            properties.setFontProvider(fontProvider);
            HtmlConverter.convertToPdf(content, doc, properties);
            return out;
        } catch (Exception e) {
            log.error("生成模板内容失败：{}", e.getMessage());
            return null;
        }

    }

}
