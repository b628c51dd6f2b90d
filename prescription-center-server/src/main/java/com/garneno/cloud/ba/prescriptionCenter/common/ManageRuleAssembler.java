/*
 * Converts prescription data between persistence entities, request VOs, hospital and picture
 * request shapes, and response DTOs, mostly by copying bean properties into a fresh target object.
 * A few conversions do more. The entity-to-VO drug and diagnosis lists blank the literal "none"
 * placeholder, and the drug list parses the stored string quantity into a BigDecimal. The
 * VO-to-entity drug list turns that quantity back into a string. One list conversion filters by
 * image URL. Two methods decrypt or encrypt chosen sensitive fields through EncryptUtils. All
 * methods are static and keep no state.
 */
package com.garneno.cloud.ba.prescriptionCenter.common;

import com.imedcloud.common.util.BeanUtils;
import com.garneno.cloud.ba.prescriptionCenter.entity.OperationLog;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionDiagns;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionDrugs;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionInfo;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.HosPrescriptionDiagnsVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.HosPrescriptionDrugsVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.HosPrescriptionInfoVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.OperationLogVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDetailInfoVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDiagnsVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDrugsDetailsVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDrugsVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionInfoVO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.OperationLogDTO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PrescriptionInfoDTO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PrescriptionInfoDetailDTO;
import com.garneno.cloud.ba.prescriptionCenter.util.EncryptUtils;
import com.garneno.cloud.ba.prescriptionCenter.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.util.ObjectUtils;

public class ManageRuleAssembler {
    /**
     * Like the other single-record converters here (toPDetailDTO, toPInfo, toLogInfo, toLogVo,
     * toHosPInfo, toPrePicInfo), this builds a new target and calls
     * BeanUtils.copyProperties(source, target), with no null check on the source.
     */
    public static PrescriptionInfoVO toPVO(PrescriptionInfo prescriptionInfo) {
        PrescriptionInfoVO prescriptionInfoVO = new PrescriptionInfoVO();
        BeanUtils.copyProperties(prescriptionInfo, prescriptionInfoVO);
        return prescriptionInfoVO;
    }

    /**
     * Fills the detail DTO straight from the entity; unlike decryptPrescriptionInfoDTO, no field
     * is decrypted, so anything stored encrypted stays encrypted.
     */
    public static PrescriptionInfoDetailDTO toPDetailDTO(PrescriptionInfo prescriptionInfo) {
        PrescriptionInfoDetailDTO prescriptionInfoDetailDTO = new PrescriptionInfoDetailDTO();
        BeanUtils.copyProperties(prescriptionInfo, prescriptionInfoDetailDTO);
        return prescriptionInfoDetailDTO;
    }

    /**
     * Keeps only records whose copied image URL is non-empty and does not contain
     * prescriptionImageUrl as a substring, so the result can be shorter than the input. Example:
     * with prescriptionImageUrl "tmp", "a/tmp/1.jpg" is dropped and "a/img/1.jpg" is kept.
     * prescriptionImageUrl must not be null, because String.contains(null) throws
     * NullPointerException.
     */
    public static List<PrescriptionInfoVO> toPListVO(List<PrescriptionInfo> prescriptionInfoList,String prescriptionImageUrl) {
        List<PrescriptionInfoVO> prescriptionInfoVOS = new ArrayList<PrescriptionInfoVO>();
        PrescriptionInfoVO prescriptionInfoVO;
        for (PrescriptionInfo prescriptionInfo : prescriptionInfoList) {
            prescriptionInfoVO = new PrescriptionInfoVO();
            BeanUtils.copyProperties(prescriptionInfo, prescriptionInfoVO);
            // Spring's ObjectUtils.isEmpty treats both null and "" as empty, so records without an
            // image URL are left out of the result.
            if (!ObjectUtils.isEmpty(prescriptionInfoVO.getPrescriptionImageUrl())) {
                if (!prescriptionInfoVO.getPrescriptionImageUrl().contains(prescriptionImageUrl)) {
                    prescriptionInfoVOS.add(prescriptionInfoVO);
                }
            }
        }
        return prescriptionInfoVOS;
    }

    public static PrescriptionInfo toPInfo(PrescriptionInfoVO prescriptionInfoVO) {
        PrescriptionInfo prescriptionInfo = new PrescriptionInfo();
        BeanUtils.copyProperties(prescriptionInfoVO, prescriptionInfo);
        return prescriptionInfo;
    }

