/*
 * Reads the rows of a frequency-rule refresh sheet and writes them to the database once the whole
 * sheet has been parsed. invoke only buffers each row in freqDatas. doAfterAllAnalysed then stores
 * that list in dataMap under the key freqDatas. For each row it calls updateFrequencyRuleByParam
 * twice, through the DataRequest passed to the constructor.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.excel;

import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.RefreshData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import lombok.Data;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Transactional;

@Data
public class RefreshDataListener extends AnalysisEventListener<RefreshData> {

   private static final Logger log = LoggerFactory.getLogger(RefreshDataListener.class);

   private ConcurrentHashMap dataMap = new ConcurrentHashMap();

   private List<RefreshData> freqDatas = new ArrayList<>();

   private DataRequest dataRequest;
   /**
    * 如果使用了spring,请使用这个构造方法。每次创建Listener的时候需要把spring管理的类传进来
    *
    */
   public RefreshDataListener(DataRequest dataRequest){
      this.dataRequest = dataRequest;
   }

   @Override
   public void invoke(RefreshData data, AnalysisContext context) {
      freqDatas.add(data);
   }

   @Transactional(rollbackFor = Exception.class)
   @Override
   public void doAfterAllAnalysed(AnalysisContext context) {

      // Storing the list lets code that holds the listener read the parsed rows back through the
      // Lombok-generated getDataMap.
      dataMap.put("freqDatas", freqDatas);
      //更新操作
      for (RefreshData freData: freqDatas) {
         HashMap paramMap = new HashMap();
         paramMap.put("code", freData.getCode());
         paramMap.put("value", freData.getValue());
         paramMap.put("column", "min");
         int i = dataRequest.getFrequencyRuleMapper().updateFrequencyRuleByParam(paramMap);
         log.info("规则code为:{}，对应主数据value为：{},更新数量为：{}",freData.getCode(), freData.getValue(), i);

         // The same paramMap is reused, and putting column again replaces only that key. The
         // second update therefore gets the same code and value with column max. A row with code A
         // and value 3 runs one update for min and one for max, and each update count is logged.
         paramMap.put("column", "max");
         int j = dataRequest.getFrequencyRuleMapper().updateFrequencyRuleByParam(paramMap);
         log.info("规则code为:{}，对应主数据value为：{},更新数量为：{}",freData.getCode(), freData.getValue(), j);
      }
   }
}
