/*
 * Thin Spring service over StringRedisTemplate, so every key, value, member and hash field travels
 * as a String. Calls are grouped by Redis type, and each group goes through the matching opsFor
 * view; the injected template is the only state. Commands that give no reply are wrapped to return
 * a constant true, so that Boolean only says no exception was thrown. Set additions pass their
 * Object arguments through toStrings first. getExpire, hasKey and expire turn a null template
 * reply into a fixed primitive answer.
 */
package com.garneno.cloud.ba.quake.domain.redis.service.impl;

import com.garneno.cloud.ba.quake.domain.redis.service.IRedisService;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.connection.RedisZSetCommands;
import org.springframework.data.redis.core.Cursor;
import org.springframework.data.redis.core.ScanOptions;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.data.redis.core.ZSetOperations;
import org.springframework.stereotype.Service;

/**
 * IRedisService over the String-serialised Redis template: each method is the Redis command its
 * name gives, on the key given.
 */
@Service
@SuppressWarnings({"unchecked", "rawtypes"})
public class RedisServiceImpl implements IRedisService {

    // Keys and values are serialised as plain strings, which is why value parameters are String
    // and the set helpers convert Objects first.
    @Autowired
    private StringRedisTemplate redisTemplate;

    @Override
    public Boolean set(String key, String value) {
        redisTemplate.opsForValue().set(key, value);
        // Constant: SET gives no count, so true only means the call completed; an existing value
        // and its expiry are replaced.
        return true;
    }

    @Override
    public String get(String key) {
        // Null when the key does not exist.
        return redisTemplate.opsForValue().get(key);
    }

    @Override
    public Integer append(String key, String value) {
        // APPEND creates the key when missing and returns the length after appending, e.g. "ab"
        // plus "cd" returns 4.
        return redisTemplate.opsForValue().append(key, value);
    }

    @Override
    public String get(String key, long start, long end) {
        // GETRANGE with both offsets inclusive and negatives counted from the end: for "hello", 1
        // to 3 gives "ell" and 0 to -1 gives the whole value.
        return redisTemplate.opsForValue().get(key, start, end);
    }

    @Override
    public String getAndSet(String key, String value) {
        // Returns the previous value, or null if the key was absent, while storing the new one.
        return redisTemplate.opsForValue().getAndSet(key, value);
    }

    @Override
    public Boolean setBit(String key, long offset, boolean value) {
        // Returns the bit's previous value; Redis pads the string with zero bytes when offset is
        // past its end.
        return redisTemplate.opsForValue().setBit(key, offset, value);
    }

    @Override
    public Boolean getBit(String key, long offset) {
        return redisTemplate.opsForValue().getBit(key, offset);
    }

    @Override
    public Long size(String key) {
        return redisTemplate.opsForValue().size(key);
    }

    @Override
    public Double increment(String key, double delta) {
        // INCRBYFLOAT treats a missing key as 0, so incrementing by 1.5 twice from nothing returns
        // 3.0; non-numeric content makes Redis reject the call.
        return redisTemplate.opsForValue().increment(key, delta);
    }

    @Override
    public Long increment(String key, long delta) {
        // INCRBY on a 64-bit integer; a missing key starts at 0, and a negative delta decrements.
        return redisTemplate.opsForValue().increment(key, delta);
    }

    @Override
    public Boolean setIfAbsent(String key, String value) {
        // True only when the key did not exist and was written.
        return redisTemplate.opsForValue().setIfAbsent(key, value);
    }

    @Override
    public Boolean set(String key, String value, long timeout, TimeUnit unit) {
        redisTemplate.opsForValue().set(key, value, timeout, unit);
        // Value and expiry go in one command, so the key is never left without its timeout.
        return true;
    }

    @Override
    public Boolean expireTime(String key, long timeout, TimeUnit unit) {
        // False when the key does not exist.
        return redisTemplate.expire(key, timeout, unit);
    }

    @Override
    public Boolean set(String key, String value, long offset) {
        // SETRANGE overwrites from offset onward and zero-pads past the current end, e.g. "hello"
        // with "XY" at 1 becomes "hXYlo".
        redisTemplate.opsForValue().set(key, value, offset);
        return true;
    }

    @Override
    public Boolean delete(String key) {
        return redisTemplate.delete(key);
    }

