/*
 * Fetches OrgHumanClassPo rows whose code column matches any of the given codes through the
 * injected mapper. It converts each row to a DTO with the assembler, and takes other persistence
 * operations from the MyBatis-Plus base service.
 */
package com.garneno.cloud.ba.quake.domain.dic.allergy.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.application.assembler.OrgHumanClassAssembler;
import com.garneno.cloud.ba.quake.domain.dic.allergy.org.dao.OrgHumanClassMapper;
import com.garneno.cloud.ba.quake.domain.dic.allergy.org.entity.OrgHumanClassPo;
import com.garneno.cloud.ba.quake.domain.dic.allergy.service.IOrgHumanClassService;
import com.garneno.cloud.ba.quake.model.response.org.OrgHumanClassDTO;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 服务实现类
 * </p>
 *
 */
@Service
public class OrgHumanClassServiceImpl extends ServiceImpl<OrgHumanClassMapper, OrgHumanClassPo> implements IOrgHumanClassService {
    private static final Logger log = LoggerFactory.getLogger(OrgHumanClassServiceImpl.class);

    @Autowired
    private OrgHumanClassMapper orgHumanClassMapper;

    @Override
    public List<OrgHumanClassDTO> getByCodes(List<String> codes) {
        List<OrgHumanClassDTO> result = new ArrayList<>();
        // Each code is bound as one IN value, so duplicate codes in the input still match each row
        // only once.
        List<OrgHumanClassPo> list = orgHumanClassMapper.selectList(new QueryWrapper<OrgHumanClassPo>().in("code",codes));
        // No matching rows returns null instead of the empty list built above, so callers must
        // null-check.
        if(CollectionUtils.isEmpty(list)){
            return null;
        }

        // One DTO per row, kept in the order the database returns the rows.
        for(OrgHumanClassPo po : list){
            OrgHumanClassDTO dto = OrgHumanClassAssembler.toDTO(po);
            result.add(dto);
        }
        return result;
    }
}
