package com.garneno.cloud.ba.idic.domain.sampledomain.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.OrgInspectionindicatorCategoryPo;
import com.garneno.cloud.ba.idic.model.response.OrgInspectionindicatorCategoryDTO;

import java.util.List;

/**
 * 检验指标分类表 服务类
 **/
public interface IOrgInspectionindicatorCategoryService extends IService<OrgInspectionindicatorCategoryPo> {
    /**
     * 查询全部类目
     */
    List<OrgInspectionindicatorCategoryDTO> listAll();
}
