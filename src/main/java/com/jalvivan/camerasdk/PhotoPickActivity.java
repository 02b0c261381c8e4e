/*
 * Shows the device's images as a grid, newest first, and returns a single chosen path to the
 * caller. loadPhotos fills mPaths from MediaStore, and PhotoAdapter draws those paths, with an
 * extra camera tile at position 0 when show_camera is set. pathAt maps grid positions back to
 * mPaths. A tap on a photo, or a photo taken through openCamera and confirmed in onActivityResult,
 * goes to finishWith, which puts the path into the received parameter info and returns it with the
 * untouched "go" extra.
 */
package com.jalvivan.camerasdk;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.jalvivan.camerasdk.model.CameraSdkParameterInfo;
import com.jalvivan.camerasdk.utils.AppUtils;
import com.jalvivan.camerasdk.utils.FileUtils;
import com.jalvivan.photoshopgrail.R;
import com.jalvivan.photoshopgrail.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of the device's photos, newest first, with a camera tile first when show_camera is set.
 * A tap (or a taken photo) finishes with RESULT_OK, the parameter info holding that photo and "go".
 */
public class PhotoPickActivity extends AppCompatActivity {
    /**
     * Key used for the CameraSdkParameterInfo both in the incoming intent and in the result
     * intent.
     */
    public static final String EXTRA_PARAMETER = "extra_camerasdk_parameter";
    private static final int REQUEST_CAMERA = 100;
    private static final int REQUEST_PERMISSION = 1;

    private final ArrayList<String> mPaths = new ArrayList<>();
    private CameraSdkParameterInfo mInfo;
    /**
     * The value of the "go" extra that the caller passed in. It is handed back unchanged so the
     * caller can tell what to do with the result.
     */
    private int mGo;
    private boolean mShowCamera;
    /**
     * The file the camera app writes into. It stays set after a capture, and its path is returned
     * on success.
     */
    private File mTmpFile;
    private TextView mTvEmpty;
    private BaseAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camerasdk_activity_photo_pick);
        // The intent must carry this extra, because the next lines read from it without a null
        // check.
        mInfo = (CameraSdkParameterInfo) getIntent().getSerializableExtra(EXTRA_PARAMETER);
        mGo = getIntent().getIntExtra("go", 0);
        mShowCamera = mInfo.isShow_camera();
        mTvEmpty = findViewById(R.id.tv_camerasdk_empty);
        GridView grid = findViewById(R.id.gv_camerasdk_photos);
        mAdapter = new PhotoAdapter();
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (mShowCamera && position == 0) {
                openCamera();
            } else {
                finishWith(pathAt(position));
            }
        });
        // Photos load before permission is granted. Without permission the list stays empty and
        // the empty label shows until onRequestPermissionsResult reloads.
        loadPhotos();
        if (!hasReadPermission()) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
        }
    }

    private boolean hasReadPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Only DATA is projected, so column 0 is the file path. Rows come sorted by DATE_ADDED
     * descending, so index 0 is the newest image. The list is cleared first so that a reload never
     * duplicates entries.
     */
    private void loadPhotos() {
        mPaths.clear();
        if (hasReadPermission()) {
            Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    mPaths.add(cursor.getString(0));
                }
                cursor.close();
            }
        }
        mTvEmpty.setVisibility(mPaths.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        loadPhotos();
    }

    private void openCamera() {
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without an app that handles ACTION_IMAGE_CAPTURE, no temp file is created and only a
        // toast appears.
        if (capture.resolveActivity(getPackageManager()) == null) {
            ToastUtils.shortShowStr(this, getString(R.string.camerasdk_msg_no_camera));
            return;
        }
        mTmpFile = FileUtils.createTmpFile(this);
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(this, AppUtils.getAppPackageName(this) + ".fileprovider", mTmpFile)
                : Uri.fromFile(mTmpFile);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // These grant flags let the camera app write to the content URI given in EXTRA_OUTPUT.
        capture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(capture, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera writes to mTmpFile and returns no path in data, so the path comes from the
        // field.
        if (requestCode == REQUEST_CAMERA && mTmpFile != null) {
            if (resultCode == RESULT_OK) {
                finishWith(mTmpFile.getPath());
            } else {
                // On a cancelled or failed capture, the empty temp file from createTmpFile is
                // removed.
                mTmpFile.delete();
            }
        }
    }

    /**
     * When the camera tile takes position 0, every photo sits one place later, so position 3 maps
     * to mPaths index 2. Position 0 must never reach here in that mode.
     */
    private String pathAt(int position) {
        return mPaths.get(mShowCamera ? position - 1 : position);
    }

    /**
     * Replaces any image_list the caller sent with a list holding only this path. This changes
     * mInfo itself before it is put into the result.
     */
    private void finishWith(String path) {
        ArrayList<String> list = new ArrayList<>();
        list.add(path);
        mInfo.setImage_list(list);
        Intent data = new Intent();
        data.putExtra(EXTRA_PARAMETER, mInfo);
        data.putExtra("go", mGo);
        setResult(RESULT_OK, data);
        finish();
    }

    private class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // One more cell than there are paths when the camera tile is shown.
            return mPaths.size() + (mShowCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Views are reused, so both branches below reset the camera label and the image.
            View view = convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.camerasdk_item_photo, parent, false);
            ImageView image = view.findViewById(R.id.iv_camerasdk_photo);
            boolean camera = mShowCamera && position == 0;
            view.findViewById(R.id.tv_camerasdk_camera).setVisibility(camera ? View.VISIBLE : View.GONE);
            if (camera) {
                // Clearing the reused ImageView stops an earlier Glide load from showing a photo
                // on the camera tile.
                Glide.with(PhotoPickActivity.this).clear(image);
            } else {
                Glide.with(PhotoPickActivity.this).load(new File(pathAt(position)))
                        .centerCrop().into(image);
            }
            return view;
        }
    }
}
