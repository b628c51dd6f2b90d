/*
 * Input for MemberLabelUserService.getMemberUserGetDetailById, which names this class in its
 * @SoaSdkBind and answers with a single MemberUserDetailResponse. It holds a user id, a label type
 * and a channel code, plus whatever PageRequest adds. Its fields match MemberUserGetDetailRequest
 * exactly, and only the client method name differs.
 */
package ody.soa.crm.request;

import io.swagger.annotations.ApiModelProperty;

import ody.soa.SoaSdkRequest;
import ody.soa.crm.MemberLabelUserService;
import ody.soa.crm.response.MemberUserDetailResponse;
import ody.soa.util.IBaseModel;
import ody.soa.util.PageRequest;

public class MemberUserDetailRequest extends PageRequest implements SoaSdkRequest<MemberLabelUserService, MemberUserDetailResponse>, IBaseModel<MemberUserDetailRequest> {
    @ApiModelProperty("用户id")
    private Long userId;
    @ApiModelProperty("标签类型:默认1，1.内购会员标签")
    private Integer labeType;
    private String channelCode;

    /**
     * The string equals the name of the MemberLabelUserService method that takes this request, not
     * getDetailById, which takes the look-alike MemberUserGetDetailRequest.
     */
    @Override
    public String getClientMethod() {
        return "getMemberUserGetDetailById";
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
