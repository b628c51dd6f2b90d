/*
 * Entity bound by @TableName to the named table; it declares no fields, so no columns are mapped.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.repository.po;

import com.baomidou.mybatisplus.annotation.TableName;

@TableName("tb.some_db_table")
public class ProjectSamplePo {
}
