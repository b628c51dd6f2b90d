package com.garneno.cloud.ba.institutionCenter.domain.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionHonor;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * @description: 机构荣誉信息表(InstitutionHonor)表数据库访问层
 **/

@Mapper
public interface InstitutionHonorMapper extends BaseMapper<InstitutionHonor> {

    /**
     * 荣誉字典
     * @return List<InstitutionHonor>
     */
    List<InstitutionHonor> selectHonorWordType();

    /**
     * 批量插入
     * @param honorList List<InstitutionHonor>
     * @return Integer
     */
    Integer inserBatch(List<InstitutionHonor> honorList);


    /**
     * 根据机构id删除荣誉
     * @param ids List<Long>
     * @return Integer
     */
    Integer delByInstitutionIds(List<Long> ids);
}
