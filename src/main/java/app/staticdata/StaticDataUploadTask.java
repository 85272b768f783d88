package app.staticdata;

import rpc.StaticDataRequest;
import rpc.StaticDataResult;

import text.StringChecker;

/*
 *  静态数据上传任务
 */
public final class StaticDataUploadTask implements Runnable {
    public final StaticDataManager manager;
    public final StaticDataRequest request;

    public StaticDataUploadTask(StaticDataManager m, StaticDataRequest obj) {
        this.manager = m;
        this.request = obj;
    }

    @Override
    public final void run() {
        try {
            StaticDataManager.setCachedData(StaticDataManager.getUploadApi(manager).upload(request));
        } catch (Throwable e) {
            StaticDataResult result = new StaticDataResult();

            result.success = false;
            result.message = "static data rpc upload error, " + StringChecker.describe(e);
            StaticDataManager.setCachedData(result);

            StringChecker.describe(e);
        }
    }
}
