/*
 * Renders a prescription as a PNG, uploads it, and re-renders it when a signer stamps an existing
 * prescription. prescriptionSignature checks the stored detail record, writes the signer's image
 * and name into the slot for the requested role, converts the record to a PrescriptionInfoVO and
 * passes it to prescriptionHtmlToPng. That method fills in a default hosCode and claim number,
 * builds the template model with getPrescriptionInfo, and picks a FreeMarker template by
 * prescription system type. It lays the HTML out with CSSBox, encodes a PNG and uploads it under
 * the claim number. The URL is written back onto the VO, and the record is saved only when that
 * URL is non-empty.
 */
package com.garneno.cloud.ba.prescriptionCenter.service;

import com.alibaba.excel.util.StringUtils;
import com.google.common.base.Stopwatch;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionCenter.common.assembler.PoToDtoConvert;
import com.garneno.cloud.ba.prescriptionCenter.common.enums.PrescriptionServiceType;
import com.garneno.cloud.ba.prescriptionCenter.model.enums.PrescriptionInfoEnum;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDiagnsVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDrugsVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionInfoVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionSignatureVO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PrescriptionInfoDetailDTO;
import com.garneno.cloud.ba.prescriptionCenter.util.ObsUtil;
import com.xxl.job.core.util.DateUtil;

import freemarker.template.Template;

import java.awt.Dimension;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.apache.commons.collections.CollectionUtils;
import org.fit.cssbox.css.CSSNorm;
import org.fit.cssbox.css.DOMAnalyzer;
import org.fit.cssbox.io.DOMSource;
import org.fit.cssbox.io.DefaultDOMSource;
import org.fit.cssbox.io.DocumentSource;
import org.fit.cssbox.io.StreamDocumentSource;
import org.fit.cssbox.layout.BrowserCanvas;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.ui.freemarker.FreeMarkerTemplateUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.web.servlet.view.freemarker.FreeMarkerConfigurer;
import org.w3c.dom.Document;

@Service
public class PrescriptionToImageService {

    private static final Logger log = LoggerFactory.getLogger(PrescriptionToImageService.class);
    /**
     * Shared FreeMarker configurer; prescriptionHtmlToPng sets its default encoding on every call
     * before loading a template.
     */
    @Autowired
    private FreeMarkerConfigurer configuration;

    @Autowired
    private IPrescriptionInfoService prescriptionInfoService;

    @Autowired
    private IPrescriptionPictureInvokeLogService prescriptionPictureInvokeLogService;

    /**
     * Turns the stored PrescriptionInfoDetailDTO into the PrescriptionInfoVO that the renderer and
     * updatePrescription consume.
     */
    @Autowired
    private PoToDtoConvert poToDtoConvert;

