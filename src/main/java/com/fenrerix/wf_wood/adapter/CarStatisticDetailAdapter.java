/*
 * Adds nothing to OrderAdapter: the constructor forwards the row layout id and the order list
 * unchanged.
 */
package com.fenrerix.wf_wood.adapter;

import com.fenrerix.wf_wood.bean.OrderBean;

import java.util.List;

/**
 * 车辆统计详情的运单列表
 */
public class CarStatisticDetailAdapter extends OrderAdapter {
    public CarStatisticDetailAdapter(int layoutResId, List<OrderBean.Order> data) {
        super(layoutResId, data);
    }
}
