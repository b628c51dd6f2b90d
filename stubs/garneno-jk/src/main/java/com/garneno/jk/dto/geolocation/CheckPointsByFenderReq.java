// Stand-in for the outside com.garneno.jk service APIs: geolocation request: are the points inside the delivery fence of a store (x = longitude, y = latitude).
package com.garneno.jk.dto.geolocation;

import java.awt.geom.Point2D;
import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class CheckPointsByFenderReq implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private List<String> channelCode;
    private List<Point2D.Double> points;
}
