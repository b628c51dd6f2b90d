/*
 * Declares a Spring-managed mapper contract that turns drug and prescription records into the
 * objects the rule executor passes on. It converts a Drug into a UnionPreCheckVO, singly or as a
 * list, and prescription records into Prescription objects. It also converts one prescription drug
 * record into a Drug. Null source properties are skipped rather than copied, and a null source
 * yields an empty default result instead of null.
 */
package com.garneno.cloud.ba.quake.domain.rule.executor.drugnewexecutor.assembler;

import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.UnionPreCheckVO;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionDrugPo;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionPo;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.NullValueCheckStrategy;
import org.mapstruct.NullValueMappingStrategy;

@Mapper(componentModel = "spring", uses = {}, nullValueCheckStrategy = NullValueCheckStrategy.ALWAYS,nullValueMappingStrategy = NullValueMappingStrategy.RETURN_DEFAULT)
public interface DrugExecutorAssembler {


    // Source drugCode is written to drugCoding because the request names that field differently.
    @Mappings({
            @Mapping(source = "drugCode", target = "drugCoding")
    })
    UnionPreCheckVO toUnionPre(Drug drug);

    List<UnionPreCheckVO> toUnionPres(List<Drug> drug);

    List<Prescription> toPresciption(List<PrescriptionPo> prescriptionPo);
    @Mappings({
            @Mapping(source = "drugCodeHdy", target = "drugCscCode"),
            @Mapping(source = "drugRouteCodeHdy", target = "drugRouteCode"),//对应码表
            @Mapping(source = "JZTClaimNo", target = "jztClaimNo"),
            @Mapping(source = "drugNameHdy", target = "name")
    })
    Drug toDrug(PrescriptionDrugPo prescriptionDrugPos);

}
