/*
 * ORMLite helper for the local SQLite file qsmm.db, holding tables for SearchHisBean, PushBean,
 * NurseAddCandidate and ToolsUrlBean. Callers share one instance through getInstance. They then
 * fetch per-class Dao objects through getDao, which caches them so repeated lookups return the
 * same Dao.
 */
package com.caldeno.mama.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.caldeno.mama.MyApplication;
import com.caldeno.mama.bean.NurseAddCandidate;
import com.caldeno.mama.bean.PushBean;
import com.caldeno.mama.bean.SearchHisBean;
import com.caldeno.mama.bean.ToolsUrlBean;
import com.caldeno.mama.util.LogUtil;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String table = "qsmm.db";
    /**
     * The schema version is the app version code, so every release with a higher code runs
     * onUpgrade, which drops and recreates all four tables and loses their rows.
     */
    private static final int DB_VERSION = MyApplication.appVersionCode;
    private final String logTag = "DBHelper";
    private static DatabaseHelper instance;
    private Map<String, Dao> daoCache;

    public DatabaseHelper(Context context) {
        super(context, table, null, DB_VERSION);
        daoCache = new HashMap<>();
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, SearchHisBean.class);
            TableUtils.createTable(connectionSource, PushBean.class);
            TableUtils.createTable(connectionSource, NurseAddCandidate.class);
            TableUtils.createTable(connectionSource, ToolsUrlBean.class);
        } catch (SQLException e) {
            // A failure is only logged, so creation continues without that table, and later
            // queries against it fail in their own callers.
            LogUtil.log(logTag, e.toString());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int i, int i1) {
        try {
            // The true flag ignores errors such as a missing table, so the drop-then-create
            // sequence still completes on a partial schema.
            TableUtils.dropTable(connectionSource, SearchHisBean.class, true);
            TableUtils.dropTable(connectionSource, PushBean.class, true);
            TableUtils.dropTable(connectionSource, NurseAddCandidate.class, true);
            TableUtils.dropTable(connectionSource, ToolsUrlBean.class, true);
            onCreate(database, connectionSource);
        } catch (java.sql.SQLException e) {
            LogUtil.log(logTag, e.toString());
        }
    }

    public synchronized static DatabaseHelper getInstance(Context context) {
        // Only the application context is kept, so the shared helper never holds on to an activity
        // passed in.
        Context applicationContext = context.getApplicationContext();
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null)
                    instance = new DatabaseHelper(applicationContext);
            }
        }
        return instance;
    }


    @Override
    public synchronized Dao getDao(Class clazz) throws SQLException {
        Dao dao = null;
        String className = clazz.getSimpleName();
        // The cache is keyed by simple class name. The first request for a class asks the ORMLite
        // base class and stores the result, and later requests return the stored Dao.
        if (daoCache.containsKey(className)) {
            dao = daoCache.get(className);
        }
        if (dao == null) {
            dao = super.getDao(clazz);
            daoCache.put(className, dao);
        }
        return dao;
    }

    @Override
    public void close() {
        super.close();
        for (String key : daoCache.keySet()) {
            Dao dao = daoCache.get(key);
        }
    }
}
