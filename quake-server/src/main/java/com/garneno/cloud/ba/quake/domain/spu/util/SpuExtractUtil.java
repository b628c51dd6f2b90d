/*
 * Narrows one condition expression by another: every condition item of the first is paired with
 * every item of the second that has the same type, and each pair that overlaps yields a narrowed
 * copy of the first item. The copies are appended to a list the caller passes in. Age, WeightSize
 * and Weight items compare numeric bounds held as strings, using inRange for the overlap test.
 * Other types keep only the value entries the two items share.
 */
package com.garneno.cloud.ba.quake.domain.spu.util;

import com.garneno.cloud.ba.quake.domain.rule.ce.entity.CEItem;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.ConditionExpression;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.ValueItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SpuExtractUtil {

	private static final Logger log = LoggerFactory.getLogger(SpuExtractUtil.class);

	/**
	 * Results are only appended to newCEItems, so items the caller added before stay in place. One
	 * item of sdExpression can yield several new items when it overlaps several items of
	 * thisExpression.
	 */
	public static void extractedConditionExpress(ConditionExpression sdExpression, ConditionExpression thisExpression, List<CEItem> newCEItems) {
		try {
			for (CEItem ceItem : sdExpression.getCeList()) {
				for (CEItem item : thisExpression.getCeList()) {
					CEItem newItem = null;
					// Items of different types are never combined; such a pair adds nothing.
					if (ceItem.getCeType().equals(item.getCeType())) {
						//规则判断--------
						switch (ceItem.getCeType()) {
							case "Age":
								// Age ranges are merged only when both items carry the same human
								// code and the same value3.
								if (ceItem.getHumanCode().equals(item.getHumanCode()) && ceItem.getValue3().equals(item.getValue3())) {
									if (inRange(Integer.valueOf(ceItem.getValue1()), Integer.valueOf(ceItem.getValue2()), Integer.valueOf(item.getValue1()), Integer.valueOf(item.getValue2()))) {
										newItem = ceItem.clone();
										// The merged range is the intersection: the larger lower
										// bound and the smaller upper bound. For example, 10..60
										// against 18..40 gives value1 "18" and value2 "40".
										newItem.setValue1(Integer.valueOf(ceItem.getValue1()) >= Integer.valueOf(item.getValue1()) ? ceItem.getValue1() : item.getValue1());
										newItem.setValue2(Integer.valueOf(ceItem.getValue2()) >= Integer.valueOf(item.getValue2()) ? item.getValue2() : ceItem.getValue2());
									}
								}
								break;
							case "WeightSize":
								// When both value1 strings are numeric, the pair is treated like
								// two plain ranges. Otherwise the marker branch below handles it.
								if (StringUtils.isNumeric(ceItem.getValue1()) && StringUtils.isNumeric(item.getValue1())
										&& inRange(Integer.valueOf(ceItem.getValue1()), Integer.valueOf(ceItem.getValue2()), Integer.valueOf(item.getValue1()), Integer.valueOf(item.getValue2()))) {
									newItem = ceItem.clone();
									newItem.setValue1(Integer.valueOf(ceItem.getValue1()) >= Integer.valueOf(item.getValue1()) ? ceItem.getValue1() : item.getValue1());
									newItem.setValue2(Integer.valueOf(ceItem.getValue2()) >= Integer.valueOf(item.getValue2()) ? item.getValue2() : ceItem.getValue2());
								} else {
									// value1 carries a ">" or "<" marker, value2 the bound
									if (Integer.valueOf(ceItem.getValue2()) > Integer.valueOf(item.getValue2())) {
										// Here the bound of ceItem is the higher one. With two ">"
										// bounds, the higher bound is the tighter one, so ceItem
										// is kept; with two "<" bounds, item's lower bound is
										// kept.
										if (ceItem.getValue1().contains(">") && item.getValue1().contains(">")) {
											newItem = ceItem.clone();
										} else if (ceItem.getValue1().contains("<") && item.getValue1().contains("<")) {
											newItem = item.clone();
										} else if(ceItem.getValue1().contains("<") && item.getValue1().contains(">")){
											// A "<" bound of ceItem above a ">" bound of item
											// becomes a closed Weight range. For example, "<" 500
											// with ">" 200 gives Weight 200..500.
											newItem = ceItem.clone();
											newItem.setCeType("Weight");
											newItem.setValue1(item.getValue2());
											newItem.setValue2(ceItem.getValue2());
										}
									} else if (Integer.valueOf(ceItem.getValue2()) <= Integer.valueOf(item.getValue2())) {
										// Here the bound of ceItem is equal or lower, so the roles
										// swap: item is kept for two ">" bounds and ceItem for two
										// "<" bounds.
										if (ceItem.getValue1().contains(">") && item.getValue1().contains(">")) {
											newItem = item.clone();
										} else if (ceItem.getValue1().contains("<") && item.getValue1().contains("<")) {
											newItem = ceItem.clone();
										} else if(ceItem.getValue1().contains(">") && item.getValue1().contains("<")){
											// A mix of markers that does not overlap, such as
											// ceItem "<" 100 with item ">" 300, leaves newItem
											// null and adds nothing.
											newItem = ceItem.clone();
											newItem.setCeType("Weight");
											newItem.setValue1(ceItem.getValue2());
											newItem.setValue2(item.getValue2());
										}
									}
								}
								break;
							case "Weight":
								// Weight pairs with a non-numeric value1 are skipped without
								// producing an item.
								if (StringUtils.isNumeric(ceItem.getValue1()) && StringUtils.isNumeric(item.getValue1())) {
									if (inRange(Integer.valueOf(ceItem.getValue1()), Integer.valueOf(ceItem.getValue2()), Integer.valueOf(item.getValue1()), Integer.valueOf(item.getValue2()))) {
										newItem = ceItem.clone();
										newItem.setValue1(Integer.valueOf(ceItem.getValue1()) >= Integer.valueOf(item.getValue1()) ? ceItem.getValue1() : item.getValue1());
										newItem.setValue2(Integer.valueOf(ceItem.getValue2()) >= Integer.valueOf(item.getValue2()) ? item.getValue2() : ceItem.getValue2());
									}
								}
								break;
							// For every other type, the entries of ceItem whose code and value
							// both match an entry of item are collected.
							default:
								List<ValueItem> valueItems = new ArrayList<>();
								for (ValueItem valueItem : ceItem.getListValue()) {
									for (ValueItem valueItem1 : item.getListValue()) {
										if (Objects.equals(valueItem.getCode(), valueItem1.getCode()) && Objects.equals(valueItem.getValue(), valueItem1.getValue())) {
											valueItems.add(valueItem);
										}
									}
								}
								// The copy of ceItem receives only the shared entries. A pair with
								// no shared entry adds nothing.
								if (CollectionUtils.isNotEmpty(valueItems)) {
									newItem = ceItem.clone();
									newItem.setListValue(valueItems);
								}
								break;
						}
					}
					if (newItem != null) {
						newCEItems.add(newItem);
					}
				}
			}
		} catch (Exception e) {
			// Any exception, such as a NumberFormatException from a non-numeric bound, ends both
			// loops. It is only logged, and the items appended so far stay in newCEItems.
			log.error("sdExpression error", e);
		}
	}

	/**
	 * 判断一个数是否在某个区间内(多个区间)
	 *
	 * @param varMin the var min
	 * @param varMax the var max
	 * @param min    the min
	 * @param max    the max
	 * @return boolean boolean
	 */
	public static boolean inRange(float varMin, float varMax, float min, float max) {
		// True when either end of the first range lies inside the second, or the first range
		// contains the second, so [0,100] against [10,20] gives true.
		return (varMin >= min && varMin <= max) || (varMax >= min && varMax <= max) || (varMin <= min && varMax >= max);
	}
}