    @Override
    public Boolean leftPush(String key, String value) {
        // Collapses the new list length to a Boolean: true whenever the template returned a
        // length, false only on a null reply.
        return redisTemplate.opsForList().leftPush(key, value) != null;
    }

    @Override
    public String index(String key, long index) {
        // Negative indexes count from the tail, so -1 is the last element; null when out of range.
        return redisTemplate.opsForList().index(key, index);
    }

    @Override
    public List range(String key, long start, long end) {
        // Both ends inclusive; 0 to -1 returns the whole list.
        return redisTemplate.opsForList().range(key, start, end);
    }

    @Override
    public Long leftPush(String key, String pivot, String value) {
        // Inserts before the first element equal to pivot and returns the new length, or -1 when
        // pivot is not found.
        return redisTemplate.opsForList().leftPush(key, pivot, value);
    }

    @Override
    public Long leftPushAll(String key, String... values) {
        // Values are pushed to the head one after another, so pushing a, b, c leaves c, b, a at
        // the front.
        return redisTemplate.opsForList().leftPushAll(key, values);
    }

    @Override
    public Long leftPushAll(String key, Collection values) {
        return redisTemplate.opsForList().leftPushAll(key, values);
    }

    @Override
    public Long leftPushIfPresent(String key, String value) {
        // Pushes only if the list already exists, returning 0 otherwise.
        return redisTemplate.opsForList().leftPushIfPresent(key, value);
    }

    @Override
    public Long rightPush(String key, String value) {
        return redisTemplate.opsForList().rightPush(key, value);
    }

    @Override
    public Long rightPush(String key, String pivot, String value) {
        // Inserts after pivot, with the same -1 result when pivot is missing.
        return redisTemplate.opsForList().rightPush(key, pivot, value);
    }

    @Override
    public Long rightPushAll(String key, String... values) {
        // Values keep their argument order at the tail: appending a, b, c ends the list with a, b,
        // c.
        return redisTemplate.opsForList().rightPushAll(key, values);
    }

    @Override
    public Long rightPushAll(String key, Collection values) {
        return redisTemplate.opsForList().rightPushAll(key, values);
    }

    @Override
    public Long rightPushIfPresent(String key, String value) {
        return redisTemplate.opsForList().rightPushIfPresent(key, value);
    }

    @Override
    public Long lSize(String key) {
        return redisTemplate.opsForList().size(key);
    }

    @Override
    public Object leftPop(String key) {
        // Removes and returns the head, or null when the list is empty or absent.
        return redisTemplate.opsForList().leftPop(key);
    }

    @Override
    public Object leftPop(String key, long timeout, TimeUnit unit) {
        // Blocking pop: holds the calling thread up to the timeout and returns null if no element
        // arrives.
        return redisTemplate.opsForList().leftPop(key, timeout, unit);
    }

    @Override
    public Object rightPop(String key) {
        return redisTemplate.opsForList().rightPop(key);
    }

    @Override
    public Object rightPop(String key, long timeout, TimeUnit unit) {
        return redisTemplate.opsForList().rightPop(key, timeout, unit);
    }

    @Override
    public Object rightPopAndLeftPush(String sourceKey, String destinationKey) {
        // Moves the tail of sourceKey to the head of destinationKey in one step; with equal keys
        // it rotates the list.
        return redisTemplate.opsForList().rightPopAndLeftPush(sourceKey, destinationKey);
    }

    @Override
    public Object rightPopAndLeftPush(String sourceKey, String destinationKey, long timeout, TimeUnit unit) {
        // Blocking form; null if sourceKey stays empty for the whole timeout.
        return redisTemplate.opsForList().rightPopAndLeftPush(sourceKey, destinationKey, timeout, unit);
    }

    @Override
    public Boolean set(String key, long index, String value) {
        redisTemplate.opsForList().set(key, index, value);
        // LSET rejects an out-of-range index with an error that surfaces as an exception, so
        // reaching here means the element was replaced.
        return true;
    }

    @Override
    public Long remove(String key, long i, String value) {
        // LREM count rule: i > 0 removes the first i matches from the head, i < 0 the first |i|
        // from the tail, 0 removes all; returns how many were removed.
        return redisTemplate.opsForList().remove(key, i, value);
    }

    @Override
    public Boolean trim(String key, long start, long end) {
        // Keeps only the inclusive start..end range; a start past the end empties and deletes the
        // list.
        redisTemplate.opsForList().trim(key, start, end);
        return true;
    }

