/*
 * Carries one department dictionary request body: name, institutionCode, applicationCode and
 * operateApp are checked for blank, status and top for null and their allowed values, and the rest
 * is free-form. Those constraint annotations act only when a Bean Validation validator is run on
 * the object; the setters themselves accept anything. The equals, hashCode and toString methods
 * all read the same eleven fields through the getters, and none of them includes id or property.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import com.imedcloud.common.base.ToString;
import com.garneno.jk.common.validation.EnumValue;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Set;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * Request body for creating a department dictionary entry. The toString below overrides whatever
 * the ToString base class provides.
 */
@ApiModel(value = "InstitutionDicDepartmentSaveVO对象",description = "机构部门字典数据新增")
public class InstitutionDicDepartmentSaveVO extends ToString {

    /**
     * Has no constraint, so it may be null or blank.
     */
    @ApiModelProperty(value = "科室编码")
    private String code;

    /**
     * NotBlank rejects null, empty and whitespace-only strings. The same holds for
     * institutionCode, applicationCode and operateApp.
     */
    @ApiModelProperty(value = "科室名称" ,  required = true)
    @NotBlank(message = "科室名称不能为空")
    private String name;

    @ApiModelProperty(value = "机构编码" ,  required = true)
    @NotBlank(message = "机构编码不能为空")
    private String institutionCode;

    @ApiModelProperty(value = "来源编码", required = true)
    @NotBlank(message = "来源编码不能为空")
    private String applicationCode;

    /**
     * Left null for a parent department; carries the parent's code for a child.
     */
    @ApiModelProperty(value = "不传为父级科室 传code为子级科室")
    private String parentCode;

    /**
     * Not constrained, so null, empty or any text passes validation.
     */
    @ApiModelProperty(value = "his编码")
    private String hisCode;

    /**
     * Carries no validation of its own; nothing here ties it to parentCode or top, so a parent
     * department may still send a value.
     */
    @ApiModelProperty(value = "父级科室不用传 平台科室编码")
    private String plaDepartmentCode;

    /**
     * NotNull rejects a missing status before EnumValue restricts it to 1 or 2.
     */
    @NotNull(message = "订阅状态：1，启用；2，停用 不能为空")
    @ApiModelProperty(value = "订阅状态：1，启用；2，停用", required = true)
    @EnumValue(intValues = {1,2},message ="订阅状态：1，启用；2，停用")
    private Integer status;

    /**
     * required=true only affects the API description. No validation annotation here rejects a null
     * or empty set. Being a Set, duplicates collapse: [1, 1, 2] arrives as {1, 2}.
     */
    @ApiModelProperty(value = "科室属性: 字典（1：线上/2：线下），可同时传线上线下", required = true)
    private Set<Integer> properties;

    /**
     * Only the exact strings 机构端 and 运营端 are accepted.
     */
    @ApiModelProperty(value = "操作来源（机构端/运营端）",required = true)
    @NotBlank(message = "操作来源（机构端/运营端）不能为空")
    @EnumValue(strValues = {"机构端","运营端"},message = "操作来源错误：机构端/运营端")
    private String operateApp;

    /**
     * Same pattern as status: NotNull rejects null, and EnumValue limits the value to 1 or 2.
     */
    @ApiModelProperty(value = "科室类型（1：一级科室；2，二级科室）",required = true)
    @NotNull(message = "科室类型（1：一级科室；2，二级科室）不能为空")
    @EnumValue(intValues = {1,2},message = "科室类型（1：一级科室；2，二级科室）")
    private Integer top;

