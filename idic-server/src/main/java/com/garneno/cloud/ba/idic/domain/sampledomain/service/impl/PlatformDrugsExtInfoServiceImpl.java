/*
 * Updates one platform drug extension record from a DTO. Whether the DTO carries an injection
 * value decides which fields are overwritten; the update time is then stamped as yyyy-MM-dd
 * HH:mm:ss text and the row is written back by id.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.PlatformDrugsExtInfoMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDrugsExtInfoPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IPlatformDrugsExtInfoService;
import com.garneno.cloud.ba.idic.enums.YesOrNoEnum;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugsExtInfoDTO;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/*****
 * 平台药品扩展属性表
 */
@Service
public class PlatformDrugsExtInfoServiceImpl extends ServiceImpl<PlatformDrugsExtInfoMapper, PlatformDrugsExtInfoPo> implements IPlatformDrugsExtInfoService {

    @Autowired
    private PlatformDrugsExtInfoMapper platformDrugsExtInfoMapper;

    /***
     * 修改平台药品属性或抗菌药物级别
     * @param dto
     * @return
     *
     */
    @Override
    public int updatePlatformDrugExtInfo(PlatformDrugsExtInfoDTO dto) {
        // Expects a row to exist for dto id; the loaded entity is used without a null check.
        PlatformDrugsExtInfoPo platformDrugsExtInfoPo = platformDrugsExtInfoMapper
                .selectById(dto.getId());
        // An empty isInjection marks a drug attribute edit: only drugAttr and its flag change, and
        // the injection and antibacterial level values stay as stored.
        if (StringUtils.isEmpty(dto.getIsInjection())) {
            platformDrugsExtInfoPo.setDrugAttr(dto.getDrugAttr());
            platformDrugsExtInfoPo.setAttrFlag(YesOrNoEnum.YES.code());
        } else {
            // Injection and anti level are copied exactly as given, even when antiLevel is empty,
            // and the anti flag is set.
            platformDrugsExtInfoPo.setIsInjection(dto.getIsInjection());
            platformDrugsExtInfoPo.setAntiLevel(dto.getAntiLevel());
            platformDrugsExtInfoPo.setAntiFlag(YesOrNoEnum.YES.code());
        }

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        platformDrugsExtInfoPo.setUpdateTime(df.format(new Date()));

        // Returns the affected row count from updateById.
        return platformDrugsExtInfoMapper.updateById(platformDrugsExtInfoPo);
    }
}
