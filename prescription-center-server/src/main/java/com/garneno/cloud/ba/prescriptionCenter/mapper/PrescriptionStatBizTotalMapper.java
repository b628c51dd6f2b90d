package com.garneno.cloud.ba.prescriptionCenter.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionStatBizTotal;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * The declared methods come on top of the BaseMapper CRUD methods.
 */
@Mapper
public interface PrescriptionStatBizTotalMapper extends BaseMapper<PrescriptionStatBizTotal> {

    /**
     * 通过ID查询单条数据
     *
     * @param id 主键
     * @return 实例对象
     */
    PrescriptionStatBizTotal queryById(Integer id);

    /**
     * 查询指定行数据
     *
     * @param offset 查询起始位置
     * @param limit 查询条数
     * @return 对象列表
     */
    List<PrescriptionStatBizTotal> queryAllByLimit(@Param("offset") int offset, @Param("limit") int limit);

    /**
     * 通过实体作为筛选条件查询
     *
     * @param prescriptionStatBizTotal 实例对象
     * @return 对象列表
     */
    List<PrescriptionStatBizTotal> queryAll(PrescriptionStatBizTotal prescriptionStatBizTotal);

    /**
     * 通过主键删除数据
     *
     * @param id 主键
     * @return 影响行数
     */
    int deleteById(Integer id);

}
