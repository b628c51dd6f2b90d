/*
 * Request that carries a list of pharmacist audit rule IDs, plus a platform code and an
 * organization code. Bean validation checks the list itself. isRepeat throws when an ID appears
 * twice, and check reports whether at least one of the two codes is present. equals, hashCode and
 * toString cover only the three fields declared in this class.
 */
package com.garneno.cloud.ba.quake.model.request.ruleconfig;

import com.imedcloud.common.exception.BusinessException;
import com.garneno.cloud.ba.quake.model.request.base.BaseRequestVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.HashSet;
import java.util.List;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import org.apache.commons.lang.StringUtils;
import org.springframework.util.CollectionUtils;

@ApiModel(value = "DurgConfigDetailSortVO对象", description = "智能审方排序")
public class DurgConfigDetailSortVO extends BaseRequestVO {
    @ApiModelProperty("平台唯一编码")
    private String code;

    @ApiModelProperty("机构编码")
    private String organCode;

    /**
     * Both annotations are needed: Size does not treat null as a violation, so NotNull catches a
     * missing list and Size(min = 1) catches an empty one.
     */
    @ApiModelProperty("药师审方规则Id")
    @Size(min = 1, message = "ids至少要有一个药师审方规则Id ")
    @NotNull(message = "ids 药师审方规则Id 不能为空 ")
    private List<Long> ids;

    /**
     * Copies the IDs into a set and compares sizes. For [3, 5, 3] the set has 2 entries against 3,
     * so a BusinessException listing every ID is thrown. A null or empty list is skipped here
     * rather than rejected.
     */
    public void isRepeat() {
        if (!CollectionUtils.isEmpty(ids)) {
            HashSet<Long> longs = new HashSet<>(ids);
            if (longs.size() < ids.size()) {
                throw new BusinessException("药师审方规则Ids存在重复：" + ids.toString());
            }
        }
    }

    /**
     * Returns false only when both codes are blank, meaning null, empty or whitespace only; either
     * code being non-blank is enough to return true.
     */
    public boolean check() {
        if (StringUtils.isBlank(code) && StringUtils.isBlank(organCode)) {
            return false;
        }
        return true;
    }

    /**
     * Overrides the BaseRequestVO accessor, so reads go to the code field declared in this class.
     */
    @Override
    public String getCode() {
        return this.code;
    }

    public String getOrganCode() {
        return this.organCode;
    }

    public List<Long> getIds() {
        return this.ids;
    }

    @Override
    public void setCode(String code) {
        this.code = code;
    }

    public void setOrganCode(String organCode) {
        this.organCode = organCode;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    /**
     * Compares code, organCode and ids only; it makes no call into BaseRequestVO, so no base-class
     * state is compared.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DurgConfigDetailSortVO)) return false;
        final DurgConfigDetailSortVO other = (DurgConfigDetailSortVO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$code = this.getCode();
        final Object other$code = other.getCode();
        if (this$code == null ? other$code != null : !this$code.equals(other$code)) return false;
        final Object this$organCode = this.getOrganCode();
        final Object other$organCode = other.getOrganCode();
        if (this$organCode == null ? other$organCode != null : !this$organCode.equals(other$organCode)) return false;
        final Object this$ids = this.getIds();
        final Object other$ids = other.getIds();
        if (this$ids == null ? other$ids != null : !this$ids.equals(other$ids)) return false;
        return true;
    }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof DurgConfigDetailSortVO;
    }

    /**
     * Uses the same 59 multiplier and 43-for-null scheme over the same three fields as equals, so
     * equal objects hash alike. The order of the ids changes the result.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $code = this.getCode();
        result = result * PRIME + ($code == null ? 43 : $code.hashCode());
        final Object $organCode = this.getOrganCode();
        result = result * PRIME + ($organCode == null ? 43 : $organCode.hashCode());
        final Object $ids = this.getIds();
        result = result * PRIME + ($ids == null ? 43 : $ids.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "DurgConfigDetailSortVO(code=" + this.getCode() + ", organCode=" + this.getOrganCode() + ", ids=" + this.getIds() + ")";
    }
}
