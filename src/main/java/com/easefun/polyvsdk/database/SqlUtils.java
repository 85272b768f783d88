/*
 * Supplies SQLite column type names and a helper that adds a column to an existing table with
 * ALTER TABLE.
 */
package com.easefun.polyvsdk.database;

import android.database.sqlite.SQLiteDatabase;

public class SqlUtils {
    public static final String integerType = "INTEGER";
    public static final String textType = "TEXT";
    public static final String textNotNullType = "TEXT NOT NULL";

    public static final String alterTableSql = "ALTER TABLE";

    /**
     * 添加字段
     */
    public static final void addColumn(SQLiteDatabase db, String tableName, String column, String type) {
        // The arguments are joined straight into the SQL. execSQL throws if the table is missing
        // or the column already exists.
        db.execSQL("ALTER TABLE " + tableName + " ADD " + column + " " + type);
    }
}
