/*
 * Groups the lookup enums for herbal prescription rules, along with Dict, a label and value pair.
 * The enums that implement IDict expose getDictS, which turns every constant with a non-null code
 * into a Dict with the description as the label and the code's text as the value. Several enums
 * begin with an ALL constant whose code is null: getDictS skips it, and some getByCode methods
 * return it as the no-match fallback. RuleTypeEnum instead throws a BusinessException when nothing
 * matches.
 */
package com.garneno.cloud.ba.quake.domain.tcm.enums;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.imedcloud.common.exception.BusinessException;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

public class DictEnums {


    /**
     * A mutable label and value pair; the value is always text, so integer codes arrive already
     * converted with toString.
     */
    public static class Dict {
        private String label;
        private String value;

        public Dict(String label, String value) {
            this.label = label;
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public enum RuleTypeEnum {
        MAX_DOSE(8, "极量"),
        FAN_18(9, "18反"),
        WEI_19(10, "19畏"),
        NARCOSIS(11, "麻醉"),
        VIRULENCE(12, "毒性"),
        WHOLE_DOSAGE(13, "18味300g规则");

        public Integer code;
        public String desc;

        RuleTypeEnum(Integer code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        /**
         * Matches on code with code.equals, so a null argument matches nothing and ends in the
         * exception. For example, 13 returns WHOLE_DOSAGE, while 7 throws with a message that
         * lists the supported values as JSON.
         */
        public static RuleTypeEnum getByCode(Integer code) {
            Optional<RuleTypeEnum> type = Arrays.stream(values()).filter(ruleTypeEnum -> ruleTypeEnum.code.equals(code)).findFirst().map(ruleTypeEnum -> ruleTypeEnum);
            return type.orElseThrow(() -> new BusinessException(String.format("不支持的规则类型编码:%s,支持类型：%s", code, JSON.toJSONString(values()))));

        }

        /**
         * Compares the constant names case-insensitively, so "max_dose" and "MAX_DOSE" both give
         * MAX_DOSE. A null or unknown flag throws a BusinessException.
         */
        public static RuleTypeEnum getByRuleTypeFlag(String ruleTypeFlag) {
            for (RuleTypeEnum value : values()) {
                if (value.name().equalsIgnoreCase(ruleTypeFlag)) {
                    return value;
                }
            }
            throw new BusinessException("为匹配到对应规则类型枚举" + ruleTypeFlag);
        }

    }

    /**
     * Codes are not in declaration order: STAGED is declared last but has code 2.
     */
    public enum RuleStatusEnum implements IDict {
        ALL(null, null),
        WAITING_EDIT(1, "待编辑"),
        WAITING_AUDIT(3, "待审核"),
        AUDITED(4, "已审核"),
        REJECT(5, "驳回"),
        STAGED(2, "暂存");

        public Integer code;
        public String desc;

        RuleStatusEnum(Integer code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        @Override
        public List<Dict> getDictS() {
            // The list follows declaration order, not code order, giving 待编辑:1, 待审核:3, 已审核:4,
            // 驳回:5, 暂存:2. Any constant can be used to make this call, because the result does not
            // depend on which one it is.
            List<Dict> dicts = Arrays.stream(RuleStatusEnum.values()).filter(elm -> elm.code != null).map(elm -> {
                return new Dict(elm.desc, elm.code.toString());
            }).collect(Collectors.toList());
            return dicts;
        }
    }

    public enum RuleFromEnum implements IDict {
        ALL(null, null),
        ONE(1, "中药饮片处方审核规范"),
        TWO(2, "药典"),
        THREE(3, "说明书");

        public Integer code;
        public String desc;

        RuleFromEnum(Integer code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        /**
         * Uses Objects.equals, so a null argument matches ALL itself, and an unmatched code such
         * as 9 also falls back to ALL instead of throwing.
         */
        public static RuleFromEnum getByCode(Integer ruleFrom) {
            for (RuleFromEnum value : values()) {
                if (Objects.equals(value.code, ruleFrom)) {
                    return value;
                }
            }
            return ALL;
        }

        @Override
        public List<Dict> getDictS() {
            List<Dict> dicts = Arrays.stream(RuleFromEnum.values()).filter(elm -> elm.code != null).map(elm -> {
                return new Dict(elm.desc, elm.code.toString());
            }).collect(Collectors.toList());
            return dicts;
        }

    }

    /**
     * 警示级别（D禁用、R慎用、I提示）
     */
    public enum WarnLevelEnum implements IDict {
        ALL(null, null),
        D("D", "禁用", 1),
        R("R", "慎用", 2),
        I("I", "提示", 3);

        public String code;
        public String desc;
        public Integer order;

        WarnLevelEnum(String code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        WarnLevelEnum(String code, String desc, Integer order) {
            this.code = code;
            this.desc = desc;
            this.order = order;
        }

        /**
         * Skips entries whose code is null, so it never matches ALL by equality. A null or unknown
         * code such as "X" still returns ALL.
         */
        public static WarnLevelEnum getByCode(String code) {
            for (WarnLevelEnum value : values()) {
                if (value.code != null && value.code.equals(code)) {
                    return value;
                }
            }
            return ALL;
        }

        @Override
        public List<Dict> getDictS() {
            List<Dict> dicts = Arrays.stream(WarnLevelEnum.values()).filter(elm -> elm.code != null).map(elm -> {
                return new Dict(elm.desc, elm.code.toString());
            }).collect(Collectors.toList());
            return dicts;
        }
    }

    /**
     * 毒性类型
     */
    public enum VirulenceEnum implements IDict {
        ALL(null, null),
        SMALL_VIRULENCE("4", "小毒"),
        BIG_VIRULENCE("3", "大毒"),
        NO_VIRULENCE("2", "无毒"),
        HAVE_VIRULENCE("1", "有毒");

        public String code;
        public String desc;

        VirulenceEnum(String code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        /**
         * 是否无毒(code为空 或者 code==2)
         */
        public static boolean notVirulence(String virulenceCode) {
            // The check is case-insensitive against "2" and also accepts null or an empty string.
            // For example, "2", "" and null give true, while "1" and " " give false, because a
            // blank string is not empty.
            return NO_VIRULENCE.code.equalsIgnoreCase(virulenceCode) || StrUtil.isEmpty(virulenceCode);
        }

        @Override
        public List<Dict> getDictS() {
            List<Dict> dicts = Arrays.stream(VirulenceEnum.values()).filter(elm -> elm.code != null).map(elm -> {
                return new Dict(elm.desc, elm.code.toString());
            }).collect(Collectors.toList());
            return dicts;
        }
    }

    /**
     * 极量规则(1-每日一剂|2-每次一剂)
     */
    public enum MaxDoseEnum implements IDict {
        /**
         * The codes 1 and 2 are both positive; ALL carries null and is left out of getDictS.
         */
        ALL(null, null),
        EVERY_DAY_ONE_DOSE(1, "每日一剂"),
        EVERY_TIME_ONE_DOSE(2, "每次一剂");

        public Integer code;
        public String desc;

        MaxDoseEnum(Integer code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        @Override
        public List<Dict> getDictS() {
            List<Dict> dicts = Arrays.stream(MaxDoseEnum.values()).filter(elm -> elm.code != null).map(elm -> {
                return new Dict(elm.desc, elm.code.toString());
            }).collect(Collectors.toList());
            return dicts;
        }
    }

    /**
     * Unlike its neighbours, this enum does not implement IDict, so it has no getDictS list.
     */
    public enum RuleConfigTypeEnum {
        ALL(null, null),
        BIG_CATEGORY(1, "大类"),
        SMALL_CATEGORY(2, "小类");

        public Integer code;
        public String desc;

        RuleConfigTypeEnum(Integer code, String desc) {
            this.code = code;
            this.desc = desc;
        }
    }

}