    @Override
    public Long lrem(String key, long i, String value) {
        // Same LREM call as remove, under a second name.
        return redisTemplate.opsForList().remove(key, i, value);
    }

    @Override
    public Long sSize(String key) {
        return redisTemplate.opsForSet().size(key);
    }

    @Override
    public Long sAdd(String key, Object... values) {
        // Arguments go through toStrings, so Integer 5 is stored as "5"; returns how many members
        // were new, not counting ones already present.
        return redisTemplate.opsForSet().add(key, toStrings(values));
    }

    @Override
    public Long sSetAndTime(String key, long time, Object... values) {
        Long count = redisTemplate.opsForSet().add(key, toStrings(values));
        // Positive time is seconds; 0 or less leaves any existing expiry untouched. The add and
        // the expire are two separate commands.
        if (time > 0) {
            redisTemplate.expire(key, time, TimeUnit.SECONDS);
        }
        return count;
    }

    @Override
    public Set sMembers(String key) {
        return redisTemplate.opsForSet().members(key);
    }

    @Override
    public Object randomMember(String key) {
        return redisTemplate.opsForSet().randomMember(key);
    }

    @Override
    public List randomMembers(String key, long count) {
        // May return the same member more than once; distinctRandomMembers gives unique picks.
        return redisTemplate.opsForSet().randomMembers(key, count);
    }

    @Override
    public Boolean isMember(String key, String value) {
        return redisTemplate.opsForSet().isMember(key, value);
    }

    @Override
    public Boolean sMove(String key, String value, String destKey) {
        // False if value is not a member of key.
        return redisTemplate.opsForSet().move(key, value, destKey);
    }

    @Override
    public Object sPop(String key) {
        // Removes the returned member, unlike randomMember.
        return redisTemplate.opsForSet().pop(key);
    }

    @Override
    public Long sRemove(String key, String... values) {
        // The cast spreads the String array as varargs elements instead of passing it as one
        // Object.
        return redisTemplate.opsForSet().remove(key, (Object[]) values);
    }

    @Override
    public Cursor sScan(String key, ScanOptions options) {
        // The returned Cursor holds a connection and is meant to be closed by the caller after
        // iterating.
        return redisTemplate.opsForSet().scan(key, options);
    }

    @Override
    public Set difference(String key, String otherKey) {
        // A missing key counts as an empty set.
        return redisTemplate.opsForSet().difference(key, otherKey);
    }

    @Override
    public Set difference(String key, Collection otherKeys) {
        return redisTemplate.opsForSet().difference(key, otherKeys);
    }

    @Override
    public Long differenceAndStore(String key, String otherKey, String destKey) {
        // Overwrites destKey with the result and returns its size; the other AndStore calls behave
        // the same way.
        return redisTemplate.opsForSet().differenceAndStore(key, otherKey, destKey);
    }

    @Override
    public Long differenceAndStore(String key, Collection otherKeys, String destKey) {
        return redisTemplate.opsForSet().differenceAndStore(key, otherKeys, destKey);
    }

    @Override
    public Set distinctRandomMembers(String key, long count) {
        // At most count distinct members, fewer if the set is smaller.
        return redisTemplate.opsForSet().distinctRandomMembers(key, count);
    }

    @Override
    public Set intersect(String key, String otherKey) {
        return redisTemplate.opsForSet().intersect(key, otherKey);
    }

    @Override
    public Set intersect(String key, Collection otherKeys) {
        return redisTemplate.opsForSet().intersect(key, otherKeys);
    }

    @Override
    public Long intersectAndStore(String key, String otherKey, String destKey) {
        return redisTemplate.opsForSet().intersectAndStore(key, otherKey, destKey);
    }

    @Override
    public Long intersectAndStore(String key, Collection otherKeys, String destKey) {
        return redisTemplate.opsForSet().intersectAndStore(key, otherKeys, destKey);
    }

    @Override
    public Set union(String key, String otherKey) {
        return redisTemplate.opsForSet().union(key, otherKey);
    }

    @Override
    public Set union(String key, Collection otherKeys) {
        return redisTemplate.opsForSet().union(key, otherKeys);
    }

    @Override
    public Long unionAndStore(String key, String otherKey, String destKey) {
        return redisTemplate.opsForSet().unionAndStore(key, otherKey, destKey);
    }

