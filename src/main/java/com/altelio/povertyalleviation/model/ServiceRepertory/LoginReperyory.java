package com.altelio.povertyalleviation.model.ServiceRepertory;

/**
 * 功能描述:登录相关的请求；LoginViewModel 只创建它，尚无请求。
 *
 */
public class LoginReperyory {
}
