/*
 * Builds dictionary and dictionary-item entities from the add, update and delete request objects.
 * Each method starts from a new empty entity and copies only the request fields that are non-null.
 * Fields are renamed on the way, for example dictType to type, dictDesc to description and
 * dictLabel to label. Any field left null in the request therefore keeps the entity's default. A
 * null request gives back an empty entity rather than null, so callers always receive an object.
 */
package com.garneno.cloud.ba.prescriptionCenter.common.assembler;

import com.garneno.cloud.ba.prescriptionCenter.entity.SysDict;
import com.garneno.cloud.ba.prescriptionCenter.entity.SysDictItem;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.dict.AddSysDictItemRequest;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.dict.AddSysDictRequest;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.dict.DelSysDictItemRequest;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.dict.UpdateSysDictItemRequest;

import org.springframework.stereotype.Component;

@Component
public class Dto2PoConvertImpl implements Dto2PoConvert{
    /**
     * Only type, description and remarks are carried over; this request has no id to copy.
     */
    @Override
    public SysDict toDictPo(AddSysDictRequest addSysDictRequest) {
        SysDict sysDict = new SysDict();
        if (addSysDictRequest != null) {
            if (addSysDictRequest.getDictType() != null) {
                sysDict.setType(addSysDictRequest.getDictType());
            }
            if (addSysDictRequest.getDictDesc() != null) {
                sysDict.setDescription(addSysDictRequest.getDictDesc());
            }
            if (addSysDictRequest.getRemarks() != null) {
                sysDict.setRemarks(addSysDictRequest.getRemarks());
            }
        }
        return sysDict;
    }

    /**
     * Copies type, value, label, sort, description and remarks. No id is set.
     */
    @Override
    public SysDictItem toDictItemPo(AddSysDictItemRequest addSysDictItemRequest) {
        SysDictItem sysDictItem = new SysDictItem();
        if (addSysDictItemRequest != null) {
            if (addSysDictItemRequest.getDictType() != null) {
                sysDictItem.setType(addSysDictItemRequest.getDictType());
            }
            if (addSysDictItemRequest.getDictValue() != null) {
                sysDictItem.setValue(addSysDictItemRequest.getDictValue());
            }
            if (addSysDictItemRequest.getDictLabel() != null) {
                sysDictItem.setLabel(addSysDictItemRequest.getDictLabel());
            }
            if (addSysDictItemRequest.getDictSort() != null) {
                sysDictItem.setSort(addSysDictItemRequest.getDictSort());
            }
            if (addSysDictItemRequest.getDescription() != null) {
                sysDictItem.setDescription(addSysDictItemRequest.getDescription());
            }
            if (addSysDictItemRequest.getRemarks() != null) {
                sysDictItem.setRemarks(addSysDictItemRequest.getRemarks());
            }
        }
        return sysDictItem;
    }

    /**
     * Unlike the add mapping, type is not copied but the id is. The result therefore carries the
     * item's id plus only the columns given in the request.
     */
    @Override
    public SysDictItem toUpDictItemPo(UpdateSysDictItemRequest updateSysDictItemRequest) {
        SysDictItem sysDictItem = new SysDictItem();
        if (updateSysDictItemRequest != null) {
            if (updateSysDictItemRequest.getDictValue() != null) {
                sysDictItem.setValue(updateSysDictItemRequest.getDictValue());
            }
            if (updateSysDictItemRequest.getDictLabel() != null) {
                sysDictItem.setLabel(updateSysDictItemRequest.getDictLabel());
            }
            if (updateSysDictItemRequest.getDictSort() != null) {
                sysDictItem.setSort(updateSysDictItemRequest.getDictSort());
            }
            if (updateSysDictItemRequest.getId() != null) {
                // The request id is converted to the entity id with intValue().
                sysDictItem.setId(updateSysDictItemRequest.getId().intValue());
            }
            if (updateSysDictItemRequest.getDescription() != null) {
                sysDictItem.setDescription(updateSysDictItemRequest.getDescription());
            }
            if (updateSysDictItemRequest.getRemarks() != null) {
                sysDictItem.setRemarks(updateSysDictItemRequest.getRemarks());
            }
        }
        return sysDictItem;
    }

    /**
     * Only the id is copied, so the result carries just the id of the item to delete and every
     * other field stays at its default.
     */
    @Override
    public SysDictItem toDelDictItem(DelSysDictItemRequest delSysDictItemRequest) {
        SysDictItem sysDictItem = new SysDictItem();
        if (delSysDictItemRequest != null) {
            if (delSysDictItemRequest.getId() != null) {
                sysDictItem.setId(delSysDictItemRequest.getId().intValue());
            }
        }
        return sysDictItem;
    }
}
