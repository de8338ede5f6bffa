package app.base;

import app.billing.ActivityInjector;

import app.splash.SplashActivityInjector;
import app.splash.SplashToMainInjector;

import jl.a_2;

/**
 * Aggregator base class combining {@link ActivityInjector}, {@link RouterActivityInjector}, {@link WebViewActivityInjector}, {@link SplashActivityInjector}, {@link SplashToMainInjector}, {@link a_2},
 * {@link ml.a_2.a_3}, {@link ml.e_2}, {@link pl.a_2} entry points.
 */
public abstract class AppComponentBase implements
    ActivityInjector,
    RouterActivityInjector,
    WebViewActivityInjector,
    SplashActivityInjector,
    SplashToMainInjector,
    a_2,
    ml.a_2.a_3,
    ml.e_2,
    pl.a_2 {
}
