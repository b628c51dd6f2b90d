/*
 * Fetches chemical-composition names for an array of codes from the centre-pharmacy dictionary
 * service. It converts the reply from the pharmacycenter DTO type into the idic DTO type that
 * callers use. Problems with the reply are logged rather than thrown, so callers get a converted
 * empty list instead.
 */
package com.garneno.cloud.ba.quake.domain.feign.centerpharmacy;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugChemicalCompositionDTO;
import com.garneno.cloud.ba.quake.domain.feign.centerpharmacy.convert.DtoConvert;
import com.garneno.cloud.ba.quake.domain.feign.centerpharmacy.convert.VOConvert;

import java.util.List;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Slf4j
@Component
public class PlatformDrugChemicalCompositionProxy {

    @Autowired
    private DtoConvert dtoConvert;
    @Autowired
    private VOConvert voConvert;


    public List<PlatformDrugChemicalCompositionDTO> listNameByCodes(String[] codes) {
        log.info("center-paharmacy服务调用-platformDrugChemicalCompositionClient-listNameByCodes-入参:{}", codes);
        // The remote call sits outside the try, so an exception thrown by the client itself
        // propagates to the caller; only the result checks below are guarded.
        Result<List<com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformDrugChemicalCompositionDTO>> listResult = PlatformDictFeign.platformDrugChemicalCompositionClient().listNameByCodes(codes);
        List<com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformDrugChemicalCompositionDTO> data = Lists.newArrayList();
        log.info("center-paharmacy服务调用-platformDrugChemicalCompositionClient-listNameByCodes-出参:{}", JSON.toJSONString(listResult == null ? "null" : listResult));
        try {
            // Data is taken only when the code is exactly 200 and data is non-null. A null result
            // makes getCode() throw NullPointerException, which the catch logs, leaving data as
            // the empty list.
            if (Integer.valueOf(200).equals(listResult.getCode()) && listResult.getData() != null) {
                data = listResult.getData();
            } else {
                log.error("getAllParantCodesByActCode error.{}", listResult.getMessage());
            }
        } catch (Exception e) {
            log.error("getAllParantCodesByActCode error",e);
        }
        return dtoConvert.convertDrugChemicalCompositionDto(data);
    }
}
