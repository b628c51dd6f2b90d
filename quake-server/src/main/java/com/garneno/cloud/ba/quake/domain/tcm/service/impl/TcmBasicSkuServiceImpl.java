/*
 * MyBatis-Plus service for the default sub-SKU table, registered as tcmBasicSkuService, adding a
 * lookup by SKU codes.
 */
package com.garneno.cloud.ba.quake.domain.tcm.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.tcm.dao.TcmBasicSkuDao;
import com.garneno.cloud.ba.quake.domain.tcm.dto.TcmBasicSkuExtra;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmBasicSku;
import com.garneno.cloud.ba.quake.domain.tcm.service.TcmBasicSkuService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 默认子SKU表
 * <p>
 * code generator
 * </p>
 *
 */
@Service("tcmBasicSkuService")
public class TcmBasicSkuServiceImpl extends ServiceImpl<TcmBasicSkuDao, TcmBasicSku> implements TcmBasicSkuService {

    @Override
    public List<TcmBasicSkuExtra> listBySkuCodes(List<String> skuCodes) {
        // baseMapper is the TcmBasicSkuDao injected by ServiceImpl; the code list is passed on
        // unchanged, so the DAO query decides how empty or null input behaves.
        return baseMapper.listBySkuCodes(skuCodes);
    }
}
