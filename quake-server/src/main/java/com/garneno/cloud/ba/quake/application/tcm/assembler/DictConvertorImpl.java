/*
 * Turns dictionary enum entries into DictRes response objects, one per entry in list order,
 * copying label and value. Null input never yields null: a null list becomes an empty list and a
 * null entry becomes an empty DictRes.
 */
package com.garneno.cloud.ba.quake.application.tcm.assembler;

import com.garneno.cloud.ba.quake.domain.tcm.enums.DictEnums;
import com.garneno.cloud.ba.quake.model.response.tcm.DictRes;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class DictConvertorImpl implements DictConvertor {
    public List<DictRes> toRes(List<DictEnums.Dict> dicts) {
        if ( dicts == null ) {
            return new ArrayList<>();
        }

        List<DictRes> list = new ArrayList<DictRes>( dicts.size() );
        for ( DictEnums.Dict dict : dicts ) {
            list.add( dictToDictRes( dict ) );
        }

        return list;
    }

    protected DictRes dictToDictRes(DictEnums.Dict dict) {
        DictRes dictRes = new DictRes();

        if ( dict != null ) {
            // A null label or value leaves that DictRes field at its default instead of
            // overwriting it.
            if ( dict.getLabel() != null ) {
                dictRes.setLabel( dict.getLabel() );
            }
            if ( dict.getValue() != null ) {
                dictRes.setValue( dict.getValue() );
            }
        }

        return dictRes;
    }
}
