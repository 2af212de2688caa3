/*
 * Stand-in for LitePal's base class of models (org.litepal.crud.LitePalSupport): save() inserts
 * the public fields of the object as a new row and writes the row id back into the "id" field.
 */
package org.litepal.crud;

import android.content.ContentValues;

import java.lang.reflect.Field;

import org.litepal.LitePal;

public class LitePalSupport {

    public boolean save() {
        try {
            ContentValues values = new ContentValues();
            Field idField = null;
            for (Field field : LitePal.columns(getClass())) {
                Object value = field.get(this);
                if (field.getName().equals("id")) {
                    idField = field;
                } else if (value != null) {
                    values.put(field.getName(), value.toString());
                }
            }
            long id = LitePal.database(getClass()).insert(getClass().getSimpleName(), null, values);
            if (idField != null && id > 0) {
                idField.setLong(this, id);
            }
            return id > 0;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
