package com.fenrerix.wf_wood.track.model;

/**
 * 签收失败后运输服务恢复失败
 */
public class SignFailRestart {
}