    /**
     * 处方渲染为html转成图片
     */
    public String prescriptionHtmlToPng(PrescriptionInfoVO prescriptionInfoVO) {
        Stopwatch stopwatch = Stopwatch.createStarted();
        // Declared outside the try so the finally block can close whichever of them were created
        // before a failure.
        ByteArrayOutputStream out = null;
        ByteArrayInputStream imageInputStream = null;
        InputStream is = null;
        DocumentSource docSource = null;
        // Stays "" unless the upload returns a URL, so any failure makes the method return an
        // empty string, which prescriptionSignature treats as a render failure.
        String imageUrl = "";
        // Viewport for CSSBox layout: the page is laid out 650 pixels wide with an initial height
        // of 1200.
        int width = 650,height = 1200;
        try {
            // Defaulted first because getDurId below builds the claim number from hosCode and
            // prescriptionNo.
            if (StringUtils.isEmpty(prescriptionInfoVO.getHosCode())) {
                prescriptionInfoVO.setHosCode("CF");
            }
            // A claim number is generated only when the caller has none; it is set on the caller's
            // VO, so the same number becomes both the upload key and the value shown in the
            // template.
            if (org.springframework.util.StringUtils.isEmpty(prescriptionInfoVO.getJztClaimNo())) {
                String jztClaimNo = com.garneno.cloud.ba.prescriptionCenter.util.StringUtils.getDurId(prescriptionInfoVO.getHosCode(), prescriptionInfoVO.getPrescriptionNo());
                prescriptionInfoVO.setJztClaimNo(jztClaimNo);
            }
            // 填充复杂变量
            Map<String, String> templateParams = getPrescriptionInfo(prescriptionInfoVO);
            // 加载模板设置默认编码
            configuration.setDefaultEncoding("UTF-8");

            Template template = null;
            // Chinese-medicine prescriptions get their own template; every other system type uses
            // pre_info.ftl. A null system type throws here and ends in the catch below with an
            // empty result.
            if(prescriptionInfoVO.getPrescriptionSystemType().equals(PrescriptionInfoEnum.PrescriptionSystemTypeEnum.CHINESE_MEDICINE.getKey())){
                // 中药样式
                template = configuration.getConfiguration().getTemplate("chinese_me.ftl");
            }else {
                template = configuration.getConfiguration().getTemplate("pre_info.ftl");
            }

            // Added after getPrescriptionInfo because that builder does not put the claim number
            // into the model.
            templateParams.put("jztClaimNo", prescriptionInfoVO.getJztClaimNo());
            // 渲染模板，生成准备解析的html代码
            String readyParsedTemplate = FreeMarkerTemplateUtils.processTemplateIntoString(template, templateParams);
            is = new ByteArrayInputStream(readyParsedTemplate.getBytes(StandardCharsets.UTF_8));
            // The explicit UTF-8 content type makes the parser decode the bytes the same way they
            // were encoded on the line above; there is no base URL.
            docSource = new StreamDocumentSource(is, null, "text/html; charset=utf-8");
            // 解析HTML，生成Document
            DOMSource parser = new DefaultDOMSource(docSource);
            // The DOM is parsed from the rendered HTML string, never fetched over the network.
            Document doc = parser.parse();
            // 获取DOM-Analyzer
            DOMAnalyzer da = new DOMAnalyzer(doc, docSource.getURL());
            // 解析样式
            da.attributesToStyles();
            // 添加默认样式表
            da.addStyleSheet(null, CSSNorm.stdStyleSheet(), DOMAnalyzer.Origin.AGENT);
            // Agent style sheets are added in the order standard, user, forms, before the canvas
            // computes styles.
            da.addStyleSheet(null, CSSNorm.userStyleSheet(), DOMAnalyzer.Origin.AGENT);
            da.addStyleSheet(null, CSSNorm.formsStyleSheet(), DOMAnalyzer.Origin.AGENT);
            // 厘清样式
            da.getStyleSheets();

            // 装载到浏览器
            BrowserCanvas contentCanvas = new BrowserCanvas(da.getRoot(), da, docSource.getURL());
            // 设置窗口大小
            contentCanvas.createLayout(new Dimension(width, height));
            // 转成图片
            out = new ByteArrayOutputStream();
            // getImage returns what createLayout rendered, so layout must happen first; the PNG is
            // encoded into memory, not to a file.
            ImageIO.write(contentCanvas.getImage(), "png", out);

            // The PNG bytes are wrapped as a fresh input stream because the upload consumes a
            // stream.
            imageInputStream = new ByteArrayInputStream(out.toByteArray());
            // The upload is keyed by the claim number, so re-rendering a prescription uploads
            // under the same key.
            imageUrl = ObsUtil.uploadPictures(imageInputStream, prescriptionInfoVO.getJztClaimNo());
            // Stored on the VO so that prescriptionSignature can read the new URL after this
            // method returns.
            prescriptionInfoVO.setPrescriptionImageUrl(imageUrl);

        } catch (Exception e) {
            // Template, parse, layout and upload failures are all only logged here; the caller
            // sees them only as an empty return value.
            log.error("prescriptionHtmlToPdf error.", e);
        } finally {
            // Each resource is closed only if it was created. An exception from one close skips
            // the remaining closes and is logged.
            try {
                if (out != null) {
                    out.close();
                }
                if (is != null) {
                    is.close();
                }
                if (imageInputStream != null) {
                    imageInputStream.close();
                }
                if (docSource != null) {
                    docSource.close();
                }
                if (stopwatch != null && stopwatch.isRunning()) {
                    stopwatch.stop();
                }
            } catch (Exception e) {
                log.error(e.getMessage(), e);
            }
        }
        return imageUrl;
    }

