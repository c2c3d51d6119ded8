/*
 * Groups EventBus event classes. The empty classes are plain signals, and the others each carry
 * one int.
 */
package com.fenrerix.wf_wood.util;

/**
 * EventBus 事件
 */
public class EventEntity {
    // 抢单成功，刷新调拨单
    public static class AddDiaoBoEvent {
    }

    // 派车成功，刷新运单
    public static class AddTranEvent {
    }

    // 刷新计划列表
    public static class RefreshHomePlanData {
    }

    // 微信支付结果
    public static class PayResultEvent {
        private final int result;

        public PayResultEvent(int result) {
            this.result = result;
        }

        public int getResult() {
            return result;
        }
    }

    // 切换调拨单标签
    public static class SelectInOrderTabEvent {
        /**
         * Index of the tab to select; TrackHelpr posts 1 after a transfer order starts.
         */
        private final int targetTabIndex;

        public SelectInOrderTabEvent(int targetTabIndex) {
            this.targetTabIndex = targetTabIndex;
        }

        public int getTargetTabIndex() {
            return targetTabIndex;
        }
    }

    // 切换运单标签
    public static class SelectOrderTabEvent {
        /**
         * Index of the tab to select; TrackHelpr posts 1 after a waybill starts.
         */
        private final int targetTabIndex;

        public SelectOrderTabEvent(int targetTabIndex) {
            this.targetTabIndex = targetTabIndex;
        }

        public int getTargetTabIndex() {
            return targetTabIndex;
        }
    }
}
