/*
 * Looks up one drug administration route by code through the centre-pharmacy route client and
 * copies selected fields into a local DTO. Both methods make the same remote call and always
 * return a new DTO. On a non-200 code, null data or an exception thrown during the checks, the DTO
 * comes back with no fields set by this class.
 */
package com.garneno.cloud.ba.quake.domain.feign.centerpharmacy;

import com.alibaba.fastjson.JSON;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.idic.model.response.PlatformUseDrugRouteDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatUseDrugRouteDTO;
import com.garneno.cloud.ba.quake.model.request.platformdic.dto.PlaDrugRouteDTO;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Component;

@Slf4j
@Component
public class PlatformUseDrugRouteProxy {
    public PlaDrugRouteDTO getPlaUseRouteByCode(String plaRouteCode) {
        log.info("center-paharmacy服务调用-platformUseDrugRouteClient-getPlaUseRouteByCode-入参:{}", plaRouteCode);
        // An exception from the remote call itself is outside the try and reaches the caller.
        Result<PlatUseDrugRouteDTO> result = PlatformDictFeign.platformUseDrugRouteClient().getByCode(plaRouteCode);
        log.info("center-paharmacy服务调用-platformUseDrugRouteClient-getPlaUseRouteByCode-出参:{}", JSON.toJSONString(result == null ? "null" : result));
        PlaDrugRouteDTO plaDrugRouteDTO = new PlaDrugRouteDTO();
        try {
            if (Integer.valueOf(200).equals(result.getCode()) && result.getData() != null) {
               PlatUseDrugRouteDTO dto =  result.getData();
               plaDrugRouteDTO.setCode(dto.getCode());
               plaDrugRouteDTO.setName(dto.getName());
            } else {
                // Unlike the other proxies, this one logs a non-200 reply at info level, not
                // error.
                log.info("getAllParantCodesByActCode error.{}", result.getMessage());
            }
        } catch (Exception e) {
            log.error("getAllParantCodesByActCode error",e);
        }
        return plaDrugRouteDTO;
    }

    /**
     * 通过用药途径编码查询用药途径信息
     */
    public PlatformUseDrugRouteDTO getByCode(String plaRouteCode) {
        log.info("center-paharmacy服务调用-platformUseDrugRouteClient-getByCode-入参:{}", plaRouteCode);
        Result<PlatUseDrugRouteDTO> result = PlatformDictFeign.platformUseDrugRouteClient().getByCode(plaRouteCode);
        log.info("center-paharmacy服务调用-platformUseDrugRouteClient-getByCode-出参:{}", JSON.toJSONString(result == null ? "null" : result));
        // A non-null return does not mean the lookup succeeded, because the same empty DTO is
        // returned on failure.
        PlatformUseDrugRouteDTO plaDrugRouteDTO = new PlatformUseDrugRouteDTO();
        try {
            if (Integer.valueOf(200).equals(result.getCode()) && result.getData() != null) {
                PlatUseDrugRouteDTO dto =  result.getData();
                plaDrugRouteDTO.setCode(dto.getCode());
                plaDrugRouteDTO.setName(dto.getName());
                // Copies code and name as getPlaUseRouteByCode does, plus the isBlood flag, which
                // is the only difference between the two methods.
                plaDrugRouteDTO.setIsBlood(dto.getIsBlood());
            } else {
                log.info("getByCode error.{}", result.getMessage());
            }
        } catch (Exception e) {
            log.error("getByCode error",e);
        }
        return plaDrugRouteDTO;
    }
}
