package com.pelbetro.castscreenmirroring.activities;

import r5.k;

/**
 * Empty implementation of k.j_2, passed with the subscription details query in g().
 */
public final class SplashActivityCallback implements k.j_2 {
}
