package com.dorrorix.pieceful_android.lib.entity.primitive;

import java.io.Serializable;

/**
 * The WeChat profile linked to an account.
 */
public class WechatAccount implements Serializable {
}
