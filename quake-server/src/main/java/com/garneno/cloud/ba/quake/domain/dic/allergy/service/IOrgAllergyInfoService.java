/*
 * Service contract for allergy drug records: generic MyBatis-Plus operations plus a lookup by
 * code.
 */
package com.garneno.cloud.ba.quake.domain.dic.allergy.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.dic.allergy.org.entity.OrgAllergyInfoPo;
import com.garneno.cloud.ba.quake.model.response.org.OrgAllergyInfoDTO;

import java.util.List;

/**
 * <p>
 * 过敏药品信息 服务类
 * </p>
 *
 */
public interface IOrgAllergyInfoService extends IService<OrgAllergyInfoPo> {

    /**
     * The shown implementation returns null, not an empty list, when nothing matches.
     */
    List<OrgAllergyInfoDTO> getByCodes(List<String> codes);
}
