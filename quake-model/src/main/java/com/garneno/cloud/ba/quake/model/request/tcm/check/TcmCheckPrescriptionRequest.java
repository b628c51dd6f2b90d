/*
 * Request body for checking a traditional Chinese medicine prescription: one required
 * TcmPrescription holding patient, prescriber, usage and amount data plus its list of herb lines.
 * Bean Validation constraints reach the nested prescription and each TcmSku through @Valid, so one
 * validation pass checks all levels. Lombok @Data generates accessors, equals, hashCode and
 * toString for the outer class and each of the three nested classes, and Swagger annotations feed
 * the API description.
 */
package com.garneno.cloud.ba.quake.model.request.tcm.check;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@ApiModel(value = "中药审方请求入参")
public class TcmCheckPrescriptionRequest {

    @ApiModelProperty(value = "当前处方单",required = true)
    @NotNull(message = "处方信息不能为空")
    @Valid
    private TcmPrescription tcmPrescription;

    /**
     * Hidden from the API description and carrying no constraint, so a null or empty list passes
     * validation.
     */
    @ApiModelProperty(value = "选定规则执行器",hidden = true)
    private List<Integer> ruleTypes;

    @Data
    public static class TcmPrescription {

        @ApiModelProperty(value = "处方类别(0.门诊处方 1.急诊处方 2.零时医嘱 3.长期医嘱 4.其他)")
        private String prescriptionType;

        @ApiModelProperty(value = "处方中心处方编码")
        private String jztClaimNo;

        @ApiModelProperty(value = "医院机构编码",required = true)
        @NotEmpty(message = "医院机构编码不能为空")
        private String hisEpCode;

        @ApiModelProperty(value = "就诊机构",required = true)
        @NotEmpty(message = "就诊机构不能为空")
        private String institutionCode;

        @ApiModelProperty(value = "患者id",required = true)
        @NotEmpty(message = "就诊机构不能为空")
        private String patientNumber;

        @ApiModelProperty(value = "患者性别",required = true)
        @NotEmpty(message = "患者性别不能为空")
        private String gender;

        @ApiModelProperty(value = "患者姓名",required = true)
        @NotEmpty(message = "患者姓名不能为空")
        private String patientName;

        @ApiModelProperty(value = "患者体重,单位 kg",required = true)
        @NotNull(message = "患者体重不能为空")
        private float bodyWeight;

        /**
         * A primitive int, so a body without this property leaves it at 0 rather than null.
         */
        @ApiModelProperty(value = "患者身高")
        private int height;

        private String hospitalCode;

        private String departmentCode;

        private String description;

        private String doctorCode;

        private String doctorTitle;

        @ApiModelProperty(value = "处方场景(1 门诊  2 急诊  3 住院)",required = true)
        @NotNull(message = "处方场景不能为空")
        private Integer prescriptionSource;

        private String preAppCode;

        private String preAppName;

        @ApiModelProperty(value = "内部调用渠道编码",required = true)
        @NotEmpty(message = "内部调用渠道编码不能为空")
        private String businesschannelId;

        @ApiModelProperty(value = "内部调用渠道名称",required = true)
        @NotEmpty(message = "内部调用渠道名称不能为空")
        private String bussinessChannel;

        private String allergyInformationType;

        /**
         * A primitive int with no constraint, so it reads 0 when the property is absent.
         */
        private int chronicDiseaseFlag;

        @ApiModelProperty(value = "开方时间")
        private String prescriptionTime;

        @ApiModelProperty(value = "用法编码",required = true)
        @NotEmpty(message = "用法编码不能为空")
        private List<String> usageCode;

        @ApiModelProperty(value = "用药频次")
        private String frequencyCode;

        @ApiModelProperty(value = "用量: x日y剂,默认 1天1剂")
        private DosageVo dosage;

        @ApiModelProperty(value = "数量：x付/剂",required = true)
        @NotNull(message = "药方总数量不能为空")
        private Integer fuAmount;

        @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
        @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
        private Date beginDate;

        @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
        @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
        private Date endDate;

        @ApiModelProperty(value = "中药药品信息",required = true)
        @NotEmpty
        @Valid
        private List<TcmSku> tcmSkus;

        @Data
        public static class TcmSku{
            @ApiModelProperty(value = "处方药品唯一编码,主数据下发",required = true)
            @NotEmpty(message = "药品编码不能为空")
            private String skuCode;
            @ApiModelProperty(value = "处方药品名称",required = true)
            @NotEmpty(message = "药品名称不能为空")
            private String skuName;
            @ApiModelProperty(value = "处方药品剂量",required = true)
            @NotNull(message = "药品剂量不能为空")
            private Float skuWeight;
            @ApiModelProperty(value = "处方药品剂量单位")
            @NotEmpty(message = "药品剂量单位不能为空")
            private String skuWeightUnit = "g";
        }

        /**
         * Holds the "x days, y doses" amount, with dosageDay as x and dosageJi as y, and both may
         * be null.
         */
        @Data
        public static class DosageVo {

            @ApiModelProperty(value = "x日")
            private Integer dosageDay;

            @ApiModelProperty(value = "y剂")
            private Integer dosageJi;
        }
    }

}
