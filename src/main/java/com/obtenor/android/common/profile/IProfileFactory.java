/*
 * Builds the IProfile that ProfileManager caches and serves.
 */
package com.obtenor.android.common.profile;

/**
 * 描   述：配置环境
 */
public interface IProfileFactory {
    IProfile createProfile();
}
