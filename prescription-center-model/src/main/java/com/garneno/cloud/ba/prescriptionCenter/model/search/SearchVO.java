/*
 * Holds the paging and filter criteria for a prescription search request as a mutable bean, with
 * one getter and setter pair per field. The Swagger annotations describe each field for the
 * generated API docs. Two Bean Validation constraints bound the page size and the fill data type,
 * and they take effect only when a validator checks the object. Every field is a nullable wrapper
 * or reference type, so an unset criterion stays null. Methods here only store and return values:
 * begin/end pairs are kept independently, and nothing here checks that a begin precedes its end or
 * that a code is known.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.search;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.Max;

import org.hibernate.validator.constraints.Range;

@ApiModel(description = "es搜索模型")
public class SearchVO {


    /**
     * Integer, so null when the caller omits it; no bound is declared, so zero or negative page
     * numbers are stored as given.
     */
    @ApiModelProperty("当前页码")
    private Integer currentPage;

    @ApiModelProperty("pageSize:每页大小 最多100条")
    @Max(100l)
    private Integer pageSize;


    @ApiModelProperty("平台处方号")
    private String jztClaimNo;

    /**
     * required = false only affects the documentation; the field is an ordinary nullable String
     * like the rest.
     */
    @ApiModelProperty(value = "存入处方渠道", required = false)
    private String bussinessChannel;

    @ApiModelProperty(value = "存入处方渠道Id", required = false)
    private String bussinessChannelId;

    /**
     * The annotation asks callers to use agreed values for channel, channelId, application and
     * applicationId, but this class accepts any string.
     */
    @ApiModelProperty("渠道 （ 接入方请和产品、架构确认，请勿自定义）")
    private String channel;

    @ApiModelProperty("渠道id （ 接入方请和产品、架构确认，请勿自定义）")
    private String channelId;

    @ApiModelProperty("应用  （ 接入方请和产品、架构确认，请勿自定义）")
    private String application;

    @ApiModelProperty("应用id （ 接入方请和产品、架构确认，请勿自定义）")
    private String applicationId;


    /**
     * orderState is an Integer, while paymentStatus below holds its 0/1/2 codes as a String, so
     * callers must send "1" for paid but 1 for order created.
     */
    @ApiModelProperty("处方订单状态（未创建订单0，已创建订单1，订单已取消2）")
    private Integer orderState;

    @ApiModelProperty("缴费状态（待缴费0，已缴费1，已过期2）")
    private String paymentStatus;

    @ApiModelProperty("患者身份证号")
    private String patientIdNumber;

    @ApiModelProperty("患者姓名")
    private String patientName;

    @ApiModelProperty("原始处方号")
    private String prescriptionNo;

    /**
     * Codes per the annotation are 1 valid, 0 invalid and 2 voided; no enum or range check
     * restricts the value.
     */
    @ApiModelProperty("购药有效状态（有效1，失效0 2作废）")
    private Integer validState;

    /**
     * Category codes "1", "2" and "3" are held as text rather than numbers.
     */
    @ApiModelProperty("处方系统类别（1 西药方，2 中成药方，3 中草药方）")
    private String prescriptionSystemType;

    @ApiModelProperty("开方机构编码")
    private String hosCode;

    @ApiModelProperty("开方机构名称")
    private String hosName;

    /**
     * Time bounds are kept as raw strings in the documented pattern and are never parsed here, so
     * malformed text or a begin later than the end is stored without error.
     */
    @ApiModelProperty("处方时间开始 单位yyyy-MM-dd hh:mm:ss")
    private String prescriptionTimeBegin;

    @ApiModelProperty("处方时间结束 单位yyyy-MM-dd hh:mm:ss")
    private String prescriptionTimeEnd;

    /**
     * createTimeBegin and createTimeEnd share one label but form a lower and upper bound on the
     * center's creation time.
     */
    @ApiModelProperty("中心创建时间")
    private String createTimeBegin;

    @ApiModelProperty("中心创建时间")
    private String createTimeEnd;

    /**
     * Status codes run 0 through 5 as listed in the annotation; any other Integer is still
     * accepted.
     */
    @ApiModelProperty("处方状态（0.已预审,1.待审核, 2.质疑中, 3.未通过, 4, 已作废,5.已通过）")
    private Integer prescriptionStatus;

    @ApiModelProperty(value = "1=返回处方基本信息 2=返回 处方信息+药品信息+诊断信息  不传既(=null)则返回 处方信息", example = "1")
    @Range(min = 1, max = 2, message = "入参字段【fillDataType】值不在【1,2,3】范围内")
    private Integer fillDataType;

    @ApiModelProperty("开方医生编码")
    private String doctorCode;

    @ApiModelProperty("开方医生姓名")
    private String doctorName;

    @ApiModelProperty("审方药师编码")
    private String pharmacistCode;

    @ApiModelProperty("审方药师名称")
    private String pharmacistName;

    @ApiModelProperty("发药药师名字(复核药师)")
    private String dispensingPharmacistName;

    @ApiModelProperty("发药药师Code(复核药师)")
    private String dispensingPharmacistCode;

    @ApiModelProperty("核对药师编码")
    private String checkPharmacistCode;

    /**
     * The field name starts with a capital letter, unlike its neighbours; its accessors still
     * follow the checkPharmacistName form.
     */
    @ApiModelProperty("核对药师名字")
    private String CheckPharmacistName;

    @ApiModelProperty("患者手机号码")
    private String phone;

    /**
     * Price bounds are strings, so no numeric parsing or ordering happens in this class; "abc"
     * would be stored like "12.50".
     */
    @ApiModelProperty("处方总价格 开始")
    private String totalPriceBegin;

    @ApiModelProperty("处方总价格 结束")
    private String totalPriceEnd;

    @ApiModelProperty("处方创建时间")
    private String prescriptionCreateTIme;

    @ApiModelProperty("患者Id")
    private String patientId;


    @ApiModelProperty("机构编码")
    private String mechanismCode;

    @ApiModelProperty("机构名称")
    private String mechanismName;

    /**
     * The lists are stored by reference, so a caller that changes a list after passing it changes
     * this object's criteria too; null and an empty list remain distinct values here.
     */
    @ApiModelProperty("药品名称")
    private List<String> drugNames;

    @ApiModelProperty("药品编码")
    private List<String> drugCodes;


    @ApiModelProperty("诊断名称")
    private List<String> diagnosisNames;


    /**
     * Review outcome codes 0 to 3 are held as a String, matching paymentStatus rather than the
     * Integer status fields.
     */
    @ApiModelProperty("药师审方结果 药师审方结果 0:未审1质疑2通过3拒绝'")
    private String pharmacistCheckResult;

    @ApiModelProperty("系统审方结果编码")
    private String actionCode;

    public Integer getCurrentPage() {
        return currentPage;
    }

    /**
     * Setters apply no checks; a value such as -1 stays until a validator or consumer inspects it.
     */
    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getJztClaimNo() {
        return jztClaimNo;
    }

    public void setJztClaimNo(String jztClaimNo) {
        this.jztClaimNo = jztClaimNo;
    }

    public String getBussinessChannel() {
        return bussinessChannel;
    }

    public void setBussinessChannel(String bussinessChannel) {
        this.bussinessChannel = bussinessChannel;
    }

    public String getBussinessChannelId() {
        return bussinessChannelId;
    }

    public void setBussinessChannelId(String bussinessChannelId) {
        this.bussinessChannelId = bussinessChannelId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public Integer getOrderState() {
        return orderState;
    }

    public void setOrderState(Integer orderState) {
        this.orderState = orderState;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getPatientIdNumber() {
        return patientIdNumber;
    }

    public void setPatientIdNumber(String patientIdNumber) {
        this.patientIdNumber = patientIdNumber;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPrescriptionNo() {
        return prescriptionNo;
    }

    public void setPrescriptionNo(String prescriptionNo) {
        this.prescriptionNo = prescriptionNo;
    }

    public String getPrescriptionSystemType() {
        return prescriptionSystemType;
    }

    public void setPrescriptionSystemType(String prescriptionSystemType) {
        this.prescriptionSystemType = prescriptionSystemType;
    }

    public String getHosCode() {
        return hosCode;
    }

    public void setHosCode(String hosCode) {
        this.hosCode = hosCode;
    }

    public String getHosName() {
        return hosName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public Integer getValidState() {
        return validState;
    }

    public void setValidState(Integer validState) {
        this.validState = validState;
    }

    public String getPrescriptionTimeBegin() {
        return prescriptionTimeBegin;
    }

    public void setPrescriptionTimeBegin(String prescriptionTimeBegin) {
        this.prescriptionTimeBegin = prescriptionTimeBegin;
    }

    public String getPrescriptionTimeEnd() {
        return prescriptionTimeEnd;
    }

    public void setPrescriptionTimeEnd(String prescriptionTimeEnd) {
        this.prescriptionTimeEnd = prescriptionTimeEnd;
    }

    public String getCreateTimeBegin() {
        return createTimeBegin;
    }

    public void setCreateTimeBegin(String createTimeBegin) {
        this.createTimeBegin = createTimeBegin;
    }

    public String getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setCreateTimeEnd(String createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public Integer getPrescriptionStatus() {
        return prescriptionStatus;
    }

    public void setPrescriptionStatus(Integer prescriptionStatus) {
        this.prescriptionStatus = prescriptionStatus;
    }

    public String getDoctorCode() {
        return doctorCode;
    }

    public void setDoctorCode(String doctorCode) {
        this.doctorCode = doctorCode;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getPharmacistCode() {
        return pharmacistCode;
    }

    public void setPharmacistCode(String pharmacistCode) {
        this.pharmacistCode = pharmacistCode;
    }

    public String getPharmacistName() {
        return pharmacistName;
    }

    public void setPharmacistName(String pharmacistName) {
        this.pharmacistName = pharmacistName;
    }

    public String getDispensingPharmacistName() {
        return dispensingPharmacistName;
    }

    public void setDispensingPharmacistName(String dispensingPharmacistName) {
        this.dispensingPharmacistName = dispensingPharmacistName;
    }

    public String getDispensingPharmacistCode() {
        return dispensingPharmacistCode;
    }

    public void setDispensingPharmacistCode(String dispensingPharmacistCode) {
        this.dispensingPharmacistCode = dispensingPharmacistCode;
    }

    public String getCheckPharmacistCode() {
        return checkPharmacistCode;
    }

    public void setCheckPharmacistCode(String checkPharmacistCode) {
        this.checkPharmacistCode = checkPharmacistCode;
    }

    public String getCheckPharmacistName() {
        return CheckPharmacistName;
    }

    /**
     * No "this." is needed because the parameter checkPharmacistName differs from the field
     * CheckPharmacistName in case.
     */
    public void setCheckPharmacistName(String checkPharmacistName) {
        CheckPharmacistName = checkPharmacistName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTotalPriceBegin() {
        return totalPriceBegin;
    }

    public void setTotalPriceBegin(String totalPriceBegin) {
        this.totalPriceBegin = totalPriceBegin;
    }

    public String getTotalPriceEnd() {
        return totalPriceEnd;
    }

    public void setTotalPriceEnd(String totalPriceEnd) {
        this.totalPriceEnd = totalPriceEnd;
    }

    public String getPrescriptionCreateTIme() {
        return prescriptionCreateTIme;
    }

    public void setPrescriptionCreateTIme(String prescriptionCreateTIme) {
        this.prescriptionCreateTIme = prescriptionCreateTIme;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getMechanismCode() {
        return mechanismCode;
    }

    public void setMechanismCode(String mechanismCode) {
        this.mechanismCode = mechanismCode;
    }

    public String getMechanismName() {
        return mechanismName;
    }

    public void setMechanismName(String mechanismName) {
        this.mechanismName = mechanismName;
    }

    public List<String> getDrugNames() {
        return drugNames;
    }

    /**
     * Keeps the caller's list instance rather than a copy, so the getter returns that same
     * instance.
     */
    public void setDrugNames(List<String> drugNames) {
        this.drugNames = drugNames;
    }

    public List<String> getDrugCodes() {
        return drugCodes;
    }

    /**
     * Same reference semantics as setDrugNames: later edits to the passed list show through
     * getDrugCodes.
     */
    public void setDrugCodes(List<String> drugCodes) {
        this.drugCodes = drugCodes;
    }

    public List<String> getDiagnosisNames() {
        return diagnosisNames;
    }

    /**
     * Stores the caller's list as is; passing null clears the criterion.
     */
    public void setDiagnosisNames(List<String> diagnosisNames) {
        this.diagnosisNames = diagnosisNames;
    }

    public Integer getFillDataType() {
        return fillDataType;
    }

    public void setFillDataType(Integer fillDataType) {
        this.fillDataType = fillDataType;
    }


    public String getPharmacistCheckResult() {
        return pharmacistCheckResult;
    }

    public void setPharmacistCheckResult(String pharmacistCheckResult) {
        this.pharmacistCheckResult = pharmacistCheckResult;
    }

    public String getActionCode() {
        return actionCode;
    }

    /**
     * Stored as free text; no code set is declared for this field.
     */
    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }
}
