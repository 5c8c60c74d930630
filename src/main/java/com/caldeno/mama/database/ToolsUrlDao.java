/*
 * Local storage for ToolsUrlBean rows per user. saveOrUpdate deletes rows with the same userId and
 * name before writing the bean, and listByUser reads the rows for the user id kept in app
 * preferences. All instances share one static Dao, loaded from the DatabaseHelper singleton by the
 * first constructor to run.
 */
package com.caldeno.mama.database;

import android.content.Context;

import com.caldeno.mama.MyApplication;
import com.caldeno.mama.bean.ToolsUrlBean;
import com.caldeno.mama.util.LogUtil;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class ToolsUrlDao {

    private DatabaseHelper dbHelper;
    public static Dao<ToolsUrlBean, Integer> toolsUrlDao = null;

    public ToolsUrlDao(Context context) {
        if (toolsUrlDao == null) {
            dbHelper = DatabaseHelper.getInstance(context);
            try {
                // If this throws, toolsUrlDao stays null, and both methods then fail inside their
                // try blocks and return null or an empty list.
                toolsUrlDao = dbHelper.getDao(ToolsUrlBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public Dao.CreateOrUpdateStatus saveOrUpdate(ToolsUrlBean tools) {
        Dao.CreateOrUpdateStatus status = null;
        try {
            QueryBuilder<ToolsUrlBean, Integer> builder = toolsUrlDao.queryBuilder();
            // userId and name together act as the unique key, so the same name under another user
            // is left alone.
            builder.where().eq("userId", tools.getUserId()).and().eq("name", tools.getName());
            if (builder.query().size() > 0) {
                DeleteBuilder<ToolsUrlBean, Integer> deleteBuilder = toolsUrlDao.deleteBuilder();
                deleteBuilder.where().eq("userId", tools.getUserId()).and().eq("name", tools.getName());
                deleteBuilder.delete();
            }
            status = toolsUrlDao.createOrUpdate(tools);

            List<ToolsUrlBean> list = toolsUrlDao.queryForAll();
            if (list != null && list.size() > 0) {
                LogUtil.log("list.size0" + list.size());
                for (int i = 0; i < list.size(); i++) {
                    LogUtil.log(list.get(i).toString());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    public List<ToolsUrlBean> listByUser() {
        List<ToolsUrlBean> toolsUrls = new ArrayList<ToolsUrlBean>();
        try {
            QueryBuilder<ToolsUrlBean, Integer> queryBuilder = toolsUrlDao.queryBuilder();
            // The default here is 0, unlike PushDao's -100, so with no saved id this returns rows
            // whose userId is "0".
            queryBuilder.where().eq("userId", "" + MyApplication.prefs.getInt("id", 0));
            toolsUrls = queryBuilder.query();
        } catch (Exception e) {
            LogUtil.log("getDbUserDataSQLException");
        }
        // This log runs after the try on either the empty list created above or the query result.
        LogUtil.log("JPUSH  DB ----", toolsUrls.toString());
        return toolsUrls;
    }


}
