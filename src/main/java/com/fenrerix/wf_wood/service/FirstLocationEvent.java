package com.fenrerix.wf_wood.service;

/**
 * 首次定位失败事件（粘性）
 */
public class FirstLocationEvent {
}
