/*
 * Serves one lazily built IProfile, created by the factory passed to factory() and then cached for
 * every later profile() call.
 */
package com.obtenor.android.common.profile;

/**
 * 描   述：配置环境
 */
public class ProfileManager {
    public static final ProfileManager inst = Holder.holder;
    private IProfileFactory mFactory;
    private IProfile mProfile;
    private ProfileManager() {}
    public void factory(IProfileFactory factory) {
        mFactory = factory;
    }
    private static final class Holder {
        private static final ProfileManager holder = new ProfileManager();
    }
    public static IProfile profile() {
        return inst.getProfile();
    }
    private IProfile getProfile() {
        // If factory() has not been called yet, mFactory is null and this throws. After the first
        // call, setting a new factory does not replace the cached profile.
        if (mProfile == null) {
            mProfile = mFactory.createProfile();
        }
        return mProfile;
    }
}
