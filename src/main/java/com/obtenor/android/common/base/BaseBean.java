package com.obtenor.android.common.base;

import java.io.Serializable;

/**
 * Common parent of the beans.
 */
public class BaseBean implements Serializable {
}
