/*
 * Stand-in for the media picker library (com.quexin.pickmedialib): hands the pick to the
 * platform's ACTION_GET_CONTENT for the kind asked (several items when max > 1) and turns the
 * answer into MediaModels with file paths. Fewer items than min, or a cancel, give "not picked";
 * more than max are cut to max.
 */
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;

public class PickerContract extends ActivityResultContract<PickerParameter, PickerResult> {
    private PickerParameter parameter = new PickerParameter();
    private ContentResolver resolver;

    @Override
    public Intent createIntent(Context context, PickerParameter input) {
        parameter = input;
        resolver = context.getContentResolver();
        return new Intent(Intent.ACTION_GET_CONTENT)
                .setType(input.type)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input.max > 1);
    }

    @Override
    public PickerResult parseResult(int resultCode, Intent intent) {
        ArrayList<MediaModel> items = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            if (intent.getClipData() != null) {
                for (int i = 0; i < intent.getClipData().getItemCount() && items.size() < parameter.max; i++) {
                    items.add(new MediaModel(path(intent.getClipData().getItemAt(i).getUri())));
                }
            } else if (intent.getData() != null) {
                items.add(new MediaModel(path(intent.getData())));
            }
        }
        return new PickerResult(!items.isEmpty() && items.size() >= parameter.min, items, parameter.requestCode);
    }

    /** A file path for the uri: its own path, or the file the media store keeps for it. */
    private String path(Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            }
        }
        return uri.getPath();
    }
}
