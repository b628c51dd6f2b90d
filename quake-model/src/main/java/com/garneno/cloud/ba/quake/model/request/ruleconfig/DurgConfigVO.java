/*
 * Holds one DurgConfigVO request: a platform code, central and own organization codes, an
 * organization name, an ON/OFF status and a list of DurgConfigDetailVO entries. Bean Validation
 * does the checking. The list must be non-null and hold at least one entry, and the cascading
 * @Valid mark validates each entry in turn. Status is checked by the project's EnumValid against
 * ValidEnum.Status. equals, hashCode and toString all read the same seven fields through the
 * getters, so a new field has to be added to all three to keep them consistent.
 */
package com.garneno.cloud.ba.quake.model.request.ruleconfig;

import com.garneno.cloud.ba.quake.model.enums.EnumValid;
import com.garneno.cloud.ba.quake.model.enums.ValidEnum;
import com.garneno.cloud.ba.quake.model.request.base.BaseRequestVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * 描述：DurgConfigVO对象
 */
@ApiModel(value = "DurgConfigVO对象", description = "药师方案基本信息")
public class DurgConfigVO extends BaseRequestVO {

    /**
     * 平台唯一编码
     */
    @ApiModelProperty("平台唯一编码")
    private String code;

	/**
     * 中心化机构编码
     */
    @ApiModelProperty("中心化机构编码")
    private String centerOrganCode;

	/**
     * 中心化机构类型
     */
    @ApiModelProperty("中心化机构类型")
    private String centerOrganType;

	/**
     * 机构编码
     */
    @ApiModelProperty("机构编码")
    private String organCode;
    
	/**
     * 机构名称
     */
    @ApiModelProperty("机构名称")
    private String organName;

    /**
     * Starts at ON through the field initializer, so a payload that never sets status keeps ON. An
     * explicit setStatus(null) replaces that default.
     */
    @ApiModelProperty("状态 ON 开启，OFF 关闭")
    @EnumValid(target = ValidEnum.Status.class, message = "settingStatus 值必须为 ON,OFF ")
    private String status = "ON";

    /**
     * 药师方案内容
     */
    @Valid
    @Size(min = 1, message = "durgConfigDetailVOList至少要有一个药师方案详情 ")
    @NotNull(message = "durgConfigDetailVOList 药师方案详情不能为空")
    @ApiModelProperty("药师方案详情")
    private List<DurgConfigDetailVO> durgConfigDetailVOList;

    /**
     * Overrides the BaseRequestVO accessor so that code resolves to this class's own field;
     * setCode below does the same for writes.
     */
    @Override
    public String getCode() {
        return code;
    }

    public String getCenterOrganCode() {
        return centerOrganCode;
    }

    public String getCenterOrganType() {
        return centerOrganType;
    }

    public String getOrganCode() {
        return organCode;
    }
    
	public String getOrganName() {
		return organName;
	}

	public String getStatus() {
        return status;
    }

    public List<DurgConfigDetailVO> getDurgConfigDetailVOList() {
        return durgConfigDetailVOList;
    }

    @Override
    public void setCode(String code) {
        this.code = code;
    }

    public void setCenterOrganCode(String centerOrganCode) {
        this.centerOrganCode = centerOrganCode;
    }

    public void setCenterOrganType(String centerOrganType) {
        this.centerOrganType = centerOrganType;
    }

    public void setOrganCode(String organCode) {
        this.organCode = organCode;
    }
    
    public void setOrganName(String organName) {
		this.organName = organName;
	}

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDurgConfigDetailVOList(List<DurgConfigDetailVO> durgConfigDetailVOList) {
        this.durgConfigDetailVOList = durgConfigDetailVOList;
    }

