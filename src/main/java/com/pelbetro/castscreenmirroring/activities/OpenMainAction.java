package com.pelbetro.castscreenmirroring.activities;

import ig.k;

import sg.j_2;

/**
 * Calls openMain on the held activity when invoked, so the navigation can be passed as a callback.
 */
public final class OpenMainAction extends j_2 implements rg.a_2 {
    public final HomeActivity activity;

    public OpenMainAction(HomeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object a() {

        HomeActivity activity = this.activity;

        int flagNone = HomeActivity.FLAG_NONE;

        activity.openMain();

        return k.a;

    }
}
