/*
 * Bundles a hospital's code and name with three separate lists of rule configuration entries, one
 * per kind of check that the field comments name: Western drug, Chinese-Western compound and
 * combined medication. Nothing here fills, filters or checks the lists; callers set them whole and
 * read them back.
 */
package com.garneno.cloud.ba.quake.model.response.rule;

import com.garneno.cloud.ba.quake.model.request.rule.RuleCheckConfigDicVO;
import lombok.Data;

import java.util.List;

/**
 * @Description: 返回值实体
 */
@Data
public class DrugRuleCheckDetailDTO {
    /**
     * 西药审核规则
     */
    private List<RuleCheckConfigDicVO> drugCheckList;
    /**
     * 中西复方审核规则
     */
    private List<RuleCheckConfigDicVO> cDrugAndWDrugCheckList;
    /**
     * 联合用药审核规则
     */
    private List<RuleCheckConfigDicVO> unionCheckList;
    /**
     * 医院编码
     */
    private String hospitalCode;
    /**
     * 医院名称
     */
    private String hospitalName;

    /**
     * Each list stays null, not empty, until its setter runs, so readers should allow for null.
     */
    public List<RuleCheckConfigDicVO> getDrugCheckList() {
        return drugCheckList;
    }

    public List<RuleCheckConfigDicVO> getCDrugAndWDrugCheckList() {
        return cDrugAndWDrugCheckList;
    }

    public List<RuleCheckConfigDicVO> getUnionCheckList() {
        return unionCheckList;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    /**
     * Setters keep the list reference they are given, so later changes the caller makes to that
     * list show through the getters.
     */
    public void setDrugCheckList(List<RuleCheckConfigDicVO> drugCheckList) {
        this.drugCheckList = drugCheckList;
    }

    public void setCDrugAndWDrugCheckList(List<RuleCheckConfigDicVO> cDrugAndWDrugCheckList) {
        this.cDrugAndWDrugCheckList = cDrugAndWDrugCheckList;
    }

    public void setUnionCheckList(List<RuleCheckConfigDicVO> unionCheckList) {
        this.unionCheckList = unionCheckList;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }
}
