/*
 * Stand-in for LitePal's DataSupport (org.litepal, not served by the registries here): only what this app calls.
 * A row class keeps its rows in a table of its simple name, a column for each of its own String and number fields.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class DataSupport {

    /**
     * Each call inserts a new row, unlike LitePal, which updates the row of an object that was
     * already saved.
     */
    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(getClass())) {
                Object value = field.get(this);
                if (value != null) {
                    values.put(field.getName(), value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return table(getClass()).insert(getClass().getSimpleName(), null, values) != -1;
    }

    public static int updateAll(Class<?> modelClass, ContentValues values) {
        return table(modelClass).update(modelClass.getSimpleName(), values, null, null);
    }

    public static <T> T findLast(Class<T> modelClass) {
        Cursor cursor = table(modelClass).query(modelClass.getSimpleName(), null, null, null, null, null, "rowid DESC", "1");
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            T row = modelClass.newInstance();
            for (Field field : columns(modelClass)) {
                int index = cursor.getColumnIndex(field.getName());
                if (index >= 0 && !cursor.isNull(index)) {
                    field.set(row, value(field.getType(), cursor, index));
                }
            }
            return row;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
    }

    private static Object value(Class<?> type, Cursor cursor, int index) {
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        }
        return cursor.getString(index);
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            Class<?> type = field.getType();
            boolean supported = type == String.class || type.isPrimitive() || Number.class.isAssignableFrom(type);
            if (supported && !Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /**
     * Tables are made on first use from the class's own fields, unlike LitePal, which builds them
     * from the classes listed in litepal.xml.
     */
    private static SQLiteDatabase table(Class<?> modelClass) {
        StringBuilder columns = new StringBuilder();
        for (Field field : columns(modelClass)) {
            Class<?> type = field.getType();
            boolean real = type == double.class || type == float.class || type == Double.class || type == Float.class;
            boolean text = type == String.class;
            columns.append(columns.length() > 0 ? ", " : "").append(field.getName())
                    .append(text ? " TEXT" : real ? " REAL" : " INTEGER");
        }
        SQLiteDatabase database = LitePal.getDatabase();
        database.execSQL("CREATE TABLE IF NOT EXISTS " + modelClass.getSimpleName() + " (" + columns + ")");
        return database;
    }
}
