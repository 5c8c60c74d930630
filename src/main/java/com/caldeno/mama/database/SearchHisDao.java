/*
 * Local storage for SearchHisBean rows, kept unique by key_word. saveOrUpdate deletes any row with
 * the same key_word before writing the bean, and listRecent reads rows ordered by time.
 * removeExisting deletes by key_word without writing. All instances share one static Dao, loaded
 * once from the DatabaseHelper singleton.
 */
package com.caldeno.mama.database;

import android.content.Context;

import com.caldeno.mama.bean.SearchHisBean;
import com.caldeno.mama.util.LogUtil;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class SearchHisDao {

    private DatabaseHelper dbHelper;
    public static Dao<SearchHisBean, Integer> searchHisDao = null;

    public SearchHisDao(Context context) {
        // Only the first constructor to run loads the Dao. If that load throws, searchHisDao stays
        // null for every instance.
        if (searchHisDao == null) {
            dbHelper = DatabaseHelper.getInstance(context);
            try {
                searchHisDao = dbHelper.getDao(SearchHisBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public Dao.CreateOrUpdateStatus saveOrUpdate(SearchHisBean search) {
        Dao.CreateOrUpdateStatus status = null;
        try {
            QueryBuilder<SearchHisBean, Integer> builder = searchHisDao.queryBuilder();
            // Only key_word is matched, so repeating a search replaces the old row, and the new
            // row's time value sets its place in listRecent.
            builder.where().eq("key_word", search.getKey_word());
            if (builder.query().size() > 0) {
                DeleteBuilder<SearchHisBean, Integer> deleteBuilder = searchHisDao.deleteBuilder();
                deleteBuilder.where().eq("key_word", search.getKey_word());
                deleteBuilder.delete();
            }
            status = searchHisDao.createOrUpdate(search);

            // Every save reads all rows and logs them one by one.
            List<SearchHisBean> list = searchHisDao.queryForAll();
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
     * The 8 most recent search entries, newest first.
     */
    public List<SearchHisBean> listRecent() {
        List<SearchHisBean> SearchList = new ArrayList<SearchHisBean>();
        try {
            QueryBuilder<SearchHisBean, Integer> queryBuilder = searchHisDao.queryBuilder();
            // false means descending, so the largest time comes first. The limit then caps the
            // result at eight rows even when more exist.
            queryBuilder.orderBy("time", false);
            queryBuilder.limit(8L);
            SearchList = queryBuilder.query();
        } catch (Exception e) {
            // On failure the empty list created above is returned.
            LogUtil.log("getDbUserDataSQLException");
        }
        return SearchList;
    }

    public void removeExisting(SearchHisBean search) {
        // queryBuilder runs outside the try, so a null searchHisDao throws out of this method.
        QueryBuilder<SearchHisBean, Integer> querBuilder = searchHisDao.queryBuilder();
        try {
            querBuilder.where().eq("key_word", search.getKey_word());
            if (querBuilder.query().size() > 0) {
                DeleteBuilder<SearchHisBean, Integer> removeBuilder = searchHisDao.deleteBuilder();
                removeBuilder.where().eq("key_word", search.getKey_word());
                removeBuilder.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
