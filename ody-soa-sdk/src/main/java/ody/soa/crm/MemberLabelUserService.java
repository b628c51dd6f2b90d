package ody.soa.crm;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.client.annotation.SoaServiceClient;

import io.swagger.annotations.Api;

import java.util.List;

import ody.soa.SoaSdkBind;
import ody.soa.crm.request.MemberLabelDetailByIdsRequest;
import ody.soa.crm.request.MemberLabelDetailRequest;
import ody.soa.crm.request.MemberUserAddRequest;
import ody.soa.crm.request.MemberUserDetailRequest;
import ody.soa.crm.request.MemberUserGetDetailRequest;
import ody.soa.crm.request.MemberUserRefreshRequest;
import ody.soa.crm.request.QueryMemberLabelRequest;
import ody.soa.crm.request.QueryUsersMemberLabelRequest;
import ody.soa.crm.request.RegistOrRefreshMemberRequest;
import ody.soa.crm.response.MemberLabelDetailByIdsResponse;
import ody.soa.crm.response.MemberLabelDetailResponse;
import ody.soa.crm.response.MemberUserAddResponse;
import ody.soa.crm.response.MemberUserDetailResponse;
import ody.soa.crm.response.MemberUserGetDetailResponse;
import ody.soa.crm.response.MemberUserRefreshResponse;
import ody.soa.crm.response.QueryMemberLabelResponse;
import ody.soa.crm.response.QueryUsersMemberLabelResponse;
import ody.soa.crm.response.RegistOrRefreshMemberResponse;

/**
 * 会员标签Service Sdk
 */
@Api("MemberLabelUserService")
@SoaServiceClient(name = "crm",
        interfaceName = "ody.soa.crm.MemberLabelUserService")
public interface MemberLabelUserService {

    /**
     * 查询会员标签明细
     */
    @SoaSdkBind(MemberUserGetDetailRequest.class)
    OutputDTO<List<MemberUserGetDetailResponse>> getDetailById(InputDTO<MemberUserGetDetailRequest> inputDTO);

    /**
     * 新增会员标签明细
     */
    @SoaSdkBind(MemberUserAddRequest.class)
    OutputDTO<MemberUserAddResponse> add(InputDTO<MemberUserAddRequest> inputDTO);

    /**
     * 修改会员标签明细
     */
    @SoaSdkBind(MemberUserRefreshRequest.class)
    OutputDTO<MemberUserRefreshResponse> refresh(InputDTO<MemberUserRefreshRequest> inputDTO);

    /**
     * 获取会员标签类别
     */
    @SoaSdkBind(MemberLabelDetailRequest.class)
    OutputDTO<MemberLabelDetailResponse> getMemberLabelDetail(InputDTO<MemberLabelDetailRequest> inputDTO);

    /**
     * 根据标签id获取会员标签类别
     */
    @SoaSdkBind(MemberLabelDetailByIdsRequest.class)
    OutputDTO<List<MemberLabelDetailByIdsResponse>> getMemberLabelDetailByIds(InputDTO<MemberLabelDetailByIdsRequest> inputDTO);

    /**
     * 获取会员标签明细的详情
     */
    @SoaSdkBind(MemberUserDetailRequest.class)
    OutputDTO<MemberUserDetailResponse> getMemberUserGetDetailById(InputDTO<MemberUserDetailRequest> inputDTO);


    /**
     * 查询标签明细
     */
    @SoaSdkBind(QueryMemberLabelRequest.class)
    OutputDTO<List<QueryMemberLabelResponse>> queryMemberLabel(InputDTO<QueryMemberLabelRequest> inputDTO);

    /**
     * 按用户查询会员标签明细
     */
    @SoaSdkBind(QueryUsersMemberLabelRequest.class)
    OutputDTO<List<QueryUsersMemberLabelResponse>> queryUsersMemberLabel(InputDTO<QueryUsersMemberLabelRequest> inputDTO);

    /**
     * 会员身份标签登记/续期
     */
    @SoaSdkBind(RegistOrRefreshMemberRequest.class)
    OutputDTO<RegistOrRefreshMemberResponse> registOrRefreshMember(InputDTO<RegistOrRefreshMemberRequest> inputDTO);

}
