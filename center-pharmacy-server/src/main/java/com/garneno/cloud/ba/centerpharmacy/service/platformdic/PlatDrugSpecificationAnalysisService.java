/*
 * Declares the service for PlatDrugSpecificationAnalysis rows, adding to the generic MyBatis-Plus
 * IService CRUD one batch lookup that takes a list of Long parent ids.
 */
package com.garneno.cloud.ba.centerpharmacy.service.platformdic;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatDrugSpecificationAnalysis;

import java.util.List;

public interface PlatDrugSpecificationAnalysisService extends IService<PlatDrugSpecificationAnalysis> {

    /**
     * description: <p>根据parenId查询多个规格参数</p>
     * @param list:
     * @return: List<PlatDrugSpecificationAnalysis>
     */

    List<PlatDrugSpecificationAnalysis> findByParenId(List<Long> list);
}
