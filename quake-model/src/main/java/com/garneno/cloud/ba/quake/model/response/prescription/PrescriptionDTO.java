/*
 * Carries one entry of the pharmacist prescription-review task list as a flat data holder with no
 * logic of its own. Lombok's @Data generates the getters, setters, equals, hashCode and toString,
 * and the Swagger annotations only document each field for the API model. Most timestamps are
 * plain Strings whose format is stated in their descriptions but never enforced; only beginDate
 * and endDate are Date values that Jackson formats. Primitive int and boolean fields start at 0
 * and false, so an unset code reads the same as code 0 in its list.
 */
package com.garneno.cloud.ba.quake.model.response.prescription;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
@ApiModel(value = "PrescriptionPo对象", description = "药师审方任务列表")
public class PrescriptionDTO {

    @ApiModelProperty("平台的统一处方编号")
    private String jztClaimNo;

    @ApiModelProperty("处方编号")
    private String prescriptionNo;

    @ApiModelProperty("处方时间")
    private String prescriptionTime;

    /**
     * Holds the review status code as a primitive int, so it starts at 0, which the description
     * maps to the pre-reviewed state; a freshly built DTO looks pre-reviewed until the status is
     * set.
     */
    @ApiModelProperty("\"0.\\\"已预审\\\",1.\\\"待审核\\\", 2.\\\"质疑中\\\", 3.未通过, 4, 已作废,5.\\\"已通过\\\"\"")
    private int prescription;

    /**
     * The capitalised field name still yields getHosCode and setHosCode from Lombok, the same
     * accessor names a field called hosCode would get.
     */
    @ApiModelProperty("医院编码")
    private String HosCode;

    @ApiModelProperty("医院名称")
    private String hosName;

    @ApiModelProperty("科室编码")
    private String deptCode;

    @ApiModelProperty("科室名称")
    private String deptName;

    @ApiModelProperty("医生编码")
    private String doctorCode;

    @ApiModelProperty("医生名称")
    private String doctorName;

    @ApiModelProperty("医生职称")
    private String doctorTitle;

    @ApiModelProperty("接收科室")
    private String receiveSection;

    @ApiModelProperty("医生签名凭证")
    private String doctorUniqueId;

    @ApiModelProperty("医生签名图片")
    private String doctorImage;

    @ApiModelProperty("医生处方处理类型归类 N待处理 Y 已处理")
    private String doctorClassify;

    @ApiModelProperty("患者就诊卡号")
    private String clientCardCode;

    @ApiModelProperty("患者身份证号")
    private String patientIDNumber;

    @ApiModelProperty("患者姓名")
    private String patientName;

    @ApiModelProperty("患者性别")
    private String patientGender;

    /**
     * Kept as text, so the yyyy-MM-dd pattern is only documented; nothing in this class parses or
     * checks it, and the same holds for the other String time fields.
     */
    @ApiModelProperty("患者出生日期（yyyy-MM-dd）")
    private String birthday;

    @ApiModelProperty("患者年龄（如1岁，2岁5个月）")
    private String age;

    @ApiModelProperty("患者过敏史")
    private String allergyInformation;

    @ApiModelProperty("患者过敏史编码")
    private String allergyInformationCode;

    @ApiModelProperty("患者过敏史类型")
    private String allergyInformationType;

    @ApiModelProperty("平台患者过敏史编码")
    private String allergyInformationCodePlat;

    @ApiModelProperty("平台患者过敏史类型")
    private String allergyInformationPlat;

    @ApiModelProperty("患者所属人群")
    private String humanClasses;

    @ApiModelProperty("平台患者所属人群")
    private String humanClassesPlat;

    @ApiModelProperty("药师权限分组部门编码")
    private String pharmacistDeptCode;

    @ApiModelProperty("药师权限分组部门名称")
    private String pharmacistDeptName;

    @ApiModelProperty("药房编码")
    private String pharmacyCode;

    @ApiModelProperty("药房名称")
    private String pharmacyName;

    @ApiModelProperty("审方药师编码")
    private String pharmacistCode;

    @ApiModelProperty("审方药师名称")
    private String pharmacistName;

    @ApiModelProperty("药师签名凭证")
    private String pharmacistUniqueId;

    @ApiModelProperty("药师签名图片")
    private String pharmacistImage;

    @ApiModelProperty("药师处方审核备注")
    private String pharmacistExamMemo;

    @ApiModelProperty("药师审方时间（yyyy-MM-dd HH:mm:ss）")
    private String pharmacistExamTime;

    @ApiModelProperty("发药药师Code(复核药师)")
    private String dispensingPharmacistCode;

    @ApiModelProperty("发药药师名字(复核药师)")
    private String dispensingPharmacistName;

    @ApiModelProperty("发药时间 （yyyy-MM-dd HH:mm:ss）")
    private String dispensingTime;

    /**
     * 配药药师名字(调配编码)
     */
    @ApiModelProperty("配药药师名字(调配编码)")
    private String dispensemeDicineCode;

    @ApiModelProperty("配药药师名字(调配药师)")
    private String dispensemeDicineName;

