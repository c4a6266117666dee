/*
 * Carries one tab index, set by the constructor and read back through getTab.
 */
package com.obtenor.android.cart.bean;

public class TabEvent {

    int tab = 0;


    public TabEvent(int tab) {
        this.tab = tab;
    }

    public int getTab() {
        return tab;
    }

}
