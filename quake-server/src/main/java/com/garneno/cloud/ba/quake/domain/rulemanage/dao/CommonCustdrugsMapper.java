/*
 * Maps the CommonCustdrugs entity through MyBatis-Plus, whose BaseMapper supplies generic CRUD,
 * and adds a paged map search plus a single-row check lookup by cust code and drug code.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.quake.domain.platformdic.entity.OrgDrugCache;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.CommonCustdrugs;

import java.util.HashMap;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 通用商品关联商品适应症，禁忌症 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface CommonCustdrugsMapper extends BaseMapper<CommonCustdrugs> {

    /**
     * When a MyBatis-Plus pagination interceptor is configured, the leading Page argument limits
     * and counts the query. Each row comes back as a column-to-value map.
     */
    IPage<HashMap<String,Object>> CommonCustDrugsPageByParam(Page<?> page, @Param("paramMap")Map<String, Object> paramMap);


    /**
     * </p>
     * 函数描述：
     * 		<pre>
     *     	获取平台通用商品和机构商品关联的物质
     *     	</pre>
     * </p>
     *
     * @return OrgDrugCache orgDrugCache
     */

    OrgDrugCache selectForCheck(@Param("custCode") String custCode, @Param("drugCode")String drugCode);
}
