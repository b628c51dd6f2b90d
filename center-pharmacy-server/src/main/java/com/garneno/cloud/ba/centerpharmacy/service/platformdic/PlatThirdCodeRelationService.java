/*
 * Declares the service for platform third-party code relation records, extending MyBatis-Plus
 * IService with one query returning the relations that match a code query request.
 */
package com.garneno.cloud.ba.centerpharmacy.service.platformdic;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatThirdCodeRelation;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatThirdCodeQueryRequest;

import java.util.List;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface PlatThirdCodeRelationService extends IService<PlatThirdCodeRelation> {

    List<PlatThirdCodeRelation> getPlatThirdCodeRelations(PlatThirdCodeQueryRequest codeQueryRequest);
}
