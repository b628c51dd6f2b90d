package com.garneno.cloud.ba.centerpharmacy.mapper.platformdic;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatThirdCodeRelation;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.data.domain.Pageable;

/**
 * MyBatis keys statements by method name, so insert and deleteById here take the place of
 * BaseMapper's methods of the same name. Their behaviour comes from this mapper's own SQL. In
 * queryAllByLimit, only pageable is named; the unannotated entity is reachable only as param1 or
 * arg0.
 */
@Mapper
public interface PlatThirdCodeRelationMapper extends BaseMapper<PlatThirdCodeRelation> {
    /**
     * 查询指定行数据
     *
     * @param outId 主键
     * @return 实例对象
     */
    PlatThirdCodeRelation queryById(Long outId);

    /**
     * 查询指定行数据
     *
     * @param platThirdCodeRelation 查询条件
     * @param pageable             分页对象
     * @return 对象列表
     */
    List<PlatThirdCodeRelation> queryAllByLimit(PlatThirdCodeRelation platThirdCodeRelation, @Param("pageable") Pageable pageable);

    /**
     * 统计总行数
     *
     * @param platThirdCodeRelation 查询条件
     * @return 总行数
     */
    long count(PlatThirdCodeRelation platThirdCodeRelation);

    /**
     * 新增数据
     *
     * @param platThirdCodeRelation 实例对象
     * @return 影响行数
     */
    @Override
    int insert(PlatThirdCodeRelation platThirdCodeRelation);

    /**
     * 批量新增数据
     *
     * @param entities List<PlatThirdCodeRelation> 实例对象列表
     * @return 影响行数
     */
    int insertBatch(@Param("entities") List<PlatThirdCodeRelation> entities);

    /**
     * 批量新增或更新数据
     *
     * @param entities List<PlatThirdCodeRelation> 实例对象列表
     * @return 影响行数
     */
    int insertOrUpdateBatch(@Param("entities") List<PlatThirdCodeRelation> entities);

    /**
     * 修改数据
     *
     * @param platThirdCodeRelation 实例对象
     * @return 影响行数
     */
    int update(PlatThirdCodeRelation platThirdCodeRelation);

    /**
     * 通过主键删除数据
     *
     * @param outId 主键
     * @return 影响行数
     */
    int deleteById(Long outId);

}
