/*
 * Holds query values for prescription image records: an id, an image URL, a maxDate bound and
 * current/size paging numbers, all nullable wrappers.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.request.prescription;

import com.imedcloud.common.base.ToString;

import lombok.Data;

import java.util.Date;

/**
 * 处方图片查询条件
 */
@Data
public class PrescriptionImageVO extends ToString {

    private Long id;
    private String prescriptionImageUrl;
    private Date maxDate;
    private Integer current;
    private Integer size;
}
