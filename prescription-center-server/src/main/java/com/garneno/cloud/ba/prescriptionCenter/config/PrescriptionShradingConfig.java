/*
 * Chooses the physical tables for a ShardingSphere complex-key sharding algorithm over string
 * keys. It tries the key columns in a fixed order and stops at the first that gives a result: the
 * sync flag, then jzt_claim_no values, then id values, then a create_time range. Each key is
 * reduced to six-character month strings. ShardCacheTableName.contantTable pairs them with the
 * logic table name. If every step gives nothing, the logic table itself is returned.
 */
package com.garneno.cloud.ba.prescriptionCenter.config;

import com.google.common.collect.Range;
import com.garneno.cloud.ba.prescriptionCenter.entity.ShardCacheTableName;
import com.garneno.cloud.ba.prescriptionCenter.job.DoShardingDataTask;
import com.garneno.cloud.ba.prescriptionCenter.util.DateUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.shardingsphere.api.sharding.complex.ComplexKeysShardingAlgorithm;
import org.apache.shardingsphere.api.sharding.complex.ComplexKeysShardingValue;
import org.springframework.stereotype.Component;

@Component
public class PrescriptionShradingConfig implements ComplexKeysShardingAlgorithm<String> {

    @Override
    public Collection<String> doSharding(Collection<String> availableTargetNames, ComplexKeysShardingValue<String> shardingValue) {
        // 1.获取分片字段的名字及其值
        Map columnNameAndShardingValuesMap = shardingValue.getColumnNameAndShardingValuesMap();
        String logicTableName = shardingValue.getLogicTableName();

        // 同步标识为1时直接使用逻辑表
        Integer syncDate = Optional.ofNullable(DoShardingDataTask.getSyncDate()).orElse(2);
        if(syncDate==1){
            return Collections.singleton(logicTableName);
        }

        // 2.根据jztClaimNo进行分片
        List<String> shardjztClaimNos = shardjztClaimNo(columnNameAndShardingValuesMap);
        // Claim numbers are tried before ids, so a non-empty claim result wins even when ids are
        // also present.
        List<String> contantJztClaimNoTableName = ShardCacheTableName.contantTable(shardjztClaimNos, logicTableName);
        if (CollectionUtils.isNotEmpty(contantJztClaimNoTableName)) {
            return contantJztClaimNoTableName;
        }

        // 2.根据id进行分片
        List<String> shardIds = shardId(columnNameAndShardingValuesMap);
        List<String> contantShardIdTableName = ShardCacheTableName.contantTable(shardIds, logicTableName);
        if (CollectionUtils.isNotEmpty(contantShardIdTableName)) {
            return contantShardIdTableName;
        }

        // 3.根据createTime进行范围分片
        Map<String, Range<String>> columnNameAndRangeValuesMap = shardingValue.getColumnNameAndRangeValuesMap();
        // create_time is read from the range values, such as BETWEEN or comparison conditions, not
        // from exact-match values.
        List<String> shradCreateTimes = shradCreateTime(columnNameAndRangeValuesMap);
        List<String> contantCreateTime = ShardCacheTableName.contantTable(shradCreateTimes, logicTableName);
        if (CollectionUtils.isNotEmpty(contantCreateTime)) {
            return contantCreateTime;
        }
        // 4.都没有筛选则默认使用主表
        return Collections.singleton(logicTableName);
    }

    private List<String> shardId(Map columnNameMap) {
        // Returns null when there is no id condition. Only Long or Integer values with more than
        // six digits are kept, and their first six digits become the candidate. For example,
        // 202108123 becomes "202108", and duplicates collapse to one.
        List<Object> ids = (List)columnNameMap.get("id");
        return ids == null ? null : ids.stream()
                .filter(e -> (e instanceof Long || e instanceof Integer) && e.toString().length() > 6)
                .map(e -> e.toString().substring(0,6))
                .distinct()
                .collect(Collectors.toList());
    }

    private List<String> shardjztClaimNo(Map columnNameMap) {
        // Values without "-" are dropped. Otherwise the first six characters of the second segment
        // are used, so "X-2021081234" gives "202108". A second segment shorter than six characters
        // throws StringIndexOutOfBoundsException.
        List<String> claimNos = (List)columnNameMap.get("jzt_claim_no");
        return claimNos == null ? null : claimNos.stream()
                .filter(e -> e.split("-").length>1)
                .map(e -> e.split("-")[1].substring(0,6))
                .distinct()
                .collect(Collectors.toList());
    }

    private List<String> shradCreateTime(Map<String, Range<String>> columnNameMap) {
        List<String> tables = new ArrayList<>();
        Range createTimeRange = columnNameMap.get("create_time");
        if (createTimeRange != null) {
            // This is the lower month used when the range has no lower bound or its lower endpoint
            // is six characters or fewer.
            Integer startTime = 202108;
            Integer endTime;
            if (createTimeRange.hasLowerBound() && createTimeRange.lowerEndpoint().toString().length() > 6) {
                // Keeps the "yyyy-MM" prefix and strips dashes, so "2021-11-05 10:00:00" gives
                // "2021-11" and then 202111.
                String now = createTimeRange.lowerEndpoint().toString().substring(0,7);
                startTime = Integer.valueOf(now.replaceAll("-",""));
            }
            if (createTimeRange.hasUpperBound() && createTimeRange.upperEndpoint().toString().length() > 6) {
                String now = createTimeRange.upperEndpoint().toString().substring(0,7);
                endTime = Integer.valueOf(now.replaceAll("-",""));
            }else {
                // An open upper bound ends the range at the current yyyyMM.
                endTime = Integer.parseInt(DateUtils.getCurrentTime("yyyyMM"));
            }
            // Adds every integer from start to end inclusive, and adds nothing when start is
            // greater than end.
            while (startTime<=endTime){
                tables.add(startTime.toString());
                startTime++;
            }
        }
        // Without a create_time range the result is an empty list, so the caller moves on to the
        // default.
        return tables.stream().distinct().collect(Collectors.toList());
    }
}
