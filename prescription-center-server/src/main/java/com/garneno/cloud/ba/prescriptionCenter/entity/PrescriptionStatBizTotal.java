/*
 * Maps one row of prescription_stat_biz_total, which holds the prescription count for one business
 * channel on one day. PrescriptionStatBizTotalServiceImpl writes these rows, and
 * PrescriptionStatServiceImpl reads them back as stored totals.
 */
package com.garneno.cloud.ba.prescriptionCenter.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 处方按业务渠道每日统计 (prescription_stat_biz_total)
 */
@Data
@TableName("prescription_stat_biz_total")
public class PrescriptionStatBizTotal implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;
    private String businessChannelId;
    private String businessChannel;
    /**
     * Boxed, so it can be null; the total computation in PrescriptionStatServiceImpl treats null
     * as 0.
     */
    private Integer statCount;
    /** 统计日期（当天 00:00:00） */
    private Date statDate;
    /**
     * Set to the sync time when the row is written, which is separate from statDate.
     */
    private Date createTime;
}
