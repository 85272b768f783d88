package app.util;

import android.database.sqlite.SQLiteDatabase;

public class TableMigrator {
    public static void migrateTable(SQLiteDatabase db,String tableName,String SQL_Create,String SQL_SelectInsert){
        // If any statement throws, the transaction is ended without being marked successful.
        // SQL_SelectInsert must read from tempTable.
        db.beginTransaction();
        try {
        //修改表名，使之成为临时表; execSQL的参数是你要执行的SQL语句
        db.execSQL("alter table "+tableName+" rename to tempTable");
        //以新的表结构创建表
        db.execSQL(SQL_Create);
        //将原先表中的数据插入到新表里
        db.execSQL(SQL_SelectInsert);
        //删除临时表
        db.execSQL("drop table if exists tempTable");
        db.setTransactionSuccessful();
        } finally {
        db.endTransaction();
        }
    }
}
