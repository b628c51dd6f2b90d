// Stand-in for the outside ody.soa SDK: named only in the SDK service signatures of ody-soa-sdk.
package ody.soa.product.backend.request;

import ody.soa.util.IBaseModel;

public class CombineProductShareQueryRequest implements IBaseModel<CombineProductShareQueryRequest> {

    private static final long serialVersionUID = 1L;
}
