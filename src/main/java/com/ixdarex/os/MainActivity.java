/*
 * Shows the app's Compose UI with the window not fitted to system bars, and keeps AdManager
 * pointed at this activity. onResume registers the activity and may show a pending ad, with at
 * least 30 seconds between attempts. onDestroy clears the reference. The UI content comes from
 * MainContent.content and the layout params from ContentLayout.params.
 */
package com.ixdarex.os;

import ads.AdCallback;
import ads.AdManager;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import com.google.android.gms.internal.ads.nc1;
import com.google.android.gms.internal.ads.rk;
import com.google.android.gms.internal.ads.tb1;
import com.google.android.gms.internal.ads.za;
import com.jalbetro.apptool.gp.R;

import composable.ContentLambda;

import core.BaseActivity;
import core.MainContent;

import dynamic.RemoteObjectWrapper;

import insets.DecorFitApi30;
import insets.DecorFitLegacy;

import java.util.Date;

import layout.ContentLayout;

import logging.AdLog;

import shared.SingletonCompanion;

import viewtree.ViewTreeOwners;

public final class MainActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off decor fitting through a helper chosen by platform level: one for API 30 and
        // up, another for older levels.
        if (Build.VERSION.SDK_INT >= 30) DecorFitApi30.setDecorFits(getWindow(), false);
        else DecorFitLegacy.setDecorFits(getWindow(), false);
        ContentLambda content = MainContent.content;
        ViewGroup.LayoutParams params = ContentLayout.params;
        tb1.w(content, "content");
        // If the content frame's first child is already a ComposeView, only its content is
        // replaced, so a second view is never added.
        View existingComposeView = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView composeView = existingComposeView instanceof ComposeView ? (ComposeView) existingComposeView : null;
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
        } else {
            ComposeView composeView2 = new ComposeView(this);
            composeView2.setParentCompositionContext(null);
            composeView2.setContent(content);
            View decorView = getWindow().getDecorView();
            tb1.v(decorView, "window.decorView");
            // Lifecycle, view-model-store and saved-state owners are set on the decor view only
            // when missing, so existing owners are kept. All three are in place before
            // setContentView attaches the new ComposeView.
            if (ViewTreeOwners.getLifecycleOwner(decorView) == null) {
                ViewTreeOwners.setLifecycleOwner(decorView, this);
            }
            if (ViewTreeOwners.getViewModelStoreOwner(decorView) == null) {
                // The view-model-store owner is stored directly as a view tag rather than through
                // a setter.
                decorView.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (ViewTreeOwners.getSavedStateRegistryOwner(decorView) == null) {
                ViewTreeOwners.setSavedStateRegistryOwner(decorView, this);
            }
            setContentView(composeView2, params);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the activity reference so AdManager does not keep a destroyed activity.
        AdManager.Companion.getInstance().activity = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        SingletonCompanion ads = AdManager.Companion;
        // Registers the activity before the enabled check, so the reference is current even when
        // ads are off.
        ads.getInstance().activity = this;
        if (ads.getInstance().enabled) {
            Activity act = ads.getInstance().activity;
            if (act != null) {
                rk callBack = new rk();
                // Nothing happens while nc1.g is true. If nc1.I0() is false, nc1.M0 gets the
                // activity. Otherwise the ad is shown only when more than 30000 ms have passed
                // since the stamp in nc1.i.
                if (!nc1.g) {
                    if (!nc1.I0()) {
                        nc1.M0(act);
                    } else if (new Date().getTime() - nc1.i > 30 * 1000L) {
                        za pendingAd = nc1.e_2;
                        if (pendingAd != null) {
                            AdCallback listener = new AdCallback(0, callBack);
                            pendingAd.b.s = listener;
                        }
                        // The flag and the timestamp are set before the remote call, so a failed
                        // call still counts toward the 30-second gap.
                        nc1.g = true;
                        nc1.i = new Date().getTime();
                        za ad = nc1.e_2;
                        if (ad != null) {
                            try {
                                if (false) {
                                    throw (RemoteException) null;
                                }
                                ad.a.N0(new RemoteObjectWrapper(act), ad.b);
                            } catch (RemoteException e) {
                                // A RemoteException is only logged, so onResume still completes.
                                AdLog.error("#007 Could not call remote method.", e);
                            }
                        }
                    }
                }
            }
        }
    }
}
