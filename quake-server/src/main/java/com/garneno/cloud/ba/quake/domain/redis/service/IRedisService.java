/*
 * Declares a facade over Redis commands on String keys, grouped by value type: strings and bits,
 * lists, sets, sorted sets and hashes, then key-level expiry and existence checks. Signatures use
 * Spring Data Redis types, and many returns are raw List, Set or Map. Because names are overloaded
 * across groups, the parameter list, not the name, picks which structure a call touches.
 */
package com.garneno.cloud.ba.quake.domain.redis.service;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.springframework.data.redis.connection.RedisZSetCommands;
import org.springframework.data.redis.core.Cursor;
import org.springframework.data.redis.core.ScanOptions;
import org.springframework.data.redis.core.ZSetOperations;

public interface IRedisService {
    /**
     * set(key, value) is the plain form; the four-argument form adds a timeout and unit, set(key,
     * value, offset) puts the long after the value, and set(key, index, value) puts it before, so
     * swapping argument order changes which overload compiles.
     */
    Boolean set(String key, String value);

    /**
     * get has three overloads: get(key), get(key, start, end) with two longs, and get(key,
     * hashKey) in the hash group, which returns Object.
     */
    String get(String key);

    Integer append(String key, String value);

    String get(String key, long start, long end);

    String getAndSet(String key, String value);

    Boolean setBit(String key, long offset, boolean value);

    Boolean getBit(String key, long offset);

    Long size(String key);

    /**
     * With only a String key, the delta type picks between this double version and the long one
     * below, so an int literal such as 1 resolves to the long version; adding a hashKey string
     * selects the hash overloads instead.
     */
    Double increment(String key, double delta);

    Long increment(String key, long delta);

    Boolean setIfAbsent(String key, String value);

    Boolean set(String key, String value, long timeout, TimeUnit unit);

    /**
     * expireTime takes an explicit TimeUnit, while expire at the end takes only a long, with no
     * unit in its signature.
     */
    Boolean expireTime(String key, long timeout, TimeUnit unit);

    Boolean set(String key, String value, long offset);

    /**
     * delete(key) returns Boolean, while delete(key, String... hashKeys) returns Long; a call with
     * only the key binds here because Java prefers the fixed-arity method over varargs.
     */
    Boolean delete(String key);

    Boolean leftPush(String key, String value);

    String index(String key, long index);

    /**
     * range returns a raw List, like several list and set methods, so elements come back as Object
     * and need casting.
     */
    List range(String key, long start, long end);

    Long leftPush(String key, String pivot, String value);

    Long leftPushAll(String key, String... values);

    Long leftPushAll(String key, Collection values);

    Long leftPushIfPresent(String key, String value);

    Long rightPush(String key, String value);

    Long rightPush(String key, String pivot, String value);

    Long rightPushAll(String key, String... values);

    Long rightPushAll(String key, Collection values);

    Long rightPushIfPresent(String key, String value);

    Long lSize(String key);

    Object leftPop(String key);

    Object leftPop(String key, long timeout, TimeUnit unit);

    Object rightPop(String key);

    Object rightPop(String key, long timeout, TimeUnit unit);

    Object rightPopAndLeftPush(String sourceKey, String destinationKey);

    Object rightPopAndLeftPush(String sourceKey, String destinationKey, long timeout, TimeUnit unit);

    Boolean set(String key, long index, String value);

    /**
     * remove and lrem share the parameter shape (key, long, value), so the same arguments compile
     * against either name.
     */
    Long remove(String key, long i, String value);

    Boolean trim(String key, long start, long end);

    Long lrem(String key, long i, String value);

    Long sSize(String key);

    Long sAdd(String key, Object... values);

    Long sSetAndTime(String key, long time, Object... values);

    Set sMembers(String key);

    Object randomMember(String key);

    List randomMembers(String key, long count);

    Boolean isMember(String key, String value);

    Boolean sMove(String key, String value, String destKey);

    Object sPop(String key);

    Long sRemove(String key, String... values);

    Cursor sScan(String key, ScanOptions options);

    Set difference(String key, String otherKey);

    Set difference(String key, Collection otherKeys);

    Long differenceAndStore(String key, String otherKey, String destKey);

    Long differenceAndStore(String key, Collection otherKeys, String destKey);

    Set distinctRandomMembers(String key, long count);

    Set intersect(String key, String otherKey);

    Set intersect(String key, Collection otherKeys);

    Long intersectAndStore(String key, String otherKey, String destKey);

    Long intersectAndStore(String key, Collection otherKeys, String destKey);

    Set union(String key, String otherKey);

    Set union(String key, Collection otherKeys);

    Long unionAndStore(String key, String otherKey, String destKey);

    Long unionAndStore(String key, Collection otherKeys, String destKey);

    Boolean zAdd(String key, String value, double score);

    Set zRange(String key, long start, long end);

    Set rangeByLex(String key, RedisZSetCommands.Range range);

    Set rangeByLex(String key, RedisZSetCommands.Range range, RedisZSetCommands.Limit limit);

    /**
     * zadd in lower case takes a set of value-score tuples in one call, unlike zAdd above, which
     * takes one value and one score.
     */
    Long zadd(String key, Set<ZSetOperations.TypedTuple> tuples);

    Set rangeByScore(String key, double min, double max);

    Set rangeByScore(String key, double min, double max, long offset, long count);

    Set rangeWithScores(String key, long start, long end);

    Set rangeByScoreWithScores(String key, double min, double max);

    Set rangeByScoreWithScores(String key, double min, double max, long offset, long count);

    Long zCount(String key, double min, double max);

    Long zRank(String key, String value);

    Cursor zScan(String key, ScanOptions options);

    Double zScore(String key, String value);

    Long zCard(String key);

    Double incrementScore(String key, String value, double delta);

    Set reverseRange(String key, long start, long end);

    Set reverseRangeByScore(String key, double min, double max);

    Set reverseRangeByScore(String key, double min, double max, long offset, long count);

    Set reverseRangeByScoreWithScores(String key, double min, double max);

    Set reverseRangeByScoreWithScores(String key, double min, double max, long offset, long count);

    Set reverseRangeWithScores(String key, long start, long end);

    Long reverseRank(String key, String value);

    Long zIntersectAndStore(String key, String otherKey, String destKey);

    Long zIntersectAndStore(String key, Collection otherKeys, String destKey);

    Long zUnionAndStore(String key, String otherKey, String destKey);

    Long zUnionAndStore(String key, Collection otherKeys, String destKey);

    Long zRemove(String key, String... values);

    Long zRemoveRangeByScore(String key, double min, double max);

    Long zRemoveRange(String key, long start, long end);

    Boolean put(String key, String hashKey, String value);

    List values(String key);

    Map entries(String key);

    Object get(String key, String hashKey);

    Boolean hasKey(String key, String hashKey);

    Set keys(String key);

    Long hSize(String key);

    Double increment(String key, String hashKey, double delta);

    Long increment(String key, String hashKey, long delta);

    List multiGet(String key, Collection hashKeys);

    Boolean putIfAbsent(String key, String hashKey, String value);

    Long delete(String key, String... hashKeys);

    /**
     * getExpire, hasKey(key) and expire return primitives, so unlike the Boolean and Long methods
     * above they cannot return null.
     */
    long getExpire(String key);

    boolean hasKey(String key);

    boolean expire(String key, long timeout);
}
