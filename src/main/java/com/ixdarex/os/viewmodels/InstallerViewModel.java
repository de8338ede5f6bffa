/*
 * View model for the installer screen. It reads userId (default 0) and starts with loading and
 * enabled flags true, progress 0 and an empty pending list. It then launches an InstallerLoadTask
 * on the background dispatcher inside this view model's coroutine scope.
 */
package com.ixdarex.os.viewmodels;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.f_2;
import androidx.lifecycle.o0_2;
import androidx.lifecycle.u0_2;

import com.google.android.gms.internal.ads.nc1;
import com.google.android.gms.internal.ads.tb1;

import contexts.ScopeContext;

import coroutines.DispatcherSet;
import coroutines.Scope;
import coroutines.ScopeJob;

import dispatch.MainDispatcherHolder;

import handler.MainDispatcher;

import installer.InstallerLoadTask;

import java.util.ArrayList;
import java.util.HashMap;

import repo.InstallRequestDao;
import repo.SystemAppRepository;

import scheduler.WorkerScheduler;

public final class InstallerViewModel extends u0_2 {
    public final c0_2 loadingFlag;
    public final c0_2 enabledFlag;
    public final c0_2 progress;
    public final c0_2 pendingInstalls;
    public final SystemAppRepository systemAppRepository;
    public final int userId;

    public InstallerViewModel(o0_2 savedStateHandle, SystemAppRepository systemAppRepository) {
        super();
        tb1.w(savedStateHandle, "savedStateHandle");
        tb1.w(systemAppRepository, "systemAppRepository");
        this.systemAppRepository = systemAppRepository;
        Integer userIdArg = (Integer) savedStateHandle.b("userId");
        this.userId = userIdArg != null ? userIdArg.intValue() : 0;
        this.loadingFlag = new c0_2(Boolean.TRUE);
        this.enabledFlag = new c0_2(Boolean.TRUE);
        this.progress = new c0_2(0);
        this.pendingInstalls = new c0_2(new ArrayList());
        // Reuse the cached view-model scope, or create one on the main dispatcher
        Scope existingScope = null;
        // The scope is cached in the tag map under the JOB_KEY string, and the lookup is
        // synchronized on that map. A null map means no cached scope exists.
        HashMap tags = this.a;
        if (tags == null) {
            existingScope = null;
        } else {
            synchronized (tags) {
                existingScope = (Scope) this.a.get("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
            }
        }
        Scope scope = existingScope;
        if (scope == null) {
            // A new scope combines a fresh job with the main dispatcher's immediate variant. It is
            // stored through c under the same key so later lookups find it.
            ScopeJob job = nc1.t();
            WorkerScheduler defaultDispatcher = DispatcherSet.defaultDispatcher;
            ScopeContext context = job.plus(((MainDispatcher) MainDispatcherHolder.dispatcher).immediate);
            scope = (Scope) c(new f_2(context), "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
        }
        // The task receives this view model and null. The values 0 and 2 are passed to launch as
        // they are.
        InstallRequestDao.launch(scope, DispatcherSet.backgroundDispatcher, 0, new InstallerLoadTask(this, null), 2);
    }
}
