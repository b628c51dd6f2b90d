/*
 * Row of the pending-handling list that serves both as an API response and as an EasyExcel export
 * row. The class-level annotations give the header row a height of 20 and every column a width of
 * 15, except where a field sets its own ColumnWidth.
 */
package com.garneno.cloud.ba.quake.model.response.spu;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.HeadRowHeight;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel(description = "待处理列表")
@HeadRowHeight(20)
@ColumnWidth(15)
public class SpuHandRuleDto {


    @ApiModelProperty(value = "spuId")
    @ExcelProperty(value = "spuId",index = 0)
    private String spuId;

    @ApiModelProperty(value = "药品名称")
    @ExcelProperty(value = "spu名称",index = 1)
    @ColumnWidth(value = 30)
    private String spuName;

    @ApiModelProperty(value = "规格")
    @ExcelProperty(value = "规格",index = 2)
    @ColumnWidth(value = 20)
    private String drugSpecifications;


    @ApiModelProperty(value = "包装单位")
    @ExcelProperty(value = "包装单位",index = 3)
    private String packageUnit;


    @ApiModelProperty(value = "调用次数")
    @ExcelProperty(value = "调用次数",index = 4)
    private Integer num;

    /**
     * Excel column order follows the index values, not field order. This column sits at 7, after
     * operator (5) and rule count (6) and before the claim number (8), time (9) and state (10),
     * and at width 100 it is the widest column.
     */
    @ApiModelProperty(value = "错误信息")
    @ColumnWidth(value = 100)
    @ExcelProperty(value = "待处理信息",index = 7)
    private String errorMsg;



    @ApiModelProperty(value = "状态")
    @ExcelProperty(value = "状态",index = 10)
    private String drugState;

    @ApiModelProperty(value = "操作人")
    @ExcelProperty(value = "操作人",index = 5)
    private String operator;

    @ApiModelProperty(value = "规则数量")
    @ExcelProperty(value = "规则数量",index = 6)
    private Integer ruleNum;

    @ApiModelProperty(value = "审方任务编码")
    @ExcelProperty(value = "审方任务编码",index = 8)
    @ColumnWidth(value = 35)
    private String jztClaimNo;

    /**
     * Kept as text, the value goes out in a 30-wide column headed 更新时间.
     */
    @ApiModelProperty(value = "最近引用时间")
    @ExcelProperty(value = "更新时间",index = 9)
    @ColumnWidth(value = 30)
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private String createTime;


}