    /**
     * Unlike toDRUGVOList and toDIAGNSVOList, this method has no empty guard: a null list throws
     * at the loop, and an empty list gives an empty result.
     */
    public static List<PrescriptionInfo> toPListInfo(List<PrescriptionInfoVO> prescriptionInfoVOS) {
        List<PrescriptionInfo> prescriptionInfoList = new ArrayList<PrescriptionInfo>();
        PrescriptionInfo prescriptionInfo;
        for (PrescriptionInfoVO prescriptionInfoVO : prescriptionInfoVOS) {
            prescriptionInfo = new PrescriptionInfo();
            BeanUtils.copyProperties(prescriptionInfoVO, prescriptionInfo);
            prescriptionInfoList.add(prescriptionInfo);
        }
        return prescriptionInfoList;
    }

    /**
     * Returns a new empty list for null or empty input, so callers can iterate the result without
     * checking it.
     */
    public static List<PrescriptionDrugsVO> toDRUGVOList(List<PrescriptionDrugs> prescriptionDrugsList) {
        List<PrescriptionDrugsVO> prescriptionDrugsVOS = new ArrayList<PrescriptionDrugsVO>();
        if (CollectionUtils.isEmpty(prescriptionDrugsList)) {
            return prescriptionDrugsVOS;
        }
        PrescriptionDrugsVO prescriptionDrugsVO;
        for (PrescriptionDrugs prescriptionDrugs : prescriptionDrugsList) {
            prescriptionDrugsVO = new PrescriptionDrugsVO();
            BeanUtils.copyProperties(prescriptionDrugs, prescriptionDrugsVO);
            // 值为“none”占位的字段替换为空字符串
            if ("none".equals(prescriptionDrugsVO.getDrugSpecifications())) {
                prescriptionDrugsVO.setDrugSpecifications("");
            }
            if ("none".equals(prescriptionDrugsVO.getDrugDosageForm())) {
                prescriptionDrugsVO.setDrugDosageForm("");
            }
            if ("none".equals(prescriptionDrugsVO.getDrugQtyUnit())) {
                prescriptionDrugsVO.setDrugQtyUnit("");
            }
            if ("none".equals(prescriptionDrugsVO.getDrugUnitAttr())) {
                prescriptionDrugsVO.setDrugUnitAttr("");
            }
            if ("none".equals(prescriptionDrugsVO.getDrugRoute())) {
                prescriptionDrugsVO.setDrugRoute("");
            }
            if ("none".equals(prescriptionDrugsVO.getOnceDose())) {
                prescriptionDrugsVO.setOnceDose("");
            }
            if ("none".equals(prescriptionDrugsVO.getOnceUnit())) {
                prescriptionDrugsVO.setOnceUnit("");
            }
            if ("none".equals(prescriptionDrugsVO.getMedicationFrequency())) {
                prescriptionDrugsVO.setMedicationFrequency("");
            }
            if ("none".equals(prescriptionDrugsVO.getMedicationFrequencyCode())) {
                prescriptionDrugsVO.setMedicationFrequencyCode("");
            }
            if ("none".equals(prescriptionDrugsVO.getDrugDaysSupply())) {
                prescriptionDrugsVO.setDrugDaysSupply("");
            }

            // The entity keeps quantity as a string, and it is parsed with new BigDecimal only
            // when StringUtils.isEmpty reports it as non-empty. A non-numeric value throws
            // NumberFormatException. Example: "2.50" becomes a BigDecimal of 2.50 with scale 2.
            if (!StringUtils.isEmpty(prescriptionDrugs.getDrugQty())) {
                prescriptionDrugsVO.setDrugQty(new BigDecimal(prescriptionDrugs.getDrugQty()));
            }
            prescriptionDrugsVOS.add(prescriptionDrugsVO);
        }
        return prescriptionDrugsVOS;
    }

    /**
     * Uses the same null-or-empty guard as the drug list; only diagnosisCode has its "none"
     * placeholder replaced with an empty string.
     */
    public static List<PrescriptionDiagnsVO> toDIAGNSVOList(List<PrescriptionDiagns> prescriptionDiagnsList) {
        List<PrescriptionDiagnsVO> prescriptionDiagnsVOS = new ArrayList<PrescriptionDiagnsVO>();
        if (CollectionUtils.isEmpty(prescriptionDiagnsList)) {
            return prescriptionDiagnsVOS;
        }
        PrescriptionDiagnsVO prescriptionDiagnsVO;
        for (PrescriptionDiagns prescriptionDiagns : prescriptionDiagnsList) {
            prescriptionDiagnsVO = new PrescriptionDiagnsVO();
            BeanUtils.copyProperties(prescriptionDiagns, prescriptionDiagnsVO);
            if ("none".equals(prescriptionDiagnsVO.getDiagnosisCode())) {
                prescriptionDiagnsVO.setDiagnosisCode("");
            }
            prescriptionDiagnsVOS.add(prescriptionDiagnsVO);
        }
        return prescriptionDiagnsVOS;
    }

