/*
 * Input for MemberLabelUserService.getDetailById, whose @SoaSdkBind names this class and whose
 * result is a list of MemberUserGetDetailResponse. It carries the same user id, label type and
 * channel code as MemberUserDetailRequest.
 */
package ody.soa.crm.request;

import io.swagger.annotations.ApiModelProperty;

import ody.soa.SoaSdkRequest;
import ody.soa.crm.MemberLabelUserService;
import ody.soa.crm.response.MemberUserGetDetailResponse;
import ody.soa.util.IBaseModel;
import ody.soa.util.PageRequest;

public class MemberUserGetDetailRequest extends PageRequest implements SoaSdkRequest<MemberLabelUserService, MemberUserGetDetailResponse>, IBaseModel<MemberUserGetDetailRequest> {
    @ApiModelProperty("用户id")
    private Long userId;
    @ApiModelProperty("标签类型:默认1，1.内购会员标签")
    private Integer labeType;
    private String channelCode;

    /**
     * Returns the name of the service method that takes this class, which is the only thing that
     * sets it apart from MemberUserDetailRequest.
     */
    @Override
    public String getClientMethod() {
        return "getDetailById";
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getLabeType() {
        return this.labeType;
    }

    public void setLabeType(Integer labeType) {
        this.labeType = labeType;
    }

    public String getChannelCode() {
        return this.channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
}
