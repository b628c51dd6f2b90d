/*
 * Writes one SpuExtractOperationLog row per call, holding the SPU id and drug standard code from
 * the request object, the exception serialized as JSON, the rule type name and an extractSuccess
 * value of 0.
 */
package com.garneno.cloud.ba.quake.domain.spu.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.common.util.SerialNoUtil;
import com.garneno.cloud.ba.quake.domain.spu.dao.SpuExtractOperationLogMapper;
import com.garneno.cloud.ba.quake.domain.spu.entity.SpuExtractOperationLog;
import com.garneno.cloud.ba.quake.domain.spu.service.ISpuExtractOperationLogService;
import com.garneno.cloud.ba.quake.model.request.spu.PlatDrugSpuInfoVO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * spu规则提取 操作日志服务实现类
 *
 */
@Service("spuExtractOperationLogService")
public class SpuExtractOperationLogServiceImpl extends ServiceImpl<SpuExtractOperationLogMapper, SpuExtractOperationLog> implements ISpuExtractOperationLogService {

    @Autowired
    private SerialNoUtil serialNoUtil;


    @Override
    public void batchSaveOperationLogs(PlatDrugSpuInfoVO platDrugSpuInfoDTO, List<String> drugCscCodes, Exception e, String ruleType) {
        SpuExtractOperationLog entity = new SpuExtractOperationLog();
        entity.setSpuId(platDrugSpuInfoDTO.getSpuSid());
        entity.setDrugCscCode(platDrugSpuInfoDTO.getDrugStandardCode());
        entity.setErrorMsg(JSON.toJSONString(e));
        // Each record gets a serial number from SerialNoUtil under the "spu:extract" key.
        entity.setExtractNo(serialNoUtil.dateSerialNo("spu:extract"));
        entity.setRuleTypeName(ruleType);
        // This method only ever writes 0 here, regardless of its input.
        entity.setExtractSuccess(0);
        // Saved through the inherited MyBatis-Plus ServiceImpl save, which goes through
        // SpuExtractOperationLogMapper.
        save(entity);
    }
}