    /**
     * 渲染map数据
     */
    protected static Map<String, String> getPrescriptionInfo(PrescriptionInfoVO prescriptionInfoVO) {
        // Left raw because it mixes String values with the drugsInfoList list; FreeMarker reads
        // both kinds of value from the same model.
        Map prescriptionDetailInfo = new HashMap<>();

        // 药品items List
        List<Map<String, String>> drugsInfoList = new ArrayList<>();
        prescriptionDetailInfo.put("hosName", Optional.ofNullable(prescriptionInfoVO.getHosName()).orElse(""));
        prescriptionDetailInfo.put("patientName", Optional.ofNullable(prescriptionInfoVO.getPatientName()).orElse(""));
        prescriptionDetailInfo.put("patientGender", PrescriptionInfoEnum.PatientGenderEnum.getValueByKey(prescriptionInfoVO.getPatientGender()).getValue());
        // The age number is followed by its unit label, and "岁" is used only when the looked-up
        // unit value is null; for example, age 30 with a null unit value gives "30岁".
        prescriptionDetailInfo.put("age", prescriptionInfoVO.getAge() + Optional.ofNullable(PrescriptionInfoEnum.AgeUnitEnum.getValueByKey(prescriptionInfoVO.getAgeUnit()).getValue()).orElse("岁"));
        prescriptionDetailInfo.put("deptName", prescriptionInfoVO.getDeptName());
        prescriptionDetailInfo.put("clientCardCode", Optional.ofNullable(prescriptionInfoVO.getClientCardCode()).orElse(""));
        String time = Optional.ofNullable(prescriptionInfoVO.getPrescriptionTime()).orElse("");
        // Text containing no '-' is parsed as a long with Long.valueOf. Non-numeric text without a
        // dash throws, and the exception propagates to prescriptionHtmlToPng's catch.
        if (!org.springframework.util.StringUtils.isEmpty(time) && !time.contains("-")) {
            // prescriptionTime is epoch milliseconds as text from a caller, or already
            // "yyyy-MM-dd HH:mm:ss" when read back from a saved prescription.
            time = DateUtil.format(new Date(Long.valueOf(time)), "yyyy-MM-dd HH:mm:ss");
        }
        prescriptionDetailInfo.put("prescriptionTime", time);

        // Each *Display value is "none" when the field is null or empty and "block" otherwise, so
        // the template can hide empty rows.
        prescriptionDetailInfo.put("heightDisplay", org.springframework.util.StringUtils.isEmpty(prescriptionInfoVO.getHeight())?"none":"block");
        prescriptionDetailInfo.put("height", Optional.ofNullable(prescriptionInfoVO.getHeight()).orElse(""));

        prescriptionDetailInfo.put("weightDisplay", org.springframework.util.StringUtils.isEmpty(prescriptionInfoVO.getWeight())?"none":"block");
        prescriptionDetailInfo.put("weight",  Optional.ofNullable(prescriptionInfoVO.getWeight()).orElse(""));

        prescriptionDetailInfo.put("humanClassesDisplay", org.springframework.util.StringUtils.isEmpty(prescriptionInfoVO.getHumanClasses())?"none":"block");
        prescriptionDetailInfo.put("humanClasses", Optional.ofNullable(prescriptionInfoVO.getHumanClasses()).orElse(""));

        // Defaults to "无" only for null; an empty string is passed through unchanged.
        prescriptionDetailInfo.put("allergyInformation", Optional.ofNullable(prescriptionInfoVO.getAllergyInformation()).orElse("无"));

        List<PrescriptionDiagnsVO> prescriptionDiagnsList = prescriptionInfoVO.getPrescriptionDiagnsList();
        // Diagnosis names are joined with commas, e.g. two diagnoses "A" and "B" become "A,B"; an
        // empty list gives "".
        String preDiagnosis = prescriptionDiagnsList.stream().map(PrescriptionDiagnsVO::getDiagnosisName).collect(Collectors.joining(","));
        prescriptionDetailInfo.put("diagnosisName", Optional.ofNullable(preDiagnosis).orElse(""));

        List<PrescriptionDrugsVO> prescriptionDrugsList = prescriptionInfoVO.getPrescriptionDrugsList();
        // With a null or empty drug list, drugsInfoList stays empty and the template gets no rows.
        if (CollectionUtils.isNotEmpty(prescriptionDrugsList)) {
            Integer index = 1;
            for (PrescriptionDrugsVO prescriptionDrugsVO : prescriptionDrugsList) {
                Map<String, String> drugInfo = new HashMap<>();
                // Chinese-medicine rows carry only name, quantity and unit, with no index; the
                // branch is chosen per row, but it depends only on the prescription's system type.
                if(prescriptionInfoVO.getPrescriptionSystemType().equals(PrescriptionInfoEnum.PrescriptionSystemTypeEnum.CHINESE_MEDICINE.getKey())){
                    drugInfo.put("drugName", Optional.ofNullable(prescriptionDrugsVO.getDrugName()).orElse(""));
                    drugInfo.put("drugQty", Optional.ofNullable(prescriptionDrugsVO.getDrugQty()).map(String::valueOf).orElse(""));
                    drugInfo.put("drugQtyUnit", Optional.ofNullable(prescriptionDrugsVO.getDrugQtyUnit()).orElse(""));
                }else{

                    // The index counts only the rows built in this branch, starting at 1.
                    drugInfo.put("index", index.toString());
                    drugInfo.put("drugName", Optional.ofNullable(prescriptionDrugsVO.getDrugName()).orElse(""));
                    drugInfo.put("drugSpecifications", Optional.ofNullable(prescriptionDrugsVO.getDrugSpecifications()).orElse(""));
                    drugInfo.put("drugRoute", Optional.ofNullable(prescriptionDrugsVO.getDrugRoute()).orElse(""));
                    // Dose and unit are concatenated and prefixed with "每次" only when the result
                    // is non-empty; for example, "0.5" and "g" give "每次0.5g", and two nulls give
                    // "".
                    drugInfo.put("onceDose", Optional.ofNullable(prescriptionDrugsVO.getOnceDose()).orElse("") + "" + Optional.ofNullable(prescriptionDrugsVO.getOnceUnit()).orElse(""));
                    if(!org.springframework.util.StringUtils.isEmpty(drugInfo.get("onceDose"))){
                        drugInfo.put("onceDose", "每次" + drugInfo.get("onceDose"));
                    }
                    drugInfo.put("medicationFrequency", Optional.ofNullable(prescriptionDrugsVO.getMedicationFrequency()).orElse(""));
                    drugInfo.put("drugDaysSupply",  Optional.ofNullable(prescriptionDrugsVO.getDrugDaysSupply()).orElse(""));
                    // Quantity and unit are separated by a space, e.g. 2 and "盒" give "2 盒". A
                    // null quantity gives "" even when a unit is set.
                    drugInfo.put("nums", prescriptionDrugsVO.getDrugQty() == null ? "" : String.valueOf(prescriptionDrugsVO.getDrugQty()) + " " + Optional.ofNullable(prescriptionDrugsVO.getDrugQtyUnit()).orElse(""));
                    index ++;
                }

                drugsInfoList.add(drugInfo);
            }
        }
        prescriptionDetailInfo.put("drugsInfoList", drugsInfoList);


        // 医生签名
        prescriptionDetailInfo.put("doctorImage", prescriptionInfoVO.getDoctorImage());
        // 医生双签
        if(!org.springframework.util.StringUtils.isEmpty(prescriptionInfoVO.getDoctorDoubleSignatureUrl())){
            // Each signature slot below pairs an image URL with a dis* flag: "block" with the URL
            // when present, otherwise "none" with "".
            prescriptionDetailInfo.put("doubleSign", prescriptionInfoVO.getDoctorDoubleSignatureUrl());
            prescriptionDetailInfo.put("disDoubleSignImage", "block");
        }else{
            prescriptionDetailInfo.put("doubleSign", "");
            prescriptionDetailInfo.put("disDoubleSignImage", "none");
        }
        // 药师签名
        if(!org.springframework.util.StringUtils.isEmpty(prescriptionInfoVO.getPharmacistImage())){
            prescriptionDetailInfo.put("pharmacistImage", prescriptionInfoVO.getPharmacistImage());
            prescriptionDetailInfo.put("disPharmacistImage", "block");
        }else{
            prescriptionDetailInfo.put("pharmacistImage", "");
            prescriptionDetailInfo.put("disPharmacistImage", "none");
        }
        // 核对药师签名
        if(!org.springframework.util.StringUtils.isEmpty(prescriptionInfoVO.getCheckPharmacistImage())){
            prescriptionDetailInfo.put("checkPharmacistImage", prescriptionInfoVO.getCheckPharmacistImage());
            prescriptionDetailInfo.put("disCheckPharmacistImage", "block");
        }else{
            prescriptionDetailInfo.put("checkPharmacistImage", "");
            prescriptionDetailInfo.put("disCheckPharmacistImage", "none");
        }
        // 调配药师签名
        if(!org.springframework.util.StringUtils.isEmpty(prescriptionInfoVO.getDispensemeDicineImage())){
            prescriptionDetailInfo.put("dispensemeDicineImage", prescriptionInfoVO.getDispensemeDicineImage());
            prescriptionDetailInfo.put("disDispensemeDicineImage", "block");
        }else{
            prescriptionDetailInfo.put("dispensemeDicineImage", "");
            prescriptionDetailInfo.put("disDispensemeDicineImage", "none");
        }
        // 发药药师签名
        if(!org.springframework.util.StringUtils.isEmpty(prescriptionInfoVO.getDispensingPharmacistImage())){
            prescriptionDetailInfo.put("dispensingPharmacistImage", prescriptionInfoVO.getDispensingPharmacistImage());
            prescriptionDetailInfo.put("disDispensingPharmacistImage", "block");
        }else{
            prescriptionDetailInfo.put("dispensingPharmacistImage", "");
            prescriptionDetailInfo.put("disDispensingPharmacistImage", "none");
        }





        // Chinese-medicine fields are copied unchanged and may be null.
        prescriptionDetailInfo.put("prescriptionEffectiveTime", prescriptionInfoVO.getPrescriptionEffectiveTime());
        prescriptionDetailInfo.put("quantityOfChineseHerbalMedicinePrescription", prescriptionInfoVO.getQuantityOfChineseHerbalMedicinePrescription());
        prescriptionDetailInfo.put("chineseMedicineUsageName", prescriptionInfoVO.getChineseMedicineUsageName());
        prescriptionDetailInfo.put("traditionalChineseMedicineDosageInterval", prescriptionInfoVO.getTraditionalChineseMedicineDosageInterval());
        prescriptionDetailInfo.put("traditionalChineseMedicineDosageJi", prescriptionInfoVO.getTraditionalChineseMedicineDosageJi());
        prescriptionDetailInfo.put("frequencyOfChinesePrescription", prescriptionInfoVO.getFrequencyOfChinesePrescription());
        prescriptionDetailInfo.put("notesOnSpecialDecoctionUsage", prescriptionInfoVO.getNotesOnSpecialDecoctionUsage());
        return prescriptionDetailInfo;
    }

