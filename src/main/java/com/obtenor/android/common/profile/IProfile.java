/*
 * Environment settings: service base address, a secrecy flag and an AES key.
 */
package com.obtenor.android.common.profile;

/**
 * 描   述：环境配置
 */
public interface IProfile {
    String getServiceBase();
    boolean isSecret();
    String getAesSecretKey();
}
