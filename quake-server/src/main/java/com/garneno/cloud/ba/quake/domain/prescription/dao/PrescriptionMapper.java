package com.garneno.cloud.ba.quake.domain.prescription.dao;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionPo;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * 处方头Mapper接口
 * 
 */
@Mapper
public interface PrescriptionMapper extends BaseMapper<PrescriptionPo> {
    /**
     * 分页获取处方数据
     */
    @Select("select p.* from t_prescription p inner join t_prescription_presteams t on p.JZTClaimNo = t.JZTClaimNo  ${ew.customSqlSegment}")
    IPage<PrescriptionPo> listPage(IPage page, @Param(Constants.WRAPPER)Wrapper queryWrapper);

    /**
     * 根据审方记录获取处方数据
     */
    PrescriptionPo getPrescriptionByJztClaimNoAndClaimNo(@Param("jztClaimNo") String jztClaimNo, @Param("auditNo") String auditNo);
}
