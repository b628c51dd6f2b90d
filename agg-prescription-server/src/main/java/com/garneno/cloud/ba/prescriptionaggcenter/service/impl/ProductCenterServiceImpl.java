/*
 * Fetches store product lists from the remote product read service and returns them merged into
 * one list. A single query is paged through until every row is collected. A batch of queries is
 * split into near-equal chunks, and each chunk runs on a pooled thread that reuses the
 * single-query paging. Any failure, remote or local, comes back as a ResultException carrying the
 * original message.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.garneno.cloud.ba.prescriptionaggcenter.common.util.BeanManualUtils;
import com.garneno.cloud.ba.prescriptionaggcenter.service.IProductCenterService;
import com.garneno.cloud.ba.prescriptionaggcenter.util.ResultException;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import ody.soa.product.backend.ProductReadService;
import ody.soa.product.backend.request.StoreProductQueryRequest;
import ody.soa.product.backend.response.StoreProductResponse;
import ody.soa.util.PageResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 【商品中心】rpc接口实现类
 */
@Service
public class ProductCenterServiceImpl implements IProductCenterService {
    private static final Logger log = LoggerFactory.getLogger(ProductCenterServiceImpl.class);

    @Autowired
    private ProductReadService productReadService;

    /**
     * Pulls every page for one query by calling the remote page method repeatedly, advancing the
     * request's own pageNum in place, so the caller's request is left pointing at the last page
     * fetched.
     */
    @Override
    public List<StoreProductResponse> storeProductPage(StoreProductQueryRequest request) {
        List<StoreProductResponse> result = Lists.newArrayList();
        long totalNum = 0;
        PageResult<StoreProductResponse> pageResponse = null;

        try {
            do {
                // The first pass uses the caller's starting page as given; pageResponse is still
                // null only then, so later passes move one page on.
                if (pageResponse != null) {
                    request.setPageNum(request.getPageNum() + 1);
                }
                InputDTO<StoreProductQueryRequest> inputDTO = new InputDTO();
                inputDTO.setData(request);

                log.info("调用【商品中心】获取店铺商品列表入参:{}", JSONObject.toJSONString(inputDTO));
                OutputDTO<PageResult<StoreProductResponse>> outputDTO = productReadService.storeProductPage(inputDTO);
                log.info("调用【商品中心】获取店铺商品列表返回结果:{}", JSONObject.toJSONString(outputDTO));
                if (null == outputDTO) {
                    log.error("调用【商品中心】获取店铺商品列表接口失败");
                    throw new RuntimeException("调用【商品中心】获取店铺商品列表接口失败");
                }
                // A response counts as successful only with code "0" and a non-null page body;
                // anything else stops the whole fetch.
                if (null == outputDTO.getData() || !"0".equals(outputDTO.getCode())) {
                    log.error("调用【商品中心】获取店铺商品列表失败:{}", JSON.toJSONString(outputDTO));
                    throw new RuntimeException(outputDTO.getErrorMessage());
                }
                List<StoreProductResponse> data = outputDTO.getData().getData();
                if (CollectionUtil.isNotEmpty(data)) {
                    result.addAll(data);
                    // A page shorter than pageSize is taken as the last one. With pageSize 50 and
                    // total 120, pages of 50, 50 and 20 arrive, and the third stops the loop with
                    // 120 rows.
                    if (data.size() < request.getPageSize()) {
                        break;
                    }
                } else {
                    break;
                }
                // The loop also ends once the collected count reaches the reported total, which
                // ends a query whose total is an exact multiple of pageSize.
                pageResponse = outputDTO.getData();
                totalNum = result.size();
            } while (totalNum < pageResponse.getTotal());
        } catch (Exception e) {
            // This also wraps the RuntimeExceptions thrown above, so callers see only
            // ResultException.
            throw new ResultException("调用【商品中心】获取店铺商品列表失败：" + e.getMessage());
        }
        return result;
    }

    /**
     * Runs many queries in parallel and concatenates their full results in chunk submission order.
     * An empty list gives a thread count of zero and an empty result.
     */
    @Override
    public List<StoreProductResponse> storeProductPageByThread(List<StoreProductQueryRequest> reqs) {
        try {
            List<StoreProductResponse> responseList = new ArrayList<>();
            // Threads are capped at the processor count plus one, and never exceed the number of
            // requests.
            int cpuNums = Runtime.getRuntime().availableProcessors() + 1;
            int totalNum = reqs.size();
            int threadNum;
            if (totalNum < cpuNums) {
                threadNum = totalNum;
            } else {
                threadNum = cpuNums;
            }
            List<List<StoreProductQueryRequest>> spiltReqs = spiltReqs(reqs, threadNum);
            ThreadPoolExecutor poolExecutor = BeanManualUtils.getThreadPoolExecutor();
            // spiltReqs always returns exactly threadNum chunks, some possibly empty, so one task
            // is submitted per latch count.
            CountDownLatch endLock = new CountDownLatch(threadNum);
            BlockingQueue<Future<List<StoreProductResponse>>> queue = new LinkedBlockingQueue<>();
            for (List<StoreProductQueryRequest> requests : spiltReqs) {
                Future<List<StoreProductResponse>> future = poolExecutor.submit(() -> {
                    try {
                        List<StoreProductResponse> storeProductResponses = Lists.newArrayList();
                        requests.stream().forEach(storeProductQueryRequest -> {
                            List<StoreProductResponse> storeProduct = storeProductPage(storeProductQueryRequest);
                            storeProductResponses.addAll(storeProduct);
                        });
                        return storeProductResponses;
                    } finally {
                        // The count drops even when a task throws, so the await below cannot hang;
                        // that failure surfaces later from future.get.
                        endLock.countDown();
                    }
                });
                queue.add(future);
            }
            endLock.await();
            // Futures are read in the order they were added, which keeps each chunk's rows grouped
            // and in request order.
            for (Future<List<StoreProductResponse>> future : queue) {
                List<StoreProductResponse> currentThreadList = future.get();
                responseList.addAll(currentThreadList);
            }
            return responseList;
        } catch (Exception e) {
            throw new ResultException("批量调用【商品中心】获取店铺商品列表失败：" + e.getMessage());
        }
    }

    //拆分请求，按照 threadNum 个线程拆分
    private List<List<StoreProductQueryRequest>> spiltReqs(List<StoreProductQueryRequest> requests, int threadNum) {
        if (CollectionUtil.isEmpty(requests) || threadNum < 1) {
            return Lists.newArrayList();
        }
        long pageNum = threadNum;
        // The chunk size is rounded up: 7 requests over 5 threads give a size of 2 and chunks of
        // 2, 2, 2, 1 and 0.
        long limit = (requests.size() + pageNum - 1) / pageNum;
        // Chunk i takes requests from i*limit onward, up to limit items; chunks past the end of
        // the list come out empty rather than being dropped.
        List<List<StoreProductQueryRequest>> spiltRequests = Stream.iterate(0, index -> index + 1).limit(pageNum)
                .map(pageIndex -> requests.stream().skip(pageIndex * limit).limit(limit).collect(Collectors.toList())).collect(Collectors.toList());
        return spiltRequests;
    }
}
