package ody.soa.crm;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.client.annotation.SoaServiceClient;

import io.swagger.annotations.Api;

import java.util.List;

import ody.soa.SoaSdkBind;
import ody.soa.crm.request.GetChannelUserDetailRequest;
import ody.soa.crm.request.GetMallSysUserDetailRequest;
import ody.soa.crm.request.GetMemberDetailRequest;
import ody.soa.crm.request.GetServiceChannelUserDetailRequest;
import ody.soa.crm.request.UserGetDetailRequest;
import ody.soa.crm.request.UserGetUserTypeRequest;
import ody.soa.crm.request.UserListDetailRequest;
import ody.soa.crm.request.UserListUserRequest;
import ody.soa.crm.response.GetChannelUserDetailResponse;
import ody.soa.crm.response.GetMallSysUserDetailResponse;
import ody.soa.crm.response.GetMemberDetailResponse;
import ody.soa.crm.response.GetServiceChannelUserDetailResponse;
import ody.soa.crm.response.UserGetDetailResponse;
import ody.soa.crm.response.UserGetUserTypeResponse;
import ody.soa.crm.response.UserListDetailResponse;
import ody.soa.crm.response.UserListUserResponse;
import ody.soa.util.PageResponse;

/**
 * 用户
 */
@Api("UserRemoteService")
@SoaServiceClient(name = "crm",
        interfaceName = "ody.soa.crm.UserRemoteService")
public interface UserRemoteService {
    /**
     * 查询用户详情列表
     */
    @SoaSdkBind(UserListDetailRequest.class)
    OutputDTO<List<UserListDetailResponse>> listDetail(InputDTO<UserListDetailRequest> inputDTO);

    /**
     * 查询用户详情
     */
    @SoaSdkBind(UserGetDetailRequest.class)
    OutputDTO<UserGetDetailResponse> getDetail(InputDTO<UserGetDetailRequest> inputDTO);

    /**
     * 获取用户类型
     */
    @SoaSdkBind(UserGetUserTypeRequest.class)
    OutputDTO<UserGetUserTypeResponse> getUserType(InputDTO<UserGetUserTypeRequest> inputDTO);

    /**
     * 根据条件分页查询会员信息
     */
    @SoaSdkBind(UserListUserRequest.class)
    OutputDTO<PageResponse<UserListUserResponse>> listUser(InputDTO<UserListUserRequest> inputDTO);

    /**
     * 查询服务渠道会员详情
     */
    @SoaSdkBind(GetServiceChannelUserDetailRequest.class)
    OutputDTO<List<GetServiceChannelUserDetailResponse>> getServiceChannelUserDetail(InputDTO<GetServiceChannelUserDetailRequest> inputDTO);

    /**
     * 查询渠道会员详情
     */
    @SoaSdkBind(GetChannelUserDetailRequest.class)
    OutputDTO<GetChannelUserDetailResponse> getChannelUserDetail(InputDTO<GetChannelUserDetailRequest> inputDTO);

    /**
     * 查询商城系统会员详情
     */
    @SoaSdkBind(GetMallSysUserDetailRequest.class)
    OutputDTO<GetMallSysUserDetailResponse> getMallSysUserDetail(InputDTO<GetMallSysUserDetailRequest> inputDTO);

    /**
     * 查询会员详情
     */
    @SoaSdkBind(GetMemberDetailRequest.class)
    OutputDTO<GetMemberDetailResponse> getMemberDetail(InputDTO<GetMemberDetailRequest> inputDTO);
}
