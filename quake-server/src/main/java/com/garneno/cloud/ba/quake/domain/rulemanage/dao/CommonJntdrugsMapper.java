/*
 * Reads CommonJntdrugsPo linkage rows through MyBatis-Plus. BaseMapper gives generic CRUD, and the
 * extra queries search by a code list, a parameter map or a DrugInfoDTO, or fetch one platform
 * drug code or cache entry.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.platformdic.entity.PlaDrugCache;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.CommonJntdrugsPo;
import com.garneno.cloud.ba.quake.model.response.dic.CommonJntDrugForDosageDTO;
import com.garneno.cloud.ba.quake.model.response.dic.CommonJntdrugsDTO;
import com.garneno.cloud.ba.quake.model.response.dic.DrugInfoDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 通用商品和联合用药药品关联表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface CommonJntdrugsMapper extends BaseMapper<CommonJntdrugsPo> {

    /**
     * The list is exposed to the statement under the name params, typically so the statement can
     * iterate over its codes.
     */
    List<CommonJntdrugsDTO> getCommonJntdrugs(@Param("params") List<String> params);

    List<CommonJntdrugsPo> getCommonJntdrugByMap(Map<String, Object> parentMap);

    /**
     * 联合用药信息 查询 平台联合用药关联平台通用商品、机构联合用药关联机构商品、机构联合用药关联平台通用商品
     * 传入机构商品编码
     */
    List<CommonJntdrugsPo> listByDrugScsCode(@Param("paramMap") Map<String, Object> paramMap);

    /**
     * </p>
     * 函数描述：
     * 		<pre>
     *     	获取联合用药关联的平台通用商品
     *     	</pre>
     * </p>
     *
     * @return PlaDrugCache jntDrugCache
     */
    PlaDrugCache selectForCheck(@Param("platformDrugCode") String platformDrugCode);


    /**
     * Returns one object, so MyBatis yields null when nothing matches and throws when several rows
     * match.
     */
    CommonJntDrugForDosageDTO getCommonJntdrugByParam(@Param("drugInfoDto")DrugInfoDTO drugInfoDTO);

    String getPlatformDrugCode(@Param("drugInfoDto")DrugInfoDTO drugInfoDto);

}
