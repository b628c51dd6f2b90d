package com.garneno.cloud.ba.centerpharmacy.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.centerpharmacy.entity.OperationLog;
import com.garneno.cloud.ba.pharmacycenter.model.request.prescription.OperationLogVO;
import com.garneno.cloud.ba.pharmacycenter.model.response.OperationLogDTO;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 操作日志  Mapper 接口
 * </p>
 *
 */
@Mapper
public interface OperationLogMapper extends BaseMapper<OperationLog> {
    /**
     * 获取处方日志
     * @param pageRst  分页参数
     * @param operationLogVO   VO参数
     * @return
     */
    IPage<OperationLogDTO> getOperationLogInfo(@Param("pageRst") Page pageRst, @Param("operationLogVO") OperationLogVO operationLogVO);

}