    @Override
    public Long unionAndStore(String key, Collection otherKeys, String destKey) {
        return redisTemplate.opsForSet().unionAndStore(key, otherKeys, destKey);
    }

    @Override
    public Boolean zAdd(String key, String value, double score) {
        // True when value was newly added, false when it existed and only its score changed.
        return redisTemplate.opsForZSet().add(key, value, score);
    }

    @Override
    public Set zRange(String key, long start, long end) {
        // Members by ascending rank, both ends inclusive; 0 to -1 gives the whole sorted set.
        return redisTemplate.opsForZSet().range(key, start, end);
    }

    @Override
    public Set rangeByLex(String key, RedisZSetCommands.Range range) {
        // Lexicographic ranges only give meaningful order when all members share the same score.
        return redisTemplate.opsForZSet().rangeByLex(key, range);
    }

    @Override
    public Set rangeByLex(String key, RedisZSetCommands.Range range, RedisZSetCommands.Limit limit) {
        return redisTemplate.opsForZSet().rangeByLex(key, range, limit);
    }

    @Override
    public Long zadd(String key, Set<ZSetOperations.TypedTuple> tuples) {
        // Raw cast because the template expects typed tuples of String.
        return redisTemplate.opsForZSet().add(key, (Set) tuples);
    }

    @Override
    public Set rangeByScore(String key, double min, double max) {
        // Inclusive bounds: min 1, max 3 includes members scored exactly 1 and 3.
        return redisTemplate.opsForZSet().rangeByScore(key, min, max);
    }

    @Override
    public Set rangeByScore(String key, double min, double max, long offset, long count) {
        // offset and count page through the score-ordered result.
        return redisTemplate.opsForZSet().rangeByScore(key, min, max, offset, count);
    }

    @Override
    public Set rangeWithScores(String key, long start, long end) {
        return redisTemplate.opsForZSet().rangeWithScores(key, start, end);
    }

    @Override
    public Set rangeByScoreWithScores(String key, double min, double max) {
        return redisTemplate.opsForZSet().rangeByScoreWithScores(key, min, max);
    }

    @Override
    public Set rangeByScoreWithScores(String key, double min, double max, long offset, long count) {
        return redisTemplate.opsForZSet().rangeByScoreWithScores(key, min, max, offset, count);
    }

    @Override
    public Long zCount(String key, double min, double max) {
        return redisTemplate.opsForZSet().count(key, min, max);
    }

    @Override
    public Long zRank(String key, String value) {
        // Zero-based rank in ascending score order; null when value is not a member.
        return redisTemplate.opsForZSet().rank(key, value);
    }

    @Override
    public Cursor zScan(String key, ScanOptions options) {
        return redisTemplate.opsForZSet().scan(key, options);
    }

    @Override
    public Double zScore(String key, String value) {
        return redisTemplate.opsForZSet().score(key, value);
    }

    @Override
    public Long zCard(String key) {
        return redisTemplate.opsForZSet().zCard(key);
    }

    @Override
    public Double incrementScore(String key, String value, double delta) {
        // Adds the member with score delta when absent and returns the new score.
        return redisTemplate.opsForZSet().incrementScore(key, value, delta);
    }

    @Override
    public Set reverseRange(String key, long start, long end) {
        // Ranks counted from the highest score, so 0 to 0 is the top member.
        return redisTemplate.opsForZSet().reverseRange(key, start, end);
    }

    @Override
    public Set reverseRangeByScore(String key, double min, double max) {
        // Bounds stay min then max even though results run from high to low.
        return redisTemplate.opsForZSet().reverseRangeByScore(key, min, max);
    }

    @Override
    public Set reverseRangeByScore(String key, double min, double max, long offset, long count) {
        return redisTemplate.opsForZSet().reverseRangeByScore(key, min, max, offset, count);
    }

    @Override
    public Set reverseRangeByScoreWithScores(String key, double min, double max) {
        return redisTemplate.opsForZSet().reverseRangeByScoreWithScores(key, min, max);
    }

    @Override
    public Set reverseRangeByScoreWithScores(String key, double min, double max, long offset, long count) {
        return redisTemplate.opsForZSet().reverseRangeByScoreWithScores(key, min, max, offset, count);
    }

    @Override
    public Set reverseRangeWithScores(String key, long start, long end) {
        return redisTemplate.opsForZSet().reverseRangeWithScores(key, start, end);
    }

