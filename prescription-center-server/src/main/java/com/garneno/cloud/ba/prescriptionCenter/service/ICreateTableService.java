package com.garneno.cloud.ba.prescriptionCenter.service;

import java.util.Date;
import java.util.List;

/**
 * 创建表相关的接口
 */
public interface ICreateTableService {
    /**
     * 创建表
     *
     * @param tableName 表名称
     * @param sqlPath   sql路径
     * @return boolean
     */
    boolean createTable(String tableName, String sqlPath);

    /**
     * 按日期创建处方表
     *
     * @param date 日期
     * @return {@link List<String>}
     */
    List<String> createPrescriptionTableByDate(Date date);

    /**
     * 检查表（是否存在）
     *
     * @param tableName 表名
     * @return {@link Integer}
     */
    Integer checkTableExists(String tableName);

    /**
     * 启用分表获取
     *
     * @return boolean
     */
    boolean getShardingEnable();

    /**
     * 处方最小创建时间的获取
     *
     * @return {@link String}
     */
    String getPrescriptionMinCreateTime();

    /**
     * 更新分表启用
     *
     * @param shardingEnable 分表启用
     */
    void updateShardingEnable(String shardingEnable);
}
