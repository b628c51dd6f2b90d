/*
 * Wraps a private ArrayList behind AbstractList so that the list can serve as a request body,
 * while the @Valid field lets bean validation reach each element. All reads and writes go to that
 * inner list, and getList hands back the same instance, so a change through either view shows in
 * both.
 */
package com.garneno.cloud.ba.institutionCenter.util;

import javax.validation.Valid;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * 可校验的列表请求体：作为 @RequestBody 时由 JSON 数组绑定，@Valid 级联校验每个元素
 */
public class ValidList<E> extends AbstractList<E> {

    @Valid
    private final List<E> list = new ArrayList<>();

    @Override
    public E get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public void add(int index, E element) {
        list.add(index, element);
    }

    @Override
    public E set(int index, E element) {
        return list.set(index, element);
    }

    @Override
    public E remove(int index) {
        return list.remove(index);
    }

    public List<E> getList() {
        return list;
    }
}
