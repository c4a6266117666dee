/*
 * Declares the factory a banner calls to get a fresh view holder.
 */
package com.obtenor.android.supplychain.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