    @Override
    public Long reverseRank(String key, String value) {
        return redisTemplate.opsForZSet().reverseRank(key, value);
    }

    @Override
    public Long zIntersectAndStore(String key, String otherKey, String destKey) {
        // Sums scores of members present in every input and overwrites destKey, returning the
        // stored size.
        return redisTemplate.opsForZSet().intersectAndStore(key, otherKey, destKey);
    }

    @Override
    public Long zIntersectAndStore(String key, Collection otherKeys, String destKey) {
        return redisTemplate.opsForZSet().intersectAndStore(key, otherKeys, destKey);
    }

    @Override
    public Long zUnionAndStore(String key, String otherKey, String destKey) {
        // Scores of shared members are summed into destKey.
        return redisTemplate.opsForZSet().unionAndStore(key, otherKey, destKey);
    }

    @Override
    public Long zUnionAndStore(String key, Collection otherKeys, String destKey) {
        return redisTemplate.opsForZSet().unionAndStore(key, otherKeys, destKey);
    }

    @Override
    public Long zRemove(String key, String... values) {
        return redisTemplate.opsForZSet().remove(key, (Object[]) values);
    }

    @Override
    public Long zRemoveRangeByScore(String key, double min, double max) {
        // Removes members scored within min..max inclusive and returns the count.
        return redisTemplate.opsForZSet().removeRangeByScore(key, min, max);
    }

    @Override
    public Long zRemoveRange(String key, long start, long end) {
        // Rank-based and inclusive: 0 to 1 removes the two lowest-scored members.
        return redisTemplate.opsForZSet().removeRange(key, start, end);
    }

    @Override
    public Boolean put(String key, String hashKey, String value) {
        redisTemplate.opsForHash().put(key, hashKey, value);
        // Constant true; an existing field is overwritten.
        return true;
    }

    @Override
    public List values(String key) {
        return redisTemplate.opsForHash().values(key);
    }

    @Override
    public Map entries(String key) {
        return redisTemplate.opsForHash().entries(key);
    }

    @Override
    public Object get(String key, String hashKey) {
        return redisTemplate.opsForHash().get(key, hashKey);
    }

    @Override
    public Boolean hasKey(String key, String hashKey) {
        return redisTemplate.opsForHash().hasKey(key, hashKey);
    }

    @Override
    public Set keys(String key) {
        return redisTemplate.opsForHash().keys(key);
    }

    @Override
    public Long hSize(String key) {
        return redisTemplate.opsForHash().size(key);
    }

    @Override
    public Double increment(String key, String hashKey, double delta) {
        return redisTemplate.opsForHash().increment(key, hashKey, delta);
    }

    @Override
    public Long increment(String key, String hashKey, long delta) {
        return redisTemplate.opsForHash().increment(key, hashKey, delta);
    }

    @Override
    public List multiGet(String key, Collection hashKeys) {
        // Values follow the order of hashKeys, with null for each missing field.
        return redisTemplate.opsForHash().multiGet(key, hashKeys);
    }

    @Override
    public Boolean putIfAbsent(String key, String hashKey, String value) {
        // Writes only a new field; false if it already exists.
        return redisTemplate.opsForHash().putIfAbsent(key, hashKey, value);
    }

    @Override
    public Long delete(String key, String... hashKeys) {
        return redisTemplate.opsForHash().delete(key, (Object[]) hashKeys);
    }

    @Override
    public long getExpire(String key) {
        // Redis replies -2 for a missing key and -1 for a key with no expiry.
        Long expire = redisTemplate.getExpire(key, TimeUnit.SECONDS);
        // A null reply is reported as -2, the same as a missing key.
        return expire == null ? -2 : expire;
    }

    @Override
    public boolean hasKey(String key) {
        return Boolean.TRUE.equals(redisTemplate.hasKey(key));
    }

    @Override
    public boolean expire(String key, long timeout) {
        // Seconds only; false when the key is missing or the reply is null.
        return Boolean.TRUE.equals(redisTemplate.expire(key, timeout, TimeUnit.SECONDS));
    }

    // String.valueOf maps null to "null" and other objects through toString, e.g. [1, null]
    // becomes ["1", "null"].
    private static String[] toStrings(Object[] values) {
        return Arrays.stream(values).map(String::valueOf).toArray(String[]::new);
    }
}
