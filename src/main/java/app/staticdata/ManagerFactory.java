package app.staticdata;

import android.content.Context;

import datastore.DataStore;
import datastore.DataStoreFactory;

/**
 * 工厂类，获取数据操作实现
 */
public final class ManagerFactory {
    public static DataStore getDataStore(Context context, String uploadServerUrl) {
        if (context == null) {
            return null;
        }
        return DataStoreFactory.getInstance(context, uploadServerUrl);
    }
}