    /**
     * Adds one signer's image to a stored prescription and re-renders it. The record must already
     * carry an image from this service's bucket, each role may sign only once, and the record is
     * saved only after a new image URL has been produced.
     */
    public Result prescriptionSignature(PrescriptionSignatureVO prescriptionSignatureVO, PrescriptionInfoDetailDTO prescriptionInfoDetailDTO) {
        // 判断是否存在处方数据
        if(ObjectUtils.isEmpty(prescriptionInfoDetailDTO)){
            return Result.failure("找不到处方信息盖章失败");
        }

        // An image URL without "prescription-center-pic" counts as a third-party image and is
        // refused. This check runs before the empty-URL check, so a record with no URL falls
        // through to the next rejection.
        if(!org.springframework.util.StringUtils.isEmpty(prescriptionInfoDetailDTO.getPrescriptionImageUrl()) && !prescriptionInfoDetailDTO.getPrescriptionImageUrl().contains("prescription-center-pic")){
            return Result.failure("三方处方图片盖章失败");
        }

        // 判断当前是否有处方图片
        if(ObjectUtils.isEmpty(prescriptionInfoDetailDTO.getPrescriptionImageUrl())){
            return Result.failure("处方原始图片不存在盖章失败");
        }

        // 判断服务类型
        if(prescriptionSignatureVO.getSignatureType().equals(PrescriptionServiceType.PHARMACIST_SIGNATURE.getType())){
            // 药师签名
            // 不允许重复调用
            if(!org.springframework.util.StringUtils.isEmpty(prescriptionInfoDetailDTO.getPharmacistImage())){
                // A slot that already holds an image rejects the request, so a repeated call for
                // the same role fails rather than overwriting it.
                return Result.failure("同一处方不可重发服务类型");
            }

            prescriptionInfoDetailDTO.setPharmacistImage(prescriptionSignatureVO.getSignImage());
            prescriptionInfoDetailDTO.setPharmacistName(prescriptionSignatureVO.getSignName());
        }else if(prescriptionSignatureVO.getSignatureType().equals(PrescriptionServiceType.DOCTOR_DOUBLE_SIGNATURE.getType())){
            // 医生双签名
            // 不允许重复调用
            if(!org.springframework.util.StringUtils.isEmpty(prescriptionInfoDetailDTO.getDoctorDoubleSignatureUrl())){
                return Result.failure("同一处方不可重发服务类型");
            }
            // The flag is set to 1 together with the URL; the renderer decides visibility from the
            // URL alone.
            prescriptionInfoDetailDTO.setDoubleSign(1);
            prescriptionInfoDetailDTO.setDoctorDoubleSignatureUrl(prescriptionSignatureVO.getSignImage());
        }else if(prescriptionSignatureVO.getSignatureType().equals(PrescriptionServiceType.DISPENSE_MEDICINE_SIGNATURE.getType())){
            // 判断调配药师签名
            if(!org.springframework.util.StringUtils.isEmpty(prescriptionInfoDetailDTO.getDispensemeDicineImage())){
                return Result.failure("同一处方不可重发服务类型");
            }

            prescriptionInfoDetailDTO.setDispensemeDicineImage(prescriptionSignatureVO.getSignImage());
            prescriptionInfoDetailDTO.setDispensemeDicineName(prescriptionSignatureVO.getSignName());
        }else if(prescriptionSignatureVO.getSignatureType().equals(PrescriptionServiceType.CHECK_PHARMACIST_SIGNATURE.getType())){
            // 判断核对药师签名
            if(!org.springframework.util.StringUtils.isEmpty(prescriptionInfoDetailDTO.getCheckPharmacistImage())){
                return Result.failure("同一处方不可重发服务类型");
            }

            prescriptionInfoDetailDTO.setCheckPharmacistImage(prescriptionSignatureVO.getSignImage());
            prescriptionInfoDetailDTO.setCheckPharmacistName(prescriptionSignatureVO.getSignName());
        }else if(prescriptionSignatureVO.getSignatureType().equals(PrescriptionServiceType.DISPENSING_PHARMACIST_SIGNATURE.getType())){
            // 判断发药药师签名
            if(!org.springframework.util.StringUtils.isEmpty(prescriptionInfoDetailDTO.getDispensingPharmacistImage())){
                return Result.failure("同一处方不可重发服务类型");
            }

            prescriptionInfoDetailDTO.setDispensingPharmacistImage(prescriptionSignatureVO.getSignImage());
            prescriptionInfoDetailDTO.setDispensingPharmacistName(prescriptionSignatureVO.getSignName());
        }

        PrescriptionInfoVO prescriptionInfoVO = new PrescriptionInfoVO();
        // The conversion happens after the signer fields are set, so the re-rendered image
        // includes the new signature.
        prescriptionInfoVO = poToDtoConvert.detailDTO2Vo(prescriptionInfoDetailDTO);

        // 生产图片调用
        if (org.springframework.util.StringUtils.isEmpty(prescriptionHtmlToPng(prescriptionInfoVO))) {
            // An empty URL means rendering or upload failed inside prescriptionHtmlToPng; the
            // record is then left unsaved.
            return Result.failure("处方盖章文件生成失败");
        }
        // 更新处方数据
        prescriptionInfoService.updatePrescription(prescriptionInfoVO);
        // Saved and returned only once the image has been rendered and uploaded.
        return Result.success(prescriptionInfoVO.getPrescriptionImageUrl());
    }

}
