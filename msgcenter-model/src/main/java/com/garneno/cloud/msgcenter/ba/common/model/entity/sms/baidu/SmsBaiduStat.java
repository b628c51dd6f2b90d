package com.garneno.cloud.msgcenter.ba.common.model.entity.sms.baidu;

import com.garneno.cloud.msgcenter.ba.common.model.entity.sms.ali.SmsAliStat;
import lombok.Data;

/**
 * 百度短信统计
 */
@Data
public class SmsBaiduStat extends SmsAliStat {
}
