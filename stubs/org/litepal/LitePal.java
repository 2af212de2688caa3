/*
 * Stand-in for LitePal (org.litepal), which no registry serves: the members the app calls, on
 * Android's own SQLite. A model's table is named after its class and has one column per public
 * field; the "id" column is the row id. Values always travel as parameters.
 */
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> tables = new HashSet<>();

    public static void initialize(Context context) {
        tables.clear();
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static int delete(Class<?> modelClass, long id) {
        return database(modelClass).delete(modelClass.getSimpleName(), "id = ?", new String[]{String.valueOf(id)});
    }

    /** The first value is the condition, the others fill its ? placeholders. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return database(modelClass).delete(modelClass.getSimpleName(), conditions[0],
                Arrays.copyOfRange(conditions, 1, conditions.length));
    }

    /** The public instance fields of a model, "id" first when it has one. */
    public static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                fields.add(field);
            }
        }
        return fields;
    }

    /** The database, with the model's table created on first use. */
    public static synchronized SQLiteDatabase database(Class<?> modelClass) {
        SQLiteDatabase db = helper.getWritableDatabase();
        if (tables.add(modelClass)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + modelClass.getSimpleName()
                    + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(modelClass)) {
                if (!field.getName().equals("id")) {
                    boolean number = field.getType().isPrimitive() || Number.class.isAssignableFrom(field.getType());
                    sql.append(", ").append(field.getName()).append(number ? " INTEGER" : " TEXT");
                }
            }
            db.execSQL(sql.append(")").toString());
        }
        return db;
    }

    public static class FluentQuery {
        private String orderBy;
        private String selection;
        private String[] selectionArgs;

        public FluentQuery order(String column) {
            orderBy = column;
            return this;
        }

        /** The first value is the condition, the others fill its ? placeholders. */
        public FluentQuery where(String... conditions) {
            selection = conditions[0];
            selectionArgs = Arrays.copyOfRange(conditions, 1, conditions.length);
            return this;
        }

        public <T> List<T> find(Class<T> modelClass) {
            List<T> rows = new ArrayList<>();
            try (Cursor cursor = database(modelClass).query(modelClass.getSimpleName(), null, selection, selectionArgs,
                    null, null, orderBy)) {
                while (cursor.moveToNext()) {
                    T row = modelClass.newInstance();
                    for (Field field : columns(modelClass)) {
                        int index = cursor.getColumnIndex(field.getName());
                        Class<?> type = field.getType();
                        if (type == long.class) field.setLong(row, cursor.getLong(index));
                        else if (type == int.class) field.setInt(row, cursor.getInt(index));
                        else if (type == String.class) field.set(row, cursor.getString(index));
                    }
                    rows.add(row);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return rows;
        }
    }
}
