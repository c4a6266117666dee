package com.obtenor.android.index.home.bean;

/**
 * One page of the "guess you like" goods (the same shape as the "new" section's); total drives load-more.
 */
public class HomeLike extends HomeNewBean {
}