    /**
     * Has no null guard on the list; an empty list yields an empty result.
     */
    public static List<PrescriptionDrugs> toDRUGList(List<PrescriptionDrugsVO> prescriptionDrugsVOList) {
        List<PrescriptionDrugs> prescriptionDrugsList = new ArrayList<PrescriptionDrugs>();
        PrescriptionDrugs prescriptionDrugs;
        for (PrescriptionDrugsVO prescriptionDrugsVOS : prescriptionDrugsVOList) {
            prescriptionDrugs = new PrescriptionDrugs();
            BeanUtils.copyProperties(prescriptionDrugsVOS, prescriptionDrugs);
            // Reverses the parse in toDRUGVOList; BigDecimal.toString keeps the scale, so 2.50 is
            // stored as "2.50". Every VO must carry drugQty, because a null quantity throws
            // NullPointerException here.
            prescriptionDrugs.setDrugQty(prescriptionDrugsVOS.getDrugQty().toString());
            prescriptionDrugsList.add(prescriptionDrugs);
        }
        return prescriptionDrugsList;
    }

    public static List<PrescriptionDiagns> toDIAGNSList(List<PrescriptionDiagnsVO> prescriptionDiagnsVOList) {
        List<PrescriptionDiagns> prescriptionDiagnsList = new ArrayList<PrescriptionDiagns>();
        PrescriptionDiagns prescriptionDiagns;
        for (PrescriptionDiagnsVO prescriptionDiagnsVO : prescriptionDiagnsVOList) {
            prescriptionDiagns = new PrescriptionDiagns();
            BeanUtils.copyProperties(prescriptionDiagnsVO, prescriptionDiagns);
            prescriptionDiagnsList.add(prescriptionDiagns);
        }
        return prescriptionDiagnsList;
    }

    public static OperationLog toLogInfo(OperationLogVO operationLogVO) {
        OperationLog operationLog = new OperationLog();
        BeanUtils.copyProperties(operationLogVO, operationLog);
        return operationLog;
    }

    public static OperationLogDTO toLogVo(OperationLog operationLog) {
        OperationLogDTO operationLogDTO = new OperationLogDTO();
        BeanUtils.copyProperties(operationLog, operationLogDTO);
        return operationLogDTO;
    }

    /**
     * A plain property copy with no "none" handling and no null guard, so the input list must not
     * be null.
     */
    public static List<PrescriptionDiagnsVO> toHosDiagnsListVO(List<HosPrescriptionDiagnsVO> prescriptionDiagnsList) {
        List<PrescriptionDiagnsVO> prescriptionDiagnsVOS = new ArrayList<PrescriptionDiagnsVO>();
        PrescriptionDiagnsVO prescriptionDiagnsVO;
        for (HosPrescriptionDiagnsVO hosPrescriptionDiagnsVO : prescriptionDiagnsList) {
            prescriptionDiagnsVO = new PrescriptionDiagnsVO();
            BeanUtils.copyProperties(hosPrescriptionDiagnsVO, prescriptionDiagnsVO);
            prescriptionDiagnsVOS.add(prescriptionDiagnsVO);
        }
        return prescriptionDiagnsVOS;
    }

    /**
     * Copies hospital drug VOs as they are; unlike toDRUGVOList, no placeholder is cleared and no
     * string-to-BigDecimal conversion takes place. The input list must not be null.
     */
    public static List<PrescriptionDrugsVO> toHosDrugsListVO(List<HosPrescriptionDrugsVO> prescriptionDrugsList) {
        List<PrescriptionDrugsVO> prescriptionDrugsVOS = new ArrayList<PrescriptionDrugsVO>();
        PrescriptionDrugsVO prescriptionDrugsVO;
        for (HosPrescriptionDrugsVO hosPrescriptionDrugsVO : prescriptionDrugsList) {
            prescriptionDrugsVO = new PrescriptionDrugsVO();
            BeanUtils.copyProperties(hosPrescriptionDrugsVO, prescriptionDrugsVO);
            prescriptionDrugsVOS.add(prescriptionDrugsVO);
        }
        return prescriptionDrugsVOS;
    }

