/*
 * Answers dictionary lookups by type from the CommonDictEnum constants rather than from a
 * database, turning each matching constant into a plain map.
 */
package com.garneno.cloud.ba.centerpharmacy.controller.platformdic;

import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatBasicDictClient;
import com.garneno.cloud.ba.centerpharmacy.common.enums.CommonDictEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.RestController;

@RestController
public class PlatBasicDictController implements PlatBasicDictClient {

    @Override
    public Result<List<Map<String,Object>>> getDictListByType(String type){
        // Which constants match the type is decided by CommonDictEnum.getByType; the loop keeps
        // the order it returns.
        List<CommonDictEnum> commonDictEnums = CommonDictEnum.getByType(type);
        List<Map<String,Object>> dicts = new ArrayList<>();
        for (CommonDictEnum commonDictEnum : commonDictEnums) {
            // Each constant becomes a fresh map with six keys, id, value, description, type,
            // remarks and label, so callers read the fields by these string names.
            Map<String,Object> basicDict = new HashMap<>();
            basicDict.put("id",commonDictEnum.getId());
            basicDict.put("value",commonDictEnum.getValue());
            basicDict.put("description",commonDictEnum.getDescription());
            basicDict.put("type",commonDictEnum.getType());
            basicDict.put("remarks",commonDictEnum.getRemarks());
            basicDict.put("label",commonDictEnum.getLabel());
            dicts.add(basicDict);
        }
        return Result.success(dicts);
    }

    /**
     * Prints the given type to standard output and returns it in a one-entry map.
     */
    public Result<Map<String,Object>> Test(String type){
        System.out.println("哈哈哈哈。。。"+type);
        Map<String,Object> map = new HashMap<>();
        map.put("qsytest",type);
        return Result.success(map);
    }
}
