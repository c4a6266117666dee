package com.obtenor.backend;

/**
 * One area's endpoints. An area writes {@code XxxRoutes implements Routes} next to the core and adds
 * one line for it to {@link Backend#AREAS}.
 */
public interface Routes {
    void register(Router r);
}
