/*
 * Maps a dictionary key to a list of label and value pairs for the rule enums. Most keys delegate
 * to that enum's getDictS through its ALL constant. "big_category" instead builds a fixed list
 * from two rule types, and any other key yields an empty list.
 */
package com.garneno.cloud.ba.quake.domain.tcm.enums;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class DictFactory {
    public static List<DictEnums.Dict> getDict(String key, boolean fromDB) {
        // These are final locals initialised with literals, which makes them compile-time
        // constants and so usable as String case labels. The switch throws a NullPointerException
        // when key is null.
        final String category_enum = "big_category";
        final String rule_status_enum = "rule_status";
        final String warn_level_enum = "warn_level";
        final String rule_from = "rule_from";
        final String max_dose_enum = "max_dose";
        final String virulence_enum = "virulence";
        switch (key) {
            case category_enum:
                // Only FAN_18 and WEI_19 are offered, giving 18反 with value "9" and 19畏 with value
                // "10"; the other RuleTypeEnum constants are not included.
                DictEnums.Dict dict1 = new DictEnums.Dict(DictEnums.RuleTypeEnum.FAN_18.desc, String.valueOf(DictEnums.RuleTypeEnum.FAN_18.code));
                DictEnums.Dict dict2 = new DictEnums.Dict(DictEnums.RuleTypeEnum.WEI_19.desc, String.valueOf(DictEnums.RuleTypeEnum.WEI_19.code));
                return Lists.newArrayList(dict1, dict2);
            case rule_status_enum:
                return DictEnums.RuleStatusEnum.ALL.getDictS();
            case warn_level_enum:
                return DictEnums.WarnLevelEnum.ALL.getDictS();
            case rule_from:
                return DictEnums.RuleFromEnum.ALL.getDictS();
            case max_dose_enum:
                return DictEnums.MaxDoseEnum.ALL.getDictS();
            case virulence_enum:
                return DictEnums.VirulenceEnum.ALL.getDictS();
        }
        // An unknown key returns a new, empty, mutable list rather than null.
        return Lists.newArrayList();

    }
}
