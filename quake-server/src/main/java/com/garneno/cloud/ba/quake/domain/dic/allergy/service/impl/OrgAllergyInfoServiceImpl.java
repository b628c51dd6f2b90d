/*
 * Fetches allergy drug rows whose code column matches any of the given codes through the injected
 * mapper. It converts each row to a DTO with the assembler, and takes other persistence operations
 * from the MyBatis-Plus base service.
 */
package com.garneno.cloud.ba.quake.domain.dic.allergy.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.application.assembler.OrgAllergyInfoAssembler;
import com.garneno.cloud.ba.quake.domain.dic.allergy.org.dao.OrgAllergyInfoMapper;
import com.garneno.cloud.ba.quake.domain.dic.allergy.org.entity.OrgAllergyInfoPo;
import com.garneno.cloud.ba.quake.domain.dic.allergy.service.IOrgAllergyInfoService;
import com.garneno.cloud.ba.quake.model.response.org.OrgAllergyInfoDTO;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 过敏药品信息 服务实现类
 * </p>
 *
 */
@Service
public class OrgAllergyInfoServiceImpl extends ServiceImpl<OrgAllergyInfoMapper, OrgAllergyInfoPo> implements IOrgAllergyInfoService {
    private static final Logger log = LoggerFactory.getLogger(OrgAllergyInfoServiceImpl.class);

    @Autowired
    private OrgAllergyInfoMapper orgAllergyInfoMapper;

    @Override
    public List<OrgAllergyInfoDTO> getByCodes(List<String> codes) {
        List<OrgAllergyInfoDTO> result = new ArrayList<>();
        // Each code is bound as one IN value, and a row matches once even if its code appears
        // twice in the input.
        List<OrgAllergyInfoPo> list = orgAllergyInfoMapper.selectList(new QueryWrapper<OrgAllergyInfoPo>().in("code",codes));
        // An empty query result returns null rather than the empty list built above, so callers
        // must check for null.
        if(CollectionUtils.isEmpty(list)){
            return null;
        }

        // The result keeps the row order the database returns, with one DTO per row.
        for(OrgAllergyInfoPo po : list){
            OrgAllergyInfoDTO dto = OrgAllergyInfoAssembler.toDTO(po);
            result.add(dto);
        }
        return result;
    }
}
