/*
 * Local storage for PushBean rows. saveOrUpdate deletes rows matching the bean's userId, type and
 * idStr, then writes the bean. listByUser reads the rows for the user id kept in app preferences,
 * and removeExisting deletes matching rows without writing. All instances share one static Dao,
 * loaded from the DatabaseHelper singleton by whichever constructor runs first.
 */
package com.caldeno.mama.database;

import android.content.Context;

import com.caldeno.mama.MyApplication;
import com.caldeno.mama.bean.PushBean;
import com.caldeno.mama.util.LogUtil;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class PushDao {

    private DatabaseHelper dbHelper;
    public static Dao<PushBean, Integer> pushDao = null;

    public PushDao(Context context) {
        // Later constructors skip this block and leave their dbHelper null. If getDao throws,
        // pushDao stays null, and every method below then works against a null Dao.
        if (pushDao == null) {
            dbHelper = DatabaseHelper.getInstance(context);
            try {
                pushDao = dbHelper.getDao(PushBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public Dao.CreateOrUpdateStatus saveOrUpdate(PushBean push) {
        Dao.CreateOrUpdateStatus status = null;
        try {
            QueryBuilder<PushBean, Integer> builder = pushDao.queryBuilder();
            // All three columns must match, so a push with the same idStr but a different type or
            // user is kept.
            builder.where().eq("userId", push.getUserId()).and().eq("type", push.getType()).and().eq("idStr", push.getIdStr());
            if (builder.query().size() > 0) {
                DeleteBuilder<PushBean, Integer> deleteBuilder = pushDao.deleteBuilder();
                deleteBuilder.where().eq("userId", push.getUserId()).and().eq("type", push.getType()).and().eq("idStr", push.getIdStr());
                deleteBuilder.delete();
            }
            // createOrUpdate goes by the Integer id: a known id updates that row, otherwise a new
            // row is inserted. The method returns null if anything in the try throws.
            status = pushDao.createOrUpdate(push);
            List<PushBean> list = pushDao.queryForAll();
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

    /**
     * 根据UserId查询 推送列表.
     */
    public List<PushBean> listByUser() {
        List<PushBean> pushList = new ArrayList<PushBean>();
        try {
            QueryBuilder<PushBean, Integer> queryBuilder = pushDao.queryBuilder();
            // The stored user id is compared as a string, so with no saved id the query looks for
            // userId "-100".
            queryBuilder.where().eq("userId", "" + MyApplication.prefs.getInt("id", -100));
            pushList = queryBuilder.query();
            LogUtil.log("JPUSH  DB ----", pushList.toString());
        } catch (Exception e) {
            // On failure the empty list created above is returned, never null.
            LogUtil.log("getDbUserDataSQLException");
        }
        return pushList;
    }

    public void removeExisting(PushBean push) {
        // queryBuilder runs outside the try, so a null pushDao throws out of this method instead
        // of being caught.
        QueryBuilder<PushBean, Integer> querBuilder = pushDao.queryBuilder();
        try {
            querBuilder.where().eq("idStr", push.getIdStr()).and().eq("type", push.getType()).and().eq("userId", push.getUserId());
            if (querBuilder.query().size() > 0) {
                DeleteBuilder<PushBean, Integer> removeBuilder = pushDao.deleteBuilder();
                removeBuilder.where().eq("idStr", push.getIdStr()).and().eq("type", push.getType()).and().eq("userId", push.getUserId());
                removeBuilder.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
