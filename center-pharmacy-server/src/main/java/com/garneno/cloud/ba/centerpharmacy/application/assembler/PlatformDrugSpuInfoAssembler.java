/*
 * Builds a drug SPU DTO from an extended platform drug record through one static method. It
 * renames fields on the way, turns the id into text for the SPU id, and gives the total packaging
 * dose a text default.
 */
package com.garneno.cloud.ba.centerpharmacy.application.assembler;

import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatDrugBaseExt;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugSpuDTO;

public class PlatformDrugSpuInfoAssembler {
    public static PlatDrugSpuDTO toDTO(PlatDrugBaseExt platDrugBaseExt) {
        PlatDrugSpuDTO platDrugSpuDTO = new PlatDrugSpuDTO();
        // There are no null checks. The record and its id must be non-null, or the
        // getId().toString() call below throws NullPointerException. minUnit and packageUnit are
        // both set from totalDoseUnit.
        platDrugSpuDTO.setId(platDrugBaseExt.getId());
        //平台药品id
        platDrugSpuDTO.setSpuId(platDrugBaseExt.getId().toString());
        //通用名
        platDrugSpuDTO.setProductName(platDrugBaseExt.getGenericName());
        //小剂量单位
        platDrugSpuDTO.setDoseUnit(platDrugBaseExt.getSmallDoseUnit());
        //最小包装单位
        platDrugSpuDTO.setMinUnit(platDrugBaseExt.getTotalDoseUnit());
        //包装剂量
        platDrugSpuDTO.setPackageNum(platDrugBaseExt.getTotalDose());
        //包装单位
        platDrugSpuDTO.setPackageUnit(platDrugBaseExt.getTotalDoseUnit());
        //基本剂量
        platDrugSpuDTO.setBaseDose(platDrugBaseExt.getSmallDose());
        // A missing total packaging dose is sent as "0" instead of null. A present one is
        // stringified, for example 12 becomes "12".
        if(platDrugBaseExt.getTotalPackagingDose()!=null){
            platDrugSpuDTO.setTotalPackagingDose(platDrugBaseExt.getTotalPackagingDose().toString());
        }else {
            platDrugSpuDTO.setTotalPackagingDose("0");
        }
        return platDrugSpuDTO;
    }


}
