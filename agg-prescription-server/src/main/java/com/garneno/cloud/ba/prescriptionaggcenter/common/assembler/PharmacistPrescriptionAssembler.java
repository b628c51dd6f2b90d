/*
 * Builds the pharmacy prescription submitted for pharmacist review from a prescription-center
 * record, and maps the review submission result into this service's DTO. MapStruct generates the
 * two abstract methods as a Spring bean. Two fields cannot be mapped by name, so the generated
 * code calls the default methods below through mapping expressions. Those helpers handle null
 * input themselves and never return null.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.common.assembler;

import cn.hutool.core.collection.CollectionUtil;

import com.beust.jcommander.internal.Lists;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDrugsVO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.GetOnePrescriptionInfoResponse;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.SubmitPharmacyPrescriptionDTO;
import com.garneno.cloud.ba.quake.model.request.prescription.PharmacyPrescriptionVO;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionDrugVO;
import com.garneno.cloud.ba.quake.model.request.prescription.dto.PharmacyPrescriptionDTO;
import com.torrorex.platform.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.NullValueCheckStrategy;
import org.mapstruct.NullValueMappingStrategy;

/**
 * 数据转换器
 **/
@Mapper(componentModel = "spring"
        , nullValueCheckStrategy = NullValueCheckStrategy.ALWAYS
        , nullValueMappingStrategy = NullValueMappingStrategy.RETURN_DEFAULT)
public interface PharmacistPrescriptionAssembler {


    /**
     * The doubleSign and drugs expressions call the default methods through the parameter name
     * getOnePrescriptionInfoResponse. Renaming the parameter breaks the generated code.
     */
    @Mappings({@Mapping(source = "hosCode", target = "medicalInstitutionCode"),
            @Mapping(source = "hosName", target = "medicalInstitutionName"),
            @Mapping(source = "deptCode", target = "medicalDepartmentCode"),
            @Mapping(source = "deptName", target = "medicalDepartmentName"),
            @Mapping(source = "patientId", target = "userId"),
            @Mapping(source = "weight", target = "patientWeight"),
            @Mapping(source = "height", target = "patientHeight"),
            @Mapping(source = "bussinessChannelId", target = "businessChannelId"),
            @Mapping(expression = "java(parseToDoubleSign(getOnePrescriptionInfoResponse.getDoubleSign()))", target = "doubleSign"),
            @Mapping(source = "bussinessChannel", target = "businessChannel"),
            @Mapping(source = "patientIdNumber", target = "patientIDNumber"),
            @Mapping(source = "jztClaimNo", target = "prescriptionCenterJztClaimNo"),
            @Mapping(expression = "java(drugsListParseToPrescriptionDrugList(getOnePrescriptionInfoResponse.getPrescriptionDrugsList()))", target = "drugs"),
            @Mapping(source = "prescriptionDiagnsList", target = "diagnosisInfos")

    })
    PharmacyPrescriptionVO toPharmacyPrescriptionVO(GetOnePrescriptionInfoResponse getOnePrescriptionInfoResponse);
    /**
     * Copies the log message into errorMsg and the pharmacist log id into logId; other same-named
     * properties are copied as they are.
     */
    @Mappings({@Mapping(source = "logMsg", target = "errorMsg"),
            @Mapping(source = "pharmaceutistLogId", target = "logId")})
    SubmitPharmacyPrescriptionDTO toSubmitPharmacyPrescriptionDTO(PharmacyPrescriptionDTO pharmacyPrescriptionDTO);

    /**
     * Turns the integer flag into a Boolean that is never null.
     */
    default Boolean parseToDoubleSign(Integer doubleSign) {

        // Only exactly 1 gives true; null, 0, 2 or any other value gives false.
        if (null != doubleSign && doubleSign.equals(1)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Copies each prescription drug field by field into a review drug, keeping list order.
     */
    default List<PrescriptionDrugVO> drugsListParseToPrescriptionDrugList(List<PrescriptionDrugsVO> prescriptionDrugsList) {

        // A null or empty list skips the loop and gets a new empty list from the else branch, so
        // drugs is never null.
        if (CollectionUtil.isNotEmpty(prescriptionDrugsList)) {

            List<PrescriptionDrugVO> prescriptionDrugVOList = new ArrayList<>(prescriptionDrugsList.size());

            prescriptionDrugsList.forEach(presction -> {

                PrescriptionDrugVO prescriptionDrugVO = new PrescriptionDrugVO();
                prescriptionDrugVO.setDrugCode(presction.getDrugCode());
                prescriptionDrugVO.setDrugName(presction.getDrugName());
                // A null quantity becomes 0. Otherwise it is narrowed with floatValue(), so 1.5
                // becomes 1.5f.
                prescriptionDrugVO.setDrugQty(presction.getDrugQty()==null?0:presction.getDrugQty().floatValue());
                prescriptionDrugVO.setDrugQtyUnit(presction.getDrugQtyUnit());
                prescriptionDrugVO.setDrugRoute(presction.getDrugRoute());
                prescriptionDrugVO.setDrugRouteCode(presction.getDrugRouteCode());
                prescriptionDrugVO.setDrugSpecifications(presction.getDrugSpecifications());
                // A price that StringUtils.isBlank reports as blank becomes 0.0. Any other text is
                // parsed with Double.valueOf, so "12.50" gives 12.5, and non-numeric text such as
                // "abc" throws NumberFormatException and ends the whole conversion.
                prescriptionDrugVO.setDrugUnitPrice(StringUtils.isBlank(presction.getDrugUnitPrice())?0.0:Double.valueOf(presction.getDrugUnitPrice()));
                // Days supply fills medicalDays, and the frequency text fills the frequency name,
                // matching the renames in the other converter.
                prescriptionDrugVO.setMedicalDays(presction.getDrugDaysSupply());
                prescriptionDrugVO.setOnceDose(presction.getOnceDose());
                prescriptionDrugVO.setOnceUnit(presction.getOnceUnit());
                prescriptionDrugVO.setMedicationFrequencyCode(presction.getMedicationFrequencyCode()); 
                prescriptionDrugVO.setMedicationFrequencyName(presction.getMedicationFrequency());
                // The Hdy fields get the same drug code, route code and frequency code values as
                // the plain fields above.
                prescriptionDrugVO.setDrugCodeHdy(presction.getDrugCode());
                prescriptionDrugVO.setDrugRouteCodeHdy(presction.getDrugRouteCode());
                prescriptionDrugVO.setMedicationFrequencyCodeHdy(presction.getMedicationFrequencyCode());

                prescriptionDrugVOList.add(prescriptionDrugVO);
            });
            return prescriptionDrugVOList;
        } else {
            return Lists.newArrayList();
        }
    }


}
