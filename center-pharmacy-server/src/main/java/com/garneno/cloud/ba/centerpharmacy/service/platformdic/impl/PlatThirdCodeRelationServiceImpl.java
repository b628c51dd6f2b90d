/*
 * Looks up third-party code mappings. The request is validated first, and then the method lists
 * relations that are not deleted and match the given third-party codes, code type and channel,
 * optionally narrowed by business channel.
 */
package com.garneno.cloud.ba.centerpharmacy.service.platformdic.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.exception.BusinessException;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatThirdCodeRelation;
import com.garneno.cloud.ba.centerpharmacy.mapper.platformdic.PlatThirdCodeRelationMapper;
import com.garneno.cloud.ba.centerpharmacy.service.platformdic.PlatThirdCodeRelationService;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatThirdCodeQueryRequest;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service("platThirdCodeRelationService")
public class PlatThirdCodeRelationServiceImpl extends ServiceImpl<PlatThirdCodeRelationMapper, PlatThirdCodeRelation> implements PlatThirdCodeRelationService {

    @Override
    public List<PlatThirdCodeRelation> getPlatThirdCodeRelations(PlatThirdCodeQueryRequest request) {
        // A code type and a non-empty third-code list are both required; otherwise a
        // BusinessException is thrown before any query runs.
        if (StringUtils.isBlank(request.getCodeType())) {
            throw new BusinessException("字典类型不能为空");
        }
        if (CollectionUtils.isEmpty(request.getThirdCodes())) {
            throw new BusinessException("三方编码不能为空");
        }
        LambdaQueryWrapper<PlatThirdCodeRelation> query = new LambdaQueryWrapper<>();
        query.in(PlatThirdCodeRelation::getThirdCode, request.getThirdCodes());
        query.eq(PlatThirdCodeRelation::getCodeType, request.getCodeType());
        // The channel id condition is always added, whatever its value, while the business channel
        // condition below is added only when non-blank.
        query.eq(PlatThirdCodeRelation::getChannelId, request.getChannelId());
        query.eq(StringUtils.isNotBlank(request.getBusinessChannelId()), PlatThirdCodeRelation::getBusinessChannelId, request.getBusinessChannelId());
        // Only rows whose deleted flag is "no" are returned.
        query.eq(PlatThirdCodeRelation::getIsDeleted, "no");
        return this.list(query);
    }

}
