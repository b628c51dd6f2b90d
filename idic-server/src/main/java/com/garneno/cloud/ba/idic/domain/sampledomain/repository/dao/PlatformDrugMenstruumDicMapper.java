/*
 * MyBatis mapper for the menstruum dictionary: BaseMapper supplies the generic CRUD, and the extra
 * methods bind their filter object under the name "params", so the mapped statements read fields
 * as params.xxx. The two paged queries take a MyBatis-Plus Page, which supplies the limits and
 * receives the total.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDrugMenstruumDicPo;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugInfoPageDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugMenstruumDicDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 药品-溶媒字典表 Mapper 接口
 * </p>
 *
 *
 */
@Mapper
public interface PlatformDrugMenstruumDicMapper extends BaseMapper<PlatformDrugMenstruumDicPo> {

    /**
     * 药品基础信息表的溶媒分页
     *
     * @param page          page
     * @param menstruumDic  params
     * @return              分页结果
     */
    public Page<PlatformDrugMenstruumDicDTO> page(Page page, @Param("params") PlatformDrugMenstruumDicPo menstruumDic);

    /**
     * 溶媒字典的溶媒分页
     *
     * @param page          page
     * @param menstruumDic  params
     * @return              分页结果
     */
    public Page<PlatformDrugInfoPageDTO> pageDrugLists(Page page, @Param("params") PlatformDrugMenstruumDicPo menstruumDic);

    /**
     * MyBatis turns the affected row count into a boolean, true only when at least one row
     * changed. An empty ids list therefore gives false.
     */
    boolean updateIsDeletedByIds(@Param("ids") List<Long> ids);

    /**
     * The parameter is bound as "DrugStandardCode" with a capital D, so the mapped statement must
     * use exactly that name.
     */
    List<PlatformDrugMenstruumDicDTO> selectPlatformDrugMenstruumDics(@Param("DrugStandardCode") String drugStandardCode);
}
