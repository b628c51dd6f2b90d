/*
 * Declares a MapStruct mapper between the pharmacy prescription request VO and the prescription
 * persistence object, and MapStruct generates its implementation at build time. Properties with
 * equal names map implicitly, while the listed pairs rename fields whose names differ, such as
 * medicalInstitutionCode to hosCode and userId to patientId. The two methods list the same pairs
 * with source and target swapped, so a new renamed field has to be added to both.
 */
package com.garneno.cloud.ba.quake.application.assembler;

import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionPo;
import com.garneno.cloud.ba.quake.model.request.prescription.PharmacyPrescriptionVO;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.NullValueCheckStrategy;
import org.mapstruct.NullValueMappingStrategy;

/**
 * componentModel "spring" makes the generated class a Spring bean that can be injected. ALWAYS
 * null-checks each source property before setting it, and RETURN_DEFAULT returns an empty target
 * instead of null when the argument is null.
 */
@Mapper(componentModel = "spring", uses = {}, nullValueCheckStrategy = NullValueCheckStrategy.ALWAYS, nullValueMappingStrategy = NullValueMappingStrategy.RETURN_DEFAULT)
public interface PharmacistPrescriptionAssembler {

    // The entity side uses the lowercase names businesschannelId and businesschannel, and
    // MapStruct fails the build if a target name matches no property.
    @Mappings({
            @Mapping(source = "medicalInstitutionCode", target = "hosCode"),
            @Mapping(source = "medicalInstitutionName", target = "hosName"),
            @Mapping(source = "medicalDepartmentCode", target = "deptCode"),
            @Mapping(source = "medicalDepartmentName", target = "deptName"),
            @Mapping(source = "userId", target = "patientId"),
            @Mapping(source = "patientWeight", target = "weight"),
            @Mapping(source = "patientHeight", target = "height"),
            @Mapping(source = "preAppCode", target = "preApplyCode"),
            @Mapping(source = "preAppName", target = "preApplyName"),
            @Mapping(source = "businessChannelId", target = "businesschannelId"),
            @Mapping(source = "businessChannel", target = "businesschannel")
    })
    PrescriptionPo toPrescriptionPo(PharmacyPrescriptionVO pharmacyPrescriptionVO);

    // This mapping is the inverse of toPrescriptionPo; any pair left out here falls back to
    // same-name mapping.
    @Mappings({
            @Mapping(source = "hosCode", target = "medicalInstitutionCode"),
            @Mapping(source = "hosName", target = "medicalInstitutionName"),
            @Mapping(source = "deptCode", target = "medicalDepartmentCode"),
            @Mapping(source = "deptName", target = "medicalDepartmentName"),
            @Mapping(source = "patientId", target = "userId"),
            @Mapping(source = "weight", target = "patientWeight"),
            @Mapping(source = "height", target = "patientHeight"),
            @Mapping(source = "preApplyCode", target = "preAppCode"),
            @Mapping(source = "preApplyName", target = "preAppName"),
            @Mapping(source = "businesschannelId", target = "businessChannelId"),
            @Mapping(source = "businesschannel", target = "businessChannel")
    })
    PharmacyPrescriptionVO toPharmacyPrescriptionVO(PrescriptionPo prescriptionPo);
}
