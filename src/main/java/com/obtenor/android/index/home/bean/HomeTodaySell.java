package com.obtenor.android.index.home.bean;

/**
 * One page of goods of the "today's hot" section: the same shape as the "new" section's.
 */
public class HomeTodaySell extends HomeNewBean {
}