    public static PrescriptionInfoVO toHosPInfo(HosPrescriptionInfoVO hosPrescriptionInfoVO) {
        PrescriptionInfoVO prescriptionInfo = new PrescriptionInfoVO();
        BeanUtils.copyProperties(hosPrescriptionInfoVO, prescriptionInfo);
        return prescriptionInfo;
    }

    /**
     * A plain per-item copy from drug-detail VOs, with no quantity conversion or placeholder
     * handling; a null list throws at the loop.
     */
    public static List<PrescriptionDrugsVO> toPrePicDrugsListVO(List<PrescriptionDrugsDetailsVO> prescriptionDrugsList) {
        List<PrescriptionDrugsVO> prescriptionDrugsVOS = new ArrayList<PrescriptionDrugsVO>();
        PrescriptionDrugsVO prescriptionDrugsVO;
        for (PrescriptionDrugsDetailsVO prescriptionDrugsDetailsVO : prescriptionDrugsList) {
            prescriptionDrugsVO = new PrescriptionDrugsVO();
            BeanUtils.copyProperties(prescriptionDrugsDetailsVO, prescriptionDrugsVO);
            prescriptionDrugsVOS.add(prescriptionDrugsVO);
        }
        return prescriptionDrugsVOS;
    }

    /**
     * A single-record copy from the detail VO into the common prescription VO.
     */
    public static PrescriptionInfoVO toPrePicInfo(PrescriptionDetailInfoVO prescriptionDetailInfoVO) {
        PrescriptionInfoVO prescriptionInfo = new PrescriptionInfoVO();
        BeanUtils.copyProperties(prescriptionDetailInfoVO, prescriptionInfo);
        return prescriptionInfo;
    }

    /**
     * Works on a copy and does not modify the input DTO; only hosName, patientIdNumber,
     * patientName and prescriptionImageUrl are replaced with EncryptUtils.decrypt results. Of
     * these four fields, encryptPrescriptionInfoVO encrypts only prescriptionImageUrl.
     */
    public static PrescriptionInfoDTO decryptPrescriptionInfoDTO(PrescriptionInfoDTO prescriptionInfoDTO) {
        PrescriptionInfoDTO prescriptionInfo = new PrescriptionInfoDTO();
        BeanUtils.copyProperties(prescriptionInfoDTO, prescriptionInfo);
        prescriptionInfo.setHosName(EncryptUtils.decrypt(prescriptionInfoDTO.getHosName()));
        prescriptionInfo.setPatientIdNumber(EncryptUtils.decrypt(prescriptionInfoDTO.getPatientIdNumber()));
        prescriptionInfo.setPatientName(EncryptUtils.decrypt(prescriptionInfoDTO.getPatientName()));
        prescriptionInfo.setPrescriptionImageUrl(EncryptUtils.decrypt(prescriptionInfoDTO.getPrescriptionImageUrl()));
        return prescriptionInfo;
    }

    /**
     * Works on a copy, so the caller's VO keeps its plain values, and six image-related fields
     * pass through EncryptUtils.encrypt. The parameter is named like its type, so in the method
     * body PrescriptionInfoVO.getX() reads the argument, because Java resolves the name to the
     * variable; new PrescriptionInfoVO() is a type context and still refers to the class.
     */
    public static PrescriptionInfoVO encryptPrescriptionInfoVO(PrescriptionInfoVO PrescriptionInfoVO) {
        PrescriptionInfoVO prescriptionInfo = new PrescriptionInfoVO();
        BeanUtils.copyProperties(PrescriptionInfoVO,prescriptionInfo);
        prescriptionInfo.setPrescriptionImageUrl(EncryptUtils.encrypt(PrescriptionInfoVO.getPrescriptionImageUrl()));
        prescriptionInfo.setCheckPharmacistImage(EncryptUtils.encrypt(PrescriptionInfoVO.getCheckPharmacistImage()));
        prescriptionInfo.setDispensemeDicineImage(EncryptUtils.encrypt(PrescriptionInfoVO.getDispensemeDicineImage()));
        prescriptionInfo.setDispensingPharmacistImage(EncryptUtils.encrypt(PrescriptionInfoVO.getDispensingPharmacistImage()));
        prescriptionInfo.setPharmacistImage(EncryptUtils.encrypt(PrescriptionInfoVO.getPharmacistImage()));
        prescriptionInfo.setDoctorImage(EncryptUtils.encrypt(PrescriptionInfoVO.getDoctorImage()));
        return prescriptionInfo;
    }

}
