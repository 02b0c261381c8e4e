/*
 * Shows a picked photo, uploads it with the stored effect value and displays the image that comes
 * back. onCreate takes the first path from the parameter object in the intent, previews that file,
 * then subscribes to the upload on an IO thread and delivers the result to showResult on the main
 * thread. showResult either shows a failure toast or stores the bitmap in mResult and enables the
 * save button, which reads mResult. onDestroy disposes the request if it is still pending.
 */
package com.jalvivan.photoshopgrail.cartoon;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvivan.camerasdk.PhotoPickActivity;
import com.jalvivan.camerasdk.model.CameraSdkParameterInfo;
import com.jalvivan.camerasdk.utils.FileUtils;
import com.jalvivan.photoshopgrail.R;
import com.jalvivan.photoshopgrail.http.RetrofitManager;
import com.jalvivan.photoshopgrail.utils.JumpConstant;
import com.jalvivan.photoshopgrail.utils.MySharedPreferences;
import com.jalvivan.photoshopgrail.utils.ToastUtils;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Sends the picked photo and the chosen effect to the server's image/effect and shows the answer.
 */
public class ResultActivity extends AppCompatActivity {
    private ImageView mIvPhoto;
    private Button mBtnSave;
    private Bitmap mResult;
    private Disposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        ((TextView) findViewById(R.id.tv_camerasdk_title)).setText(R.string.camerasdk_title_result);
        findViewById(R.id.btn_camerasdk_back).setOnClickListener(v -> finish());
        mBtnSave = findViewById(R.id.btn_camerasdk_save);
        mBtnSave.setOnClickListener(v -> FileUtils.saveBitmap(this, mResult, Bitmap.CompressFormat.PNG));
        // Saving stays disabled until showResult gets a decoded bitmap, so the save click never
        // runs while mResult is still null.
        mBtnSave.setEnabled(false);
        mIvPhoto = findViewById(R.id.iv_camerasdk_photo);
        CameraSdkParameterInfo info = (CameraSdkParameterInfo) getIntent()
                .getSerializableExtra(PhotoPickActivity.EXTRA_PARAMETER);
        // A missing parameter object or a null or empty list yields null here, and a path that is
        // not a regular file fails the next check; both cases end with a toast and no request.
        File file = info == null || info.getImage_list() == null || info.getImage_list().isEmpty()
                ? null : new File(info.getImage_list().get(0));
        if (file == null || !file.isFile()) {
            ToastUtils.shortShowStr(this, getString(R.string.camerasdk_no_image));
            return;
        }
        // The preview comes from the local file before the upload starts, so the photo is visible
        // while the request is pending.
        mIvPhoto.setImageBitmap(FileUtils.decodeBitmap(file.getPath(), 1280));
        // 0 is passed as the default, and the value goes out as its String.valueOf text; a stored
        // 3, for example, is sent as the plain-text part 3.
        Object effect = new MySharedPreferences(this, JumpConstant.Sp_Name).getValue(JumpConstant.Key, 0);
        // showResult touches views, so results are observed on the main thread. A network error
        // and a body that is not an image both end in showResult(null), because
        // BitmapFactory.decodeStream returns null for bytes it cannot decode.
        mDisposable = RetrofitManager.getService().imageEffect(
                MultipartBody.Part.createFormData("file", file.getName(),
                        RequestBody.create(MediaType.parse("image/jpeg"), file)),
                RequestBody.create(MediaType.parse("text/plain"), String.valueOf(effect)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> showResult(BitmapFactory.decodeStream(body.byteStream())),
                        e -> showResult(null));
    }

    /**
     * Single sink for both outcomes; null means failure and leaves the preview and the disabled
     * save button unchanged.
     */
    private void showResult(Bitmap result) {
        if (result == null) {
            ToastUtils.shortShowStr(this, getString(R.string.camerasdk_failed));
            return;
        }
        mResult = result;
        mIvPhoto.setImageBitmap(result);
        mBtnSave.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        // mDisposable is still null when onCreate returned early for lack of a file, hence the
        // check; disposing stops a late reply from reaching the views of a finished activity.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }
}
