package com.garneno.cloud.ba.idic.domain.sampledomain.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformUnitDicPo;
import com.garneno.cloud.ba.idic.model.response.PlatformUnitDicDTO;

import java.util.List;

/**
 * 平台单位分类
 *
 */

public interface IPlatformUnitDicService extends IService<PlatformUnitDicPo> {


     /**
      * 分页查询
      *
      * @param platformUnitDicDto
      * @return
      */
     Page<PlatformUnitDicDTO> pageByCondition(PlatformUnitDicDTO platformUnitDicDto);

     /**
      * 保存平台单位分类信息
      * @param platformUnitDicDto
      * @return
      */
     PlatformUnitDicDTO save(PlatformUnitDicDTO platformUnitDicDto);
     /**
      * 更新平台单位分类信息
      * @param platformUnitDicDto
      * @return
      */
     int update(PlatformUnitDicDTO  platformUnitDicDto);

     /**
      * 判断名称是否存在
      * @param unitDicName
      * @return
      */
     List<PlatformUnitDicDTO> isExistName(String unitDicName);

     /**
      * 编辑时判断名称是否存在
      * @param platformUnitDicDTO
      * @return
      */
     List<PlatformUnitDicDTO> isExistNameByEdit(PlatformUnitDicDTO platformUnitDicDTO);
}
