/*
 * Launcher view model. Loading starts true and empty starts false, and it holds a flow of every
 * user row joined with that user's apps.
 */
package com.ixdarex.os.viewmodels;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.u0_2;

import com.google.android.gms.internal.ads.tb1;

import db.SqlQuery;

import flow.DataFlow;

import query.FlowQueries;

import repo.AppInfoDao;
import repo.AppInfoRepository;
import repo.QueryCallable;

public final class LauncherViewModel extends u0_2 {
    public final c0_2 loading;
    public final c0_2 empty;
    public final DataFlow userAppList;

    public LauncherViewModel(AppInfoRepository appInfoRepository) {
        super();
        tb1.w(appInfoRepository, "appInfoRepository");
        this.loading = new c0_2(Boolean.TRUE);
        this.empty = new c0_2(Boolean.FALSE);
        AppInfoDao dao = appInfoRepository.dao;
        dao.getClass();
        // The inner join drops users with no apps. Rows are sorted by userId, then by
        // installedTime. There are no placeholders, so the bind count is 0.
        SqlQuery sql = SqlQuery.create("SELECT * FROM user_tb JOIN app_tb ON user_tb.userId = app_tb.userId ORDER BY userId, installedTime", 0);
        // Both joined tables are passed to the flow alongside the query.
        this.userAppList = FlowQueries.createFlow(dao.db, new String[]{"user_tb", "app_tb"}, new QueryCallable(dao, sql, 1));
    }
}
