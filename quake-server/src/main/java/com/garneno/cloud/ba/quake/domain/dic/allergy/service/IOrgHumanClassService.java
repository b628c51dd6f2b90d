/*
 * Service contract for OrgHumanClassPo records: generic MyBatis-Plus operations plus a lookup
 * returning DTOs by code.
 */
package com.garneno.cloud.ba.quake.domain.dic.allergy.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.dic.allergy.org.entity.OrgHumanClassPo;
import com.garneno.cloud.ba.quake.model.response.org.OrgHumanClassDTO;

import java.util.List;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface IOrgHumanClassService extends IService<OrgHumanClassPo> {

    /**
     * The shown implementation returns null, not an empty list, on no match.
     */
    List<OrgHumanClassDTO> getByCodes(List<String> codes);
}
