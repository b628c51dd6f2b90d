/*
 * Declares unit conversion formula maintenance over IService for PlatformUnitConversionFormulaPo.
 * pageByCondition is the only method here declaring JsonProcessingException, so its callers must
 * catch or rethrow that checked Jackson exception. Adding returns the DTO and editing returns an
 * Integer; of the two name checks, one takes a bare name for creation and one takes the whole DTO
 * for editing. listDic returns raw Map rows.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformUnitConversionFormulaPo;
import com.garneno.cloud.ba.idic.model.response.PlatformUnitConversionFormulaDTO;

import java.util.List;
import java.util.Map;

/**
 * 平台单位转换公式
 *
 */

public interface IPlatformUnitConversionFormulaService extends IService<PlatformUnitConversionFormulaPo> {


     /**
      * 分页查询
      *
      * @param platformUnitConversionFormulaDTO
      * @return
      */
     Page<PlatformUnitConversionFormulaDTO> pageByCondition(PlatformUnitConversionFormulaDTO platformUnitConversionFormulaDTO)
             throws JsonProcessingException;

     /**
      * 新增公式信息
      *
      * @param platformUnitConversionFormulaDTO 单位转换公式维护dto
      */
     PlatformUnitConversionFormulaDTO addFormulaInfo(PlatformUnitConversionFormulaDTO platformUnitConversionFormulaDTO);

     /**
      * 编辑公式变量信息
      *
      * @param platformUnitConversionFormulaDTO 单位转换公式维护dto
      */
     Integer editFormulaInfo(PlatformUnitConversionFormulaDTO platformUnitConversionFormulaDTO);


     /**
      * 判断名称是否存在
      * @param name
      * @return
      */
     List<PlatformUnitConversionFormulaDTO> isExistName(String name);

     /**
      * 编辑时判断名称是否存在
      * @param platformUnitConversionFormulaDTO
      * @return
      */
     List<PlatformUnitConversionFormulaDTO> isExistNameByEdit(PlatformUnitConversionFormulaDTO platformUnitConversionFormulaDTO);

     /**
      * 查询平台字典表
      * @param platformUnitConversionFormulaDTO
      * @return
      */
     List<Map> listDic(PlatformUnitConversionFormulaDTO platformUnitConversionFormulaDTO);

     /**
      * Unpaged query taking the same DTO as pageByCondition but without the checked
      * JsonProcessingException; its DTO parameter makes it an overload beside the inherited
      * IService list methods.
      */
     List<PlatformUnitConversionFormulaDTO> list(PlatformUnitConversionFormulaDTO platformUnitConversionFormulaDTO);
}