    @ApiModelProperty("调配时间（yyyy-MM-dd HH:mm:ss）")
    private String dispensemeDicineTime;

    @ApiModelProperty("处方是否查看(Y/N)")
    private String readType;

    @ApiModelProperty("引擎自由切换（DST,YFZL,HDY）")
    private int auditType;

    @ApiModelProperty("处方总价格")
    private BigDecimal totalPrice;

    @ApiModelProperty("诊断信息")
    private String diagnosisInfo;

    @ApiModelProperty("诊断编码")
    private String diagnosisInfoCode;

    @ApiModelProperty("平台诊断信息")
    private String diagnosisInfoPlat;

    @ApiModelProperty("平台诊断编码")
    private String diagnosisInfoCodePlat;

    @ApiModelProperty("审方结果")
    private String actionMsg;

    @ApiModelProperty("是否包含抗菌药")
    private int antiBacterCount;

    @ApiModelProperty("处方来源")
    private String prescriptionSource;

    @ApiModelProperty("锁定药师Id")
    private String lockPharmacistId;

    @ApiModelProperty("锁定药师名称")
    private String lockPharmacistName;

    /**
     * For primitive booleans like this one and the flags that follow, Lombok generates
     * isDoubleSign-style getters and setDoubleSign-style setters, and each flag is false until
     * set.
     */
    @ApiModelProperty("是否双签")
    private boolean doubleSign;

    @ApiModelProperty("是否干预")
    private boolean intervene;

    @ApiModelProperty("是否警示")
    private boolean alert;

    @ApiModelProperty("是否药师质疑")
    private boolean pharmacistChallenge;

    @ApiModelProperty("是否药师干预")
    private boolean pharmacistIntervene;

    @ApiModelProperty("是否强制拦截")
    private boolean intercept;

    @ApiModelProperty("药师审方结果")
    private int pharmacistCheckResult;

    @ApiModelProperty("药师审核模式(1.直接通过，2.人工审核 3.超时通过)")
    private int pharmacistCheckMode;

    @ApiModelProperty("系统审方结果编码")
    private String actionCode;

    @ApiModelProperty("是否处方外流")
    private boolean circulate;

    @ApiModelProperty("系统报警类别")
    private String sysWarnCategories;

    /**
     * Here 0 is both the int default and the transcoding-failed code, so a DTO whose check state
     * was never filled in reports that failure.
     */
    @ApiModelProperty("审核状态(0转码失败，1系统审方失败，2系统审方成功)")
    private int checkState;

    @ApiModelProperty("源处方编号")
    private String sourcePrescriptionNo;

    @ApiModelProperty("源平台的统一处方编号")
    private String sourceJZTClaimNo;

    @ApiModelProperty("修改类型 1.医生预审修改 2.医生质疑修改")
    private int updateType;

    /**
     * Jackson writes and reads this Date in the given pattern in the GMT+8 zone, whatever the
     * server's default zone is; for example an instant at 00:00:00 UTC is written with the time
     * 08:00:00.
     */
    @ApiModelProperty("处方用药开始时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date beginDate;

    @ApiModelProperty("处方用药结束时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date endDate;

    @ApiModelProperty("患者Id")
    private String patientId;

    @ApiModelProperty("病历号/病案号")
    private String caseNumber;

    /**
     * The int default of 0 selects the outpatient category, so any other category must be set
     * explicitly.
     */
    @ApiModelProperty("处方类别(0.门诊处方 1.急诊处方 2.零时医嘱 3.长期医嘱 4.其他)")
    private int prescriptionType;

    @ApiModelProperty("慢重病标识  0 普通   1 慢重病  2其它")
    private int chronicDiseaseFlag;

    @ApiModelProperty("处方图片地址")
    private String prescriptionImageUrl;

    @ApiModelProperty("审核机构编码")
    private String examineHosCode;

    @ApiModelProperty("审核机构名称")
    private String examineHosName;

    @ApiModelProperty("开方应用编码")
    private String preApplyCode;

    @ApiModelProperty("开方应用名称")
    private String preApplyName;

    @ApiModelProperty("内部调用渠道编码")
    private String businesschannelId;

    @ApiModelProperty("内部调用渠道名称")
    private String businesschannel;

    /**
     * Starts as Boolean.FALSE rather than null, but the generated setter accepts null, so a reader
     * that unboxes it must still handle null.
     */
    @ApiModelProperty("是否历史处方")
    private Boolean historyPrescription = Boolean.FALSE;

    @ApiModelProperty("该处方适配的审方团队集合")
    private String presTeams;

    @ApiModelProperty("Weight")
    private String weight;

    @ApiModelProperty("height")
    private String height;

    @ApiModelProperty("创建时间")
    private String createTime;

    @ApiModelProperty("最后修改时间")
    private String lastmodifiedTime;

    /**
     * Boxed Integer, unlike the int status fields above, so a missing sign status stays null
     * instead of reading as 0.
     */
    @ApiModelProperty("药师签名状态")
    private Integer pharmacistsSignStatus;

}
