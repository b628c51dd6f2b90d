/*
 * Data access for operation log rows, on top of BaseMapper's CRUD, with a paged query and
 * statements that take a table name or a date string.
 */
package com.garneno.cloud.ba.prescriptionCenter.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.prescriptionCenter.entity.OperationLog;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.OperationLogVO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.OperationLogDTO;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Update;

/**
 * @Description 操作日志数据访问层
 */
@Mapper
public interface OperationLogMapper extends BaseMapper<OperationLog> {

    /**
     * Paged query: the results come back in an IPage built from the given Page and the filter VO.
     */
    IPage<OperationLogDTO> getOperationLogInfo(@Param("pageRst") Page pageRst, @Param("operationLogVO") OperationLogVO operationLogVO);

    void saveData(@Param("tableName") String tableName, @Param("date") String date);

    void deleteByTime(@Param("date") String date);

    /**
     * Creates a new table with the same structure as prescription_center_operation_log; the name
     * goes into the SQL text through ${}.
     */
    @Update("create table ${tableName} like prescription_center_operation_log")
    void createTable(@Param("tableName") String tableName);
}
