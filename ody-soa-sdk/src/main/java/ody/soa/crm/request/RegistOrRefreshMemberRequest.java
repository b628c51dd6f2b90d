/*
 * Input for MemberLabelUserService.registOrRefreshMember, bound to it by @SoaSdkBind, which
 * answers with a RegistOrRefreshMemberResponse. A caller fills the mobile, label id, deadline and
 * state through the setters. No field has a default, so any field left unset is sent as null.
 */
package ody.soa.crm.request;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import ody.soa.SoaSdkRequest;
import ody.soa.crm.MemberLabelUserService;
import ody.soa.crm.response.RegistOrRefreshMemberResponse;
import ody.soa.util.IBaseModel;
import ody.soa.util.PageRequest;

public class RegistOrRefreshMemberRequest extends PageRequest implements SoaSdkRequest<MemberLabelUserService, RegistOrRefreshMemberResponse>, IBaseModel<RegistOrRefreshMemberRequest> {
    /**
     * Fixed so that serialized instances stay readable across recompiles of this class.
     */
    private static final long serialVersionUID = 4498470138460174744L;
    @ApiModelProperty("用户id")
    private String mobile;
    @ApiModelProperty("会员身份标签id")
    private Long memberLabelId;
    @ApiModelProperty("失效日期")
    private Date effectDeadline;
    @ApiModelProperty("标签启用状态：1.启用;0.关停")
    private Integer labelState;

    @Override
    public String getClientMethod() {
        return "registOrRefreshMember";
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Long getMemberLabelId() {
        return this.memberLabelId;
    }

    public void setMemberLabelId(Long memberLabelId) {
        this.memberLabelId = memberLabelId;
    }

    public Date getEffectDeadline() {
        return this.effectDeadline;
    }

    /**
     * Stores the caller's Date object itself, so changing that Date after setting it also changes
     * this request.
     */
    public void setEffectDeadline(Date effectDeadline) {
        this.effectDeadline = effectDeadline;
    }

    public Integer getLabelState() {
        return this.labelState;
    }

    public void setLabelState(Integer labelState) {
        this.labelState = labelState;
    }
}
