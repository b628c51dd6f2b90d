/*
 * Declares MapStruct mappings that turn prescription-center data into the request models of the
 * intelligent prescription audit, and turn audit results back into this service's response.
 * MapStruct generates the implementation and registers it as a Spring bean. Properties with the
 * same name are copied automatically; the mapping annotations list only the renamed ones. Two
 * overloads named toPrescriptionVO build the same audit PrescriptionVO from different source
 * types.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.common.assembler;

import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDrugsVO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.GetOnePrescriptionInfoResponse;
import com.garneno.cloud.ba.prescriptionaggcenter.model.response.IntelligentAuditPrescriptionResponse;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionDrugVO;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionVO;
import com.garneno.cloud.ba.quake.model.response.prescription.AuditPrescriptionResponse;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.NullValueCheckStrategy;
import org.mapstruct.NullValueMappingStrategy;

/**
 * With the ALWAYS check, each source property is tested for null before it is set, so a null value
 * leaves the target's default in place. With RETURN_DEFAULT, a null source object yields an empty
 * target instead of null.
 */
@Mapper(componentModel = "spring"
        , nullValueCheckStrategy = NullValueCheckStrategy.ALWAYS
        , nullValueMappingStrategy = NullValueMappingStrategy.RETURN_DEFAULT)
public interface Dto2PoConvert {

    /**
     *  药品信息转为智能审方药品信息
     * @param prescriptionDrugsVO
     * @return
     */
    @Mappings({@Mapping(source = "drugDaysSupply",target = "medicalDays"),
            @Mapping(source = "medicationFrequency",target = "medicationFrequencyName")})
    PrescriptionDrugVO toPrescriptionDrugVO(PrescriptionDrugsVO prescriptionDrugsVO);
    /**
     * Builds the audit prescription from a prescription-center record. Besides the listed renames,
     * which cover hospital, department, patient, diagnosis, claim number, application and channel
     * fields, all same-named properties are copied.
     */
    @Mappings({@Mapping(source = "hosCode",target = "medicalInstitutionCode"),
            @Mapping(source = "hosName",target = "medicalInstitutionName"),
            @Mapping(source = "patientId",target = "userId"),
            @Mapping(source = "weight",target = "patientWeight"),
            @Mapping(source = "height",target = "patientHeight"),
            @Mapping(source = "deptName",target = "medicalDepartmentName"),
            @Mapping(source = "deptCode",target = "medicalDepartmentCode"),
            @Mapping(source = "patientIdNumber",target = "patientIDNumber"),
            @Mapping(source = "prescriptionDiagnsList",target = "diagnosisInfos"),
            @Mapping(source = "jztClaimNo",target = "precriptionCenterJztClaimNo"),
            @Mapping(source = "application",target = "preAppName"),
            @Mapping(source = "applicationId",target = "preAppCode"),
            @Mapping(source = "channel",target = "channelName"),
            @Mapping(source = "channelId",target = "channelCode"),
            @Mapping(source = "bussinessChannel",target = "businessChannel"),
            @Mapping(source = "bussinessChannelId",target = "businessChannelId")
    })
    PrescriptionVO toPrescriptionVO(GetOnePrescriptionInfoResponse getOnePrescriptionInfoResponse);

    /**
     *  智能审方返回结果转直通审核分层转换
     * @param auditPrescriptionResponse
     * @return
     */
    @Mappings({@Mapping(source = "code",target = "auditCode"),
            @Mapping(source = "message",target = "auditMessage")})
    IntelligentAuditPrescriptionResponse toIntelligenAuditPrescription(AuditPrescriptionResponse auditPrescriptionResponse);

	/**
	 * This overload takes the local quake PrescriptionVO, written with its full name because it
	 * shares the simple name of the returned type. Only application and channel fields are renamed
	 * here.
	 */
	@Mappings({@Mapping(source = "application",target = "preAppName"),
		@Mapping(source = "applicationId",target = "preAppCode"),
		@Mapping(source = "channel",target = "channelName"),
		@Mapping(source = "channelId",target = "channelCode")
	})
	PrescriptionVO toPrescriptionVO(com.garneno.cloud.ba.prescriptionaggcenter.model.request.quake.PrescriptionVO prescriptionVO);

}
