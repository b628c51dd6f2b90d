/*
 * Carries one institution ICD record as a plain mutable bean: seven fields with getters and
 * setters, plus equals, hashCode and toString written out by hand. equals and hashCode both read
 * the same seven properties through their getters, so equal instances always produce the same
 * hash. Both depend on every mutable field, so an instance changed after being put in a HashSet,
 * or used as a HashMap key, will no longer be found there.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * The Swagger annotations only describe the model in generated API documentation; required = true
 * marks a property there, and nothing in this class checks that such fields are set.
 */
@ApiModel(value = "机构icd疾病")
public class OrgIcdVo {

    /**
     * id may be null like every other field and still takes part in equals and hashCode, so a
     * record with a null id never equals one with an id set, even when all other fields match.
     */
    @ApiModelProperty("主键id")
    private Long id;

    @ApiModelProperty(value = "逻辑主键", required = true)
    private String code;

    @ApiModelProperty(value = "机构code", required = true)
    private String institutionCode;

    @ApiModelProperty(value = "来源code", required = true)
    private String applicationCode;

    @ApiModelProperty(value = "机构ICD 版本code 需要通过查询平台的icd版本 然后选用平台icd版本code", required = true)
    private String icdVersionCode;

    @ApiModelProperty(value = "机构版本", required = true)
    private String icdVersionCodeName;

    @ApiModelProperty(value = "操作来源（机构端/运营端）", required = true)
    private String operateApp;

    public Long getId() {
        return this.id;
    }

    public String getCode() {
        return this.code;
    }

    public String getInstitutionCode() {
        return this.institutionCode;
    }

    public String getApplicationCode() {
        return this.applicationCode;
    }

    public String getIcdVersionCode() {
        return this.icdVersionCode;
    }

    public String getIcdVersionCodeName() {
        return this.icdVersionCodeName;
    }

    public String getOperateApp() {
        return this.operateApp;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setInstitutionCode(String institutionCode) {
        this.institutionCode = institutionCode;
    }

    public void setApplicationCode(String applicationCode) {
        this.applicationCode = applicationCode;
    }

    public void setIcdVersionCode(String icdVersionCode) {
        this.icdVersionCode = icdVersionCode;
    }

    public void setIcdVersionCodeName(String icdVersionCodeName) {
        this.icdVersionCodeName = icdVersionCodeName;
    }

    public void setOperateApp(String operateApp) {
        this.operateApp = operateApp;
    }

    /**
     * Compares field by field in declaration order and returns false at the first difference; a
     * pair counts as equal when both are null or when the left value's equals returns true, so a
     * null on only one side gives false instead of throwing.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof OrgIcdVo)) return false;
        OrgIcdVo other = (OrgIcdVo) o;
        // Asking the other object's canEqual keeps the relation symmetric: a subclass that
        // overrides canEqual to accept only its own type refuses here, so base.equals(sub) and
        // sub.equals(base) agree.
        if (!other.canEqual(this)) return false;
        Object this$id = this.getId();
        Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        Object this$code = this.getCode();
        Object other$code = other.getCode();
        if (this$code == null ? other$code != null : !this$code.equals(other$code)) return false;
        Object this$institutionCode = this.getInstitutionCode();
        Object other$institutionCode = other.getInstitutionCode();
        if (this$institutionCode == null ? other$institutionCode != null : !this$institutionCode.equals(other$institutionCode))
            return false;
        Object this$applicationCode = this.getApplicationCode();
        Object other$applicationCode = other.getApplicationCode();
        if (this$applicationCode == null ? other$applicationCode != null : !this$applicationCode.equals(other$applicationCode))
            return false;
        Object this$icdVersionCode = this.getIcdVersionCode();
        Object other$icdVersionCode = other.getIcdVersionCode();
        if (this$icdVersionCode == null ? other$icdVersionCode != null : !this$icdVersionCode.equals(other$icdVersionCode))
            return false;
        Object this$icdVersionCodeName = this.getIcdVersionCodeName();
        Object other$icdVersionCodeName = other.getIcdVersionCodeName();
        if (this$icdVersionCodeName == null ? other$icdVersionCodeName != null : !this$icdVersionCodeName.equals(other$icdVersionCodeName))
            return false;
        Object this$operateApp = this.getOperateApp();
        Object other$operateApp = other.getOperateApp();
        if (this$operateApp == null ? other$operateApp != null : !this$operateApp.equals(other$operateApp))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof OrgIcdVo;
    }

    @Override
    public int hashCode() {
        // Starts at 1, and for each field multiplies by 59 and adds that field's hash, or 43 for
        // null; with id and code null the first two steps give 1*59+43 = 102 and 102*59+43 = 6061.
        // With all seven null, later steps pass the int range and wrap silently, which does not
        // matter for a hash.
        final int PRIME = 59;
        int result = 1;
        Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        Object $code = this.getCode();
        result = result * PRIME + ($code == null ? 43 : $code.hashCode());
        Object $institutionCode = this.getInstitutionCode();
        result = result * PRIME + ($institutionCode == null ? 43 : $institutionCode.hashCode());
        Object $applicationCode = this.getApplicationCode();
        result = result * PRIME + ($applicationCode == null ? 43 : $applicationCode.hashCode());
        Object $icdVersionCode = this.getIcdVersionCode();
        result = result * PRIME + ($icdVersionCode == null ? 43 : $icdVersionCode.hashCode());
        Object $icdVersionCodeName = this.getIcdVersionCodeName();
        result = result * PRIME + ($icdVersionCodeName == null ? 43 : $icdVersionCodeName.hashCode());
        Object $operateApp = this.getOperateApp();
        result = result * PRIME + ($operateApp == null ? 43 : $operateApp.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // String concatenation prints unset fields as the word null, so this never throws on a
        // partly filled object.
        return "OrgIcdVo(id=" + this.getId() + ", code=" + this.getCode() + ", institutionCode=" + this.getInstitutionCode() + ", applicationCode=" + this.getApplicationCode() + ", icdVersionCode=" + this.getIcdVersionCode() + ", icdVersionCodeName=" + this.getIcdVersionCodeName() + ", operateApp=" + this.getOperateApp() + ")";
    }
}