    /**
     * 已有科室的主键：为空时新增，有值时更新该行
     */
    @ApiModelProperty(value = "科室id（更新时）")
    private Long id;
    /**
     * 科室属性描述（线上/线下），由 properties 的类型编码换算
     */
    @ApiModelProperty(value = "科室属性")
    private String property;
    /**
     * Not read by equals, hashCode or toString, so two requests that differ only in id compare
     * equal and print the same.
     */
    public Long getId() {
        return id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    /**
     * Like id, property is outside equals, hashCode and toString, so setting it never changes
     * equality or the hash.
     */
    public String getProperty() {
        return property;
    }
    public void setProperty(String property) {
        this.property = property;
    }
    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getInstitutionCode() {
        return institutionCode;
    }

    public String getApplicationCode() {
        return applicationCode;
    }

    public String getParentCode() {
        return parentCode;
    }

    public String getHisCode() {
        return hisCode;
    }

    public String getPlaDepartmentCode() {
        return plaDepartmentCode;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Returns the stored set itself, so a caller that adds to it also changes this object's equals
     * result and hash.
     */
    public Set<Integer> getProperties() {
        return properties;
    }

    public String getOperateApp() {
        return operateApp;
    }

    public Integer getTop() {
        return top;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setInstitutionCode(String institutionCode) {
        this.institutionCode = institutionCode;
    }

    public void setApplicationCode(String applicationCode) {
        this.applicationCode = applicationCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public void setHisCode(String hisCode) {
        this.hisCode = hisCode;
    }

    public void setPlaDepartmentCode(String plaDepartmentCode) {
        this.plaDepartmentCode = plaDepartmentCode;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Keeps the caller's set reference, so later changes the caller makes to that set show up
     * here.
     */
    public void setProperties(Set<Integer> properties) {
        this.properties = properties;
    }

    public void setOperateApp(String operateApp) {
        this.operateApp = operateApp;
    }

    public void setTop(Integer top) {
        this.top = top;
    }

    /**
     * Equality needs every one of the eleven fields to match; properties is compared by set
     * contents.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Rejects null as well, because instanceof is false for null, so equals(null) returns
        // false before any field is read.
        if (!(o instanceof InstitutionDicDepartmentSaveVO)) return false;
        final InstitutionDicDepartmentSaveVO other = (InstitutionDicDepartmentSaveVO) o;
        // The canEqual call keeps equals symmetric when a subclass narrows equality.
        if (!other.canEqual(this)) return false;
        // The Integer fields are compared first; either side may be null, and null matches only
        // null.
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
        final Object this$top = this.getTop();
        final Object other$top = other.getTop();
        if (this$top == null ? other$top != null : !this$top.equals(other$top)) return false;
        final Object this$code = this.getCode();
        final Object other$code = other.getCode();
        if (this$code == null ? other$code != null : !this$code.equals(other$code)) return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final Object this$institutionCode = this.getInstitutionCode();
        final Object other$institutionCode = other.getInstitutionCode();
        if (this$institutionCode == null ? other$institutionCode != null : !this$institutionCode.equals(other$institutionCode))
            return false;
        final Object this$applicationCode = this.getApplicationCode();
        final Object other$applicationCode = other.getApplicationCode();
        if (this$applicationCode == null ? other$applicationCode != null : !this$applicationCode.equals(other$applicationCode))
            return false;
        final Object this$parentCode = this.getParentCode();
        final Object other$parentCode = other.getParentCode();
        if (this$parentCode == null ? other$parentCode != null : !this$parentCode.equals(other$parentCode))
            return false;
        final Object this$hisCode = this.getHisCode();
        final Object other$hisCode = other.getHisCode();
        if (this$hisCode == null ? other$hisCode != null : !this$hisCode.equals(other$hisCode)) return false;
        final Object this$plaDepartmentCode = this.getPlaDepartmentCode();
        final Object other$plaDepartmentCode = other.getPlaDepartmentCode();
        if (this$plaDepartmentCode == null ? other$plaDepartmentCode != null : !this$plaDepartmentCode.equals(other$plaDepartmentCode))
            return false;
        // Set.equals compares contents regardless of order or implementation, so a HashSet {2, 1}
        // equals a TreeSet {1, 2}.
        final Object this$properties = this.getProperties();
        final Object other$properties = other.getProperties();
        if (this$properties == null ? other$properties != null : !this$properties.equals(other$properties))
            return false;
        final Object this$operateApp = this.getOperateApp();
        final Object other$operateApp = other.getOperateApp();
        if (this$operateApp == null ? other$operateApp != null : !this$operateApp.equals(other$operateApp))
            return false;
        return true;
    }

    /**
     * Subclasses that add fields can override this to return false for a plain instance, which
     * makes equals fail in both directions.
     */
    protected boolean canEqual(Object other) {
        return other instanceof InstitutionDicDepartmentSaveVO;
    }

    /**
     * Covers the same fields as equals, with 43 for each null. Because the properties contents
     * feed the hash, changing that set after storing the object in a hash-based collection makes
     * it unreachable there.
     */
    @Override
    public int hashCode() {
        // Starts at 1 and folds in each field in the same order as equals, multiplying by 59 and
        // adding the field's hash or 43 for null, with int overflow wrapping silently.
        final int PRIME = 59;
        int result = 1;
        final Object $status = this.getStatus();
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        final Object $top = this.getTop();
        result = result * PRIME + ($top == null ? 43 : $top.hashCode());
        final Object $code = this.getCode();
        result = result * PRIME + ($code == null ? 43 : $code.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $institutionCode = this.getInstitutionCode();
        result = result * PRIME + ($institutionCode == null ? 43 : $institutionCode.hashCode());
        final Object $applicationCode = this.getApplicationCode();
        result = result * PRIME + ($applicationCode == null ? 43 : $applicationCode.hashCode());
        final Object $parentCode = this.getParentCode();
        result = result * PRIME + ($parentCode == null ? 43 : $parentCode.hashCode());
        final Object $hisCode = this.getHisCode();
        result = result * PRIME + ($hisCode == null ? 43 : $hisCode.hashCode());
        final Object $plaDepartmentCode = this.getPlaDepartmentCode();
        result = result * PRIME + ($plaDepartmentCode == null ? 43 : $plaDepartmentCode.hashCode());
        // Set.hashCode is the sum of element hashes, so {1, 2} adds 3 whatever its iteration
        // order, matching the order-free comparison in equals.
        final Object $properties = this.getProperties();
        result = result * PRIME + ($properties == null ? 43 : $properties.hashCode());
        final Object $operateApp = this.getOperateApp();
        result = result * PRIME + ($operateApp == null ? 43 : $operateApp.hashCode());
        // A new object has every field null, so eleven rounds of result*59+43 starting from 1 give
        // 651853658 after wrapping.
        return result;
    }

    /**
     * properties is printed through the set's own toString, so element order follows the set
     * implementation supplied by the caller.
     */
    public String toString() {
        // Null fields print as the text null, and id and property never appear, so two logged
        // requests that differ only in those fields look identical.
        return "InstitutionDicDepartmentSaveVO(code=" + this.getCode() + ", name=" + this.getName() + ", institutionCode=" + this.getInstitutionCode() + ", applicationCode=" + this.getApplicationCode() + ", parentCode=" + this.getParentCode() + ", hisCode=" + this.getHisCode() + ", plaDepartmentCode=" + this.getPlaDepartmentCode() + ", status=" + this.getStatus() + ", properties=" + this.getProperties() + ", operateApp=" + this.getOperateApp() + ", top=" + this.getTop() + ")";
    }
}
