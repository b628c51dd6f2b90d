/*
 * Holds one row of the engine_log_invoke_log table as a MyBatis-Plus entity, with its Swagger
 * model labels describing each column for API docs. Callers fill it through setters that return
 * the same instance, so several assignments can be chained before an insert or update. Twenty-one
 * instance fields are mapped; all but name are persisted, since name is marked as not existing in
 * the table. The id is assigned by the database, and isDelete is the logical-delete flag
 * MyBatis-Plus uses instead of physical deletes. equals, hashCode and toString all read every
 * field through its getter, in declaration order.
 */
package com.garneno.cloud.ba.quake.domain.log.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

@TableName("engine_log_invoke_log")
@ApiModel(value="LogInvokeLog对象", description="审方调用日志")
public class InvokeLog implements Serializable {

    /**
     * Fixed at 1 so serialized forms stay readable while this value is unchanged; if it is
     * changed, previously serialized instances fail with InvalidClassException on deserialization.
     */
    private static final long serialVersionUID = 1L;

    /**
     * IdType.AUTO leaves key generation to the database, so the field should be null on insert;
     * MyBatis-Plus writes the generated key back into it after the insert succeeds.
     */
    @ApiModelProperty("物理主键")
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    /**
     * A string key kept alongside the numeric id; nothing in this class generates or validates it,
     * so callers must set it themselves.
     */
    @ApiModelProperty("逻辑主键")
    private String code;

    /**
     * Stored as an opaque string; no format or length check is made here, and an empty string and
     * null are kept distinct, including in equals.
     */
    @ApiModelProperty("平台处方编号")
    private String jztClaimNo;

    @ApiModelProperty("处方原始编号")
    private String hisEpCode;

    @ApiModelProperty("处方来源")
    private String prescriptionSource;

    @ApiModelProperty("开方应用")
    private String preAppCode;

    @ApiModelProperty("开方应用名称")
    private String preAppName;

    /**
     * The channel id and the channel name are independent fields; no code here keeps them
     * consistent, so setting one does not update the other.
     */
    @ApiModelProperty("内部调用渠道code")
    private String businesschannelId;

    @ApiModelProperty("内部调用渠道名称")
    private String businesschannel;//调用渠道名称

    @ApiModelProperty("机构编码")
    private String organCode;

    @ApiModelProperty("科室编码")
    private String departmentCode;

    /**
     * The Swagger label calls this the invoked interface; the class treats it as free text and
     * never interprets it.
     */
    @ApiModelProperty("调用接口")
    private String invokeResult;//调用接口

    /**
     * checkResult and checkResultDetail are both plain strings; the detail is kept in string form
     * and is not parsed by this class.
     */
    @ApiModelProperty("审方结果")
    private String checkResult;

    @ApiModelProperty("审方结果详情字符串")
    private String checkResultDetail;

    /**
     * Both error levels are stored as separate strings and compared separately by equals and
     * hashCode; neither is derived from the other or from checkResult.
     */
    @ApiModelProperty("第二等级错误")
    private String firstLevelError;

    @ApiModelProperty("第一等级错误")
    private String secondLevelError;

    /**
     * java.util.Date is mutable and the getter and setter pass the same reference, so changing a
     * Date after setting it, or one obtained from the getter, changes this entity and its hash
     * code.
     */
    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("更新时间")
    private Date updateTime;

    @ApiModelProperty("逻辑删除")
    @TableLogic
    private String isDelete;

    /**
     * exist = false keeps this field out of generated inserts, updates and selects, so it stays
     * null unless a caller or a custom query sets it; it still takes part in equals, hashCode and
     * toString.
     */
    @ApiModelProperty("名称")
    @TableField(exist = false)
    private String name;

    /**
     * The review parameters kept as a single string; toString prints it in full, so a large value
     * makes log lines from toString equally large.
     */
    @ApiModelProperty("审方参数")
    private String paramString;

    /**
     * Each getter returns its field directly with no copy or default; equals, hashCode and
     * toString call these getters rather than reading fields, so a subclass overriding a getter
     * also changes those results.
     */
    public Long getId() {
        return this.id;
    }

    public String getCode() {
        return this.code;
    }

    public String getJztClaimNo() {
        return this.jztClaimNo;
    }

    public String getHisEpCode() {
        return this.hisEpCode;
    }

