// Stand-in for the outside ody.soa SDK: named only in the SDK service signatures of ody-soa-sdk.
package ody.soa.product.backend.response;

import ody.soa.util.IBaseModel;

public class ImWarehouseResponse implements IBaseModel<ImWarehouseResponse> {

    private static final long serialVersionUID = 1L;
}
