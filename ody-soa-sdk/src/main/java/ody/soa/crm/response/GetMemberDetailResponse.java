/*
 * Result of UserRemoteService.getMemberDetail, holding one member's profile, ordering limits,
 * channel, member type and level, and the member's identity label with its state and deadline.
 * Every field is a boxed type or reference and starts null, so any field the service leaves out
 * reads as null. Its memberLabelId, labelState and effectDeadline share names and types with
 * RegistOrRefreshMemberRequest. The getters and setters do no checks or conversion.
 */
package ody.soa.crm.response;

import java.util.Date;

import ody.soa.util.IBaseModel;
import ody.soa.util.PageRequest;

public class GetMemberDetailResponse extends PageRequest implements IBaseModel<GetMemberDetailResponse> {
    /**
     * Pinned so that serialized forms stay compatible when the class is recompiled.
     */
    private static final long serialVersionUID = -2814177358056084880L;
    /**
     * userId is a Long, matching the user id type in MemberUserDetailRequest and
     * MemberUserGetDetailRequest.
     */
    private Long userId;
    private String nickname;
    private String headPicUrl;
    private String mobile;
    /**
     * The three limit flags are plain Integers with no coded meaning here, and limitReason is free
     * text kept beside them; nothing in this class ties the reason to any flag.
     */
    private Integer limitActivity;
    private Integer limitCoupon;
    private Integer limitSubmitOrder;
    private String limitReason;
    private String channelCode;
    /**
     * Two separate channel codes are carried side by side; sysChannelCode also appears on
     * MemberUserGetDetailResponse.
     */
    private String sysChannelCode;
    private Long memberTypeId;
    /**
     * memberType is an Integer while memberTypeId is a Long; they are separate fields, and
     * memberType's accessors sit at the end of the class.
     */
    private Integer memberType;
    private String memberTypeName;
    private String memberTypeCode;
    private Long memberLevelId;
    private String memberLevelName;
    /**
     * isNewMember is a Boolean but isAvailable is an Integer, so callers test them differently;
     * unboxing either while it is null throws NullPointerException.
     */
    private Boolean isNewMember;
    private Integer isAvailable;
    private Integer labeType;
    private Long memberLabelId;
    private Integer labelState;
    /**
     * isRenewal is a String here, whereas MemberUserGetDetailResponse holds a field of that name
     * as an Integer, so copying between the two needs a conversion.
     */
    private String isRenewal;
    private String labelName;
    private Date effectDeadline;

    /**
     * The public no-argument constructor leaves every field null until the setters run.
     */
    public GetMemberDetailResponse() {
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadPicUrl() {
        return this.headPicUrl;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getLimitActivity() {
        return this.limitActivity;
    }

    public void setLimitActivity(Integer limitActivity) {
        this.limitActivity = limitActivity;
    }

    public Integer getLimitCoupon() {
        return this.limitCoupon;
    }

    public void setLimitCoupon(Integer limitCoupon) {
        this.limitCoupon = limitCoupon;
    }

    public Integer getLimitSubmitOrder() {
        return this.limitSubmitOrder;
    }

    public void setLimitSubmitOrder(Integer limitSubmitOrder) {
        this.limitSubmitOrder = limitSubmitOrder;
    }

    public String getLimitReason() {
        return this.limitReason;
    }

    public void setLimitReason(String limitReason) {
        this.limitReason = limitReason;
    }

    public String getChannelCode() {
        return this.channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getSysChannelCode() {
        return this.sysChannelCode;
    }

    public void setSysChannelCode(String sysChannelCode) {
        this.sysChannelCode = sysChannelCode;
    }

    public Long getMemberTypeId() {
        return this.memberTypeId;
    }

    public void setMemberTypeId(Long memberTypeId) {
        this.memberTypeId = memberTypeId;
    }

    public String getMemberTypeName() {
        return this.memberTypeName;
    }

    public void setMemberTypeName(String memberTypeName) {
        this.memberTypeName = memberTypeName;
    }

    public String getMemberTypeCode() {
        return this.memberTypeCode;
    }

    public void setMemberTypeCode(String memberTypeCode) {
        this.memberTypeCode = memberTypeCode;
    }

    public Long getMemberLevelId() {
        return this.memberLevelId;
    }

    public void setMemberLevelId(Long memberLevelId) {
        this.memberLevelId = memberLevelId;
    }

    public String getMemberLevelName() {
        return this.memberLevelName;
    }

    public void setMemberLevelName(String memberLevelName) {
        this.memberLevelName = memberLevelName;
    }

    public Boolean getIsNewMember() {
        return this.isNewMember;
    }

    public void setIsNewMember(Boolean isNewMember) {
        this.isNewMember = isNewMember;
    }

    public Integer getIsAvailable() {
        return this.isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Integer getLabeType() {
        return this.labeType;
    }

    public void setLabeType(Integer labeType) {
        this.labeType = labeType;
    }

    public Long getMemberLabelId() {
        return this.memberLabelId;
    }

    public void setMemberLabelId(Long memberLabelId) {
        this.memberLabelId = memberLabelId;
    }

    public Integer getLabelState() {
        return this.labelState;
    }

    public void setLabelState(Integer labelState) {
        this.labelState = labelState;
    }

    public String getIsRenewal() {
        return this.isRenewal;
    }

    public void setIsRenewal(String isRenewal) {
        this.isRenewal = isRenewal;
    }

    public String getLabelName() {
        return this.labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public Date getEffectDeadline() {
        return this.effectDeadline;
    }

    /**
     * Stores the caller's Date object itself, so later changes to that Date show through
     * getEffectDeadline.
     */
    public void setEffectDeadline(Date effectDeadline) {
        this.effectDeadline = effectDeadline;
    }

    public Integer getMemberType() {
        return this.memberType;
    }

    public void setMemberType(Integer memberType) {
        this.memberType = memberType;
    }
}
