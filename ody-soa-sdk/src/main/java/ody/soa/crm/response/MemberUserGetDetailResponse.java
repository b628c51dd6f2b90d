/*
 * One element of the list returned by MemberLabelUserService.getDetailById, describing a label:
 * its id, name, description, validity and renewal setting. It is a plain holder with a public
 * no-argument constructor and unchecked setters, so every field may be null. Unlike
 * GetMemberDetailResponse, it declares no serialVersionUID.
 */
package ody.soa.crm.response;

import java.util.Date;

import ody.soa.util.IBaseModel;
import ody.soa.util.PageRequest;

public class MemberUserGetDetailResponse extends PageRequest implements IBaseModel<MemberUserGetDetailResponse> {
    private Long id;
    private String labelName;
    private String description;
    private Date effectDeadline;
    /**
     * effectTime and effectUnit are two independent Integers stored next to effectDeadline;
     * nothing in this class derives the deadline from them or checks that they agree.
     */
    private Integer effectTime;
    private Integer effectUnit;
    private Integer labeType;
    private String sysCode;
    private String sysChannelCode;
    /**
     * isRenewal is an Integer here but a String in GetMemberDetailResponse.
     */
    private Integer isRenewal;

    public MemberUserGetDetailResponse() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLabelName() {
        return this.labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getEffectDeadline() {
        return this.effectDeadline;
    }

    /**
     * Keeps the caller's Date object itself rather than a copy.
     */
    public void setEffectDeadline(Date effectDeadline) {
        this.effectDeadline = effectDeadline;
    }

    public Integer getEffectTime() {
        return this.effectTime;
    }

    public void setEffectTime(Integer effectTime) {
        this.effectTime = effectTime;
    }

    public Integer getEffectUnit() {
        return this.effectUnit;
    }

    public void setEffectUnit(Integer effectUnit) {
        this.effectUnit = effectUnit;
    }

    public Integer getLabeType() {
        return this.labeType;
    }

    public void setLabeType(Integer labeType) {
        this.labeType = labeType;
    }

    public Integer getIsRenewal() {
        return this.isRenewal;
    }

    public void setIsRenewal(Integer isRenewal) {
        this.isRenewal = isRenewal;
    }

    public String getSysCode() {
        return this.sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public String getSysChannelCode() {
        return this.sysChannelCode;
    }

    public void setSysChannelCode(String sysChannelCode) {
        this.sysChannelCode = sysChannelCode;
    }
}
