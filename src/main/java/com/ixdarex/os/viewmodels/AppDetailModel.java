/*
 * View model for one app. It reads "userId" and "pkg" from saved state, exposes the matching
 * app_tb row as a DataFlow, and holds a busy flag that starts as false.
 */
package com.ixdarex.os.viewmodels;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.o0_2;
import androidx.lifecycle.u0_2;

import com.google.android.gms.internal.ads.tb1;

import db.SqlQuery;

import flow.DataFlow;

import query.FlowQueries;

import repo.AppInfoDao;
import repo.AppInfoRepository;
import repo.QueryCallable;

public final class AppDetailModel extends u0_2 {
    public final String packageName;
    public final DataFlow appInfo;
    public final c0_2 busy;

    public AppDetailModel(o0_2 savedStateHandle, AppInfoRepository appInfoRepository) {
        super();
        tb1.w(savedStateHandle, "savedStateHandle");
        tb1.w(appInfoRepository, "appInfoRepository");
        Integer userIdArg = (Integer) savedStateHandle.b("userId");
        // A missing userId becomes 0. A missing pkg becomes "Unknown", and that text is what the
        // query matches against.
        int userId = userIdArg != null ? userIdArg.intValue() : 0;
        String str = (String) savedStateHandle.b("pkg");
        this.packageName = str == null ? "Unknown" : str;
        this.busy = new c0_2(Boolean.FALSE);
        AppInfoDao dao = appInfoRepository.dao;
        dao.getClass();
        SqlQuery sql = SqlQuery.create("SELECT * FROM app_tb WHERE userId = ? AND pkg = ?", 2);
        // Bind positions are 1-based: userId fills the first placeholder and the package name the
        // second.
        sql.bindLong(userId, 1);
        sql.bindString(this.packageName, 2);
        // app_tb is named as the only table passed to the flow, together with the bound query.
        this.appInfo = FlowQueries.createFlow(dao.db, new String[]{"app_tb"}, new QueryCallable(dao, sql, 0));
    }

    public final void updateFlag(boolean flag, boolean atomic) {
        c0_2 targetFlag = this.busy;
        Boolean valueOf = Boolean.valueOf(flag);
        if (atomic) {
            // The same boolean goes to e when atomic is true and to g otherwise.
            targetFlag.e(valueOf);
        } else {
            targetFlag.g(valueOf);
        }
    }
}
