/*
 * Stand-in for the PictureSelector 2.x picking screen (the library is not served). It lists the
 * device's images and/or videos from MediaStore (by the kind asked for), lets the user tick them
 * (one or several, up to the maximum) and returns them as LocalMedia through
 * PictureSelector.putIntentResult; back returns RESULT_CANCELED. No camera, preview, crop or
 * compression. Must be declared in the manifest.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends Activity {

    private final List<LocalMedia> mMedia = new ArrayList<>();
    private ListView mListView;
    private Button mDoneButton;
    private int mMaxSelectNum;
    private int mMinSelectNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(PictureConfig.EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        int chooseMode = getIntent().getIntExtra(PictureConfig.EXTRA_CHOOSE_MODE, 0);
        boolean single = getIntent().getIntExtra(PictureConfig.EXTRA_SELECTION_MODE,
                PictureConfig.MULTIPLE) == PictureConfig.SINGLE;
        mMaxSelectNum = single ? 1 : Math.max(1, getIntent().getIntExtra(PictureConfig.EXTRA_MAX_SELECT_NUM, 9));
        mMinSelectNum = getIntent().getIntExtra(PictureConfig.EXTRA_MIN_SELECT_NUM, 0);

        // Unlike the library's picker, which first asks for storage permission, nothing is asked
        // for here; if the read is refused, loadMedia's catch leaves the list empty.
        if (chooseMode != 2) {
            loadMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
        }
        if (chooseMode == 0 || chooseMode == 2) {
            loadMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/mp4");
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mDoneButton = new Button(this);
        mDoneButton.setOnClickListener(v -> done());
        root.addView(mDoneButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mListView = new ListView(this);
        mListView.setChoiceMode(single ? AbsListView.CHOICE_MODE_SINGLE : AbsListView.CHOICE_MODE_MULTIPLE);
        List<String> names = new ArrayList<>();
        for (LocalMedia m : mMedia) {
            names.add(m.getPath());
        }
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            // A tick past the maximum is silently undone, whereas the library's picker shows a
            // message instead.
            if (mListView.getCheckedItemCount() > mMaxSelectNum) {
                mListView.setItemChecked(position, false);
            }
            updateDone();
        });
        root.addView(mListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateDone();
    }

    private void loadMedia(Uri uri, String defaultType) {
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE};
        try (Cursor c = getContentResolver().query(uri, projection, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                String path = c.getString(0);
                String type = c.getString(1);
                if (path != null) {
                    mMedia.add(new LocalMedia(path, type == null ? defaultType : type));
                }
            }
        } catch (RuntimeException e) {
            // no media store to read: the list stays empty
        }
    }

    private List<LocalMedia> checked() {
        List<LocalMedia> result = new ArrayList<>();
        SparseBooleanArray ticks = mListView.getCheckedItemPositions();
        for (int i = 0; ticks != null && i < mMedia.size(); i++) {
            if (ticks.get(i)) {
                result.add(mMedia.get(i));
            }
        }
        return result;
    }

    private void updateDone() {
        int n = checked().size();
        mDoneButton.setText("完成(" + n + "/" + mMaxSelectNum + ")");
        // Too few ticks disable the button, whereas the library's picker lets it be pressed and
        // shows a message.
        mDoneButton.setEnabled(n > 0 && n >= mMinSelectNum && n <= mMaxSelectNum);
    }

    private void done() {
        setResult(RESULT_OK, PictureSelector.putIntentResult(checked()));
        finish();
    }
}
