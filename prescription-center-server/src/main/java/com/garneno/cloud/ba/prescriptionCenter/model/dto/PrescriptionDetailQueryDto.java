/*
 * Query parameters for loading one prescription by id, platform claim number or original
 * prescription number. It has the same caller identity fields and fill level as the list query,
 * but holds single values instead of lists.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class PrescriptionDetailQueryDto {

    /**
     * 主键id
     */
    @ApiModelProperty(value = "主键id")
    private String id;

    /**
     * 平台的统一处方编号
     */
    @ApiModelProperty(value = "平台的统一处方编号")
    private String jztClaimNo;

    /**
     * 原始处方编号
     */
    @ApiModelProperty(value = "原始处方编号 （用于处方唯一性校验）")
    private String prescriptionNo;

    /*********** 将参数缺省 参数 **********/

    /**
     * 应用id( 接入方请和产品、架构确认，请勿自定义）
     */
    @ApiModelProperty(value = "应用id( 接入方请和产品、架构确认，请勿自定义）")
    private String applicationId;

    /**
     * 渠道id （ 接入方请和产品、架构确认，请勿自定义）
     */
    @ApiModelProperty(value = "渠道id （ 接入方请和产品、架构确认，请勿自定义）")
    private String channelId;


    /**
     * 渠道 （ 接入方请和产品、架构确认，请勿自定义）
     */
    @ApiModelProperty(value = "渠道 （ 接入方请和产品、架构确认，请勿自定义）")
    private String channel;

    /**
     * 存入处方渠道
     */
    @ApiModelProperty(value = "存入处方渠道", required = true)
    private String bussinessChannel;

    /**
     * 存入处方渠道id
     */
    @ApiModelProperty(value = "存入处方渠道id", required = true)
    private String bussinessChannelId;

    /**
     * 医院编码
     */
    @ApiModelProperty(value = "医院编码")
    private String hosCode;


    /**
     * 数据填充数据等级
     */
    private Integer fillDataType;


    /**
     * Nulls the five caller-identity fields and keeps id, both numbers, hosCode and fillDataType,
     * so the getters for application, channel and business channel values return null afterwards.
     */
    public void fillNullForUpdateAction() {
        channel = null;
        channelId = null;
        bussinessChannel = null;
        bussinessChannelId = null;
        applicationId = null;
    }

    /**
     * A separate type from the list query's FillDataType with the same codes: 1 is basic info, 2
     * is drug info, 3 is basic plus diagnosis info.
     */
    public enum FillDataType {
        /**
         * 加载基本信息
         */
        BASIC_INFO(1),


        /**
         * 加载药品信息
         */
        PLUS_DRUG_INFO(2),

        /**
         * 处方基本信息+处方诊断信息
         */
        PLUS_DIAGN_INFO(3),
        ;
        public final Integer code;

        FillDataType(Integer i) {
            code = i;
        }
    }
}
