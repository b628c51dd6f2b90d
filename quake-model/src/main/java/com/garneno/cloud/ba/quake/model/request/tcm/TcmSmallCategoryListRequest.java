/*
 * Holds the filters and paging for a small-category list query. Name, code and rule status are
 * optional and unannotated. current and size start at 1 and 10 and carry @NotNull, so they fail
 * validation only when a caller or binder sets them to null. equals and hashCode cover all six
 * fields, paging and updateBy included, so two queries with the same filters but a different page
 * or operator are unequal.
 */
package com.garneno.cloud.ba.quake.model.request.tcm;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

@ApiModel("小类列表查询")
public class TcmSmallCategoryListRequest {

    @ApiModelProperty("小类名称")
    private String smallCategoryName;

    @ApiModelProperty("小类编码")
    private String smallCategoryCode;

    /**
     * An Integer, so null means no status was given, which is distinct from every number, 0
     * included.
     */
    @ApiModelProperty("规则状态")
    private Integer ruleStatus;

    @ApiModelProperty(value = "当前页码", required = true)
    @NotNull(message = "当前页码不能为空")
    private Integer current = 1;

    @ApiModelProperty(value = "每页大小", required = true)
    @NotNull(message = "每页大小不能为空")
    private Integer size = 10;

    @ApiModelProperty("操作人员")
    private String updateBy;

    public String getSmallCategoryName() {
        return this.smallCategoryName;
    }

    public String getSmallCategoryCode() {
        return this.smallCategoryCode;
    }

    public Integer getRuleStatus() {
        return this.ruleStatus;
    }

    public Integer getCurrent() {
        return this.current;
    }

    public Integer getSize() {
        return this.size;
    }

    public String getUpdateBy() {
        return this.updateBy;
    }

    public void setSmallCategoryName(String smallCategoryName) {
        this.smallCategoryName = smallCategoryName;
    }

    public void setSmallCategoryCode(String smallCategoryCode) {
        this.smallCategoryCode = smallCategoryCode;
    }

    public void setRuleStatus(Integer ruleStatus) {
        this.ruleStatus = ruleStatus;
    }

    /**
     * Stores whatever it is given, null included; the default of 1 is not restored.
     */
    public void setCurrent(Integer current) {
        this.current = current;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TcmSmallCategoryListRequest)) return false;
        TcmSmallCategoryListRequest other = (TcmSmallCategoryListRequest) o;
        // canEqual is asked of the other object. A subclass that overrides canEqual to require its
        // own type therefore refuses equality in both directions, which keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        Object this$ruleStatus = this.getRuleStatus();
        Object other$ruleStatus = other.getRuleStatus();
        if (this$ruleStatus == null ? other$ruleStatus != null : !this$ruleStatus.equals(other$ruleStatus))
            return false;
        Object this$current = this.getCurrent();
        Object other$current = other.getCurrent();
        if (this$current == null ? other$current != null : !this$current.equals(other$current)) return false;
        Object this$size = this.getSize();
        Object other$size = other.getSize();
        if (this$size == null ? other$size != null : !this$size.equals(other$size)) return false;
        Object this$smallCategoryName = this.getSmallCategoryName();
        Object other$smallCategoryName = other.getSmallCategoryName();
        if (this$smallCategoryName == null ? other$smallCategoryName != null : !this$smallCategoryName.equals(other$smallCategoryName))
            return false;
        Object this$smallCategoryCode = this.getSmallCategoryCode();
        Object other$smallCategoryCode = other.getSmallCategoryCode();
        if (this$smallCategoryCode == null ? other$smallCategoryCode != null : !this$smallCategoryCode.equals(other$smallCategoryCode))
            return false;
        Object this$updateBy = this.getUpdateBy();
        Object other$updateBy = other.getUpdateBy();
        if (this$updateBy == null ? other$updateBy != null : !this$updateBy.equals(other$updateBy)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof TcmSmallCategoryListRequest;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $ruleStatus = this.getRuleStatus();
        // Worked example on a fresh instance: null ruleStatus gives 1*59+43 = 102. current 1 then
        // gives 102*59+1 = 6019, and size 10 gives 6019*59+10 = 355131. Later steps overflow int
        // and wrap silently, which leaves hashing consistent with equals.
        result = result * PRIME + ($ruleStatus == null ? 43 : $ruleStatus.hashCode());
        Object $current = this.getCurrent();
        result = result * PRIME + ($current == null ? 43 : $current.hashCode());
        Object $size = this.getSize();
        result = result * PRIME + ($size == null ? 43 : $size.hashCode());
        Object $smallCategoryName = this.getSmallCategoryName();
        result = result * PRIME + ($smallCategoryName == null ? 43 : $smallCategoryName.hashCode());
        Object $smallCategoryCode = this.getSmallCategoryCode();
        result = result * PRIME + ($smallCategoryCode == null ? 43 : $smallCategoryCode.hashCode());
        Object $updateBy = this.getUpdateBy();
        result = result * PRIME + ($updateBy == null ? 43 : $updateBy.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, so an unset filter shows as smallCategoryName=null.
        return "TcmSmallCategoryListRequest(smallCategoryName=" + this.getSmallCategoryName() + ", smallCategoryCode=" + this.getSmallCategoryCode() + ", ruleStatus=" + this.getRuleStatus() + ", current=" + this.getCurrent() + ", size=" + this.getSize() + ", updateBy=" + this.getUpdateBy() + ")";
    }
}
