/*
 * Maps dictionary request objects onto the SysDict and SysDictItem entities.
 */
package com.garneno.cloud.ba.prescriptionCenter.common.assembler;

import com.garneno.cloud.ba.prescriptionCenter.entity.SysDict;
import com.garneno.cloud.ba.prescriptionCenter.entity.SysDictItem;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.dict.AddSysDictItemRequest;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.dict.AddSysDictRequest;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.dict.DelSysDictItemRequest;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.dict.UpdateSysDictItemRequest;

/**
 * 字典请求 转换 字典实体 (implemented by Dto2PoConvertImpl)
 */
public interface Dto2PoConvert {

    SysDict toDictPo(AddSysDictRequest addSysDictRequest);

    /**
     * The add, update and delete item requests each have their own method, but all three produce a
     * SysDictItem.
     */
    SysDictItem toDictItemPo(AddSysDictItemRequest addSysDictItemRequest);

    SysDictItem toUpDictItemPo(UpdateSysDictItemRequest updateSysDictItemRequest);

    /**
     * A delete request is also turned into an entity, so the delete step works on a SysDictItem
     * rather than on the request.
     */
    SysDictItem toDelDictItem(DelSysDictItemRequest delSysDictItemRequest);
}
