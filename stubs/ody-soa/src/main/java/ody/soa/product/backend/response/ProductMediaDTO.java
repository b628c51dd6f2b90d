// Stand-in for the outside ody.soa services: product centre answer: a picture of a product (isMainPicture 1 = main).
package ody.soa.product.backend.response;

import java.io.Serializable;
import lombok.Data;

@Data
public class ProductMediaDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer isMainPicture;
    private String pictureUrl;
}
