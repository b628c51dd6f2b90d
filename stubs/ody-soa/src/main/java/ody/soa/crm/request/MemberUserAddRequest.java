// Stand-in for the outside ody.soa SDK: named only in the SDK service signatures of ody-soa-sdk.
package ody.soa.crm.request;

import ody.soa.util.IBaseModel;

public class MemberUserAddRequest implements IBaseModel<MemberUserAddRequest> {

    private static final long serialVersionUID = 1L;
}