    /**
     * Two objects are equal only when all seven fields match. Values inherited from BaseRequestVO
     * take no part, so two requests that differ only in those values compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DurgConfigVO)) return false;
        final DurgConfigVO other = (DurgConfigVO) o;
        // Asking the other object whether it accepts this type keeps equality symmetric when a
        // subclass overrides canEqual to refuse plain DurgConfigVO instances.
        if (!other.canEqual((Object) this)) return false;
        final Object this$code = this.getCode();
        final Object other$code = other.getCode();
        // Null-safe test: two nulls match, a null against a value does not, and otherwise
        // String.equals decides; the same pattern repeats for every field below.
        if (this$code == null ? other$code != null : !this$code.equals(other$code)) return false;
        final Object this$centerOrganCode = this.getCenterOrganCode();
        final Object other$centerOrganCode = other.getCenterOrganCode();
        if (this$centerOrganCode == null ? other$centerOrganCode != null : !this$centerOrganCode.equals(other$centerOrganCode))
            return false;
        final Object this$centerOrganType = this.getCenterOrganType();
        final Object other$centerOrganType = other.getCenterOrganType();
        if (this$centerOrganType == null ? other$centerOrganType != null : !this$centerOrganType.equals(other$centerOrganType))
            return false;
        final Object this$organCode = this.getOrganCode();
        final Object other$organCode = other.getOrganCode();
        if (this$organCode == null ? other$organCode != null : !this$organCode.equals(other$organCode)) return false;
        final Object this$organName = this.getOrganName();
        final Object other$organName = other.getOrganName();
        if (this$organName == null ? other$organName != null : !this$organName.equals(other$organName)) return false;
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
        // List.equals compares element by element in order, so the result depends on
        // DurgConfigDetailVO's own equals. The same entries in another order make the objects
        // unequal.
        final Object this$durgConfigDetailVOList = this.getDurgConfigDetailVOList();
        final Object other$durgConfigDetailVOList = other.getDurgConfigDetailVOList();
        if (this$durgConfigDetailVOList == null ? other$durgConfigDetailVOList != null : !this$durgConfigDetailVOList.equals(other$durgConfigDetailVOList))
            return false;
        return true;
    }

    /**
     * A subclass that adds fields should override this to accept only its own type, otherwise
     * equals called from the parent side would ignore those fields.
     */
    @Override
    protected boolean canEqual(Object other) {
        return other instanceof DurgConfigVO;
    }

    @Override
    public int hashCode() {
        // Folds each field into result as result * 59 plus the field's hash, using 43 for null, so
        // objects equal under equals get equal hashes; int overflow simply wraps.
        final int PRIME = 59;
        int result = 1;
        final Object $code = this.getCode();
        // Example: with code and centerOrganCode both null, result goes 1*59+43 = 102, then
        // 102*59+43 = 6061.
        result = result * PRIME + ($code == null ? 43 : $code.hashCode());
        final Object $centerOrganCode = this.getCenterOrganCode();
        result = result * PRIME + ($centerOrganCode == null ? 43 : $centerOrganCode.hashCode());
        final Object $centerOrganType = this.getCenterOrganType();
        result = result * PRIME + ($centerOrganType == null ? 43 : $centerOrganType.hashCode());
        final Object $organCode = this.getOrganCode();
        result = result * PRIME + ($organCode == null ? 43 : $organCode.hashCode());
        final Object $organName = this.getOrganName();
        result = result * PRIME + ($organName == null ? 43 : $organName.hashCode());
        final Object $status = this.getStatus();
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        final Object $durgConfigDetailVOList = this.getDurgConfigDetailVOList();
        // The list's hash combines its elements' hashes in order, so changing the list after the
        // object is stored in a hash set or used as a map key leaves it in the wrong bucket.
        result = result * PRIME + ($durgConfigDetailVOList == null ? 43 : $durgConfigDetailVOList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The detail list is printed through List.toString, which calls toString on each
        // DurgConfigDetailVO entry.
        return "DurgConfigVO(code=" + this.getCode() + ", centerOrganCode=" + this.getCenterOrganCode() + ", centerOrganType=" + this.getCenterOrganType() + ", organCode=" + this.getOrganCode() + ", organName=" + this.getOrganName() + ", status=" + this.getStatus() + ", durgConfigDetailVOList=" + this.getDurgConfigDetailVOList() + ")";
    }
}