    public String getPrescriptionSource() {
        return this.prescriptionSource;
    }

    public String getPreAppCode() {
        return this.preAppCode;
    }

    public String getPreAppName() {
        return this.preAppName;
    }

    public String getBusinesschannelId() {
        return this.businesschannelId;
    }

    public String getBusinesschannel() {
        return this.businesschannel;
    }

    public String getOrganCode() {
        return this.organCode;
    }

    public String getDepartmentCode() {
        return this.departmentCode;
    }

    public String getInvokeResult() {
        return this.invokeResult;
    }

    public String getCheckResult() {
        return this.checkResult;
    }

    public String getCheckResultDetail() {
        return this.checkResultDetail;
    }

    public String getFirstLevelError() {
        return this.firstLevelError;
    }

    public String getSecondLevelError() {
        return this.secondLevelError;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public Date getUpdateTime() {
        return this.updateTime;
    }

    public String getIsDelete() {
        return this.isDelete;
    }

    public String getName() {
        return this.name;
    }

    public String getParamString() {
        return this.paramString;
    }

    /**
     * Setters return this so assignments can be chained, e.g. new
     * InvokeLog().setCode(c).setCheckResult(r); because they are not void, java.beans.Introspector
     * does not report them as property write methods.
     */
    public InvokeLog setId(final Long id) {
        this.id = id;
        return this;
    }

    public InvokeLog setCode(final String code) {
        this.code = code;
        return this;
    }

    public InvokeLog setJztClaimNo(final String jztClaimNo) {
        this.jztClaimNo = jztClaimNo;
        return this;
    }

    public InvokeLog setHisEpCode(final String hisEpCode) {
        this.hisEpCode = hisEpCode;
        return this;
    }

    public InvokeLog setPrescriptionSource(final String prescriptionSource) {
        this.prescriptionSource = prescriptionSource;
        return this;
    }

    public InvokeLog setPreAppCode(final String preAppCode) {
        this.preAppCode = preAppCode;
        return this;
    }

    public InvokeLog setPreAppName(final String preAppName) {
        this.preAppName = preAppName;
        return this;
    }

    public InvokeLog setBusinesschannelId(final String businesschannelId) {
        this.businesschannelId = businesschannelId;
        return this;
    }

    public InvokeLog setBusinesschannel(final String businesschannel) {
        this.businesschannel = businesschannel;
        return this;
    }

    public InvokeLog setOrganCode(final String organCode) {
        this.organCode = organCode;
        return this;
    }

    public InvokeLog setDepartmentCode(final String departmentCode) {
        this.departmentCode = departmentCode;
        return this;
    }

    public InvokeLog setInvokeResult(final String invokeResult) {
        this.invokeResult = invokeResult;
        return this;
    }

    public InvokeLog setCheckResult(final String checkResult) {
        this.checkResult = checkResult;
        return this;
    }

    public InvokeLog setCheckResultDetail(final String checkResultDetail) {
        this.checkResultDetail = checkResultDetail;
        return this;
    }

    public InvokeLog setFirstLevelError(final String firstLevelError) {
        this.firstLevelError = firstLevelError;
        return this;
    }

    public InvokeLog setSecondLevelError(final String secondLevelError) {
        this.secondLevelError = secondLevelError;
        return this;
    }

    /**
     * Stores the caller's Date reference as is; later changes to that object show up in this
     * entity.
     */
    public InvokeLog setCreateTime(final Date createTime) {
        this.createTime = createTime;
        return this;
    }

    public InvokeLog setUpdateTime(final Date updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    /**
     * Setting the flag here only changes the in-memory value; how MyBatis-Plus treats it on update
     * depends on its logical-delete handling.
     */
    public InvokeLog setIsDelete(final String isDelete) {
        this.isDelete = isDelete;
        return this;
    }

    /**
     * The value set here is never written to the table, because the field is excluded from the
     * mapping.
     */
    public InvokeLog setName(final String name) {
        this.name = name;
        return this;
    }

    public InvokeLog setParamString(final String paramString) {
        this.paramString = paramString;
        return this;
    }

    /**
     * Concatenates all twenty-one fields through their getters in declaration order; null fields
     * print as "null" and Dates use Date.toString, so the output depends on the JVM's default time
     * zone.
     */
    public String toString() {
        return "InvokeLog(id=" + this.getId() + ", code=" + this.getCode() + ", jztClaimNo=" + this.getJztClaimNo() + ", hisEpCode=" + this.getHisEpCode() + ", prescriptionSource=" + this.getPrescriptionSource() + ", preAppCode=" + this.getPreAppCode() + ", preAppName=" + this.getPreAppName() + ", businesschannelId=" + this.getBusinesschannelId() + ", businesschannel=" + this.getBusinesschannel() + ", organCode=" + this.getOrganCode() + ", departmentCode=" + this.getDepartmentCode() + ", invokeResult=" + this.getInvokeResult() + ", checkResult=" + this.getCheckResult() + ", checkResultDetail=" + this.getCheckResultDetail() + ", firstLevelError=" + this.getFirstLevelError() + ", secondLevelError=" + this.getSecondLevelError() + ", createTime=" + this.getCreateTime() + ", updateTime=" + this.getUpdateTime() + ", isDelete=" + this.getIsDelete() + ", name=" + this.getName() + ", paramString=" + this.getParamString() + ")";
    }

    /**
     * Returns true at once for the same reference, rejects non-InvokeLog arguments, then asks the
     * other object's canEqual so a subclass can refuse the comparison; after that each field is
     * compared null-safely in declaration order and the first mismatch returns false. Two fresh
     * instances with every field null compare equal.
     */
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof InvokeLog)) {
            return false;
        } else {
            InvokeLog other = (InvokeLog)o;
            if (!other.canEqual(this)) {
                return false;
            } else {
                // In these labeled blocks, breaking out of the label means the field matched (both
                // null, or equal by equals); falling through to the return false means it did not.
                idCheck: {
                    Object this$id = this.getId();
                    Object other$id = other.getId();
                    if (this$id == null) {
                        if (other$id == null) {
                            break idCheck;
                        }
                    } else if (this$id.equals(other$id)) {
                        break idCheck;
                    }

                    return false;
                }

                // Same null-safe rule as the labeled blocks, written with the conditions inverted:
                // a mismatch returns false immediately, a match continues to the next field.
                Object this$code = this.getCode();
                Object other$code = other.getCode();
                if (this$code == null) {
                    if (other$code != null) {
                        return false;
                    }
                } else if (!this$code.equals(other$code)) {
                    return false;
                }

                jztClaimNoCheck: {
                    Object this$jztClaimNo = this.getJztClaimNo();
                    Object other$jztClaimNo = other.getJztClaimNo();
                    if (this$jztClaimNo == null) {
                        if (other$jztClaimNo == null) {
                            break jztClaimNoCheck;
                        }
                    } else if (this$jztClaimNo.equals(other$jztClaimNo)) {
                        break jztClaimNoCheck;
                    }

                    return false;
                }

                hisEpCodeCheck: {
                    Object this$hisEpCode = this.getHisEpCode();
                    Object other$hisEpCode = other.getHisEpCode();
                    if (this$hisEpCode == null) {
                        if (other$hisEpCode == null) {
                            break hisEpCodeCheck;
                        }
                    } else if (this$hisEpCode.equals(other$hisEpCode)) {
                        break hisEpCodeCheck;
                    }

                    return false;
                }

                Object this$prescriptionSource = this.getPrescriptionSource();
                Object other$prescriptionSource = other.getPrescriptionSource();
                if (this$prescriptionSource == null) {
                    if (other$prescriptionSource != null) {
                        return false;
                    }
                } else if (!this$prescriptionSource.equals(other$prescriptionSource)) {
                    return false;
                }

                preAppCodeCheck: {
                    Object this$preAppCode = this.getPreAppCode();
                    Object other$preAppCode = other.getPreAppCode();
                    if (this$preAppCode == null) {
                        if (other$preAppCode == null) {
                            break preAppCodeCheck;
                        }
                    } else if (this$preAppCode.equals(other$preAppCode)) {
                        break preAppCodeCheck;
                    }

                    return false;
                }

                Object this$preAppName = this.getPreAppName();
                Object other$preAppName = other.getPreAppName();
                if (this$preAppName == null) {
                    if (other$preAppName != null) {
                        return false;
                    }
                } else if (!this$preAppName.equals(other$preAppName)) {
                    return false;
                }

                Object this$businesschannelId = this.getBusinesschannelId();
                Object other$businesschannelId = other.getBusinesschannelId();
                if (this$businesschannelId == null) {
                    if (other$businesschannelId != null) {
                        return false;
                    }
                } else if (!this$businesschannelId.equals(other$businesschannelId)) {
                    return false;
                }

                businesschannelCheck: {
                    Object this$businesschannel = this.getBusinesschannel();
                    Object other$businesschannel = other.getBusinesschannel();
                    if (this$businesschannel == null) {
                        if (other$businesschannel == null) {
                            break businesschannelCheck;
                        }
                    } else if (this$businesschannel.equals(other$businesschannel)) {
                        break businesschannelCheck;
                    }

                    return false;
                }

                Object this$organCode = this.getOrganCode();
                Object other$organCode = other.getOrganCode();
                if (this$organCode == null) {
                    if (other$organCode != null) {
                        return false;
                    }
                } else if (!this$organCode.equals(other$organCode)) {
                    return false;
                }

                Object this$departmentCode = this.getDepartmentCode();
                Object other$departmentCode = other.getDepartmentCode();
                if (this$departmentCode == null) {
                    if (other$departmentCode != null) {
                        return false;
                    }
                } else if (!this$departmentCode.equals(other$departmentCode)) {
                    return false;
                }

                invokeResultCheck: {
                    Object this$invokeResult = this.getInvokeResult();
                    Object other$invokeResult = other.getInvokeResult();
                    if (this$invokeResult == null) {
                        if (other$invokeResult == null) {
                            break invokeResultCheck;
                        }
                    } else if (this$invokeResult.equals(other$invokeResult)) {
                        break invokeResultCheck;
                    }

                    return false;
                }

                Object this$checkResult = this.getCheckResult();
                Object other$checkResult = other.getCheckResult();
                if (this$checkResult == null) {
                    if (other$checkResult != null) {
                        return false;
                    }
                } else if (!this$checkResult.equals(other$checkResult)) {
                    return false;
                }

                Object this$checkResultDetail = this.getCheckResultDetail();
                Object other$checkResultDetail = other.getCheckResultDetail();
                if (this$checkResultDetail == null) {
                    if (other$checkResultDetail != null) {
                        return false;
                    }
                } else if (!this$checkResultDetail.equals(other$checkResultDetail)) {
                    return false;
                }

                firstLevelErrorCheck: {
                    Object this$firstLevelError = this.getFirstLevelError();
                    Object other$firstLevelError = other.getFirstLevelError();
                    if (this$firstLevelError == null) {
                        if (other$firstLevelError == null) {
                            break firstLevelErrorCheck;
                        }
                    } else if (this$firstLevelError.equals(other$firstLevelError)) {
                        break firstLevelErrorCheck;
                    }

                    return false;
                }

                secondLevelErrorCheck: {
                    Object this$secondLevelError = this.getSecondLevelError();
                    Object other$secondLevelError = other.getSecondLevelError();
                    if (this$secondLevelError == null) {
                        if (other$secondLevelError == null) {
                            break secondLevelErrorCheck;
                        }
                    } else if (this$secondLevelError.equals(other$secondLevelError)) {
                        break secondLevelErrorCheck;
                    }

                    return false;
                }

                // Date.equals compares getTime() values, so two distinct Date objects holding the
                // same millisecond count as equal here.
                Object this$createTime = this.getCreateTime();
                Object other$createTime = other.getCreateTime();
                if (this$createTime == null) {
                    if (other$createTime != null) {
                        return false;
                    }
                } else if (!this$createTime.equals(other$createTime)) {
                    return false;
                }

                Object this$updateTime = this.getUpdateTime();
                Object other$updateTime = other.getUpdateTime();
                if (this$updateTime == null) {
                    if (other$updateTime != null) {
                        return false;
                    }
                } else if (!this$updateTime.equals(other$updateTime)) {
                    return false;
                }

                // isDelete is part of equality, so the same row before and after a logical delete
                // gives two unequal objects.
                Object this$isDelete = this.getIsDelete();
                Object other$isDelete = other.getIsDelete();
                if (this$isDelete == null) {
                    if (other$isDelete != null) {
                        return false;
                    }
                } else if (!this$isDelete.equals(other$isDelete)) {
                    return false;
                }

                // name is compared even though it is not persisted, so two entities loaded from
                // the same row differ if only one had name filled in.
                nameCheck: {
                    Object this$name = this.getName();
                    Object other$name = other.getName();
                    if (this$name == null) {
                        if (other$name == null) {
                            break nameCheck;
                        }
                    } else if (this$name.equals(other$name)) {
                        break nameCheck;
                    }

                    return false;
                }

                Object this$paramString = this.getParamString();
                Object other$paramString = other.getParamString();
                if (this$paramString == null) {
                    if (other$paramString != null) {
                        return false;
                    }
                } else if (!this$paramString.equals(other$paramString)) {
                    return false;
                }

                return true;
            }
        }
    }

    /**
     * A subclass that overrides this to accept only its own type makes equals return false in both
     * directions between base and subclass instances, which keeps equals symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof InvokeLog;
    }

    /**
     * Folds every field in the same order as equals: start at 1, then for each field result =
     * result * 59 + (null ? 43 : field.hashCode()). With all fields null, the first step gives 1 *
     * 59 + 43 = 102 and the second 102 * 59 + 43 = 6061. Because it uses the same fields as
     * equals, equal objects get equal hashes.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $id = this.getId();
        // int arithmetic wraps silently on overflow, so with real field values the result is often
        // negative; that is expected and does not break hashing.
        result = result * 59 + ($id == null ? 43 : $id.hashCode());
        Object $code = this.getCode();
        result = result * 59 + ($code == null ? 43 : $code.hashCode());
        Object $jztClaimNo = this.getJztClaimNo();
        result = result * 59 + ($jztClaimNo == null ? 43 : $jztClaimNo.hashCode());
        Object $hisEpCode = this.getHisEpCode();
        result = result * 59 + ($hisEpCode == null ? 43 : $hisEpCode.hashCode());
        Object $prescriptionSource = this.getPrescriptionSource();
        result = result * 59 + ($prescriptionSource == null ? 43 : $prescriptionSource.hashCode());
        Object $preAppCode = this.getPreAppCode();
        result = result * 59 + ($preAppCode == null ? 43 : $preAppCode.hashCode());
        Object $preAppName = this.getPreAppName();
        result = result * 59 + ($preAppName == null ? 43 : $preAppName.hashCode());
        Object $businesschannelId = this.getBusinesschannelId();
        result = result * 59 + ($businesschannelId == null ? 43 : $businesschannelId.hashCode());
        Object $businesschannel = this.getBusinesschannel();
        result = result * 59 + ($businesschannel == null ? 43 : $businesschannel.hashCode());
        Object $organCode = this.getOrganCode();
        result = result * 59 + ($organCode == null ? 43 : $organCode.hashCode());
        Object $departmentCode = this.getDepartmentCode();
        result = result * 59 + ($departmentCode == null ? 43 : $departmentCode.hashCode());
        Object $invokeResult = this.getInvokeResult();
        result = result * 59 + ($invokeResult == null ? 43 : $invokeResult.hashCode());
        Object $checkResult = this.getCheckResult();
        result = result * 59 + ($checkResult == null ? 43 : $checkResult.hashCode());
        Object $checkResultDetail = this.getCheckResultDetail();
        result = result * 59 + ($checkResultDetail == null ? 43 : $checkResultDetail.hashCode());
        Object $firstLevelError = this.getFirstLevelError();
        result = result * 59 + ($firstLevelError == null ? 43 : $firstLevelError.hashCode());
        Object $secondLevelError = this.getSecondLevelError();
        result = result * 59 + ($secondLevelError == null ? 43 : $secondLevelError.hashCode());
        Object $createTime = this.getCreateTime();
        result = result * 59 + ($createTime == null ? 43 : $createTime.hashCode());
        Object $updateTime = this.getUpdateTime();
        result = result * 59 + ($updateTime == null ? 43 : $updateTime.hashCode());
        Object $isDelete = this.getIsDelete();
        result = result * 59 + ($isDelete == null ? 43 : $isDelete.hashCode());
        Object $name = this.getName();
        result = result * 59 + ($name == null ? 43 : $name.hashCode());
        Object $paramString = this.getParamString();
        result = result * 59 + ($paramString == null ? 43 : $paramString.hashCode());
        // The value depends on every mutable field, so changing any of them while the entity sits
        // in a HashSet or is a HashMap key makes it unreachable there.
        return result;
    }
}
