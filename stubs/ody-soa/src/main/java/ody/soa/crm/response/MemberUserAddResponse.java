// Stand-in for the outside ody.soa SDK: named only in the SDK service signatures of ody-soa-sdk.
package ody.soa.crm.response;

import ody.soa.util.IBaseModel;

public class MemberUserAddResponse implements IBaseModel<MemberUserAddResponse> {

    private static final long serialVersionUID = 1L;
}
