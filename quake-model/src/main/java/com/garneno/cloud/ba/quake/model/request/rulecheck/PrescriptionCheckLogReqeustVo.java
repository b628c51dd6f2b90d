/*
 * Request body for querying check logs. It holds a required module enum and an optional list of
 * business IDs. The nested enum maps stored type codes back to constants through getByType.
 * equals, hashCode and toString all read the two fields through the getters, so they stay
 * consistent with each other.
 */
package com.garneno.cloud.ba.quake.model.request.rulecheck;

import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import org.springframework.util.StringUtils;

public class PrescriptionCheckLogReqeustVo extends ToString {


    /**
     * Validation rejects a request whose module is null; the ID list below has no constraint, so
     * it may be null or empty.
     */
    @NotNull
    @ApiModelProperty(value = "查询类型")
    private FunctionalModuleEnum functionalModuleEnum;

    @ApiModelProperty(value = "业务唯一ID")
    private List<String> parentIdList;


    @NotBlank
    public enum FunctionalModuleEnum {
        COMMON_RULE_MODIFY("10", "通用规则修改以及审核"),
        ENGINE_RULE_MODIFY("11", "更新"),

        COMMON_RULE_DURG_CONFIG_UPDATE("12", "更新"),
        COMMON_RULE_DURG_CONFIG_SAVE("13", "保存"),

        COMMON_RULE_CONFIG_UPDATE("14", "更新"),
        COMMON_RULE_CONFIG_SAVE("15", "保存");

        /**
         * Type is the code each constant is looked up by. The value text repeats across constants
         * (11, 12 and 14 share one, 13 and 15 another), so only the type identifies a constant.
         */
        private final String type;
        private final String value;

        public String getValue() {
            return value;
        }

        public String getType() {
            return type;
        }

        FunctionalModuleEnum(String type, String value) {
            this.type = type;
            this.value = value;
        }

        /**
         * 根据类型查询
         */
        public static FunctionalModuleEnum getByType(String type) {
            // Null and empty input return null before the loop, so the type.equals call below
            // never runs on null.
            if (StringUtils.isEmpty(type)) {
                return null;
            }
            // Scans the constants in declaration order. For example "12" matches
            // COMMON_RULE_DURG_CONFIG_UPDATE, while an unknown code such as "99" falls through to
            // null, so callers must check for null.
            for (FunctionalModuleEnum typeEnum : FunctionalModuleEnum.values()) {
                if (type.equals(typeEnum.getType())) {
                    return typeEnum;
                }
            }
            return null;
        }
    }

    public FunctionalModuleEnum getFunctionalModuleEnum() {
        return functionalModuleEnum;
    }

    public List<String> getParentIdList() {
        return parentIdList;
    }

    public void setFunctionalModuleEnum(FunctionalModuleEnum functionalModuleEnum) {
        this.functionalModuleEnum = functionalModuleEnum;
    }

    public void setParentIdList(List<String> parentIdList) {
        this.parentIdList = parentIdList;
    }

    /**
     * Two requests are equal when both the module and the ID list match, with null matching only
     * null; the lists compare element by element in order.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PrescriptionCheckLogReqeustVo)) return false;
        final PrescriptionCheckLogReqeustVo other = (PrescriptionCheckLogReqeustVo) o;
        // canEqual lets a subclass that overrides it refuse equality with this type, so
        // a.equals(b) and b.equals(a) agree.
        if (!other.canEqual((Object) this)) return false;
        final Object this$functionalModuleEnum = this.getFunctionalModuleEnum();
        final Object other$functionalModuleEnum = other.getFunctionalModuleEnum();
        if (this$functionalModuleEnum == null ? other$functionalModuleEnum != null : !this$functionalModuleEnum.equals(other$functionalModuleEnum))
            return false;
        final Object this$parentIdList = this.getParentIdList();
        final Object other$parentIdList = other.getParentIdList();
        if (this$parentIdList == null ? other$parentIdList != null : !this$parentIdList.equals(other$parentIdList))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof PrescriptionCheckLogReqeustVo;
    }

    /**
     * Folds the two fields with multiplier 59 and uses 43 for null; with both fields null the
     * result is (1*59+43)*59+43 = 6061.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $functionalModuleEnum = this.getFunctionalModuleEnum();
        result = result * PRIME + ($functionalModuleEnum == null ? 43 : $functionalModuleEnum.hashCode());
        final Object $parentIdList = this.getParentIdList();
        result = result * PRIME + ($parentIdList == null ? 43 : $parentIdList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PrescriptionCheckLogReqeustVo(functionalModuleEnum=" + this.getFunctionalModuleEnum() + ", parentIdList=" + this.getParentIdList() + ")";
    }
}
