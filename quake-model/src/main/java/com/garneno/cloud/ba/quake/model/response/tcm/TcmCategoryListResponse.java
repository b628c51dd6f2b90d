/*
 * One page of tcm rule items with a total; each item carries its category, rule type and status,
 * warning level and message, last editor and time, source and taboo categories.
 */
package com.garneno.cloud.ba.quake.model.response.tcm;

import com.garneno.cloud.ba.quake.model.vo.tcm.TaboosVo;
import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class TcmCategoryListResponse {

    private List<TcmRuleItem> tcmRuleItems;
    private Long total;

    /**
     * Static nested, so items can be built without an outer response.
     */
    @Data
    public static class TcmRuleItem {

        private String id;
        private String categoryName;
        private String categoryCode;
        private Integer ruleType;
        private Integer ruleStatus;
        private String warnLevel;
        private String warnMsg;
        private String updateBy;
        private Date updateTime;
        private String ruleFrom;
        /**
         * Taboo categories as code and name pairs; null until set.
         */
        private List<TaboosVo> taboosVos;
    }
}
