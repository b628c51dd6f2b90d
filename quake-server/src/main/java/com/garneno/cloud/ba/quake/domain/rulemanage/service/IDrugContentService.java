/*
 * Declares the drug-content service on top of MyBatis-Plus IService. It covers paging of content
 * DTOs, bulk insertion of content records for one drug code and customer, listing by standard
 * codes, auditing of instruction text, and submission of drug rules for audit. The operator's
 * identity arrives either as an OperateInfo or as a bare user id, depending on the method.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.DrugContentPo;
import com.garneno.cloud.ba.quake.model.request.dic.AuditVO;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.AllDrugRulesItems;
import com.garneno.cloud.ba.quake.model.request.userInfo.OperateInfo;
import com.garneno.cloud.ba.quake.model.response.dic.DrugContentDTO;

import java.util.List;

public interface IDrugContentService extends IService<DrugContentPo> {

    Page<DrugContentDTO> page(DrugContentDTO dto) ;

    boolean addDrugContents(List<DrugContentPo> drugContentPos, String drugCscCode, String custCode, OperateInfo operateInfo) ;

    /**
     * 根据drugCscCode统计临床文字说明
     * @param drugStandardCodes
     * @return
     */
    List<DrugContentPo> drugContentList(List<String> drugStandardCodes);

    /**
     * 审核使用说明书文本
     *
     * @param vo
     * @param operateInfo
     * @return
     */
    Boolean audit(AuditVO vo, OperateInfo operateInfo) ;

    /**
     * 审核药品库规则
     * 如果这个药品在默认库，并且没有驳回过，默认把它提交审核的时候，会创建一个数据为药品id的数据
     * 这条数据代表审核状态，也就是合理用药规则的默认状态，如果没有在默认库，或者在默认库，但审核驳回过，
     * 它没有合理用药规则档案，就新创建一条合理用药规则档案
     *
     * @param allDrugRulesItems
     * @param userId
     * @return
     */
    Boolean submitAudit(AllDrugRulesItems allDrugRulesItems, String userId) ;

    /**
     * Overload of submitAudit that identifies the drug by its standard code alone instead of a
     * full AllDrugRulesItems payload.
     */
    Boolean submitAudit(String drugStandardCode, String userId) ;

    Result refreshDataForDrugCentent(List<String> drugCscCods);
}
